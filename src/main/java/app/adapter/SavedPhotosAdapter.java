/*
 * Lists saved photo and video files and marks entries whose path contains ".mp4" with the video
 * and transition badges. Each bind attaches a SavedPhotoClickListener for the row's position. It
 * then loads the file as a bitmap into a SizedBitmapTarget, which sets the image and resizes the
 * card from the bitmap's aspect ratio. PhotoDetailLauncher is the AdManager host that
 * SavedPhotoClickListener installs; its proceed opens PhotoDetailActivity for the index it is
 * given.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import ads.AdManager;
import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoDetailActivity;

public final class SavedPhotosAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * The list must be a Serializable List such as ArrayList, because both click paths cast it for
     * the LIST_PHOTO extra.
     */
    public List<File> photos;

    public SavedPhotosAdapter(Activity _activity, List<File> _photos) {
        this.activity = _activity;
        this.photos = _photos;
        int count = this.photos.size();
        LayoutInflater layoutInflater = LayoutInflater.from(this.activity);
    }


    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) (new SavedPhotosAdapter.PhotoViewHolder((LayoutInflater.from(parent.getContext())).inflate(R.layout.pf_item_sticker_photo_my_creation, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String strPath = "";

        strPath = this.photos.get(position).getAbsolutePath();

        // Both branches set the badges because holders are recycled; without the else, a video
        // row's badges would show on a later photo row.
        if (this.photos.get(position).getAbsolutePath().contains(".mp4")) {
            ((SavedPhotosAdapter.PhotoViewHolder) holder).video.setVisibility(View.VISIBLE);
            ((SavedPhotosAdapter.PhotoViewHolder) holder).transition.setVisibility(View.VISIBLE);
        } else {
            ((SavedPhotosAdapter.PhotoViewHolder) holder).video.setVisibility(View.GONE);
            ((SavedPhotosAdapter.PhotoViewHolder) holder).transition.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener((View.OnClickListener) (new SavedPhotoClickListener(this, position)));
        // asBitmap makes the resource a Bitmap, which SizedBitmapTarget casts to before it sizes
        // the card.
        Glide.with(this.activity).asBitmap().load(strPath).into((Target) (new SizedBitmapTarget(this, (SavedPhotosAdapter.PhotoViewHolder) holder)));
    }

    public final class PhotoDetailLauncher implements AdManager.InterstitialHost {
        public final SavedPhotosAdapter adapter = SavedPhotosAdapter.this;

        @Override
        public void proceed(int time) {
            Bundle oBundle = new Bundle();
            // IMAGE_SELECTED holds File.toString(), which is the path the File was built with.
            oBundle.putString("IMAGE_SELECTED", SavedPhotosAdapter.this.photos.get(time).toString());
            oBundle.putSerializable("LIST_PHOTO", (Serializable) SavedPhotosAdapter.this.photos);
            Intent intent = new Intent(SavedPhotosAdapter.this.activity, PhotoDetailActivity.class);
            intent.putExtras(oBundle);
            SavedPhotosAdapter.this.activity.startActivity(intent);

        }
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {


        public ImageView sticker;
        public ImageView video;
        public ImageView transition;
        public CardView card;

        public PhotoViewHolder(View view) {
            super(view);

            this.sticker = view.findViewById(R.id.image_sticker);
            ProgressBar pbLoading = view.findViewById(R.id.pbLoading);
            this.video = view.findViewById(R.id.imgVideo);

            this.transition = view.findViewById(R.id.imgtrans);
            this.card = view.findViewById(R.id.card_view);
        }
    }
}
