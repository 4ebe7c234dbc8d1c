/*
 * Carries the picker's settings across an Intent as a Parcelable: seven colour strings, eight
 * flags, the limit and request code, four texts, the image directory and the images already
 * picked. The Parcel constructor must read the fields in exactly the order writeToParcel writes
 * them, because a Parcel is read by position. CREATOR is what rebuilds the object on the receiving
 * side. The colour getters turn the stored strings into colour ints, using a fixed default when a
 * string is empty.
 */
package picker;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Settings handed to the image picker under the extra "ImagePickerConfig". Colours are "#RRGGBB"
 * strings; an empty one keeps the picker's default.
 */
public class ImagePickerConfig implements Parcelable {
    public String toolbarColor, statusBarColor, toolbarTextColor, toolbarIconColor, progressBarColor, backgroundColor, indicatorColor;
    public boolean cameraOnly, multiSelect, folderMode, showCamera, showNumberIndicator, showFolderView, alwaysShowDoneButton, keepScreenOn;
    public int limit, requestCode;
    public String doneTitle, folderTitle, imageTitle, limitMessage;
    public ImageDirectory imageDirectory = ImageDirectory.DEFAULT;
    public ArrayList<PickedImage> selectedImages = new ArrayList<>();

    public ImagePickerConfig() {
    }

    protected ImagePickerConfig(Parcel in) {
        // Indexes 0 to 6 follow the array order written in writeToParcel, so adding or moving a
        // colour needs the same change in both places.
        String[] colors = in.createStringArray();
        toolbarColor = colors[0];
        statusBarColor = colors[1];
        toolbarTextColor = colors[2];
        toolbarIconColor = colors[3];
        progressBarColor = colors[4];
        backgroundColor = colors[5];
        indicatorColor = colors[6];
        // Eight flags, indexed in the same order as the boolean array in writeToParcel.
        boolean[] flags = in.createBooleanArray();
        cameraOnly = flags[0];
        multiSelect = flags[1];
        folderMode = flags[2];
        showCamera = flags[3];
        showNumberIndicator = flags[4];
        showFolderView = flags[5];
        alwaysShowDoneButton = flags[6];
        keepScreenOn = flags[7];
        // The ints and strings that follow are read in write order. One read out of place shifts
        // every later field.
        limit = in.readInt();
        requestCode = in.readInt();
        doneTitle = in.readString();
        folderTitle = in.readString();
        imageTitle = in.readString();
        limitMessage = in.readString();
        // The writer puts the default path here when imageDirectory is null, so this constructor
        // gets a path in that case too.
        imageDirectory = new ImageDirectory(in.readString());
        // writeToParcel writes an empty list in place of null, so this read returns a list and not
        // null.
        selectedImages = in.createTypedArrayList(PickedImage.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{toolbarColor, statusBarColor, toolbarTextColor, toolbarIconColor, progressBarColor, backgroundColor, indicatorColor});
        dest.writeBooleanArray(new boolean[]{cameraOnly, multiSelect, folderMode, showCamera, showNumberIndicator, showFolderView, alwaysShowDoneButton, keepScreenOn});
        dest.writeInt(limit);
        dest.writeInt(requestCode);
        dest.writeString(doneTitle);
        dest.writeString(folderTitle);
        dest.writeString(imageTitle);
        dest.writeString(limitMessage);
        dest.writeString(imageDirectory == null ? ImageDirectory.DEFAULT.path : imageDirectory.path);
        dest.writeTypedList(selectedImages == null ? new ArrayList<PickedImage>() : selectedImages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImagePickerConfig> CREATOR = new Creator<ImagePickerConfig>() {
        @Override
        public ImagePickerConfig createFromParcel(Parcel in) {
            return new ImagePickerConfig(in);
        }

        @Override
        public ImagePickerConfig[] newArray(int size) {
            return new ImagePickerConfig[size];
        }
    };

    /**
     * TextUtils.isEmpty is true for null and for "", so both use the fallback. For example,
     * parseColor(null, "#FFFFFF") gives opaque white. A non-empty string that Color.parseColor
     * cannot read throws IllegalArgumentException.
     */
    public static int parseColor(String color, String fallback) {
        return Color.parseColor(TextUtils.isEmpty(color) ? fallback : color);
    }

    /**
     * This getter and the next fall back to white. getIndicatorColor falls back to its own blue.
     */
    public int getToolbarTextColor() {
        return parseColor(toolbarTextColor, "#FFFFFF");
    }

    public int getToolbarIconColor() {
        return parseColor(toolbarIconColor, "#FFFFFF");
    }

    public int getIndicatorColor() {
        return parseColor(indicatorColor, "#1976D2");
    }
}
