/*
 * Tests OSNConversationDataProvider over real HTTP against the in-memory conversation server,
 * which is started once for the class from the osn-seed.json resource. The tests share that
 * server, so conversations created in one test stay for the others. Each test logs in as jane
 * through the login helper and then checks how server answers become status codes. A wrong
 * password gives INVALID_LOGIN, an unknown id gives UNKNOWN_ERROR, a conversation jane may not see
 * gives ACCESS_DENIED, and a call after logout gives INVALID_LOGIN.
 */
package oracle.retail.apps.framework.collab.osn.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import oracle.retail.apps.framework.collab.common.CollabSession;
import oracle.retail.apps.framework.collab.common.CollabSessionConfig;
import oracle.retail.apps.framework.collab.common.CollabStatusCode;
import oracle.retail.apps.framework.collab.conversation.common.ConversationDetails;
import oracle.retail.apps.framework.collab.conversation.common.ConversationMapping;
import oracle.retail.apps.framework.collab.conversation.common.ConversationMessage;
import oracle.retail.apps.framework.collab.conversation.common.CreateConvConfig;
import oracle.retail.apps.framework.collab.conversation.wrapper.ConversationMappingWrapper;
import oracle.retail.apps.framework.collab.conversation.wrapper.ConversationMessageListWrapper;
import oracle.retail.apps.framework.collab.wrapper.CollabSessionWrapper;
import osnstub.ConversationServerStub;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OSNConversationDataProviderTest
{

  private static HttpServer server;
  private static String baseUrl;
  private final OSNConversationDataProvider provider = new OSNConversationDataProvider();

  @BeforeAll
  static void startServer() throws Exception
  {
    // Port 0 lets the system pick a free port, and the base URL is then built from the port
    // actually bound.
    server = ConversationServerStub.start(0, Path.of(OSNConversationDataProviderTest.class.getResource("/osn-seed.json").toURI()));
    baseUrl = "http://localhost:" + server.getAddress().getPort();
  }

  @AfterAll
  static void stopServer()
  {
    server.stop(0);
  }

  private CollabSessionWrapper login(String password)
  {
    CollabSessionConfig config = new CollabSessionConfig();
    config.setParameter(CollabSessionConfig.COLLAB_CONVERSATION_ENDPOINT_URL_KEY, baseUrl);
    // The user is always jane; the seed must hold her with the password "jane-pw" for the OK cases
    // to pass.
    return provider.createSession("jane", password.toCharArray(), config);
  }

  private static ConversationMapping mapping(String id)
  {
    ConversationMapping mapping = new ConversationMapping();
    mapping.setConversationId(id);
    return mapping;
  }

  @Test
  void opensSessionAndReportsWrongPassword()
  {
    CollabSessionWrapper opened = login("jane-pw");
    assertEquals(CollabStatusCode.OK, opened.getStatusCode());
    assertEquals("jane", opened.getSession().getUserId());

    CollabSessionWrapper refused = login("wrong");
    assertEquals(CollabStatusCode.INVALID_LOGIN, refused.getStatusCode());
    // A refused login yields a wrapper with no session, not an exception.
    assertNull(refused.getSession());
  }

  @Test
  void createsConversationAndLooksUpMappings()
  {
    CollabSession session = login("jane-pw").getSession();
    CreateConvConfig config = new CreateConvConfig();
    // The Cyrillic part checks that non-ASCII text survives the trip to the server and back.
    config.setTitle("Pricing Цены");
    ConversationDetails created = provider.createConversation(session, config).getDetails();
    assertEquals("Pricing Цены", created.getTitle());
    assertEquals(baseUrl + "/osn/web/#conversation:id=" + created.getConversationId(), created.getExternalWebUrl());

    // The assertions index the results by position, so the wrappers are expected in the same order
    // as the mappings passed in.
    List<ConversationMappingWrapper> found = provider.getConversations(session,
        List.of(mapping("unknown"), mapping("c2"), mapping(created.getConversationId())));
    // The server answers 404 for an id it doesn't hold, and that surfaces as UNKNOWN_ERROR with
    // the details left null.
    assertEquals(CollabStatusCode.UNKNOWN_ERROR, found.get(0).getStatusCode());
    assertNull(found.get(0).getMapping().getConversationDetails());
    assertEquals(CollabStatusCode.ACCESS_DENIED, found.get(1).getStatusCode());
    assertEquals(CollabStatusCode.OK, found.get(2).getStatusCode());
    assertEquals("Pricing Цены", found.get(2).getMapping().getConversationDetails().getTitle());
  }

  @Test
  void readsPagesOfMessagesWithResponses()
  {
    CollabSession session = login("jane-pw").getSession();
    ConversationMapping conversation = mapping("c1");
    // The third argument is the offset and the fourth the page size. With three top-level messages
    // in c1, the server's hasMore rule of offset plus count below the total gives 0+2<3, which is
    // true, then 2+2<3, which is false.
    ConversationMessageListWrapper first = provider.getMessages(session, conversation, 0, 2);
    ConversationMessageListWrapper second = provider.getMessages(session, conversation, 2, 2);
    assertTrue(first.hasMoreMessages());
    assertFalse(second.hasMoreMessages());

    List<String> ids = new ArrayList<String>();
    first.getMessages().forEach(m -> ids.add(m.getMessageId()));
    second.getMessages().forEach(m -> ids.add(m.getMessageId()));
    // m2 is missing from this list because it is a response to m1, not a top-level message.
    assertEquals(List.of("m1", "m3", "m4"), ids);

    ConversationMessage message = first.getMessages().get(0);
    // assertSame requires each message to refer to the very mapping object passed to getMessages,
    // not a copy.
    assertSame(conversation, message.getParentConversation());
    assertEquals(Timestamp.from(Instant.parse("2026-03-02T09:05:00Z")), message.getPostedDate());
    ConversationMessage response = message.getResponses().get(0);
    assertEquals("m2", response.getMessageId());
    assertEquals("otto", response.getPostedByUserId());
    // A response must point back to the same message object it was read under.
    assertSame(message, response.getParentMessage());
  }

  @Test
  void callsAfterLogoutAreRefused()
  {
    CollabSession session = login("jane-pw").getSession();
    provider.logout(session);
    // Logout drops the server's connection, so the session's next call is answered 401 and
    // reported as INVALID_LOGIN.
    assertEquals(CollabStatusCode.INVALID_LOGIN, provider.getMessages(session, mapping("c1"), 0, 2).getStatusCode());
  }
}
