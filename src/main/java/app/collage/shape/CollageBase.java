package app.collage.shape;

import java.util.ArrayList;

import love.photo.frame.editor.Model.ItemCollage;

/**
 * Base of the collage layout builders. A builder computes the cells of one template for a canvas
 * of width by height; the subclasses name the same scratch values differently, so each name is
 * kept here.
 */
public abstract class CollageBase {
    public float width;
    public float height;
    public float frameWidth;
    public float frameHeight;

    public float unitWidth;
    public float unitHeight;
    public float cellWidth;
    public float cellHeight;
    public float startX;
    public float startY;
    public float offsetX;
    public float offsetY;
    public float itemX;
    public float itemY;
    public float itemWidth;
    public float itemHeight;
    public int index;
    public int itemIndex;

    public ArrayList<ItemCollage> items = new ArrayList<>();
    public ItemCollage currentItem;

    public CollageBase(float width, float height) {
        this.width = width;
        this.height = height;
        this.frameWidth = width;
        this.frameHeight = height;
    }

    /** The cells of template type, or null when this builder has no such template. */
    public ArrayList createLayout(int type) {
        return createItems(type);
    }

    public ArrayList createItems(int type) {
        return getCollages(type);
    }

    public ArrayList getCollages(int type) {
        return null;
    }
}
