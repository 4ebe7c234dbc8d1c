/*
 * Icon tap handler that deletes the view's current selection.
 */
package love.xiaopo.flying.sticker;

/**
 * Removes the selected sticker.
 */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView) {
        // With no selection this passes null, and usually nothing is removed.
        stickerView.remove(stickerView.getCurrentSticker());
    }
}
