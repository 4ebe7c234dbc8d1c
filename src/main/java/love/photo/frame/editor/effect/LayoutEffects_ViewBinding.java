package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ButterKnifeBinder;

import butterknife.Unbinder;

import love.photo.frame.editor.R;

public class LayoutEffects_ViewBinding implements Unbinder {
    /**
     * Each lookup is required, so a layout lacking one of these ids fails at bind time instead of
     * leaving a null field. viewSelected only needs a plain View.
     */
    public LayoutEffects_ViewBinding(LayoutEffects target, View source) {
        target.gpuImage = ButterKnifeBinder.findRequiredViewAsType(source, R.ViewIds.gpu_image_filter, "field 'gpuImage'", ImageView.class);
        target.relativeRoot = ButterKnifeBinder.findRequiredViewAsType(source, R.ViewIds.relative_root_item_effects, "field 'relativeRoot'", RelativeLayout.class);
        target.textTitleFilter = ButterKnifeBinder.findRequiredViewAsType(source, R.ViewIds.text_item_effects, "field 'textTitleFilter'", TextView.class);
        target.viewSelected = ButterKnifeBinder.findRequiredView(source, R.ViewIds.viewEffectSelected, "field 'viewSelected'");
    }
}
