package app.tools;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FrameSliderAdapter;
import app.core.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import love.photo.frame.editor.activities.PhotoFrameActivity;
import love.photo.frame.editor.frame.FrameCategory;
import love.photo.frame.editor.adapter.FrameCategoryAdapter;

/**
 * Turns the category response into a slider of all categories and a list of categories with
 * placeholder rows.
 */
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
        // A null or empty response is handled like a failure, and the no-data text is shown.
        if (response != null && !response.isEmpty()) {
            homeFragment.progressBar.setVisibility(View.GONE);
            homeFragment.noDataText.setVisibility(View.GONE);

            aa.h_2 gs = new aa.h_2();
            FrameCategory[] list = gs.b(response, FrameCategory[].class);

            List<FrameCategory> featuredFrameCategory = new ArrayList<>(Arrays.asList(list));



            // A placeholder item goes in at index 2 and then after every 4 categories
            int step = 4;
            // Example: 7 categories give C0 C1 P C2 C3 C4 C5 P C6, which is 9 items. Fewer than 3
            // categories give no placeholder.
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
            // With zero categories the slider gets no adapter. It receives its own copy of the
            // list.
            if (featuredFrameCategory.size() > 0) {
                homeFragment.sliderViewPager.setAdapter(new FrameSliderAdapter(homeFragment.activity, new ArrayList<>(featuredFrameCategory)));
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(homeFragment.activity, 1, RecyclerView.VERTICAL, false);
            homeFragment.recyclerView.setLayoutManager(gridLayoutManager);
            // The second callback argument is cast to FrameCategory, so the adapter must pass only
            // category items here.
            homeFragment.frameAdapter = new FrameCategoryAdapter(homeFragment.activity, frameList, (position, view) -> {
                Intent intent = new Intent(homeFragment.activity, PhotoFrameActivity.class);
                intent.putExtra("frame_photo_count", ((FrameCategory) view).getFrameCount());
                // Started through the fragment so that the result reaches
                // HomeFragment.onActivityResult with code 106.
                homeFragment.startActivityForResult(intent, 106);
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
