package app.collage.shape;

import android.graphics.PointF;

import java.util.ArrayList;

import love.photo.frame.editor.customview.CollageItemContainer;
import love.photo.frame.editor.customview.ImageViewCollage;

/**
 * Adds two points to a shape outline and hands back the cell's image view; also joins strings.
 */
public final class ShapeHelper {

    private ShapeHelper() {
    }

    public static ImageViewCollage addPoints(ArrayList<PointF> pts, PointF p, float x, float y, CollageItemContainer container) {
        pts.add(p);
        pts.add(new PointF(x, y));
        return container.getImageViewCollage();
    }

    public static String joinPath(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendText(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
