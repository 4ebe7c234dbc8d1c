/*
 * Makes the sticker's alpha layout visible by posting the change to that view, so it runs on the
 * UI thread after the work already queued there.
 */
package app.editor;

import android.view.View;

import common.BitmapReadyCallback;

import love.photo.frame.editor.effect.ToolsSticker;

public final class StickerAlphaShower implements BitmapReadyCallback {
    public final ToolsSticker sticker;

    public StickerAlphaShower(ToolsSticker sticker, boolean selected) {
        this.sticker = sticker;
    }

    @Override
    public void execute() {
        sticker.layoutAlpha.post(new Runnable() {
            @Override
            public void run() {
                sticker.layoutAlpha.setVisibility(View.VISIBLE);
            }
        });
    }
}
