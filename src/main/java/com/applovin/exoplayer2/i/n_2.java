/*
 * Sends callbacks from an icon picker, a bottom navigation bar, a filter controller and a
 * permission library to the screen object held in owner. The navigation handler swaps the visible
 * fragment by hiding the current one and showing the chosen one. It also sets the title and the
 * settings icon, then records the new current fragment. The creation tab first needs storage
 * permission; without it, the handler asks for permissions and leaves the screen unchanged.
 */
package com.applovin.exoplayer2.i;

import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.adapter.IconAdapter;
import app.tools.ToolsFragment;
import app.util.StoragePermission;

import com.github.kwasow.bottomnavigationcircles.BottomNavigationCircles;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import common.ControllerCallback;
import common.FilterController;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.CollageActivity;
import love.photo.frame.editor.activities.MainActivity;
import love.photo.frame.editor.activities.PhotoEditorActivity;

/**
 * Shared callback object for several interfaces. kind is fixed by the caller, and
 * owner is the target that each method casts to the type it needs. A method called on an instance
 * whose owner is of another type throws ClassCastException.
 */
public final class n_2 implements IconAdapter.OnIconSelectedListener, BottomNavigationCircles.OnNavigationItemSelectedListener, ControllerCallback, PermissionRequestErrorListener {
    public final int kind;
    public final Object owner;

    /**
     * Each filter controller that reports ready is added to the editor's runningTasks collection.
     */
    @Override
    public final void onControllerReady(FilterController filter) {
        ((PhotoEditorActivity) this.owner).runningTasks.add(filter);
    }

    @Override
    public final void onError(DexterError error) {
        // The message is fixed text; it doesn't include any detail from the DexterError.
        Toast.makeText(((ToolsFragment) this.owner).activity, "Error occurred! ", Toast.LENGTH_SHORT).show();
    }

    /**
     * The int from the adapter is passed on as is and is used as the collage pattern's paint
     * color.
     */
    @Override
    public final void onIconSelected(int icon) {
        ((CollageActivity) this.owner).collageView.setPatternPaintColor(icon);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Each tab branch sets the settings icon and the title, swaps fragments in one transaction
        // and then updates currentFragment. For example, tapping tools while home is shown hides
        // homeFragment, shows toolsFragment and sets the title to the tools string.
        MainActivity mainActivity = (MainActivity) this.owner;
        int i = MainActivity.DEFAULT_FLAG;
        String string;
        if (item.getItemId() == R.id.home_item) {
            // The other tabs hide it, so the settings icon shows only on the home tab.
            mainActivity.settingIcon.setVisibility(View.VISIBLE);
            string = mainActivity.getString(R.string.app_name);
            mainActivity.titleText.setText(string);
            androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(mainActivity.currentFragment);
            transaction.show(mainActivity.homeFragment);
            transaction.commit();
            // Storing the shown fragment here lets the next tap hide it; if it were not updated,
            // the old fragment would stay visible under the new one.
            mainActivity.currentFragment = mainActivity.homeFragment;
        } else if (item.getItemId() == R.id.tool_item) {
            mainActivity.settingIcon.setVisibility(View.GONE);
            string = mainActivity.getString(R.string.tools);
            mainActivity.titleText.setText(string);
            androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(mainActivity.currentFragment);
            transaction.show(mainActivity.toolsFragment);
            transaction.commit();
            mainActivity.currentFragment = mainActivity.toolsFragment;
        } else if (item.getItemId() == R.id.more_item) {
            mainActivity.settingIcon.setVisibility(View.GONE);
            string = mainActivity.getString(R.string.more_apps);
            mainActivity.titleText.setText(string);
            androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(mainActivity.currentFragment);
            transaction.show(mainActivity.moreAppsFragment);
            transaction.commit();
            mainActivity.currentFragment = mainActivity.moreAppsFragment;
        } else if (item.getItemId() != R.id.creation_item) {
            // Unknown item ids return false, while the four tab ids fall through to return true.
            return false;
        } else {
            // The check runs on every tap of this tab, so the fragment opens only once permission
            // is held.
            if (StoragePermission.hasStoragePermission(mainActivity)) {
                mainActivity.settingIcon.setVisibility(View.GONE);
                string = mainActivity.getString(R.string.my_creation);
                mainActivity.titleText.setText(string);
                androidx.fragment.app.FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(mainActivity.currentFragment);
                transaction.show(mainActivity.myCreationFragment);
                transaction.commit();
                mainActivity.currentFragment = mainActivity.myCreationFragment;
            } else if (Build.VERSION.SDK_INT >= 33) {
                // API 33 and above asks for media images and notifications; API 23 to 32 asks for
                // external storage write access; below 23 nothing is requested. All of these use
                // request code 1, and none of them switches the fragment.
                mainActivity.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.POST_NOTIFICATIONS"}, 1);
            } else if (Build.VERSION.SDK_INT >= 23) {
                mainActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        }
        // True is also returned when the creation tab was denied for lack of permission.
        return true;
    }

        public n_2(Object obj, int i) {
        // The values are stored without any check, so a wrong owner type only shows up as a
        // ClassCastException when a callback runs.
        this.kind = i;
        this.owner = obj;
    }
}
