/*
 * Fills the five @BindView fields of DialogInputText by looking up each id inside the given view.
 * The Utils lookups are required, so a missing view or a view of the wrong type fails with the
 * quoted field name in the message.
 */
package love.photo.frame.editor.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import love.photo.frame.editor.R;

public class DialogInputText_ViewBinding implements Unbinder {
    public DialogInputText_ViewBinding(DialogInputText target, View view) {
        // The quoted string names the field in the error raised when the view cannot be found or
        // cast.
        target.edtInput = Utils.findRequiredViewAsType(view, R.id.edit_txt_dialog_text, "field 'edtInput'", EditText.class);
        target.listFont = Utils.findRequiredViewAsType(view, R.id.list_font, "field 'listFont'", ListView.class);
        target.viewColor = Utils.findRequiredView(view, R.id.viewColor, "field 'viewColor'");
        target.viewColorBg = Utils.findRequiredView(view, R.id.viewColorBg, "field 'viewColorBg'");
        target.linear_ad = Utils.findRequiredViewAsType(view, R.id.linear_ad, "field 'linear_ad'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // No bindings are released.
    }

}
