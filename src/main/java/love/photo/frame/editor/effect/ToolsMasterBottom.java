/*
 * Builds the bottom row of editor tools for a PhotoEditorActivity and sends taps on it back to
 * that activity. The constructor binds the views from the activity window, shows every child of
 * the row, then hides the buttons the current editor type does not offer. It then sizes the
 * buttons from the screen width, starts a pulse animation on the icons and sets a font on seven
 * labels. Taps reach onClick, which switches on the view id and asks the activity to open a
 * picker, show a panel, save a temporary image or request storage permission. The activity's
 * editorType is read once at construction, so it must be set before this object is created.
 */
package love.photo.frame.editor.effect;

import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.BitmapUtils;
import common.ClickListener;
import ee.HostCallback;

import app.util.StoragePermission;

import helpers.UiHelper;

import logging.Logger;

import app.editor.EditorType;

import animation.PulseAnimation;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;

public class ToolsMasterBottom implements ClickListener {
    @BindView(R.id.btnBlur)
    public LinearLayout btnBlur;
    @BindView(R.id.btnBorder)
    public LinearLayout btnBorder;
    /**
     * Bound to the btnBackground id, so onClick matches this button as R.id.btnBackground, not by
     * the field name.
     */
    @BindView(R.id.btnBackground)
    public LinearLayout btnColor;
    @BindView(R.id.btnEffect)
    public LinearLayout btnEffect;
    @BindView(R.id.btnfilmoverlay)
    public LinearLayout btnFilmoverlay;
    @BindView(R.id.btnFilter)
    public LinearLayout btnFilter;
    @BindView(R.id.btnFrame)
    public LinearLayout btnFrame;
    @BindView(R.id.btnLayout)
    public LinearLayout btnLayout;
    @BindView(R.id.btnOverlay)
    public LinearLayout btnOverlay;
    /**
     * Bound to the btnBlend id, which is the case in onClick that opens scratchList.
     */
    @BindView(R.id.btnBlend)
    public LinearLayout btnScratch;
    @BindView(R.id.btnSticker)
    public LinearLayout btnSticker;
    @BindView(R.id.btnText)
    public LinearLayout btnText;
    @BindView(R.id.iconBlur)
    public ImageView iconBlur;
    @BindView(R.id.iconBorder)
    public ImageView iconBorder;
    @BindView(R.id.iconBackground)
    public ImageView iconColor;
    @BindView(R.id.iconEffect)
    public ImageView iconEffect;
    @BindView(R.id.iconFilter)
    public ImageView iconFilter;
    @BindView(R.id.iconFrame)
    public ImageView iconFrame;
    @BindView(R.id.iconLayout)
    public ImageView iconLayout;
    @BindView(R.id.iconoverlay)
    public ImageView iconOverlay;
    @BindView(R.id.iconscratches)
    public ImageView iconScratches;
    @BindView(R.id.iconSticker)
    public ImageView iconSticker;
    @BindView(R.id.iconText)
    public ImageView iconText;
    @BindView(R.id.iconfilmoverlay)
    public ImageView iconfilmoverlay;
    @BindView(R.id.layoutToolsMaster)
    public LinearLayout layoutToolsMaster;
    @BindView(R.id.txtSticker)
    public TextView txtSticker;
    @BindView(R.id.txtfilmoverlay)
    public TextView txtfilmoverlay;
    @BindView(R.id.txtfilter)
    public TextView txtfilter;
    @BindView(R.id.txtframe)
    public TextView txtframe;
    @BindView(R.id.txtoverlay)
    public TextView txtoverlay;
    @BindView(R.id.txtscratches)
    public TextView txtscratches;
    @BindView(R.id.txttext)
    public TextView txttext;

    /**
     * Holds the same object as host. onClick uses host, cast back to PhotoEditorActivity, rather
     * than this field.
     */
    public  PhotoEditorActivity activity;
    /**
     * Copied from the activity once in the constructor and not read again after the button hiding.
     */
    public EditorType editorMode;
    public  HostCallback host;


