/*
 * Supplies a Bitmap on request through one no-argument method.
 */
package imaging;

import android.graphics.Bitmap;

public interface BitmapProvider
{
    Bitmap getBitmap();
}
