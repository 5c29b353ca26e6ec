/*
 * Holds collaboration session settings as named serializable values in one map, which
 * setParameters can replace. The key constants name the entries for the conversation feature, and
 * callers read and write entries through getParameter and setParameter.
 */
package oracle.retail.apps.framework.collab.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CollabSessionConfig implements Serializable
{

  private static final long serialVersionUID = 4340509981868307988L;
  
  public static final String COLLAB_CONVERSATION_ENABLED_KEY = "collab.conversations.enabled";
  public static final String COLLAB_CONVERSATION_PROVIDER_KEY = "collab.conversations.provider";
  public static final String COLLAB_CONVERSATION_ENDPOINT_URL_KEY = "collab.conversations.osn.endpoint.url";
  public static final String COLLAB_CONVERSATION_ENDPOINT_TIMEOUT_KEY = "collab.conversations.osn.endpoint.timeout.ms";
  
  public static final String COLLAB_EXTERNAL_INTEGRATION = "collab.external.integration";
  
  private Map<String,Serializable> parameters;
  
  public CollabSessionConfig() {
    this.parameters = new HashMap<String,Serializable>();
  }
  
  /**
   * The given map is stored as is, not copied, so later changes by the caller show up here. A null
   * map makes setParameter and getParameter throw NullPointerException.
   */
  public CollabSessionConfig(Map<String,Serializable> params) {
    this.parameters = params;
  }

  public void setParameters(Map<String, Serializable> parameters)
  {
    this.parameters = parameters;
  }

  public Map<String, Serializable> getParameters()
  {
    return parameters;
  }
  
  /**
   * Returns the value stored before under this name, or null if there was none.
   */
  public Serializable setParameter(String paramName, Serializable paramValue) {
    return this.parameters.put(paramName, paramValue);
  }
  
  public Serializable getParameter(String paramName) {
    return this.parameters.get(paramName);
  }
  
}
