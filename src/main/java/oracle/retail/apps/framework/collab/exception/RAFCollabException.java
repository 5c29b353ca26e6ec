package oracle.retail.apps.framework.collab.exception;

import oracle.retail.apps.framework.collab.common.CollabStatusCode;

/**
 * Unchecked failure of a collaboration call. It carries the status code that the providers put on
 * their wrappers; one built without a code carries UNKNOWN_ERROR.
 */
public class RAFCollabException extends RuntimeException
{

  private static final long serialVersionUID = 1L;

  private final CollabStatusCode statusCode;

  public RAFCollabException(Throwable cause)
  {
    this(CollabStatusCode.UNKNOWN_ERROR, cause);
  }

  public RAFCollabException(String message)
  {
    this(CollabStatusCode.UNKNOWN_ERROR, message);
  }

  public RAFCollabException(CollabStatusCode statusCode, Throwable cause)
  {
    super(cause);
    this.statusCode = statusCode;
  }

  public RAFCollabException(CollabStatusCode statusCode, String message)
  {
    super(message);
    this.statusCode = statusCode;
  }

  /**
   * Returns the status code of this failure.
   *
   * @return statusCode
   */
  public CollabStatusCode getStatusCode()
  {
    return statusCode;
  }
}
