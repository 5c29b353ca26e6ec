package oracle.retail.apps.framework.collab.conversation.common;

import java.io.Serializable;

/**
 * Serializable summary of one conversation held in the external system: its title, its id there,
 * and a web link that opens it.
 */
public class ConversationDetails implements Serializable
{

  private static final long serialVersionUID = -4782428513642411459L;
  
  private String title;
  /**
   * The id comes from the external system, not from this application.
   */
  private String conversationId;
  private String externalWebUrl;
  
  /**
   * Set the title of this conversation
   *  
   * @param title
   */
  public void setTitle(String title)
  {
    this.title = title;
  }
  /**
   * Return the title of this conversation
   * 
   * @return title
   */
  public String getTitle()
  {
    return title;
  }
  /**
   * Set the external conversation ID of this conversation
   * 
   * @param conversationId
   */
  public void setConversationId(
      String conversationId)
  {
    this.conversationId = conversationId;
  }
  /**
   * Returns the external conversation ID. 
   * 
   * @return conversationId
   */
  public String getConversationId()
  {
    return conversationId;
  }
  
  /**
   * Set the url to access this conversation.
   * 
   * @param externalWebUrl
   */
  public void setExternalWebUrl(
      String externalWebUrl)
  {
    this.externalWebUrl = externalWebUrl;
  }
  
  /**
   * Returns the external web url to access this conversation. 
   * 
   * @return externalWebUrl
   */
  public String getExternalWebUrl()
  {
    return externalWebUrl;
  }
  
}
