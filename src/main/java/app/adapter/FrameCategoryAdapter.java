/*
 * Feeds a card slider with a mixed list: FrameCategory items become banner cards and every other
 * object becomes an ad container card. bindVH paints a random colour behind each banner, loads the
 * category image from the "domain_url" preference and attaches FrameClickListener with kind 0.
 * That listener calls openFrame either directly or after an interstitial. openFrame stores the
 * category's ratio and masking flag in Prefs, fills static collage fields and starts
 * PhotoFrameActivity for a result.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.islamkhsh.CardSliderAdapter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Random;

import app.util.AssetPaths;
import app.util.Prefs;
import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoFrameActivity;
import love.photo.frame.editor.frame.FrameCategory;

public final class FrameCategoryAdapter extends CardSliderAdapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * A mixed list of FrameCategory entries and other objects used as ad slots; the element's
     * class alone decides the view type.
     */
    public ArrayList<Object> items;

    public FrameCategoryAdapter(Activity _activity, ArrayList<Object> _items) {
        this.activity = _activity;
        this.items = _items;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is a category and 1 is anything else. onCreateViewHolder and bindVH both
        // rely on this split.
        return this.items.get(position) instanceof FrameCategory ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            holder = new CategoryViewHolder((LayoutInflater.from(parent.getContext())).inflate(R.layout.banner_list_item, parent, false));
        } else {
            holder = new AdViewHolder((LayoutInflater.from(parent.getContext())).inflate(R.layout.item_ad_container_220, parent, false));
        }

        return holder;
    }

    // Only category rows are bound; ad rows keep their inflated layout
    @Override
    public void bindVH(RecyclerView.ViewHolder holder, int position) {
        // Only type-0 rows hold a FrameCategory and a CategoryViewHolder, so the casts below are
        // reached only for them.
        if (this.getItemViewType(position) == 0) {
            String finalFile = "";

            String folder = AssetPaths.appFolder;
            // The domain and the image path are joined with "/", so a prefix "D" and an image
            // "c/1.png" give "D/c/1.png".
            finalFile = Prefs.getString("domain_url", "") + "/" + ((FrameCategory) this.items.get(position)).getImage();

            // The load is skipped while the activity is finishing, because Glide ties the request
            // to that activity; the click listener below is still attached.
            if (!this.activity.isFinishing()) {

                String tempFile = finalFile;
                int[] colore2 = this.activity.getResources().getIntArray(R.array.randomColors);
                // nextInt returns 0 to length-1, so the colour array must hold at least one entry
                // or nextInt throws.
                int randomIndex = (new Random()).nextInt(colore2.length);
                int colors = colore2[randomIndex];
                ((CategoryViewHolder) holder).image.setBackgroundColor(colors);
                Glide.with(this.activity).load(tempFile).thumbnail(0.05F).transition(DrawableTransitionOptions.withCrossFade()).listener((RequestListener) (new QuietImageListener())).into(((CategoryViewHolder) holder).image);
            }
            holder.itemView.setOnClickListener((View.OnClickListener) (new FrameClickListener(this, position,0)));
        }

    }

    /**
     * positon must index a FrameCategory, because every value is read from that item;
     * FrameClickListener calls this only for type-0 rows.
     */
    public final void openFrame(int positon) {
        Bundle bundle = new Bundle();
        bundle.putString("Frame", ((FrameCategory) this.items.get(positon)).getTitle());

        FirebaseAnalytics.getInstance(this.activity).logEvent("Frame_Category", bundle);
        // The ratio and the masking flag are written to Prefs before the activity is started. A
        // null masking value is stored as "False", so the key holds a string after any frame is
        // opened.
        Prefs.saveString(AssetPaths.ratioKey, ((FrameCategory) this.items.get(positon)).getRatio());
        if (((FrameCategory) this.items.get(positon)).getIs_masking() != null) {
            Prefs.saveString("is_masking", ((FrameCategory) this.items.get(positon)).getIs_masking());
        } else {
            Prefs.saveString("is_masking", "False");
        }

        Intent intent = new Intent(this.activity, PhotoFrameActivity.class);
        intent.putExtra("frame", (FrameCategory) this.items.get(positon));
        intent.putExtra("folder", ((FrameCategory) this.items.get(positon)).getFolder());
        intent.putExtra("framenumber", ((FrameCategory) this.items.get(positon)).getFrame_number());
        // Collage number and type are passed through static fields of the category list adapter and are set
        // before the activity starts.
        love.photo.frame.editor.adapter.FrameCategoryAdapter.collageNum = ((FrameCategory) this.items.get(positon)).getCollage_num();
        love.photo.frame.editor.adapter.FrameCategoryAdapter.collageType = ((FrameCategory) this.items.get(positon)).getCollage_type();
        // The result comes back to this activity's onActivityResult with request code 106.
        this.activity.startActivityForResult(intent, 106);
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {

        public AdViewHolder(View view) {
            super(view);
            LinearLayout linear_ad = view.findViewById(R.id.linear_ad);
            ShimmerFrameLayout shimmer = view.findViewById(R.id.shimmer_native_220);
        }
    }

    /**
     * Holds the thumbnail image that bindVH loads into and colours.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public CategoryViewHolder(View view) {
            super(view);

            this.image = view.findViewById(R.id.imgThumb);
            TextView title = view.findViewById(R.id.txtTitle);
            TextView description = view.findViewById(R.id.txtDescription);
        }
    }
}
