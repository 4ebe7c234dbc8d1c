package common;

/**
 * Receives the FilterController that helpers.TaskRunner has started, so that its owner can cancel it.
 */
public interface ControllerCallback {
    void onControllerReady(FilterController controller);
}
