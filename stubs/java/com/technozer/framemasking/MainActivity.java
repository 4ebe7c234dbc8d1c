/* Stand-in for the maker's frame-masking library (com.technozer.framemasking), which cannot be had here:
 * it only keeps the source bitmap the editor hands it. */
package com.technozer.framemasking;

import android.graphics.Bitmap;

public class MainActivity {
    public static Bitmap sourceBitmap;

    public void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
    }
}
