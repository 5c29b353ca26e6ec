/*
 * Logs a user in to the OSN REST service and logs the session out again. authenticate sends a
 * Basic-Auth GET to the REST URL, then a POST to its connections path, both through the shared
 * invocation handler in one client context. It then builds an OSNSession from the POST's JSON body
 * and the cookies gathered in that context. logout sends a DELETE on the connections path using
 * that session.
 */
package oracle.retail.apps.framework.collab.osn.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.adf.share.logging.ADFLogger;
import oracle.retail.apps.framework.collab.osn.connection.model.OSNConnectionInfo;
import oracle.retail.apps.framework.collab.osn.core.model.OSNCookie;
import oracle.retail.apps.framework.collab.util.JSONUtils;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CookieStore;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.BasicCredentialsProvider;

public class OSNAuthenticator {

	private static ADFLogger LOGGER = ADFLogger.createADFLogger(OSNAuthenticator.class);

	/**
	 * Returns null, with no network call, when context is null. If either call gets a non-200
	 * reply or an I/O failure, the invocation handler throws a RAFCollabException and no session
	 * is built. AuthScope.ANY offers the credentials to any host and realm.
	 */
	public static OSNSession authenticate(String username, String password, OSNContext context) {
		OSNSession session = null;
		if (context != null) {
			HttpClientContext clientContext = HttpClientContext.create();
			CredentialsProvider credsProvider = new BasicCredentialsProvider();
			credsProvider.setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(username, password));
			CookieStore httpCookieStore = new BasicCookieStore();

			clientContext.setCredentialsProvider(credsProvider);
			clientContext.setCookieStore(httpCookieStore);
			CloseableHttpResponse response = null;

			//Authentication in OSN works this way
			//A.Call GET on the ReST URL with Basic Auth Creds.
			//B.Call POST on the connections endpoint of the ReST URL.
			// Both calls share the same CookieStore; the cookies it collects are kept in the session for later requests to the OSN service.

			//Part A
			try {
				log("Making the GET call for authentication");
				HttpGet httpGet = new HttpGet(context.getReSTURL());
				log("Base URI provided : " + context.getReSTURL());
				response = OSNInvocationHandler.getInstance().handleOSNRequest(httpGet, clientContext);
				log("Basic Auth GET succeeded.");
			} finally {
				closeResponse(response);
			}

			//Part B
			try {
				HttpPost httpPost = new HttpPost(context.getReSTURL() + OSNConstants.CONNECTIONS_PATH);
				log("Making the POST call for authentication");
				response = OSNInvocationHandler.getInstance().handleOSNRequest(httpPost, clientContext);
				log("Basic Auth POST succeeded.");
				// The body is read here, before the finally block closes the response.
				OSNConnectionInfo connectionInfo = JSONUtils.parseContentAsJSON(response.getEntity(),
						OSNConnectionInfo.class);
				List<OSNCookie> cookies = new ArrayList<OSNCookie>();
				for (Cookie cookie : httpCookieStore.getCookies()) {
					cookies.add(new OSNCookie(cookie));
				}
				session = new OSNSession(connectionInfo, cookies, context);
			} finally {
				closeResponse(response);
			}
		}

		return session;
	}

	public static void logout(OSNSession session) {
		// The session supplies the REST URL, the cookies and the X-Waggle-RandomID header; with a
		// null session the handler sends nothing and this returns quietly.
		OSNRequest req = new OSNRequest(null, null, OSNInvocationHandler.RequestMethod.DELETE);
		req.setPath(OSNConstants.CONNECTIONS_PATH);
		OSNInvocationHandler.getInstance().handleOSNRequest(req, session);
	}

	/**
	 * Accepts null and only logs an IOException, so a failed close never replaces the result or an
	 * exception already in flight.
	 */
	private static void closeResponse(CloseableHttpResponse response) {
		try {
			if (response != null) {
				response.close();
			}
		} catch (IOException e) {
			LOGGER.severe("An exception occured while closing the Response", e);
		}
	}

	private static void log(String message) {
		if (LOGGER.isFine()) {
			LOGGER.fine(message);
		}

	}
}
