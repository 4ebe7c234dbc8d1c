package ce;

/** The edits a collage cell applies to its photo. */
public enum ImageTransform {
    ROTATE_L, ROTATE_R, FLIP_V, FLIP_H, ZOOM_IN, ZOOM_OUT
}
