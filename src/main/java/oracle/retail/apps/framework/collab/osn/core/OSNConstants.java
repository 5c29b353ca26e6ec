/*
 * Shared constants for the OSN client: path segments relative to the REST URL, query and header
 * names, paging defaults, and the pool sizes and timeouts used to build the HTTP client.
 */
package oracle.retail.apps.framework.collab.osn.core;

public class OSNConstants {

	public final static String CONNECTIONS_PATH = "connections";

	public final static String CONVERSATIONS_PATH = "conversations";

	public final static String QUERY_PARAM_ENCODING = "UTF-8";

	public final static String PATH_SEPARATOR = "/";

	/**
	 * Name of the query parameter that carries a GET request's entity serialized as JSON.
	 */
	public final static String GET_FILTER = "filter";

	public final static String CONVERSATION_MESSAGES_PATH = "messages";

    public final static String LIST_OBJ_OFFSET = "offset";

    public final static String LIST_OBJ_COUNT = "count";

    public final static Integer LIST_OBJ_DEFAULT_OFFSET = 0;

    public final static Integer LIST_OBJ_DEFAULT_COUNT = 10;

	public final static String CONTENT_TYPE_APPLICATION_JSON = "application/json";

	public final static String WAGGLE_ID = "X-Waggle-RandomID";

	/**
	 * Timeouts are in milliseconds, so 60000 is 60 seconds.
	 */
	public static final int CONN_TIMEOUT = 60000;

	public static final int CONN_REQ_TIMEOUT = 60000;

	public static final int SO_TIMEOUT = 60000;

	public static final int TOTAL_REQUESTS = 200;

	public static final int TOTAL_REQUESTS_PER_ROUTE = 100;
	
	public static final String OSN_URL = "baseURL";

	public static final String REST_URL_CONTEXT = "/client/social/api/v1/";

	public static final String EXT_WEB_URL_CONTEXT = "/osn/web/";
    

}
