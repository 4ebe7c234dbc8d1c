/*
 * Shows the photo that was just saved and lets the user share it, open it full screen, or leave by
 * back or home, with an interstitial ad in front of leaving for non-premium users. onCreate reads
 * the saved path from the launching intent, previews it with Glide, and picks a native ad, a large
 * banner or no ad from SetAdData and the premium flag. Each share button is throttled to one
 * accepted tap per two seconds through lastClickTime. Back and home write adState (1 or 2) before
 * the ad, and AdCallback reads it afterwards to choose between going back and opening
 * MainActivity.
 */
package love.photo.frame.editor.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.editor.EditorType;
import common.ClickListener;
import locale.DeviceUtils;
import helpers.AlphaFeedback;
import helpers.UiHelper;
import app.collage.shape.ShapeHelper;
import app.util.Prefs;
import app.util.ShareHelper;
import ads.AdManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.tabs.TabType;
import network.AdUtils;
import rd.SelectedFrame;
import logging.Logger;
import photo.editor.callbacks.BaseActivity;
import photo.editor.callbacks.BitmapSizeTarget;

import java.io.File;
import java.util.ArrayList;

import love.photo.frame.editor.R;
import love.photo.frame.editor.adutils.SetAdData;

public class SharePhotoActivity extends BaseActivity implements View.OnClickListener, ClickListener {
    public ShimmerFrameLayout bannerAdShimmer;
    public LinearLayout adContainer;
    public ImageView backButton;
    /**
     * Path that every share case reads. onCreate sets it to the same value as photoPath.
     */
    public String currentPath = "";
    public ImageView homeButton;
    /**
     * Time of the last accepted share tap, in milliseconds. It starts at 0, so the first tap
     * always passes the 2000 ms check.
     */
    public long lastClickTime = 0;
    public ShimmerFrameLayout nativeAdShimmer;
    /**
     * Saved file path taken from the BUNDLE_KEY_PHOTO_SAVED_PATH extra. It feeds the Glide preview
     * and the full-screen viewer.
     */
    public String photoPath;
    public RelativeLayout shareFacebookButton;
    public RelativeLayout shareGooglePlusButton;
    public RelativeLayout shareInstagramButton;
    public RelativeLayout shareMessageDefaultButton;
    public RelativeLayout shareMessageFacebookButton;
    public RelativeLayout shareMessageMoreButton;
    /**
     * Each share case calls prepareShare on it before building its intent.
     */
    public ShareHelper shareHelper;
    public ImageView savedPhotoImage;
    public RelativeLayout shareTwitterButton;
    public TextView savePathText;
    /**
     * What to do once the ad step ends: 1 goes back, 2 opens MainActivity. onCreate sets 3, which
     * matches neither branch, so only the back and home handlers make the callback navigate.
     */
    public int adState = 0;

    public CardView savePhotoCard;

    public SharePhotoActivity() {
        System.currentTimeMillis();
        System.currentTimeMillis();
    }

