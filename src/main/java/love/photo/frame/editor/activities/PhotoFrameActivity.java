/*
 * Lets the user pick a frame from a one-page frame list and hands the chosen frame's file path
 * back to the caller as an activity result. onCreate sets up the optional ad slot and reads the
 * category, folder and frame number from the launching intent. It then installs a pager whose
 * single page is a FrameListFragment that calls back into onFrameSelect. A frame already on disk
 * is returned directly, after an interstitial for non-premium users. A missing frame is fetched
 * through DownloadFrameActivity, and its reply is forwarded from onActivityResult. If storage or
 * media permission is missing, selection only requests it.
 */
package love.photo.frame.editor.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdManager;

import common.BitmapUtils;
import common.ClickListener;
import common.DialogHelper;
import common.FrameSelectionCallback;

import app.core.FrameItem;
import app.tools.FrameListFragment;

import helpers.UiHelper;

import logging.Logger;

import network.AdUtils;

import photo.editor.callbacks.BannerAdListener;
import photo.editor.callbacks.BaseActivity;

import app.util.AssetPaths;
import app.util.Prefs;
import app.util.StoragePermission;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

import love.photo.frame.editor.R;
import love.photo.frame.editor.adutils.SetAdData;
import love.photo.frame.editor.frame.FrameCategory;
import love.photo.frame.editor.frame.NonSwipeableViewPager;

/**
 * Implements FrameSelectionCallback so the list fragment, which gets this activity as its
 * frameListener, can report taps through onFrameSelect.
 */
public class PhotoFrameActivity extends BaseActivity implements FrameSelectionCallback {
    @BindView(R.id.btnBack)
    public LinearLayout btnBack;
    @BindView(R.id.btnHome)
    public ImageView btnHome;
    @BindView(R.id.pager_frames)
    public NonSwipeableViewPager mViewPager;
    @BindView(R.id.text_action_bar_title)
    public TextView textTitle;
    /**
     * Stays true unless the intent sets MENU_GO_PHOTO_FRAME to false; when false, back navigation
     * starts MainActivity as a fresh task.
     */
    public boolean openedFromMenu = true;
    public static final int DEFAULT_INDEX = 0;
    public FrameCategory category;
    /**
     * Index reported by the fragment; it fills the %d of the cached file name and is sent to
     * DownloadFrameActivity as POSITION.
     */
    public int selectedPosition;
    /**
     * Set only when the cached frame file exists, and read by returnResultAndFinish.
     */
    public String framePath;
    /**
     * Starts as the "folder" extra and is handed to the list fragment as frameType; a later
     * selection overwrites it with that frame's folder.
     */
    public String folderName;
    /**
     * Read from the "framenumber" extra, given to the fragment, and echoed unchanged in every
     * result this activity returns.
     */
    public String frameNumber;

    public PhotoFrameActivity() {
        final long currentTimeMillis = System.currentTimeMillis();
        final long currentTimeMillis2 = System.currentTimeMillis();
    }

    public LinearLayout adLayout;
    public ShimmerFrameLayout nativeAdShimmer, bannerAdShimmer;

    @Override
    public final void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar.
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(R.layout.activity_photo_frame);
        // Must run before any bound field is used, including textTitle, btnHome, btnBack and
        // mViewPager further down.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        adLayout = findViewById(R.id.linear_ad);
        nativeAdShimmer = findViewById(R.id.shimmer_native_155);
        bannerAdShimmer = findViewById(R.id.shimmer_banner_large);

