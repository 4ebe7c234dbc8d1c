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

import binding.ButterKnifeBinder;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import love.photo.frame.editor.R;

/**
 * Binds each view of the filter screen by id onto a field of the activity. The ids must exist in
 * the layout the activity inflates. Each description string carries the target field's name as it
 * stands, for example 'layoutSeerBar', and should keep matching that field.
 */
public class FilterEffectsActivity_ViewBinding implements Unbinder {
    public FilterEffectsActivity_ViewBinding(FilterEffectsActivity target, View source) {
        target.aviLoading = ButterKnifeBinder.bindView(source, R.id.avi_loading, "field 'aviLoading'", AVLoadingIndicatorView.class);
        target.gpuImage = ButterKnifeBinder.bindView(source, R.id.gpu_image_photo, "field 'gpuImage'", GPUImageView.class);
        target.imageApply = ButterKnifeBinder.bindView(source, R.id.effectApply, "field 'imageApply'", ImageView.class);
        target.imageCancel = ButterKnifeBinder.bindView(source, R.id.effectCancel, "field 'imageCancel'", ImageView.class);
        target.imageOrigin = ButterKnifeBinder.bindView(source, R.id.imageOriginEffect, "field 'imageOrigin'", ImageView.class);
        target.layoutLoading = ButterKnifeBinder.bindView(source, R.id.linear_loading, "field 'layoutLoading'", LinearLayout.class);
        target.layoutSeerBar = ButterKnifeBinder.bindView(source, R.id.layoutSeekBar, "field 'layoutSeerBar'", LinearLayout.class);
        target.linearListEffects = ButterKnifeBinder.bindView(source, R.id.listEffect, "field 'linearListEffects'", LinearLayout.class);
        target.loadingEffect = ButterKnifeBinder.bindView(source, R.id.loadingListEffect, "field 'loadingEffect'", ProgressBar.class);
        target.relativeOriginal = ButterKnifeBinder.bindView(source, R.id.relative_original, "field 'relativeOriginal'", RelativeLayout.class);
        target.seekBarAdjuster = ButterKnifeBinder.bindView(source, R.id.seekBarAdjusterEffect, "field 'seekBarAdjuster'", SeekBar.class);
        target.textPercent = ButterKnifeBinder.bindView(source, R.id.txtPercentageAdjuster, "field 'textPercent'", TextView.class);
    }

    /**
     * Clears nothing, so the target keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