    /**
     * Starts the photo editor in frame mode on the given frame folder and frame, with no first tab
     * and no sorted tab. It resets the stored sticker page index to 0 and finishes this screen, so
     * back from the editor skips it.
     */
    public final void openPhotoEditor(String framePath, SelectedFrame selectedFrame) {
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", framePath);
        intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", selectedFrame);
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_FRAME);
        intent.putExtra("IS_SORT_TAB", false);
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", TabType.NONE);
        startActivity(intent);
        Prefs.saveInt("STICKER_INDEX_PAGE", 0);
        finish();
    }

    /**
     * Acts only on request code 106 with non-null data. It reads the frame path and the serialized
     * frame from that data and opens the editor with them.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 106 && intent != null) {
            String frameFolderPath = intent.getStringExtra("BUNDLE_KEY_FRAME_PATH");
            SelectedFrame selectedFrame = (SelectedFrame) intent.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
            // Math.random() is in [0, 1), so this is 0 or 1. Both branches open the editor; only 0
            // blocks touches around the launch.
            int showPro_Flag = (int) (Math.random() * 2) + 0;
            if (showPro_Flag == 0) {
                // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, set while the editor starts
                // and cleared right after.
                getWindow().setFlags(16, 16);
                openPhotoEditor(frameFolderPath, selectedFrame);
                getWindow().clearFlags(16);
                return;
            }
            openPhotoEditor(frameFolderPath, selectedFrame);
        }
    }

    /**
     * Marks the request as a plain back. Premium users go back at once, through the adState == 1
     * branch. Others see the interstitial first, and AdCallback then acts on adState 1.
     */
    @Override
    public final void onBackPressed() {
        adState = 1;

        if (Prefs.getBoolean("is_premium_user", false)) {
            if (adState == 1) {
                super.onBackPressed();
            } else if (adState == 2) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }else {
            // The loader flag defaults to false and the loader time to 1000 when the preferences
            // hold no value.
            AdManager.showInterstitial(this, SetAdData.SHOW_INTER_SAVED_PHOTO_ACTIVITY, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime", 1000), new AdCallback());
        }
    }

    /**
     * Listener for the interstitial step. Navigation happens only in onShowSkipped; onShowFinished
     * only loads the next interstitial.
     */
    public final class AdCallback implements AdManager.InterstitialListener {
        @Override
        public final void onShowSkipped() {
            // Calls the superclass back handler directly. Going through this class's onBackPressed
            // would request the interstitial again.
            if (adState == 1) {
                SharePhotoActivity.super.onBackPressed();
            } else if (adState == 2) {
                startActivity(new Intent(SharePhotoActivity.this, MainActivity.class));
                finish();
            }
        }

        @Override
        public final void onShowFinished() {
            // Requests a fresh interstitial with the three interstitial IDs and the timer from
            // SetAdData.
            AdManager.loadInterstitial(SharePhotoActivity.this, SetAdData.INTERSTITIAL_ID_1, SetAdData.INTERSTITIAL_ID_2, SetAdData.INTERSTITIAL_ID_3, SetAdData.INTERSTITIAL_TIMER);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0x00000400 is WindowManager.LayoutParams.FLAG_FULLSCREEN. It is applied before
        // setContentView.
        getWindow().setFlags(0x00000400, 0x00000400);
        setContentView(R.layout.activity_share_photo);
        backButton = findViewById(R.id.image_back);
        homeButton = findViewById(R.id.btnHome);
        shareFacebookButton = findViewById(R.id.btnShareFacebook);
        shareGooglePlusButton = findViewById(R.id.btnShareGooglePlus);
        shareInstagramButton = findViewById(R.id.btnShareInstagram);
        shareMessageDefaultButton = findViewById(R.id.btnShareMessageDefault);
        shareMessageFacebookButton = findViewById(R.id.btnShareMessageFacebook);
        shareMessageMoreButton = findViewById(R.id.btnShareMessageMore);
        shareTwitterButton = findViewById(R.id.btnShareTwitter);
        ImageView shareFacebookIcon = findViewById(R.id.iconShareFacebook);
        ImageView shareGooglePlusIcon = findViewById(R.id.iconShareGooglePlus);
        ImageView shareInstagramIcon = findViewById(R.id.iconShareInstagram);
        ImageView shareMessageDefaultIcon = findViewById(R.id.iconShareMessageDefault);
        ImageView shareMessageFacebookIcon = findViewById(R.id.iconShareMessageFacebook);
        ImageView shareMessageMoreIcon = findViewById(R.id.iconShareMessageMore);
        ImageView shareTwitterIcon = findViewById(R.id.iconShareTwitter);
        LinearLayout mainViewSavePhoto = findViewById(R.id.mainViewSavePhoto);
        savePathText = findViewById(R.id.text_save_path);
        savePhotoCard = findViewById(R.id.cardSavePhoto);
        nativeAdShimmer = (ShimmerFrameLayout) findViewById(R.id.shimmer_native_160_top_install);
        bannerAdShimmer = (ShimmerFrameLayout) findViewById(R.id.shimmer_banner_large);
        adContainer = findViewById(R.id.linear_ad);
        savedPhotoImage = findViewById(R.id.image_photo_saved);
        Intent removeWatermarkIntent = new Intent("REMOVE_WATERMARK");
        // Local broadcast, so only receivers registered with LocalBroadcastManager in this process
        // get REMOVE_WATERMARK.
        LocalBroadcastManager.getInstance(this).sendBroadcast(removeWatermarkIntent);
        adState = 3;
        SetAdData.getAdDataFromConfig(this, false);
        // The launching intent must carry this extra, because the replace calls below dereference
        // the value.
        String photoPath2 = getIntent().getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH");
        this.photoPath = photoPath2;
        this.currentPath = photoPath2;
        this.shareHelper = new ShareHelper();
        // Display form only, for example "/storage/emulated/0/Pictures/a.jpg" becomes
        // "PhoneStorage/Pictures/a.jpg". Every "mnt/" is removed before the storage root is
        // swapped.
        String fullPath = photoPath2.replace("mnt/", "").replace("/storage/emulated/0", "PhoneStorage");
        savePathText.setText(String.format(getString(R.string.pc_title_path), fullPath));
        // Glide decodes the file as a bitmap asynchronously and delivers it to BitmapSizeTarget,
        // which is given this activity.
        Glide.with(this).asBitmap().load(this.photoPath).into(new BitmapSizeTarget(this));

        // Reloads the ad settings so the SetAdData fields read below are current.
        SetAdData.getAdDataFromConfig(this, false);
        // Ads are tried only when ads are enabled and the user is not premium. Every other case
        // hides both shimmer placeholders.
        if (AdUtils.isAdEnabled()
                && !Prefs.getBoolean("is_premium_user", false)) {

            // A native setting of "Google" wins, and the large banner is then used only if the
            // native load fails. When the native setting has any other value, the banner setting
            // alone decides.
            if (SetAdData.SHOW_NATIVE_SAVED_PHOTO_ACTIVITY.equals("Google")) {
                nativeAdShimmer.setVisibility(View.VISIBLE);
                bannerAdShimmer.setVisibility(View.GONE);
                AdManager.loadNative(this, adContainer, nativeAdShimmer, SetAdData.NATIVE_ID_1,
                        SetAdData.NATIVE_ID_2, SetAdData.NATIVE_ID_3, SetAdData.SHOW_NATIVE_SAVED_PHOTO_ACTIVITY, R.layout.top_on_160_top_install, new AdManager.NativeAdCallback() {
                    @Override
                    public final void onAdLoaded() {

                    }

                    // Falls back to the large banner only when its setting is also "Google".
                    // Otherwise the native shimmer keeps its visible state.
                    @Override
                    public final void onFailure() {
                        if (SetAdData.SHOW_BANNER_SAVED_PHOTO_ACTIVITY.equals("Google")) {
                            bannerAdShimmer.setVisibility(View.VISIBLE);
                            nativeAdShimmer.setVisibility(View.GONE);
                            AdManager.loadBannerBiggerThan50(SharePhotoActivity.this, adContainer, bannerAdShimmer, SetAdData.BANNER_LARGE_ID_1,
                                    SetAdData.BANNER_LARGE_ID_2, SetAdData.BANNER_LARGE_ID_3, SetAdData.SHOW_BANNER_SAVED_PHOTO_ACTIVITY, null);
                        }
                    }
                });
            } else if (SetAdData.SHOW_BANNER_SAVED_PHOTO_ACTIVITY.equals("Google")) {
                bannerAdShimmer.setVisibility(View.VISIBLE);
                nativeAdShimmer.setVisibility(View.GONE);
                AdManager.loadBannerBiggerThan50(this, adContainer, bannerAdShimmer, SetAdData.BANNER_LARGE_ID_1, SetAdData.BANNER_LARGE_ID_2, SetAdData.BANNER_LARGE_ID_3, SetAdData.SHOW_BANNER_SAVED_PHOTO_ACTIVITY, null);
            } else {
                // Neither slot is set to "Google", so no ad is requested and both placeholders are
                // hidden.
                nativeAdShimmer.setVisibility(View.GONE);
                bannerAdShimmer.setVisibility(View.GONE);
            }
        } else {
            nativeAdShimmer.setVisibility(View.GONE);
            bannerAdShimmer.setVisibility(View.GONE);
        }
        // Each button gets scale press feedback, with this activity passed as the ClickListener,
        // whose onViewClick forwards to onClick.
        UiHelper.getInstance().setScaleFeedbackNoReset(this.backButton, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.homeButton, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.shareFacebookButton, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.shareInstagramButton, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.shareMessageDefaultButton, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.shareGooglePlusButton, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.shareMessageFacebookButton, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.shareMessageMoreButton, this);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.shareTwitterButton, this);
        // The preview uses alpha feedback instead, built around the image and this activity.
        UiHelper.getInstance().setTouchFeedback(savedPhotoImage, new AlphaFeedback(savedPhotoImage, this));
    }

    /**
     * Forwards to onClick, which serves both View.OnClickListener and common.ClickListener.
     */
    public final void onViewClick(View v){
        onClick(v);
    }

    /**
     * Dispatches by view id. The share cases follow one pattern: throttle, read currentPath, call
     * prepareShare, then send an ACTION_SEND intent limited to one app's package. An
     * ActivityNotFoundException from startActivity is printed and turned into an install prompt.
     */
    @Override
    public void onClick(View view) {
        String photoPath2;
        switch (view.getId()) {
            case R.id.btnHome:
                // Set before the ad so that AdCallback, or the premium branch below, opens
                // MainActivity instead of going back.
                adState = 2;
                Logger.logEvent(SharePhotoActivity.this,
                        "Redirect_To_Home_From_Share", "", null);
                if (Prefs.getBoolean("is_premium_user", false)) {
                if (adState == 1) {
                    super.onBackPressed();
                } else if (adState == 2) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
            }else {
                    AdManager.showInterstitial(this, SetAdData.SHOW_INTER_SAVED_PHOTO_ACTIVITY, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime", 1000), new AdCallback());
                }
                return;
            case R.id.btnShareFacebook:
                // Throttle example: with lastClickTime 10000, a tap at 11500 gives 1500 < 2000 and
                // is ignored. A tap at 12000 passes and becomes the new lastClickTime.
                if (System.currentTimeMillis() - this.lastClickTime >= 2000) {
                    this.lastClickTime = System.currentTimeMillis();
                    String path = this.currentPath;
                    this.shareHelper.prepareShare();
                    try {
                        // Store link built from this app's package name.
                        String text = "https://play.google.com/store/apps/details?id=" + getPackageName();
                        Uri uri = Uri.fromFile(new File(path));
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Credit line in Vietnamese when the device reports Vietnamese, otherwise
                        // in English, followed by the store link.
                        intent.putExtra(Intent.EXTRA_TEXT, ((DeviceUtils.isVietnamese()) ? new StringBuilder().append("Ảnh được tạo bởi: ") : new StringBuilder().append("Photo create by: ")).append(text).toString());
                        // setPackage limits the send to one app. createChooser then wraps that
                        // intent in the system chooser with the given title.
                        intent.setPackage("com.facebook.katana");
                        startActivity(Intent.createChooser(intent, "Share photo to Facebook"));
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Logger.showMessage("Please install Facebook app to use this function!");
                        return;
                    }
                } else {
                    return;
                }
            case R.id.btnShareGooglePlus:
                if (System.currentTimeMillis() - this.lastClickTime >= 2000) {
                    this.lastClickTime = System.currentTimeMillis();
                    String path2 = this.currentPath;
                    this.shareHelper.prepareShare();
                    try {
                        Logger.logDebug("Share", "PATH FILE: " + path2);
                        Intent intent2 = new Intent(Intent.ACTION_SEND);
                        intent2.setPackage("com.google.android.apps.plus");
                        intent2.putExtra(Intent.EXTRA_TEXT, "Created by " + getString(R.string.app_name) + " :" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                        intent2.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path2)));
                        intent2.setType("image/*");
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
                        intent2.setFlags(268435456);
                        startActivity(Intent.createChooser(intent2, "Share photo to Google+"));
                        return;
                    } catch (ActivityNotFoundException e2) {
                        e2.printStackTrace();
                        Logger.showMessage("Please install Google+ to use this function!");
                        return;
                    }
                } else {
                    return;
                }
            case R.id.btnShareInstagram:
                if (System.currentTimeMillis() - this.lastClickTime >= 2000) {
                    this.lastClickTime = System.currentTimeMillis();
                    String path3 = this.currentPath;
                    this.shareHelper.prepareShare();
                    try {
                        String text2 = "https://play.google.com/store/apps/details?id=" + getPackageName();
                        Uri uri2 = Uri.fromFile(new File(path3));
                        Intent intent3 = new Intent(Intent.ACTION_SEND);
                        intent3.setType("image/*");
                        intent3.putExtra(Intent.EXTRA_STREAM, uri2);
                        intent3.putExtra(Intent.EXTRA_TEXT, ((DeviceUtils.isVietnamese()) ? new StringBuilder().append("Ảnh được tạo bởi: ") : new StringBuilder().append("Photo create by: ")).append(text2).toString());
                        intent3.setPackage("com.instagram.android");
                        startActivity(Intent.createChooser(intent3, "Share photo to Instagram"));
                        return;
                    } catch (ActivityNotFoundException e3) {
                        e3.printStackTrace();
                        Logger.showMessage("Please install Instagram app to use this function!");
                        return;
                    }
                } else {
                    return;
                }
            case R.id.btnShareMessageDefault:
                if (System.currentTimeMillis() - this.lastClickTime >= 2000) {
                    this.lastClickTime = System.currentTimeMillis();
                    String path4 = this.currentPath;
                    this.shareHelper.prepareShare();
                    // A null launch intent means no launchable package with this name was found. A
                    // toast is shown instead of sending.
                    if (getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
                        try {
                            String appName = getString(R.string.app_name);
                            Uri fileUri2 = Uri.fromFile(new File(path4));
                            Intent tochat = new Intent();
                            tochat.setAction("android.intent.action.SEND");
                            tochat.setType("image/*");
                            tochat.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                            tochat.putExtra(Intent.EXTRA_STREAM, fileUri2);
                            tochat.setPackage("com.whatsapp");
                            // Started directly, without a chooser. Any exception is only printed,
                            // with no message to the user.
                            startActivity(tochat);
                            return;
                        } catch (Exception e4) {
                            e4.printStackTrace();
                            return;
                        }
                    } else {
                        Toast.makeText(this, R.string.wh_not_install, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    return;
                }
            case R.id.btnShareMessageFacebook:
                if (System.currentTimeMillis() - this.lastClickTime >= 2000) {
                    this.lastClickTime = System.currentTimeMillis();
                    String path5 = this.currentPath;
                    this.shareHelper.prepareShare();
                    try {
                        File file2 = new File(path5);
                        Logger.logDebug("Share", "PATH FILE: " + path5);
                        Intent intent4 = new Intent(Intent.ACTION_SEND);
                        intent4.setPackage("com.facebook.orca");
                        intent4.putExtra(Intent.EXTRA_TEXT, "Created by " + getString(R.string.app_name) + " :" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                        intent4.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file2));
                        intent4.setType("image/*");
                        intent4.setFlags(268435456);
                        startActivity(Intent.createChooser(intent4, "Share photo to Facebook Messenger"));
                        return;
                    } catch (ActivityNotFoundException e5) {
                        e5.printStackTrace();
                        Logger.showMessage("Please install FB Messenger to use this function!");
                        return;
                    }
                } else {
                    return;
                }
            case R.id.btnShareMessageMore:
                if (System.currentTimeMillis() - this.lastClickTime >= 2000) {
                    this.lastClickTime = System.currentTimeMillis();
                    String path6 = this.currentPath;
                    this.shareHelper.prepareShare();
                    // Hands the path, the app name and the credit text to UiHelper.shareFile.
                    // ShapeHelper.appendText joins the localized prefix and the store link into
                    // the new builder.
                    UiHelper.getInstance().shareFile(this, path6, getString(R.string.app_name), ShapeHelper.appendText(new StringBuilder(), (DeviceUtils.isVietnamese()) ? "Ảnh được tạo bởi: " : "Photo create by: ", "https://play.google.com/store/apps/details?id=" + getPackageName()));
                    return;
                } else {
                    return;
                }
            case R.id.btnShareTwitter:
                if (System.currentTimeMillis() - this.lastClickTime >= 2000) {
                    this.lastClickTime = System.currentTimeMillis();
                    String path7 = this.currentPath;
                    this.shareHelper.prepareShare();
                    try {
                        File file3 = new File(path7);
                        Logger.logDebug("Share", "PATH FILE: " + path7);
                        Intent intent5 = new Intent(Intent.ACTION_SEND);
                        intent5.setPackage("com.twitter.android");
                        intent5.putExtra(Intent.EXTRA_TEXT, "Created by " + getString(R.string.app_name) + " :" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                        intent5.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file3));
                        intent5.setType("image/*");
                        intent5.setFlags(268435456);
                        startActivity(Intent.createChooser(intent5, "Share Photo to Twitter"));
                        return;
                    } catch (ActivityNotFoundException e6) {
                        e6.printStackTrace();
                        Logger.showMessage("Please install Twitter to use this function!");
                        return;
                    }
                } else {
                    return;
                }
            case R.id.image_back:
                // Same as the system back key: adState 1 makes both the premium branch and
                // AdCallback go back.
                adState = 1;

                if (Prefs.getBoolean("is_premium_user", false)) {
                    if (adState == 1) {
                        super.onBackPressed();
                    } else if (adState == 2) {
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }
                }else {
                    AdManager.showInterstitial(this, SetAdData.SHOW_INTER_SAVED_PHOTO_ACTIVITY, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime", 1000), new AdCallback());
                }
                return;
            case R.id.image_photo_saved:
                photoPath2 = this.photoPath;
                // Skips launching the viewer while this screen is already finishing.
                if (!isFinishing()) {
                    ArrayList<File> fileList = new ArrayList<>();
                    fileList.add(new File(photoPath2));
                    Bundle bundle = new Bundle();
                    // The detail screen gets a one-file list whose only entry is also the selected
                    // image, and issaved is set to true.
                    bundle.putString("IMAGE_SELECTED", String.valueOf(fileList.get(0)));
                    bundle.putSerializable("LIST_PHOTO", fileList);
                    bundle.putBoolean("issaved", true);
                    Intent intent6 = new Intent(this, PhotoDetailActivity.class);
                    intent6.putExtras(bundle);
                    startActivity(intent6);
                    return;
                }
                return;
            default:
                return;
        }
    }

}
