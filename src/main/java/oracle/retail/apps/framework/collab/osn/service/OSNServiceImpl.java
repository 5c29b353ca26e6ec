/*
 * Ties one OSNSession to a conversation service that is built from it once, at construction.
 */
package oracle.retail.apps.framework.collab.osn.service;

import oracle.retail.apps.framework.collab.osn.conversation.service.OSNConversationService;
import oracle.retail.apps.framework.collab.osn.conversation.service.OSNConversationServiceImpl;
import oracle.retail.apps.framework.collab.osn.core.OSNSession;

public class OSNServiceImpl implements OSNService {
  
  private OSNConversationService mConversationService;
  private OSNSession mSession;
  
  /**
   * The session must be stored before initializeServices runs, because the conversation service is
   * built from getSession(); in the other order it would get a null session.
   */
  public OSNServiceImpl(OSNSession session) {
    
    mSession = session;
    initializeServices();
  }
  
  public OSNConversationService getConversationService() {
    return mConversationService;
  }
  
  private void initializeServices() {
    mConversationService = new OSNConversationServiceImpl(getSession());
  }
  
  /**
   * Setting a new session does not rebuild the conversation service, so that service gets nothing
   * new from this call.
   */
  public void setSession(OSNSession session) {
    this.mSession = session;
  }

  public OSNSession getSession() {
    return mSession;
  }
}
