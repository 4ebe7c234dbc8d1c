/*
 * The host implements this to receive the tapped sticker's category object and its grid position.
 */
package photoframe.sticker;

public interface StickerClickListener {
    void onStickerClick(Object object, int position);
}
