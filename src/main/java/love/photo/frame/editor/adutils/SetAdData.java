/*
 * Holds the app's ad configuration as static strings: three Google ad unit IDs per ad format, an
 * interstitial timer, and one show value per screen placement. setAdIds fills the unit IDs from
 * one JSON array of placement entries, and fillAdIds fills the per-placement show values from
 * another; each matches entry names in a switch. getAdDataFromConfig loads the stored ID JSON
 * first and then the stored show JSON. When no show JSON is stored, it sets every placement to the
 * GOOGLE value instead. When asked, both show paths end by calling the splash screen's update
 * check, so they then need a SplashScreenActivity context.
 */
package love.photo.frame.editor.adutils;

import com.google.gson.Gson;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.Keep;

import com.technozer.customadstimer.models.AdTimerIdsModel;
import com.technozer.customadstimer.models.AdsShowModel;

import java.util.ArrayList;
import java.util.Arrays;

import love.photo.frame.editor.activities.SplashScreenActivity;

import app.util.Prefs;

/**
 * Holds only static fields and methods, so its fields act as global mutable state read by other
 * code; whichever load ran last decides what every later reader sees.
 */
@Keep
public class SetAdData {

    /**
     * The offline default assigns this value to every show field. Remote JSON may supply any other
     * string, which is stored exactly as given.
     */
    public static final String GOOGLE = "Google";
    /**
     * Ad unit IDs, three per format, set only by setAdIds. They stay empty strings until a stored
     * ID list with the matching placement name is parsed; a matching entry overwrites all three
     * with whatever its getters return.
     */
    public static String APP_OPEN_ID_1 = "", APP_OPEN_ID_2 = "", APP_OPEN_ID_3 = "";
    public static String BANNER_ID_1 = "", BANNER_ID_2 = "", BANNER_ID_3 = "";
    public static String BANNER_LARGE_ID_1 = "", BANNER_LARGE_ID_2 = "", BANNER_LARGE_ID_3 = "";
    public static String BANNER_MEDIUM_RECTANGLE_ID_1 = "", BANNER_MEDIUM_RECTANGLE_ID_2 = "", BANNER_MEDIUM_RECTANGLE_ID_3 = "";
    public static String INTERSTITIAL_ID_1 = "", INTERSTITIAL_ID_2 = "", INTERSTITIAL_ID_3 = "";
    public static String NATIVE_ID_1 = "", NATIVE_ID_2 = "", NATIVE_ID_3 = "";
    public static String REWARD_ID_1 = "", REWARD_ID_2 = "", REWARD_ID_3 = "";

    /**
     * One show value per placement, empty until fillAdIds or the offline default sets it. A
     * placement absent from the parsed JSON keeps its previous value, which on a first load is the
     * empty string, not GOOGLE.
     */
    public static String SHOW_APP_OPEN_SPLASH = "",
            SHOW_INTER_SPLASH_ACTIVITY = "", SHOW_INTER_TOOLS_FRAGMENT = "",
            SHOW_NATIVE_PHOTO_FRAME_ACTIVITY = "",
            SHOW_INTER_PHOTO_FRAME_ACTIVITY = "", SHOW_NATIVE_SAVED_PHOTO_ACTIVITY = "",
            SHOW_INTER_SAVED_PHOTO_ACTIVITY = "", SHOW_BANNER_PHOTO_FRAME_ACTIVITY = "",
            SHOW_NATIVE_PHOTO_DETAIL_ACTIVITY = "", SHOW_BANNER_PHOTO_DETAIL_ACTIVITY = "",
            SHOW_NATIVE_IMAGE_PICKER_ACTIVITY = "", SHOW_BANNER_IMAGE_PICKER_ACTIVITY = "",
            SHOW_NATIVE_DOWNLOAD_FRAME_ACTIVITY = "", SHOW_INTER_DOWNLOAD_FRAME_ACTIVITY = "",
            SHOW_BANNER_FRAME_DOWNLOAD_ACTIVITY = "", SHOW_NATIVE_VIEW_PAGER_ADAPTER = "",
            SHOW_NATIVE_FRAMES_ADAPTER = "", SHOW_NATIVE_LIST_FRAME = "",
            SHOW_INTER_FRAME_CATEGORY_CLICK = "", SHOW_INTER_LANGUAGE_ACTIVITY = "",
            SHOW_NATIVE_LANGUAGE_ACTIVITY = "", SHOW_BANNER_LANGUAGE_ACTIVITY = "",
            SHOW_INTER_GALLERY_FRAGMENT = "", SHOW_NATIVE_CREATION_FRAGMENT = "",
            SHOW_BANNER_CREATION_FRAGMENT = "", SHOW_REWARD_FRAME = "",
            SHOW_BANNER_HOME_TOOLS = "", SHOW_NATIVE_HOME_TOOLS = "",
            SHOW_INTER_FRAME_ACTIVITY_SAVE = "", SHOW_INTER_TEXT_DIALOG = "",
            SHOW_INTER_PHOTO_FRAME_LIST_ADAPTER = "", SHOW_INTER_SLIDER_BANNER_CLICK = "",
            SHOW_INTER_PHOTO_EDITOR_ACTIVITY = "", SHOW_BANNER_PHOTO_EDITOR_ACTIVITY = "",
            SHOW_INTER_PHOTO_EDITOR_ONBACKPRESSED = "",
            SHOW_INTER_SAVE_COLLAGE_ACTIVITY = "", SHOW_REWARD_COLLAGE = "",
            SHOW_BANNER_COLLAGE_ACTIVITY = "", SHOW_INTER_SAVE_MIRROR_ACTIVITY = "",
            SHOW_REWARD_MIRROR = "", SHOW_BANNER_MIRROR_ACTIVITY = "",
            SHOW_BANNER_STICKER_ACTIVITY = "", SHOW_BANNER_SAVED_PHOTO_ACTIVITY = "",
            SHOW_INTER_SAVED_PHOTO_CLICK="", SHOW_APP_OPEN="";

