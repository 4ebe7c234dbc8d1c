/*
 * Parcelable record of one picked image, so single images and typed lists of them can travel in
 * Intent extras and inside ImagePickerConfig through CREATOR.
 */
package picker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image of the device's media store as the picker hands it back: its media id, display name
 * and file path.
 */
public class PickedImage implements Parcelable {
    public long id;
    public String name;
    public String path;

    public PickedImage(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    protected PickedImage(Parcel in) {
        // Reads id, name and path in the order writeToParcel writes them. A change to one side
        // needs the same change on the other, or every later field is read wrongly.
        id = in.readLong();
        name = in.readString();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickedImage> CREATOR = new Creator<PickedImage>() {
        @Override
        public PickedImage createFromParcel(Parcel in) {
            return new PickedImage(in);
        }

        @Override
        public PickedImage[] newArray(int size) {
            return new PickedImage[size];
        }
    };
}
