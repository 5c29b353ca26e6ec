/*
 * Defines the operations a conversation back end must offer. A caller opens a session from a user
 * name, password and session config. With that session it then lists or creates conversations and
 * pages through messages, and finally logs out.
 */
package oracle.retail.apps.framework.collab.conversation.common;

import java.util.List;

import oracle.retail.apps.framework.collab.common.CollabSession;
import oracle.retail.apps.framework.collab.common.CollabSessionConfig;
import oracle.retail.apps.framework.collab.conversation.wrapper.ConversationDetailsWrapper;
import oracle.retail.apps.framework.collab.conversation.wrapper.ConversationMappingWrapper;
import oracle.retail.apps.framework.collab.conversation.wrapper.ConversationMessageListWrapper;
import oracle.retail.apps.framework.collab.wrapper.CollabSessionWrapper;

public interface ConversationDataProvider
{

  public CollabSessionWrapper createSession(String userName, char[] password, CollabSessionConfig sessionConfig);
  
  public List<ConversationMappingWrapper> getConversations(CollabSession session, List<ConversationMapping> relevantConversations);
  
  public ConversationDetailsWrapper createConversation(CollabSession session, CreateConvConfig conversationConfig);
  
  /**
   * offset and count select a window of messages in the conversation; the returned wrapper reports
   * whether more messages follow that window.
   */
  public ConversationMessageListWrapper getMessages(CollabSession session, ConversationMapping conversation, int offset, int count);
  
  public void logout(CollabSession session);
}
