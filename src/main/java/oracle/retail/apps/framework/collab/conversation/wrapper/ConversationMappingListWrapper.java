/*
 * Carries a list of conversation mappings inside the common collaboration wrapper type. The list
 * is stored and returned as given, with no copy or null check.
 */
package oracle.retail.apps.framework.collab.conversation.wrapper;

import java.util.List;

import oracle.retail.apps.framework.collab.conversation.common.ConversationMapping;
import oracle.retail.apps.framework.collab.wrapper.CollabObjectWrapper;

public class ConversationMappingListWrapper extends CollabObjectWrapper
{
  
  private static final long serialVersionUID = -8689084674771654846L;
  
  private List<ConversationMapping> conversations;
  
  public void setConversations(
      List<ConversationMapping> conversations)
  {
    this.conversations = conversations;
  }
  
  public List<ConversationMapping> getConversations()
  {
    return conversations;
  }
  
}
