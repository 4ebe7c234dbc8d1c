package love.photo.frame.editor.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One sticker category of the content server's sticker list: its folder, its tab icon (a path
 * under the server's address) and how many numbered images (1..total) the folder holds.
 */
public class ListSticker {
    @SerializedName("folder")
    public String folder;
    @SerializedName("icon")
    public String icon;
    @SerializedName("total_image")
    public String totalImage;

    public String getFolder() {
        return folder;
    }

    public String getIcon() {
        return icon;
    }

    public String getTotalImage() {
        return totalImage;
    }
}
