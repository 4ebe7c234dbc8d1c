package rd;

import java.io.Serializable;

/**
 * The frame chosen for the editor, handed on under "BUNDLE_KEY_FRAME_SELECTED".
 */
public class SelectedFrame implements Serializable {
}
