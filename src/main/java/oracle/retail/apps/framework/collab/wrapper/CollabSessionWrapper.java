/*
 * Pairs one CollabSession with the inherited status code, so a receiver can read the status next
 * to the session it got.
 */
package oracle.retail.apps.framework.collab.wrapper;

import oracle.retail.apps.framework.collab.common.CollabSession;

/**
 * Wrapper to hold Session Object between classes
 *
 */
public class CollabSessionWrapper extends CollabObjectWrapper {

    private static final long serialVersionUID = -7329546766634201992L;
    /**
     * Stays null until setSession runs.
     */
    private CollabSession session;

    public void setSession(CollabSession session) {
        this.session = session;
    }

    public CollabSession getSession() {
        return session;
    }
}
