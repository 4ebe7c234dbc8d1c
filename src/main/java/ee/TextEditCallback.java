package ee;

/**
 * The text dialog's link back to the screen that opened it (PhotoEditorActivity.TextEditCallbackImpl).
 */
public interface TextEditCallback {
}
