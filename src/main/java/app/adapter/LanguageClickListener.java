package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import love.photo.frame.editor.activities.LanguageActivity;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageAdapter.LanguageViewHolder holder;

    public LanguageClickListener(LanguageAdapter _adapter, LanguageAdapter.LanguageViewHolder _holder) {
        this.adapter = _adapter;
        this.holder = _holder;
    }

    @Override
    public void onClick(View view) {
        LanguageAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // The layout position is read at click time: the row as drawn, also while the layout that
        // follows a full refresh is pending.
        int position = holder.getLayoutPosition();
        // remember the chosen language row and redraw the selection
        LanguageActivity.selectedLanguageIndex = position;
        // A full refresh redraws every row, so the previously selected row is cleared as well.
        adapter.notifyDataSetChanged();

    }

}
