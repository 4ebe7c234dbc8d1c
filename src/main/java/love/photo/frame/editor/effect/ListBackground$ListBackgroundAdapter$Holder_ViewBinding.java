/*
 * Sets the background Holder's imgBackground to the ImageView found by id in the item view; a
 * missing or wrongly typed view throws, naming the field, and unbind leaves the field in place.
 */
package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import love.photo.frame.editor.R;

public class ListBackground$ListBackgroundAdapter$Holder_ViewBinding implements Unbinder {
    public ListBackground$ListBackgroundAdapter$Holder_ViewBinding(ListBackground.ListBackgroundAdapter.Holder target, View source) {
        target.imgBackground = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'imgBackground'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
