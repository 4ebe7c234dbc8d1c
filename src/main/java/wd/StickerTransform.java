package wd;

import android.graphics.Matrix;

/**
 * The matrix that maps a sticker into a picture's own space; starts as a copy of src.
 */
public class StickerTransform extends Matrix {
    public StickerTransform(Matrix src) {
        super(src);
    }
}
