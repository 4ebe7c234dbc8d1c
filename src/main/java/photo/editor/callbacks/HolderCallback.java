/*
 * Progress listener for image loads that keeps a filter callback holder and ignores every progress
 * update.
 */
package photo.editor.callbacks;

public final class HolderCallback implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    public final core.FilterCallback holder;

    public HolderCallback(core.FilterCallback filterCallback) {
        this.holder = filterCallback;
    }

    @Override
    public void onProgressUpdate(String imageUri, android.view.View view, int current, int total) {
    }
}