        // The stored ratio defaults to "9:16", so a missing key also hides the ad area and both
        // shimmer placeholders.
        if (Prefs.getString(AssetPaths.ratioKey, "9:16").equals("9:16")) {
            adLayout.setVisibility(View.GONE);
            bannerAdShimmer.setVisibility(View.GONE);
            nativeAdShimmer.setVisibility(View.GONE);
        } else {
            // An ad is tried only when connected and not premium. Native takes precedence when its
            // placement is "Google", then banner. Every other case hides both placeholders.
            if (AdUtils.isConnected()) {
                String appFolder = AssetPaths.appFolder;
                if (!Prefs.getBoolean("is_premium_user", false)) {
                    if (SetAdData.SHOW_NATIVE_PHOTO_FRAME_ACTIVITY.equals("Google")) {
                        // Only the placeholder for the ad being loaded stays visible; it is handed
                        // to AdManager along with the container.
                        nativeAdShimmer.setVisibility(View.VISIBLE);
                        bannerAdShimmer.setVisibility(View.GONE);
                        AdManager.loadNative(
                                this,
                                adLayout,
                                nativeAdShimmer,
                                SetAdData.NATIVE_ID_1,
                                SetAdData.NATIVE_ID_2,
                                SetAdData.NATIVE_ID_3,
                                SetAdData.SHOW_NATIVE_PHOTO_FRAME_ACTIVITY,
                                R.layout.top_on_155dp,
                                new BannerAdListener(this)
                        );
                    } else if (SetAdData.SHOW_BANNER_PHOTO_FRAME_ACTIVITY.equals("Google")) {
                        bannerAdShimmer.setVisibility(View.VISIBLE);
                        nativeAdShimmer.setVisibility(View.GONE);
                        AdManager.loadBannerBiggerThan50(
                                this,
                                adLayout,
                                bannerAdShimmer,
                                SetAdData.BANNER_LARGE_ID_1,
                                SetAdData.BANNER_LARGE_ID_2,
                                SetAdData.BANNER_LARGE_ID_3,
                                SetAdData.SHOW_BANNER_PHOTO_FRAME_ACTIVITY,
                                null
                        );
                    }
                    else{
                        bannerAdShimmer.setVisibility(View.GONE);
                        nativeAdShimmer.setVisibility(View.GONE);
                    }
                }
                else{
                    bannerAdShimmer.setVisibility(View.GONE);
                    nativeAdShimmer.setVisibility(View.GONE);
                }
            }
            else {
                bannerAdShimmer.setVisibility(View.GONE);
                nativeAdShimmer.setVisibility(View.GONE);
            }
        }
        final Bundle extras = this.getIntent().getExtras();
        // Without extras openedFromMenu keeps its default of true.
        if (extras != null) {
            this.openedFromMenu = extras.getBoolean("MENU_GO_PHOTO_FRAME", true);
        }
        final String string = this.getString(R.string.pc_text_title_photo_frames);
        this.textTitle.setText(string);
        // Home is hidden; the back button gets scale feedback and routes to onBackPressed.
        this.btnHome.setVisibility(View.GONE);
        UiHelper.getInstance().setScaleFeedbackNoReset(this.btnBack, new BackClickListener());
        this.mViewPager.addOnPageChangeListener(new PageChangeListener());
        // A FrameCategory must arrive under "frame": getId is called on it right away, so a
        // missing extra throws NullPointerException.
        this.category = (FrameCategory)this.getIntent().getSerializableExtra("frame");
        this.folderName = this.getIntent().getStringExtra("folder");
        this.frameNumber = this.getIntent().getStringExtra("framenumber");
        this.category.getId();
        // The adapter is set last because getItem copies folderName and frameNumber, which are
        // read just above.
        this.mViewPager.setAdapter(new FramePagerAdapter(this.getSupportFragmentManager()));
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1212 is the request code used by onFrameSelect.
        if (requestCode == 1212) {
            // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED; a grant only logs, so the user
            // has to tap the frame again.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Logger.debug("", "permission granted");
            }
            else if (grantResults.length > 0 && grantResults[0] == -1) {
                final boolean showRequestPermissionRationale;
                // Checks the same permission that onFrameSelect requested for this API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    showRequestPermissionRationale = this.shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES");
                }
                else {
                    showRequestPermissionRationale = this.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                // Permission permanently denied: offer to open the app's page instead
                if (!showRequestPermissionRationale) {
                    final RateAppClickListener rateAppClickListener = new RateAppClickListener();
                    DialogHelper.showPermissionDialog(this, rateAppClickListener, null);
                }
            }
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

    /**
     * Button handler for the permission dialog; it opens the store page for this app's own package
     * name.
     */
    public final class RateAppClickListener implements DialogInterface.OnClickListener {

        @Override
        public final void onClick(final DialogInterface dialogInterface, final int which) {
            BitmapUtils.openPlayStore(PhotoFrameActivity.this, PhotoFrameActivity.this.getPackageName());
        }
    }

