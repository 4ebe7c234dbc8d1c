/*
 * Drives the filter panel of the photo editor: it binds the panel's widgets from the activity
 * window, sizes the strip, and builds one clickable row per filter, with each row's thumbnail
 * posted for loading separately. Two bitmaps carry the state: originalBitmap is the committed
 * result and filteredBitmap is the pending one. The apply button copies pending into committed,
 * the cancel path restores the committed one, and the original button drops the pending one. The
 * seek bar maps a percentage to the preview's image alpha, and showing the panel sets the bar back
 * from that alpha.
 */
package love.photo.frame.editor.effect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.BitmapReadyCallback;
import common.ClickListener;
import common.ControllerCallback;
import ee.EditorHost;
import common.FilterController;
import common.LoadCallback;

import app.editor.FilterClickListener;
import app.editor.FilterThumbnailLoader;

import helpers.UiHelper;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;

import logging.Logger;

import app.util.AssetPaths;

public class ListFilter implements SeekBar.OnSeekBarChangeListener, ClickListener {
    @BindView(R.id.bgOriginFilter)
    public ImageView bgOriginFilter;
    @BindView(R.id.filterApply)
    public ImageView filterApply;
    @BindView(R.id.filterCancel)
    public ImageView filterCancel;
    @BindView(R.id.filterOriginal)
    public RelativeLayout filterOriginal;
    @BindView(R.id.layoutListFilter)
    public RelativeLayout layoutListFilter;
    @BindView(R.id.listFilter)
    public LinearLayout listFilter;
    @BindView(R.id.loadingListFilter)
    public ProgressBar loadingListFilter;
    @BindView(R.id.seekBarAlphaFilter)
    public SeekBar seekBarAlphaFilter;
    @BindView(R.id.txtAlphaFilter)
    public TextView txtAlphaFilter;
    @BindView(R.id.txtTitleAlphaFilter)
    public TextView txtTitleAlphaFilter;
    @BindView(R.id.txtfilter)
    public TextView txtfilter;
    /**
     * Set only when the task started in the constructor hands it to FilterControllerReceiver, so
     * it stays null until then.
     */
    public FilterController filterController;
    /**
     * Set to true when rescaleBitmap swaps in the placeholder, and cleared when the apply button
     * commits.
     */
    public boolean isScaled = false;
    public PhotoEditorActivity editorActivity;
    /**
     * Pending result: the original button clears it, cancel sets it to the committed bitmap, and
     * apply copies it into originalBitmap.
     */
    public Bitmap filteredBitmap;
    public EditorHost editorHost;
    public Bitmap originalBitmap;
    public Bitmap placeholderBitmap;
    public ImageView previewView;
    public int listHeight;
    public int originalWidth;
    public int thumbHeight;

