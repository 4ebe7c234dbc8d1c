package core;

/**
 * Marks the holder (photo.editor.callbacks.FilterCallbackHolder) that an effect-image download
 * reports to: which layer index it fills in which editor.
 */
public interface FilterCallback {
}
