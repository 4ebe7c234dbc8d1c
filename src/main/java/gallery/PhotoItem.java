package gallery;

import android.app.Activity;

/**
 * One cell of GalleryFragment's grids: an album (title and image count) or a photo (how many times
 * it is picked).
 */
public class PhotoItem {
    public Activity activity;
    public String title;
    public String count;
    public long id;
    public int orientation;
    public int selectedCount;

    public PhotoItem(Activity activity, String title, String count, long id, int orientation) {
        this.activity = activity;
        this.title = title;
        this.count = count;
        this.id = id;
        this.orientation = orientation;
    }
}
