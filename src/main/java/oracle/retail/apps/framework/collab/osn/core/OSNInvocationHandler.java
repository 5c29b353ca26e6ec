/*
 * Sends OSN HTTP calls through one shared pooled Apache HttpClient held by a singleton. The first
 * handleOSNRequest executes a prepared request and lets only status 200 through. It hands back an
 * open response that the caller must close; other statuses and I/O failures become
 * RAFCollabException. The second turns an OSNRequest into a GET, POST or DELETE on the session's
 * REST URL, replays the session's cookies in a fresh context and adds the X-Waggle-RandomID
 * header. It sends the request through the first, parses the JSON reply and closes the response.
 */
package oracle.retail.apps.framework.collab.osn.core;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import oracle.adf.share.logging.ADFLogger;
import oracle.retail.apps.framework.collab.common.CollabStatusCode;
import oracle.retail.apps.framework.collab.exception.RAFCollabException;
import oracle.retail.apps.framework.collab.osn.core.model.OSNCookie;
import oracle.retail.apps.framework.collab.util.JSONUtils;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;

public class OSNInvocationHandler {

	private final static ADFLogger LOGGER = ADFLogger.createADFLogger(OSNInvocationHandler.class);

	private static CloseableHttpClient httpClient;

	private static OSNInvocationHandler mInstance = new OSNInvocationHandler();

	private OSNInvocationHandler() {
	}

	public static OSNInvocationHandler getInstance() {
		return mInstance;
	}

	static {
		// Built once when the class loads: at most 200 pooled connections in total and 100 per
		// route, each with 60-second connect, pool-wait and socket-read timeouts.
		PoolingHttpClientConnectionManager connManager = new PoolingHttpClientConnectionManager();

		connManager.setMaxTotal(OSNConstants.TOTAL_REQUESTS);
		connManager.setDefaultMaxPerRoute(OSNConstants.TOTAL_REQUESTS_PER_ROUTE);

		RequestConfig config = RequestConfig.custom().setConnectTimeout(OSNConstants.CONN_TIMEOUT)
				.setConnectionRequestTimeout(OSNConstants.CONN_REQ_TIMEOUT).setSocketTimeout(OSNConstants.SO_TIMEOUT)
				.build();
		httpClient = HttpClients.custom().setConnectionManager(connManager).setDefaultRequestConfig(config).build();

	}

	/**
	 * Any status other than 200, including 201 or 204, counts as a failure. The timeout catches
	 * must stay ahead of the IOException catch because both timeout exceptions are IOException
	 * subclasses; connect timeouts map to SERVICE_UNAVAILABLE and read timeouts to
	 * REQUEST_TIMEOUT.
	 */
	public CloseableHttpResponse handleOSNRequest(HttpUriRequest req, HttpClientContext context) {
		CloseableHttpResponse response = null;
		try {
			response = getHttpClient().execute(req, context);
			try {
				checkResponseStatus(response);
			} catch (RAFCollabException rce) {
				// release the pooled connection before passing the failure on
				try {
					response.close();
				} catch (IOException e) {
					LOGGER.severe("An exception occured while closing the Response", e);
				}
				throw rce;
			}
			return response;
		} catch (ConnectTimeoutException cte) {
			LOGGER.severe("A Connection Timeout has occured");
			throw new RAFCollabException(CollabStatusCode.SERVICE_UNAVAILABLE, cte);
		} catch (SocketTimeoutException ste) {
			LOGGER.severe("A Request Timeout has occured");
			throw new RAFCollabException(CollabStatusCode.REQUEST_TIMEOUT, ste);
		} catch (IOException e) {
			LOGGER.severe("An exception has occured");
			throw new RAFCollabException(e);
		}
	}

	/**
	 * Maps 401 to INVALID_LOGIN and 403 to ACCESS_DENIED; any other non-200 code carries only the
	 * reason phrase.
	 */
	private void checkResponseStatus(HttpResponse r) {
		int statusCode = r.getStatusLine().getStatusCode();
		if (statusCode != HttpStatus.SC_OK) {
			LOGGER.severe("An exception has occured");
			LOGGER.severe(
					"Code : " + statusCode + " returned by OSN. Reason :" + r.getStatusLine().getReasonPhrase());

			if (statusCode == HttpStatus.SC_UNAUTHORIZED) {
				throw new RAFCollabException(CollabStatusCode.INVALID_LOGIN, r.getStatusLine().getReasonPhrase());
			} else if (statusCode == HttpStatus.SC_FORBIDDEN) {
				throw new RAFCollabException(CollabStatusCode.ACCESS_DENIED, r.getStatusLine().getReasonPhrase());
			} else {
				throw new RAFCollabException(r.getStatusLine().getReasonPhrase());
			}
		}

	}

