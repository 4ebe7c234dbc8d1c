package gallery;

import java.util.ArrayList;

/**
 * One media-store bucket of GalleryFragment: its id, name, newest image, the ids and orientations of
 * its images (newest first) and their grid entries.
 */
public class AlbumItem {
    public int bucketId;
    public String name;
    public long coverId;
    public ArrayList imageIds = new ArrayList();
    public ArrayList orientations = new ArrayList();
    public ArrayList photos = new ArrayList();
}
