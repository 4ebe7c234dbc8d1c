/*
 * Stand-in for com.github.islamkhsh:CardSlider (JitPack only, not reachable here): the adapter of
 * a card slider, whose pages are bound through bindVH.
 */
package com.github.islamkhsh;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CardSliderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract void bindVH(VH holder, int position);

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        bindVH(holder, position);
    }
}
