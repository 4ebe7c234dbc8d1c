/*
 * Shows a horizontal list of frames in the photo editor and closes the panel on apply or cancel.
 * The adapter derives each row from its position alone: the item count is parsed from a text, and
 * the thumbnail URL, the full-size URL and the local file path are built from the 1-based index. A
 * row shows a download badge while its local file is missing, sizes its header to the current
 * aspect ratio, loads its thumbnail through Glide and hands clicks to FrameItemClick. The panel
 * changes visibility only through posted actions, which fade it in when it is shown.
 */
package love.photo.frame.editor.effect;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import common.BitmapReadyCallback;
import common.ClickListener;
import app.core.FrameItem;
import ee.FrameSelectListener;

import helpers.UiHelper;

import java.io.File;
import java.util.List;
import java.util.Locale;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;

import logging.Logger;

import app.util.AppConstants;
import app.util.AssetPaths;
import app.util.Prefs;

public class ListFrame implements ClickListener {
    @BindView(R.id.frameApply)
    public ImageView frameApply;
    @BindView(R.id.frameCancel)
    public ImageView frameCancel;
    @BindView(R.id.layoutBottomListFrame)
    public LinearLayout layoutBottomListFrame;
    @BindView(R.id.layoutListFrame)
    public RelativeLayout layoutListFrame;
    @BindView(R.id.loadingListFrame)
    public ProgressBar loadingListFrame;
    @BindView(R.id.horizontal_recycler_view)
    public RecyclerView recyclerViewListFrame;
    @BindView(R.id.txtframe)
    public TextView txtframe;
    public PhotoEditorActivity contextActivity;
    /**
     * Both fields hold the same activity; contextActivity is the one passed to the adapter as its
     * FrameSelectListener.
     */
    public PhotoEditorActivity editorActivity;
    public int thumbHeight;

    public static final class FrameAdapter extends RecyclerView.Adapter {
        public PhotoEditorActivity activity;
        /**
         * Decimal text giving the number of frames; filePrefix fills the first placeholder of both
         * URL patterns.
         */
        public String countText;
        public List<FrameItem> frames;
        public FrameSelectListener listener;
        public boolean downloading = false;
        public String filePrefix;

        public FrameAdapter(PhotoEditorActivity activity, FrameSelectListener listener, String filePrefix, String countText) {
            this.activity = activity;
            this.frames = null;
            this.listener = listener;
            this.filePrefix = filePrefix;
            this.countText = countText;
        }

