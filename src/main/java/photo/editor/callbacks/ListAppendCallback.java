package photo.editor.callbacks;

import love.photo.frame.editor.activities.PhotoEditorActivity;

/**
 * Appends each added controller to the activity's list.
 */
public final class ListAppendCallback implements core.ControllerCallback {
    public final int kind;
    public final PhotoEditorActivity activity;

    public ListAppendCallback(PhotoEditorActivity photoEditorActivity, int i) {
        this.kind = i;
        this.activity = photoEditorActivity;
    }

    @Override
    public final void onItemAdded(core.FilterController filterController) {
        // Both kinds append to the same list, in callback arrival order.
        switch (this.kind) {
            case 0:
                this.activity.controllers.add(filterController);
                return;
            default:
                this.activity.controllers.add(filterController);
                return;
        }
    }
}
