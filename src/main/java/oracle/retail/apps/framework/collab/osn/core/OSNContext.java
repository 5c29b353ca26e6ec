/*
 * Derives the OSN REST and external web URLs from the conversation endpoint URL held in the
 * inherited session parameters.
 */
package oracle.retail.apps.framework.collab.osn.core;

import java.io.Serializable;
import java.util.Map;

import oracle.retail.apps.framework.collab.common.CollabSessionConfig;

public class OSNContext extends CollabSessionConfig {

	public OSNContext(Map<String, Serializable> params) {
		super(params);
	}

	public String getBaseUri() {
		return (String) getParameter(COLLAB_CONVERSATION_ENDPOINT_URL_KEY);
	}

	public String getReSTURL() {
		return (getBaseUri()!=null)?new StringBuilder(getBaseUri()).append(OSNConstants.REST_URL_CONTEXT).toString():null;
	}
	
	public String getExternalURL() {
		return (getBaseUri()!=null)?new StringBuilder(getBaseUri()).append(OSNConstants.EXT_WEB_URL_CONTEXT).toString():null;
	}
	
    public boolean isSafeModeOn() {
        return Boolean.FALSE;
    }
}
