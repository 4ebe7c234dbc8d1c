/*
 * Fills a vertical list in which each FrameCategory item becomes a row with a title, a "more" link
 * and a nested horizontal list of its frames, and any other item becomes a native ad slot. Frame
 * taps in the nested FrameListAdapter come back through onFrameSelected and go on to the outer
 * listener. openFrameCategory logs the choice, stores the category's ratio and masking flag in
 * Prefs, and opens PhotoFrameActivity. The static collageNum and collageType and the "is_masking"
 * preference are shared state, holding the values of whichever category was bound or opened last.
 */
package love.photo.frame.editor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoFrameActivity;
import love.photo.frame.editor.adutils.SetAdData;
import love.photo.frame.editor.frame.FrameCategory;

import app.adapter.ItemClickListener;
import app.util.AssetPaths;
import app.util.Prefs;

import ads.AdManager;

import network.AdUtils;

public final class FrameCategoryAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements FrameListAdapter.FrameSelectListener {

    /**
     * Mixed list in which FrameCategory entries become category rows and any other object becomes
     * an ad slot; every FrameCategory cast here assumes the position holds one.
     */
    public List<Object> items;
    public FrameListAdapter.FrameSelectListener listener;
    public Activity activity;
    /**
     * Static, so it is shared by every instance and readable without one; it is overwritten on
     * each category bind and again in openFrameCategory.
     */
    public static int collageNum;
    public static int collageType;

    public FrameCategoryAdapter(Activity activity,
                                List<Object> items,
                                FrameListAdapter.FrameSelectListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Type 0 marks a category row and type 1 an ad slot; onCreateViewHolder and onBindViewHolder
     * branch on these same numbers, and ListPhotoFramesAdapter uses the reverse numbering.
     */
    @Override
    public int getItemViewType(int position) {
        return (items.get(position) instanceof love.photo.frame.editor.frame.FrameCategory) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_recy_item, parent, false);
            return new CategoryViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_container_180, parent, false);
            return new AdBannerViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if (itemType == 0) {
            CategoryViewHolder holder1 = (CategoryViewHolder) holder;
          holder1.contentLayout.setVisibility(View.VISIBLE);
            // A span count of 1 with horizontal orientation gives a single row that scrolls
            // sideways through the category's frames.
            GridLayoutManager rowLayoutManager = new GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false);
            holder1.framesRecycler.setLayoutManager(rowLayoutManager);
            // This is written on every bind, so the stored flag reflects the last bound row rather
            // than the one the user taps; openFrameCategory writes it again for the chosen
            // category, and a null flag is stored as "False".
            if (((FrameCategory) items.get(position)).getIs_masking() != null) {
                Prefs.saveString("is_masking", ((FrameCategory) items.get(position)).getIs_masking());
            } else {
                Prefs.saveString("is_masking", "False");
            }
            String folder = ((FrameCategory) items.get(position)).getFolder();
            String framenumber = ((FrameCategory) items.get(position)).getFrame_number();
            // These statics are overwritten for every bound row, so after scrolling they hold the
            // last bound category's values.
            collageNum = ((FrameCategory) items.get(position)).getCollage_num();
            collageType = ((FrameCategory) items.get(position)).getCollage_type();

            // The adapter passes itself as the selection listener, so frame taps reach
            // onFrameSelected below and then the outer listener.
            FrameListAdapter frameListAdapter = new FrameListAdapter(activity, folder, framenumber, this, ((FrameCategory) items.get(position)).getRatio());
            holder1.framesRecycler.setAdapter(frameListAdapter);
            holder1.title.setText(((FrameCategory) items.get(position)).getTitle());


