/*
 * Shows a preview of one photo frame, downloads the full frame image into app-private storage, and
 * hands the saved file path back to the calling screen. onCreate reads the frame folder name,
 * position and number from the launching intent, builds the image and thumbnail URLs, sizes the
 * preview card from AppConstants.tempPath, and starts a DownloadRequest that writes into
 * getFilesDir()/<folder>/. returnResultAndFinish later rebuilds the path of that same file and
 * returns it with RESULT_OK. DownloadFrameAdListener calls it when an interstitial is skipped. Ad
 * views are filled or hidden depending on connectivity, the premium flag and SetAdData settings.
 */
package love.photo.frame.editor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.applovin.impl.mediation.debugger.ui.a.j_2;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.util.Locale;

import ads.AdManager;
import photo.editor.callbacks.BaseActivity;
import base.DownloadCallback;
import download.DownloadRequest;
import helpers.UiHelper;
import listeners.ProgressCallback;
import love.photo.frame.editor.R;
import love.photo.frame.editor.adutils.SetAdData;
import network.AdUtils;
import app.collage.shape.Interpolator;
import app.collage.shape.ShapeHelper;
import app.collage.shape.TextBuilder;
import app.util.AppConstants;
import app.util.AssetPaths;
import app.util.Prefs;

public class DownloadFrameActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public ImageView frameImage;
    public ImageView closeButton;
    public ImageView doneImage;
    public TextView downloadText;
    public TextView progressText;
    public CardView frameCard;
    /**
     * These three are set only from the launching intent's extras in onCreate. They stay null or 0
     * when no extras were passed, and returnResultAndFinish reads them to rebuild the download
     * path.
     */
    public String mFrameNumber;
    public int mPhotoFramePosition;
    public String mFrameName;
    public LinearLayout adLayout;
    public ShimmerFrameLayout nativeShimmer, bannerShimmer;

    /**
     * Rebuilds the downloaded file's path and returns it with the folder name and frame number. It
     * must name the same file onCreate downloads into, but the two build the name with different
     * helpers, so a change to one naming scheme needs the other changed too.
     */
    public final void returnResultAndFinish() {
        // String.format under Locale.US fills the %d in the joined pattern with
        // mPhotoFramePosition using ASCII digits. If joinPath keeps that suffix, folder "love" at
        // position 3 resolves to <filesDir>/love/.image_3.png.
        String filePath = String.format(Locale.US, ShapeHelper.joinPath(new StringBuilder().append(getFilesDir().getAbsolutePath()).append("/"), mFrameName, "/.image_%d.png"), mPhotoFramePosition);
        Intent resultIntent = new Intent();
        // The result keys are lowercase ("foldername", "framenumber"), unlike the "FOLDERNAME" and
        // "frameNumber" keys read in onCreate, so a caller must read these exact names.
        resultIntent.putExtra("BUNDLE_KEY_FRAME_PATH", filePath);
        resultIntent.putExtra("foldername", mFrameName);
        resultIntent.putExtra("framenumber", mFrameNumber);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_frame);

        frameImage = findViewById(R.id.img_frame);
        closeButton = findViewById(R.id.imgClose);
        downloadText = findViewById(R.id.txt_download);
        ProgressBar downloadProgress = findViewById(R.id.progress_download);
        frameCard = findViewById(R.id.card_frame);
        progressText = findViewById(R.id.txtProgress);
        doneImage = findViewById(R.id.img_done);
        nativeShimmer = findViewById(R.id.shimmer_native_265_no_media_view);
        adLayout = findViewById(R.id.linear_ad);
        bannerShimmer = findViewById(R.id.shimmer_banner_large);

        // With no extras nothing is downloaded, and the preview and card size stay as inflated.
        // The click listeners and ad views below are still set up.
        if (getIntent().getExtras() != null) {
            mFrameName = getIntent().getExtras().getString("FOLDERNAME");
            mPhotoFramePosition = getIntent().getExtras().getInt("POSITION");
            mFrameNumber = getIntent().getExtras().getString("frameNumber");

            // Both URLs fill the same two placeholders, folder name then position, so the full
            // image and its thumbnail come from matching paths.
            String downloadImageLink = String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.frameUrlPattern, mFrameName, mPhotoFramePosition);
            String downloadImageThumbLink = String.format(Locale.US, AssetPaths.domainUrl + AssetPaths.frameThumbUrlPattern, mFrameName, mPhotoFramePosition);

            Log.d("TAG", "onPassDataToActivity: mPhotoFramePosition  " + downloadImageLink);

            // The preview card height follows the selected frame ratio
            String tempPath = AppConstants.tempPath;
            if (tempPath != null && !tempPath.equals("")) {
                // Most heights equal 180dp scaled by height over width: "4:3" gives 180 × 3/4 =
                // 135dp and "9:16" gives 320dp. "16:7" is rounded to 80dp, and any unlisted ratio
                // falls to 140dp. A null or empty ratio skips the switch. Each case replaces the
                // card's layout params, so margins set in XML are reset to zero.
                switch (tempPath) {
                    case "4:3":
                        frameCard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(DownloadFrameActivity.this, 135)));
                        break;

                    case "3:4":
                        frameCard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(DownloadFrameActivity.this, 240)));
                        break;

                    case "1:1":
                        frameCard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(DownloadFrameActivity.this, 180)));
                        break;

                    case "2:3":
                        frameCard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(DownloadFrameActivity.this, 270)));
                        break;

                    case "2:1":
                        frameCard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(DownloadFrameActivity.this, 90)));
                        break;

                    case "3:1":
                        frameCard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(DownloadFrameActivity.this, 60)));
                        break;

                    case "3:2":
                        frameCard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(DownloadFrameActivity.this, 120)));
                        break;

                    case "9:16":
                        frameCard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(DownloadFrameActivity.this, 320)));
                        break;

                    case "16:9":
                        frameCard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(DownloadFrameActivity.this, 101)));
                        break;

                    case "16:7":
                        frameCard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(DownloadFrameActivity.this, 80)));
                        break;

                    default:
                        frameCard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(DownloadFrameActivity.this, 140)));
                        break;
                }
            }

            // The thumbnail is shown through Glide while the full-size image downloads separately.
            Glide.with(DownloadFrameActivity.this).load(downloadImageThumbLink).into(frameImage);

            File photoFileDirFile = new File(ShapeHelper.joinPath(new StringBuilder().append(this.getFilesDir().getAbsolutePath()).append("/"), mFrameName, "/"));

            // mkdir creates only this one level, which is enough because getFilesDir() already
            // exists.
            if (!photoFileDirFile.exists()) {
                photoFileDirFile.mkdir();
            }

            // This name must match the .image_<position>.png name that returnResultAndFinish
            // formats.
            String fileName = Interpolator.joinName(TextBuilder.prefixed(".image_"), mPhotoFramePosition, ".png");
            Log.e("TAG", "downloadFinalFrame: " + fileName);
            DownloadRequest.Builder builder = new DownloadRequest.Builder(downloadImageLink, photoFileDirFile.getPath(), fileName);
            DownloadRequest d = new DownloadRequest(builder);

            // The progress listener is assigned before start() is called, and both callbacks
            // receive this activity.
            d.progressListener = new ProgressCallback(this, 9);
            d.start(new DownloadCallback(DownloadFrameActivity.this));
        }

        doneImage.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 5));
        closeButton.setOnClickListener(new j_2(this, 2));
        // Native and banner placements share adLayout. Being offline, being a premium user, or a
        // configuration enabling neither placement hides both shimmers.
        if (AdUtils.isOnline()) {
            String appFolder = AppConstants.appFolder;
            if (!Prefs.getBoolean("is_premium_user", false)) {
                if (SetAdData.SHOW_NATIVE_DOWNLOAD_FRAME_ACTIVITY.equals("Google")) {
                    nativeShimmer.setVisibility(View.VISIBLE);
                    bannerShimmer.setVisibility(View.GONE);
                    AdManager.loadNative(DownloadFrameActivity.this, adLayout, nativeShimmer, SetAdData.NATIVE_ID_1, SetAdData.NATIVE_ID_2, SetAdData.NATIVE_ID_3, SetAdData.SHOW_NATIVE_DOWNLOAD_FRAME_ACTIVITY, R.layout.top_on_265_no_media_view, new AdManager.NativeAdCallback() {
                        @Override
                        public void onFailure() {
                            // When the native ad fails, a medium-rectangle banner is tried in the
                            // same container if the banner setting allows it, and the visible
                            // shimmer is swapped.
                            if (SetAdData.SHOW_BANNER_FRAME_DOWNLOAD_ACTIVITY.equals("Google")) {
                                bannerShimmer.setVisibility(View.VISIBLE);
                                nativeShimmer.setVisibility(View.GONE);
                                AdManager.loadBannerBiggerThan50(DownloadFrameActivity.this, adLayout, bannerShimmer, SetAdData.BANNER_MEDIUM_RECTANGLE_ID_1, SetAdData.BANNER_MEDIUM_RECTANGLE_ID_2, SetAdData.BANNER_MEDIUM_RECTANGLE_ID_3, SetAdData.SHOW_BANNER_FRAME_DOWNLOAD_ACTIVITY, null);
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                } else if (SetAdData.SHOW_BANNER_FRAME_DOWNLOAD_ACTIVITY.equals("Google")) {
                    bannerShimmer.setVisibility(View.VISIBLE);
                    nativeShimmer.setVisibility(View.GONE);
                    AdManager.loadBannerBiggerThan50(DownloadFrameActivity.this, adLayout, bannerShimmer, SetAdData.BANNER_MEDIUM_RECTANGLE_ID_1, SetAdData.BANNER_MEDIUM_RECTANGLE_ID_2, SetAdData.BANNER_MEDIUM_RECTANGLE_ID_3, SetAdData.SHOW_BANNER_FRAME_DOWNLOAD_ACTIVITY, null);
                } else {
                    bannerShimmer.setVisibility(View.GONE);
                    nativeShimmer.setVisibility(View.GONE);
                }
            } else {
                bannerShimmer.setVisibility(View.GONE);
                nativeShimmer.setVisibility(View.GONE);
            }
        } else {
            bannerShimmer.setVisibility(View.GONE);
            nativeShimmer.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point that runs the platform's default back behaviour for the given activity,
     * bypassing the override below.
     */
    public static void performDefaultBack(DownloadFrameActivity activity) {
        activity.callSuperBackPressed();
    }

    /**
     * Back only finishes. Because setResult is never called here, the caller receives
     * RESULT_CANCELED and no frame path.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }
    @Override
    public final void onResume() { super.onResume(); }

    // Reaches the default back handling, which onBackPressed replaces
    private void callSuperBackPressed() {
        super.onBackPressed();
    }
}
