package app.core;

import java.io.Serializable;

/**
 * A frame chosen for the editor; a list of them travels as the Serializable extra
 * BUNDLE_KEY_FRAME_SELECTED.
 */
public class FrameItem implements Serializable {
}
