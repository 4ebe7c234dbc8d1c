/*
 * Records each ready filter controller in the photo editor's running task list.
 */
package photo.editor.callbacks;

import love.photo.frame.editor.activities.PhotoEditorActivity;

public final class ListAppendCallback implements common.ControllerCallback {
    public final int kind;
    public final PhotoEditorActivity activity;

    public ListAppendCallback(PhotoEditorActivity photoEditorActivity, int i) {
        this.kind = i;
        this.activity = photoEditorActivity;
    }

    @Override
    public final void onControllerReady(common.FilterController filterController) {
        // Both branches append the controller, so any kind value behaves the same.
        switch (this.kind) {
            case 0:
                this.activity.runningTasks.add(filterController);
                return;
            default:
                this.activity.runningTasks.add(filterController);
                return;
        }
    }
}
