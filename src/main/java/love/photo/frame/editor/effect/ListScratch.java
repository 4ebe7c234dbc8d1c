/*
 * Runs the scratch picker: a strip of scratch thumbnails, an Original button, Apply and Cancel,
 * and an opacity slider that acts on targetView. The constructor binds views from the activity's
 * whole window, wires the buttons and slider, and sizes the strip. UiHelper.executeTask then runs
 * ScratchItemCallback, which creates one row per AssetPaths.scratchCountValue, and
 * ScratchControllerCallback. currentBitmap holds the pending choice and appliedBitmap the
 * committed one: Apply copies current into applied, Cancel restores applied, and Original clears
 * current. setPanelVisibility shows or hides the panel through a posted action and, when showing,
 * syncs the slider.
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

import app.editor.ScratchThumbLoader;

import app.util.AssetPaths;

import helpers.UiHelper;

import logging.Logger;

import butterknife.ButterKnife;

import common.BitmapReadyCallback;
import common.ClickListener;
import common.ControllerCallback;
import common.FilterController;
import common.LoadCallback;
import ee.ScratchEditorCallback;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;

public class ListScratch implements SeekBar.OnSeekBarChangeListener, ClickListener {
    /**
     * The slider writes this view's image alpha and Cancel puts the applied bitmap back into it;
     * when it is null, slider changes and slider syncing are skipped.
     */
    public ImageView targetView;
    @butterknife.BindView(R.id.bgOriginScratch) public ImageView bgOriginScratch;
    @butterknife.BindView(R.id.layoutListScratch) public RelativeLayout layoutListScratch;
    @butterknife.BindView(R.id.listScratch) public LinearLayout listScratch;
    @butterknife.BindView(R.id.loadingListScratch) public ProgressBar loadingListScratch;
    @butterknife.BindView(R.id.txtscratches) public TextView txtscratches;
    @butterknife.BindView(R.id.ScratchApply) public ImageView scratchApply;
    @butterknife.BindView(R.id.ScratchCancel) public ImageView scratchCancel;
    @butterknife.BindView(R.id.ScratchOriginal) public RelativeLayout scratchOriginal;
    @butterknife.BindView(R.id.txtAlphaScratch) public TextView txtAlphaScratch;
    @butterknife.BindView(R.id.txtTitleAlphaScratch) public TextView txtTitleAlphaScratch;
    @butterknife.BindView(R.id.seekBarAlphaScratch) public SeekBar seekBarAlphaScratch;
    /**
     * Decoded once from a drawable resource when the panel is built.
     */
    public Bitmap originalBitmap;

    /**
     * Ends up equal to baseSize, because the constructor reads it back from the strip's layout
     * params after setting them.
     */
    public int panelHeight;
    public int originalWidth;
    public int baseSize;

    //main view
    public PhotoEditorActivity activity;

    //filter controller
    public FilterController controller;

    public Bitmap currentBitmap;
    /**
     * null means nothing is committed, and Cancel then hides the scratch layer instead of
     * restoring a bitmap.
     */
    public Bitmap appliedBitmap;
    /**
     * Same object as activity, seen through ScratchEditorCallback, which PhotoEditorActivity must
     * implement.
     */
    public ScratchEditorCallback host;

    public ListScratch(PhotoEditorActivity activity, ImageView targetView) {
        // get activity
        this.activity = activity;
        this.targetView = targetView;
        originalBitmap =
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.mylibsutil_bg_null);
        this.host = activity;
        //using butterknife library
        ButterKnife.bind(this, activity.getWindow().getDecorView());

        // Views are looked up in the whole window's decor view, and binding must come before this
        // and every later use of a bound field.
        layoutListScratch.setOnClickListener(new ScratchClickListener());

        // route the button clicks to this class
        UiHelper.getInstance().setScaleFeedback(scratchCancel, this);
        UiHelper.getInstance().setScaleFeedback(scratchApply, this);
        UiHelper.getInstance().setScaleFeedback(scratchOriginal, this);

        // setPanelVisibility's setProgress calls also reach onProgressChanged, with fromUser
        // false, when the value changes, so opening the panel writes the alpha back to targetView.
        seekBarAlphaScratch.setOnSeekBarChangeListener(this);
        // list height: 12% of the screen size
        baseSize = (int) (((float) (Logger.screenSize) / 100) * 12);
        // Example: screenSize 1000 gives 1000 / 100 * 12 = 120 for the strip height.
        listScratch.getLayoutParams().height = baseSize;
        // size of the original button
        panelHeight = listScratch.getLayoutParams().height;
        // Continuing the example, 120 / 10 * 8 = 96, so the Original button is 96 wide and 120
        // tall.
        originalWidth = (int) (((float) (baseSize) / 10) * 8);
        scratchOriginal.getLayoutParams().width = originalWidth;
        scratchOriginal.getLayoutParams().height = panelHeight;

        // create controller callbacks
        ScratchControllerCallback controllerCallback = new ScratchControllerCallback();
        ScratchItemCallback itemCallback = new ScratchItemCallback();

        //build the item list
        UiHelper.getInstance().executeTask(itemCallback, controllerCallback);
    }

    //builds and shows the scratch items
    public final class ScratchItemCallback implements LoadCallback {

        //linear layout of items
        public LinearLayout itemsContainer;

        //add items to list
        @Override
        public void load() {

            // set the number of scratches
            int overCount = AssetPaths.scratchCountValue;

            //inflate the item list
            itemsContainer = (LinearLayout) View.inflate(activity, R.layout.pf_layout_linearlayout, null);
            // A count of zero or less leaves the container empty; otherwise rows get indices
            // starting at 1.
            for (int i = 0; i < overCount; i++) {
                //create item and inflate
                final RelativeLayout linearLayout =
                        (RelativeLayout) View.inflate(activity, R.layout.pf_item_filter_mainactivity, null);

                //set click action
                linearLayout.setOnClickListener(new app.editor.ScratchClickListener(ListScratch.this, i + 1));

                //add the item to the items container
                itemsContainer.addView(linearLayout);

                // Each row queues its thumbnail loader through postAction rather than decoding
                // inline.
                UiHelper.getInstance().postAction(new ScratchThumbLoader(ListScratch.this, linearLayout, i + 1));
            }

        }

        //got list
        @Override
        public void onLoaded() {
            //remove loading icon
            loadingListScratch.setVisibility(View.GONE);
            // Relies on load() having run first, since itemsContainer is only assigned there.
            loadingListScratch.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));

            //add the linear layout of items
            listScratch.addView(itemsContainer);

            //fade in
            listScratch.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        }

    }

    //filter controller callback
    public final class ScratchControllerCallback implements ControllerCallback {

        //pass loaded image controller
        @Override
        public void onControllerReady(FilterController pController) {
            // controller stays null until this callback fires.
            controller = pController;
        }
    }

    /**
     * An empty listener makes the panel clickable, so taps on its background are consumed instead
     * of falling through.
     */
    public final class ScratchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }

    //cancel: restore the last applied scratch

    public final void restoreBitmap() {
        // Trace: Apply with bitmap S sets appliedBitmap to S; then Original clears currentBitmap
        // and hides the layer; then Cancel lands in the else branch, which brings back S and shows
        // the layer again.
        if (appliedBitmap == null) {
            //nothing applied: hide the scratch layer
            currentBitmap = null;
            activity.showScratchLayer(false);
        } else {
            // restore the applied scratch
            currentBitmap=appliedBitmap;

            // set view
            targetView.setImageBitmap( currentBitmap);

            //refresh the scratch preview
            activity.updateScratchPreview();
            // The layer is shown only after the view and preview have the restored bitmap.
            activity.showScratchLayer(true);
        }

        // set visibility
        setPanelVisibility(View.GONE);
        // The same state ListLayout sets when it closes.
        activity.topTools.setTopVisibility(View.VISIBLE);

    }

    public final void setPanelVisibility(final int visibility) {
        // Skips work when the panel is absent or already in the requested state.
        if (layoutListScratch != null && (layoutListScratch.getVisibility() != visibility)) {
            UiHelper.getInstance().postAction(new BitmapReadyCallback() {
                @Override
                public void execute() {
                    layoutListScratch.setVisibility(visibility);
                    if (visibility == View.VISIBLE) {
                        layoutListScratch.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
                        // The slider follows the view's current alpha. For example, alpha 63 gives
                        // 63 / 2.55 = 24.7, which is rounded to 25.
                        if (targetView == null) return;
                        // default 25%
                        if (appliedBitmap != null) {
                            // Reads the alpha back as a percentage so reopening keeps the
                            // committed opacity; 255 gives 100 and 63 gives 25.
                            int percent = Math.round(targetView.getImageAlpha() / 2.55f);
                            seekBarAlphaScratch.setProgress(percent);
                        } else {
                            // With nothing committed the slider resets to 25, which through
                            // onProgressChanged sets alpha 63.
                            seekBarAlphaScratch.setProgress(25);
                        }
                    }

                }
            });
        }
    }

    //button click methods

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ScratchOriginal:
                // Only the pending choice is cleared; appliedBitmap is kept, so Cancel can still
                // bring it back.
                currentBitmap=null;
                activity.showScratchLayer(false);
                break;
            case R.id.ScratchCancel:
                restoreBitmap();
                break;
            case R.id.ScratchApply:
                // Commits whatever is pending, including null after Original, in which case a
                // later Cancel hides the layer. targetView and its alpha are left as they are.
                appliedBitmap=currentBitmap;
                setPanelVisibility(View.GONE);
                activity.topTools.setTopVisibility(View.VISIBLE);
                break;
        }
    }

    /*=================== Opacity Checking ================*/
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (targetView == null) return;
        // Maps 0 to 100 onto 0 to 255 with truncation: 25 gives 63.75, which becomes 63, and 100
        // gives 255.
        targetView.setImageAlpha((int) (progress * 2.55f));
        // The label shows the slider percentage, not the raw alpha.
        txtAlphaScratch.setText(String.valueOf(progress) + " %");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }

}
