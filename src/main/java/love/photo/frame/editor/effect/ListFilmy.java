/*
 * Controls the editor's "filmy" overlay panel. It binds the panel views from the activity's decor
 * view, sizes the strip from the screen width, and starts a task that builds one clickable
 * thumbnail item per AssetPaths.filmyCountValue. The seek bar sets targetView's image alpha as a
 * percentage. previewBitmap holds the candidate shown while the panel is open, and appliedBitmap
 * holds what Apply committed. Cancel goes through applyFilter, which restores appliedBitmap, or
 * hides the layer when none is set. Original clears the preview and hides the layer while leaving
 * the panel open.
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
import ee.FilmyHost;
import common.FilterController;
import common.LoadCallback;

import logging.Logger;

import app.editor.FilmyClickListener;
import app.editor.FilmyThumbnailLoader;

import helpers.UiHelper;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;

import app.util.AssetPaths;

public class ListFilmy implements SeekBar.OnSeekBarChangeListener, ClickListener {
    public FilterController selectedFilter;
    /**
     * previewBitmap is only turned into appliedBitmap by the Apply button, and Cancel returns to
     * appliedBitmap.
     */
    public Bitmap natureOriginal, appliedBitmap, previewBitmap;
    public PhotoEditorActivity activity;
    public FilmyHost callback;

    public int itemWidth = 0;
    public int listHeight = 0;
    public int itemHeight = 0;


    public ImageView targetView;

    @BindView(R.id.FilmyOriginal)
    public RelativeLayout FilmyOriginal;

    @BindView(R.id.FilmyCancel)
    public ImageView FilmyCancel;

    @BindView(R.id.FilmyApply)
    public ImageView FilmyApply;

    @BindView(R.id.layoutListFilmy)
    public RelativeLayout layoutListFilmy;


    @BindView(R.id.listFilmy)
    public LinearLayout listFilmy;

    @BindView(R.id.loadingListFilmy)
    public ProgressBar loadingListFilmy;
    @BindView(R.id.txtFlimy)
    public TextView txtFlimy;

    @BindView(R.id.seekBarAlphaFilmy)
    public SeekBar seekBarAlphaFilmy;

    @BindView(R.id.txtTitleAlphaFilmy)
    public TextView txtTitleAlphaFilmy;

    @BindView(R.id.txtAlphaFilmy)
    public TextView txtAlphaFilmy;

    @BindView(R.id.bgOriginFilmy)
    public ImageView bgOriginFilmy;


    @Override
    public final void onStartTrackingTouch(SeekBar p1) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar p1) {

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Scales the percentage to a 0–255 alpha: 40 gives 102.0, so 102, and 100 gives 255. The
        // label is updated only when there is a target view.
        float alpha= ((float)progress)*2.55f;
        if(targetView != null) {
            targetView.setImageAlpha((int) alpha);
            txtAlphaFilmy.setText(progress+"" + " %");
        }
    }

    public final class FilterListLoader implements LoadCallback {

        public LinearLayout container = null;
        @Override
        public final void load() {
            int count = AssetPaths.filmyCountValue;
            // The container is inflated with no parent and is attached to listFilmy only in
            // onLoaded.
            container = (LinearLayout) View.inflate(activity, R.layout.pf_layout_linearlayout, null);
            int i = 0;
            // i is incremented before it is passed on, so the click listeners and thumbnail
            // loaders get numbers 1 to count, not 0 to count-1; a count of 3 yields items 1, 2 and
            // 3.
            while (i < count) {
                RelativeLayout item = (RelativeLayout) View.inflate(activity, R.layout.pf_item_filter_mainactivity, null);
                item.setOnClickListener(new FilmyClickListener(ListFilmy.this, ++i));
                container.addView(item);
                UiHelper.getInstance().postAction(new FilmyThumbnailLoader(ListFilmy.this,item, i));
            }

        }

        @Override
        public final void onLoaded() {
            // The progress bar is hidden before its fade-out starts.
            loadingListFilmy.setVisibility(View.GONE);
            loadingListFilmy.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
            listFilmy.addView(container);
            listFilmy.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        }
    }

    public final class FilterSelectedListener implements ControllerCallback {

        @Override
        public final void onControllerReady(FilterController filter) {
            selectedFilter = filter;
        }
    }

    public final class PanelClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
        }
    }


    public ListFilmy(PhotoEditorActivity activity, ImageView imageView) {
        this.activity= activity;
        this.targetView = imageView;
        natureOriginal = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.mylibsutil_bg_null);

        callback = activity;
        ButterKnife.bind(this, this.activity.getWindow().getDecorView());
        // The empty listener makes the panel clickable, so taps on its background are consumed.
        layoutListFilmy.setOnClickListener(new PanelClickListener());
        UiHelper.getInstance().setScaleFeedback(FilmyCancel, this);
        UiHelper.getInstance().setScaleFeedback(FilmyApply, this);
        UiHelper.getInstance().setScaleFeedback(FilmyOriginal, this);
        seekBarAlphaFilmy.setOnSeekBarChangeListener(this);
        // The strip is 12% of the screen width and each item is 80% of that height as wide. A
        // width of 1080 gives 129.6, cast to 129, and an item width of 103.2, cast to 103.
        listHeight = (int) ((((float) Logger.screenWidth) / 100.0f) * 12.0f);
        listFilmy.getLayoutParams().height = listHeight;
        itemHeight = listHeight;
        itemWidth = (int) ((((float) listHeight) / 10.0f) * 8.0f);
        FilmyOriginal.getLayoutParams().width = itemWidth;
        FilmyOriginal.getLayoutParams().height = itemHeight;

        // FilterListLoader builds the items, and FilterSelectedListener stores whatever controller
        // executeTask hands back.
        UiHelper.getInstance().executeTask(new FilterListLoader(), new FilterSelectedListener());
    }


    /**
     * ham giup dong panal filmy
     */
    public final void applyFilter() {
        // With nothing committed, the preview is dropped and the layer hidden; otherwise the
        // committed bitmap is shown again. The panel closes either way.
        if (appliedBitmap == null) {
            previewBitmap = null;
            activity.showFilmyLayer(false);

        } else {
            previewBitmap = appliedBitmap;
            targetView.setImageBitmap(appliedBitmap);
            activity.updateFilmyPreview();
            activity.showFilmyLayer(true);
        }
        setPanelVisibility(View.GONE);
        activity.topTools.setTopVisibility(View.VISIBLE);

    }

    /**
     * ham giup hien thi filmy panal
     */
    public final void setPanelVisibility(int visibleType) {
        // A null panel or an unchanged visibility posts nothing.
        if ( layoutListFilmy != null && layoutListFilmy.getVisibility() != visibleType) {
            UiHelper.getInstance().postAction(new BitmapReadyCallback() {

                @Override
                public final void execute() {
                    layoutListFilmy.setVisibility(visibleType);

                    if (visibleType == View.VISIBLE) {
                        layoutListFilmy.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));

                        if(targetView==null) {
                            return;
                        }
                        // With a committed bitmap, the seek bar shows the current alpha as a
                        // percentage, so alpha 102 becomes round(40.0) = 40; otherwise it starts
                        // at 25.
                        if (appliedBitmap != null) {
                            float alpha = targetView.getImageAlpha();
                            final int current = Math.round(alpha / 2.55f);
                            seekBarAlphaFilmy.setProgress(current);
                        }else{
                            final int current = (int) 25f;
                            seekBarAlphaFilmy.setProgress(current);
                        }


                    }
                }
            });
        }
    }



    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.FilmyCancel:
                applyFilter();
                break;
            case R.id.FilmyApply:
                // If Original was picked last, previewBitmap is null, so Apply commits nothing and
                // a later Cancel hides the layer.
                appliedBitmap = previewBitmap;
                setPanelVisibility(View.GONE);
                activity.topTools.setTopVisibility(View.VISIBLE);


                break;
            case R.id.FilmyOriginal:
                // appliedBitmap is untouched and the panel stays open, so a following Cancel
                // brings back the committed image.
                previewBitmap = null;

                activity.showFilmyLayer(false);
                break;

            default:
                break;
        }
    }
}
