package oracle.retail.apps.framework.collab.osn.conversation.model;

import java.util.Date;
import java.util.List;

import oracle.retail.apps.framework.collab.osn.core.model.OSNDomainObj;

/**
 * Service-side form of a message. comments holds nested messages of the same type, so a message
 * and its replies form a tree.
 */
public class OSNConversationMessage extends OSNDomainObj
{
  private String id;
  
  /**
   * Plain and rich text are stored separately. Neither is derived from the other here.
   */
  private String plainText;
  
  private String richText;
  
  private String createdByUserName;
  
  private String createdByUserDisplayName;
  
  /**
   * java.util.Date, unlike the Timestamp in ConversationMessage, so mapping between the two needs
   * a conversion.
   */
  private Date createdDate;
  
  /**
   * Null until setComments is called. Callers must check before iterating.
   */
  private List<OSNConversationMessage> comments;
  
  
  /**
   * Set the id of of this conversation message.
   * 
   * @param id
   */
  public void setId(String id)
  {
    this.id = id;
  }
  
  /**
   * Return the id of this conversation message.
   * 
   * @return id
   */
  public String getId()
  {
    return this.id;
  }

  /**
   * Set the comments of of this conversation message.
   * 
   * @param comments
   */
  public void setComments(List<OSNConversationMessage> comments)
  {
    this.comments = comments;
  }
  
  /**
   * Return the comments of this conversation message.
   * 
   * @return comments
   */
  public List<OSNConversationMessage> getComments()
  {
    return comments;
  }
  
  /**
   * Set the plain text of this conversation message.
   * 
   * @param plainText
   */
  public void setPlainText(String plainText)
  {
    this.plainText = plainText;
  }
  
  /**
   * Return the plain text of this conversation message.
   * 
   * @return plainText
   */
  public String getPlainText()
  {
    return this.plainText;
  }
  
  /**
   * Set the rich text of this conversation message.
   * 
   * @param richText
   */
  public void setRichText(String richText)
  {
    this.richText = richText;
  }
  
  /**
   * Return the rich text of this conversation message.
   * 
   * @return richText
   */
  public String getRichText()
  {
    return this.richText;
  }
  
  public void setCreatedByUserName(String createdByUserName)
  {
    this.createdByUserName = createdByUserName;
  }
  
  public String getCreatedByUserName()
  {
    return this.createdByUserName;
  }
  
  public void setCreatedByUserDisplayName(String createdByUserDisplayName)
  {
    this.createdByUserDisplayName = createdByUserDisplayName;
  }
  
  public String getCreatedByUserDisplayName()
  {
    return this.createdByUserDisplayName;
  }
  
  public void setCreatedDate(Date createdDate)
  {
    this.createdDate = createdDate;
  }
  
  public Date getCreatedDate()
  {
    return this.createdDate;
  }
}
