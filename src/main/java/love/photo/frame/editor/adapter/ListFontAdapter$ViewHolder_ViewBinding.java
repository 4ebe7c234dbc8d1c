/*
 * Assigns the font row's name and index TextViews to the holder by id; this throws if either id is
 * missing or has another type, and unbind clears nothing.
 */
package love.photo.frame.editor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import love.photo.frame.editor.R;

public class ListFontAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ListFontAdapter$ViewHolder_ViewBinding(ListFontAdapter.ViewHolder target, View source) {
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtContent'", TextView.class);
        target.txtIndex = Utils.findRequiredViewAsType(source, R.id.txtStt, "field 'txtIndex'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
