/*
 * Orders two photos by a size measure of the folders that hold their files, largest first. Each id
 * is turned into a MediaStore image URI, resolved to a file path, and reduced to its parent
 * folder. With mode 0 the measure is the number of photo files that countImages finds in the
 * folder, and with any other mode it is the folder's File.length() value.
 */
package gallery;

import android.net.Uri;

import uri.path.FilePathResolver;

import java.io.File;
import java.util.Comparator;

public final class SizeComparator implements Comparator{

    public final  GalleryFragment fragment;
    public final int mode;
    @Override
    public final int compare(Object obj1, Object obj2) {
    PhotoItem file1 = (PhotoItem)obj1;
    PhotoItem file2 = (PhotoItem)obj2;
    long i =  file1.id;
    long o =  file2.id;
    Uri uri1 = android.net.Uri.withAppendedPath(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                Long.toString(i));
     Uri uri2 = android.net.Uri.withAppendedPath(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                Long.toString(o));
        FilePathResolver resolver = new FilePathResolver(fragment.hostActivity);
    String imagePath1 = resolver.resolvePath(uri1);
    String imagePath2 = resolver.resolvePath(uri2);
    File imagePath1Folder =new File(new File(imagePath1).getParent());
    File imagePath2Folder =new File(new File(imagePath2).getParent());
    long checkForFile1 ;
    long checkForFile2 ;
        if (mode == 0) {
        checkForFile1 = fragment.countImages(imagePath1Folder);
    }else{
        checkForFile1 = imagePath1Folder.length();
    }
        if (mode == 0) {
        checkForFile2 = fragment.countImages(imagePath2Folder);
    }else{
        checkForFile2 = imagePath2Folder.length();
    }
        // Larger values sort earlier, so folders of 40 and 12 images order the 40 first; equal
        // values tie.
        if (checkForFile1 > checkForFile2) {
        return -1;
    } else if (checkForFile1 < checkForFile2) {
        return 1;
    }
        return 0;

}

    /**
     * modeValue picks the measure: 0 for image count, anything else for File.length().
     */
    public SizeComparator(GalleryFragment GalleryFragment, int modeValue) {

            this.fragment = GalleryFragment;
            mode = modeValue;
        }


}