    public ToolsMasterBottom(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
        this.editorMode = photoEditorActivity.editorType;
        ButterKnife.bind(this, photoEditorActivity.getWindow().getDecorView());
        // The listener only unregisters itself on the first layout pass and does no other work.
        this.layoutToolsMaster.getViewTreeObserver().addOnGlobalLayoutListener(new ToolsLayoutListener());
        // Every direct child of the row is cast to LinearLayout, so a child of another type would
        // throw ClassCastException. This loop runs before the per-mode hiding, which lets those
        // GONE settings take effect last.
        int childCount = this.layoutToolsMaster.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((LinearLayout) this.layoutToolsMaster.getChildAt(i)).setVisibility(View.VISIBLE);
        }
        UiHelper.getInstance().setScaleFeedbackNoReset(this.btnFrame, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.btnSticker, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.btnFilter, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.btnEffect, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.btnText, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.btnColor, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.btnOverlay, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.btnScratch, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.btnFilmoverlay, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.btnBlur, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.btnLayout, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.btnBorder, this);
        // PHOTO_EDITOR hides layout, border, background, frame and blur. PHOTO_COLLAGE hides blur,
        // frame and effect. PHOTO_FRAME hides layout, border, background, blur and effect. Any
        // other type, including null, leaves all twelve buttons shown.
        EditorType editorType = this.editorMode;
       if (editorType == EditorType.PHOTO_EDITOR) {
            this.btnLayout.setVisibility(View.GONE);
            this.btnBorder.setVisibility(View.GONE);
            this.btnColor.setVisibility(View.GONE);
           this.btnFrame.setVisibility(View.GONE);
            this.btnBlur.setVisibility(View.GONE);
        } else if (editorType == EditorType.PHOTO_COLLAGE) {
            this.btnBlur.setVisibility(View.GONE);
            this.btnFrame.setVisibility(View.GONE);
            this.btnEffect.setVisibility(View.GONE);
        } else if (editorType == EditorType.PHOTO_FRAME) {
           this.btnLayout.setVisibility(View.GONE);
           this.btnBorder.setVisibility(View.GONE);
            this.btnColor.setVisibility(View.GONE);
           this.btnBlur.setVisibility(View.GONE);
            this.btnEffect.setVisibility(View.GONE);
        }
        // Each tool button takes 1/5.5 of the screen width
        int i3 = (int) (((float) Logger.screenWidth) / 5.5f);
        // With a screen width of 1080, the width is 1080 / 5.5 = 196.36, truncated to 196 px. The
        // width is written straight into the existing layout params. Hidden buttons get it too,
        // but take no space while GONE.
        this.btnFrame.getLayoutParams().width = i3;
        this.btnSticker.getLayoutParams().width = i3;
        this.btnFilter.getLayoutParams().width = i3;
        this.btnEffect.getLayoutParams().width = i3;
        this.btnText.getLayoutParams().width = i3;
        this.btnColor.getLayoutParams().width = i3;
        this.btnOverlay.getLayoutParams().width = i3;
        this.btnScratch.getLayoutParams().width = i3;
        this.btnFilmoverlay.getLayoutParams().width = i3;
        this.btnBlur.getLayoutParams().width = i3;
        this.btnLayout.getLayoutParams().width = i3;
        this.btnBorder.getLayoutParams().width = i3;
        // A single PulseAnimation instance is started on all twelve icons, so they share one
        // timeline and pulse together. Hidden buttons' icons are animated as well.
        PulseAnimation.Builder builder = new PulseAnimation.Builder();
        builder.mode = 1;
        builder.delay = 0;
        builder.repeatDelay = 0;
        builder.duration = 2000;
        builder.repeatCount = 1;
        builder.repeatMode = 1;
        PulseAnimation pulseAnimation = new PulseAnimation(builder);
        this.iconSticker.startAnimation(pulseAnimation);
        this.iconEffect.startAnimation(pulseAnimation);
        this.iconFilter.startAnimation(pulseAnimation);
        this.iconBlur.startAnimation(pulseAnimation);
        this.iconText.startAnimation(pulseAnimation);
        this.iconOverlay.startAnimation(pulseAnimation);
        this.iconScratches.startAnimation(pulseAnimation);
        this.iconfilmoverlay.startAnimation(pulseAnimation);
        this.iconLayout.startAnimation(pulseAnimation);
        this.iconColor.startAnimation(pulseAnimation);
        this.iconBorder.startAnimation(pulseAnimation);
        this.iconFrame.startAnimation(pulseAnimation);

