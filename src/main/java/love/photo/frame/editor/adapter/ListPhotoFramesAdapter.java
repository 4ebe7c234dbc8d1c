/*
 * Shows the frames of one folder as image cards mixed with native ad slots: ListFrame items become
 * cards and any other item becomes an ad slot. Each card loads its frame from a URL built from
 * AssetPaths and the folder name, and sizes its header from the ratio FrameCategoryAdapter stored
 * in Prefs. It hides its download badge when the frame's file already exists in app storage. Ad
 * slots that fail to load are removed from the shared items list, and ProgressBarRequestListener
 * hides a card's progress bar once Glide finishes, whether the load succeeded or failed.
 */
package love.photo.frame.editor.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import ads.AdManager;
import network.AdUtils;
import app.adapter.FrameClickListener;
import app.core.FrameSelectionListener;
import app.util.AssetPaths;
import app.util.Prefs;
import helpers.UiHelper;
import logging.Logger;
import love.photo.frame.editor.Model.ListFrame;
import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoFrameActivity;
import love.photo.frame.editor.adutils.SetAdData;

public final class ListPhotoFramesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public PhotoFrameActivity activity;
    public String folderName;
    /**
     * Overwritten on each card bind, so it holds the last bound frame's number rather than a
     * per-row value.
     */
    public int frameNumber;
    /**
     * Shared across rows and rebuilt on each bind from folderName and frameNumber.
     */
    public String frameUrl = null; // url of the frame image loaded into the item
    public FrameSelectionListener listener;
    /**
     * Mixed list of ListFrame cards and ad slots; the ad failure callback removes entries from it
     * in place.
     */
    public ArrayList<Object> items;

    public ListPhotoFramesAdapter(PhotoFrameActivity context, String foldername, FrameSelectionListener onListener, ArrayList<Object> frames) {
        this.listener = onListener;
        this.activity = context;
        this.folderName = foldername;
        this.items = frames;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Type 1 is a frame card and type 0 an ad slot, the reverse of FrameCategoryAdapter's
     * numbering.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof ListFrame) {
            return 1;
        } else {
            return 0;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_item_sticker_photo, parent,
                    false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_container_320, parent,
                    false);
            return new AdViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);

        if (itemType == 1) {
            this.frameNumber = ((ListFrame) items.get(position)).getFrameNumber();
            if (folderName != null && !folderName.equals("")) {
                String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.frameThumbUrlPattern, folderName, frameNumber);
                // The pattern is filled with the folder and number in the US locale, so %d always
                // produces ASCII digits in the URL.
                frameUrl = String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.frameUrlPattern, folderName, frameNumber);
            }
            // Stored on every card bind, so after binding the preference names this adapter's
            // folder.
            Prefs.saveString("foldername", folderName);
            ViewHolder holder1 = (ViewHolder) holder;

            holder1.progressbar.setVisibility(View.VISIBLE);
            // Reads the ratio that FrameCategoryAdapter.openFrameCategory saved, falling back to
            // "3:4"; a stored empty string uses "4:3" instead.
            String ratio = Prefs.getString(AssetPaths.ratioKey, "3:4");
            if (!ratio.equals("")) {
                setHeaderHeight(ratio, holder1);
            } else {
                setHeaderHeight("4:3", holder1);

            }
            // A random color from R.array.randomColors fills the image background behind the frame
            // while it loads, so a rebound row can get a different color.
            int[] randomColors = activity.getResources().getIntArray(R.array.randomColors);

            // randomly select a color from the array
            int randomColor = randomColors[new Random().nextInt(randomColors.length)];
            holder1.imgPhotoFrame.setBackgroundColor(randomColor);

            // thumbnail(0.05f) also requests a copy at 5% of the size to show first, the
            // cross-fade blends in the full image, and DiskCacheStrategy.ALL keeps both the source
            // and the decoded result on disk. The listener hides the progress bar made visible
            // above.
            Glide.with(activity).load(frameUrl).thumbnail(0.05f).transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .addListener(new ProgressBarRequestListener(holder))
                    .into(holder1.imgPhotoFrame);

            // The frame counts as downloaded when filesDir/folderName/.image_N.png exists (for
            // example, frame 7 checks .image_7.png in that folder), and in that case the download
            // badge is hidden.
            if (new File(String.format(Locale.US, activity.getFilesDir().getAbsolutePath() + "/" + folderName
                    + "/" + ".image_%d.png", frameNumber)).exists()) {
                holder1.img_download_frame.setVisibility(View.GONE);

            } else {
                holder1.img_download_frame.setVisibility(View.VISIBLE);

            }

            // The position is read at the tap, as a failed ad slot above may have been removed
            // since this row was bound.
            holder.itemView.setOnClickListener(view -> new FrameClickListener(this,
                    holder.getAdapterPosition(), 1).onClick(view));

        } else {

            // A native ad is requested only when ads are allowed and the configured source is
            // "Google"; otherwise the shimmer is hidden and the slot stays empty.
            if (AdUtils.canShowAds() && SetAdData.SHOW_NATIVE_LIST_FRAME.equals("Google")) {
                AdManager.loadNativeInRecyclerView(activity, ((AdViewHolder) holder).adContainer, ((AdViewHolder) holder).shimmerView,
                        SetAdData.NATIVE_ID_1, SetAdData.NATIVE_ID_2,
                        SetAdData.NATIVE_ID_3, SetAdData.SHOW_NATIVE_LIST_FRAME,
                        R.layout.top_on_320dp, items, position, new AdManager.NativeAdCallback() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onFailure() {
                        // Removing the failed slot closes the gap in the list. The instanceof
                        // check stops a frame card that now sits at that position from being
                        // removed, and any exception is caught so the failure never reaches the ad
                        // code.
                        try {
                            // Only when the holder still has a valid position
                            if (holder.getAdapterPosition() >= 0) {
                                Object item = items.get(holder.getAdapterPosition());
                                if (!(item instanceof ListFrame)) {
                                    // Remove from dataset first
                                    items.remove(holder.getAdapterPosition());
                                    // Then notify the adapter
                                    notifyItemRemoved(holder.getAdapterPosition());
                                }
                            }
                        } catch (Exception e) {
                            Logger.log("", "");
                        }
                    }
                });

            } else {
                ((AdViewHolder) holder).shimmerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Its fields are filled by ListPhotoFramesAdapter$ViewHolder_ViewBinding through
     * ButterKnife.bind in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_sticker)
        public ImageView imgPhotoFrame;

        @BindView(R.id.img_download_frame)
        public RelativeLayout img_download_frame;

        @BindView(R.id.header)
        public CardView header;
        @BindView(R.id.progress)
        public ProgressBar progressbar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Sets the card header to full width (-1 is MATCH_PARENT) and a fixed height chosen from the
     * ratio and converted from dp to pixels: "3:4" gives 240dp, "16:9" gives 101dp and an unknown
     * ratio gives 110dp. The ratio must match exactly, so "4:3 " with a trailing space falls to
     * the default.
     */
    public void setHeaderHeight(String ratio, ViewHolder holder) {
        switch (ratio) {
            case "1:1":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(-1, UiHelper.dpToPx(activity, 180)));
                break;
            case "3:4":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(-1, UiHelper.dpToPx(activity, 240)));
                break;
            case "4:3":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(-1, UiHelper.dpToPx(activity, 135)));
                break;
            case "16:9":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(-1, UiHelper.dpToPx(activity, 101)));
                break;
            case "9:16":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(-1, UiHelper.dpToPx(activity, 320)));
                break;
            case "2:3":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(-1, UiHelper.dpToPx(activity, 270)));
                break;
            case "3:2":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(-1, UiHelper.dpToPx(activity, 120)));
                break;
            case "16:7":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(-1, UiHelper.dpToPx(activity, 80)));
                break;
            case "3:1":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(-1, UiHelper.dpToPx(activity, 60)));
                break;
            case "2:1":
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(-1, UiHelper.dpToPx(activity, 90)));
                break;
            default:
                holder.header.setLayoutParams(new RelativeLayout.LayoutParams(-1, UiHelper.dpToPx(activity, 110)));

                break;
        }
    }

    /**
     * Hides the card's progress bar when Glide's load ends in either success or failure, and
     * returning false in both callbacks lets Glide's normal handling of the target continue. It is
     * only attached to frame cards, whose holder is the ViewHolder type the casts expect.
     */
    public static final class ProgressBarRequestListener implements RequestListener<Drawable> {
        private final RecyclerView.ViewHolder viewHolder;

        public ProgressBarRequestListener(RecyclerView.ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Called when the image load fails.
            ((ViewHolder) viewHolder).progressbar.setVisibility(View.GONE);

            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          ((ViewHolder) viewHolder).progressbar.setVisibility(View.GONE);

            return false;
        }
    }

    /**
     * Views of an ad slot: the container that receives the native ad, and the shimmer shown until
     * it loads or hidden when no ad is requested.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;
        public ShimmerFrameLayout shimmerView;

        public AdViewHolder(View view) {
            super(view);

            adContainer = view.findViewById(R.id.linear_ad);
            shimmerView = view.findViewById(R.id.shimmer_320);
        }
    }
}
