package wd;

import android.graphics.Matrix;

/**
 * A sticker placed over a picture: matrix places it on screen, localMatrix in the picture's own
 * (untransformed) space.
 */
public class Sticker {
    public Matrix matrix = new Matrix();
    public Matrix localMatrix = new Matrix();
}