        // host and activity now refer to the same object. onClick relies on host being a
        // PhotoEditorActivity for its casts.
        this.host = this.activity;
        // A new Typeface is created from the asset for each label, and createFromAsset throws if
        // fonts/f1.ttf is missing from the assets. Only these seven labels are bound, so the blur,
        // border, background, layout and effect buttons keep their layout font.
        this.txtframe.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
        this.txtSticker.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
        this.txtfilter.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
        this.txttext.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
        this.txtoverlay.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
        this.txtscratches.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));
        this.txtfilmoverlay.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/f1.ttf"));

    }


    /**
     * Runs once on the row's first global layout and then detaches from the row's tree observer,
     * so later layouts do not call it.
     */
    public final class ToolsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public ToolsLayoutListener() {
        }

        @Override
        public final void onGlobalLayout() {
            BitmapUtils.removeGlobalLayoutListener(ToolsMasterBottom.this.layoutToolsMaster, this);
        }
    }

    /**
     * Dispatches on the clicked view's id. Each handled case casts host to PhotoEditorActivity,
     * and most first call hideStickerBorders. Any other id falls to default and does nothing.
     */
    @Override
    public final void onClick(View view) {
    PhotoEditorActivity photoEditorActivity = null;
        switch (view.getId()) {
            case R.id.btnSticker:
                photoEditorActivity = (PhotoEditorActivity) this.host;
                photoEditorActivity.openStickerPicker();
                return;
            // With storage permission, a temporary image is saved with the code 2 and the given
            // file name. Otherwise, API 33 and up requests READ_MEDIA_IMAGES and API 23 to 32
            // requests WRITE_EXTERNAL_STORAGE. Both use request code 102 to mark this tool in the
            // permission result. Below API 23 without permission, nothing happens.
            case R.id.btnEffect:
                photoEditorActivity = (PhotoEditorActivity) this.host;
                photoEditorActivity.hideStickerBorders();
                if (StoragePermission.hasStoragePermission(photoEditorActivity)) {
                    photoEditorActivity.saveTempImage(2, ".tmp_photo.jpg");
                    return;
                } else if (Build.VERSION.SDK_INT >= 33) {
                    photoEditorActivity.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 102);
                    return;
                } else if (Build.VERSION.SDK_INT >= 23) {
                    photoEditorActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                    return;
                } else {
                    return;
                }
            // Same permission flow as the effect button, but saving with code 1 to a different
            // temporary file name. The permission request code is 103, so the activity can tell
            // this request apart from the effect one.
            case R.id.btnBlur:
                photoEditorActivity = (PhotoEditorActivity) this.host;
                photoEditorActivity.hideStickerBorders();
                if (StoragePermission.hasStoragePermission(photoEditorActivity)) {
                    photoEditorActivity.saveTempImage(1, ".tmp_photo_filter.jpg");
                    return;
                } else if (Build.VERSION.SDK_INT >= 33) {
                    photoEditorActivity.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 103);
                    return;
                } else if (Build.VERSION.SDK_INT >= 23) {
                    photoEditorActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 103);
                    return;
                } else {
                    return;
                }
            // Zoom is reset before the overlay panel is shown, and the top tools are hidden while
            // it is open. Filmy overlay, filter and blend follow the same steps with their own
            // panels.
            case R.id.btnOverlay:
                photoEditorActivity = (PhotoEditorActivity) this.host;
                photoEditorActivity.hideStickerBorders();
                photoEditorActivity.resetZoom();
                photoEditorActivity.overlayList.setPanelVisibility(View.VISIBLE);
                photoEditorActivity.topTools.setTopVisibility(View.GONE);
                return;
            case R.id.btnfilmoverlay:
                photoEditorActivity = (PhotoEditorActivity) this.host;
                photoEditorActivity.hideStickerBorders();
                photoEditorActivity.resetZoom();
                photoEditorActivity.filmyList.setPanelVisibility(View.VISIBLE);
                photoEditorActivity.topTools.setTopVisibility(View.GONE);
                return;
            // This is the only panel checked for null. When filterList is null, no panel opens,
            // but the top tools are still hidden.
            case R.id.btnFilter:
                photoEditorActivity = (PhotoEditorActivity) this.host;
                photoEditorActivity.hideStickerBorders();
                photoEditorActivity.resetZoom();
                ListFilter listFilter = photoEditorActivity.filterList;
                if (listFilter != null) {
                    listFilter.setPanelVisibility(View.VISIBLE);
                }
                photoEditorActivity.topTools.setTopVisibility(View.GONE);
                return;
            case R.id.btnText:
                photoEditorActivity = (PhotoEditorActivity) this.host;
                photoEditorActivity.hideStickerBorders();
                // Stickers are hidden and textEditPending is cleared before the dialog opens,
                // with no text passed in.
                photoEditorActivity.setStickersVisible(false);
                photoEditorActivity.textEditPending = false;
                // Both arguments are null, which opens the dialog for new text rather than editing
                // an existing sticker.
                photoEditorActivity.showTextEditDialog(null,null);
                return;
            // Background, frame, border and layout do not reset zoom and leave the top tools
            // visible, unlike the overlay-style panels.
            case R.id.btnBackground:
                photoEditorActivity = (PhotoEditorActivity) this.host;
                photoEditorActivity.hideStickerBorders();
                photoEditorActivity.backgroundList.setBackgroundVisibility(View.VISIBLE);
                return;
            case R.id.btnFrame:
                photoEditorActivity = (PhotoEditorActivity) this.host;
                photoEditorActivity.hideStickerBorders();
                photoEditorActivity.frameList.setPanelVisibility(View.VISIBLE);
                return;
            // This id belongs to the button held in btnScratch, so tapping it opens scratchList.
            case R.id.btnBlend:
                photoEditorActivity = (PhotoEditorActivity) this.host;
                photoEditorActivity.hideStickerBorders();
                photoEditorActivity.resetZoom();
                photoEditorActivity.scratchList.setPanelVisibility(View.VISIBLE);
                photoEditorActivity.topTools.setTopVisibility(View.GONE);
                return;
            case R.id.btnBorder:
                photoEditorActivity = (PhotoEditorActivity) this.host;
                photoEditorActivity.hideStickerBorders();
                // The border button opens collagePanel, not a dedicated border panel.
                photoEditorActivity.collagePanel.setPanelVisibility(View.VISIBLE);
                return;
            case R.id.btnLayout:
                photoEditorActivity = (PhotoEditorActivity) this.host;
                photoEditorActivity.hideStickerBorders();
                photoEditorActivity.layoutList.setLayoutVisibility(View.VISIBLE);
                return;
            // Ids not listed here, such as icon views, are ignored.
            default:
                return;
        }
    }
}
