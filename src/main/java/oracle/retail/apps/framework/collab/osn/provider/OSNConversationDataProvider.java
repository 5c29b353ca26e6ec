/*
 * Implements the conversation provider contract on the OSN services: it signs a user in, looks up
 * or creates conversations, and pages through their messages. Each call builds a fresh
 * conversation service from the session, which must be an OSNSession because it is cast without a
 * check. Service failures are not thrown; they are logged and turned into a status code on the
 * returned wrapper. Results are mapped into the provider-neutral ConversationDetails and
 * ConversationMessage types.
 */
package oracle.retail.apps.framework.collab.osn.provider;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import oracle.adf.share.logging.ADFLogger;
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
import oracle.retail.apps.framework.collab.exception.RAFCollabException;
import oracle.retail.apps.framework.collab.osn.conversation.model.OSNConversation;
import oracle.retail.apps.framework.collab.osn.conversation.model.OSNConversationCreateInfo;
import oracle.retail.apps.framework.collab.osn.conversation.model.OSNConversationMessage;
import oracle.retail.apps.framework.collab.osn.conversation.model.OSNConversationMessageFilter;
import oracle.retail.apps.framework.collab.osn.conversation.model.OSNConversationMessageList;
import oracle.retail.apps.framework.collab.osn.conversation.service.OSNConversationService;
import oracle.retail.apps.framework.collab.osn.core.OSNContext;
import oracle.retail.apps.framework.collab.osn.core.OSNSession;
import oracle.retail.apps.framework.collab.osn.service.OSNService;
import oracle.retail.apps.framework.collab.osn.service.OSNServiceImpl;
import oracle.retail.apps.framework.collab.wrapper.CollabSessionWrapper;

public class OSNConversationDataProvider implements ConversationDataProvider {
  
  private static ADFLogger LOGGER = ADFLogger.createADFLogger(OSNConversationDataProvider.class);
  /**
   * Appended to the config's external URL, then = and the conversation id, to form one
   * conversation's external web URL.
   */
  private static final String CONVERSATION_ID = "#conversation:id";

  public OSNConversationDataProvider() {
    super();
  }

  /**
   * The password is turned into a String and the config parameters are wrapped in an OSNContext;
   * on failure only the exception's status code is set and setSession is never called.
   */
  @Override
  public CollabSessionWrapper createSession(String username, char[] password, CollabSessionConfig config) {

    CollabSessionWrapper sessionWrapper = new CollabSessionWrapper();
    try {
  
      OSNSession session = OSNService.authenticate(username, String.valueOf(password), new OSNContext(config.getParameters()));
      sessionWrapper.setSession(session);
    } catch (RAFCollabException e) {
      LOGGER.severe(e);
      sessionWrapper.setStatusCode(e.getStatusCode());
    }
    return sessionWrapper;
  }

  /**
   * Each conversation is fetched by id and its mapped details are written back into the caller's
   * own mapping object. A failure is logged and recorded only on that mapping's wrapper, and the
   * loop carries on, so every input mapping gets exactly one wrapper, in input order.
   */
  @Override
  public List<ConversationMappingWrapper> getConversations(CollabSession session,
                                                           List<ConversationMapping> mappings) {
    List<ConversationMappingWrapper> mappingWrappersList = new ArrayList<ConversationMappingWrapper>();
    
    // One service instance serves every lookup in the loop.
    OSNConversationService service = getConversationService(session);
    
    for (ConversationMapping convMapping : mappings) {
      ConversationMappingWrapper wrapper = new ConversationMappingWrapper();
      wrapper.setMapping(convMapping);
      try {
        OSNConversation conv = service.getConversation(convMapping.getConversationId());
        // A null conversation from the service makes mapConversation return null, so the mapping's
        // details become null.
        convMapping.setConversationDetails(mapConversation(conv, session));
      } catch (RAFCollabException e) {
        LOGGER.severe(e);
        wrapper.setStatusCode(e.getStatusCode());
      }
      mappingWrappersList.add(wrapper);
    }
    return mappingWrappersList;
  }

