package love.photo.frame.editor.Model;

/**
 * One frame of a category's grid: its folder and its 1-based number.
 */
public class ListFrame {
    public String folder;
    public int frameNumber;

    public ListFrame(String folder, int frameNumber) {
        this.folder = folder;
        this.frameNumber = frameNumber;
    }

    public int getFrameNumber() {
        return frameNumber;
    }
}
