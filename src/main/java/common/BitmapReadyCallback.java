package common;

/**
 * An action posted to helpers.UiHelper's handler; it runs on the handler's thread.
 */
public interface BitmapReadyCallback {
    void execute();
}
