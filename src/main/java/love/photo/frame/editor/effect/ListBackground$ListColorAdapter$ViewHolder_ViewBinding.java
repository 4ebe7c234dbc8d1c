package love.photo.frame.editor.effect;

import android.view.View;

import binding.ButterKnifeBinder;

import butterknife.Unbinder;

import love.photo.frame.editor.R;

public class ListBackground$ListColorAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Untyped lookup, so any View with this id satisfies the binding.
     */
    public ListBackground$ListColorAdapter$ViewHolder_ViewBinding(ListBackground.ListColorAdapter.ViewHolder target, View source) {
        target.viewColor = ButterKnifeBinder.findRequiredView(source, R.ViewIds.view_color, "field 'viewColor'");
    }
}