    /**
     * Empty handler attached to the panel root; having a click listener makes the root clickable,
     * so taps on empty panel space stop at the panel.
     */
    public final class FilterClickNoop implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
        }
    }

    public final class FilterControllerReceiver implements ControllerCallback {
        @Override
        public final void onControllerReady(FilterController controller) {
            ListFilter.this.filterController = controller;
        }
    }

    public final class FilterLoadListener implements LoadCallback {
        public LinearLayout itemContainer;

        @Override
        public final void load() {
            RelativeLayout row;
            // Filters are numbered from 1, so row i gets index i + 1 for both its click handler
            // and its thumbnail loader. With a count of 0 the container stays empty but is still
            // attached in onLoaded.
            int filterCount = AssetPaths.filterCountValue;
            // itemContainer is only filled here, so load has to run before onLoaded, which
            // attaches this container to listFilter.
            itemContainer = (LinearLayout) View.inflate(ListFilter.this.editorActivity, R.layout.pf_layout_linearlayout, null);
            int i = 0;
            while (i < filterCount) {
                row = (RelativeLayout) View.inflate(ListFilter.this.editorActivity, R.layout.pf_item_filter_mainactivity, null);
                row.setOnClickListener(new FilterClickListener(ListFilter.this, i + 1));
                itemContainer.addView(row);
                // Each thumbnail fill is handed to UiHelper.postAction with its row and index
                // rather than done inside this loop.
                UiHelper.getInstance().postAction(new FilterThumbnailLoader(ListFilter.this, row, i + 1));
                i++;
            }
        }

        @Override
        public final void onLoaded() {
            // The spinner is hidden before the filled container is added and faded in.
            ListFilter.this.loadingListFilter.setVisibility(View.GONE);
            ListFilter.this.loadingListFilter.startAnimation(AnimationUtils.loadAnimation(ListFilter.this.editorActivity, R.anim.fade_out));
            ListFilter.this.listFilter.addView(itemContainer);
            ListFilter.this.listFilter.startAnimation(AnimationUtils.loadAnimation(ListFilter.this.editorActivity, R.anim.fade_in));
        }
    }

    public ListFilter(PhotoEditorActivity activity, ImageView view) {
        editorActivity = activity;
        previewView = view;
        placeholderBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
        editorHost = activity;
        ButterKnife.bind(this, editorActivity.getWindow().getDecorView());
        layoutListFilter.setOnClickListener(new FilterClickNoop());
        UiHelper.getInstance().setScaleFeedback(filterCancel, this);
        UiHelper.getInstance().setScaleFeedback(filterApply, this);
        UiHelper.getInstance().setScaleFeedback(filterOriginal, this);
        seekBarAlphaFilter.setOnSeekBarChangeListener(this);
        // The strip height is 12% of Logger.screenWidth, so a width of 1080 gives 129. The
        // original button then becomes 129 / 10 * 8 = 103 wide; both values are truncated to int.
        thumbHeight = (int) (Logger.screenWidth / 100.0f * 12.0f);
        listFilter.getLayoutParams().height = thumbHeight;
        listHeight = thumbHeight;
        originalWidth = (int) ((thumbHeight / 10.0f) * 8.0f);
        filterOriginal.getLayoutParams().width = originalWidth;
        filterOriginal.getLayoutParams().height = listHeight;
        // load builds the rows, onLoaded attaches them, and the receiver stores the filter
        // controller.
        UiHelper.getInstance().executeTask(new FilterLoadListener(), new FilterControllerReceiver());
    }

    /**
     * Cancel path. It shows originalBitmap again and drops any pending result; if nothing is
     * committed, it hides the filter layer instead. Either way the panel closes and the top tools
     * return.
     */
    public final void applyFilter() {
        if (originalBitmap == null) {
            filteredBitmap = null;
            editorActivity.showFilterLayer(false);
        } else {
            // The pending bitmap is pointed back at the committed one, so a later apply keeps the
            // committed image unchanged.
            filteredBitmap = originalBitmap;
            previewView.setImageBitmap(originalBitmap);
            editorActivity.updateFilterPreview();
            editorActivity.showFilterLayer(true);
        }
        setPanelVisibility(View.GONE);
        editorActivity.topTools.setTopVisibility(View.VISIBLE);
    }

    public final void rescaleBitmap() {
        // Does nothing until a bitmap has been committed. Otherwise the committed bitmap is
        // replaced by placeholderBitmap stretched to its exact width and height, and the pending
        // field points at that same object.
        if (originalBitmap != null) {
            originalBitmap = Bitmap.createScaledBitmap(placeholderBitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), true);
            filteredBitmap = originalBitmap;
            isScaled = true;
        }
    }

    public final void setPanelVisibility(int visibility) {
        RelativeLayout layout = layoutListFilter;
        // Posts only when the visibility actually changes, so a repeated call with the same value
        // neither replays the fade nor resets the seek bar. A null layout is skipped.
        if (layout != null && layout.getVisibility() != visibility) {
            UiHelper.getInstance().postAction(new BitmapReadyCallback() {
                @Override
                public final void execute() {
                    layoutListFilter.setVisibility(visibility);
                    // 0 is View.VISIBLE. When showing, the bar is set from the preview's alpha, so
                    // 128 / 2.55 = 50.2 rounds to 50. With nothing committed, the bar starts at
                    // 25.
                    if (visibility == 0) {
                        layoutListFilter.startAnimation(AnimationUtils.loadAnimation(editorActivity, R.anim.fade_in));
                        if (previewView == null) {
                            return;
                        }
                        if (originalBitmap != null) {
                            int alpha = Math.round(previewView.getImageAlpha() / 2.55f);
                            seekBarAlphaFilter.setProgress(alpha);
                            return;
                        }
                        seekBarAlphaFilter.setProgress((int) 25.0f);
                    }
                }
            });
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.filterApply:
                // Commit step: the pending bitmap becomes the committed one, so a later cancel
                // restores this result.
                isScaled = false;
                originalBitmap = filteredBitmap;
                setPanelVisibility(View.GONE);
                editorActivity.topTools.setTopVisibility(View.VISIBLE);
                return;
            case R.id.filterCancel:
                applyFilter();
                return;
            case R.id.filterOriginal:
                // Unlike cancel, this keeps the panel open and only drops the pending result.
                filteredBitmap = null;
                editorActivity.showFilterLayer(false);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both the alpha and the label change only while a preview view exists. For example,
        // progress 50 gives 127 after truncating 127.5, and setPanelVisibility maps that back with
        // rounding, 127 / 2.55 = 49.8, to 50.
        if (previewView != null) {
            // progress is a percentage, image alpha ranges from 0 to 255
            previewView.setImageAlpha((int) (progress * 2.55f));
            txtAlphaFilter.setText(progress + " %");
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