    /**
     * Kept as a string. Only an entry named Interstitial in setAdIds replaces it; otherwise it
     * stays 00.
     */
    public static String INTERSTITIAL_TIMER = "00";

    /**
     * Parses data as a JSON array of show entries and copies each entry's show value into the
     * static field chosen by its placement name. The whole array is parsed before any field
     * changes, so if Gson throws on malformed JSON, no field changes and the update check does not
     * run. Unknown names are ignored, and when a name repeats, the last entry's value wins.
     */
    public static void fillAdIds(Context context, String data, boolean checkForUpdate) {

        AdsShowModel[] model = new Gson().fromJson(data, AdsShowModel[].class);
        ArrayList<AdsShowModel> arrayList = new ArrayList<>(Arrays.asList(model));

        // Keys are matched exactly and case-sensitively. For example, Banner_Photo_Frame_activity
        // and Banner_PhotoFrame_activity are separate keys that feed two different fields. A null
        // placement name would make the string switch throw NullPointerException.
        for (int i = 0; i < arrayList.size(); i++) {
            switch (arrayList.get(i).getPlacementName()) {
                case "Interstitial_Photo_frame_activity":
                    SHOW_INTER_PHOTO_FRAME_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Native_Photo_Frame_activity":
                    SHOW_NATIVE_PHOTO_FRAME_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Native_photo_detail_activity":
                    SHOW_NATIVE_PHOTO_DETAIL_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Banner_Photo_Detail_Activity":
                    SHOW_BANNER_PHOTO_DETAIL_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Interstitial_photo_editor_activity":
                    SHOW_INTER_PHOTO_EDITOR_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Interstitial_Tools_Fragment":
                    SHOW_INTER_TOOLS_FRAGMENT = arrayList.get(i).getShow();
                    break;
                case "Interstitial_Splash_Screen":
                    SHOW_INTER_SPLASH_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Interstitial_frame_Category_Click":
                    SHOW_INTER_FRAME_CATEGORY_CLICK = arrayList.get(i).getShow();
                    break;
                case "Native_Image_Picker_activity":
                    SHOW_NATIVE_IMAGE_PICKER_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Interstitial_Download_Frame_activity":
                    SHOW_INTER_DOWNLOAD_FRAME_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Native_List_Frame":
                    SHOW_NATIVE_LIST_FRAME = arrayList.get(i).getShow();
                    break;
                case "Banner_Photo_Frame_activity":
                    SHOW_BANNER_PHOTO_FRAME_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Banner_PhotoFrame_activity":
                    SHOW_BANNER_PHOTO_EDITOR_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "App_Open_Splash":
                    SHOW_APP_OPEN_SPLASH = arrayList.get(i).getShow();
                    break;
                case "Reward_Frame_Save":
                    SHOW_REWARD_FRAME = arrayList.get(i).getShow();
                    break;
                case "Interstitial_Photo_Frame_List_Adapter":
                    SHOW_INTER_PHOTO_FRAME_LIST_ADAPTER = arrayList.get(i).getShow();
                    break;

                case "Banner_Frame_Image_Picker_activity":
                    SHOW_BANNER_IMAGE_PICKER_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Native_Download_Frame_activity":
                    SHOW_NATIVE_DOWNLOAD_FRAME_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Banner_Frame_Download_activity":
                    SHOW_BANNER_FRAME_DOWNLOAD_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Native_Frames_Adapter":
                    SHOW_NATIVE_FRAMES_ADAPTER = arrayList.get(i).getShow();
                    break;
                case "Interstitial_Photo_Editor_Activity_OnBackPressed":
                    SHOW_INTER_PHOTO_EDITOR_ONBACKPRESSED = arrayList.get(i).getShow();
                    break;
                case "Interstitial_Save_Screen":
                    SHOW_INTER_SAVED_PHOTO_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Interstitial_Saved_Photo_Click":
                    SHOW_INTER_SAVED_PHOTO_CLICK = arrayList.get(i).getShow();
                    break;
                case "Native_SavedPhoto_activity":
                    SHOW_NATIVE_SAVED_PHOTO_ACTIVITY = arrayList.get(i).getShow();
                    break;

                case "Banner_Saved_Photo_activity":
                    SHOW_BANNER_SAVED_PHOTO_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Interstitial_Language_activity":
                    SHOW_INTER_LANGUAGE_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Interstitial_Slider_Banner_Click":
                    SHOW_INTER_SLIDER_BANNER_CLICK = arrayList.get(i).getShow();
                    break;
                case "Native_Language_activity":
                    SHOW_NATIVE_LANGUAGE_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Banner_Language_activity":
                    SHOW_BANNER_LANGUAGE_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Interstitial_Gallery_activity":
                    SHOW_INTER_GALLERY_FRAGMENT = arrayList.get(i).getShow();
                    break;
                case "Native_Creation_Fragment":
                    SHOW_NATIVE_CREATION_FRAGMENT = arrayList.get(i).getShow();
                    break;
                case "Banner_Creation_Fragment":
                    SHOW_BANNER_CREATION_FRAGMENT = arrayList.get(i).getShow();
                    break;
                case "Interstitial_Frame_activity_save":
                    SHOW_INTER_FRAME_ACTIVITY_SAVE = arrayList.get(i).getShow();
                    break;
                case "Banner_Home_Tools":
                    SHOW_BANNER_HOME_TOOLS = arrayList.get(i).getShow();
                    break;
                case "Native_Home_Tools":
                    SHOW_NATIVE_HOME_TOOLS = arrayList.get(i).getShow();
                    break;
                case "Interstitial_dialog_text_activity":
                    SHOW_INTER_TEXT_DIALOG = arrayList.get(i).getShow();
                    break;
                // App_Open and App_Open_Splash are separate keys: this one sets SHOW_APP_OPEN,
                // while App_Open_Splash sets SHOW_APP_OPEN_SPLASH.
                case "App_Open":
                    SHOW_APP_OPEN = arrayList.get(i).getShow();
                    break;
                case "Interstitial_SaveCollage_activity":
                    SHOW_INTER_SAVE_COLLAGE_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Reward_Collage_Save":
                    SHOW_REWARD_COLLAGE = arrayList.get(i).getShow();
                    break;
                case "Banner_College_activity":
                    SHOW_BANNER_COLLAGE_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Interstitial_Save_mirror_activity":
                    SHOW_INTER_SAVE_MIRROR_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Reward_Mirror_Save":
                    SHOW_REWARD_MIRROR = arrayList.get(i).getShow();
                    break;
                case "Banner_Mirror_activity":
                    SHOW_BANNER_MIRROR_ACTIVITY = arrayList.get(i).getShow();
                    break;
                case "Banner_Sticker_activity":
                    SHOW_BANNER_STICKER_ACTIVITY = arrayList.get(i).getShow();
                    break;
            }
        }

        // Runs only after all fields are assigned, so the splash screen's update check sees the
        // new values. The context must then be a SplashScreenActivity, or the cast throws
        // ClassCastException.
        if (checkForUpdate) {
            ((SplashScreenActivity) context).checkForUpdate();
        }
    }