  /**
   * Only the title from the config reaches the service; on failure the wrapper holds just the
   * status code.
   */
  @Override
  public ConversationDetailsWrapper createConversation(CollabSession session, CreateConvConfig config) {
    ConversationDetailsWrapper detailsWrapper = new ConversationDetailsWrapper();
    try {
      
      OSNConversationService service = getConversationService(session);
      OSNConversationCreateInfo createInfo = new OSNConversationCreateInfo(config.getTitle());
      OSNConversation conv = service.createConversation(createInfo);
      detailsWrapper.setDetails(mapConversation(conv, session));
    } catch (RAFCollabException e) {
      LOGGER.severe(e);
      detailsWrapper.setStatusCode(e.getStatusCode());
    }
    
    return detailsWrapper;
  
  }

  /**
   * Offset and range go to the service unchanged, and its has-more flag is copied so callers know
   * whether to request another page.
   */
  @Override
  public ConversationMessageListWrapper getMessages(CollabSession session, ConversationMapping conversation,
                                                    int offset, int range) {
    ConversationMessageListWrapper msgListWrapper = new ConversationMessageListWrapper();
    try {
      
      OSNConversationService service = getConversationService(session);
      OSNConversationMessageFilter filter = new OSNConversationMessageFilter();
      // Membership messages are left out of the page by the service.
      filter.setExcludeMembershipMessages(true);

      OSNConversationMessageList osnMsgList = service.getMessages(conversation.getConversationId(), filter, offset, range);
      msgListWrapper.setMoreMessages(osnMsgList.isHasMore());
      List<ConversationMessage> msgs = new ArrayList<ConversationMessage>();
      // Only top-level messages get the parent conversation here; their nested responses get a
      // parent message from mapConversationMessage but no parent conversation.
      for (OSNConversationMessage osnMsg: osnMsgList.getItems()) {
        ConversationMessage conMsg = mapConversationMessage(osnMsg);
        //add the parent conversation
        conMsg.setParentConversation(conversation);
        msgs.add(conMsg);
      }
      msgListWrapper.setMessages(msgs);
      
    } catch (RAFCollabException e) {
      LOGGER.severe(e);
      msgListWrapper.setStatusCode(e.getStatusCode());
    }
    return msgListWrapper;
  }

  @Override
  public void logout(CollabSession session) {
    OSNService.logout((OSNSession)session);
  }

  /**
   * Wraps the session in a new OSNServiceImpl on every call; nothing is cached between calls.
   */
  private OSNConversationService getConversationService(CollabSession session) {
    OSNService service = new OSNServiceImpl((OSNSession)session);
    return service.getConversationService();
  }

  
  
  /**
   * Returns null for a null conversation. When a session with a config is given, the URL is the
   * external URL plus the fragment, so base X and id 42 give X#conversation:id=42; otherwise it
   * stays unset.
   */
  private ConversationDetails mapConversation(OSNConversation conversation, CollabSession session) {
    ConversationDetails details = null;
    
    if (conversation != null) {
      details = new ConversationDetails();
      details.setConversationId(conversation.getId());
      details.setTitle(conversation.getName());
      
      if (session != null && session.getConfig() != null) {
        StringBuilder sb = new StringBuilder(((OSNSession)session).getConfig().getExternalURL());
        sb.append(CONVERSATION_ID);
        sb.append("=");
        sb.append(conversation.getId());
        details.setExternalWebUrl(sb.toString());
      }
    }
    return details;
  }
  
  /**
   * Maps a message and, recursively, its comments, each comment pointing back to its mapped
   * parent. A null message yields an empty ConversationMessage, not null, and responses are set
   * only when at least one comment exists.
   */
  private ConversationMessage mapConversationMessage(OSNConversationMessage message) {
    
    ConversationMessage convMessage = new ConversationMessage();
    if (message != null) {
      convMessage.setMessageId(message.getId());
      convMessage.setMessageContent(message.getRichText());
      convMessage.setPostedByDisplayName(message.getCreatedByUserDisplayName());
      convMessage.setPostedByUserId(message.getCreatedByUserName());
      //store the creation date as a timestamp
      convMessage.setPostedDate(new Timestamp(message.getCreatedDate().toInstant().toEpochMilli()));
    
      if (message.getComments() != null && message.getComments().size() > 0) {
        List<ConversationMessage> childMessages = new ArrayList<ConversationMessage>();
        for (OSNConversationMessage childMsg : message.getComments()) {
          ConversationMessage childConvMsg = mapConversationMessage(childMsg);
          //set the parent message for the comment
          childConvMsg.setParentMessage(convMessage);
          childMessages.add(childConvMsg);
        }
        convMessage.setResponses(childMessages);
      }
    }
    return convMessage;
  }

}
