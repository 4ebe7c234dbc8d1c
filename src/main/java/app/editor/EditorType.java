package app.editor;

/**
 * The three ways PhotoEditorActivity opens, passed as the extra BUNDLE_KEY_TYPE_PHOTO_EDITOR.
 */
public enum EditorType {
    PHOTO_EDITOR,
    PHOTO_COLLAGE,
    PHOTO_FRAME
}
