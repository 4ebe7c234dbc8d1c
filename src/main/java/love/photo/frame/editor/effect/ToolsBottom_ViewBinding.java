package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import binding.ButterKnifeBinder;

import love.photo.frame.editor.R;

/**
 * Binds the ToolsBottom panel's buttons, icons and containers by resource id, all looked up under
 * the one root view.
 */
public class ToolsBottom_ViewBinding implements Unbinder {
    /**
     * The root view passed in must contain every id listed below, since each lookup is required;
     * the quoted text names the target field.
     */
    public ToolsBottom_ViewBinding(ToolsBottom bottom, View view) {
        bottom.btnChangePhoto = ButterKnifeBinder.findRequiredViewAsType(view, R.id.btnChangePhoto, "field 'btnChangePhoto'", LinearLayout.class);
        bottom.btnFlipH = ButterKnifeBinder.findRequiredViewAsType(view, R.id.btnFlipH, "field 'btnFlipH'", LinearLayout.class);
        bottom.btnFlipV = ButterKnifeBinder.findRequiredViewAsType(view, R.id.btnFlipV, "field 'btnFlipV'", LinearLayout.class);
        bottom.btnRotate360 = ButterKnifeBinder.findRequiredViewAsType(view, R.id.btnRotate360, "field 'btnRotate360'", LinearLayout.class);
        bottom.btnRotateL = ButterKnifeBinder.findRequiredViewAsType(view, R.id.btnRotateL, "field 'btnRotateL'", LinearLayout.class);
        bottom.btnRotateR = ButterKnifeBinder.findRequiredViewAsType(view, R.id.btnRotateR, "field 'btnRotateR'", LinearLayout.class);
        bottom.btnZoomIn = ButterKnifeBinder.findRequiredViewAsType(view, R.id.btnZoomIn, "field 'btnZoomIn'", LinearLayout.class);
        bottom.btnZoomOut = ButterKnifeBinder.findRequiredViewAsType(view, R.id.btnZoomOut, "field 'btnZoomOut'", LinearLayout.class);
        bottom.iconChangePhoto = ButterKnifeBinder.findRequiredViewAsType(view, R.id.iconChangePhoto, "field 'iconChangePhoto'", ImageView.class);
        bottom.iconFlipH = ButterKnifeBinder.findRequiredViewAsType(view, R.id.iconFlipH, "field 'iconFlipH'", ImageView.class);
        bottom.iconFlipV = ButterKnifeBinder.findRequiredViewAsType(view, R.id.iconFlipV, "field 'iconFlipV'", ImageView.class);
        bottom.iconRotateL = ButterKnifeBinder.findRequiredViewAsType(view, R.id.iconRotateL, "field 'iconRotateL'", ImageView.class);
        bottom.iconRotateR = ButterKnifeBinder.findRequiredViewAsType(view, R.id.iconRotateR, "field 'iconRotateR'", ImageView.class);
        bottom.iconZoomIn = ButterKnifeBinder.findRequiredViewAsType(view, R.id.iconZoomIn, "field 'iconZoomIn'", ImageView.class);
        bottom.iconZoomOut = ButterKnifeBinder.findRequiredViewAsType(view, R.id.iconZoomOut, "field 'iconZoomOut'", ImageView.class);
        bottom.layoutTools = ButterKnifeBinder.findRequiredViewAsType(view, R.id.layoutTools, "field 'layoutTools'", RelativeLayout.class);
        bottom.layoutToolsClick = ButterKnifeBinder.findRequiredViewAsType(view, R.id.layoutToolsClick, "field 'layoutToolsClick'", LinearLayout.class);
        bottom.toolsApply = ButterKnifeBinder.findRequiredViewAsType(view, R.id.toolsApply, "field 'toolsApply'", ImageView.class);
        bottom.toolsCancel = ButterKnifeBinder.findRequiredViewAsType(view, R.id.toolsCancel, "field 'toolsCancel'", ImageView.class);
    }

    /**
     * Does nothing, so after unbinding every field set above still points at its view.
     */
    @Override
    public void unbind() {
    }
}
