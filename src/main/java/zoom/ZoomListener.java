package zoom;

/**
 * Told by love.xiaopo.flying.photo.ZoomLayout how a pinch-zoom goes.
 */
public interface ZoomListener {
    void onZoomStart();

    void onZoomEnd();

    void onZooming(float scale);

    void onZoomScaleEnd(float scaleFactor, float dx, float dy);
}
