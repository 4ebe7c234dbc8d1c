package picker;

/**
 * Folder under the device's Pictures directory where the picker's camera saves a new shot.
 */
public class ImageDirectory {
    public static final ImageDirectory DEFAULT = new ImageDirectory("Camera");

    public final String path;

    public ImageDirectory(String path) {
        this.path = path;
    }
}
