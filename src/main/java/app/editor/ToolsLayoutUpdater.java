/*
 * Sets up the bottom tool bar for one of two modes. It picks a button width from the screen width
 * and shows or hides the buttons for that mode. It then applies the width to all eight buttons,
 * shows the tools layout and calls updateStickerTools(0) on the host activity.
 */
package app.editor;

import android.view.View;

import common.BitmapReadyCallback;

import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.effect.ToolsBottom;

import logging.Logger;

public final class ToolsLayoutUpdater implements BitmapReadyCallback {
    public final ToolsBottom toolsBottom;
    public final int mode;

    public ToolsLayoutUpdater(ToolsBottom toolsBottom, int mode) {
        this.toolsBottom = toolsBottom;
        this.mode = mode;
    }

    @Override
    public void execute() {
        // Mode 1 shows five buttons, each a sixth of Logger.screenWidth wide, so 1080 gives 180.
        // Mode 2 shows seven buttons, each a seventh wide, so 1080 gives 154 after integer
        // division. Any other mode changes no visibility and keeps the previous buttonWidth.
        if (mode == 1) {
            toolsBottom.buttonWidth = Logger.screenWidth / 6;
            toolsBottom.btnChangePhoto.setVisibility(View.GONE);
            toolsBottom.btnRotate360.setVisibility(View.VISIBLE);
            toolsBottom.btnFlipH.setVisibility(View.VISIBLE);
            toolsBottom.btnFlipV.setVisibility(View.VISIBLE);
            toolsBottom.btnZoomIn.setVisibility(View.VISIBLE);
            toolsBottom.btnZoomOut.setVisibility(View.VISIBLE);
            toolsBottom.btnRotateL.setVisibility(View.GONE);
            toolsBottom.btnRotateR.setVisibility(View.GONE);
        } else if (mode == 2) {
            toolsBottom.buttonWidth = Logger.screenWidth / 7;
            toolsBottom.btnChangePhoto.setVisibility(View.VISIBLE);
            toolsBottom.btnFlipH.setVisibility(View.VISIBLE);
            toolsBottom.btnFlipV.setVisibility(View.VISIBLE);
            toolsBottom.btnZoomIn.setVisibility(View.VISIBLE);
            toolsBottom.btnZoomOut.setVisibility(View.VISIBLE);
            toolsBottom.btnRotateL.setVisibility(View.VISIBLE);
            toolsBottom.btnRotateR.setVisibility(View.VISIBLE);
            toolsBottom.btnRotate360.setVisibility(View.GONE);
        }
        
        // Every button gets the width, including the hidden ones.
        toolsBottom.btnChangePhoto.getLayoutParams().width = toolsBottom.buttonWidth;
        toolsBottom.btnRotate360.getLayoutParams().width = toolsBottom.buttonWidth;
        toolsBottom.btnFlipH.getLayoutParams().width = toolsBottom.buttonWidth;
        toolsBottom.btnFlipV.getLayoutParams().width = toolsBottom.buttonWidth;
        toolsBottom.btnZoomIn.getLayoutParams().width = toolsBottom.buttonWidth;
        toolsBottom.btnZoomOut.getLayoutParams().width = toolsBottom.buttonWidth;
        toolsBottom.btnRotateL.getLayoutParams().width = toolsBottom.buttonWidth;
        toolsBottom.btnRotateR.getLayoutParams().width = toolsBottom.buttonWidth;
        toolsBottom.layoutTools.setVisibility(View.VISIBLE);
        ((PhotoEditorActivity) toolsBottom.host).updateStickerTools(0);
    }
}
