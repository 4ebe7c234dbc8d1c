package love.photo.frame.editor.Model;

/**
 * One cell of a collage layout: its index, its box in canvas units and the outline it is clipped
 * to (a CollagePaths name, 0 for a plain rectangle).
 */
public class ItemCollage {
    public int index;
    public float startX;
    public float startY;
    public float width;
    public float height;
    public int typePath = 0;
    public boolean calculatePadding = true;

    public ItemCollage(int index, float startX, float startY, float width, float height) {
        this.index = index;
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
    }

    public int getIndex() {
        return index;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getTypePath() {
        return typePath;
    }

    public void setTypePath(int typePath) {
        this.typePath = typePath;
    }

    public boolean isCalculatePadding() {
        return calculatePadding;
    }

    public void setCalculatePadding(boolean calculatePadding) {
        this.calculatePadding = calculatePadding;
    }
}