    @Override
    public final void onFrameSelect(final Object frame, final int position, final String folder) {
        // Throws ClassCastException if the fragment passes anything other than a FrameItem.
        final FrameItem frameItem = (FrameItem)frame;
        this.selectedPosition = position;
        if (StoragePermission.hasStoragePermission(this)) {
            final int selectedPosition = this.selectedPosition;
            // Example: files dir "/data/files", folder "love", position 3 gives
            // "/data/files/love/.image_3.png"; Locale.US keeps the digits ASCII.
            final String format = String.format(Locale.US, this.getFilesDir().getAbsolutePath() + "/" + folder + "/.image_%d.png", new Object[] { selectedPosition });
            // Frame already downloaded: return it, otherwise download it first
            if (new File(format).exists()) {
                this.framePath = format;
                this.folderName = folder;
                String appFolder = AssetPaths.appFolder;
                // Non-premium users see an interstitial and InterstitialAdCallback delivers the
                // outcome; premium users get the result at once.
                if (!Prefs.getBoolean("is_premium_user", false)) {
                    AdManager.showInterstitial(
                            this,
                            SetAdData.SHOW_INTER_PHOTO_FRAME_ACTIVITY,
                            Prefs.getBoolean("showLoaderInAds", false),
                            Prefs.getInt("adsLoaderTime", 1500),
                            new InterstitialAdCallback()
                    );
                    return;
                }
                else{
                    returnResultAndFinish();
                }
            }
            else {
                // The reply arrives in onActivityResult under request code 1.
                final Intent intent = new Intent((Context)this, (Class)DownloadFrameActivity.class);
                intent.putExtra("FOLDERNAME", folder);
                intent.putExtra("POSITION", selectedPosition);
                this.startActivityForResult(intent, 1);
            }
        }
        else {
            // API 33 and up asks for READ_MEDIA_IMAGES, API 23 to 32 for WRITE_EXTERNAL_STORAGE;
            // below API 23 nothing is requested.
            if (Build.VERSION.SDK_INT >= 33) {
                this.requestPermissions(new String[] { "android.permission.READ_MEDIA_IMAGES" }, 1212);
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 1212);
            }
        }
    }

    /**
     * Receives the interstitial outcome: a finished show preloads the next interstitial, and a
     * skipped show returns the frame and closes.
     */
    public final class InterstitialAdCallback implements AdManager.InterstitialListener {
        @Override
        public final void onShowFinished() {
            // Uses the three interstitial ids and the timer from SetAdData.
            AdManager.loadInterstitial(
                    PhotoFrameActivity.this,
                    SetAdData.INTERSTITIAL_ID_1,
                    SetAdData.INTERSTITIAL_ID_2,
                    SetAdData.INTERSTITIAL_ID_3,
                    SetAdData.INTERSTITIAL_TIMER
            );
        }

        @Override
        public final void onShowSkipped() {
            returnResultAndFinish();
        }
    }

    /**
     * Returns RESULT_OK (-1) with the cached path, folder and frame number, and puts an explicit
     * null under BUNDLE_KEY_FRAME_SELECTED.
     */
    public final void returnResultAndFinish() {
        final Intent intent = new Intent();
        intent.putExtra("BUNDLE_KEY_FRAME_PATH", framePath);
        intent.putExtra("foldername", folderName);
        intent.putExtra("framenumber", frameNumber);
        intent.putExtra("BUNDLE_KEY_FRAME_SELECTED",(Serializable) null);
        this.setResult(-1, intent);
        this.finish();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the download started with code 1 is handled. resultCode is not checked, so any
        // non-null reply is forwarded. A null reply leaves this screen open.
        if (requestCode == 1 && intent != null) {
            final String stringExtra = intent.getStringExtra("BUNDLE_KEY_FRAME_PATH");
            final String stringExtra2 = intent.getStringExtra("foldername");
            final Intent intent2 = new Intent();
            intent2.putExtra("BUNDLE_KEY_FRAME_PATH", stringExtra);
            intent2.putExtra("foldername", stringExtra2);
            // Path and folder come from the download reply, while the frame number is this
            // activity's own value.
            intent2.putExtra("framenumber", this.frameNumber);
            intent2.putExtra("BUNDLE_KEY_FRAME_SELECTED",(Serializable) null);
            this.setResult(-1, intent2);
            this.finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so MainActivity replaces
        // the whole task before super closes this screen.
        if (!this.openedFromMenu) {
            final Intent intent = new Intent((Context)this, (Class)MainActivity.class);
            intent.setFlags(268468224);
            this.startActivity(intent);
        }
        super.onBackPressed();
    }

    public final class BackClickListener implements ClickListener {

        @Override
        public final void onClick(final View view) {
            PhotoFrameActivity.this.onBackPressed();
        }
    }

    /**
     * Supplies exactly one page, a FrameListFragment, for the pager.
     */
    public final class FramePagerAdapter extends FragmentPagerAdapter
    {
        public FramePagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final Fragment getItem(final int position) {
            final PhotoFrameActivity activity = PhotoFrameActivity.this;
            Objects.requireNonNull(activity);
            final PhotoFrameActivity owner = PhotoFrameActivity.this;
            final String folderName = owner.folderName;
            final String frameNumber = owner.frameNumber;
            final FrameListFragment fragment = new FrameListFragment();
            // Fields are set directly rather than through arguments; frameListener makes the
            // fragment's selections reach onFrameSelect.
            fragment.frameListener = owner;
            fragment.photoFrameActivity = activity;
            fragment.selectedFrames = null;
            fragment.frameType = folderName;
            fragment.frameCountText = frameNumber;
            return fragment;
        }

        @Override
        public final int getCount() {
            return 1;
        }
    }

    public final class PageChangeListener implements ViewPager.OnPageChangeListener
    {
        @Override
        public final void onPageScrollStateChanged(final int state) {
        }

        @Override
        public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        }

        @Override
        public final void onPageSelected(final int position) {
            // Page 0 shows the generic photo-frames title; any other page shows the category title
            // when a category is set.
            if (position == 0) {
                final PhotoFrameActivity activity = PhotoFrameActivity.this;
                final String string = activity.getString(R.string.pc_text_title_photo_frames);
                activity.textTitle.setText(string);
            }
            else if (PhotoFrameActivity.this.category != null) {
                final String title = PhotoFrameActivity.this.category.getTitle();
                PhotoFrameActivity.this.textTitle.setText(title);
            }
        }
    }
}
