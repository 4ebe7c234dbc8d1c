/*
 * Shows a two-column grid of the frames in one frame folder and rebuilds that list each time the
 * view is created. The fields frameType, frameCountText and photoFrameActivity are read in
 * onCreateView, so they need to be set before the view is built. The activity cached in onAttach
 * is the context for a local receiver on "DOWNLOAD_FRAME". That receiver is registered in
 * onCreateView and removed in onDestroy, and it only redraws the current adapter. The list holds
 * ListFrame entries numbered from 1, with plain Object placeholders mixed in for ads in one case.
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
import android.widget.AdapterView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.FrameItem;
import app.core.FrameSelectionListener;
import app.util.AssetPaths;
import app.util.Prefs;

import butterknife.ButterKnife;

import common.FrameSelectionCallback;

import java.util.ArrayList;
import java.util.List;

import love.photo.frame.editor.Model.ListFrame;
import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoFrameActivity;
import love.photo.frame.editor.adapter.ListPhotoFramesAdapter;
import love.photo.frame.editor.adutils.SetAdData;

public class FrameListFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    public RecyclerView recyclerView;

    public String frameCountText;
    public String frameType;
    public ArrayList<Object> frameList;
    public Activity activity;
    public List<FrameItem> selectedFrames;
    public ListPhotoFramesAdapter frameAdapter;
    public PhotoFrameActivity photoFrameActivity;


    /**
     * Only redraws the existing adapter. It does not rebuild frameList, so the frame count and the
     * placeholder positions stay as they were.
     */
    public BroadcastReceiver frameReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Refresh the list when a frame download is broadcast
            if (frameAdapter != null) {
                frameAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Created along with the fragment and handed to ListPhotoFramesAdapter in onCreateView as the
     * row listener.
     */
    public FrameSelectionListener frameCallback = new Bridge(this);

    /**
     * The selection listener handed to the grid's adapter; a row click reaches this fragment
     * through outer.
     */
    public static final class Bridge implements FrameSelectionListener {
        public final FrameListFragment outer;

        public Bridge(FrameListFragment outer) {
            this.outer = outer;
        }
    }

    /**
     * onItemClick does nothing while this is null, and casts it to PhotoFrameActivity otherwise.
     * Anything assigned here must therefore be that activity.
     */
    public FrameSelectionCallback frameListener;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // onCreateView and onDestroy pass this activity to LocalBroadcastManager, so they rely on
        // onAttach having run first.
        activity = (Activity) context;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_list_frame, container, false);
        ButterKnife.bind(this, rootView);
        LocalBroadcastManager.getInstance(activity).registerReceiver(frameReceiver, new IntentFilter("DOWNLOAD_FRAME"));


        recyclerView = rootView.findViewById(R.id.grid_photo_Frames);
        int spanCount = 2;
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());


        recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
        // Reattaches any adapter kept from an earlier view creation. On the first creation it is
        // null until the list below is built.
        recyclerView.setAdapter(frameAdapter);
        final String folderName = frameType;
        final String countText = frameCountText;
        final FrameSelectionListener listener = frameCallback;

        // Uses "9:16" when no ratio has been saved. An empty saved ratio skips list building
        // below.
        String ratio = Prefs.getString(AssetPaths.ratioKey, "9:16");

        // When the count text is null or empty, no new list is built and the grid keeps the
        // adapter set above. A count that is not a number makes parseInt throw.
        if (!ratio.equals("") && countText != null && !countText.equals("")) {
            int frameCount = Integer.parseInt(countText);
            frameList = new ArrayList<>();
            // Portrait frames for non-premium users get a native ad slot at every 4th position
            if (ratio.equals("9:16") && !Prefs.getBoolean("is_premium_user", false) && SetAdData.SHOW_NATIVE_LIST_FRAME.equals("Google")) {
                if (frameCount > 0) {
                    for (int i = 0; i < frameCount; i++) {

                        // Placeholders go before frames 3, 7, 11 and so on (i = 2, 6, 10). For 7
                        // frames the list is F1 F2 P F3 F4 F5 F6 P F7, which is 9 entries.
                        if(i % 4 == 2){
                            frameList.add(new Object());
                        }
                        // Frame numbers are 1-based, so index 0 becomes frame 1.
                        frameList.add(new ListFrame(frameType, i + 1));

                    }
                }
            } else {
                if (frameCount > 0) {
                    for (int i = 0; i < frameCount; i++) {
                        frameList.add(new ListFrame(frameType, i + 1));
                    }
                }
            }
            // The adapter gets the folder from frameType, the Bridge listener and the built list.
            // It replaces the one attached above.
            frameAdapter = new ListPhotoFramesAdapter(photoFrameActivity, folderName, listener, frameList);
            recyclerView.setAdapter(frameAdapter);
        }

        return rootView;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(frameReceiver);

    }

    /**
     * Passes a new empty FrameItem, the raw adapter position and the adapter's folder to the
     * activity. In the list with placeholders, that position also counts the ad slots.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListPhotoFramesAdapter adapter = (ListPhotoFramesAdapter) (Object) parent.getAdapter();

        if (frameListener != null) {
            adapter.notifyDataSetChanged();
            ((PhotoFrameActivity) frameListener).onFrameSelect(new FrameItem(), position, adapter.folderName);
        }
    }
}
