/*
 * Binds the editor's collage tools panel to three seek bars that act on the activity's collageView
 * while they move: corner and space values are passed through, and size becomes a scale. The apply
 * button only hides the panel, so the changes already made stay. Visibility changes are handed to
 * UiHelper.postAction rather than set directly.
 */
package app.editor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import common.BitmapReadyCallback;

import helpers.UiHelper;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;

/**
 * The editor's border panel for a collage: corner and space of the cells, and the collage's size.
 */
public final class CollageToolsPanel implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public final PhotoEditorActivity activity;
    public final View layoutPanel;
    public final SeekBar cornerSeekBar;
    public final SeekBar spaceSeekBar;
    public final SeekBar sizeSeekBar;
    public final View previewView;

    public CollageToolsPanel(PhotoEditorActivity activity, FrameLayout root) {
        this.activity = activity;
        layoutPanel = root.findViewById(R.id.layoutCollageTools);
        cornerSeekBar = root.findViewById(R.id.seekBarCorner);
        spaceSeekBar = root.findViewById(R.id.seekBarSpace);
        sizeSeekBar = root.findViewById(R.id.seekBarSize);
        previewView = root.findViewById(R.id.layoutCollageToolsPreview);
        cornerSeekBar.setOnSeekBarChangeListener(this);
        spaceSeekBar.setOnSeekBarChangeListener(this);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        root.findViewById(R.id.collageToolsApply).setOnClickListener(this);
        // setOnClickListener marks the view clickable even with a null listener, so taps on the
        // panel's background are consumed here and do not reach the editor underneath.
        layoutPanel.setOnClickListener(null);
    }

    /**
     * The callback captures the visibility and applies it only when UiHelper runs it.
     */
    public final void setPanelVisibility(final int visibility) {
        UiHelper.getInstance().postAction(new BitmapReadyCallback() {
            @Override
            public void execute() {
                layoutPanel.setVisibility(visibility);
            }
        });
    }

    public final void hide() {
        setPanelVisibility(View.GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // With no collage view, moving a bar does nothing, and its value is not stored for later.
        if (activity.collageView == null) {
            return;
        }
        if (seekBar == cornerSeekBar) {
            activity.collageView.setCorner(progress);
        } else if (seekBar == spaceSeekBar) {
            activity.collageView.setSpace(progress);
        } else if (seekBar == sizeSeekBar) {
            // Progress is a percentage: 100 is full size and 50 is half. The scale applies about
            // the view's pivot and changes no layout.
            activity.collageView.setScaleX(progress / 100f);
            activity.collageView.setScaleY(progress / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        hide();
    }
}
