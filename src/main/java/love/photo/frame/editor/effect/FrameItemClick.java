/*
 * Handles a tap on a frame thumbnail. If the frame file is already on disk, its path goes straight
 * to the editor activity. Otherwise, when online, the frame is downloaded into a folder under the
 * app's files directory and loaded once the download completes. The adapter's downloading flag is
 * shared by every click handler of that adapter and allows one download at a time. It is cleared
 * by both the completion and the error callback. The adapter's listener must be a
 * PhotoEditorActivity.
 */
package love.photo.frame.editor.effect;

import android.content.Context;
import android.view.View;
import android.widget.Toast;


import com.applovin.exoplayer2.a.w_2;

import download.DownloadRequest;

import java.io.File;
import java.util.Locale;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;

import app.collage.shape.ShapeHelper;
import app.collage.shape.TextBuilder;

import network.AdUtils;

public final class FrameItemClick implements View.OnClickListener {
    public final ListFrame.FrameAdapter adapter;
    public final File file;
    public final String fileName;
    public final int index;
    public final ListFrame.FrameAdapter.FrameViewHolder viewHolder;
    public final String url;

    public FrameItemClick(ListFrame.FrameAdapter frameAdapter, File file, String str, int i, ListFrame.FrameAdapter.FrameViewHolder frameViewHolder, String str2) {
        this.adapter = frameAdapter;
        this.file = file;
        this.fileName = str;
        this.index = i;
        this.viewHolder = frameViewHolder;
        this.url = str2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String joinPath;
        // A frame already on disk loads at once through fileName. When it is missing and there is
        // no connection, the tap does nothing.
        if (this.file.exists()) {
            ((PhotoEditorActivity) this.adapter.listener).loadPhotoFromPath(this.fileName);
        } else if (AdUtils.isOnline()) {
            ListFrame.FrameAdapter frameAdapter = this.adapter;
            // Only one frame download at a time.
            if (frameAdapter.downloading) {
                Context context = frameAdapter.activity;
                Toast.makeText(context, context.getResources().getString(R.string.doanload_frame), Toast.LENGTH_SHORT).show();
                return;
            }
            frameAdapter.downloading = true;
            this.viewHolder.downloadLayout.setVisibility(View.VISIBLE);
            // The number in the saved file name is index + 1, so the cell at index 0 uses 1.
            int i = this.index + 1;
            // The folder string is built from the files directory, "/", filePrefix and "/". Its
            // trailing slash matters because onComplete appends the file name straight onto this
            // string.
            final String format = String.format(Locale.getDefault(), ShapeHelper.joinPath(new StringBuilder().append(frameAdapter.activity.getFilesDir().getAbsolutePath()).append("/"), frameAdapter.filePrefix, "/"));
            final File file = new File(format);
            // mkdir creates only the last folder level, which is enough here because it sits
            // directly under the files directory.
            if (!file.exists()) {
                file.mkdir();
            }
            joinPath = TextBuilder.build(".image_", i, ".png");
            this.viewHolder.frameProgress.setVisibility(View.VISIBLE);
            DownloadRequest downloadTask = new DownloadRequest(new DownloadRequest.Builder(this.url, file.getPath(), joinPath));
            downloadTask.progressListener = w_2.V;
            downloadTask.start(new DownloadRequest.DownloadListener() {
                @Override // DownloadRequest.DownloadListener
                public final void onComplete() {
                    // On completion the flag is cleared first, then both overlays are hidden and
                    // the saved file at folder plus file name is loaded.
                    FrameItemClick.this.adapter.downloading = false;
                    FrameItemClick.this.viewHolder.frameProgress.setVisibility(View.GONE);
                    FrameItemClick.this.viewHolder.downloadLayout.setVisibility(View.GONE);
                    ((PhotoEditorActivity) FrameItemClick.this.adapter.listener).loadPhotoFromPath(format + joinPath);
                }

                @Override // DownloadRequest.DownloadListener
                public final void onError() {
                    // A failed download frees the strip for another tap.
                    FrameItemClick.this.adapter.downloading = false;
                    // Only the progress bar is hidden on error; downloadLayout stays visible.
                    FrameItemClick.this.viewHolder.frameProgress.setVisibility(View.GONE);
                }
            });
        }
    }
}
