package oracle.retail.apps.framework.collab.osn.people.model;

import oracle.retail.apps.framework.collab.osn.core.model.OSNDomainObj;

/**
 * OSN representation of a user.
 * 
 */
public class OSNUser extends OSNDomainObj
{
  
  /**
   * The login name of the user.
   */
  private String name;
  
  /**
   * Set the name of this user.
   * 
   * @param name
   */
  public void setName(String name)
  {
    this.name = name;
  }
  
  /**
   * Return the name of this user.
   * 
   * @return name
   */
  public String getName()
  {
    return this.name;
  }
  
}