    /**
     * Loads the show values from the JSON stored under show_key_of_ads in the default shared
     * preferences. When nothing is stored there, it applies GOOGLE to every placement listed
     * below.
     */
    public static void fillAdIdsOffline(Context c, boolean checkForUpdate) {
        // Points Prefs at the default shared preferences before reading, so the lookup below goes
        // through that store.
        Prefs.preferences = PreferenceManager.getDefaultSharedPreferences(c);
        String s = Prefs.getString("show_key_of_ads", "");
        // Only an empty or missing value takes this branch. Any other stored text, even invalid
        // JSON, goes to fillAdIds and is parsed there.
        if (s.equals("")) {
            SHOW_INTER_TOOLS_FRAGMENT = GOOGLE;
            SHOW_INTER_SAVED_PHOTO_ACTIVITY = GOOGLE;
            SHOW_INTER_SPLASH_ACTIVITY = GOOGLE;
            SHOW_INTER_SAVE_COLLAGE_ACTIVITY = GOOGLE;
            SHOW_INTER_SAVE_MIRROR_ACTIVITY = GOOGLE;
            SHOW_INTER_TEXT_DIALOG = GOOGLE;
            SHOW_INTER_DOWNLOAD_FRAME_ACTIVITY = GOOGLE;
            SHOW_INTER_GALLERY_FRAGMENT = GOOGLE;
            SHOW_INTER_PHOTO_FRAME_ACTIVITY = GOOGLE;
            SHOW_INTER_PHOTO_EDITOR_ACTIVITY = GOOGLE;
            SHOW_INTER_FRAME_CATEGORY_CLICK = GOOGLE;
            SHOW_INTER_LANGUAGE_ACTIVITY = GOOGLE;
            SHOW_INTER_FRAME_ACTIVITY_SAVE = GOOGLE;
            SHOW_INTER_PHOTO_EDITOR_ONBACKPRESSED = GOOGLE;
            SHOW_INTER_SAVED_PHOTO_CLICK = GOOGLE;
            SHOW_INTER_PHOTO_FRAME_LIST_ADAPTER = GOOGLE;
            SHOW_INTER_SLIDER_BANNER_CLICK = GOOGLE;
            SHOW_NATIVE_SAVED_PHOTO_ACTIVITY = GOOGLE;
            SHOW_NATIVE_PHOTO_DETAIL_ACTIVITY = GOOGLE;
            SHOW_NATIVE_LANGUAGE_ACTIVITY = GOOGLE;
            SHOW_NATIVE_PHOTO_FRAME_ACTIVITY = GOOGLE;
            SHOW_NATIVE_CREATION_FRAGMENT = GOOGLE;
            SHOW_NATIVE_DOWNLOAD_FRAME_ACTIVITY = GOOGLE;
            SHOW_NATIVE_IMAGE_PICKER_ACTIVITY = GOOGLE;
            SHOW_NATIVE_VIEW_PAGER_ADAPTER = GOOGLE;
            SHOW_NATIVE_FRAMES_ADAPTER = GOOGLE;
            SHOW_NATIVE_LIST_FRAME = GOOGLE;
            SHOW_NATIVE_HOME_TOOLS = GOOGLE;
            SHOW_BANNER_COLLAGE_ACTIVITY = GOOGLE;
            SHOW_BANNER_MIRROR_ACTIVITY = GOOGLE;
            SHOW_BANNER_PHOTO_EDITOR_ACTIVITY = GOOGLE;
            SHOW_BANNER_STICKER_ACTIVITY = GOOGLE;
            SHOW_BANNER_LANGUAGE_ACTIVITY = GOOGLE;
            SHOW_BANNER_CREATION_FRAGMENT = GOOGLE;
            SHOW_BANNER_PHOTO_FRAME_ACTIVITY = GOOGLE;
            SHOW_BANNER_FRAME_DOWNLOAD_ACTIVITY = GOOGLE;
            SHOW_BANNER_IMAGE_PICKER_ACTIVITY = GOOGLE;
            SHOW_BANNER_SAVED_PHOTO_ACTIVITY = GOOGLE;
            SHOW_BANNER_PHOTO_DETAIL_ACTIVITY = GOOGLE;
            SHOW_BANNER_HOME_TOOLS = GOOGLE;
            SHOW_APP_OPEN = GOOGLE;
            SHOW_APP_OPEN_SPLASH = GOOGLE;
            SHOW_REWARD_FRAME = GOOGLE;
            SHOW_REWARD_COLLAGE = GOOGLE;
            SHOW_REWARD_MIRROR = GOOGLE;
            // Same update check and cast requirement as in fillAdIds. It is repeated here because
            // this branch does not go through fillAdIds, and each branch runs the check at most
            // once.
            if (checkForUpdate)
                ((SplashScreenActivity) c).checkForUpdate();

        } else {
            // Placements missing from the stored JSON are not defaulted to GOOGLE here; they keep
            // whatever value they already had.
            fillAdIds(c, s, checkForUpdate);
        }
    }

