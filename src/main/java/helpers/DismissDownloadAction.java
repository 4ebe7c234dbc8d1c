/*
 * Closes the UiHelper's download dialog if it is showing and clears the field, so the next
 * ShowDownloadAction builds a new dialog instead of reusing this one.
 */
package helpers;

import common.BitmapReadyCallback;

public final class DismissDownloadAction implements BitmapReadyCallback {
    public final UiHelper helper;

    public DismissDownloadAction(UiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void execute() {
        if (this.helper.downloadDialog != null && this.helper.downloadDialog.isShowing()) {
            this.helper.downloadDialog.dismiss();
            this.helper.downloadDialog = null;
        }
    }
}
