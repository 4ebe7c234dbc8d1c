package stickers;

import java.io.Serializable;

/**
 * A text sticker handed to the font screen in its arguments ("text_data").
 */
public class Sticker implements Serializable {
}
