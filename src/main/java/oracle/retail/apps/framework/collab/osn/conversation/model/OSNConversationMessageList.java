/*
 * Typed list of OSN conversation messages; getMessages returns it.
 */
package oracle.retail.apps.framework.collab.osn.conversation.model;

import oracle.retail.apps.framework.collab.osn.core.model.OSNDomainObjList;

public class OSNConversationMessageList extends OSNDomainObjList<OSNConversationMessage>
{
}
