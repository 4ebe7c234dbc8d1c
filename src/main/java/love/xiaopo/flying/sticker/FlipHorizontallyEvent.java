package love.xiaopo.flying.sticker;

/**
 * Mirrors the selected sticker left to right about its centre.
 */
public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView) {
        StickerItem sticker = stickerView.getCurrentSticker();
        if (sticker != null && sticker.drawable != null) {
            sticker.matrix.preScale(-1f, 1f, sticker.drawable.getIntrinsicWidth() / 2f, sticker.drawable.getIntrinsicHeight() / 2f);
            stickerView.invalidate();
        }
    }
}
