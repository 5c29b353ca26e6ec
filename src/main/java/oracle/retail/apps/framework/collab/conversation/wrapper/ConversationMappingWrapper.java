/*
 * Carries one conversation mapping inside the common collaboration wrapper type; the data
 * provider's getConversations returns a list of these.
 */
package oracle.retail.apps.framework.collab.conversation.wrapper;

import oracle.retail.apps.framework.collab.conversation.common.ConversationMapping;
import oracle.retail.apps.framework.collab.wrapper.CollabObjectWrapper;

public class ConversationMappingWrapper extends CollabObjectWrapper
{

  private static final long serialVersionUID = 2617935626169900528L;

  private ConversationMapping mapping;

  public void setMapping(ConversationMapping mapping)
  {
    this.mapping = mapping;
  }

  public ConversationMapping getMapping()
  {
    return mapping;
  }
}
