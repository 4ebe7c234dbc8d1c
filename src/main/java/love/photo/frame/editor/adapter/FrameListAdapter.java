/*
 * Shows up to five frame thumbnails from one remote folder in a RecyclerView. onBindViewHolder
 * builds thumbnail URLs from the folder name and the 1-based position, and sizes each card by the
 * aspect ratio. It also shows a download badge when the frame file is not yet in app storage.
 * handleItemClick checks storage permission and then does one of three things: it hands an already
 * downloaded frame to FrameSelectListener (behind an interstitial for non-premium users), starts
 * DownloadFrameActivity, or shows a no-internet dialog. savedFramePath and folderName are shared
 * between handleItemClick and InterstitialAdCallback, so they must be set before the ad is shown.
 */
package love.photo.frame.editor.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FrameListClickListener;
import app.util.AppConstants;
import app.util.AssetPaths;
import app.util.Prefs;
import app.util.StoragePermission;

import ads.AdManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import helpers.UiHelper;

import java.io.File;
import java.util.Locale;
import java.util.Random;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.DownloadFrameActivity;
import love.photo.frame.editor.adutils.SetAdData;

import network.AdUtils;

public final class FrameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 1-based index of the item bound most recently; every bind overwrites it.
     */
    public int position;
    /**
     * 1-based index of the item last tapped, set by handleItemClick.
     */
    public int selectedPosition;
    public Activity activity;
    public String folderName;
    /**
     * Frame count kept as text. getItemCount parses it, and it is passed on unchanged to the
     * listener and the download screen.
     */
    public String frameCount;
    public FrameSelectListener listener;
    public String frameImageUrl = null;
    /**
     * URL that Glide loads. It keeps its previous value, null at first, when folderName is null or
     * empty.
     */
    public String thumbnailUrl = null;
    /**
     * Path of the downloaded frame for the listener. It is set before any interstitial so that
     * InterstitialAdCallback can read it afterwards.
     */
    public String savedFramePath;
    public String aspectRatio;

    /**
     * Gets the number of frame items to display, at most five.
     */
    @Override public final int getItemCount() {
        Log.e("ViewUtils", "getItemCount: " + frameCount);
        String str = frameCount;
        // A null or empty count gives no items; text that is not a number makes parseInt throw
        // NumberFormatException.
        if (str == null) return 0;
        if (str.equals("")) return 0;
        int i = Integer.parseInt(str);
        // The count is capped at five: "3" gives 3 and "12" gives 5.
        if (i <= 4) return i;
        return 5;
    }

    /**
     * Creates a new ViewHolder for each frame view item.
     */
    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_item_sticker_photo, parent, false));
    }

    /**
     * Binds data to the ViewHolder at the specified position.
     */
    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // Frames are numbered from 1, so list position 0 maps to frame 1.
            this.position = position + 1;
            String str = folderName;
            if (str != null && !str.equals("")) {
                // Both patterns are filled with the folder name and the 1-based frame number, for
                // example folder "love" and position 0 give "love" and 1.
                frameImageUrl = String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.frameUrlPattern, folderName, this.position);
                thumbnailUrl = String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.frameThumbUrlPattern, folderName, this.position);
            }
            ViewHolder vh = (ViewHolder) holder;
            vh.progressbar.setVisibility(View.VISIBLE);
            Log.e("TAG", "onBindViewHolder: " + (frameImageUrl == null ? 0 : frameImageUrl.length()));
            // A null or empty ratio falls back to 4:3 sizing.
            if (aspectRatio != null && !aspectRatio.equals("")) {
                applyHeaderSize(aspectRatio, vh);
            } else {
                applyHeaderSize("4:3", vh);
            }
            // A random color from the palette fills the image view as a backdrop while the
            // thumbnail loads.
            int[] red = activity.getResources().getIntArray(R.array.randomColors);
            int randomColor = red[new Random().nextInt(red.length)];
            vh.imgPhotoFrame.setBackgroundColor(randomColor);
            // thumbnail(0.05f) shows a preview at 5% size first, and DiskCacheStrategy.ALL caches
            // both source and resized images. ThumbnailLoadListener hides the progress bar whether
            // the load succeeds or fails.
            Glide.with(activity).load(thumbnailUrl).thumbnail(0.05f).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).addListener(new ThumbnailLoadListener(holder)).into(vh.imgPhotoFrame);
        }

        // Downloaded frames are stored as files/<folder>/.image_<n>.png with n 1-based, so
        // position 2 checks .image_3.png. This path must match the one in handleItemClick, or the
        // badge and the click logic will disagree.
        String frameTmp = String.format(Locale.US, new StringBuilder().append(activity.getFilesDir().getAbsolutePath()).append("/").append(folderName).append("/.image_%d.png").toString(), position + 1);
        if (!new File(frameTmp).exists()) {
            ((ViewHolder) holder).img_download_frame.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).img_download_frame.setVisibility(View.GONE);
        }

        // A new listener is made on every bind so it carries this bind's position.
        holder.itemView.setOnClickListener(new FrameListClickListener(this, position));
    }

    /**
     * Every item reports id 0, so ids do not tell items apart.
     */
    @Override public final long getItemId(int position) {
        return 0;
    }

    /**
     * ViewHolder for a single frame item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.image_sticker) public ImageView imgPhotoFrame;
        @BindView(R.id.img_download_frame) public RelativeLayout img_download_frame;
        @BindView(R.id.header) public CardView header;
        @BindView(R.id.progress) public ProgressBar progressbar;

        /**
         * Constructs the inner ViewHolder and binds the view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four annotated fields from itemView by view id.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Does nothing; item taps are handled by the FrameListClickListener set in
         * onBindViewHolder.
         */
        @Override public final void onClick(View v) {}
    }

    /**
     * @param activity  the activity context
     * @param folderName the folder containing frames
     * @param frameCount the number of frames
     * @param listener  callback for frame selection
     * @param value   the aspect ratio of frames
     */
    public FrameListAdapter(Activity activity, String folderName, String frameCount, FrameSelectListener listener, String value) {
        this.activity = activity;
        this.folderName = folderName;
        this.frameCount = frameCount;
        this.listener = listener;
        aspectRatio = value;
    }

    /**
     * Follows the interstitial shown when a non-premium user taps a frame that is already
     * downloaded.
     */
    public final class InterstitialAdCallback implements AdManager.InterstitialListener {
        @Override public final void onShowFinished() {
            // After an ad has been shown, this only preloads the next interstitial; the listener
            // is not called from here.
            AdManager.loadInterstitial(activity, SetAdData.INTERSTITIAL_ID_1, SetAdData.INTERSTITIAL_ID_2, SetAdData.INTERSTITIAL_ID_3, SetAdData.INTERSTITIAL_TIMER);
        }

        @Override public final void onShowSkipped() {
            // When no ad was shown, the selection goes straight to the listener with the path
            // stored by handleItemClick.
            listener.onFrameSelected(savedFramePath, folderName, frameCount);
        }
    }

    /**
     * Handles a click on a frame item for a given folder and position.
     */
    public static void handleItemClick(FrameListAdapter adapter, int position) {
        String selectedFolder;
        // The aspect ratio is stored in the shared static AppConstants.tempPath.
        AppConstants.tempPath = adapter.aspectRatio;
        selectedFolder = adapter.folderName;
        adapter.selectedPosition = position + 1;
        // Without storage permission the tap only requests it, with request code 1212, and
        // returns, so the user must tap again once it is granted.
        if (!StoragePermission.hasStoragePermission(adapter.activity)) {
            // Android 13 and above asks for READ_MEDIA_IMAGES and POST_NOTIFICATIONS; versions 6.0
            // to 12 ask for WRITE_EXTERNAL_STORAGE; below 6.0 nothing is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                adapter.activity.requestPermissions(new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.POST_NOTIFICATIONS
                }, 1212);
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                adapter.activity.requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 1212);
            }
            return;
        }

        int pos = adapter.selectedPosition;
        // Same 1-based file path that onBindViewHolder checks, for example selectedPosition 3
        // gives .image_3.png.
        String frameTmp = String.format(Locale.US,
                adapter.activity.getFilesDir().getAbsolutePath() + "/" + selectedFolder + "/.image_%d.png", pos);

        File frameTmpFile = new File(frameTmp);
        Log.e("TAG", "savePhotoFrameToTemp: " + frameTmpFile.exists());

        // A frame already on disk is used without any network access.
        if (frameTmpFile.exists()) {
            String appFolder = AssetPaths.appFolder;
            adapter.savedFramePath = frameTmp;
            adapter.folderName = selectedFolder;
            if (Prefs.getBoolean("is_premium_user", false)) {
                adapter.listener.onFrameSelected(adapter.savedFramePath, adapter.folderName, adapter.frameCount);
            } else {
                // Non-premium users see an interstitial first, with a loader time defaulting to
                // 1000. InterstitialAdCallback then either preloads the next ad or forwards the
                // selection.
                AdManager.showInterstitial(adapter.activity, SetAdData.SHOW_INTER_PHOTO_FRAME_LIST_ADAPTER, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime", 1000), adapter.new InterstitialAdCallback());
            }
        } else if (AdUtils.isNetworkAvailable()) {
            // The download screen gets the folder, the 1-based position and the frame count, and
            // it reports back under request code 106.
            Intent intent = new Intent(adapter.activity, DownloadFrameActivity.class);
            intent.putExtra("FOLDERNAME", selectedFolder);
            intent.putExtra("POSITION", (pos));
            intent.putExtra("frameNumber", adapter.frameCount);
            adapter.activity.startActivityForResult(intent, 106);
        } else {
            // With no file and no network, the user only sees a dialog.
            UiHelper.showNoInternetDialog(adapter.activity);
        }
    }

    /**
     * Receives the frame file path together with the folder and frame count that were used to find
     * it.
     */
    public interface FrameSelectListener {
        /**
         * Callback triggered when a frame is selected.
         */
        void onFrameSelected(String path, String folderName, String frameCount);
    }

    /**
     * Applies the appropriate header size based on the given aspect ratio.
     */
    public final void applyHeaderSize(String ratio, ViewHolder vh) {
        // The width is always 120 dp; only the height depends on the ratio, for example "16:9"
        // gives 101 dp and any unlisted ratio gives 110 dp. Matching is exact, so "16:9 " with a
        // trailing space falls to the default.
        switch (ratio) {
            case "1:1": vh.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 120), UiHelper.dpToPx(activity, 140))); break;
            case "2:1": vh.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 120), UiHelper.dpToPx(activity, 90))); break;
            case "3:1": vh.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 120), UiHelper.dpToPx(activity, 60))); break;
            case "3:2": vh.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 120), UiHelper.dpToPx(activity, 120))); break;
            case "4:3": vh.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 120), UiHelper.dpToPx(activity, 135))); break;
            case "16:9": vh.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 120), UiHelper.dpToPx(activity, 101))); break;
            case "16:7": vh.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 120), UiHelper.dpToPx(activity, 80))); break;
            case "2:3": vh.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 120), UiHelper.dpToPx(activity, 200))); break;
            case "9:16": vh.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 120), UiHelper.dpToPx(activity, 200))); break;
            case "3:4": vh.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 120), UiHelper.dpToPx(activity, 240))); break;
            default: vh.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 120), UiHelper.dpToPx(activity, 110))); break;
        }
    }
}
