/*
 * Represents one posted message as a plain serializable bean. It links up to its conversation and
 * parent message and down to its list of responses, so messages can form a reply tree.
 */
package oracle.retail.apps.framework.collab.conversation.common;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

public class ConversationMessage implements Serializable
{
  
  private static final long serialVersionUID = 6841577650651845303L;
  
  /**
   * The field name starts with a capital letter, but its accessors still follow the usual
   * messageId bean naming.
   */
  private String MessageId;
  private String messageContent;
  private ConversationMapping parentConversation;
  /**
   * Points to the message this one replies to. The setters do not keep this link and the parent's
   * responses list in step, so callers must set both sides.
   */
  private ConversationMessage parentMessage;
  /**
   * The list is stored and returned as given, not copied.
   */
  private List<ConversationMessage> responses;
  private Timestamp postedDate;
  private String postedByUserId;
  private String postedByDisplayName;
  
  public void setMessageId(String MessageId)
  {
    this.MessageId = MessageId;
  }
  
  public String getMessageId()
  {
    return MessageId;
  }
  
  public void setMessageContent(String messageContent)
  {
    this.messageContent = messageContent;
  }
  
  public String getMessageContent()
  {
    return messageContent;
  }
  
  public void setParentConversation(
      ConversationMapping parentConversation)
  {
    this.parentConversation = parentConversation;
  }
  
  public ConversationMapping getParentConversation()
  {
    return parentConversation;
  }
  
  public void setParentMessage(ConversationMessage parentMessage)
  {
    this.parentMessage = parentMessage;
  }
  
  public ConversationMessage getParentMessage()
  {
    return parentMessage;
  }
  
  public void setResponses(List<ConversationMessage> responses)
  {
    this.responses = responses;
  }
  
  public List<ConversationMessage> getResponses()
  {
    return responses;
  }
  
  public void setPostedDate(Timestamp postedDate)
  {
    this.postedDate = postedDate;
  }
  
  public Timestamp getPostedDate()
  {
    return postedDate;
  }
  
  public void setPostedByUserId(String postedByUserId)
  {
    this.postedByUserId = postedByUserId;
  }
  
  public String getPostedByUserId()
  {
    return postedByUserId;
  }
  
  public void setPostedByDisplayName(String postedByDisplayName)
  {
    this.postedByDisplayName = postedByDisplayName;
  }
  
  public String getPostedByDisplayName()
  {
    return postedByDisplayName;
  }
  
}
