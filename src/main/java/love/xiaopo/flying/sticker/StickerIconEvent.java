package love.xiaopo.flying.sticker;

/**
 * What a sticker icon does when it is tapped.
 */
public interface StickerIconEvent {
    void onActionUp(StickerView stickerView);
}
