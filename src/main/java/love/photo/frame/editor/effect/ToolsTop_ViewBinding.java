/*
 * Binds the top bar's back and save buttons and its container onto the public fields of a ToolsTop
 * by id within the given root view. A missing id or a wrong view type makes findRequiredViewAsType
 * throw, and unbind leaves the fields as they are.
 */
package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import love.photo.frame.editor.R;

public class ToolsTop_ViewBinding implements Unbinder {
    public ToolsTop_ViewBinding(ToolsTop toolsTop, View view) {
        toolsTop.btnBack = Utils.findRequiredViewAsType(view, R.id.btn_top_back, "field 'btnBack'", ImageView.class);
        toolsTop.btnSave = Utils.findRequiredViewAsType(view, R.id.btn_top_save, "field 'btnSave'", ImageView.class);
        toolsTop.layoutTopPhotoEditor = Utils.findRequiredViewAsType(view, R.id.layoutTopPhotoEditor, "field 'layoutTopPhotoEditor'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
    }
}
