package love.xiaopo.flying.sticker;

/**
 * Enlarges the selected sticker by a quarter about its centre.
 */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker.drawable != null) {
            sticker.matrix.preScale(1.25f, 1.25f, sticker.drawable.getIntrinsicWidth() / 2f, sticker.drawable.getIntrinsicHeight() / 2f);
            stickerView.invalidate();
        }
    }
}
