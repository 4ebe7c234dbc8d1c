/*
 * Shows a full-screen, swipeable viewer over a list of image files passed in the launching Intent,
 * opening at the file whose path matches IMAGE_SELECTED. The inner pager adapter reads and edits
 * the activity's photoList directly, so removing an entry and notifying the adapter rebuilds every
 * page. Deleting goes through MediaStore. On API 29 and up, a recoverable security error launches
 * the system's request with code 777, and onActivityResult retries on the file the pager then
 * shows. Unless the device is offline or the user is premium, onCreate also loads a native ad with
 * a large-banner fallback, and the edit button opens PhotoEditorActivity on the current file.
 */
package love.photo.frame.editor.activities;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.shimmer.ShimmerFrameLayout;

import common.ClickListener;

import java.io.File;
import java.util.List;

import love.photo.frame.editor.R;
import love.photo.frame.editor.adutils.SetAdData;
import love.photo.frame.editor.utils.HackyViewPager;

import app.tools.BaseFragment;
import app.util.LocaleManager;
import app.util.Prefs;
import app.util.ShareHelper;

import ads.AdManager;
import app.editor.EditorType;
import helpers.UiHelper;
import helpers.ViewCleaner;
import photo.editor.callbacks.BaseActivity;
import network.AdUtils;
import logging.Logger;

@SuppressWarnings("all")
public class PhotoDetailActivity extends BaseActivity {

    public ImageView backButton, deleteButton, wallpaperButton, shareButton;
    public LinearLayout adContainer, deleteLayout, footerLayout;
    public HackyViewPager photoPager;
    public PhotoPagerAdapter photoAdapter;
    /**
     * Index of the page to show first. It is 0 unless a file matches IMAGE_SELECTED, and it is
     * reset to 0 after a deletion.
     */
    public int currentPosition = DEFAULT_FLAG;
    /**
     * Shared with PhotoPagerAdapter, which reads it in getCount and getItem and shrinks it in
     * removeItem, so the list taken from the extras must support remove.
     */
    public List<File> photoList;
    public ShareHelper imageLoader;
    /**
     * Read from the issaved extra; when true, the delete control is hidden and the footer weight
     * sum becomes 2.
     */
    public boolean isSaved;
    /**
     * Zero, used both as an index and for the flag arguments of startIntentSenderForResult.
     */
    public static final int DEFAULT_FLAG = 0;
    public ButtonClickListener clickListener = new ButtonClickListener();
    public ShimmerFrameLayout nativeAdShimmer, bannerAdShimmer;

