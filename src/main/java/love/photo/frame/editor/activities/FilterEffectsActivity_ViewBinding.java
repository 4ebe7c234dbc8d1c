/*
 * Binds the filter screen's views onto fields of a FilterEffectsActivity in a single constructor
 * call, looking up each view by id inside the given source view and casting it to the field's
 * type.
 */
package love.photo.frame.editor.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.Utils;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import love.photo.frame.editor.R;

public class FilterEffectsActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredViewAsType throws when an id is missing from source or the view has a different
     * type, and the quoted field description goes into that error message. Every id here must
     * therefore exist in the inflated layout.
     */
    public FilterEffectsActivity_ViewBinding(FilterEffectsActivity target, View source) {
        // The assignments write straight to the target's fields, so those fields cannot be
        // private.
        target.aviLoading = Utils.findRequiredViewAsType(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
        target.gpuImage = Utils.findRequiredViewAsType(source, R.id.gpu_image_photo, "field 'gpuImage'", GPUImageView.class);
        target.imageApply = Utils.findRequiredViewAsType(source, R.id.effectApply, "field 'imageApply'", ImageView.class);
        target.imageCancel = Utils.findRequiredViewAsType(source, R.id.effectCancel, "field 'imageCancel'", ImageView.class);
        target.imageOrigin = Utils.findRequiredViewAsType(source, R.id.imageOriginEffect, "field 'imageOrigin'", ImageView.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'layoutLoading'", LinearLayout.class);
        target.layoutSeerBar = Utils.findRequiredViewAsType(source, R.id.layoutSeekBar, "field 'layoutSeerBar'", LinearLayout.class);
        target.linearListEffects = Utils.findRequiredViewAsType(source, R.id.listEffect, "field 'linearListEffects'", LinearLayout.class);
        target.loadingEffect = Utils.findRequiredViewAsType(source, R.id.loadingListEffect, "field 'loadingEffect'", ProgressBar.class);
        target.relativeOriginal = Utils.findRequiredViewAsType(source, R.id.relative_original, "field 'relativeOriginal'", RelativeLayout.class);
        target.seekBarAdjuster = Utils.findRequiredViewAsType(source, R.id.seekBarAdjusterEffect, "field 'seekBarAdjuster'", SeekBar.class);
        target.textPercent = Utils.findRequiredViewAsType(source, R.id.txtPercentageAdjuster, "field 'textPercent'", TextView.class);
    }

    /**
     * Unbinding does nothing, so the bound fields keep their view references after unbind() is
     * called.
     */
    @Override
    public void unbind() {
    }
}
