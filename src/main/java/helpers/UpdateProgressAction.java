/*
 * Moves the download dialog's horizontal bar to the given value and turns off indeterminate mode.
 * It does nothing unless a dialog from ShowDownloadAction exists and is showing.
 */
package helpers;

import common.BitmapReadyCallback;

public final class UpdateProgressAction implements BitmapReadyCallback {
    public final UiHelper helper;
    public final int progress;

    public UpdateProgressAction(UiHelper helper, int progress) {
        this.helper = helper;
        this.progress = progress;
    }

    @Override
    public void execute() {
        if (helper.downloadDialog != null && helper.downloadDialog.isShowing()) {
            helper.downloadDialog.setIndeterminate(false);
            helper.downloadDialog.setProgress(this.progress);
        }
    }
}
