/*
 * Sets the color ViewHolder's viewColor by id from the item view with an untyped lookup; a missing
 * view throws, naming the field, and unbind does nothing.
 */
package love.photo.frame.editor.effect;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import love.photo.frame.editor.R;

public class ListBackground$ListColorAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ListBackground$ListColorAdapter$ViewHolder_ViewBinding(ListBackground.ListColorAdapter.ViewHolder target, View source) {
        target.viewColor = Utils.findRequiredView(source, R.id.view_color, "field 'viewColor'");
    }

    @Override
    public void unbind() {
    }
}
