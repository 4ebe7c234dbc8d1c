package love.photo.frame.editor.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ButterKnifeBinder;

import love.photo.frame.editor.R;

public class ListFontAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ListFontAdapter$ViewHolder_ViewBinding(ListFontAdapter.ViewHolder target, View source) {
        target.txtContent = ButterKnifeBinder.findRequiredViewAsType(source, R.id.txt_name, "field 'txtContent'", TextView.class);
        target.txtIndex = ButterKnifeBinder.findRequiredViewAsType(source, R.id.txtStt, "field 'txtIndex'", TextView.class);
    }
}
