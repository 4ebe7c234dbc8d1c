package stickers;

/**
 * Asked to open the font screen for a text sticker.
 */
public interface FontSelectCallback {
    void onTextDataSelected(Sticker sticker);
}
