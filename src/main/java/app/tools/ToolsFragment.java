/*
 * Shows a screen with four tool rows (collage, scrapbook, square and mirror) and an ad slot, and
 * takes each chosen tool through a storage permission check, an optional interstitial ad, a
 * gallery picker and then an editor activity. onCreateView wires the rows and picks a native ad, a
 * large banner or no ad, based on network, premium status and the ad settings.
 * requestStoragePermissions reads toolType to choose an openTool case, and openTool passes that
 * case to launchImagePicker with a picker request code. onActivityResult turns the returned
 * request code into pickResultType and stores the result intent in data. PickedImagesHandler later
 * reads both fields to build the editor intent. The premium flag in Prefs skips every interstitial
 * by calling the same continuation directly.
 */
package app.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import app.list.ImageSizeHelper;
import app.util.AssetPaths;
import app.util.PermissionHelper;
import app.util.Prefs;
import network.AdUtils;
import helpers.UiHelper;
import picker.ImageDirectory;
import picker.ImagePickerConfig;
import picker.PickedImage;
import pickerui.TransparentImagePickerActivity;
import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.CollageActivity;
import love.photo.frame.editor.activities.MirrorEffectActivity;
import love.photo.frame.editor.adutils.SetAdData;
import love.photo.frame.editor.imagepicker.ui.imagepicker.ImagePickerActivity;

/**
 * Flow state lives in public fields because the permission callback, the ad listeners and the
 * result handler all run later and read those fields instead of taking arguments. The InlinedApi
 * suppression covers READ_MEDIA_IMAGES, which is referenced only under the API 33 check.
 */
@SuppressLint("InlinedApi")
public class ToolsFragment extends Fragment {

    /**
     * Chooses which tool requestStoragePermissions opens after permissions are granted: 1 collage
     * (openTool 1), 3 scrapbook (openTool 2), 2 square (openTool 3), 4 mirror (openTool 4). It
     * starts at the collage case.
     */
    public int toolType = 1;
    /**
     * Set by onActivityResult from the picker request code (101→1, 102→2, 103→3, 104→4) and read
     * by PickedImagesHandler to choose the editor. It is 0 until a result arrives, and 0 matches
     * no editor case.
     */
    public int pickResultType = 0;
    public LinearLayout scrapLayout,collageLayout,mirrorLayout,squareLayout,adLayout;
    /**
     * Host activity cached in onAttach. The view setup, the permission flow and every ad call
     * depend on it, so it is only usable after attach.
     */
    public Activity activity;
    /**
     * Last result intent from onActivityResult, kept so PickedImagesHandler can read the picked
     * images after an interstitial closes. Every result overwrites it, including a null one.
     */
    public Intent data;
    /**
     * Loading placeholders for the two ad formats. At most one is made visible while its ad loads,
     * and both are hidden when no ad should appear.
     */
    public ShimmerFrameLayout nativeAdShimmer,bannerAdShimmer;