    public long lastClickTime = 0;

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_detail);

        backButton = findViewById(R.id.image_back_gallery);
        deleteButton = findViewById(R.id.image_delete_photo);
        wallpaperButton = findViewById(R.id.image_set_wallpaper);
        shareButton = findViewById(R.id.image_share_photo);
        photoPager = findViewById(R.id.pager_photo);
        LocaleManager.loadSavedLanguage(this);

        deleteLayout = findViewById(R.id.deleteLinear);
        footerLayout = findViewById(R.id.linear_root_footer);

        imageLoader = new ShareHelper();
        DisplayMetrics displayMetrics = ViewCleaner.getScreenMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Button sizes scale from a 720 by 1280 reference with integer division. Example: on a
        // 1080 by 1920 screen, width is 95*1080/720 = 142, height is 85*1920/1280 = 127, and the
        // wallpaper button width is 176*1080/720 = 264.
        int setImageWidth = (95 * screenWidth) / 720;
        int setImageheight = (85 * screenHeight) / 1280;
        ViewCleaner.resizeView(shareButton, setImageWidth, setImageheight);
        ViewCleaner.resizeView(deleteButton, setImageWidth, setImageheight);
        ViewCleaner.resizeView(wallpaperButton, (176 * screenWidth) / 720, setImageheight);
        // Back and edit go through the shared ButtonClickListener with scale feedback, while
        // delete, wallpaper and share get their own listeners at the end of onCreate.
        UiHelper.getInstance().setScaleFeedbackNoReset(backButton, clickListener);
        UiHelper.getInstance().setScaleFeedbackNoReset(findViewById(R.id.image_edit_photo), clickListener);

        Bundle bundle = getIntent().getExtras();
        // The launching Intent must carry extras, since getExtras() is used without a null check.
        // IMAGE_SELECTED is later compared with File.toString(), so it must be the path exactly as
        // the File was built.
        String uri = bundle.getString("IMAGE_SELECTED");
        isSaved = bundle.getBoolean("issaved");
        photoList = (List<File>) bundle.getSerializable("LIST_PHOTO");

        if (isSaved) {
            deleteLayout.setVisibility(View.GONE);
            footerLayout.setWeightSum(2);
        }

        SetAdData.getAdDataFromConfig(this, false);
        adContainer = findViewById(R.id.linear_ad);
        nativeAdShimmer = findViewById(R.id.shimmer_native_100);
        bannerAdShimmer = findViewById(R.id.shimmer_banner_large);
        // Offline or premium hides both shimmers and loads nothing. Otherwise a configured native
        // ad is tried first with its shimmer, then a large banner if that is configured, else no
        // ad is loaded.
        if (AdUtils.isOnline()) {
            if (!Prefs.getBoolean("is_premium_user", false)) {
                if (SetAdData.SHOW_NATIVE_PHOTO_DETAIL_ACTIVITY.equals("Google")) {
                    nativeAdShimmer.setVisibility(View.VISIBLE);
                    bannerAdShimmer.setVisibility(View.GONE);
                    AdManager.loadNative(this, adContainer, nativeAdShimmer, SetAdData.NATIVE_ID_1, SetAdData.NATIVE_ID_2, SetAdData.NATIVE_ID_3, SetAdData.SHOW_NATIVE_PHOTO_DETAIL_ACTIVITY, R.layout.top_on_100dp, new AdManager.NativeAdCallback() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onFailure() {
                            // The native failure falls back to the large banner only if the banner
                            // is also configured for this screen.
                            if (SetAdData.SHOW_BANNER_PHOTO_DETAIL_ACTIVITY.equals("Google")) {
                                bannerAdShimmer.setVisibility(View.VISIBLE);
                                nativeAdShimmer.setVisibility(View.GONE);
                                AdManager.loadBannerBiggerThan50(PhotoDetailActivity.this, adContainer, bannerAdShimmer, SetAdData.BANNER_LARGE_ID_1, SetAdData.BANNER_LARGE_ID_2, SetAdData.BANNER_LARGE_ID_3, SetAdData.SHOW_BANNER_PHOTO_DETAIL_ACTIVITY, null);
                            }
                        }
                    });

                } else if (SetAdData.SHOW_BANNER_PHOTO_DETAIL_ACTIVITY.equals("Google")) {
                    bannerAdShimmer.setVisibility(View.VISIBLE);
                    nativeAdShimmer.setVisibility(View.GONE);
                    AdManager.loadBannerBiggerThan50(this, adContainer, bannerAdShimmer, SetAdData.BANNER_LARGE_ID_1, SetAdData.BANNER_LARGE_ID_2, SetAdData.BANNER_LARGE_ID_3, SetAdData.SHOW_BANNER_PHOTO_DETAIL_ACTIVITY, null);
                } else {
                    bannerAdShimmer.setVisibility(View.GONE);
                    nativeAdShimmer.setVisibility(View.GONE);
                }
            } else {
                bannerAdShimmer.setVisibility(View.GONE);
                nativeAdShimmer.setVisibility(View.GONE);
            }
        } else {
            bannerAdShimmer.setVisibility(View.GONE);
            nativeAdShimmer.setVisibility(View.GONE);
        }
        // If LIST_PHOTO is absent, no adapter is set, and the pager stays empty while the activity
        // remains open.
        if (photoList != null) {
            Logger.log("PhotoDetailActivity", "INITIAL POSITION: " + currentPosition);
            int listLength = photoList.size();
            // Linear scan in which the first match wins. Example: for files a, b, c with
            // IMAGE_SELECTED equal to b's path, currentPosition becomes 1. With no match it stays
            // 0.
            for (int i = 0; i < listLength; ++i) {
                if (photoList.get(i).toString().equals(uri)) {
                    currentPosition = i;
                    Logger.log("PhotoDetailActivity", "INITIAL POSITION:" + currentPosition);
                    break;
                }
            }
            if (photoList != null && photoList.size() > 0) {
                photoAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
                photoPager.setAdapter(photoAdapter);
                // Called after setAdapter so the index refers to the adapter's pages.
                photoPager.setCurrentItem(currentPosition);
            } else {
                Toast.makeText(getApplicationContext(), R.string.pc_message_no_photo, Toast.LENGTH_SHORT).show();
                PhotoDetailActivity.this.finish();
            }
        }
        deleteButton.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 8));
        wallpaperButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.j_2(this, 4));
        shareButton.setOnClickListener(new com.applovin.impl.a.a.b.a.d_2(this, 5));
    }

    /**
     * Deletes the MediaStore row and rescans the file's path so the media index updates. It then
     * drops the pager's current page from photoList and finishes when none remain. The removed
     * page is the current one, not one looked up from photoFile, so callers must pass the current
     * page's file. A SecurityException is rethrown below API 29 or when it is not recoverable. A
     * recoverable one starts the system's user action with request code 777 for onActivityResult.
     */
    public final void deletePhoto(Uri imageUri, File photoFile) throws IntentSender.SendIntentException {
        try {
            getContentResolver().delete(imageUri, null, null);
            MediaScannerConnection.scanFile(this, new String[]{photoFile.getAbsolutePath()}, null, new ViewCleaner.ScanListener());
            photoAdapter.removeItem(photoPager.getCurrentItem());
            currentPosition = DEFAULT_FLAG;

            if (photoList.size() == 0) {
                finish();
            }
        } catch (SecurityException e) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                throw new RuntimeException(e.getMessage(), e);
            }
            if (e instanceof RecoverableSecurityException) {
                RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) e;
                IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                startIntentSenderForResult(intentSender, 777, null, DEFAULT_FLAG, DEFAULT_FLAG, DEFAULT_FLAG, null);
            } else {
                throw new RuntimeException(e.getMessage(), e);
            }
        }
    }

    /**
     * Returns the photoList entry at the pager's current index. This is the file that the edit
     * button and a retried delete act on.
     */
    public final File getCurrentPhoto() {
        PhotoPagerAdapter adapter = (PhotoPagerAdapter) photoPager.getAdapter();
        int currentItemPosition = photoPager.getCurrentItem();
        File photoFile = photoList.get(currentItemPosition);
        PhotoFragment photoFragment = new PhotoFragment();
        photoFragment.photoFile = photoFile;
        return photoFragment.photoFile;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an approved request 777 retries. The file is re-read from the pager at this point,
        // so it is the page shown now, and any other result leaves the photo in place.
        if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            File photoFile = getCurrentPhoto();
            deleteFromMediaStore(photoFile);
        }
    }

    /**
     * Finds the image's MediaStore id by matching the DATA column to the file's absolute path,
     * builds its content URI from the first matching row and hands it to deletePhoto. With no
     * matching row, nothing is deleted and the pager is unchanged. A SendIntentException from the
     * consent launch is only printed.
     */
    public final void deleteFromMediaStore(File photoFile) {
        String[] projection = {MediaStore.Images.Media._ID};
        String selection = MediaStore.Images.Media.DATA + " = ?";
        String[] selectionArgs = {photoFile.getAbsolutePath()};

        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getContentResolver().query(contentUri, projection, selection, selectionArgs, null);

        if (cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            Uri imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            try {
                deletePhoto(imageUri, photoFile);
            } catch (IntentSender.SendIntentException ioe) {
                ioe.printStackTrace();
            }
        }
        cursor.close();
    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Page fragment that shows one file. photoFile is assigned as a field rather than through
     * arguments, so a copy the framework recreates on its own has a null photoFile and the null
     * check leaves it blank.
     */
    public static class PhotoFragment extends BaseFragment {

        public File photoFile;
        public SubsamplingScaleImageView subsamplingView;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            subsamplingView = new SubsamplingScaleImageView(getActivity());
            subsamplingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Center-inside as the minimum scale lets the whole image fit when fully zoomed out.
            subsamplingView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE);
            return subsamplingView;
        }

        @Override
        public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (photoFile != null) {
                GenericTransitionOptions<Bitmap> fadeIn = GenericTransitionOptions.with(R.anim.anim_fade_in);
                // Glide decodes the file into a center-inside bitmap with a placeholder and caches
                // the transformed result on disk, and the target hands the bitmap to the
                // subsampling view.
                Glide.with(this).asBitmap().load(photoFile.getAbsolutePath()).transition(fadeIn).apply(RequestOptions.centerInsideTransform().placeholder(R.drawable.mylibsutil_bg_null).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        subsamplingView.setImage(ImageSource.bitmap(bitmap));
                    }
                });
            }
        }
    }

    /**
     * Inner class, so it reads the activity's photoList directly.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return photoList.size();
        }

        @Override
        public final Fragment getItem(int position) {
            PhotoFragment photoFragment = new PhotoFragment();
            photoFragment.photoFile = photoList.get(position);
            return photoFragment;
        }

        @Override
        public final int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE makes every page be rebuilt on notifyDataSetChanged.
            // Example: after index 1 of three files is removed, position 1 gets a new fragment for
            // the former third file instead of keeping the deleted one.
            return POSITION_NONE;
        }

        public final void removeItem(int index) {
            photoList.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * The back and edit buttons are registered with this listener. The edit case opens the editor
     * on the current page's file path.
     */
    public final class ButtonClickListener implements ClickListener {

        @Override
        public final void onClick(View v) {
            switch (v.getId()) {
                case R.id.image_back_gallery:
                    PhotoDetailActivity.this.finish();
                    break;
                case R.id.image_edit_photo:
                    // The path is taken from the page visible at click time.
                    String pathFile = getCurrentPhoto().getAbsolutePath();
                    Intent intent = new Intent(PhotoDetailActivity.this, PhotoEditorActivity.class);
                    intent.putExtra("BUNDLE_KEY_PATH_FILE_EDITOR", pathFile);
                    intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", EditorType.PHOTO_EDITOR);
                    PhotoDetailActivity.this.startActivity(intent);
                    break;
            }
        }
    }


}
