/*
 * Checks that DummyConversationDataProvider answers every provider call with fixed made-up data
 * and no server. It runs one session through create, lookup, a page of messages, the message count
 * and logout.
 */
package oracle.retail.apps.framework.collab.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import oracle.retail.apps.framework.collab.common.CollabSession;
import oracle.retail.apps.framework.collab.common.CollabSessionConfig;
import oracle.retail.apps.framework.collab.conversation.common.ConversationMapping;
import oracle.retail.apps.framework.collab.conversation.common.ConversationMessage;
import oracle.retail.apps.framework.collab.conversation.common.CreateConvConfig;
import oracle.retail.apps.framework.collab.conversation.wrapper.ConversationMessageListWrapper;

import org.junit.jupiter.api.Test;

class DummyConversationDataProviderTest
{

  @Test
  void servesEveryJobWithoutServer()
  {
    DummyConversationDataProvider provider = new DummyConversationDataProvider();
    // The config is empty, with no endpoint URL, and the dummy still opens a session.
    CollabSession session = provider.createSession("jane", "x".toCharArray(), new CollabSessionConfig()).getSession();
    assertEquals("stub", session.getProvider());
    assertEquals("jane", session.getUserId());

    CreateConvConfig config = new CreateConvConfig();
    config.setTitle("Pricing");
    assertEquals("Pricing", provider.createConversation(session, config).getDetails().getTitle());

    ConversationMapping mapping = new ConversationMapping();
    mapping.setConversationId("42");
    provider.getConversations(session, List.of(mapping));
    // The lookup writes details into the mapping object passed in, which is why they are read from
    // the mapping here and not from the returned wrappers.
    assertEquals("Dummy Conversation", mapping.getConversationDetails().getTitle());

    // Offset 20 with page size 3 must return exactly three messages, and the ids follow the
    // offset, so the second one is "20.1".
    ConversationMessageListWrapper page = provider.getMessages(session, mapping, 20, 3);
    assertEquals(3, page.getMessages().size());
    // More messages are expected after this page, consistent with the 140 messages counted below.
    assertTrue(page.hasMoreMessages());
    ConversationMessage second = page.getMessages().get(1);
    assertEquals("20.1", second.getMessageId());
    // The loop passes trivially if the message has no responses; for any it has, the parent must
    // be the message itself.
    for (ConversationMessage response : second.getResponses())
    {
      assertEquals(second, response.getParentMessage());
    }

    assertEquals(140, provider.getMessageCount(session, mapping).getValue());
    provider.logout(session);
  }
}
