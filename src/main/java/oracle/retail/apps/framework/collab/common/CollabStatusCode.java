package oracle.retail.apps.framework.collab.common;

/**
 * Outcome of a call to a collaboration provider, carried by every CollabObjectWrapper.
 */
public enum CollabStatusCode
{
  OK,
  /**
   * The provider refused the credentials or the session (HTTP 401).
   */
  INVALID_LOGIN,
  /**
   * The user may not see the object asked for (HTTP 403).
   */
  ACCESS_DENIED,
  /**
   * The provider could not be reached in time.
   */
  SERVICE_UNAVAILABLE,
  /**
   * The provider did not answer in time.
   */
  REQUEST_TIMEOUT,
  /**
   * Any other failure.
   */
  UNKNOWN_ERROR
}
