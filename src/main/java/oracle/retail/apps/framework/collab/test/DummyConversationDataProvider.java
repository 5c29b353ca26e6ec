/*
 * Answers every provider call with made-up data held in memory, without contacting any service.
 * Sessions are anonymous CollabSession objects that echo the given user and config. Lookups fill
 * each mapping with fixed details. Message pages are generated afresh on each call, with random
 * authors, random text and a random number of responses. No state is kept between calls, so the
 * same page differs each time it is read.
 */
package oracle.retail.apps.framework.collab.test;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import oracle.retail.apps.framework.collab.common.CollabSession;
import oracle.retail.apps.framework.collab.common.CollabSessionConfig;
import oracle.retail.apps.framework.collab.common.CollabStatusCode;
import oracle.retail.apps.framework.collab.conversation.common.ConversationDataProvider;
import oracle.retail.apps.framework.collab.conversation.common.ConversationDetails;
import oracle.retail.apps.framework.collab.conversation.common.ConversationMapping;
import oracle.retail.apps.framework.collab.conversation.common.ConversationMessage;
import oracle.retail.apps.framework.collab.conversation.common.CreateConvConfig;
import oracle.retail.apps.framework.collab.conversation.wrapper.ConversationDetailsWrapper;
import oracle.retail.apps.framework.collab.conversation.wrapper.ConversationMappingWrapper;
import oracle.retail.apps.framework.collab.conversation.wrapper.ConversationMessageListWrapper;
import oracle.retail.apps.framework.collab.wrapper.CollabIntWrapper;
import oracle.retail.apps.framework.collab.wrapper.CollabSessionWrapper;

public class DummyConversationDataProvider implements ConversationDataProvider {
  
  public DummyConversationDataProvider() {
    super();
  }

  /**
   * The password is ignored; the session reports the provider name stub and returns the username
   * and config captured from the arguments.
   */
  @Override
  public CollabSessionWrapper createSession(final String username, char[] password,
                                                          final CollabSessionConfig config) {
    CollabSession session = new CollabSession() {
      @Override
      public String getProvider() {
        return "stub";
      }

      @Override
      public CollabSessionConfig getConfig() {
        return config;
      }

      @Override
      public String getUserId() {
        return username;
      }
    };
    CollabSessionWrapper wrapper = new CollabSessionWrapper();
    wrapper.setSession(session);
    return wrapper;
  }

  /**
   * Every mapping gets the same fixed title and link, with no conversation id in the details, and
   * is marked OK; the session is ignored.
   */
  @Override
  public List<ConversationMappingWrapper> getConversations(CollabSession session,
                                                           List<ConversationMapping> mappings) {
    List<ConversationMappingWrapper> wrapperList = new ArrayList<ConversationMappingWrapper>();
    for(ConversationMapping m:mappings){
      ConversationDetails d = new ConversationDetails();
      d.setExternalWebUrl("http://www.google.com");
      d.setTitle("Dummy Conversation");
      m.setConversationDetails(d);
      ConversationMappingWrapper w = new ConversationMappingWrapper();
      w.setMapping(m);
      w.setStatusCode(CollabStatusCode.OK);
      wrapperList.add(w);
    }
    return wrapperList;
  }

  /**
   * Always reports id 123 and a fixed link with the requested title, whatever the session, and
   * sets no status code.
   */
  @Override
  public ConversationDetailsWrapper createConversation(CollabSession session, CreateConvConfig config) {
    ConversationDetails details = new ConversationDetails();
    details.setConversationId("123");
    details.setExternalWebUrl("https://social.example/osn/web");
    details.setTitle(config.getTitle());
    ConversationDetailsWrapper wrapper = new ConversationDetailsWrapper();
    wrapper.setDetails(details);
    return wrapper;
  }

