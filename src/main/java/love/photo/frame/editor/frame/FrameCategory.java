/*
 * A data holder for one frame category record, read from and written to JSON by Gson and marked
 * Serializable for Java serialization. Nine fields carry a @SerializedName naming their JSON key,
 * and each field has a plain getter and setter with no checks. Some values that look numeric or
 * boolean, such as ratio, frame_number and is_masking, are kept as strings, so callers parse them
 * themselves.
 */
package love.photo.frame.editor.frame;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FrameCategory implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    /**
     * Gson fills this int from a JSON number, and a missing key leaves the default 0, as it does
     * for collage_type.
     */
    @SerializedName("collage_num")
    private int collage_num;

    @SerializedName("ratio")
    private String ratio;

    @SerializedName("frame_number")
    private String frame_number;

    @SerializedName("collage_type")
    private int collage_type;

    @SerializedName("is_masking")
    private String is_masking;

    @SerializedName("folder")
    private String folder;

    /**
     * Without an annotation, Gson still maps this field to the JSON key "type" by its field name,
     * unless other code sets it through setType.
     */
    private String type;

    public int getCollage_num() {
        return collage_num;
    }

    public int getCollage_type() {
        return collage_type;
    }

    public String getFolder() {
        return folder;
    }

    public String getFrame_number() {
        return frame_number;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIs_masking() {
        return is_masking;
    }

    public String getRatio() {
        return ratio;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCollage_num(int collage_num) {
        this.collage_num = collage_num;
    }

    public void setCollage_type(int collage_type) {
        this.collage_type = collage_type;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setFrame_number(String frame_number) {
        this.frame_number = frame_number;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_masking(String is_masking) {
        this.is_masking = is_masking;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
