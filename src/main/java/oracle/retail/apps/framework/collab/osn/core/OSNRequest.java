package oracle.retail.apps.framework.collab.osn.core;

import java.util.HashMap;
import java.util.Map;

/**
 * One call to the OSN service: the entity sent (R), the class the answer is read into (S), the
 * HTTP method, the path below the REST URL and the query parameters.
 */
public class OSNRequest<R, S> {

	private R mRequestEntity;

	private Class<S> mResponseClass;

	private OSNInvocationHandler.RequestMethod mRequestMethod;

	private String mPath;

	private Map<String, Object> mQueryParameters = new HashMap<String, Object>();

	public OSNRequest(R requestEntity, Class<S> responseClass, OSNInvocationHandler.RequestMethod requestMethod) {
		this.mRequestEntity = requestEntity;
		this.mResponseClass = responseClass;
		this.mRequestMethod = requestMethod;
	}

	public R getRequestEntity() {
		return mRequestEntity;
	}

	public Class<S> getResponseClass() {
		return mResponseClass;
	}

	public OSNInvocationHandler.RequestMethod getRequestMethod() {
		return mRequestMethod;
	}

	public void setPath(String path) {
		this.mPath = path;
	}

	public String getPath() {
		return mPath;
	}

	public void addQueryParameter(String name, String value) {
		mQueryParameters.put(name, value);
	}

	public Map<String, Object> getQueryParameters() {
		return mQueryParameters;
	}
}
