/*
 * Binds the four view fields of ListPhotoFramesAdapter.ViewHolder by resource id; ButterKnife.bind
 * in that holder finds this class by the holder's class name plus "_ViewBinding".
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

public class ListPhotoFramesAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ListPhotoFramesAdapter$ViewHolder_ViewBinding(ListPhotoFramesAdapter.ViewHolder holder, View view) {
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        holder.imgPhotoFrame = (ImageView)Utils.findRequiredViewAsType(view, R.id.image_sticker, "field 'imgPhotoFrame'", ImageView.class);
        holder.img_download_frame = (RelativeLayout)Utils.findRequiredViewAsType(view, R.id.img_download_frame, "field 'img_download_frame'", RelativeLayout.class);
        holder.header = (CardView)Utils.findRequiredViewAsType(view, R.id.header, "field 'header'", CardView.class);
        holder.progressbar = (ProgressBar)Utils.findRequiredViewAsType(view, R.id.progress, "field 'progressbar'", ProgressBar.class);
    }

    /**
     * Left empty, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
