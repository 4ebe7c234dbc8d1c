package wd;

import java.util.ArrayList;

/**
 * Told by a sticker editor when its overlay closes and when its stickers change.
 */
public interface ItemListener {
    void onOverlayHidden();

    void onItemsChanged(ArrayList<Sticker> items);
}
