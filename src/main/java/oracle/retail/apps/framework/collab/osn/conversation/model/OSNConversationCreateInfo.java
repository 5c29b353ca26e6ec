package oracle.retail.apps.framework.collab.osn.conversation.model;

import oracle.retail.apps.framework.collab.osn.core.model.OSNDomainObj;

/**
 * Request payload of OSNConversationServiceImpl.createConversation.
 */
public class OSNConversationCreateInfo extends OSNDomainObj
{
  private String name;
  
  /**
   * @param name the title of the conversation to create
   */
  public OSNConversationCreateInfo(String name)
  {
    this.name = name;
  }
  
  /**
   * Return the name of the conversation to create.
   * 
   * @return name
   */
  public String getName()
  {
    return this.name;
  }
}