    /**
     * Loads IDs before show values, and both come only from stored preferences. Example: with
     * ad_data_id and show_key_of_ads both empty, all ID fields stay empty strings and every show
     * field set by the offline default becomes GOOGLE.
     */
    public static void getAdDataFromConfig(Context context, boolean checkForUpdate) {
        fillAdsId();
        fillAdIdsOffline(context, checkForUpdate);
    }

    /**
     * Reads the stored ID JSON under ad_data_id and passes it to setAdIds. An empty or absent
     * value leaves every ID and the timer at their current values. It does not assign
     * Prefs.preferences itself, so it reads from whatever store Prefs already points at.
     */
    public static void fillAdsId() {
        String s = Prefs.getString("ad_data_id", "");
        if (!s.equals("")) {
            setAdIds(s);
        }
    }

    /**
     * Parses data as a JSON array of per-format entries and copies the three Google IDs of each
     * recognised format into the matching fields. Parsing completes before any assignment, unknown
     * names are skipped, and a repeated name keeps the last entry.
     */
    public static void setAdIds(String data) {
        AdTimerIdsModel[] model = new Gson().fromJson(data, AdTimerIdsModel[].class);
        ArrayList<AdTimerIdsModel> arrayList = new ArrayList<>(Arrays.asList(model));

        for (int i = 0; i < arrayList.size(); i++) {
            switch (arrayList.get(i).getPlacementName()) {
                case "Native":
                    NATIVE_ID_1 = arrayList.get(i).getGoogleId1();
                    NATIVE_ID_2 = arrayList.get(i).getGoogleId2();
                    NATIVE_ID_3 = arrayList.get(i).getGoogleId3();
                    break;
                case "Reward":
                    REWARD_ID_1 = arrayList.get(i).getGoogleId1();
                    REWARD_ID_2 = arrayList.get(i).getGoogleId2();
                    REWARD_ID_3 = arrayList.get(i).getGoogleId3();
                    break;
                // Interstitial is the only format whose entry also sets the timer. For example, an
                // entry whose timer is 30 sets INTERSTITIAL_TIMER to the string 30.
                case "Interstitial":
                    INTERSTITIAL_ID_1 = arrayList.get(i).getGoogleId1();
                    INTERSTITIAL_ID_2 = arrayList.get(i).getGoogleId2();
                    INTERSTITIAL_ID_3 = arrayList.get(i).getGoogleId3();
                    INTERSTITIAL_TIMER = arrayList.get(i).getTimer();
                    break;
                case "AppOpen":
                    APP_OPEN_ID_1 = arrayList.get(i).getGoogleId1();
                    APP_OPEN_ID_2 = arrayList.get(i).getGoogleId2();
                    APP_OPEN_ID_3 = arrayList.get(i).getGoogleId3();
                    break;
                // Banner_Large, Banner and Banner_Medium_Rectangle are distinct exact keys, and
                // each fills its own three ID fields.
                case "Banner_Large":
                    BANNER_LARGE_ID_1 = arrayList.get(i).getGoogleId1();
                    BANNER_LARGE_ID_2 = arrayList.get(i).getGoogleId2();
                    BANNER_LARGE_ID_3 = arrayList.get(i).getGoogleId3();
                    break;
                case "Banner":
                    BANNER_ID_1 = arrayList.get(i).getGoogleId1();
                    BANNER_ID_2 = arrayList.get(i).getGoogleId2();
                    BANNER_ID_3 = arrayList.get(i).getGoogleId3();
                    break;
                case "Banner_Medium_Rectangle":
                    BANNER_MEDIUM_RECTANGLE_ID_1 = arrayList.get(i).getGoogleId1();
                    BANNER_MEDIUM_RECTANGLE_ID_2 = arrayList.get(i).getGoogleId2();
                    BANNER_MEDIUM_RECTANGLE_ID_3 = arrayList.get(i).getGoogleId3();
                    break;
            }
        }
    }
}
