package oracle.retail.apps.framework.collab.osn.conversation.model;

import oracle.retail.apps.framework.collab.osn.core.model.OSNDomainObj;

/**
 * API Conversation Message filter used to filter the conversation messages that
 * are retrieved in the service request.
 * 
 */
public class OSNConversationMessageFilter extends OSNDomainObj
{

  /**
   * Both flags default to false, so a new filter excludes nothing and leaves replies unflattened.
   */
  private boolean excludeMembershipMessages;
  
  /**
   * This object is the request payload when OSNConversationServiceImpl.getMessages fetches
   * messages.
   */
  private boolean flattenReplies;
  

  /**
   * Set the flag to exclude membership messages
   *
   * @param excludeMembershipMessages
   */
  public void setExcludeMembershipMessages(boolean excludeMembershipMessages)
  {
    this.excludeMembershipMessages = excludeMembershipMessages;
  }
  
  /**
   * Return the flag to exclude membership messages
   *
   * @return excludeMembershipMessages
   */
  public boolean isExcludeMembershipMessages()
  {
    return this.excludeMembershipMessages;
  }

  /**
   * Set the flag to flatten the replies
   *
   * @param flattenReplies
   */
  public void setFlattenReplies(boolean flattenReplies)
  {
    this.flattenReplies = flattenReplies;
  }
  
  /**
   * Return the flag to flatten the replies
   *
   * @return flattenReplies
   */
  public boolean isFlattenReplies()
  {
    return this.flattenReplies;
  }
  
  
  
}