	/**
	 * Returns null without sending anything when request or session is null, and also when the
	 * request has no response class. The session must hold connection info, because its API random
	 * ID is sent as a header on every call. Parsing happens inside the try, so the entity is read
	 * before finally closes the response.
	 */
	public <R, S> S handleOSNRequest(OSNRequest<R, S> request, OSNSession session) {

		S result = null;
		if (request != null && session != null) {
			CloseableHttpResponse response = null;

			try {
				HttpUriRequest httpReq = getRequest(request, session);
				HttpClientContext clientCtxt = getCustomContext(session);
				httpReq.addHeader(OSNConstants.WAGGLE_ID, session.getConnectionInfo().getApiRandomID());
				response = handleOSNRequest(httpReq, clientCtxt);

				if (request.getResponseClass() != null) {
					result = JSONUtils.parseContentAsJSON(response.getEntity(), request.getResponseClass());
				}
			} finally {
				if (response != null) {
					// release resources;
					try {
						response.close();
					} catch (IOException e) {
						LOGGER.severe("An exception occured while closing the Response", e);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Fills a new cookie store from the session's cookies for every call and then discards it, so
	 * cookies set by a reply are not written back to the session. The context carries no
	 * credentials, only these cookies.
	 */
	private HttpClientContext getCustomContext(OSNSession session) {

		HttpClientContext context = HttpClientContext.create();

		BasicCookieStore cookieStore = new BasicCookieStore();
		if (session.getCookies() != null) {
			for (OSNCookie osnCookie : session.getCookies()) {
				cookieStore.addCookie(osnCookie.getCookie());
			}
		}
		context.setCookieStore(cookieStore);

		return context;
	}

	/**
	 * GET puts the query parameters, plus the entity as JSON under filter if present, into a UTF-8
	 * URL-encoded query string; POST sends the entity as a JSON body; DELETE sends only the path.
	 */
	private <R, S> HttpUriRequest getRequest(OSNRequest<R, S> request, OSNSession session) {

		HttpUriRequest result = null;

		switch (request.getRequestMethod()) {
		case GET:
			HttpGet getReq = null;
			try {
				getReq = new HttpGet();
				List<BasicNameValuePair> queryParams = new ArrayList<BasicNameValuePair>();
				if (request.getQueryParameters() != null) {
					for (String key : request.getQueryParameters().keySet()) {
						// Query parameter values are cast to String, so each must already be a
						// String.
						queryParams.add(new BasicNameValuePair(key, (String) request.getQueryParameters().get(key)));
					}
				}

				if (request.getRequestEntity() != null) {
					String entity = JSONUtils.parseJSONObjectAsString(request.getRequestEntity());
					queryParams.add(new BasicNameValuePair(OSNConstants.GET_FILTER, entity));
				}

				StringBuilder url = new StringBuilder(getPath(request, session));
				if (queryParams.size() > 0) {
					// Parameters are written in the map's key order; for example offset=0 and
					// count=10 on path .../conversations yield
					// .../conversations?offset=0&count=10.
					url.append("?").append(URLEncodedUtils.format(queryParams, OSNConstants.QUERY_PARAM_ENCODING));
				}
				URIBuilder builder = new URIBuilder(url.toString());
				getReq.setURI(builder.build());
				return getReq;
			} catch (URISyntaxException e) {
				LOGGER.severe("An exception occured while creating the GET request", e.getMessage());
				throw new RAFCollabException(e);
			}

		case POST:

			HttpPost postReq = new HttpPost(getPath(request, session));
			StringEntity entity = null;

			try {
				entity = new StringEntity(JSONUtils.parseJSONObjectAsString(request.getRequestEntity()),
						OSNConstants.CONTENT_TYPE_APPLICATION_JSON, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				LOGGER.severe("An exception occured while creating the POST request", e.getMessage());
				throw new RAFCollabException(e);
			}
			postReq.setEntity(entity);
			postReq.setHeader("Accept", OSNConstants.CONTENT_TYPE_APPLICATION_JSON);
			postReq.setHeader("Content-Type", OSNConstants.CONTENT_TYPE_APPLICATION_JSON);

			return postReq;
		case DELETE:

			result = new HttpDelete(getPath(request, session));
			break;

		default:
			break;
		}
		return result;
	}

	/**
	 * Appends the request path to the REST URL with no separator; a null path targets the REST URL
	 * itself.
	 */
	private static String getPath(OSNRequest request, OSNSession session) {
		StringBuilder path = new StringBuilder(session.getConfig().getReSTURL());
		if (request.getPath() != null) {
			path.append(request.getPath());
		}
		return path.toString();
	}

	private static CloseableHttpClient getHttpClient() {
		return httpClient;
	}

	public static enum RequestMethod {
		GET,
		POST,
		DELETE
	};
}
