/*
 * Holds app-wide static values: a color palette, storage paths under the public DCIM directory,
 * and the accepted media extensions.
 */
package app.util;

import android.os.Environment;

public final class AppConstants {

    public static String tempPath;

    static {
        tempPath = "";
    }

    /**
     * The first entry is the literal "header". Every other entry is a six-digit hex color with no
     * leading '#', unlike backgroundColors.
     */
    public static final String[] hexColors = {"header", "FFFFFF", "F5F5F5", "E0E0E0", "9E9E9E", "616161", "212121", "FFF9C4", "FFF176", "FFEB3B", "FBC02D", "F57F17", "FFECB3", "FFD54F", "FFC107", "FFA000", "FF6F00", "FFCCBC", "FF8A65", "FF5722", "E64A19", "BF360C", "F0F4C3", "DCE775", "CDDC39", "AFB42B", "827717", "DCEDC8", "AED581", "8BC34A", "689F38", "33691E", "C8E6C9", "81C784", "4CAF50", "388E3C", "1B5E20", "B2DFDB", "4DB6AC", "009688", "00796B", "004D40", "B2EBF2", "4DD0E1", "00BCD4", "0097A7", "006064", "BBDEFB", "64B5F6", "2196F3", "1976D2", "0D47A1", "C5CAE9", "7986CB", "3F51B5", "303F9F", "1A237E", "D1C4E9", "9575CD", "673AB7", "512DA8", "311B92", "E1BEE7", "BA68C8", "9C27B0", "7B1FA2", "4A148C", "F8BBD0", "F06292", "E91E63", "C2185B", "880E4F"};

    /**
     * Computed once, when the class loads, from the external storage directory, and ends with a
     * slash.
     */
    public static String appFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Love_Photo_Frame/";

    /**
     * Has no trailing slash, unlike imagesPath, so a separator must be added before a file name.
     */
    public static final String fontsPath = appFolder + ".Fonts";

    public static final String imagesPath = appFolder + ".IMG/";

    public static String[] mediaExtensions = {"jpg", "png", "gif", "jpeg", "mp4"};

    public static String[] backgroundColors = {"#f5f5f5", "#e7e7e7"};

}
