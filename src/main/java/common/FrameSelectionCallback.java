package common;

/**
 * Receives the frame picked in a frame grid: the frame, its 1-based number and its folder.
 */
public interface FrameSelectionCallback {
    void onFrameSelect(Object frame, int position, String folder);
}
