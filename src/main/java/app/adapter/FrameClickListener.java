/*
 * Handles taps on frame cards for two adapters, chosen by kind. Kind 0 comes from
 * FrameCategoryAdapter: it records the category ratio in AppConstants.tempPath. It then opens the
 * frame directly for premium users, or asks AdManager for an interstitial and passes AdCallback
 * the adapter and position. Any other kind treats the owner as ListPhotoFramesAdapter and forwards
 * a ListFrame's number to PhotoFrameActivity through the fragment that owns the list.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tools.FrameListFragment;
import app.tools.FrameListFragment.Bridge;

import app.core.FrameItem;
import app.core.FrameSelectionListener;
import common.FrameSelectionCallback;

import logging.Logger;

import ads.AdManager;
import app.util.AppConstants;
import app.util.AssetPaths;
import app.util.Prefs;
import love.photo.frame.editor.Model.ListFrame;
import love.photo.frame.editor.activities.PhotoFrameActivity;
import love.photo.frame.editor.adapter.ListPhotoFramesAdapter;
import love.photo.frame.editor.adutils.SetAdData;
import love.photo.frame.editor.frame.FrameCategory;

public final class FrameClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    /**
     * This is the adapter position captured at bind time; it is not read again on click.
     */
    public final int position;

    public FrameClickListener(RecyclerView.Adapter _owner, int _position,int _kind) {
        this.kind=_kind;
        this.owner=_owner;
        this.position=_position;
    }
    @Override
    public void onClick(View view) {
        switch(kind){
            case 0:
                FrameCategoryAdapter categoryAdapter = (FrameCategoryAdapter) owner;
                int position = this.position;

                // It is set before the premium check, so it holds the ratio whether the frame
                // opens at once or after the ad.
                AppConstants.tempPath = ((FrameCategory) categoryAdapter.items.get(position)).getRatio();
                String folder = AssetPaths.appFolder;
                String keyy = "is_premium_user";
                if (Prefs.getBoolean(keyy, false)) {
                    categoryAdapter.openFrame(position);
                } else {
                    // The loader time defaults to 1500 ms when the preference is absent.
                    AdManager.showInterstitial(categoryAdapter.activity, SetAdData.SHOW_INTER_SLIDER_BANNER_CLICK, Prefs.getBoolean("showLoaderInAds", false), Prefs.getInt("adsLoaderTime",1500), new AdCallback(categoryAdapter, position));
                }
                break;
            default:
                ListPhotoFramesAdapter framesAdapter = (ListPhotoFramesAdapter) owner;
                int position1 = this.position;
                try {
                    if (framesAdapter.items.get(position1) instanceof ListFrame) {
                        int frameNumber = ((ListFrame) framesAdapter.items.get(position1)).getFrameNumber();
                        FrameSelectionListener callback = framesAdapter.listener;
                        // The listener must be FrameListFragment's Bridge; any other type throws
                        // ClassCastException, which the catch below absorbs.
                        Bridge bridge = (Bridge) callback;
                        FrameListFragment fragment = bridge.outer;
                        FrameSelectionCallback frameListener = fragment.frameListener;
                        // A null frameListener drops the tap; the cast also requires the listener
                        // to be PhotoFrameActivity, and a failed cast ends in the catch.
                        if (frameListener != null) {
                            ((PhotoFrameActivity) frameListener).onFrameSelect(new FrameItem(), frameNumber, bridge.outer.frameAdapter.folderName);
                        }
                    }
                } catch (Exception e) {
                    String message = "";
                    Logger.log(message, message);
                }
                break;
        }

    }
}
