/*
 * Pairs a photo editor activity with an index. Image load callbacks cast their holder to this type
 * and read the index to pick which layer receives a loaded bitmap.
 */
package photo.editor.callbacks;

import love.photo.frame.editor.activities.PhotoEditorActivity;

public final class FilterCallbackHolder implements core.FilterCallback {
    public final PhotoEditorActivity activity;
    public final int index;

    public FilterCallbackHolder(PhotoEditorActivity photoEditorActivity, int i) {
        this.activity = photoEditorActivity;
        this.index = i;
    }
}
