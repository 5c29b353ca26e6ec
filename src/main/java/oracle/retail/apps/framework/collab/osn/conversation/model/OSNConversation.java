package oracle.retail.apps.framework.collab.osn.conversation.model;

import oracle.retail.apps.framework.collab.osn.core.model.OSNDomainObj;

/**
 * Service-side form of a conversation.
 */
public class OSNConversation extends OSNDomainObj
{
  private String id;
  
  private String name;
  
  /**
   * Set the id of this conversation.
   * 
   * @param id
   */
  public void setId(String id)
  {
    this.id = id;
  }
  
  /**
   * Return the id of this conversation.
   * 
   * @return id
   */
  public String getId()
  {
    return this.id;
  }
  
  /**
   * Set the name of this conversation.
   * 
   * @param name
   */
  public void setName(String name)
  {
    this.name = name;
  }
  
  /**
   * Return the name of this conversation.
   * 
   * @return name
   */
  public String getName()
  {
    return this.name;
  }
}
