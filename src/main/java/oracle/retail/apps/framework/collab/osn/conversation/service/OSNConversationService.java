package oracle.retail.apps.framework.collab.osn.conversation.service;

import oracle.retail.apps.framework.collab.osn.conversation.model.OSNConversation;
import oracle.retail.apps.framework.collab.osn.conversation.model.OSNConversationCreateInfo;
import oracle.retail.apps.framework.collab.osn.conversation.model.OSNConversationMessageFilter;
import oracle.retail.apps.framework.collab.osn.conversation.model.OSNConversationMessageList;
import oracle.retail.apps.framework.collab.osn.core.OSNSession;

/**
 * OSN public definition for the conversation service.
 * 
 * 
 */
public interface OSNConversationService {

	/**
	 * Retrieves the OSNSession associated with the
	 * current connection.
	 * 
	 *
	 */
	public OSNSession getSessionInfo();
	
	/**
	 * Create a new conversation based on information specified in the
	 * {@code OSNConversationCreateInfo}
	 * 
	 * @param info
	 * @return the conversation
	 */
	public OSNConversation createConversation(OSNConversationCreateInfo info);
	
	/**
	 * Retrieve the information about the conversation {@code conversationID}
	 * 
	 * @param conversationID
	 * @return the conversation
	 */
	public OSNConversation getConversation(String conversationID);
	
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
	public OSNConversationMessageList getMessages(String conversationID, OSNConversationMessageFilter filter, Integer offset, Integer count);
	
}
