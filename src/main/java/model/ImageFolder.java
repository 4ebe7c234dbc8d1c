package model;

import java.util.ArrayList;

import picker.PickedImage;

/**
 * One album (media store bucket) of the picker's folder view with its images, newest first.
 */
public class ImageFolder {
    public String folderName;
    public ArrayList<PickedImage> images = new ArrayList<>();

    public ImageFolder(String folderName) {
        this.folderName = folderName;
    }
}
