package base;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import download.DownloadRequest;
import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.DownloadFrameActivity;

/**
 * Ends a frame download: on success shows the Done button and tells the frame lists through the
 * DOWNLOAD_FRAME local broadcast; on failure says so.
 */
public final class DownloadCallback implements DownloadRequest.DownloadListener {
    public final DownloadFrameActivity activity;

    public DownloadCallback(DownloadFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.progressText.setText("100%");
        activity.downloadText.setText(R.string.frame_download_done);
        activity.doneImage.setVisibility(View.VISIBLE);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("DOWNLOAD_FRAME"));
    }

    @Override
    public void onError() {
        activity.downloadText.setText(R.string.frame_download_failed);
    }
}
