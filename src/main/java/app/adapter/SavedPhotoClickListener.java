/*
 * Opens the detail screen for a tapped saved photo, sometimes behind an interstitial. Premium
 * users go straight to PhotoDetailActivity with the chosen file and the whole list. Other users
 * get a PhotoDetailLauncher installed as AdManager.interstitialHost, and the tap's position
 * travels through AdManager as time. The ad is shown only when an activity exists, the slot id
 * equals "Google" and the shared interstitial is ready. Every other outcome passes the position to
 * AdManager.notifyHostState and reloads the interstitial.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.anythink.interstitial.api.ATInterstitial;

import logging.Logger;

import java.io.Serializable;

import ads.AdManager;
import ads.AdShowTask;
import ads.ReloadInterstitialAdListener;
import ads.SlotInterstitialAdListener;
import app.util.AssetPaths;
import app.util.Prefs;
import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoDetailActivity;
import love.photo.frame.editor.adutils.SetAdData;

public final class SavedPhotoClickListener implements View.OnClickListener {
    public final SavedPhotosAdapter adapter;
    public final int position;

    public SavedPhotoClickListener(SavedPhotosAdapter _adapter, int _position) {
        this.adapter = _adapter;
        this.position = _position;
    }

    @Override
    public void onClick(View view) {
        int pos = this.position;
        String strPath = adapter.photos.get(pos).getAbsolutePath();
        // videos are not opened from here
        if (!strPath.contains(".mp4")) {
            String folder = AssetPaths.appFolder;
            String premiumKey = "is_premium_user";
            if (!Prefs.getBoolean(premiumKey, false)) {
                Activity activity = adapter.activity;
                String id = SetAdData.SHOW_INTER_SAVED_PHOTO_CLICK;
                // The photo index doubles as the time value handed to AdManager, and
                // PhotoDetailLauncher.proceed reads it back as an index into photos.
                int time = pos;
                boolean show_ads_loader = Prefs.getBoolean("showLoaderInAds", false);
                // The loader delay defaults to 1000 ms here.
                int ads_loader_time = Prefs.getInt("adsLoaderTime",1000);

                SavedPhotosAdapter.PhotoDetailLauncher showDelegate = adapter.new PhotoDetailLauncher();
                // The launcher is installed before any AdManager call, so the host that AdManager
                // holds is this adapter's launcher when notifyHostState runs.
                AdManager.interstitialHost = showDelegate;

                if (activity != null && id != null && !id.equals("") && id.equals("Google")) {

                    ATInterstitial ad = AdManager.interstitialAd;

                    if (ad != null && ad.isAdReady()) {

                        boolean timerDisabled = AdManager.timerDisabled;
                        // When the timer is on and no interstitial has been shown yet, no ad is
                        // shown: the position goes straight to the host path and a new ad loads.
                        if (!timerDisabled && !AdManager.interstitialShownFlag) {
                            AdManager.notifyHostState(time);
                            AdManager.loadInterstitialWithDefaults();
                        } else {

                            // A disabled timer marks the interstitial as shown, so the next tap
                            // with the timer back on also takes this show branch.
                            if (timerDisabled)
                                AdManager.interstitialShownFlag = true;
                            AdManager.interstitialAd.setAdListener(new ReloadInterstitialAdListener(activity));

                            try {


                                if (show_ads_loader == true) {
                                    // This is a full-screen loader that can't be cancelled.
                                    // AdShowTask gets the position, the activity and the dialog,
                                    // and it runs on the main thread after ads_loader_time ms.
                                    final Dialog mProgress = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar);
                                    mProgress.setContentView(R.layout.dialog_ad_loader);
                                    mProgress.setCancelable(false);
                                    mProgress.show();
                                    final Handler handler = new Handler();
                                    handler.postDelayed(new AdShowTask(time, activity, mProgress), ads_loader_time);

                                } else if (AdManager.interstitialAd.isAdReady()) {
                                    // This replaces the reload listener set above for the direct
                                    // show.
                                    AdManager.interstitialAd.setAdListener(new SlotInterstitialAdListener(activity, time));
                                    AdManager.interstitialAd.show(activity);
                                }

                            } catch (Exception e) {
                                AdManager.notifyHostState(time);
                                AdManager.loadInterstitialWithDefaults();
                            }
                        }
                        // The timer flag is reset after every ready-ad attempt, and the return
                        // skips the fallback log below.
                        AdManager.timerDisabled = false;
                        return;
                    }
                }

                String tag = "CustomInterstitial";
                Logger.log(tag, "Require parameter is null or ad id not ready for show");
                AdManager.notifyHostState(time);
                AdManager.loadInterstitialWithDefaults();
            } else {
                Bundle oBundle = new Bundle();
                oBundle.putString("IMAGE_SELECTED", adapter.photos.get(pos).toString());
                oBundle.putSerializable("LIST_PHOTO", (Serializable) adapter.photos);
                Intent intent = new Intent(adapter.activity, PhotoDetailActivity.class);
                intent.putExtras(oBundle);
                adapter.activity.startActivity(intent);
            }
        }
    }

}
