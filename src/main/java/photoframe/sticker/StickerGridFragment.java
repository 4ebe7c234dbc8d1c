/*
 * Shows one sticker category in a three-column grid and forwards taps to the hosting activity.
 * onAttach requires the host to implement StickerClickListener. stickerList must be assigned
 * before the view is created, or the grid gets no adapter. A tap reads the category from the
 * grid's adapter and passes it, with the position, to the listener when ClickGuard allows.
 */
package photoframe.sticker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import clicks.ClickGuard;
import love.photo.frame.editor.Model.ListSticker;
import love.photo.frame.editor.R;

public class StickerGridFragment extends RecycleFragment implements AdapterView.OnItemClickListener {

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the interface fails right away at attach time,
            // through the rethrown RuntimeException.
            this.listener = (StickerClickListener) context;
        } catch (ClassCastException e) {
            throw new RuntimeException("Host activity must be implement OnStickerClickListenerLibSticker");
        }
    }

    public StickerClickListener listener;
    public GridView gridView;
    public ListSticker stickerList;
    public View rootView;
    public String[] folders;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.pf_lib_sticker_fragment_list_sticker, container, false);
        gridView = (GridView) rootView.findViewById(R.id.grid_sticker_lib_sticker);
        gridView.setOnItemClickListener(this);
        gridView.setNumColumns(3);
        // When stickerList is null, the grid is left without an adapter and stays empty.
        if (stickerList != null) {
            StickerAdapter stickerAdapter = new StickerAdapter(getActivity(), stickerList);
            gridView.setAdapter(stickerAdapter);
        }
        return rootView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The category comes from the adapter attached to the grid, not from this fragment's
        // stickerList field.
        StickerAdapter stickerAdapter = (StickerAdapter) parent.getAdapter();

        if (listener != null) {
            // Taps that ClickGuard rejects are dropped without notice.
            if (ClickGuard.isClickAllowed()) {
                listener.onStickerClick(stickerAdapter.sticker, position);
            }
        }
    }
}
