package td;

import android.app.Dialog;
import android.view.View;

import com.applovin.impl.a.a.b.a.d_2;
import com.applovin.impl.mediation.debugger.ui.a.j_2;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;

/**
 * The editor's exit confirmation, shown by PhotoEditorActivity.onBackPressed once no panel is
 * open. "Yes" dismisses and finishes the editor (d_2 case 2), "No" only dismisses (j_2 case 1).
 */
public final class ExitDialog {
    public final PhotoEditorActivity activity;
    public final Dialog dialog;

    public ExitDialog(PhotoEditorActivity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_exit_editor);
        View yes = dialog.findViewById(R.id.btnExitYes);
        View no = dialog.findViewById(R.id.btnExitNo);
        yes.setOnClickListener(new d_2(this, 2));
        no.setOnClickListener(new j_2(this, 1));
        dialog.show();
    }
}
