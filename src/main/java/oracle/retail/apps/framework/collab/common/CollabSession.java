package oracle.retail.apps.framework.collab.common;

import java.io.Serializable;

/**
 * A session opened with a collaboration provider. It is serializable, as CollabSessionWrapper
 * holds it.
 */
public interface CollabSession extends Serializable
{

  /**
   * Returns the name of the provider that opened this session.
   *
   * @return provider
   */
  public String getProvider();

  /**
   * Returns the settings this session was opened with.
   *
   * @return config
   */
  public CollabSessionConfig getConfig();

  /**
   * Returns the id of the user this session belongs to.
   *
   * @return userId
   */
  public String getUserId();
}
