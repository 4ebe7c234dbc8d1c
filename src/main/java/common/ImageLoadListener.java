package common;

/**
 * Told when an image load has ended, whether it succeeded or failed.
 */
public interface ImageLoadListener {
    void onFinished();
}
