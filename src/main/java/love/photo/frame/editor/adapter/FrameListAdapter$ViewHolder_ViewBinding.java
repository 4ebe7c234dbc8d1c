/*
 * Finds the four views of a frame list item by id and assigns them to the holder's fields.
 * findRequiredViewAsType throws if an id is missing or the view has another type.
 */
package love.photo.frame.editor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import love.photo.frame.editor.R;

public class FrameListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FrameListAdapter$ViewHolder_ViewBinding(FrameListAdapter.ViewHolder target, View source) {
        target.imgPhotoFrame = Utils.findRequiredViewAsType(source, R.id.image_sticker, "field 'imgPhotoFrame'", ImageView.class);
        target.img_download_frame = Utils.findRequiredViewAsType(source, R.id.img_download_frame, "field 'img_download_frame'", RelativeLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CardView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressbar'", ProgressBar.class);
    }

    /**
     * Clears nothing, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
