package app.util;

import android.content.DialogInterface;

/**
 * Singleton click listener that simply cancels the dialog it's attached to.
 */
public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() runs the dialog's cancel listener as well as dismissing it.
        dialog.cancel();
    }
}
