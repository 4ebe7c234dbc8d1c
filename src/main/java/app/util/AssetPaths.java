/*
 * Collects remote asset URL patterns, preference key names, category folder names and per-category
 * counts as mutable statics. domainUrl is read from Prefs when the class first loads, so
 * Prefs.preferences must already be set by then. A later change to the stored domain does not
 * reach these fields. Most URL patterns are relative paths: callers prepend domainUrl and fill
 * them in with String.format.
 */
package app.util;

import android.os.Environment;

/**
 * Server asset URL patterns, keys and asset categories.
 */
public final class AssetPaths {

    // Local storage root
    public static String appFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Love_Photo_Frame/";

    // Keys
    public static String onAppUrlKey = "onAppUrl";
    /**
     * Key names only. The matching count fields below start at 0, and nothing here assigns them.
     */
    public static String borderCountKey = "border_count";
    public static String overlayCountKey = "overlay_count";
    public static String textureCountKey = "texture_count";
    public static String filmyCountKey = "filmy_count";
    public static String filterCountKey = "filter_count";
    public static String scratchCountKey = "scratch_count";
    public static String ratioKey = "ratio";
    /**
     * Compared against an adapter's category string to choose a thumbnail URL pattern.
     */
    public static String borderFolder = "border";
    public static String overlayFolder = "overlay";
    public static String textureFolder = "texture";

    public static int borderCountValue;
    public static int overlayCountValue;
    public static int textureCountValue;
    public static int filmyCountValue;
    public static int filterCountValue;
    public static int scratchCountValue;

    // Base domain URL
    public static String domainUrl = Prefs.getString("domain_url", "");
    // Base address of the frame category API
    public static String frameBaseUrl = domainUrl;

    static {
        Prefs.getString(onAppUrlKey, "");
    }

    // URL patterns, used with String.format
    public static String backgroundUrlPattern = domainUrl + "/uploads/bg/background%d.png";
    /**
     * Unlike backgroundUrlPattern, which already includes domainUrl, these start with "/" and need
     * the domain prepended. The frame patterns take a string and then a number:
     * String.format(frameUrlPattern, "love", 4) gives "/Frame/love/4.webp".
     */
    public static String frameUrlPattern = "/Frame/%s/%d.webp";
    public static String frameThumbUrlPattern = "/Frame_thumb/%s/%d.webp";
    public static String borderUrlPattern = "/border/%d.webp";
    /**
     * Position 7 formats to "/border_thumb/7.webp", which FilterLibraryAdapter appends to
     * domainUrl.
     */
    public static String borderThumbUrlPattern = "/border_thumb/%d.webp";
    public static String overlayUrlPattern = "/overlays/%d.webp";
    public static String overlayThumbUrlPattern = "/overlay_thumb/%d.webp";
    public static String textureUrlPattern = "/texture/%d.webp";
    public static String textureThumbUrlPattern = "/texture_thumb/%d.webp";
    public static String filmyOverlayUrlPattern = "/filmyoverlay/%d.webp";
    public static String filmyOverlayThumbUrlPattern = "/filmyoverlay_thumb/%d.webp";
    public static String filterUrlPattern = "/filter/%d.webp";
    public static String filterThumbUrlPattern = "/filter_thumb/%d.webp";
    public static String scratchUrlPattern = "/scratches/%d.webp";
    public static String scratchThumbUrlPattern = "/scratches_thumb/%d.webp";

    // Image extensions
    public static String[] photoExtensions = {".PNG", ".JPEG", ".jpg", ".png", ".jpeg", ".JPG", ".GIF", ".gif"};

}