    /**
     * Inflates the tools layout, gives the four rows press animations and click listeners, and
     * fills the ad slot. It returns the inflated view whatever the ad outcome.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rows and ad views are looked up once and kept in fields, so ad callbacks that fire after
        // this method returns can still change their visibility.
        View view=inflater.inflate(R.layout.fragment_tool, container, false);
        collageLayout=view.findViewById(R.id.linear_collage);
        squareLayout=view.findViewById(R.id.linear_Square);
        scrapLayout=view.findViewById(R.id.linear_scrap);
        mirrorLayout=view.findViewById(R.id.linear_mirror);

        adLayout=view.findViewById(R.id.linear_ad);
        nativeAdShimmer=view.findViewById(R.id.shimmer_native_155);
        bannerAdShimmer=view.findViewById(R.id.shimmer_banner_large);
        Animation blink = AnimationUtils.loadAnimation(activity, R.anim.shake);
        blink.setRepeatCount(Animation.INFINITE);

        // Relies on the activity cached in onAttach, which the Fragment lifecycle runs before
        // onCreateView.
        UiHelper.setPressAnimation(activity,collageLayout);
        UiHelper.setPressAnimation(activity,scrapLayout);
        UiHelper.setPressAnimation(activity,squareLayout);
        UiHelper.setPressAnimation(activity,mirrorLayout);




        // Ad slot decision: no network, or a premium user, hides both placeholders. Otherwise a
        // native ad is tried first when SHOW_NATIVE_HOME_TOOLS is "Google", and a large banner is
        // used when only SHOW_BANNER_HOME_TOOLS is "Google"; any other combination hides both.
        // Example: with both set to "Google", the native shimmer shows, and the banner loads only
        // if the native load reports failure.
        if (AdUtils.isNetworkAvailable()) {
            String app_code = AssetPaths.appFolder;
            boolean isPremiumUser = Prefs.getBoolean("is_premium_user", false);
            if (isPremiumUser){
                bannerAdShimmer.setVisibility(View.GONE);
                nativeAdShimmer.setVisibility(View.GONE);
            } else {
                if (SetAdData.SHOW_NATIVE_HOME_TOOLS.equals("Google")) {
                    nativeAdShimmer.setVisibility(View.VISIBLE);
                    bannerAdShimmer.setVisibility(View.GONE);
                    // onAdLoaded does no work here; only failure changes which placeholder is
                    // visible.
                    AdManager.NativeAdCallback callback = new AdManager.NativeAdCallback() {
                        @Override
                        public void onAdLoaded() {

                        }

                        // Falls back to a large banner when the native ad fails
                        @Override
                        public void onFailure() {
                            // The fallback banner loads only when banner ads are also set to
                            // "Google"; otherwise this callback leaves both placeholders as they
                            // are.
                            if (SetAdData.SHOW_BANNER_HOME_TOOLS.equals("Google")) {
                                bannerAdShimmer.setVisibility(View.VISIBLE);
                                nativeAdShimmer.setVisibility(View.GONE);
                                AdManager.loadBannerBiggerThan50(activity, adLayout,bannerAdShimmer, SetAdData.BANNER_LARGE_ID_1, SetAdData.BANNER_LARGE_ID_2,SetAdData.BANNER_LARGE_ID_3, SetAdData.SHOW_BANNER_HOME_TOOLS, null);
                            }
                        }
                    };

                    // Passes three native ad unit ids, the show setting and the 155dp native
                    // layout, with the callback above to handle failure.
                    AdManager.loadNative(activity, adLayout,nativeAdShimmer, SetAdData.NATIVE_ID_1, SetAdData.NATIVE_ID_2,SetAdData.NATIVE_ID_3, SetAdData.SHOW_NATIVE_HOME_TOOLS, R.layout.top_on_155dp, callback);

                } else if (SetAdData.SHOW_BANNER_HOME_TOOLS.equals("Google")) {
                    bannerAdShimmer.setVisibility(View.VISIBLE);
                    nativeAdShimmer.setVisibility(View.GONE);
                    // Banner-only path, reached when native ads are not set to "Google". Like the
                    // fallback call, it passes null as the last argument.
                    AdManager.loadBannerBiggerThan50(activity, adLayout,bannerAdShimmer, SetAdData.BANNER_LARGE_ID_1, SetAdData.BANNER_LARGE_ID_2,SetAdData.BANNER_LARGE_ID_3, SetAdData.SHOW_BANNER_HOME_TOOLS, null);

                } else {
                    nativeAdShimmer.setVisibility(View.GONE);
                    bannerAdShimmer.setVisibility(View.GONE);
                }
            }

        } else {
            bannerAdShimmer.setVisibility(View.GONE);
            nativeAdShimmer.setVisibility(View.GONE);
        }
        // Each row gets its own listener, built with this fragment and a fixed integer: 0 for
        // collage, 8 for scrapbook, 7 for square and 1 for mirror.
        collageLayout.setOnClickListener(new HomeClickListener(this,0));
        scrapLayout.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.j_2(ToolsFragment.this,8));

        squareLayout.setOnClickListener(new com.applovin.impl.a.a.b.a.d_2(this,7));
        mirrorLayout.setOnClickListener(new HomeClickListener(this,1));
        return view;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Requests storage read access that fits the running Android version. Only when every
     * permission in the set is granted does it log an analytics event for the tool in toolType and
     * open that tool, directly for premium users or behind an interstitial for everyone else. A
     * refusal opens nothing, and a permanent denial also shows PermissionHelper's
     * permanently-denied dialog.
     */
    public final void requestStoragePermissions() {
        String[] permissionList;

        // API 33 and up asks only for READ_MEDIA_IMAGES, API 29 to 32 only for
        // READ_EXTERNAL_STORAGE, and API 28 and below also for WRITE_EXTERNAL_STORAGE. Example: a
        // device on API 30 gets a one-element array holding READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) { // Tiramisu
            permissionList = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else if (Build.VERSION.SDK_INT >= 29) { // Android 10+
            permissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else { // Android 9 or lower
            permissionList = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
        // onSameThread makes Dexter deliver the listener callbacks on the thread that calls check,
        // so the ad and activity work in those callbacks runs on that same thread.
        Dexter.withContext(activity)
                .withPermissions(permissionList)
                .withListener(new MultiplePermissionsListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The granted branch and the permanently-denied check are evaluated
                        // separately. A partial grant with one permanent denial therefore skips
                        // the tool but still shows the dialog.
                        if (report.areAllPermissionsGranted()){
                            // The toolType-to-openTool mapping does not match number for number:
                            // 1→1, 3→2, 2→3, 4→4. Each branch logs its own Firebase event, whose
                            // name is also its single parameter key and value.
                            if (toolType == 1) {
                                Bundle params1 = new Bundle();
                                params1.putString("CollageClick", "CollageClick");
                                FirebaseAnalytics.getInstance(activity).logEvent("CollageClick", params1);
                                String app_code = AssetPaths.appFolder;
                                boolean isPremiumUser = Prefs.getBoolean("is_premium_user", false);

                                if (isPremiumUser) {
                                    openTool(1);
                                } else {
                                    // For non-premium users the tool opens only from
                                    // onShowSkipped; onShowFinished just preloads the next
                                    // interstitial. When the Prefs keys are unset, the loader flag
                                    // defaults to false and the loader time to 1000.
                                    AdManager.showInterstitial(activity, SetAdData.SHOW_INTER_TOOLS_FRAGMENT,  Prefs.getBoolean("showLoaderInAds", false),Prefs.getInt("adsLoaderTime", 1000),new AdManager.InterstitialListener() {
                                        @Override
                                        public void onShowSkipped() {
                                            openTool(1);
                                        }
                                        @Override
                                        public void onShowFinished() {
                                            AdManager.loadInterstitial(activity,SetAdData.INTERSTITIAL_ID_1,SetAdData.INTERSTITIAL_ID_2,SetAdData.INTERSTITIAL_ID_3,SetAdData.INTERSTITIAL_TIMER);
                                        }
                                    });
                                }


                            } else if (toolType == 3) {
                                // Scrapbook entry: openTool case 2, a multi-select picker with
                                // request 102.
                                Bundle params = new Bundle();
                                params.putString("ScrapBookClick", "ScrapBookClick");
                                FirebaseAnalytics.getInstance(activity).logEvent("ScrapBookClick", params);
                                String app_code = AssetPaths.appFolder;
                                boolean isPremiumUser = Prefs.getBoolean("is_premium_user", false);

                                if (isPremiumUser) {
                                    openTool(2);
                                } else {
                                    AdManager.showInterstitial(activity, SetAdData.SHOW_INTER_TOOLS_FRAGMENT,  Prefs.getBoolean("showLoaderInAds", false),Prefs.getInt("adsLoaderTime", 1000),new AdManager.InterstitialListener() {
                                        @Override
                                        public void onShowSkipped() {
                                            openTool(2);
                                        }
                                        @Override
                                        public void onShowFinished() {
                                            AdManager.loadInterstitial(activity,SetAdData.INTERSTITIAL_ID_1,SetAdData.INTERSTITIAL_ID_2,SetAdData.INTERSTITIAL_ID_3,SetAdData.INTERSTITIAL_TIMER);
                                        }
                                    });
                                }

                            } else if (toolType == 2) {
                                // Square entry: openTool case 3, a single-image picker with
                                // request 104.
                                Bundle params = new Bundle();
                                params.putString("SquarePicClick", "SquarePicClick");
                                FirebaseAnalytics.getInstance(activity).logEvent("SquarePicClick", params);
                                String app_code = AssetPaths.appFolder;
                                boolean isPremiumUser = Prefs.getBoolean("is_premium_user", false);

                                if (isPremiumUser) {
                                    openTool(3);
                                } else {
                                    AdManager.showInterstitial(activity, SetAdData.SHOW_INTER_TOOLS_FRAGMENT,  Prefs.getBoolean("showLoaderInAds", false),Prefs.getInt("adsLoaderTime", 1000),new AdManager.InterstitialListener() {
                                        @Override
                                        public void onShowSkipped() {
                                            openTool(3);
                                        }
                                        @Override
                                        public void onShowFinished() {
                                            AdManager.loadInterstitial(activity,SetAdData.INTERSTITIAL_ID_1,SetAdData.INTERSTITIAL_ID_2,SetAdData.INTERSTITIAL_ID_3,SetAdData.INTERSTITIAL_TIMER);
                                        }
                                    });
                                }

                            } else if (toolType == 4) {
                               // Mirror entry: openTool case 4, a single-image picker with request
                               // 103.
                               Bundle params = new Bundle();
                                params.putString("MirrorClick", "MirrorClick");
                                FirebaseAnalytics.getInstance(activity).logEvent("MirrorClick", params);
                                String app_code = AssetPaths.appFolder;
                                boolean isPremiumUser = Prefs.getBoolean("is_premium_user", false);
                                if (isPremiumUser){
                                    openTool(4);
                                } else {
                                    AdManager.showInterstitial(activity, SetAdData.SHOW_INTER_TOOLS_FRAGMENT,  Prefs.getBoolean("showLoaderInAds", false),Prefs.getInt("adsLoaderTime", 1000),new AdManager.InterstitialListener() {
                                        @Override
                                        public void onShowSkipped() {
                                            openTool(4);
                                        }
                                        @Override
                                        public void onShowFinished() {
                                            AdManager.loadInterstitial(activity,SetAdData.INTERSTITIAL_ID_1,SetAdData.INTERSTITIAL_ID_2,SetAdData.INTERSTITIAL_ID_3,SetAdData.INTERSTITIAL_TIMER);
                                        }
                                    });
                                }

                            }
                        }

                        if (report.isAnyPermissionPermanentlyDenied()) {
                            PermissionHelper.showPermanentlyDeniedDialog(activity);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing without a custom rationale lets the system permission prompt
                        // appear straight away instead of leaving the request pending.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new com.applovin.exoplayer2.i.n_2(this, 23)).onSameThread().check();
    }

    /**
     * Maps a tool case to picker settings. Cases 1 and 2 allow multi-select of up to 9 images,
     * with request codes 101 and 102. Cases 3 and 4 allow one image, with request codes 104 and
     * 103. Any other value does nothing. onActivityResult later turns the request code chosen here
     * into pickResultType.
     */
    public final void openTool(int which) {
        switch (which) {
            case 1:
                launchImagePicker(true,101,9);
                break;
            case 2:
                launchImagePicker(true,102,9);
                break;
            case 3:
                launchImagePicker(false,104,1);
                break;
            case 4:
                launchImagePicker(false,103,1);
                break;
        }

    }

    /**
     * Builds an ImagePickerConfig and starts the picker for a result under code, leaving the
     * outcome to onActivityResult. getContext and getResources need an attached fragment, so this
     * runs only while attached.
     */
    public final void launchImagePicker(boolean showCamera,int code,int limit){
        ArrayList<PickedImage> selectedImages = new ArrayList<>();
        Context context = getContext();
        ImagePickerConfig config = new ImagePickerConfig();
        Resources resources = context.getResources();
        // Picker defaults
        config.cameraOnly = false;
        config.multiSelect = true;
        config.folderMode = true;
        config.showCamera = true;
        config.limit = Integer.MAX_VALUE;
        config.doneTitle = resources.getString(R.string.image_picker_action_done);
        config.folderTitle = resources.getString(R.string.image_picker_title_folder);
        config.imageTitle = resources.getString(R.string.image_picker_title_image);
        config.limitMessage = resources.getString(R.string.image_picker_msg_limit_images);
        config.imageDirectory = ImageDirectory.DEFAULT;
        config.showNumberIndicator = false;
        config.showFolderView = false;
        config.selectedImages = new ArrayList<>();
        // The toolbar, indicator and background colours are set only in this block. Every other
        // field set above is overwritten by the tool settings below.
        config.toolbarColor = "#0D0D0E";
        config.toolbarTextColor = "#ffffff";
        config.toolbarIconColor = "#ffffff";
        config.indicatorColor = "#6BC3E1";
        config.backgroundColor = "#0D0D0E";
        // Settings for this tool
        config.cameraOnly = false;
        // multiSelect takes the showCamera argument, so it is true for the collage and scrapbook
        // cases and false for square and mirror. The camera tile is turned off in every case.
        config.multiSelect = showCamera;
        config.folderMode = true;
        config.showCamera = false;
        config.folderTitle = getResources().getString(R.string.albums);
        config.imageTitle = "Galleries";
        config.doneTitle = getResources().getString(R.string.done_g);
        config.limitMessage = getString(R.string.limit_msg);
        // The selection cap is 9 or 1, as openTool passes it.
        config.limit = limit;
        config.imageDirectory = new ImageDirectory("");
        // A fresh empty list, so the picker never opens with an earlier selection.
        config.selectedImages = selectedImages;
        config.showNumberIndicator = true;
        // The request code is stored in the config and also used to start the activity below.
        config.requestCode = code;
        config.showFolderView = true;
        Intent intent;
        // cameraOnly is false at this point, so the standard picker activity receives the config
        // as an extra.
        if (!config.cameraOnly) {
            intent = new Intent(getActivity(), ImagePickerActivity.class);
            intent.putExtra("ImagePickerConfig", config);
        } else {
            intent = new Intent(getActivity(), TransparentImagePickerActivity.class);
            intent.putExtra("ImagePickerConfig", config);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        int requestCode = config.requestCode;
        // A zero code falls back to 100. openTool only passes 101 to 104, so those codes go
        // through unchanged.
        if (requestCode == 0) {
            requestCode = 100;
        }
        if (!config.cameraOnly) {
            // Starting from the fragment routes the result back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, requestCode);
        } else {
            getActivity().overridePendingTransition(0, 0);
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Stores the result intent, then handles two kinds of result. Request 110 with RESULT_OK
     * reopens the case 4 picker (request 103), behind an interstitial for non-premium users.
     * Requests 101 to 104 with a non-null intent set pickResultType and hand off to
     * PickedImagesHandler; these branches check only that data is present, not resultCode.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Saved before any branching because PickedImagesHandler reads this field later, possibly
        // after an ad has been shown.
        this.data = data;
            if (resultCode == Activity.RESULT_OK && requestCode == 110){
                // Any exception from the premium check or the ad call is caught and printed, so
                // the data branch below still runs.
                try {
                    String app_code = AssetPaths.appFolder;
                    boolean isPremiumUser = Prefs.getBoolean("is_premium_user", false);
                    if (isPremiumUser){
                        openTool(4);
                    } else {
                        AdManager.showInterstitial(activity, SetAdData.SHOW_INTER_TOOLS_FRAGMENT,  Prefs.getBoolean("showLoaderInAds", false),Prefs.getInt("adsLoaderTime", 1000),new AdManager.InterstitialListener() {
                            @Override
                            public void onShowSkipped() {
                                openTool(4);
                            }
                            @Override
                            public void onShowFinished() {
                                AdManager.loadInterstitial(activity,SetAdData.INTERSTITIAL_ID_1,SetAdData.INTERSTITIAL_ID_2,SetAdData.INTERSTITIAL_ID_3,SetAdData.INTERSTITIAL_TIMER);
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        // Example: the mirror picker returns request 103 with an intent, so pickResultType becomes
        // 3 and the handler opens MirrorEffectActivity with the first image path. These branches
        // use the gallery interstitial setting, not the tools setting used before picking.
        if (data!=null){
            if (requestCode == 101) {
                pickResultType = 1;
                String app_code = AssetPaths.appFolder;
                boolean isPremiumUser = Prefs.getBoolean("is_premium_user", false);

                if (isPremiumUser) {
                    // Premium users skip the ad by calling onShowSkipped directly. It reads the
                    // data and pickResultType values set just above.
                    PickedImagesHandler handler = new PickedImagesHandler();
                    handler.onShowSkipped();
                } else {
                    AdManager.showInterstitial(activity, SetAdData.SHOW_INTER_GALLERY_FRAGMENT, Prefs.getBoolean("showLoaderInAds", false),Prefs.getInt("adsLoaderTime", 1000),new PickedImagesHandler());
                }
            } else if (requestCode == 102) {
                pickResultType = 2;
                String app_code = AssetPaths.appFolder;
                boolean isPremiumUser = Prefs.getBoolean("is_premium_user", false);

                if (isPremiumUser) {
                    PickedImagesHandler handler = new PickedImagesHandler();
                    handler.onShowSkipped();
                } else {
                    AdManager.showInterstitial(activity, SetAdData.SHOW_INTER_GALLERY_FRAGMENT, Prefs.getBoolean("showLoaderInAds", false),Prefs.getInt("adsLoaderTime", 1000),new PickedImagesHandler());
                }
            } else if (requestCode == 103) {
                pickResultType = 3;
                String app_code = AssetPaths.appFolder;
                boolean isPremiumUser = Prefs.getBoolean("is_premium_user", false);

                if (isPremiumUser) {
                    PickedImagesHandler handler = new PickedImagesHandler();
                    handler.onShowSkipped();
                } else {
                    AdManager.showInterstitial(activity, SetAdData.SHOW_INTER_GALLERY_FRAGMENT, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime", 1000),new PickedImagesHandler());
                }
            } else if (requestCode == 104) {
                pickResultType = 4;
                String app_code = AssetPaths.appFolder;
                boolean isPremiumUser = Prefs.getBoolean("is_premium_user", false);

                if (isPremiumUser) {
                    PickedImagesHandler handler = new PickedImagesHandler();
                    handler.onShowSkipped();
                } else {
                    AdManager.showInterstitial(activity, SetAdData.SHOW_INTER_GALLERY_FRAGMENT,  Prefs.getBoolean("showLoaderInAds", false),Prefs.getInt("adsLoaderTime", 1000) , new PickedImagesHandler());

                }
            }
        }
    }

    /**
     * Continuation after the optional interstitial. onShowSkipped turns the picked images into
     * editor extras and starts the editor chosen by pickResultType, while onShowFinished only
     * preloads the next interstitial. It reads the fragment's data and pickResultType fields when
     * called, not when it was created.
     */
    public final class PickedImagesHandler implements AdManager.InterstitialListener {

        @Override
        public void onShowSkipped() {
            // Expects the result intent to carry the picked images under ImagePickerImages. The
            // two arrays below run parallel to this list: index i describes image i.
            ArrayList<PickedImage> pickedImages = data.getParcelableArrayListExtra("ImagePickerImages");
            long[] photoIdList=new long[pickedImages.size()];
            int[] photoOrientations=new int[pickedImages.size()];
            for (int i=0;i<pickedImages.size();i++){
                photoIdList[i]=pickedImages.get(i).id;
                String   mImageFileLocation = pickedImages.get(i).path;
                // Rotation stays 0 if the file can't be read or has no EXIF data, so one bad image
                // does not stop the loop.
                int orientation = 0;
                try {
                    File imageFileToInsert = new File(mImageFileLocation);
                    ExifInterface exifInterface = new ExifInterface(imageFileToInsert
                            .getAbsolutePath());
                    // Only the three plain rotation tags are mapped. NORMAL, flip, transpose,
                    // transverse and undefined tags all give 0. Example: a photo tagged
                    // ORIENTATION_ROTATE_90 puts 90 in photoOrientations.
                    int orientString = exifInterface.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
                    // Map the EXIF orientation to a rotation in degrees
                    if (orientString == ExifInterface.ORIENTATION_ROTATE_180) {
                        orientation = 180;
                    } else if (orientString == ExifInterface.ORIENTATION_ROTATE_90) {
                        orientation = 90;
                    } else if (orientString == ExifInterface.ORIENTATION_ROTATE_270) {
                        orientation = 270;
                    } else {
                        orientation = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                photoOrientations[i]=orientation;
            }
            // pickResultType chooses the editor. 1 is CollageActivity with the full picked list, 2
            // is CollageActivity in scrapbook mode without paths, 3 is MirrorEffectActivity with
            // the first image, and 4 is CollageActivity in shape mode with the first image's path.
            // Any other value, including 0, starts nothing.
            switch (pickResultType){
                case 1: {
                    Intent intent = new Intent(activity, CollageActivity.class);
                    intent.putExtra("photo_id_list", photoIdList);
                    intent.putExtra("photo_orientation_list", photoOrientations);
                    // This extra carries the whole PickedImage list. Case 4 puts a single path
                    // String under the same key, so the receiver gets a different type depending
                    // on the mode.
                    intent.putExtra("selected_image_path", pickedImages);
                    intent.putExtra("is_scrap_book",false);
                    intent.putExtra("is_shape", false);
                    startActivity(intent);
                    break;
                }
                case 2:{
                    Intent intent = new Intent(activity, CollageActivity.class);
                    intent.putExtra("photo_id_list", photoIdList);
                    intent.putExtra("photo_orientation_list", photoOrientations);
                    // Scrapbook mode sends only ids and orientations; no path extra is added.
                    intent.putExtra("is_scrap_book",true);
                    intent.putExtra("is_shape", false);
                    startActivity(intent);
                    break;
                }
                case 3: {
                    // Uses only the first picked image, so at least one image must be present.
                    // MAX_SIZE comes from ImageSizeHelper and is sent along with the path.
                    int MAX_SIZE= ImageSizeHelper.getMaxSize(1);
                    String filePath=pickedImages.get(0).path;
                    Intent intent = new Intent(activity, MirrorEffectActivity.class);
                    intent.putExtra("selectedImagePath", filePath);
                    intent.putExtra("MAX_SIZE", MAX_SIZE);
                    startActivity(intent);
                    break;

                }
                case 4: {
                    // Shape mode. The id and orientation arrays still cover every picked image,
                    // but the picker limit of 1 means at most one entry.
                    PickedImage selectedAsset = pickedImages.get(0);

                    Intent editorIntent = new Intent(activity, CollageActivity.class);
                    editorIntent.putExtra("photo_id_list", photoIdList);
                    editorIntent.putExtra("photo_orientation_list", photoOrientations);
                    editorIntent.putExtra("selected_image_path", selectedAsset.path);
                    editorIntent.putExtra("is_scrap_book", false);
                    editorIntent.putExtra("is_shape", true);
                    startActivity(editorIntent);
                    break;
                }
            }
        }

        @Override
        public void onShowFinished() {
            // Preloads the next interstitial with the same three ids and timer used elsewhere; no
            // editor is started from here.
            AdManager.loadInterstitial(activity,SetAdData.INTERSTITIAL_ID_1,SetAdData.INTERSTITIAL_ID_2,SetAdData.INTERSTITIAL_ID_3,SetAdData.INTERSTITIAL_TIMER);
        }
    }
}
