/*
 * Serializable base for wrapper objects that carry a status code next to their payload; subclasses
 * add the payload fields and inherit the code.
 */
package oracle.retail.apps.framework.collab.wrapper;

import java.io.Serializable;

import oracle.retail.apps.framework.collab.common.CollabStatusCode;

/**
 * Base object for Collaboration related wrappers.
 * Contains a status code
 *
 */
public abstract class CollabObjectWrapper implements Serializable {
    /**
     * Starts as OK, so a wrapper reports success unless a caller sets another code.
     */
    private CollabStatusCode statusCode = CollabStatusCode.OK;

    public CollabObjectWrapper() {
        super();
    }

    public void setStatusCode(CollabStatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public CollabStatusCode getStatusCode() {
        return statusCode;
    }
}
