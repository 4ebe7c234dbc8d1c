/*
 * Receives the trending-apps response for MoreAppsFragment and hides the fragment's spinner on
 * both success and failure. A non-empty body is saved raw under "more_app_data", parsed as a JSON
 * array of AllAppData and shown through a new AllAppsAdapter. Any exception while parsing or
 * attaching the adapter is caught and logged with empty text.
 */
package app.tools;

import android.view.View;

import app.adapter.AllAppsAdapter;
import app.core.ApiClient;
import logging.Logger;
import com.google.gson.Gson;
import app.util.Prefs;

import java.util.Arrays;
import java.util.List;

import love.photo.frame.editor.Model.AllAppData;

public final class MoreAppsCallback extends ApiClient.Callback {
    public final MoreAppsFragment moreAppsFragment;

    public MoreAppsCallback(MoreAppsFragment moreAppsFragment) {
        this.moreAppsFragment = moreAppsFragment;
    }

    @Override
    public final void onFailure() {
        // Handle failure
        moreAppsFragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess(String response) {
        moreAppsFragment.progressBar.setVisibility(View.GONE);

        try {
            if (response != null && !response.equals("")) {
                // The raw body is saved before parsing, so it stays stored even when the parse
                // below throws.
                Prefs.saveString("more_app_data", response);
                Gson gs = new Gson();
                AllAppData[] appList = gs.fromJson(response, AllAppData[].class);

                List<AllAppData> allAppList = Arrays.asList(appList);
                AllAppsAdapter storeAppAdapter = new AllAppsAdapter(this.moreAppsFragment.activity, allAppList);
                this.moreAppsFragment.recyclerView.setAdapter(storeAppAdapter);

            }
        } catch (Exception ignored) {
            Logger.log("", "");
        }
    }
}