  /**
   * Builds range messages, none if range is zero or negative, each with id offset.index; for
   * offset 20 the fourth message is 20.3. Each one gets zero to nine responses with ids one level
   * deeper, such as 20.3.1, and each response points back to it. The has-more flag is always true,
   * so paging callers never reach an end.
   */
  @Override
  public ConversationMessageListWrapper getMessages(CollabSession session,
                                                    final ConversationMapping conversation, final int offset,
                                                    int range) {
    ConversationMessageListWrapper wrapper = new ConversationMessageListWrapper();
    List<ConversationMessage> messages = new ArrayList<ConversationMessage>();
    // One Random decides the response count of every message on this page.
    final Random rResp = new Random();
    for(int i=0;i<range;i++){
      final int messageIdx = i;
      messages.add(new ConversationMessage(){
        {
          // Captures the enclosing message so that the anonymous responses below can set it as
          // their parent.
          final ConversationMessage parentMessage = this;
          final String messageId = offset+"."+messageIdx;
          setMessageId(messageId);
          setMessageContent("Message "+messageId+" : "+genStr());
          setParentConversation(conversation);
          final String userId = genRandomUser();
          setPostedByDisplayName(DUMMY_USER_ID_NAMES.get(userId));
          setPostedByUserId(userId);
          setPostedDate(new Timestamp(System.currentTimeMillis()));
          setResponses(new ArrayList<ConversationMessage>(){
            {
              int numResponses = rResp.nextInt(10);
              for(int j=0;j<numResponses;j++){
                final int responseIdx = j;
                add(new ConversationMessage(){
                  {
                    final String responseId = offset+"."+messageIdx+"."+responseIdx;
                    setMessageId(responseId);
                    setMessageContent("Response "+responseId+" to "+messageId+" : "+genStr());
                    setParentConversation(conversation);
                    setParentMessage(parentMessage);
                    final String userId = genRandomUser();
                    setPostedByDisplayName(DUMMY_USER_ID_NAMES.get(userId));
                    setPostedByUserId(userId);
                    setPostedDate(new Timestamp(System.currentTimeMillis()));
                  }
                });
              }
            }
          });
        }
      });
    }
    wrapper.setMessages(messages);
    wrapper.setMoreMessages(true);
    return wrapper;
  }
  
  /**
   * Four sample user ids mapped to display names; genRandomUser picks only from these keys, so
   * every posted-by id has a name.
   */
  private static final HashMap<String,String> DUMMY_USER_ID_NAMES =  new HashMap<String,String>()
    {
     {
       put("mara_quill","Mara Quill");
       put("otto_vance","Otto Vance");
       put("john_doe","John Doe");
       put("jane_doe","Jane Doe");
     }
    };
  
  /**
   * Copies the key set into a list and picks an index uniformly, so each id is equally likely
   * whatever the HashMap iteration order.
   */
  private static String genRandomUser(){
    Random rPos = new Random();
    List<String> userIds=new ArrayList<String>();
    userIds.addAll(DUMMY_USER_ID_NAMES.keySet());
    return userIds.get(rPos.nextInt(userIds.size()));
  }
  
  /**
   * Draws 0 to 999 characters from validChars, spaces included, then appends a fixed HTML tail
   * with a line break, two paragraphs and italic text.
   */
  private static String genStr(){
    final String validChars = "0 1 2 3 4 5 6 7 8 9 0 a b c d e f g h i j k l m n o p q r s t u v w x y z A B C D E F G H I J K L M N O P Q R S T U V W X Y Z ? ! . ,";
    int numValidChars = validChars.length();
    int numChars = new Random().nextInt(1000);
    Random rPos = new Random();
    StringBuilder sb = new StringBuilder();
    for(int i=0;i<numChars;i++){
      sb.append(validChars.charAt(rPos.nextInt(numValidChars)));
    }
    sb.append("<br>");
    sb.append("Next line using html line break");
    sb.append("<p> New paragraph.");
    sb.append("<p><i>Italicized</i>.");
    return sb.toString();
  }

  /**
   * Returns 140 for any session and conversation.
   */
  public CollabIntWrapper getMessageCount(CollabSession session, ConversationMapping conversation) {
    CollabIntWrapper wrapper = new CollabIntWrapper();
    wrapper.setValue(140);
    return wrapper;
  }

  /**
   * Nothing to release, since no session state is kept.
   */
  @Override
  public void logout(CollabSession session) {
  }
  
}
