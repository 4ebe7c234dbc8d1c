/*
 * Handles the sticker catalogue response. It parses the JSON array into ListSticker objects,
 * stores them on the activity, and moves the initially requested folder to the front of the list.
 * It then selects the first category, sets the pager adapter, gives the indicator one icon per
 * category in list order, binds the indicator and restores the current page. Success and failure
 * both hide the loading view first.
 */
package photoframe.sticker;

import android.view.View;

import app.core.ApiClient;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import love.libsticker.StickerActivityLibSticker;
import love.libsticker.TabIconIndicatorLibSticker;
import love.photo.frame.editor.Model.ListSticker;

public final class StickerLoadCallback extends ApiClient.Callback {
    public final StickerActivityLibSticker activity;

    public StickerLoadCallback(StickerActivityLibSticker activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {
        activity.loadingView.setVisibility(View.GONE);
        // A malformed body makes Gson throw here, after the loading view is already hidden.
        ListSticker[] stickerResponse = new Gson().fromJson(response, ListSticker[].class);
        activity.stickerList = new ArrayList<>(Arrays.asList(stickerResponse));

        StickerActivityLibSticker activityRef = activity;
        List<ListSticker> list = activityRef.stickerList;

        // Move the requested folder to the front of the list.
        if (list != null && !list.isEmpty() && activityRef.hasInitialFolder) {
            String folder = activityRef.initialFolder;

            int size = list.size();
            for (int i = 0; i < size; i++) {
                ListSticker sticker = list.get(i);

                // Matching ignores case and only the first match moves, so the others keep their
                // order; e.g. [a, b, c] with "B" becomes [b, a, c]. With no match the list is
                // unchanged.
                if (sticker.getFolder().equalsIgnoreCase(folder)) {
                    list.remove(i);
                    list.add(0, sticker);
                    break;
                }
            }
        }
        activityRef.stickerList = list;

        if (list != null && !list.isEmpty()) {
            // Index 0 is the requested folder whenever that folder was found.
            activityRef.selectCategory(0);
            activityRef.viewPager.setAdapter(activityRef.new StickerPagerAdapter(activityRef.getStickerFragmentManager()));
            TabIconIndicatorLibSticker tabIconIndicatorLibSticker = activityRef.tabIndicator;
            ArrayList<String> icons = new ArrayList<>();

            for (ListSticker listSticker : activityRef.stickerList) {
                icons.add(listSticker.getIcon());
            }
            // Icons are collected in list order, the same order used for the pages.
            tabIconIndicatorLibSticker.setFolderIcon(icons.toArray(new String[icons.size()]));

            activityRef.tabIndicator.setViewPager(activityRef.viewPager);
            activityRef.tabIndicator.setVisibility(View.VISIBLE);
            // The saved page is applied only after the indicator has been bound to the pager.
            activityRef.viewPager.setCurrentItem(activityRef.currentPage);
        }
    }

    @Override
    public final void onFailure() {
        activity.loadingView.setVisibility(View.GONE);
    }
}
