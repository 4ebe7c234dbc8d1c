package app.list;

/**
 * Largest side, in pixels, that an editor may decode a picked photo to, so that the given number of
 * ARGB_8888 bitmaps share an eighth of the heap.
 */
public final class ImageSizeHelper {
    public static final int MIN_SIZE = 480;
    public static final int MAX_SIZE = 2048;

    public static int getMaxSize(int imageCount) {
        long bytesPerImage = Runtime.getRuntime().maxMemory() / 8 / Math.max(1, imageCount);
        int side = (int) Math.sqrt(bytesPerImage / 4.0);
        return Math.max(MIN_SIZE, Math.min(MAX_SIZE, side));
    }
}
