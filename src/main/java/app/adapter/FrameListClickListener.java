/*
 * Forwards a row tap to the static FrameListAdapter.handleItemClick, passing the adapter and the
 * position captured when the listener was built.
 */
package app.adapter;

import android.view.View;

import love.photo.frame.editor.adapter.FrameListAdapter;

public final class FrameListClickListener implements View.OnClickListener {
    public final FrameListAdapter adapter;
    public final int position;

    public FrameListClickListener(FrameListAdapter _adapter, int _position) {
        this.adapter = _adapter;
        this.position = _position;
    }

    @Override
    public void onClick(View view) {
        FrameListAdapter.handleItemClick(adapter, position);
    }

}
