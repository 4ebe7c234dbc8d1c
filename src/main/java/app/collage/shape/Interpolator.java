package app.collage.shape;

import android.graphics.PointF;

import java.util.ArrayList;

import love.photo.frame.editor.customview.CollageItemContainer;
import love.photo.frame.editor.customview.ImageViewCollage;

/**
 * Adds a point to a shape outline and hands back the cell's image view; also joins file names.
 */
public final class Interpolator {

    private Interpolator() {
    }

    public static ImageViewCollage addPoint(float x, float y, ArrayList<PointF> pts, CollageItemContainer container) {
        pts.add(new PointF(x, y));
        return container.getImageViewCollage();
    }

    public static String joinName(StringBuilder sb, int i, String s) {
        return sb.append(i).append(s).toString();
    }
}
