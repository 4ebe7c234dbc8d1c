/*
 * Shared click listener whose click does nothing, reused through a single static instance.
 */
package photo.editor.callbacks;

import android.view.View;

import love.photo.frame.editor.activities.MainActivity;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        int i = MainActivity.DEFAULT_FLAG;
    }
}
