package app.collage.shape;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

import love.photo.frame.editor.customview.ImageViewCollage;

/**
 * Small helpers shared by the shape builders (points and paths) and by callers that build strings.
 */
public final class TextBuilder {

    private TextBuilder() {
    }

    public static StringBuilder of(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newBuilder(String s) {
        return of(s);
    }

    public static StringBuilder start(String s) {
        return of(s);
    }

    public static StringBuilder prefixed(String s) {
        return of(s);
    }

    public static StringBuilder withPrefix(String s) {
        return of(s);
    }

    public static String build(String prefix, int i, String suffix) {
        return prefix + i + suffix;
    }

    /** Adds (x1, y1) and then (x2, y2). */
    public static void addPoints(float x1, float y1, ArrayList<PointF> pts, float x2, float y2) {
        pts.add(new PointF(x1, y1));
        pts.add(new PointF(x2, y2));
    }

    /**
     * Gives the image view the polygon for its hit test and returns the polygon as a closed path.
     */
    public static Path createPath(ArrayList<PointF> polygon, ImageViewCollage imageView, ArrayList<PointF> outline) {
        if (imageView != null) {
            imageView.setListPointOfPath(CollageShapes.toPointArray(polygon));
        }
        return CollageShapes.toPath(outline);
    }
}
