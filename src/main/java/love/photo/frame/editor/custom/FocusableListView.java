/*
 * List view that reports itself as a text editor to the input system.
 */
package love.photo.frame.editor.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FocusableListView extends ListView {
    public FocusableListView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    @Override
    public final boolean onCheckIsTextEditor() {
        return true;
    }
}
