/*
 * A click listener that dismisses the dialog it was built with, whichever view is clicked.
 */
package base;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog it is set on.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored; only the held dialog matters.
        this.dialog.dismiss();
    }
}
