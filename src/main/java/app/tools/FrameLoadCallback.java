/*
 * Receives the frame-category response that HomeFragment requests and writes the result straight
 * into that fragment's public views. A failure or an empty body hides the spinner and shows the
 * no-data text. A non-empty body is parsed as a JSON array of FrameCategory. All categories go to
 * the slider, while the vertical list gets the same categories with Object placeholders mixed in.
 * The list adapter's callback stores the chosen frame in HomeFragment and then calls openEditor.
 */
package app.tools;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;

import love.photo.frame.editor.frame.FrameCategory;
import love.photo.frame.editor.adapter.FrameCategoryAdapter;

public final class FrameLoadCallback extends ApiClient.Callback {
    public final HomeFragment homeFragment;


    @Override
    public final void onFailure() {
        // Handle failure
        homeFragment.progressBar.setVisibility(View.GONE);
        homeFragment.noDataText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess(String response) {
        if (response != null && !response.isEmpty()) {
            homeFragment.progressBar.setVisibility(View.GONE);
            homeFragment.noDataText.setVisibility(View.GONE);

            Gson gs = new Gson();
            FrameCategory[] list = gs.fromJson(response, FrameCategory[].class);

            List<FrameCategory> featuredFrameCategory = new ArrayList<>(Arrays.asList(list));



            // A placeholder item goes in at index 2 and then after every 4 categories
            int step = 4;
            // Placeholders go in before category indexes 2, 6, 10 and so on. For 7 categories the
            // list is C0 C1 P C2 C3 C4 C5 P C6: at k = 2 nextLabel moves to 6, and at k = 6 it
            // moves to 10.
            int nextLabel = 2;
            int k = 0;
            ArrayList<Object> frameList = new ArrayList<>();

            while (k < featuredFrameCategory.size()) {

                if (k == nextLabel) {
                    frameList.add(new Object());
                    nextLabel = nextLabel + step;
                }
                frameList.add(featuredFrameCategory.get(k));
                k++;

            }
            // The slider gets only real categories, with no placeholders, through
            // app.adapter.FrameCategoryAdapter. That is a different class from the list's adapter.
            // An empty array leaves the slider without an adapter.
            if (featuredFrameCategory.size() > 0) {
                homeFragment.sliderViewPager.setAdapter(new app.adapter.FrameCategoryAdapter(homeFragment.activity, new ArrayList<>(featuredFrameCategory)));
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(homeFragment.activity, 1, RecyclerView.VERTICAL, false);
            homeFragment.recyclerView.setLayoutManager(gridLayoutManager);
            // A frame already on disk goes straight to the editor with its path, folder and count.
            homeFragment.frameAdapter = new FrameCategoryAdapter(homeFragment.activity, frameList, (path, folderName, frameCount) -> {
                homeFragment.framePath = path;
                homeFragment.folderName = folderName;
                homeFragment.frameNumber = frameCount;
                // Clears any frame list left by an earlier activity result, so openEditor sends
                // null for the selected frames.
                homeFragment.selectedFrames = null;
                homeFragment.openEditor();
            });

            homeFragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
            homeFragment.recyclerView.setAdapter(homeFragment.frameAdapter);
        } else {
            // Handle empty or null response
            homeFragment.progressBar.setVisibility(View.GONE);
            homeFragment.noDataText.setVisibility(View.VISIBLE);
        }
    }

    public FrameLoadCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
