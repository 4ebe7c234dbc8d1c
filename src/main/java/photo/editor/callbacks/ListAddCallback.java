/*
 * Records each ready filter controller in the photo editor's running task list.
 */
package photo.editor.callbacks;

import love.photo.frame.editor.activities.PhotoEditorActivity;

public final class ListAddCallback implements common.ControllerCallback {
    public final int kind;
    public final PhotoEditorActivity activity;

    public ListAddCallback(PhotoEditorActivity photoEditorActivity, int i) {
        this.kind = i;
        this.activity = photoEditorActivity;
    }

    @Override
    public final void onControllerReady(common.FilterController filterController) {
        // All three kind branches append the controller, so the kind does not change the result.
        // Duplicates are appended again, since add is called without a check.
        switch (this.kind) {
            case 0:
                this.activity.runningTasks.add(filterController);
                return;
            case 1:
                this.activity.runningTasks.add(filterController);
                return;
            default:
                this.activity.runningTasks.add(filterController);
                return;
        }
    }
}
