package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import love.photo.frame.editor.R;

/**
 * The dialog shown when a permission was denied for good: the positive button runs the given
 * listener (for example, opening the app's settings page), the negative one only closes it.
 */
public final class DialogHelper {

    public static void showPermissionDialog(Activity activity, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.pc_permission_title)
                .setMessage(R.string.pc_permission_message)
                .setPositiveButton(R.string.pc_permission_settings, positive)
                .setNegativeButton(android.R.string.cancel, negative)
                .show();
    }
}
