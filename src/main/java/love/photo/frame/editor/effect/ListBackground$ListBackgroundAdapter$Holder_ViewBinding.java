package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;

import binding.ButterKnifeBinder;

import butterknife.Unbinder;

import love.photo.frame.editor.R;

public class ListBackground$ListBackgroundAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Typed lookup. The item layout must contain an ImageView with this id.
     */
    public ListBackground$ListBackgroundAdapter$Holder_ViewBinding(ListBackground.ListBackgroundAdapter.Holder target, View source) {
        target.imgBackground = ButterKnifeBinder.findRequiredViewAsType(source, R.ViewIds.image_background, "field 'imgBackground'", ImageView.class);
    }
}
