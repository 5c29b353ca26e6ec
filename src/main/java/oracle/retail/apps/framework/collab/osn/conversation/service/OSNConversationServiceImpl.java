package oracle.retail.apps.framework.collab.osn.conversation.service;

import oracle.retail.apps.framework.collab.osn.conversation.model.OSNConversation;
import oracle.retail.apps.framework.collab.osn.conversation.model.OSNConversationCreateInfo;
import oracle.retail.apps.framework.collab.osn.conversation.model.OSNConversationMessageFilter;
import oracle.retail.apps.framework.collab.osn.conversation.model.OSNConversationMessageList;
import oracle.retail.apps.framework.collab.osn.core.OSNConstants;
import oracle.retail.apps.framework.collab.osn.core.OSNInvocationHandler;
import oracle.retail.apps.framework.collab.osn.core.OSNRequest;
import oracle.retail.apps.framework.collab.osn.core.OSNSession;
import oracle.retail.apps.framework.collab.osn.core.model.OSNDomainObj;

/**
 * OSN conversation service implementation used to create and retrieve
 * conversations. It also retrieves OSN conversation messages.
 * 
 *
 */
public class OSNConversationServiceImpl implements OSNConversationService
{
  
  /**
   * OSN current session used by this service instance.
   */
  private OSNSession mSession;
  
  /**
   * Constructor that allows the initialization of the
   * OSN Conversation Service using a OSN session context.
   * 
   * @param session
   */
  public OSNConversationServiceImpl(OSNSession session)
  {
    super();
    // Stored as given. Every request this service makes is sent with this session through
    // getSessionInfo.
    mSession = session;
  }
  
  /**
   * Create a new conversation based on information specified in the
   * {@code OSNConversationCreateInfo}
   * 
   * @param info
   * @return the conversation
   */
  @Override
  public OSNConversation createConversation(OSNConversationCreateInfo info)
  {
    OSNConversation respConversation = null;
    
    // A null info sends nothing and returns null, so a null result can mean either no input or no
    // response.
    if (info != null)
    {
      OSNRequest<OSNConversationCreateInfo, OSNConversation> request = new OSNRequest<OSNConversationCreateInfo, OSNConversation>(
          info, OSNConversation.class, OSNInvocationHandler.RequestMethod.POST);
      
      // With no parts, the path is "conversations/" with nothing after the slash.
      request.setPath(constructPath());
      
      respConversation = OSNInvocationHandler.getInstance().
            handleOSNRequest(request,getSessionInfo());
    }
    
    return respConversation;
  }
  
  /**
   * Retrieve the information about the conversation {@code conversationID}
   * 
   * @param conversationID
   * @return the conversation
   */
  @Override
  public OSNConversation getConversation(String conversationID)
  {
    OSNConversation respConversation = null;
    
    // A null id skips the call and returns null.
    if (conversationID != null)
    {
      // The GET carries no body, hence the null payload.
      OSNRequest<OSNDomainObj, OSNConversation> request = new OSNRequest<OSNDomainObj, OSNConversation>(
          null, OSNConversation.class, OSNInvocationHandler.RequestMethod.GET);
      
      // For example, id "123" gives "conversations/123".
      request.setPath(constructPath(conversationID));
      
      respConversation = OSNInvocationHandler.getInstance().
            handleOSNRequest(request,getSessionInfo());
    }
    
    return respConversation;
  }
  
  
  /**
   * Retrieves the messages that were posted to a conversation.
   * 
   * @param conversationID
   * @param filter
   * @param offset - [null] uses the default offset
   * @param count - [null] uses the default count
   * 
   * @return {@code OSNConversationMessageList} messages
   */
  @Override
  public OSNConversationMessageList getMessages(String conversationID, OSNConversationMessageFilter filter, Integer offset, Integer count)
  {
    OSNConversationMessageList msgList = null;
    
    if (conversationID != null)
    {
      // The filter is the request object even though the method is GET, and it may be null.
      OSNRequest<OSNConversationMessageFilter, OSNConversationMessageList> request = 
      new OSNRequest<OSNConversationMessageFilter, OSNConversationMessageList>(
          filter, OSNConversationMessageList.class, OSNInvocationHandler.RequestMethod.GET);
      
      // Parts are joined with no separator, so the "/" must be passed explicitly. For example, id
      // "123" gives "conversations/123/messages".
      request.setPath(constructPath(conversationID, OSNConstants.PATH_SEPARATOR, OSNConstants.CONVERSATION_MESSAGES_PATH));
      
      // A null offset or count falls back to the OSNConstants defaults, so both query parameters
      // are always sent.
      request.addQueryParameter(OSNConstants.LIST_OBJ_OFFSET, (offset != null ? offset.toString(): String.valueOf(OSNConstants.LIST_OBJ_DEFAULT_OFFSET)));
      request.addQueryParameter(OSNConstants.LIST_OBJ_COUNT, (count != null ? count.toString(): String.valueOf(OSNConstants.LIST_OBJ_DEFAULT_COUNT)));
      
      msgList = OSNInvocationHandler.getInstance().
            handleOSNRequest(request,getSessionInfo());
    }
    
    return msgList;
  }
  
  
  
  /**
   * Retrieve the OSN session information
   * 
   * @return the osn session
   */
  @Override
  public OSNSession getSessionInfo()
  {
    return mSession;
  }
  
  /**
   * Protected, so a subclass can send the same requests under a different base path.
   */
  protected String getServicePath()
  {
    return OSNConstants.CONVERSATIONS_PATH;
  }
  
  /**
   * Starts with the service path and a slash, then appends each part as is, with no separators and
   * no encoding. With no parts, the result ends in "/".
   */
  private String constructPath(String... params)
  {
    StringBuilder builder = new StringBuilder(getServicePath()).append(OSNConstants.PATH_SEPARATOR);
    for (String param: params)
    {
      builder.append(param);
    }
    
    return builder.toString();
  }

}
