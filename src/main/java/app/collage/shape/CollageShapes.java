/*
 * Builds android.graphics.Path outlines for collage cells from a cell width w and height h, with
 * (0,0) at the top-left and y growing downward. Most shape methods seed an ArrayList<PointF> with
 * fixed vertices. They may then pass it through TextBuilder.addPoints, Interpolator.addPoint or
 * ShapeHelper.addPoints with the container, and they end in TextBuilder.createPath, which gets the
 * list, a middle value and the same list again. heartShape and roundedRectangle draw straight onto
 * a new Path, and toPath and toPointArray turn a point list into a closed polyline or a copied
 * array. The class has no fields, so calls share no state and can run in any order.
 */
package app.collage.shape;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import love.photo.frame.editor.customview.CollageItemContainer;

/**
 * Clip paths for the cells of a collage frame, built from the cell's width and height.
 */
public final class CollageShapes {

    /**
     * Seeds the top edge (0,0)-(w,0), then calls TextBuilder.addPoints with (w,h) as its first
     * pair and the bottom midpoint (w/2,h) as its last pair. For a 600x400 cell that pair is
     * 300,400. The container's collage image view is fetched only after addPoints has returned,
     * because it is read inside the createPath argument list.
     */
    public static Path quadWedgeTop(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, w/2f, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Seeds the same top edge as quadWedgeTop, but hands the bottom midpoint (w/2,h) to
     * Interpolator.addPoint together with the container. Its return value, not the image view,
     * becomes the middle argument of createPath.
     */
    public static Path quadRightSplit(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w,0));
        // Java evaluates the three arguments left to right, so Interpolator.addPoint has run
        // before createPath starts. Both pts arguments are the same list object, so createPath
        // sees the list as it stands after addPoint.
        return TextBuilder.createPath(pts, Interpolator.addPoint(w/2f,h,pts,mlist), pts);
    }

    /**
     * Seeds the top-left corner and the bottom-right corner (w,h), then hands the top-right corner
     * (w,0) to Interpolator.addPoint. For 600x400 the coordinates are (0,0), (600,400) and then
     * 600,0.
     */
    public static Path diagonalHalfRight(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0));
        pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,0,pts,mlist), pts);
    }

    /**
     * Seeds the top edge, then gives addPoints (w,h) first and the bottom-left corner (0,h) last.
     * For 600x400 that is 600,400 and then 0,400, with no inset along the bottom.
     */
    public static Path bottomNotchCenter(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * The first vertex sits a third of the way down the left edge and the second at the top
     * centre. addPoints then receives (w,0) and (w,h). For 600x400 the seeds are (0,133.33) and
     * (300,0), followed by 600,0 and 600,400.
     */
    public static Path slantedTopCorner(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0, h/3));
        pts.add(new PointF(w/2, 0));
        TextBuilder.addPoints(w, 0, pts, w, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Seeds the full top edge and hands the bottom-left corner (0,h) to Interpolator.addPoint,
     * whose result is passed on to createPath.
     */
    public static Path rightTrapezoidTop(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Seeds the top edge, then gives addPoints the bottom midpoint (w/2,h) as its first pair and
     * the bottom-left corner as its last. For 600x400 that is 300,400 then 0,400, so the
     * right-hand bottom corner is never given.
     */
    public static Path halfWidthBottomSplit(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w,0));
        TextBuilder.addPoints(w/2, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Starts at the top centre, runs to the bottom-right corner and hands the bottom-left corner
     * to Interpolator.addPoint. For 600x400 that is (300,0), (600,400), then 0,400.
     */
    public static Path diagonalHalfTopRight(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(w/2,0));
        pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Seeds the bottom-left corner (0,h) and the top-right corner (w,0), then hands the
     * bottom-right corner (w,h) to Interpolator.addPoint, so the seeds lie on the rising diagonal.
     */
    public static Path diagonalTopLeftRight(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,h)); pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,h,pts,mlist), pts);
    }

    /**
     * The left vertex sits at half height and the second at the top-right corner, then addPoints
     * receives (w,h) and (0,h). For 600x400 the seeds are (0,200) and (600,0).
     */
    public static Path thirdSlantTop(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0, h/2));
        pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * The top edge stops at four fifths of the width: for w=600, w/5f*4f is 120*4 = 480. The seeds
     * are (0,0), (480,0) and (600,h), and (0,h) goes to Interpolator.addPoint.
     */
    public static Path fifthLeftTrapezoid(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w/5f*4f,0));
        pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * inset is a third of the width, so the top edge ends at w-inset. For w=600 that is 600-200 =
     * 400, followed by (w,h), with (0,h) handed to Interpolator.addPoint.
     */
    public static Path thirdRightTrapezoid(float w, float h, CollageItemContainer mlist) {
        float inset = w/3; ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0)); pts.add(new PointF(w-inset,0)); pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Builds the same seeds and addPoints arguments as bottomNotchCenter: top edge, then (w,h) and
     * (0,h).
     */
    public static Path cornerBottomCut(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Places six fixed vertices on a grid of quarters across (dX=w/4) and fifths down (dY=h/5),
     * and passes the list straight to createPath with no helper call in between. For 600x400,
     * dX=150 and dY=80, giving (0,80), (300,0), (600,80), (600,400), (0,400) and the inner left
     * point (150,240).
     */
    public static Path fifthHexagonRising(float w, float h, CollageItemContainer mlist) {
        float dX=w/4;float dY=h/5; ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,dY)); pts.add(new PointF(2*dX,0)); pts.add(new PointF(w,dY));
        pts.add(new PointF(w,h)); pts.add(new PointF(0,h)); pts.add(new PointF(dX,3*dY));
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and addPoints arguments as cornerBottomCut: top edge, then (w,h) and (0,h).
     */
    public static Path cornerBottomCutTwo(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and addPoints arguments as cornerBottomCut: top edge, then (w,h) and (0,h).
     */
    public static Path cornerBottomCutThree(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Seeds the top edge, then gives addPoints (w,h) and a bottom point one sixth of the way in
     * from the left. For w=600 that point is 100,h.
     */
    public static Path sixthBottomNotch(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, w/6, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * ex is an eighth of the width and eu the full height. ShapeHelper.addPoints gets the point
     * (w-ex, eu) and also ex and eu as separate values. For 600x400 that is the point (525,400)
     * followed by 75 and 400.
     */
    public static Path eighthRoundedRight(float w,float h,CollageItemContainer mlist){
        float ex=w/8;float eu=h;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(0,0));pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, ShapeHelper.addPoints(pts,new PointF(w-ex,eu),ex,eu,mlist),pts);
    }

    /**
     * Seeds the top edge, then gives addPoints (w,h) and a left-edge point at half height. For
     * h=400 that last pair is 0,200.
     */
    public static Path halfHeightBottomCut(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h/2);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Works like sixthBottomNotch, but the last addPoints pair is one fifth in: x=120 for w=600.
     */
    public static Path fifthBottomNotch(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, w/5, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * sk is a tenth of the width, and the bottom edge runs from 7*sk back to 3*sk. For w=600,
     * sk=60, giving the four vertices (0,0), (600,0), (420,h) and (180,h): a bottom edge 240 wide,
     * centred under the 600-wide top.
     */
    public static Path tenthParallelogram(float w, float h, CollageItemContainer mlist) {
        float sk=w/10; ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0)); pts.add(new PointF(w,0)); pts.add(new PointF(7*sk,h)); pts.add(new PointF(3*sk,h));
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * The top edge stops at the midpoint (w/2,0), then addPoints gets (w,h) and (0,h), so the top
     * edge covers only the left half.
     */
    public static Path halfTopNotch(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w / 2, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * The top edge ends at five sixths: w/6*5 for w=600 is 100*5 = 500. (w,h) follows, and (0,h)
     * goes to Interpolator.addPoint. w is a float, so w=601 gives 500.83 rather than a truncated
     * value.
     */
    public static Path sixthRightTrapezoid(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w/6*5,0));
        pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * ey is a tenth of the height, and the left side spans from 3*ey down to 7*ey. For 600x400,
     * ey=40, so the four vertices are (0,120), (600,0), (600,400) and (0,280), passed directly to
     * createPath.
     */
    public static Path tenthHexagonLeft(float w,float h,CollageItemContainer mlist){
        float ey=h/10;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(0,3*ey));pts.add(new PointF(w,0));pts.add(new PointF(w,h));pts.add(new PointF(0,7*ey));
        return TextBuilder.createPath(pts,mlist.getImageViewCollage(),pts);
    }

    /**
     * Seeds the top edge and hands the bottom midpoint (w/2,h) to Interpolator.addPoint, the same
     * calls as quadRightSplit.
     */
    public static Path halfTopRight(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();pts.add(new PointF(0,0));pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts,Interpolator.addPoint(w/2,h,pts,mlist),pts);
    }

    /**
     * Same seeds and addPoints arguments as halfWidthBottomSplit: top edge, then (w/2,h) and
     * (0,h).
     */
    public static Path halfBottomSplit(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0));
        pts.add(new PointF(w,0));
        TextBuilder.addPoints(w/2, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * unit is a tenth of the width. The top edge runs from 3*unit to 7*unit, then to the
     * bottom-right corner, and the bottom-left corner goes to Interpolator. For w=600 the seeds
     * are (180,0), (420,0) and (600,h), then 0,h.
     */
    public static Path tenthTrapezoidRight(float w, float h, CollageItemContainer mlist) {
        float unit=w/10;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(3*unit,0));pts.add(new PointF(7*unit,0));pts.add(new PointF(w, h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as rightTrapezoidTop: top edge, then (0,h).
     */
    public static Path diagonalTopBottom(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,0)); pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Seeds the bottom-left corner and the top centre, then gives addPoints the top-right corner
     * (w,0) first and the bottom-right corner (w,h) last.
     */
    public static Path diagonalBottomLeftRight(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,h));
        pts.add(new PointF(w/2,0));
        TextBuilder.addPoints(w, 0, pts, w, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * gap is a tenth of the height. The point (w,3*gap) is seeded and (w,7*gap) is passed to
     * ShapeHelper.addPoints with 0 and h. For h=400, gap=40: seeds (0,0) and (600,120), then point
     * (600,280) and the pair 0,400.
     */
    public static Path tenthTrapezoidLeft(float w,float h,CollageItemContainer mlist){
        float gap=h/10;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(0,0));pts.add(new PointF(w,3*gap));
        return TextBuilder.createPath(pts,ShapeHelper.addPoints(pts,new PointF(w,7*gap),0,h,mlist),pts);
    }

    /**
     * mh is half the height. The seeds are (0,mh) and (w,0), and addPoints gets (w,mh) and (0,h).
     * For 600x400 that is (0,200), (600,0), then 600,200 and 0,400.
     */
    public static Path halfSlantTopBottom(float w, float h, CollageItemContainer mlist) {
        float mh=h/2; ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0, mh));
        pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, mh, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and addPoints arguments as diagonalBottomLeftRight.
     */
    public static Path bottomLeftDiagonal(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, h)); pts.add(new PointF(w/2, 0));
        TextBuilder.addPoints(w, 0, pts, w, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Seven fixed vertices sit on a tenths grid (dX=w/10, dY=h/10), and the remaining left-edge
     * coordinate (0,3*dY) goes to Interpolator.addPoint. For 600x400, dX=60 and dY=40: (180,0),
     * (420,0), (600,120), (600,280), (420,400), (180,400), (0,280), then 0,120.
     */
    public static Path tenthHexagonTop(float w,float h,CollageItemContainer mlist){
        float dX=w/10;float dY=h/10;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(3*dX,0));pts.add(new PointF(7*dX,0));pts.add(new PointF(w,3*dY));
        pts.add(new PointF(w,7*dY));pts.add(new PointF(7*dX,h));pts.add(new PointF(3*dX,h));pts.add(new PointF(0,7*dY));
        return TextBuilder.createPath(pts,Interpolator.addPoint(0,3*dY,pts,mlist),pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as diagonalTopLeftRight: (0,h), (w,0), then
     * (w,h).
     */
    public static Path diagonalBottomLeft(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();pts.add(new PointF(0,h));pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts,Interpolator.addPoint(w,h,pts,mlist),pts);
    }

    /**
     * Same seeds and addPoints arguments as halfWidthBottomSplit.
     */
    public static Path halfBottomCutLeft(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w/2, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * The top edge starts a third of the way in (x=200 for w=600) and ends at (w,0), then
     * addPoints gets (w,h) and (0,h). The top-left third is left out of the seeds.
     */
    public static Path thirdTopNotch(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(w/3, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as diagonalHalfRight: (0,0), (w,h), then
     * (w,0).
     */
    public static Path diagonalLeftRight(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,0)); pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,0,pts,mlist), pts);
    }

    /**
     * The top edge runs to five sixths of the width (500 for w=600). ShapeHelper.addPoints then
     * gets the right-edge point (w, h/7*6) followed by 0 and h. For h=400, h/7*6 is about 342.86,
     * since the division is done in float.
     */
    public static Path sixthTrapezoidLeft(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0));
        pts.add(new PointF(w/6*5,0));
        return TextBuilder.createPath(pts, ShapeHelper.addPoints(pts, new PointF(w,h/7*6), 0, h, mlist), pts);
    }

    /**
     * ex is a third of the width and ey a sixth of the height. For 600x400, ex=200 and ey≈66.67,
     * giving (100,200), (200,66.67), (400,0), (600,66.67), (600,333.33) and (400,400), with
     * (200,333.33) handed to Interpolator.addPoint.
     */
    public static Path sixthHexagonRight(float w,float h,CollageItemContainer mlist){
        float ex=w/3;float ey=h/6;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(ex/2,3*ey));pts.add(new PointF(ex,ey));pts.add(new PointF(2*ex,0));
        pts.add(new PointF(w,ey));pts.add(new PointF(w,h-ey));pts.add(new PointF(2*ex,h));
        return TextBuilder.createPath(pts,Interpolator.addPoint(ex,h-ey,pts,mlist),pts);
    }

    /**
     * mh is half the height. The seeds are the top-left corner and the right-edge midpoint, then
     * addPoints gets (w,h) and (0,mh). For 600x400 that is (0,0), (600,200), then 600,400 and
     * 0,200.
     */
    public static Path halfRightPeak(float w, float h, CollageItemContainer mlist) {
        float mh = h / 2f;
        ArrayList<PointF> p=new ArrayList<>();
        p.add(new PointF(0,0));
        p.add(new PointF(w,mh));
        TextBuilder.addPoints(w, h, p, 0, mh);
        return TextBuilder.createPath(p,mlist.getImageViewCollage(),p);
    }

    /**
     * sk is a sixth of the width. After the top edge, ShapeHelper.addPoints gets the right-edge
     * point (w, h/6*4) and then sk and h. For 600x400 that is point (600,266.67), then 100 and
     * 400.
     */
    public static Path sixthTrapezoidUpRight(float w,float h,CollageItemContainer mlist){
        float sk=w/6;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(0,0));pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts,ShapeHelper.addPoints(pts,new PointF(w,h/6*4),sk,h,mlist),pts);
    }

    /**
     * Uses the same grid as sixthHexagonRight (ex=w/3, ey=h/6) and yields its coordinates mirrored
     * across x=w/2. For 600x400 the points are (0,66.67), (200,0), (400,66.67), (500,200),
     * (400,333.33) and (200,400), then 0,333.33 to Interpolator; with x replaced by 600-x they
     * match the right-hand version.
     */
    public static Path sixthHexagonLeft(float w,float h,CollageItemContainer mlist){
        float ex=w/3;float ey=h/6;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(0,ey));pts.add(new PointF(ex,0));pts.add(new PointF(2*ex,ey));
        pts.add(new PointF(ex/2+2*ex,3*ey));pts.add(new PointF(2*ex,h-ey));pts.add(new PointF(ex,h));
        return TextBuilder.createPath(pts,Interpolator.addPoint(0,h-ey,pts,mlist),pts);
    }

    /**
     * Seeds the top-left and bottom-right corners and hands the bottom-left corner (0,h) to
     * Interpolator.addPoint.
     */
    public static Path diagonalBottomRight(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();pts.add(new PointF(0,0));pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts,Interpolator.addPoint(0,h,pts,mlist),pts);
    }

    /**
     * The left vertex sits two sevenths of the way down: for h=350, h/7*2 = 100. Then come (w,0),
     * and addPoints gets (w,h) and (w/5,h), so for w=600 the last pair is 120,350.
     */
    public static Path seventhTopSlant(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0, h/7*2));
        pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, w/5, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * mx is half the width, my a quarter of the height and qx a quarter of the width. For 600x400
     * the seeds are (150,200), (0,0), (300,100), (600,0), (450,200) and (600,400), and ShapeHelper
     * gets (300,300) then 0 and 400. The side notches at x=150 and x=450 mirror each other about
     * x=300.
     */
    public static Path quarterHexagon(float w, float h, CollageItemContainer mlist) {
        float mx = w / 2f; float my = h / 4f; float qx = mx / 2f;
        ArrayList<PointF> p = new ArrayList<>();
        p.add(new PointF(qx, 2 * my));
        p.add(new PointF(0, 0));
        p.add(new PointF(mx, my));
        p.add(new PointF(w, 0));
        p.add(new PointF(w-qx, 2 * my));
        p.add(new PointF(w, h));
        return TextBuilder.createPath(p, ShapeHelper.addPoints(p,new PointF( mx, h - my), 0, h, mlist), p);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as diagonalBottomRight.
     */
    public static Path diagonalTopRightBottom(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * ex is a fifth of the width and ey a quarter of the height. For 600x400 the seeds are (0,0),
     * (240,100), (480,0), (600,200) and (480,400), and (0,400) goes to Interpolator.addPoint; the
     * top edge dips to y=100 between two top points.
     */
    public static Path fifthZigzag(float w,float h,CollageItemContainer mlist){
        float ex=w/5;float ey=h/4;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(0,0));pts.add(new PointF(2*ex,ey));pts.add(new PointF(4*ex,0));
        pts.add(new PointF(w,2*ey));pts.add(new PointF(4*ex,h));
        return TextBuilder.createPath(pts,Interpolator.addPoint(0,h,pts,mlist),pts);
    }

    /**
     * inset is a quarter of the width, so the top edge ends at 450 for w=600. Then comes (w,h),
     * and (0,h) goes to Interpolator.addPoint.
     */
    public static Path fourthTrapezoid(float w, float h, CollageItemContainer mlist) {
        float inset = w/4; ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0)); pts.add(new PointF(w-inset,0)); pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * mx is half the width. The seeds are (0,0) and (mx,0), and addPoints gets (w,h) and (mx,h).
     * For 600x400 the last pair is 300,400.
     */
    public static Path halfTopBottomCut(float w, float h, CollageItemContainer mlist) {
        float mx = w / 2f;
        ArrayList<PointF> p=new ArrayList<>();
        p.add(new PointF(0,0));
        p.add(new PointF(mx,0));
        TextBuilder.addPoints(w, h, p, mx, h);
        return TextBuilder.createPath(p,mlist.getImageViewCollage(),p);
    }

    /**
     * The seeds are (0,h/5), (w/6*5,0) and (w,h), and (0,h) goes to Interpolator.addPoint. For
     * 600x400 they are (0,80), (500,0) and (600,400).
     */
    public static Path fifthTrapezoidTop(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(0,h/5));pts.add(new PointF(w/6*5,0));pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts,Interpolator.addPoint(0,h,pts,mlist),pts);
    }

    /**
     * inset is a sixth of the width. After the top edge, ShapeHelper.addPoints gets the point
     * (w-inset,h) and then inset and h. For 600x400 that is (500,400), 100, 400.
     */
    public static Path sixthTrapezoidRight(float w, float h, CollageItemContainer mlist) {
        float inset = w/6; ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0)); pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, ShapeHelper.addPoints(pts, new PointF(w - inset, h),inset, h, mlist), pts);
    }

    /**
     * Seeds the top edge and hands the bottom-right corner (w,h) to Interpolator.addPoint.
     */
    public static Path topEdgeCornerRight(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,0)); pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,h,pts,mlist), pts);
    }

    /**
     * Four fixed vertices go straight to createPath. For 600x400 they are (0,0), (600,0),
     * (450,400) from w/4f*3f, and (0,266.67) from h/3f*2f.
     */
    public static Path halfQuadBottom(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0));
        pts.add(new PointF(w,0));
        pts.add(new PointF(w/4f*3f,h));
        pts.add(new PointF(0,h/3f*2f));
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * The top edge starts a quarter of the way in (150 for w=600), then addPoints gets (w,h) and
     * (0,h).
     */
    public static Path quarterTopNotch(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(w/4, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as rightTrapezoidTop.
     */
    public static Path topRightSlant(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w, 0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Four fixed vertices go straight to createPath. For 600x400 they are (200,0), (600,0),
     * (600,400) and (0,300), so the cut on the top-left runs from a third across down to three
     * quarters of the height.
     */
    public static Path thirdTrapezoidBottom(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(w/3,0));
        pts.add(new PointF(w,0));
        pts.add(new PointF(w,h));
        pts.add(new PointF(0,h/4f*3f));
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * sk is a fifth of the width, so the top edge ends at w-sk (480 for w=600), the same
     * coordinates as fifthLeftTrapezoid.
     */
    public static Path fifthTrapezoidBottom(float w,float h,CollageItemContainer mlist){
        float sk=w/5;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(0,0));pts.add(new PointF(w-sk,0));pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts,Interpolator.addPoint(0,h,pts,mlist),pts);
    }

    /**
     * Seeds the top-left corner and the right-edge midpoint (w,h/2), then addPoints gets (w,h) and
     * (0,h).
     */
    public static Path halfRightBottomCut(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w, h/2));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * The seeds are (w/4,0) and (w,h/3), then addPoints gets (w,h) and (0,h). For 600x400 the
     * seeds are (150,0) and (600,133.33).
     */
    public static Path thirdTopCutRight(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(w/4, 0)); pts.add(new PointF(w, h/3));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * sk is a quarter of the width. After the top edge, ShapeHelper.addPoints gets (w-sk,h) and
     * then sk and h. For 600x400 that is (450,400), 150, 400.
     */
    public static Path quarterTrapezoidTop(float w, float h, CollageItemContainer mlist) {
        float sk = w/4; ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0)); pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, ShapeHelper.addPoints(pts, new PointF(w-sk, h), sk, h, mlist), pts);
    }

    /**
     * mx is half the width. The seeds are (mx,0) and (w,0), and addPoints gets (mx,h) first and
     * (0,h) last. For 600x400 that is (300,0), (600,0), then 300,400 and 0,400.
     */
    public static Path halfTopRightCut(float w, float h, CollageItemContainer mlist) {
        float mx = w / 2f;
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(mx,0));
        pts.add(new PointF(w,0));
        TextBuilder.addPoints(mx, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * The seeds are (0,0) and (w,h/4), and ShapeHelper.addPoints gets (2*(w/3),h) and then 0 and
     * h. For 600x400 that is (600,100), then the point (400,400).
     */
    public static Path quarterTrapezoidBottom(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0));
        pts.add(new PointF(w,h/4));
        return TextBuilder.createPath(pts, ShapeHelper.addPoints(pts, new PointF(2f*(w/3),h), 0, h, mlist), pts);
    }

    /**
     * The top edge starts a fifth of the way in (120 for w=600), then addPoints gets (w,h) and
     * (0,h).
     */
    public static Path fifthTopNotch(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(w/5, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Seeds the right edge from (w,0) to (w,h) and hands the bottom-left corner (0,h) to
     * Interpolator.addPoint.
     */
    public static Path rightEdgeDiagonal(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(w,0)); pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * The seeds are the top edge and (w,h/3*2), and ShapeHelper.addPoints gets (w/3*2,h) and then
     * 0 and h. For 600x400 the right side stops at y=266.67 and the bottom point is (400,400).
     */
    public static Path thirdTopRightCut(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();pts.add(new PointF(0,0));pts.add(new PointF(w,0));
        pts.add(new PointF(w,h/3*2));
        return TextBuilder.createPath(pts,ShapeHelper.addPoints(pts,new PointF( w/3*2,h),0,h,mlist),pts);
    }

    /**
     * Builds a rounded rectangle spanning (0,0) to (width,height) with one corner radius for every
     * corner. direction sets the winding of the added contour, and no container is needed.
     */
    public static Path roundedRectangle(float width, float height, float cornerRadius, Path.Direction direction) {
        RectF rect = new RectF(0, 0, width, height);
        // addRoundRect with an array takes eight values, an x and a y radius for each of the four
        // corners. The loop writes cornerRadius into all eight, so every corner is rounded the
        // same in both axes.
        float[] radii = new float[8];
        for (int i = 0; i < 8; i++) {
            radii[i] = cornerRadius;
        }
        Path path = new Path();
        path.addRoundRect(rect, radii, direction);
        path.close();
        return path;
    }

    /**
     * Same seeds and Interpolator.addPoint argument as diagonalBottomRight.
     */
    public static Path diagonalFull(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,0)); pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * sk is a third of the width. After the top edge, ShapeHelper.addPoints gets (2*sk,h) and then
     * sk and h. For 600x400 that is (400,400), 200, 400.
     */
    public static Path thirdTrapezoidTop(float w,float h,CollageItemContainer mlist){
        float sk=w/3;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(0,0));pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts,ShapeHelper.addPoints(pts,new PointF( 2*sk,h),sk,h,mlist),pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as quadRightSplit.
     */
    public static Path halfTopSplit(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0));
        pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w/2,h,pts,mlist), pts);
    }

    /**
     * The seeds are (w/3*2,0) and (w,h/2), then addPoints gets (w,h) and (0,h). For 600x400 the
     * seeds are (400,0) and (600,200).
     */
    public static Path twoThirdsTopTrapezoid(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(w/3*2, 0));
        pts.add(new PointF(w, h/2));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as diagonalTopLeftRight.
     */
    public static Path diagonalLeftTop(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,h)); pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,h,pts,mlist), pts);
    }

    /**
     * The seeds are (0,0), (w,h/3*2) and (w/2,h), and (0,h) goes to Interpolator.addPoint. For
     * 600x400 that is (600,266.67) and (300,400).
     */
    public static Path thirdHexagonBottom(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, h/3*2));
        pts.add(new PointF(w/2, h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as rightTrapezoidTop.
     */
    public static Path topRightTrapezoid(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0));pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts,Interpolator.addPoint(0,h,pts,mlist),pts);
    }

    /**
     * After the top edge, ShapeHelper.addPoints gets (w - w/7, h) and then 0 and h. For w=700 the
     * point is (600,h).
     */
    public static Path seventhTrapezoidTop(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0));
        pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, ShapeHelper.addPoints(pts, new PointF(w - (w/7), h), 0, h, mlist), pts);
    }

    /**
     * Copies each PointF into a new PointF in a new array of the same size, in list order. Later
     * changes to the returned points leave the list's points as they were. An empty list gives an
     * empty array.
     */
    public static PointF[] toPointArray(ArrayList<PointF> s) {
        PointF[] d = new PointF[s.size()]; int i = 0;
        for (PointF p : s) {
            d[i] = new PointF(p.x, p.y); i++;
        } return d;
    }

    /**
     * Same seeds and Interpolator.addPoint argument as diagonalHalfTopRight: (w/2,0), (w,h), then
     * (0,h).
     */
    public static Path thirdRightDiagonal(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(w / 2, 0));
        pts.add(new PointF(w, h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * The top edge starts a sixth of the way in (100 for w=600), then addPoints gets (w,h) and
     * (0,h).
     */
    public static Path sixthTopNotch(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(w/6, 0));
        pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Turns the list into one closed polygon: a moveTo to the first point, a lineTo to each later
     * point in order, and close() to join the last point back to the first. For
     * [(0,0),(600,0),(600,400)] that draws the edges 0 to 1 and 1 to 2, and close adds 2 to 0. An
     * empty list throws IndexOutOfBoundsException at s.get(0).
     */
    public static Path toPath(ArrayList<PointF> s) {
        Path              p = new Path(); PointF f = s.get(0);
        p.moveTo(f.x, f.y);
        // The loop starts at index 1 because the first point was already used by moveTo. With a
        // single point the contour is only a moveTo followed by close.
        for (int i = 1, n = s.size(); i < n; i++) {
            f = s.get(i); p.lineTo(f.x, f.y);
        } p.close(); return p;
    }

    /**
     * Same seeds and Interpolator.addPoint argument as topEdgeCornerRight.
     */
    public static Path diagonalTopRight(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0));
        pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,h,pts,mlist), pts);
    }

    /**
     * Same seeds and addPoints arguments as quarterTopNotch.
     */
    public static Path quarterTopRightNotch(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(w/4, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Draws a heart from four cubic curves, starting and ending at the dip (w/2,h/5), with no
     * container needed. Each right-hand control and end point mirrors a left-hand one across
     * x=w/2, so the outline is symmetric. For a 280x300 box the dip is (140,60) and the bottom tip
     * (140,300).
     */
    public static Path heartShape(float w, float h) {
        Path path = new Path(); path.moveTo(w / 2, h / 5);
        // Left lobe: the curve leaves the dip over controls (5w/14,0) and (0,h/15) and ends at
        // (w/28,2h/5). For 280x300 the controls are (100,0) and (0,20), and it ends at (10,120).
        path.cubicTo(5 * w / 14, 0, 0, h / 15, w / 28, 2 * h / 5);
        // Down the left side to the bottom tip (w/2,h). For 280x300 the controls are (20,200) and
        // (120,250).
        path.cubicTo(w / 14, 2 * h / 3, 3 * w / 7, 5 * h / 6, w / 2, h);
        // Up the right side from the tip, mirroring the previous curve. For 280x300 the controls
        // are (160,250) and (260,200), ending at (270,120), which mirrors (10,120).
        path.cubicTo(4 * w / 7, 5 * h / 6, 13 * w / 14, 2 * h / 3, 27 * w / 28, 2 * h / 5);
        // Right lobe back to the starting dip, mirroring the first curve with its controls in
        // reverse order. For 280x300 they are (280,20) and (180,0).
        path.cubicTo(w, h / 15, 9 * w / 14, 0, w / 2, h / 5);
        path.close();
        return path;
    }

    /**
     * The seeds are (0,0) and (w/3*2,0), and ShapeHelper.addPoints gets (w,h/5*4) and then 0 and
     * h. For 600x400 that is (400,0), then point (600,320).
     */
    public static Path twoThirdsTrapezoid(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();pts.add(new PointF(0,0));pts.add(new PointF(w/3*2,0));
        return TextBuilder.createPath(pts,ShapeHelper.addPoints(pts,new PointF(w,h/5*4),0,h,mlist),pts);
    }

    /**
     * Same values as sixthTrapezoidRight: ShapeHelper.addPoints gets (w-w/6,h), w/6 and h, which
     * is (500,400), 100, 400 for a 600x400 cell.
     */
    public static Path sixthTrapezoidTop(float w,float h,CollageItemContainer mlist){
        float sk=w/6;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(0,0));pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts,ShapeHelper.addPoints(pts,new PointF(w-sk,h),sk,h,mlist),pts);
    }

    /**
     * Same seeds and addPoints arguments as cornerBottomCut.
     */
    public static Path diagonalBottomCut(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * sk is a fifth of the height. The right side stops at h-sk/2 and the last vertex is (w/3,
     * sk*4). For 600x400, sk=80, giving (0,0), (600,0), (600,360) and (200,320), passed directly
     * to createPath.
     */
    public static Path fifthSlantedBottom(float w, float h, CollageItemContainer mlist) {
        float sk=h/5; ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w, 0));
        pts.add(new PointF(w, h-sk/2));
        pts.add(new PointF(w/3, sk*4));
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * The top edge ends at w-(w/4), the same coordinates as fourthTrapezoid: 450 for w=600.
     */
    public static Path fourthTrapezoidTop(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0));
        pts.add(new PointF(w-(w/4),0));
        pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Seeds the top-left corner and the right-edge midpoint (w,h/2), then hands the bottom-left
     * corner to Interpolator.addPoint.
     */
    public static Path halfRightDiagonal(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,0)); pts.add(new PointF(w,h/2));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Same seeds and addPoints arguments as thirdSlantTop: (0,h/2), (w,0), then (w,h) and (0,h).
     */
    public static Path halfLeftBottomNotch(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, h/2)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * The top edge ends at w-(w/5), 480 for w=600, the same coordinates as fifthTrapezoidBottom.
     */
    public static Path fifthTrapezoidTopRight(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();pts.add(new PointF(0,0));pts.add(new PointF(w-(w/5),0));pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts,Interpolator.addPoint(0,h,pts,mlist),pts);
    }

    /**
     * Seeds the top-left corner and the bottom midpoint, then gives addPoints (w,h) first and the
     * top-right corner (w,0) last, so the last pair is on the top edge rather than the bottom.
     */
    public static Path halfBottomRightPoint(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w/2, h));
        TextBuilder.addPoints(w, h, pts, w, 0);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * qh is a quarter of the height. The seeds are (0,2*qh), (w/5*3,0) and (w,qh), then addPoints
     * gets (w,h) and (0,h). For 600x400 they are (0,200), (360,0) and (600,100).
     */
    public static Path threeFifthsPeak(float w, float h, CollageItemContainer mlist) {
        float qh = h/4;
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 2*qh)); pts.add(new PointF(w/5*3, 0));
        pts.add(new PointF(w, qh));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Seeds the top edge, then gives addPoints (w,h) and a bottom point an eighth of the way in
     * (75 for w=600).
     */
    public static Path eighthBottomNotch(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, w/8, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and addPoints arguments as diagonalBottomLeftRight.
     */
    public static Path leftHalfTriangle(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, h)); pts.add(new PointF(w/2, 0));
        TextBuilder.addPoints(w, 0, pts, w, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and addPoints arguments as halfHeightBottomCut: top edge, then (w,h) and (0,h/2).
     */
    public static Path fifthTopCut(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0));
        pts.add(new PointF(w,0));
        TextBuilder.addPoints(w, h, pts, 0, h/2);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * dY is a third of the height. Four fixed vertices go straight to createPath. For 600x400 they
     * are (0,133.33), (600,0), (600,400) and (0,266.67).
     */
    public static Path thirdHexagonTop(float w, float h, CollageItemContainer mlist) {
        float dY = h/3; ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, dY));
        pts.add(new PointF(w, 0));
        pts.add(new PointF(w, h));
        pts.add(new PointF(0, dY*2));
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * After the top edge, ShapeHelper.addPoints gets (w,h/4*2) and then 0 and h. For h=400 the
     * point is (600,200).
     */
    public static Path quarterDiagonalRight(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();pts.add(new PointF(0,0));pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts,ShapeHelper.addPoints(pts,new PointF(w,h/4*2),0,h,mlist),pts);
    }

    /**
     * qh is a quarter of the height. The seeds are (0,0) and (w,qh), and ShapeHelper.addPoints
     * gets (w,qh*3) and then 0 and h. For 600x400 that is (600,100), then point (600,300).
     */
    public static Path quarterTopRightCut(float w, float h, CollageItemContainer mlist) {
        float qh = h / 4;
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0));
        pts.add(new PointF(w,qh));
        return TextBuilder.createPath(pts,
                ShapeHelper.addPoints(pts, new PointF(w, qh * 3), 0, h, mlist), pts);
    }

    /**
     * Same seeds and addPoints arguments as eighthBottomNotch.
     */
    public static Path eighthTopNotch(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, w/8, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * The seeds are (0,h/3), (w/4*3,0) and (w,h), and (0,h) goes to Interpolator.addPoint. For
     * 600x400 they are (0,133.33), (450,0) and (600,400).
     */
    public static Path thirdTopLeftTriangle(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,h/3)); pts.add(new PointF(w/4*3,0));
        pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Same seeds and addPoints arguments as thirdSlantTop.
     */
    public static Path halfLeftTrapezoid(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, h/2)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * The top edge ends at w-(w/8), 525 for w=600, then comes (w,h), and (0,h) goes to
     * Interpolator.addPoint.
     */
    public static Path eighthTrapezoidRight(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();pts.add(new PointF(0,0));pts.add(new PointF(w-(w/8),0));pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts,Interpolator.addPoint(0,h,pts,mlist),pts);
    }

    /**
     * The seeds are (0,h/4) and (w,0), and addPoints gets (w,h) and (w/3,h). For 600x400 that is
     * (0,100), (600,0), then 600,400 and 200,400.
     */
    public static Path quarterTopLeftCut(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, h/4)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, w/3, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and addPoints arguments as halfWidthBottomSplit.
     */
    public static Path halfBottomNotch(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w/2, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * ex and ey are quarters of the width and height, and eu is a third of ex. For 600x400,
     * ex=150, ey=100 and eu=50, giving tips at (300,0), (600,200), (300,400) and (0,200). Inner
     * points (400,150), (400,250) and (200,250) lie between them, and (200,150) goes to
     * Interpolator.addPoint. The outline is symmetric about the centre (300,200).
     */
    public static Path quarterHexagonCut(float w,float h,CollageItemContainer mlist){
        float ex=w/4;float ey=h/4;float eu=ex/3;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(2*ex,0));
        pts.add(new PointF(3*ex-eu,ey+eu));
        pts.add(new PointF(w,2*ey));
        pts.add(new PointF(3*ex-eu,3*ey-eu));
        pts.add(new PointF(2*ex,h));
        pts.add(new PointF(ex+eu,3*ey-eu));
        pts.add(new PointF(0,2*ey));
        return TextBuilder.createPath(pts,Interpolator.addPoint(ex+eu,ey+eu,pts,mlist),pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as halfRightDiagonal.
     */
    public static Path halfSlantRightBottom(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,0)); pts.add(new PointF(w,h/2));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Same seeds and addPoints arguments as halfTopNotch.
     */
    public static Path halfTopNotchLeft(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w/2, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * ex is a third of the width. The seeds are (ex,0), (2*ex,0) and (w,h), and (0,h) goes to
     * Interpolator.addPoint. For 600x400 that is (200,0), (400,0) and (600,400).
     */
    public static Path thirdTopTrapezoid(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();float ex=w/3;
        pts.add(new PointF(ex,0));pts.add(new PointF(2*ex,0));pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts,Interpolator.addPoint(0,h,pts,mlist),pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as quadRightSplit.
     */
    public static Path halfTopLeftDiagonal(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();pts.add(new PointF(0,0));pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts,Interpolator.addPoint(w/2,h,pts,mlist),pts);
    }

    /**
     * Seeds the left-edge midpoint (0,h/2) and the top-right corner, then hands the bottom-right
     * corner (w,h) to Interpolator.addPoint.
     */
    public static Path halfRightLeftDiagonal(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,h/2)); pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,h,pts,mlist), pts);
    }

    /**
     * gap is a third of the height. The seeds are (0,0) and (w,gap), and ShapeHelper.addPoints
     * gets (w,2*gap) and then 0 and h. For 600x400 that is (600,133.33), then point (600,266.67).
     */
    public static Path thirdTopRightTrapezoid(float w,float h,CollageItemContainer mlist){
        float gap = h / 3; ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0));
        pts.add(new PointF(w, gap));
        return TextBuilder.createPath(
                pts, ShapeHelper.addPoints(pts, new PointF(w, 2 * gap), 0, h, mlist), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as diagonalTopLeftRight.
     */
    public static Path diagonalRising(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,h)); pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,h,pts,mlist), pts);
    }

    /**
     * dX is a quarter of the width and dY a fifth of the height. For 600x400 the seeds are (0,0),
     * (600,0), (450,160) and (600,320), and ShapeHelper.addPoints gets (300,400) and then 0 and
     * dY*4=320. It is the only ShapeHelper call here whose last value is not h.
     */
    public static Path fifthTopHexagon(float w, float h, CollageItemContainer mlist) {
        float dX = w/4; float dY = h/5;
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        pts.add(new PointF(dX*3, dY*2));
        pts.add(new PointF(w, dY*4));
        return TextBuilder.createPath(pts,
                ShapeHelper.addPoints(pts, new PointF(2*dX, h), 0, dY*4, mlist), pts);
    }

    /**
     * Same seeds and addPoints arguments as cornerBottomCut.
     */
    public static Path bottomRightCorner(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as diagonalBottomRight.
     */
    public static Path diagonalBottomFull(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,0)); pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Four seeds cut the top-left corner: (0,h/3), (w/3,0), (w,0) and (w,h), then (0,h) goes to
     * Interpolator.addPoint. For 600x400 the cut runs from (0,133.33) to (200,0).
     */
    public static Path thirdLeftNotch(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,h/3));
        pts.add(new PointF(w/3,0));
        pts.add(new PointF(w,0));
        pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * mx and mh are half the width and height. The seeds are (mx,0) and (w,mh), and addPoints gets
     * (mx,h) and (0,mh). For 600x400 that is (300,0), (600,200), then 300,400 and 0,200, one point
     * at each edge midpoint.
     */
    public static Path halfCenterPeakBottom(float w, float h, CollageItemContainer mlist) {
        float mx = w / 2f;
        float mh = h / 2f;
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(mx,0));
        pts.add(new PointF(w,mh));
        TextBuilder.addPoints(mx, h, pts, 0, mh);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * sk is half the width, so the calls match quadRightSplit: top edge, then (w/2,h) to
     * Interpolator.addPoint.
     */
    public static Path halfTopBottomSplit(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();pts.add(new PointF(0,0));pts.add(new PointF(w,0));
        float sk=w/2;
        return TextBuilder.createPath(pts,Interpolator.addPoint(sk,h,pts,mlist),pts);
    }

    /**
     * Five fixed vertices go straight to createPath. For 600x400 they are (0,0), (600,0),
     * (600,400), (200,400) and (0,266.67), cutting off the bottom-left corner.
     */
    public static Path bottomTrapezoidRight(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,0)); pts.add(new PointF(w,0));
        pts.add(new PointF(w,h)); pts.add(new PointF(w/3,h)); pts.add(new PointF(0,h/3*2));
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Seeds the top edge, then gives addPoints (w/3,h) and (0,h/2). For 600x400 that is 200,400
     * and 0,200.
     */
    public static Path thirdBottomNotch(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w/3, h, pts, 0, h/2);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as halfRightLeftDiagonal.
     */
    public static Path halfLeftDiagonalRising(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,h/2)); pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,h,pts,mlist), pts);
    }

    /**
     * The seeds are (0,0), (w/3*2,0) and (w,h/3), then addPoints gets (w,h) and (0,h). For 600x400
     * the top-right cut runs from (400,0) to (600,133.33).
     */
    public static Path thirdTopHexagon(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w/3*2, 0));
        pts.add(new PointF(w, h/3));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and addPoints arguments as slantedTopCorner: (0,h/3), (w/2,0), then (w,0) and
     * (w,h).
     */
    public static Path thirdLeftSlant(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, h/3)); pts.add(new PointF(w/2, 0));
        TextBuilder.addPoints(w, 0, pts, w, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as rightTrapezoidTop.
     */
    public static Path topEdgeHalf(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();pts.add(new PointF(0,0));pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts,Interpolator.addPoint(0,h,pts,mlist),pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as halfRightDiagonal.
     */
    public static Path halfRightDiagonalDown(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,0)); pts.add(new PointF(w, h/2));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as rightTrapezoidTop.
     */
    public static Path topLeftEdge(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();pts.add(new PointF(0,0));pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts,Interpolator.addPoint(0,h,pts,mlist),pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as halfRightLeftDiagonal.
     */
    public static Path halfLeftRising(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,h/2)); pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,h,pts,mlist), pts);
    }

    /**
     * sk is half the width, so the calls match quadRightSplit.
     */
    public static Path halfTopDiagonal(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,0)); pts.add(new PointF(w,0));
        float sk=w/2;
        return TextBuilder.createPath(pts, Interpolator.addPoint(sk,h,pts,mlist), pts);
    }

    /**
     * dx and dy are thirds of the width and height. The seeds step down from the top-right in two
     * stairs: for 600x400 they are (0,0), (600,0), (600,133.33), (400,133.33), (400,266.67) and
     * (200,266.67), then addPoints gets (200,400) and (0,400).
     */
    public static Path thirdComplexBottom(float w, float h, CollageItemContainer mlist) {
        float dx = w / 3, dy = h / 3;
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0)); pts.add(new PointF(w, 0));
        pts.add(new PointF(w, dy)); pts.add(new PointF(2 * dx, dy)); pts.add(new PointF(2 * dx, 2 * dy));
        pts.add(new PointF(dx, 2 * dy));
        TextBuilder.addPoints(dx, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Seeds the bottom-left corner and the top centre, then hands the bottom-right corner (w,h) to
     * Interpolator.addPoint.
     */
    public static Path leftTopSlant(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();pts.add(new PointF(0,h));pts.add(new PointF(w/2,0));
        return TextBuilder.createPath(pts,Interpolator.addPoint(w,h,pts,mlist),pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as halfRightLeftDiagonal.
     */
    public static Path halfRightDiagonalUp(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,h/2)); pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,h,pts,mlist), pts);
    }

    /**
     * dX and dY are thirds of the width and height. The seeds climb in stairs from the left: for
     * 600x400 they are (0,266.67), (200,266.67), (200,133.33), (400,133.33), (400,0), (600,0) and
     * (600,400), then (0,400) goes to Interpolator.addPoint.
     */
    public static Path thirdZigzagBottom(float w, float h, CollageItemContainer mlist) {
        float dX = w/3, dY = h/3;
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 2*dY)); pts.add(new PointF(dX, 2*dY));
        pts.add(new PointF(dX, dY));
        pts.add(new PointF(2*dX, dY));
        pts.add(new PointF(2*dX, 0));
        pts.add(new PointF(w, 0)); pts.add(new PointF(w, h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as halfRightDiagonal.
     */
    public static Path halfDiagonalBottomRight(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,0)); pts.add(new PointF(w,h/2));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * dX is a fifth of the width and dY a quarter of the height. Six fixed vertices go straight to
     * createPath. For 600x400 they are (120,0), (600,0), (600,400), (360,300), (120,400) and
     * (0,200), with a notch rising from the bottom edge.
     */
    public static Path fifthHexagonLeft(float w, float h, CollageItemContainer mlist) {
        float dX = w/5, dY = h/4;
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(dX, 0));
        pts.add(new PointF(w, 0)); pts.add(new PointF(w, h));
        pts.add(new PointF(3*dX,3*dY)); pts.add(new PointF(dX, h)); pts.add(new PointF(0, 2*dY));
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * ex is an eighth of the width. Four fixed vertices go straight to createPath. For 600x400
     * they are (0,160), (150,0), (600,0) and (225,400).
     */
    public static Path eighthFourPoint(float w,float h,CollageItemContainer mlist){
        float ex=w/8;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(0,h/5*2));pts.add(new PointF(2*ex,0));pts.add(new PointF(w,0));
        pts.add(new PointF(3*ex,h));
        return TextBuilder.createPath(pts,mlist.getImageViewCollage(),pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as topEdgeCornerRight.
     */
    public static Path topDiagonalFull(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,0)); pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,h,pts,mlist), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as leftTopSlant.
     */
    public static Path halfLeftTriangleBottom(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,h)); pts.add(new PointF(w/2,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,h,pts,mlist), pts);
    }

    /**
     * gap is a tenth of the height. Four fixed vertices go straight to createPath. For 700x400
     * they are (0,280), (700,0), (700,240) and (300,400), where 300 comes from w/7*3.
     */
    public static Path tenthBottomTriangle(float w,float h,CollageItemContainer mlist){
        float gap = h / 10;
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 7 * gap)); pts.add(new PointF(w, 0));
        pts.add(new PointF(w, 6 * gap));
        pts.add(new PointF(w / 7 * 3, h));
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as leftTopSlant.
     */
    public static Path halfTopLeftTriangle(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,h)); pts.add(new PointF(w/2,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,h,pts,mlist), pts);
    }

    /**
     * mx is half the width, so mx/100*30+mx is 1.3*mx, or 0.65*w. For 600x400 the seeds are (0,0),
     * (390,0), (600,200) and (300,400), and (0,400) goes to Interpolator.addPoint.
     */
    public static Path thirtyPercentTop(float w, float h, CollageItemContainer mlist) {
        float mx = w / 2f;
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0));
        pts.add(new PointF(mx/100*30+mx,0));
        pts.add(new PointF(w,h/2));
        pts.add(new PointF(mx,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as diagonalTopLeftRight.
     */
    public static Path diagonalRisingFull(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,h)); pts.add(new PointF(w,0));
        return TextBuilder.createPath(pts, Interpolator.addPoint(w,h,pts,mlist), pts);
    }

    /**
     * Seeds the top edge, then gives addPoints the right-edge midpoint (w,h/2) first and (0,h)
     * last. For 600x400 that is 600,200 and 0,400.
     */
    public static Path halfTopCut(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h/2, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * The top edge starts at 30 percent of half the width: mx/100*30 is 90 for w=600. addPoints
     * then gets (w,h) and (mx,h), which is 600,400 and 300,400.
     */
    public static Path thirtyPercentBottom(float w, float h, CollageItemContainer mlist) {
        float mx = w / 2f;
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(mx/100*30,0));
        pts.add(new PointF(w,0));
        TextBuilder.addPoints(w, h, pts, mx, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * ex is an eighth of the width. Four fixed vertices go straight to createPath. For 600x400
     * they are (0,400), (375,0), (600,240) and (450,400).
     */
    public static Path eighthBottomPoint(float w,float h,CollageItemContainer mlist){
        float ex=w/8;ArrayList<PointF>pts=new ArrayList<>();
        pts.add(new PointF(0,h));pts.add(new PointF(5*ex,0));pts.add(new PointF(w,h/5*3));
        pts.add(new PointF(w-2*ex,h));
        return TextBuilder.createPath(pts,mlist.getImageViewCollage(),pts);
    }

    /**
     * Same seeds and addPoints arguments as cornerBottomCut.
     */
    public static Path topLeftHalfCut(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(0, 0));
        pts.add(new PointF(w, 0));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * mx is half the width. The four seeds are (0,h/2), (mx,0), (w,0) and (w,h), and
     * Interpolator.addPoint gets x = mx-mx/100*30 at y=h. For 600x400 that is (0,200), (300,0),
     * (600,0), (600,400), then 210,400.
     */
    public static Path halfSplitBottomRight(float w,float h,CollageItemContainer mlist){
        float mx = w / 2f;
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,h/2f));
        pts.add(new PointF(mx,0));
        pts.add(new PointF(w,0));
        pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts,Interpolator.addPoint(mx-mx/100*30,h,pts,mlist),pts);
    }

    /**
     * gap is a tenth of the height. The seeds are (0,4*gap) and (w/7*4,0), and
     * ShapeHelper.addPoints gets (w,3*gap) and then 0 and h. For 700x400 that is (0,160), (400,0),
     * then point (700,120).
     */
    public static Path fourSeventhsLeft(float w, float h, CollageItemContainer mlist) {
        float gap = h / 10;
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,4*gap));
        pts.add(new PointF(w/7*4,0));
        return TextBuilder.createPath(pts, ShapeHelper.addPoints(pts, new PointF(w,3 * gap),0, h, mlist), pts);
    }

    /**
     * Same seeds and addPoints arguments as diagonalBottomLeftRight.
     */
    public static Path halfBottomCenterPoint(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,h));
        pts.add(new PointF(w/2,0));
        TextBuilder.addPoints(w, 0, pts, w, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * mx is half the width. After (0,0) and (mx,0), addPoints gets x = w-mx/100*30 at y=h, then
     * (0,h). For 600x400 that first pair is 510,400, since 30 percent of 300 is 90.
     */
    public static Path thirtyPercentNotch(float w, float h, CollageItemContainer mlist) {
        float mx = w / 2f;
        ArrayList<PointF> pts=new ArrayList<>();
        pts.add(new PointF(0,0));
        pts.add(new PointF(mx,0));
        TextBuilder.addPoints(w-mx/100*30, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * dX and dY are thirds of the width and height. The seeds step down from the top-left: for
     * 600x400 they are (0,0), (200,0), (200,133.33), (400,133.33), (400,266.67) and (600,266.67),
     * then addPoints gets (w,h) and (0,h).
     */
    public static Path thirdBottomZigzag(float w, float h, CollageItemContainer mlist) {
        float dX = w/3, dY = h/3;
        ArrayList<PointF> pts = new ArrayList<>(); pts.add(new PointF(0, 0));
        pts.add(new PointF(dX, 0));
        pts.add(new PointF(dX, dY));
        pts.add(new PointF(2*dX, dY));
        pts.add(new PointF(2*dX, 2*dY));
        pts.add(new PointF(w, 2*dY));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and addPoints arguments as halfRightBottomCut.
     */
    public static Path halfRightTriangle(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,0)); pts.add(new PointF(w,h/2));
        TextBuilder.addPoints(w, h, pts, 0, h);
        return TextBuilder.createPath(pts, mlist.getImageViewCollage(), pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as thirdHexagonBottom: (0,0), (w,h/3*2),
     * (w/2,h), then (0,h).
     */
    public static Path twoThirdsRightPeak(float w,float h,CollageItemContainer mlist){
        ArrayList<PointF>pts=new ArrayList<>();pts.add(new PointF(0,0));pts.add(new PointF(w,h/3*2));pts.add(new PointF(w/2,h));
        return TextBuilder.createPath(pts,Interpolator.addPoint(0,h,pts,mlist),pts);
    }

    /**
     * Same seeds and Interpolator.addPoint argument as diagonalBottomRight.
     */
    public static Path diagonalFullRising(float w, float h, CollageItemContainer mlist) {
        ArrayList<PointF> pts=new ArrayList<>(); pts.add(new PointF(0,0)); pts.add(new PointF(w,h));
        return TextBuilder.createPath(pts, Interpolator.addPoint(0,h,pts,mlist), pts);
    }
}
