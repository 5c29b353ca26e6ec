package oracle.retail.apps.framework.collab.conversation.common;

import java.io.Serializable;

/**
 * What ConversationDataProvider.createConversation needs to create a conversation.
 */
public class CreateConvConfig implements Serializable
{

  private static final long serialVersionUID = 1L;

  private String title;

  /**
   * Set the title of the conversation to create
   *
   * @param title
   */
  public void setTitle(String title)
  {
    this.title = title;
  }

  /**
   * Return the title of the conversation to create
   *
   * @return title
   */
  public String getTitle()
  {
    return title;
  }

}
