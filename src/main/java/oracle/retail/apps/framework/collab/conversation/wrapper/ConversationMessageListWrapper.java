package oracle.retail.apps.framework.collab.conversation.wrapper;

import java.util.List;

import oracle.retail.apps.framework.collab.conversation.common.ConversationMessage;
import oracle.retail.apps.framework.collab.wrapper.CollabObjectWrapper;

/**
 * One page of messages, as returned by ConversationDataProvider.getMessages.
 */
public class ConversationMessageListWrapper extends CollabObjectWrapper
{
  
  private static final long serialVersionUID = 1156821794532568595L;
  
  /**
   * Defaults to false, so a wrapper whose setter is never called reports that no further page
   * follows.
   */
  private boolean moreMessages = false;
  
  private List<ConversationMessage> messages;
  
  public void setMessages(List<ConversationMessage> messages)
  {
    this.messages = messages;
  }
  
  /**
   * Returns the list of conversation messages
   * 
   * @return messages
   */
  public List<ConversationMessage> getMessages()
  {
    return messages;
  }
  
  public void setMoreMessages(boolean hasMoreMessages)
  {
    this.moreMessages = hasMoreMessages;
  }
  
  /**
   * Return whether more messages follow this list of messages in the conversation
   * 
   * @return moreMessages
   */
  public boolean hasMoreMessages()
  {
    return moreMessages;
  }
  
}
