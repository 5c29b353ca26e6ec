/*
 * Entry point to the OSN layer: static calls sign a user in and out through OSNAuthenticator, and
 * each implementation hands out a conversation service bound to its session.
 */
package oracle.retail.apps.framework.collab.osn.service;

import oracle.retail.apps.framework.collab.osn.conversation.service.OSNConversationService;
import oracle.retail.apps.framework.collab.osn.core.OSNAuthenticator;
import oracle.retail.apps.framework.collab.osn.core.OSNContext;
import oracle.retail.apps.framework.collab.osn.core.OSNSession;

public interface OSNService {
  
  public static OSNSession authenticate(String username, String password, OSNContext context) {
    return OSNAuthenticator.authenticate(username, password, context);
  }
  
  public static void logout(OSNSession session) {
    OSNAuthenticator.logout(session);
  }
  
  public OSNConversationService getConversationService();
}
