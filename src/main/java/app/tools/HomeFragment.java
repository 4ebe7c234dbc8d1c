/*
 * Home screen that loads frame categories from a server and opens the photo editor with a chosen
 * frame. onCreateView binds the views and registers a "DOWNLOAD_FRAME" receiver. When the network
 * is up, it shows the spinner and posts the package name to "/api/frame", and FrameLoadCallback
 * then fills the views. A frame reaches openEditor by two routes: the adapter callback set up by
 * FrameLoadCallback, or onActivityResult with request code 106. Both routes fill framePath,
 * folderName, frameNumber and selectedFrames before the call.
 */
package app.tools;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderViewPager;

import network.AdUtils;
import app.core.ApiClient;
import app.core.FrameItem;
import app.editor.EditorType;
import app.tabs.TabType;
import app.util.AssetPaths;
import app.util.Prefs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.adapter.FrameCategoryAdapter;

public class HomeFragment extends Fragment {


    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public CardSliderViewPager sliderViewPager;
    public Activity activity;
    public TextView noDataText;
    public FrameCategoryAdapter frameAdapter;
    /**
     * Sent to the editor as the name of its first tab.
     */
    public TabType firstTab = TabType.TATTOO;

    /**
     * The pending frame choice. openEditor reads these four fields, so callers set them before
     * calling it.
     */
    public List<FrameItem> selectedFrames;
    public String framePath;
    public String folderName;
    public String frameNumber;

    /**
     * Registered in onCreateView and removed in onDestroy. It only redraws the category list.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Refresh the list when a frame download is broadcast
            if (frameAdapter != null) {
                frameAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.pbLoading);
        sliderViewPager = view.findViewById(R.id.viewPager);
        noDataText = view.findViewById(R.id.txtNoDataFound);

        // Uses the activity cached in onAttach, which runs before onCreateView.
        LocalBroadcastManager.getInstance(activity).registerReceiver(downloadReceiver, new IntentFilter("DOWNLOAD_FRAME"));

        // Without a network, no request is made, and the spinner and no-data text keep the
        // visibility set by the layout.
        if (AdUtils.isNetworkAvailable()) {
            progressBar.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);

            HashMap<String, String> params = new HashMap<>();
            params.put("package_name", activity.getPackageName());
            ApiClient.getInstance().request(activity, AssetPaths.frameBaseUrl, "/api/frame", params, new FrameLoadCallback(this));
        }


        return view;


    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(downloadReceiver);
    }



    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        activity = (Activity) context;
    }

    /**
     * Starts PhotoEditorActivity in photo-frame mode with the stored frame path, folder, frame
     * number and selected frames. It then resets the saved sticker page index to 0.
     */
    public final void openEditor() {
        EditorType editorType = EditorType.PHOTO_FRAME;
        Intent intent = new Intent(activity, PhotoEditorActivity.class);
        intent.putExtra("BUNDLE_KEY_PATH_FILE_FRAME", framePath);
        intent.putExtra("foldername", folderName);
        intent.putExtra("framenumber", frameNumber);
        // null is allowed here; the FrameLoadCallback route always passes null.
        intent.putExtra("BUNDLE_KEY_FRAME_SELECTED", (Serializable) selectedFrames);
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", editorType);
        intent.putExtra("IS_SORT_TAB", false);
        intent.putExtra("BUNDLE_KEY_FIRST_TAB_NAME", firstTab);
        startActivity(intent);
        Prefs.saveInt("STICKER_INDEX_PAGE", 0);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed result is ignored and leaves the stored frame fields untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 106 must match the request code the frame adapters use to start PhotoFrameActivity and
        // DownloadFrameActivity.
        if (requestCode == 106) {
            framePath = data.getStringExtra("BUNDLE_KEY_FRAME_PATH");
            folderName = data.getStringExtra("foldername");
            frameNumber = data.getStringExtra("framenumber");
            // An unchecked cast of the extra back to a list of FrameItem.
            selectedFrames = (List<FrameItem>) data.getSerializableExtra("BUNDLE_KEY_FRAME_SELECTED");
            openEditor();
        }

    }
}
