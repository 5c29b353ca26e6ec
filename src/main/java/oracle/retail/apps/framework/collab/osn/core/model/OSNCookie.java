package oracle.retail.apps.framework.collab.osn.core.model;

import org.apache.http.cookie.Cookie;

/**
 * One cookie set by the OSN service at login, replayed on each later request of the session.
 */
public class OSNCookie extends OSNDomainObj {
  private static final long serialVersionUID = 1L;

  private Cookie cookie;

  public OSNCookie(Cookie cookie) {
    this.cookie = cookie;
  }

  public Cookie getCookie() {
    return cookie;
  }
}
