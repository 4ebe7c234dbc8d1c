/*
 * Hosts four tab fragments (home, tools, more apps, creation) in one container. All four are added
 * at start-up, only home is left visible, and currentFragment records which one is shown. When
 * opened from the splash screen by a non-premium user it may first show a splash ad, then it asks
 * for ad consent. Storage permission results for request code 1 switch to the creation tab and
 * start its file loading, while denials without a rationale send the user to app settings. Back
 * press shows an exit dialog filled from cached app data.
 */
package love.photo.frame.editor.activities;

import com.google.gson.Gson;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.applovin.exoplayer2.i.n_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.kwasow.bottomnavigationcircles.BottomNavigationCircles;

import app.tools.CreationFragment;
import app.tools.HomeFragment;
import app.tools.MoreAppsFragment;
import app.tools.ToolsFragment;

import logging.Logger;

import java.util.Arrays;
import java.util.List;

import love.photo.frame.editor.Model.AllAppData;
import love.photo.frame.editor.R;
import love.photo.frame.editor.adutils.SetAdData;

import photo.editor.callbacks.BaseActivity;
import photo.editor.callbacks.ConsentListener;
import photo.editor.callbacks.DialogClickListener2;
import base.DismissClickListener;
import photo.editor.callbacks.EmptyClickListener;

import policy.AdPolicy;

import app.util.LocaleManager;
import app.util.PermissionHelper;
import app.util.Prefs;

import ads.AdManager;
import consent.ConsentInfo;
import consent.ConsentLoader;
import consent.ConsentRequest;

@SuppressWarnings("all")
public class MainActivity extends BaseActivity {
    public BottomNavigationCircles bottomNavigation;

    /**
     * Zero, used as the first-element index into grantResults and into the cached app list.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Each tab fragment is created once with the activity and reused by every show/hide
     * transaction.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    public final ToolsFragment toolsFragment = new ToolsFragment();
    public final MoreAppsFragment moreAppsFragment = new MoreAppsFragment();
    public final CreationFragment myCreationFragment = new CreationFragment();
    public ImageView settingIcon;
    /**
     * Tracks the tab on screen. It starts as home because home is the only fragment added without
     * hide. A switch hides this one first, so it must be reassigned after each switch, as
     * onRequestPermissionsResult does.
     */
    public Fragment currentFragment = homeFragment;
    public TextView titleText;
    public final n_2 navigationItemListener = new n_2(this, 21);
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleManager.loadSavedLanguage(this);
        setContentView(R.layout.activity_main);

