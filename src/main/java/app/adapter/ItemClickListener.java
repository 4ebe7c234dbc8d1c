/*
 * Handles taps for two adapters, picked by kind. Kind 0 is AllAppsAdapter, which opens an app's
 * link. Every other kind is the FrameCategoryAdapter imported here, which opens a frame category
 * directly for premium users or after an interstitial.
 */
package app.adapter;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ads.AdManager;
import app.util.AssetPaths;
import app.util.Prefs;
import love.photo.frame.editor.adapter.FrameCategoryAdapter;
import love.photo.frame.editor.adapter.InterstitialAdListener;
import love.photo.frame.editor.adutils.SetAdData;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter _owner, int _position, int _kind) {
        kind = _kind;
        owner = _owner;
        position = _position;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {

            default:
                // The single-type import makes this
                // love.photo.frame.editor.adapter.FrameCategoryAdapter, not the app.adapter class
                // of the same name.
                FrameCategoryAdapter categoryAdapter = (FrameCategoryAdapter) owner;
                int position = this.position;

                String keyy = "is_premium_user";
                String folder = AssetPaths.appFolder;

                if (Prefs.getBoolean(keyy, false)) {
                    categoryAdapter.openFrameCategory(position);
                } else {
                    // InterstitialAdListener gets the adapter and position; the loader time
                    // defaults to 1500 ms.
                    AdManager.showInterstitial(categoryAdapter.activity, SetAdData.SHOW_INTER_FRAME_CATEGORY_CLICK, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime",1500), new InterstitialAdListener(categoryAdapter, position));
                }
                break;
            case 0:
                AllAppsAdapter allAppsAdapter = (AllAppsAdapter) owner;
                int position1 = this.position;
                Intent intent = new Intent("android.intent.action.VIEW");
                // The app's getAppId value is parsed as the VIEW intent's data URI.
                intent.setData(Uri.parse(allAppsAdapter.apps.get(position1).getAppId()));
                // only open the link when some activity can handle it
                List<ResolveInfo> handlers = allAppsAdapter.context.getPackageManager().queryIntentActivities(intent, 65536);
                // With no matching activity, startActivity would throw ActivityNotFoundException,
                // so the tap is dropped instead.
                if (handlers.size() >= 1) {
                    allAppsAdapter.context.startActivity(intent);
                }
                break;
        }

    }
}
