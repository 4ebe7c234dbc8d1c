/*
 * Lists trending apps fetched from a store server. onAttach caches the activity, which serves as
 * the context for both the request and the layout manager. onCreateView binds the list and
 * spinner. With a network available, it shows the spinner and requests "api/v2/trending_app" with
 * fixed store_id 27 and store_type 1, using the base URL saved under "domain_url_store".
 * MoreAppsCallback later hides the spinner and attaches the adapter. A single-column vertical
 * layout is set whether or not the request was made.
 */
package app.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import network.AdUtils;
import app.core.ApiClient;
import app.util.Prefs;

import java.util.HashMap;

import androidx.core.view.ViewCompat;

import love.photo.frame.editor.R;

public class MoreAppsFragment extends Fragment {
    public Activity activity;

    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_app, container, false);
        recyclerView = view.findViewById(R.id.recycler_more);
        progressBar = view.findViewById(R.id.pb_moreapp);


        if (AdUtils.isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            params.put("store_id", String.valueOf(27));
            params.put("store_type", String.valueOf(1));
            // The base URL is read from preferences each time the view is created, so a later
            // change to "domain_url_store" takes effect on the next creation.
            ApiClient.getInstance().request(activity, Prefs.getString("domain_url_store", ""), "api/v2/trending_app", params, new MoreAppsCallback(MoreAppsFragment.this));
        }

        // A one-column vertical grid; the list gets its adapter only from MoreAppsCallback.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Turn off nested scrolling for the list
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        return view;

    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The cached activity is the context for the request and the layout manager in
        // onCreateView, which runs after onAttach.
        activity = (Activity) context;

    }
}