        // The splash ad runs only when IS_FROM_SPLASH is true, the user is not premium and the
        // configured splash value equals the literal checked below. A missing extras bundle or key
        // counts as false. A new, unattached LinearLayout is passed as the container.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("IS_FROM_SPLASH", false)) {
            if (!Prefs.getBoolean("is_premium_user", false)) {
                if (SetAdData.SHOW_APP_OPEN_SPLASH.equals("Google")) {
                    AdManager.showSplash(this, new LinearLayout(this), SetAdData.SHOW_APP_OPEN_SPLASH);
                }
            }
        }
        bottomNavigation = findViewById(R.id.bottomNavigation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        settingIcon = findViewById(R.id.iv_setting);
        titleText = findViewById(R.id.tv_title);
        bottomNavigation.setOnNavigationItemSelectedListener(navigationItemListener);


        // Drop tab fragments restored from saved state, since fresh instances are added below
        if (savedInstanceState != null) {
            androidx.fragment.app.FragmentTransaction cleanupTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                // Only fragments in fragment_container are removed, and fragments in other
                // containers survive. Without this, copies restored by the framework would stay in
                // the container beside the fresh instances added below, which currentFragment and
                // the hide/show calls never touch.
                if (restored.getId() == R.id.fragment_container) {
                    cleanupTransaction.remove(restored);
                }
            }
            // Commits are asynchronous but run in commit order, so this removal executes before
            // the adds that follow.
            cleanupTransaction.commit();
        }

        // Add all tab fragments to the container, only the home tab stays visible
        androidx.fragment.app.FragmentTransaction toolsTransaction = getSupportFragmentManager().beginTransaction();
        // Each tab gets its own transaction. Home is added last and is not hidden, so it is the
        // visible fragment and sits on top of the hidden ones.
        toolsTransaction.add(R.id.fragment_container, toolsFragment);
        toolsTransaction.hide(toolsFragment);
        toolsTransaction.commit();
        androidx.fragment.app.FragmentTransaction moreAppsTransaction = getSupportFragmentManager().beginTransaction();
        moreAppsTransaction.add(R.id.fragment_container, moreAppsFragment);
        moreAppsTransaction.hide(moreAppsFragment);
        moreAppsTransaction.commit();
        androidx.fragment.app.FragmentTransaction creationTransaction = getSupportFragmentManager().beginTransaction();
        creationTransaction.add(R.id.fragment_container, myCreationFragment);
        creationTransaction.hide(myCreationFragment);
        creationTransaction.commit();
        androidx.fragment.app.FragmentTransaction homeTransaction = getSupportFragmentManager().beginTransaction();
        homeTransaction.add(R.id.fragment_container, homeFragment);
        homeTransaction.commit();


        settingIcon.setOnClickListener(new com.applovin.impl.a.a.b.a.d_2(this, 4));

        // Request the user's consent status
        ConsentRequest.Builder builder = new ConsentRequest.Builder();
        builder.debugMode = false;
        builder.adMobAppId = getResources().getString(R.string.admob_app_id);
        ConsentRequest params = new ConsentRequest(builder);
        // The loaded ConsentInfo is cast to AdPolicy to make the request, so the loader's result
        // must implement AdPolicy or a ClassCastException is thrown. A ConsentListener holding
        // this activity and the same ConsentInfo is passed as the listener.
        ConsentInfo consentInfo = ConsentLoader.load(this);

        ((AdPolicy) consentInfo).requestConsent(this, params, new ConsentListener(this, consentInfo), com.applovin.exoplayer2.a.w_2.T);

    }


    /**
     * Handles two request codes. On a grant, code 1 hides the settings icon, retitles the screen
     * and swaps the visible tab to the creation fragment, then starts its file loading, while code
     * 1212 only logs. On denial, both ask whether a rationale should be shown for the storage
     * permission that matches the API level, and open app settings when it should not. Only the
     * first result is checked, and an empty result array, as when the request is interrupted, does
     * nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {

            if (grantResults.length > 0 && grantResults[DEFAULT_FLAG] == PackageManager.PERMISSION_GRANTED) {
                // Permissions granted
                settingIcon.setVisibility(View.GONE);
                titleText.setText(getString(R.string.my_creation));
                androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(currentFragment);
                transaction.show(myCreationFragment);
                transaction.commit();
                currentFragment = myCreationFragment;
                try {
                    // LoadFilesTask is an inner class of CreationFragment, so it is built from
                    // that instance and runs on a new background thread. The catch covers only
                    // creating and starting the thread, not failures inside the task's run.
                    new Thread(myCreationFragment.new LoadFilesTask()).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (grantResults.length > 0 && grantResults[DEFAULT_FLAG] == PackageManager.PERMISSION_DENIED) {
                // Permissions denied
                boolean shouldShowRequest = false;
                // After a denial, a false rationale means the system will no longer show the
                // prompt, so settings are the only route left. Example: on API 33 with
                // READ_MEDIA_IMAGES denied and do-not-ask-again chosen, this returns false and
                // settings open. Below API 23 the flag stays false, so settings open.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 (API 33)
                    shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                if (!shouldShowRequest) {
                    PermissionHelper.openAppSettings(this);
                }
            }
        }
        if (requestCode == 1212) {

            if (grantResults.length > 0 && grantResults[DEFAULT_FLAG] == PackageManager.PERMISSION_GRANTED) {
                Logger.log("", "permission granted");
            } else if (grantResults.length > 0 && grantResults[DEFAULT_FLAG] == PackageManager.PERMISSION_DENIED) {
                boolean shouldShowRequest = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // Android 13 (API 33)
                    shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                if (!shouldShowRequest) {
                    PermissionHelper.openAppSettings(this);
                }
            }
        }
    }


    /**
     * Forwards the result only to HomeFragment instances held by the fragment manager, logging
     * every fragment on the way. The other tabs do not receive it from here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult: ");
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            Log.e("TAG", "onActivityResult: " + fragment);
            if (fragment instanceof HomeFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * super is never called, so back never finishes the activity by itself. Each press builds a
     * new exit dialog unless the activity is already finishing.
     */
    @Override
    public final void onBackPressed() {
        if (!isFinishing()) {
            Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
            dialog.setContentView(R.layout.dialog_exit);
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationTransitionBottomSheet;
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }

            ImageView imgClose = dialog.findViewById(R.id.imgClose);
            ImageView imgAdBanner = dialog.findViewById(R.id.imgAdBanner);
            ImageView imgAdIcon = dialog.findViewById(R.id.imgAdIcon);
            TextView txtAdTitle = dialog.findViewById(R.id.txtAdTitle);
            TextView txtAdDesc = dialog.findViewById(R.id.txtAdDesc);
            TextView txtTryNow = dialog.findViewById(R.id.txtTryNow);
            TextView txtExit = dialog.findViewById(R.id.txtExit);
            RelativeLayout relativeBackgroundDialog = dialog.findViewById(R.id.relativeBackgroundDialog);
            LinearLayout layoutDialog = dialog.findViewById(R.id.layoutDialog);
            relativeBackgroundDialog.setOnClickListener(new com.applovin.impl.a.a.b_2(dialog, 6));
            // Giving the inner card a listener makes it consume its own taps, so only taps on the
            // surrounding backdrop reach the backdrop listener.
            layoutDialog.setOnClickListener(EmptyClickListener.instance);

            List<AllAppData> appsList = null;
            // more_app_data holds a JSON array of AllAppData cached in preferences. The empty
            // default means no data, which leaves the ad views unfilled and the try-now button
            // without a listener.
            String jsonArray = Prefs.getString("more_app_data", "");
            if (!jsonArray.equals("")) {
                AllAppData[] apps = new Gson().fromJson(jsonArray, AllAppData[].class);

                appsList = Arrays.asList(apps);

                // Only the first app is shown. Its banner URL is domain_url_store followed by
                // storage/ and the banner value, with no separator added, while the icon value is
                // loaded as is. thumbnail(0.05f) first shows a copy at 5% of full size.
                if (appsList.size() > 0) {
                    Glide.with(this).load(Prefs.getString("domain_url_store", "") + "storage/" + appsList.get(DEFAULT_FLAG).getBanner())
                            .thumbnail(0.05f)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(imgAdBanner);
                    Glide.with(this).load(appsList.get(DEFAULT_FLAG).getIcon())
                            .thumbnail(0.05f)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(imgAdIcon);
                    txtAdTitle.setText(appsList.get(DEFAULT_FLAG).getAppName());
                    txtAdDesc.setText(appsList.get(DEFAULT_FLAG).getDescription());
                    txtTryNow.setOnClickListener(new DialogClickListener2(this, dialog, appsList, DEFAULT_FLAG));
                }
            }

            txtExit.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 7));
            imgClose.setOnClickListener(new DismissClickListener(dialog, 1));
            dialog.show();
        }

    }

    @Override
    public final void restartActivity() {
        recreate();

    }
}
