package oracle.retail.apps.framework.collab.conversation.common;

import java.io.Serializable;

/**
 * Links a record of the application to a conversation in the external system. The caller fills
 * the conversation id; ConversationDataProvider.getConversations fills the details.
 */
public class ConversationMapping implements Serializable
{

  private static final long serialVersionUID = 1L;

  private String conversationId;
  private ConversationDetails conversationDetails;

  /**
   * Set the external conversation ID of this mapping
   *
   * @param conversationId
   */
  public void setConversationId(String conversationId)
  {
    this.conversationId = conversationId;
  }

  /**
   * Returns the external conversation ID of this mapping
   *
   * @return conversationId
   */
  public String getConversationId()
  {
    return conversationId;
  }

  /**
   * Set the details of the mapped conversation
   *
   * @param conversationDetails
   */
  public void setConversationDetails(ConversationDetails conversationDetails)
  {
    this.conversationDetails = conversationDetails;
  }

  /**
   * Returns the details of the mapped conversation, null until they are looked up
   *
   * @return conversationDetails
   */
  public ConversationDetails getConversationDetails()
  {
    return conversationDetails;
  }

}
