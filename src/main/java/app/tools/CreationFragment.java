/*
 * Shows saved images in a two-column staggered grid and, for users not marked premium, one ad slot
 * filled with a native ad or a medium-rectangle banner according to config values. onAttach stores
 * the host activity, which onCreateView and the loader thread both use, so the fragment must be
 * attached to an Activity. onCreateView inflates and wires the views, scrolls to the top and picks
 * the ad format, falling back to the banner when the native ad fails. On each onStart, if storage
 * permission is granted, a background thread lists the image files in the app folder, newest
 * first, and hands the array back on the UI thread.
 */
package app.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.applovin.exoplayer2.b.b0_2;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import network.AdUtils;
import ads.AdManager;
import app.util.AppConstants;
import app.util.LocaleManager;
import app.util.Prefs;
import app.util.StoragePermission;
import love.photo.frame.editor.R;
import love.photo.frame.editor.adutils.SetAdData;

public class CreationFragment extends Fragment {
    public LinearLayout adContainer;
    public Activity activity;

    public List<File> files;
    public StaggeredGridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public RelativeLayout noPhotoLayout;
    public NestedScrollView scrollView;
    public ShimmerFrameLayout bannerShimmer;
    public ShimmerFrameLayout nativeShimmer;

    public static final int INITIAL_INDEX = 0;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the context is not an Activity; onCreateView and
        // LoadFilesTask rely on this field being set.
        this.activity = (Activity) context;
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {


        View inflate = layoutInflater.inflate(R.layout.fragment_creation, viewGroup, false);
        LocaleManager.loadSavedLanguage(activity);


        LinearLayout linearLayout = inflate.findViewById(R.id.btnBack);

        ImageView imageView = inflate.findViewById(R.id.btnHome);

        TextView textView = inflate.findViewById(R.id.text_action_bar_title);
        recyclerView = inflate.findViewById(R.id.grid_gallery_photo);
        noPhotoLayout = inflate.findViewById(R.id.relative_no_photo);
        adContainer = inflate.findViewById(R.id.linear_ad);
        nativeShimmer = inflate.findViewById(R.id.shimmer_300);
        bannerShimmer = inflate.findViewById(R.id.shimmer_medium_rectangle);
        scrollView = inflate.findViewById(R.id.scroll);

        // Two columns stacked vertically, each cell keeping its own height.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);

        // fullScroll moves focus and scroll to the top, and scrollTo(0, 0) then pins the offset at
        // exactly zero so the page opens at its start.
        scrollView.fullScroll(View.FOCUS_UP);
        scrollView.scrollTo(0, 0);


        // The default of false means a missing preference counts as a non-premium user, so ads are
        // shown.
        if (AdUtils.canShowAds() && !Prefs.getBoolean("is_premium_user", false)) {
            // Loads the config values before the SHOW_* and ID fields below are read, so the
            // choice of ad uses current settings.
            SetAdData.getAdDataFromConfig(activity, false);
            // Native is tried first, banner second, and neither when both settings differ from
            // "Google"; only the shimmer for the chosen format is made visible.
            if (SetAdData.SHOW_NATIVE_CREATION_FRAGMENT.equals("Google")) {
                nativeShimmer.setVisibility(View.VISIBLE);
                bannerShimmer.setVisibility(View.GONE);
                AdManager.loadNative(this.activity, this.adContainer,
                        nativeShimmer,
                        SetAdData.NATIVE_ID_1, SetAdData.NATIVE_ID_2, SetAdData.NATIVE_ID_3,
                        SetAdData.SHOW_NATIVE_CREATION_FRAGMENT, R.layout.top_on_300dp, new AdManager.NativeAdCallback() {
                            @Override
                            public final void onAdLoaded() {}
                            @Override
                            public final void onFailure() {
                                // The banner is tried only when its own setting is also "Google";
                                // otherwise the failed native slot is left as AdManager leaves it.
                                if (SetAdData.SHOW_BANNER_CREATION_FRAGMENT.equals("Google")) {
                                    bannerShimmer.setVisibility(View.VISIBLE);
                                    nativeShimmer.setVisibility(View.GONE);
                                    AdManager.loadBannerBiggerThan50(activity, adContainer,
                                            bannerShimmer,
                                            SetAdData.BANNER_MEDIUM_RECTANGLE_ID_1,
                                            SetAdData.BANNER_MEDIUM_RECTANGLE_ID_2,
                                            SetAdData.BANNER_MEDIUM_RECTANGLE_ID_3,
                                            SetAdData.SHOW_BANNER_CREATION_FRAGMENT, null);
                                }
                            }
                        });
            } else if (SetAdData.SHOW_BANNER_CREATION_FRAGMENT.equals("Google")) {
                bannerShimmer.setVisibility(View.VISIBLE);
                nativeShimmer.setVisibility(View.GONE);
                AdManager.loadBannerBiggerThan50(activity, adContainer,
                        bannerShimmer,
                        SetAdData.BANNER_MEDIUM_RECTANGLE_ID_1,
                        SetAdData.BANNER_MEDIUM_RECTANGLE_ID_2,
                        SetAdData.BANNER_MEDIUM_RECTANGLE_ID_3,
                        SetAdData.SHOW_BANNER_CREATION_FRAGMENT,
                        null);
            }else {
                // No ad format is enabled, so both placeholders are hidden and take no space.
                bannerShimmer.setVisibility(View.GONE);
                nativeShimmer.setVisibility(View.GONE);
            }
        }else {
            // Ads are disabled or the user is premium, so neither placeholder is shown.
            bannerShimmer.setVisibility(View.GONE);
            nativeShimmer.setVisibility(View.GONE);
        }

        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.e("TAG", "onResume: ");
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Without permission no thread starts and the grid is left as it is; since this runs on
        // every onStart, returning to the screen lists the files again.
        if (StoragePermission.hasStoragePermission(activity)) {
            try {
                // The catch covers only a failure to start the thread, not exceptions thrown
                // inside LoadFilesTask.run.
                new Thread(new LoadFilesTask()).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs off the UI thread so that reading the folder and each file's timestamp does not block
     * the views.
     */
    public final class LoadFilesTask implements Runnable {
        public final CreationFragment fragment = CreationFragment.this;

            @Override
            public final void run() {
                File[] fileArr;
                File file = new File(AppConstants.appFolder);
                // The array is null when the folder is missing, and also when listFiles itself
                // returns null, in which case it is passed on unsorted.
                if (file.exists()) {
                    fileArr = file.listFiles(new ImageFileFilter());
                    if (fileArr != null) {
                        // listFiles guarantees no order, so the files are put oldest first before
                        // Arrays.asList, which writes through to the array, reverses them in place.
                        Arrays.sort(fileArr, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
                        Collections.reverse(Arrays.asList(fileArr));
                    }
                } else {
                    fileArr = null;
                }

                // The result, possibly null, goes to the UI thread through runOnUiThread together
                // with this task.
                activity.runOnUiThread(new b0_2(this,fileArr,27));
            }

    }

    /**
     * Accepts a name as soon as it ends with any entry of AppConstants.mediaExtensions; endsWith
     * is case-sensitive and only the name is checked, so a directory with a matching suffix passes
     * too.
     */
    public static final class ImageFileFilter implements FilenameFilter {
        @Override
        public final boolean accept(File file, String str) {
            for (String endsWith : AppConstants.mediaExtensions) {
                if (str.endsWith(endsWith)) {
                    return true;
                }
            }
            return false;
        }
    }
}
