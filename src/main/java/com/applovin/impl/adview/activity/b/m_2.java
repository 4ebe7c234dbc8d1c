/*
 * Click handler that keeps an activity, a file and a dialog in untyped fields, which must be a
 * PhotoDetailActivity, a File and a Dialog in that order.
 */
package com.applovin.impl.adview.activity.b;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.view.View;

import java.io.File;
import java.util.Objects;

import helpers.ViewCleaner;
import love.photo.frame.editor.activities.PhotoDetailActivity;

/**
 * Deletes the file shown in PhotoDetailActivity and then dismisses the dialog.
 */
public final class m_2 implements View.OnClickListener {

    public final int n;

    public final Object t;
    public final Object u;
    public final Object v;

    public m_2(Object target, Object secondary, Object tertiary, int kind) {
        this.n = kind;
        this.t = target;
        this.u = secondary;
        this.v = tertiary;
    }

    @Override
    public final void onClick(View view) {
        // The switch has only a default branch, so the kind value never changes what happens.
        switch (n) {
            default:
                PhotoDetailActivity photoDetailActivity = (PhotoDetailActivity) this.t;
                File file = (File) this.u;
                Dialog dialog = (Dialog) this.v;
                int i10 = PhotoDetailActivity.DEFAULT_FLAG;
                Objects.requireNonNull(photoDetailActivity);
                // The pager is updated only after a successful delete: the scan updates the media
                // index for the path, the current page's item is removed, and the position goes
                // back to 0.
                if (file.delete()) {
                    MediaScannerConnection.scanFile(photoDetailActivity, new String[] {file.getAbsolutePath()}, null, new ViewCleaner.ScanListener());
                    photoDetailActivity.photoAdapter.removeItem(photoDetailActivity.photoPager.getCurrentItem());
                    photoDetailActivity.currentPosition = 0;
                    // If the last photo was removed there is nothing left to show, so the activity
                    // finishes.
                    if (photoDetailActivity.photoList.size() == 0) {
                        photoDetailActivity.finish();
                    }
                } else {
                    // If File.delete returns false, the activity's media-store delete is tried
                    // instead and the pager is left unchanged.
                    photoDetailActivity.deleteFromMediaStore(file);
                }
                // This line runs after both branches.
                dialog.dismiss();
        }
    }
}
