package oracle.retail.apps.framework.collab.wrapper;

/**
 * Wrapper to hold an int value with its status code
 *
 */
public class CollabIntWrapper extends CollabObjectWrapper {

    private static final long serialVersionUID = 1L;
    private int value;

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