            // The tap goes to ItemClickListener with this adapter and the position as bound now;
            // openFrameCategory expects that position to still hold a FrameCategory.
            holder1.moreText.setOnClickListener(new ItemClickListener(this, position, 1));
        } else {
            // A native ad is requested only when ads are allowed, the user is not premium and the
            // configured source is "Google"; in every other case the shimmer placeholder is
            // hidden, so the empty slot shows no loading effect.
            if (AdUtils.canShowAds()) {
                String folderPath = AssetPaths.appFolder;

                AdBannerViewHolder holder1 = (AdBannerViewHolder) holder;
                if (!Prefs.getBoolean("is_premium_user", false)) {
                    if (SetAdData.SHOW_NATIVE_FRAMES_ADAPTER.equals("Google")) {
                        AdManager.loadNativeInRecyclerView(activity, holder1.adContainer, holder1.shimmerView, SetAdData.NATIVE_ID_1, SetAdData.NATIVE_ID_2,
                                SetAdData.NATIVE_ID_3, SetAdData.SHOW_NATIVE_FRAMES_ADAPTER, R.layout.top_on_185dp, items, position, null);
                    } else {
                        holder1.shimmerView.setVisibility(View.GONE);
                    }
                } else {
                    holder1.shimmerView.setVisibility(View.GONE);
                }
            } else {
                AdBannerViewHolder holder1 = (AdBannerViewHolder) holder;
                holder1.shimmerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Forwards the nested list's selection unchanged to the listener given at construction.
     */
    @Override
    public void onFrameSelected(String folderName, String picName, String ratio) {
        listener.onFrameSelected(folderName, picName, ratio);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Views of a category row, found once per inflated row and reused on every rebind.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView framesRecycler;
        public TextView moreText;

        public  RelativeLayout contentLayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_recy);
            contentLayout = itemView.findViewById(R.id.relative_content);

            LinearLayout linear_ad = itemView.findViewById(R.id.linear_ad);
            SpinKitView spin_kit = itemView.findViewById(R.id.spin_kit);
            framesRecycler = itemView.findViewById(R.id.recyclerView_frame);
            moreText = itemView.findViewById(R.id.txt_more);
        }
    }

    /**
     * Views of an ad slot: the container the native ad is placed in, and the shimmer shown while
     * it loads or hidden when no ad is requested.
     */
    public static final class AdBannerViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;
        public ShimmerFrameLayout shimmerView;

        public AdBannerViewHolder(View view) {
            super(view);


                adContainer = view.findViewById(R.id.linear_ad);
            shimmerView = view.findViewById(R.id.shimmer_native_185);

        }
    }

    /**
     * Opens a category and is also called by InterstitialAdListener when an ad show is skipped;
     * the position must hold a FrameCategory. It logs a "Frame_Category" analytics event with the
     * title and stores the ratio under AssetPaths.ratioKey, which ListPhotoFramesAdapter reads to
     * size its cards. It then stores the masking flag and starts PhotoFrameActivity for a result
     * with request code 106.
     */
    public void openFrameCategory(int position) {

        Bundle bundle_category = new Bundle();
        bundle_category.putString("Frame", ((FrameCategory) items.get(position)).getTitle());
        FirebaseAnalytics.getInstance(activity).logEvent("Frame_Category", bundle_category);
        Prefs.saveString(AssetPaths.ratioKey, ((FrameCategory) items.get(position)).getRatio());

        if (((FrameCategory) items.get(position)).getIs_masking() != null) {
            Prefs.saveString("is_masking", ((FrameCategory) items.get(position)).getIs_masking());
        } else {
            Prefs.saveString("is_masking", "False");
        }
        Intent intent = new Intent(activity, PhotoFrameActivity.class);
        // The category itself travels as an extra, which requires FrameCategory to be Parcelable
        // or Serializable; the folder and frame number are also sent as separate strings.
        intent.putExtra("frame", ((FrameCategory) items.get(position)));
        intent.putExtra("folder", ((FrameCategory) items.get(position)).getFolder());
        intent.putExtra("framenumber", ((FrameCategory) items.get(position)).getFrame_number());
        // These are set before the launch so the statics hold this category's values, not those of
        // the last bound row, when the new screen starts.
        collageNum = ((FrameCategory) items.get(position)).getCollage_num();
        collageType = ((FrameCategory) items.get(position)).getCollage_type();
       activity.startActivityForResult(intent, 106);

    }


}
