package oracle.retail.apps.framework.collab.osn.connection.model;

import oracle.retail.apps.framework.collab.osn.core.model.OSNDomainObj;
import oracle.retail.apps.framework.collab.osn.people.model.OSNUser;

/**
 * OSN representation of an api connection object.
 * 
 */
public class OSNConnectionInfo extends OSNDomainObj
{
  
  /**
   * Initialize the OSNConnectionInfo
   */
  public OSNConnectionInfo()
  {
    super();
  }
  
  /**
   * Both fields start null and are set only through the setters. The getters return null until
   * then.
   */
  private String apiRandomID;
  
  /**
   * The user this connection belongs to, as an OSNUser record.
   */
  private OSNUser user;
  
  /**
   * Set the API Random Id associated with this connection.
   * 
   * @param apiRandomID
   */
  public void setApiRandomID(String apiRandomID)
  {
    this.apiRandomID = apiRandomID;
  }
  
  /**
   * Return the API Random Id associated with this connection.
   */
  public String getApiRandomID()
  {
    return this.apiRandomID;
  }
  
  /**
   * Set the user attribute to be associated with this connection.
   * 
   * @param user
   */
  public void setUser(OSNUser user)
  {
    this.user = user;
  }
  
  /**
   * Get the user attribute associated with this connection.
   * 
   * @return user
   */
  public OSNUser getUser()
  {
    return this.user;
  }
  
}
