/*
 * Runs one pass through a ConversationDataProvider from the command line. It picks the OSN
 * provider or the dummy one, opens a session on the given endpoint URL and creates a conversation
 * with the given title. It then looks up that conversation plus any extra ids from the arguments
 * and prints the first ten messages of each, then logs out. Every provider call after
 * createSession takes the session it returned, so the session must exist before any of them, and
 * logout comes last. Results come back in wrappers that carry a status code, and their details or
 * messages can be null, so the printing checks for that.
 */
package collabexample;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.retail.apps.framework.collab.common.CollabSession;
import oracle.retail.apps.framework.collab.common.CollabSessionConfig;
import oracle.retail.apps.framework.collab.conversation.common.ConversationDataProvider;
import oracle.retail.apps.framework.collab.conversation.common.ConversationDetails;
import oracle.retail.apps.framework.collab.conversation.common.ConversationMapping;
import oracle.retail.apps.framework.collab.conversation.common.ConversationMessage;
import oracle.retail.apps.framework.collab.conversation.common.CreateConvConfig;
import oracle.retail.apps.framework.collab.conversation.wrapper.ConversationDetailsWrapper;
import oracle.retail.apps.framework.collab.conversation.wrapper.ConversationMappingWrapper;
import oracle.retail.apps.framework.collab.conversation.wrapper.ConversationMessageListWrapper;
import oracle.retail.apps.framework.collab.osn.provider.OSNConversationDataProvider;
import oracle.retail.apps.framework.collab.test.DummyConversationDataProvider;
import oracle.retail.apps.framework.collab.wrapper.CollabSessionWrapper;

/**
 * A caller of the library. Arguments: osn|stub endpointUrl user password title [conversationId ...]
 */
public class ConversationExample
{

  public static void main(String[] args)
  {
    // The five fixed arguments are mode, URL, user, password and title; anything after them is
    // read as an existing conversation id.
    if (args.length < 5)
    {
      System.err.println("usage: osn|stub endpointUrl user password title [conversationId ...]");
      System.exit(2);
    }
    // Only the exact string "osn" selects the OSN provider; "stub", "OSN" or any other value gives
    // the dummy provider.
    ConversationDataProvider provider = "osn".equals(args[0]) ? new OSNConversationDataProvider()
        : new DummyConversationDataProvider();
    CollabSessionConfig config = new CollabSessionConfig();
    config.setParameter(CollabSessionConfig.COLLAB_CONVERSATION_ENDPOINT_URL_KEY, args[1]);

    // The password goes to the provider as a char array, not a String.
    CollabSessionWrapper sessionWrapper = provider.createSession(args[2], args[3].toCharArray(), config);
    CollabSession session = sessionWrapper.getSession();
    // When no session was opened, the ternary yields null, so the line reads "provider=null" after
    // the status code.
    System.out.println("session [" + sessionWrapper.getStatusCode() + "] provider="
        + (session == null ? null : session.getProvider() + " user=" + session.getUserId()));
    // Every later call needs a session, so the run stops here with exit code 1, unlike the usage
    // error, which exits with 2.
    if (session == null)
    {
      System.exit(1);
    }

    CreateConvConfig createConfig = new CreateConvConfig();
    createConfig.setTitle(args[4]);
    ConversationDetailsWrapper created = provider.createConversation(session, createConfig);
    System.out.print("created [" + created.getStatusCode() + "] ");
    print(created.getDetails());

    List<String> ids = new ArrayList<String>();
    // If creation failed and gave no details, only the ids from the command line are looked up.
    if (created.getDetails() != null)
    {
      ids.add(created.getDetails().getConversationId());
    }
    // With exactly five arguments this sublist is empty, so only the created conversation, if any,
    // is looked up.
    ids.addAll(Arrays.asList(args).subList(5, args.length));
    List<ConversationMapping> mappings = new ArrayList<ConversationMapping>();
    for (String id : ids)
    {
      ConversationMapping mapping = new ConversationMapping();
      mapping.setConversationId(id);
      mappings.add(mapping);
    }

    // The printed id comes from the mapping each wrapper returns, and the details are null when
    // the lookup failed.
    for (ConversationMappingWrapper wrapper : provider.getConversations(session, mappings))
    {
      System.out.print("conversation " + wrapper.getMapping().getConversationId() + " ["
          + wrapper.getStatusCode() + "] ");
      print(wrapper.getMapping().getConversationDetails());
    }

    // This loops over the mappings built above, not the lookup results, so messages are requested
    // even for ids whose lookup failed. The arguments 0 and 10 ask for the first page of up to ten
    // messages.
    for (ConversationMapping mapping : mappings)
    {
      ConversationMessageListWrapper page = provider.getMessages(session, mapping, 0, 10);
      System.out.println("messages of " + mapping.getConversationId() + " [" + page.getStatusCode() + "]");
      // A failed call leaves the message list null, and only the status code is printed.
      if (page.getMessages() != null)
      {
        print(page.getMessages(), "  ");
        System.out.println("  more messages follow: " + page.hasMoreMessages());
      }
    }

    provider.logout(session);
    System.out.println("logged out");
  }

  private static void print(ConversationDetails details)
  {
    System.out.println(details == null ? "no details"
        : "id=" + details.getConversationId() + " title=" + details.getTitle() + " url="
          + details.getExternalWebUrl());
  }

  /**
   * Responses are printed by calling this method again with four more spaces of indent. A
   * top-level message is shown at two spaces, its response at six and a response to that response
   * at ten.
   */
  private static void print(List<ConversationMessage> messages, String indent)
  {
    for (ConversationMessage message : messages)
    {
      System.out.println(indent + message.getMessageId() + " " + message.getPostedByDisplayName() + " ("
          + message.getPostedByUserId() + ") " + message.getPostedDate() + ": " + message.getMessageContent());
      if (message.getResponses() != null)
      {
        print(message.getResponses(), indent + "    ");
      }
    }
  }
}
