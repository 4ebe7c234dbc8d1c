/*
 * Binds PhotoEditorActivity.mainView to the required FrameLayout with id mainView inside the given
 * source view; unbind does nothing, so the reference is kept.
 */
package love.photo.frame.editor.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;


import love.photo.frame.editor.R;

@SuppressWarnings("all")
public class PhotoEditorActivity_ViewBinding implements Unbinder {
    public PhotoEditorActivity_ViewBinding(final PhotoEditorActivity target, View source) {
        target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
