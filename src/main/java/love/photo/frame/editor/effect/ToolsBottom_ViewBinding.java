/*
 * Looks up nineteen views by id under the given root and stores each one in the matching field of
 * a ToolsBottom, cast to LinearLayout, ImageView or RelativeLayout. The constructor does all the
 * binding, so every field is set once the object is built.
 */
package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import love.photo.frame.editor.R;

public class ToolsBottom_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is missing under view or the view found is not of the requested
     * class. The quoted text only names the field in that error message. The lookups are
     * independent, so their order does not change the result.
     */
    public ToolsBottom_ViewBinding(ToolsBottom bottom, View view) {
        bottom.btnChangePhoto = Utils.findRequiredViewAsType(view, R.id.btnChangePhoto, "field 'btnChangePhoto'", LinearLayout.class);
        bottom.btnFlipH = Utils.findRequiredViewAsType(view, R.id.btnFlipH, "field 'btnFlipH'", LinearLayout.class);
        bottom.btnFlipV = Utils.findRequiredViewAsType(view, R.id.btnFlipV, "field 'btnFlipV'", LinearLayout.class);
        bottom.btnRotate360 = Utils.findRequiredViewAsType(view, R.id.btnRotate360, "field 'btnRotate360'", LinearLayout.class);
        bottom.btnRotateL = Utils.findRequiredViewAsType(view, R.id.btnRotateL, "field 'btnRotateL'", LinearLayout.class);
        bottom.btnRotateR = Utils.findRequiredViewAsType(view, R.id.btnRotateR, "field 'btnRotateR'", LinearLayout.class);
        bottom.btnZoomIn = Utils.findRequiredViewAsType(view, R.id.btnZoomIn, "field 'btnZoomIn'", LinearLayout.class);
        bottom.btnZoomOut = Utils.findRequiredViewAsType(view, R.id.btnZoomOut, "field 'btnZoomOut'", LinearLayout.class);
        bottom.iconChangePhoto = Utils.findRequiredViewAsType(view, R.id.iconChangePhoto, "field 'iconChangePhoto'", ImageView.class);
        bottom.iconFlipH = Utils.findRequiredViewAsType(view, R.id.iconFlipH, "field 'iconFlipH'", ImageView.class);
        bottom.iconFlipV = Utils.findRequiredViewAsType(view, R.id.iconFlipV, "field 'iconFlipV'", ImageView.class);
        bottom.iconRotateL = Utils.findRequiredViewAsType(view, R.id.iconRotateL, "field 'iconRotateL'", ImageView.class);
        bottom.iconRotateR = Utils.findRequiredViewAsType(view, R.id.iconRotateR, "field 'iconRotateR'", ImageView.class);
        bottom.iconZoomIn = Utils.findRequiredViewAsType(view, R.id.iconZoomIn, "field 'iconZoomIn'", ImageView.class);
        bottom.iconZoomOut = Utils.findRequiredViewAsType(view, R.id.iconZoomOut, "field 'iconZoomOut'", ImageView.class);
        // layoutTools is the only RelativeLayout in the set. Asking for a different class here
        // would make the lookup fail for that layout.
        bottom.layoutTools = Utils.findRequiredViewAsType(view, R.id.layoutTools, "field 'layoutTools'", RelativeLayout.class);
        bottom.layoutToolsClick = Utils.findRequiredViewAsType(view, R.id.layoutToolsClick, "field 'layoutToolsClick'", LinearLayout.class);
        bottom.toolsApply = Utils.findRequiredViewAsType(view, R.id.toolsApply, "field 'toolsApply'", ImageView.class);
        bottom.toolsCancel = Utils.findRequiredViewAsType(view, R.id.toolsCancel, "field 'toolsCancel'", ImageView.class);
    }

    /**
     * unbind has an empty body, so calling it leaves all nineteen fields pointing at their views.
     */
    @Override
    public void unbind() {
    }
}
