package ee;

/**
 * A role that PhotoEditorActivity plays for its panels and lists; they keep the activity under this
 * type and cast it back to PhotoEditorActivity when they call it.
 */
public interface FrameSelectListener {
}
