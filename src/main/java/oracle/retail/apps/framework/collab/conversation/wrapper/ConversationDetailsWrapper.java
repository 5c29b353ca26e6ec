/*
 * Carries one ConversationDetails, which holds a conversation's title, external ID and web URL,
 * inside the common collaboration wrapper type; createConversation returns it.
 */
package oracle.retail.apps.framework.collab.conversation.wrapper;

import oracle.retail.apps.framework.collab.conversation.common.ConversationDetails;
import oracle.retail.apps.framework.collab.wrapper.CollabObjectWrapper;

public class ConversationDetailsWrapper extends CollabObjectWrapper
{
  
  private static final long serialVersionUID = 5611275719429993533L;
  
  private ConversationDetails details;
  
  public void setDetails(
      ConversationDetails details)
  {
    this.details = details;
  }
  
  /**
   * Return the conversation details.
   * 
   * @return details
   */
  public ConversationDetails getDetails()
  {
    return details;
  }
  
}