        @Override
        public final int getItemCount() {
            // An empty count gives no rows. Any other text must parse as a decimal integer, or
            // Integer.valueOf throws NumberFormatException.
            if (!countText.equals("")) {
                return Integer.valueOf(countText);
            }
            return 0;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameViewHolder holder2 = (FrameViewHolder) holder;
            // Frames are numbered from 1, so position 0 formats index 1 into both URL patterns,
            // with filePrefix as the first argument. Locale.US keeps the digits in ASCII whatever
            // the device locale.
            String framePathUrl = String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.frameUrlPattern, new Object[]{filePrefix, Integer.valueOf(position + 1)});
            String frameThumbPathUrl = String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.frameThumbUrlPattern, new Object[]{filePrefix, Integer.valueOf(position + 1)});
            // The local copy sits under the app files directory, in a folder named by the
            // foldername preference, as a hidden .image_N.png file; position 0 maps to
            // .image_1.png. Whether that file exists is the only thing that decides if the
            // download badge shows.
            String framePath = String.format(Locale.US, activity.getFilesDir().getAbsolutePath() + "/" + Prefs.getString("foldername", "") + "/.image_%d.png", new Object[]{Integer.valueOf(position + 1)});
            File file = new File(framePath);
            if (file.exists()) {
                holder2.downloadLayout.setVisibility(View.GONE);
            } else {
                holder2.downloadLayout.setVisibility(View.VISIBLE);
            }
            // The click handler receives the file, its path, the position, the holder and the
            // full-size URL for this row.
            holder2.itemView.setOnClickListener(new FrameItemClick(this, file, framePath, position, holder2, framePathUrl));
            // With no stored ratio, the header falls back to 4:3, which is 100 by 75 dp.
            if (AppConstants.tempPath == null || AppConstants.tempPath.equals("")) {
                ListFrame.applyAspectRatio("4:3", holder2, activity);
            } else {
                ListFrame.applyAspectRatio(AppConstants.tempPath, holder2, activity);
            }
            // DiskCacheStrategy.ALL keeps both the fetched and the decoded thumbnail in Glide's
            // disk cache, and FrameLoadListener is given this row's holder.
            Glide.with(activity).load(frameThumbPathUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).addListener(new FrameLoadListener(holder2)).into(holder2.thumbView);
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with the parent so their layout params resolve, but they are not
            // attached, which RecyclerView requires.
            return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pf_item_list_frame, parent, false));
        }

        public final class FrameViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbView;
            public ProgressBar progressBar;
            public RelativeLayout header;
            public RelativeLayout downloadLayout;
            public ProgressBar frameProgress;

            /**
             * Views are looked up once per holder. header is the box that applyAspectRatio sizes,
             * and downloadLayout is the badge toggled by whether the local file exists.
             */
            public FrameViewHolder(View itemView) {
                super(itemView);
                thumbView = (ImageView) itemView.findViewById(R.id.image_thumb_frame);
                progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
                header = (RelativeLayout) itemView.findViewById(R.id.header);
                downloadLayout = (RelativeLayout) itemView.findViewById(R.id.img_download_frame);
                frameProgress = (ProgressBar) itemView.findViewById(R.id.frame_progress);
            }
        }
    }

    public final class FrameClickNoop implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
        }
    }

    public ListFrame(PhotoEditorActivity activity, View view, String filePrefix, String countText) {
        editorActivity = activity;
        contextActivity = activity;
        ButterKnife.bind(this, view);
        // An empty listener makes the bottom bar clickable, so taps on its empty space end there
        // instead of reaching views behind it.
        layoutBottomListFrame.setOnClickListener(new FrameClickNoop());
        UiHelper.getInstance().setScaleFeedback(frameCancel, this);
        UiHelper.getInstance().setScaleFeedback(frameApply, this);
        // 12% of Logger.screenWidth, truncated, so a width of 1080 gives 129.
        thumbHeight = (int) (Logger.screenWidth / 100.0f * 12.0f);
        // A horizontal layout with reverseLayout false puts frame 1 first.
        recyclerViewListFrame.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recyclerViewListFrame.setAdapter(new FrameAdapter(activity, contextActivity, filePrefix, countText));
    }

    // Width is fixed at 100dp, the height follows the given aspect ratio
    public static void applyAspectRatio(String ratio, FrameAdapter.FrameViewHolder frameViewHolder, Activity activity) {
        // Heights are 100 dp times the ratio's height over width, mostly truncated: 3:2 gives 66,
        // 16:9 gives 56, while 9:16 gives 178 from 177.8. Any other string gets 80 dp.
        switch (ratio) {
            case "1:1":
                frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 100), UiHelper.dpToPx(activity, 100)));
                break;
            case "2:1":
                frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 100), UiHelper.dpToPx(activity, 50)));
                break;
            case "2:3":
                frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 100), UiHelper.dpToPx(activity, 150)));
                break;
            case "3:1":
                frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 100), UiHelper.dpToPx(activity, 33)));
                break;
            case "3:2":
                frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 100), UiHelper.dpToPx(activity, 66)));
                break;
            case "3:4":
                frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 100), UiHelper.dpToPx(activity, 133)));
                break;
            case "4:3":
                frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 100), UiHelper.dpToPx(activity, 75)));
                break;
            case "16:7":
                frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 100), UiHelper.dpToPx(activity, 43)));
                break;
            case "16:9":
                frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 100), UiHelper.dpToPx(activity, 56)));
                break;
            case "9:16":
                frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 100), UiHelper.dpToPx(activity, 178)));
                break;
            default:
                frameViewHolder.header.setLayoutParams(new RelativeLayout.LayoutParams(UiHelper.dpToPx(activity, 100), UiHelper.dpToPx(activity, 80)));
                break;
        }
    }

    /**
     * Closes the panel and brings the top tools back.
     */
    public final void hidePanel() {
        setPanelVisibility(View.GONE);
        editorActivity.topTools.setTopVisibility(View.VISIBLE);
    }

    public final void setPanelVisibility(int visibility) {
        // Posts only when the visibility differs, so a repeated call with the same value does not
        // replay the fade.
        if (layoutListFrame.getVisibility() != visibility) {
            UiHelper.getInstance().postAction(new BitmapReadyCallback() {
                @Override
                public final void execute() {
                    layoutListFrame.setVisibility(visibility);
                    // 0 is View.VISIBLE; hiding the panel has no animation.
                    if (visibility == 0) {
                        layoutListFrame.startAnimation(AnimationUtils.loadAnimation(editorActivity, R.anim.fade_in));
                    }
                }
            });
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Apply and cancel take the same path and just close the panel.
            case R.id.frameApply:
                hidePanel();
                return;
            case R.id.frameCancel:
                hidePanel();
                return;
            default:
                return;
        }
    }
}
