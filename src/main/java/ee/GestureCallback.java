package ee;

/**
 * Start and end of a gesture on the editor canvas.
 */
public interface GestureCallback {
    void onActionStart();

    void onActionEnd();
}
