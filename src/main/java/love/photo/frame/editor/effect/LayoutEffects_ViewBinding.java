/*
 * Binds LayoutEffects' four view fields by id from source. Each lookup throws, naming the field,
 * if the view is missing or has the wrong type, and a failure stops the constructor before any
 * later fields are set. unbind leaves the fields as they are.
 */
package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import love.photo.frame.editor.R;

public class LayoutEffects_ViewBinding implements Unbinder {
    public LayoutEffects_ViewBinding(LayoutEffects target, View source) {
        target.gpuImage = Utils.findRequiredViewAsType(source, R.id.gpu_image_filter, "field 'gpuImage'", ImageView.class);
        target.relativeRoot = Utils.findRequiredViewAsType(source, R.id.relative_root_item_effects, "field 'relativeRoot'", RelativeLayout.class);
        target.textTitleFilter = Utils.findRequiredViewAsType(source, R.id.text_item_effects, "field 'textTitleFilter'", TextView.class);
        // viewSelected is a plain View, so it takes the untyped lookup with no class check.
        target.viewSelected = Utils.findRequiredView(source, R.id.viewEffectSelected, "field 'viewSelected'");
    }

    @Override
    public void unbind() {
    }
}
