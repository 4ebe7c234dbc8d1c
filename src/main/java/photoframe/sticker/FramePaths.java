/*
 * Builds, once at class load, the app's photo folder under public DCIM and a hidden sticker folder
 * inside it.
 */
package photoframe.sticker;

import android.os.Environment;

public final class FramePaths {
    public static String photoDir = Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            + "/" + "BabyPhotoFrame" + "/";

    public static final String stickerDir = photoDir + ".IMG/" + "Stickers";
}
