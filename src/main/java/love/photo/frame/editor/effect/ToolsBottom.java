/*
 * Connects the editor's cell tool buttons to the collage cell that is currently selected. The
 * constructor binds every button from the activity's window and routes their clicks to onClick.
 * show and hide do not change the panel at once: each posts its work through UiHelper. Apply and
 * cancel hide the panel whatever the state. Every other button acts only when the editor's collage
 * view has a selected cell with an image view.
 */
package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.editor.ToolsLayoutUpdater;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.BitmapReadyCallback;
import common.ClickListener;

import helpers.UiHelper;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.customview.CollageItemContainer;

/**
 * Tools for the selected collage cell: change its photo, flip, rotate and zoom it.
 */
public class ToolsBottom implements ClickListener {
    @BindView(R.id.btnChangePhoto)
    public LinearLayout btnChangePhoto;
    @BindView(R.id.btnFlipH)
    public LinearLayout btnFlipH;
    @BindView(R.id.btnFlipV)
    public LinearLayout btnFlipV;
    @BindView(R.id.btnRotate360)
    public LinearLayout btnRotate360;
    @BindView(R.id.btnRotateL)
    public LinearLayout btnRotateL;
    @BindView(R.id.btnRotateR)
    public LinearLayout btnRotateR;
    @BindView(R.id.btnZoomIn)
    public LinearLayout btnZoomIn;
    @BindView(R.id.btnZoomOut)
    public LinearLayout btnZoomOut;
    @BindView(R.id.iconChangePhoto)
    public ImageView iconChangePhoto;
    @BindView(R.id.iconFlipH)
    public ImageView iconFlipH;
    @BindView(R.id.iconFlipV)
    public ImageView iconFlipV;
    @BindView(R.id.iconRotateL)
    public ImageView iconRotateL;
    @BindView(R.id.iconRotateR)
    public ImageView iconRotateR;
    @BindView(R.id.iconZoomIn)
    public ImageView iconZoomIn;
    @BindView(R.id.iconZoomOut)
    public ImageView iconZoomOut;
    @BindView(R.id.layoutTools)
    public RelativeLayout layoutTools;
    @BindView(R.id.layoutToolsClick)
    public LinearLayout layoutToolsClick;
    @BindView(R.id.toolsApply)
    public ImageView toolsApply;
    @BindView(R.id.toolsCancel)
    public ImageView toolsCancel;

    public PhotoEditorActivity activity;
    public Object host;
    public int buttonWidth;

    /**
     * ButterKnife binds against the activity's decor view, so the activity's content must already
     * hold all of these ids when this is built. The activity's setContentView has to run first.
     */
    public ToolsBottom(PhotoEditorActivity activity) {
        this.activity = activity;
        this.host = activity;
        ButterKnife.bind(this, activity.getWindow().getDecorView());
        // Each listed view is handed to UiHelper together with this ClickListener, which is how
        // its taps reach onClick. A bound view that is left out of this array never reaches
        // onClick.
        View[] buttons = {btnChangePhoto, btnFlipH, btnFlipV, btnRotate360, btnRotateL, btnRotateR, btnZoomIn, btnZoomOut, toolsApply, toolsCancel};
        for (View button : buttons) {
            UiHelper.getInstance().setScaleFeedback(button, this);
        }
    }

    /** Shows the tools; mode 1 (cells that drag and turn their photo) has no change-photo or quarter turns. */
    public final void show(int mode) {
        // The mode goes to ToolsLayoutUpdater, which runs later through UiHelper.postAction, so
        // the panel has not changed yet when show returns.
        UiHelper.getInstance().postAction(new ToolsLayoutUpdater(this, mode));
    }

    public final void hide() {
        // Hiding is posted the same way as show, so a show and a hide called back to back run in
        // the order they were called.
        UiHelper.getInstance().postAction(new BitmapReadyCallback() {
            @Override
            public void execute() {
                layoutTools.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A missing collage view counts as no selection. Apply and cancel still work in that case.
        CollageItemContainer cell = activity.collageView == null ? null : activity.collageView.selectedContainer;
        int id = view.getId();
        // Cancel does the same as apply here: it only hides the panel. Edits already made to the
        // cell stay.
        if (id == R.id.toolsApply || id == R.id.toolsCancel) {
            hide();
            return;
        }
        // Guards every button below. With no cell, or a cell without an image view, the click does
        // nothing.
        if (cell == null || cell.getImageViewCollage() == null) {
            return;
        }
        if (id == R.id.btnChangePhoto) {
            // Changing the photo is handed to the activity's picker. The selected cell itself is
            // not changed here.
            activity.openImagePicker(false, 101, 1);
        } else if (id == R.id.btnFlipH) {
            cell.getImageViewCollage().flipHorizontal();
        } else if (id == R.id.btnFlipV) {
            cell.getImageViewCollage().flipVertical();
        } else if (id == R.id.btnRotate360 || id == R.id.btnRotateR) {
            cell.rotatePlus();
        } else if (id == R.id.btnRotateL) {
            cell.rotateMinus();
        } else if (id == R.id.btnZoomIn) {
            cell.getImageViewCollage().zoomIn();
        } else if (id == R.id.btnZoomOut) {
            cell.getImageViewCollage().zoomOut();
        }
    }
}
