/*
 * For kind 9, shows download progress as a whole-number percentage on the download screen's text,
 * and then owner must be a DownloadFrameActivity; any other kind ignores progress.
 */
package listeners;

import download.DownloadRequest;
import love.photo.frame.editor.activities.DownloadFrameActivity;

/**
 * Download progress listener; kind 9 writes the percentage into the download screen's text.
 */
public final class ProgressCallback implements DownloadRequest.ProgressListener {
    public final Object owner;
    public final int kind;

    public ProgressCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onProgress(long downloadedBytes, long totalBytes) {
        // A total of zero or less skips the update, avoiding division by zero; 512 of 2048 bytes
        // shows "25%".
        if (kind == 9 && totalBytes > 0) {
            ((DownloadFrameActivity) owner).progressText.setText((int) (downloadedBytes * 100 / totalBytes) + "%");
        }
    }
}
