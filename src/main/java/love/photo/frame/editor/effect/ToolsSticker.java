/*
 * Controls the sticker tool panel of the photo editor. It binds its views from the activity's
 * window, reacts to the add, apply and cancel buttons, and maps the alpha seek bar onto the
 * current sticker. Showing and hiding go through setPanelVisibility, which posts the change to run
 * later and fades the panel in when it becomes visible. Closing the panel brings the bottom tools
 * back; the rest depends on the editor type. In the photo editor, cancel removes the activity's
 * selectedSticker if one is set and apply resets the zoom, while in other editors both hide the
 * stickers. The callbacks field holds the activity and is cast back to PhotoEditorActivity.
 */
package love.photo.frame.editor.effect;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import actions.ResetZoomAction;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.BitmapReadyCallback;
import common.ClickListener;

import ee.StickerTouchCallback;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.xiaopo.flying.sticker.StickerItem;
import love.xiaopo.flying.sticker.StickerView;

import app.editor.EditorType;

import helpers.UiHelper;

public class ToolsSticker implements ClickListener, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.image_add_sticker)
    public ImageView imageAddSticker;
    @BindView(R.id.layoutAlphaStickerView)
    public LinearLayout layoutAlpha;
    @BindView(R.id.image_sticker_apply)
    public ImageView layoutApply;
    @BindView(R.id.image_sticker_cancel)
    public ImageView layoutCancel;
    @BindView(R.id.layoutListener)
    public LinearLayout layoutListener;
    @BindView(R.id.layout_tool_sticker)
    public LinearLayout layoutToolSticker;
    public PhotoEditorActivity activity;
    public StickerTouchCallback callbacks;
    @BindView(R.id.seekBarAlphaStickerView)
    public SeekBar seekBarAlphaForStickerView;
    /**
     * Only the value 1 makes the add button open the sticker picker, and nothing in this class
     * changes it.
     */
    public int mode = 1;
    public StickerView stickerView;
    @BindView(R.id.text_title_sticker)
    public TextView tvTitle;

    /**
     * Setting any click listener makes layoutListener clickable, so taps on it are consumed there
     * instead of passing to the views behind the panel.
     */
    public final class NoOpClickListener implements View.OnClickListener {
        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
        }

        public NoOpClickListener() {
        }
    }

    public ToolsSticker(PhotoEditorActivity photoEditorActivity, StickerView stickerView) {
        this.activity = photoEditorActivity;
        this.stickerView = stickerView;
        this.callbacks = photoEditorActivity;
        // Must run before any @BindView field is touched. It fills them from the activity's decor
        // view and throws if one of the ids is missing.
        ButterKnife.bind(this, photoEditorActivity.getWindow().getDecorView());
        this.layoutListener.setOnClickListener(new NoOpClickListener());
        // This object is passed as the listener for the cancel, apply and add buttons, so their
        // taps come to onClick below.
        UiHelper.getInstance().setScaleFeedback(this.layoutCancel, this);
        UiHelper.getInstance().setScaleFeedback(this.layoutApply, this);
        UiHelper.getInstance().setScaleFeedback(this.imageAddSticker, this);
        this.seekBarAlphaForStickerView.setOnSeekBarChangeListener(this);
    }

    /**
     * Returns false with no side effects when the panel isn't shown, and true only after it has
     * closed the panel.
     */
    public final boolean hide() {
        if (!isPanelShown()) {
            return false;
        }
        setPanelVisibility(View.GONE);
        this.activity.setBottomToolsVisible(true);
        this.activity.clearStickerSelection();
        PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) this.callbacks;
        if (photoEditorActivity.editorType != EditorType.PHOTO_EDITOR) {
            photoEditorActivity.setStickersVisible(false);
        } else {
            // selectedSticker is read only after clearStickerSelection has run.
            StickerItem stickerItem = photoEditorActivity.selectedSticker;
            if (stickerItem != null) {
                photoEditorActivity.stickerView.remove(stickerItem);
            }
        }
        return true;
    }

    public final boolean isPanelShown() {
        // isShown is true only when the panel and all its ancestors are visible and it is attached
        // to a window, so a panel inside a hidden parent counts as not shown.
        return this.layoutToolSticker.isShown();
    }

    /**
     * The check compares with the current visibility, but the change runs later. So two calls made
     * before the post runs both pass, and getVisibility still returns the old value right after
     * this call.
     */
    public final void setPanelVisibility(int i) {
        if (this.layoutToolSticker.getVisibility() != i) {
            UiHelper.getInstance().postAction(new BitmapReadyCallback() {
                @Override // common.BitmapReadyCallback
                public final void execute() {
                    ToolsSticker.this.layoutToolSticker.setVisibility(i);
                    // 0 is View.VISIBLE: only showing is animated, and hiding takes effect without
                    // a fade.
                    if (i == 0) {
                        ToolsSticker toolsSticker = ToolsSticker.this;
                        toolsSticker.layoutToolSticker.startAnimation(AnimationUtils.loadAnimation(toolsSticker.activity, R.anim.fade_in));
                    }
                }
            });
        }
    }

    @Override // common.ClickListener
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_add_sticker:
                if (this.mode == 1) {
                    this.activity.openStickerPicker();
                    return;
                }
                // In any other mode the add button closes the panel like apply.
                break;
            case R.id.image_sticker_apply:
                break;
            case R.id.image_sticker_cancel:
                hide();
                return;
            default:
                return;
        }
        // Apply, and add in any mode other than 1, both close the panel through these steps.
        // Unlike hide(), they don't clear the sticker selection or remove a sticker.
        setPanelVisibility(View.GONE);
        this.activity.setBottomToolsVisible(true);
        PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) this.callbacks;
        if (photoEditorActivity.editorType == EditorType.PHOTO_EDITOR) {
            // The zoom is reset once in a posted action and once right away.
            UiHelper.getInstance().postAction(new ResetZoomAction(photoEditorActivity));
            photoEditorActivity.resetZoom();
        } else {
            photoEditorActivity.setStickersVisible(false);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        StickerItem currentSticker = this.stickerView.getCurrentSticker();
        if (currentSticker != null) {
            currentSticker.setAlpha(i);
            this.stickerView.invalidate();
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
