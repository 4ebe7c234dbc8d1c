package app.list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose selection can be cleared from outside.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract void reset();
}
