/*
 * Binds the views of the bottom tool bar onto the public fields of a ToolsMasterBottom, finding
 * each one by id inside the given root view. Utils.findRequiredViewAsType throws if the id is
 * absent or the view has another type, and the quoted field name appears in that error message. So
 * every id here must exist in the layout that the root view holds. All binding is done in the
 * constructor.
 */
package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import love.photo.frame.editor.R;

public class ToolsMasterBottom_ViewBinding implements Unbinder {
    public ToolsMasterBottom_ViewBinding(ToolsMasterBottom toolsMasterBottom, View view) {
        // Each tool button is bound as a LinearLayout. Changing a button in the layout to another
        // view class would make this lookup throw.
        toolsMasterBottom.btnBlur = Utils.findRequiredViewAsType(view, R.id.btnBlur, "field 'btnBlur'", LinearLayout.class);
        toolsMasterBottom.btnBorder = Utils.findRequiredViewAsType(view, R.id.btnBorder, "field 'btnBorder'", LinearLayout.class);
        // Field and id names differ here: btnColor is bound to the view with id btnBackground, so
        // renaming either side means updating this line.
        toolsMasterBottom.btnColor = Utils.findRequiredViewAsType(view, R.id.btnBackground, "field 'btnColor'", LinearLayout.class);
        toolsMasterBottom.btnEffect = Utils.findRequiredViewAsType(view, R.id.btnEffect, "field 'btnEffect'", LinearLayout.class);
        toolsMasterBottom.btnFilter = Utils.findRequiredViewAsType(view, R.id.btnFilter, "field 'btnFilter'", LinearLayout.class);
        toolsMasterBottom.btnFrame = Utils.findRequiredViewAsType(view, R.id.btnFrame, "field 'btnFrame'", LinearLayout.class);
        toolsMasterBottom.btnLayout = Utils.findRequiredViewAsType(view, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
        toolsMasterBottom.btnOverlay = Utils.findRequiredViewAsType(view, R.id.btnOverlay, "field 'btnOverlay'", LinearLayout.class);
        // btnScratch is bound to the view with id btnBlend, not to an id named after the field.
        toolsMasterBottom.btnScratch = Utils.findRequiredViewAsType(view, R.id.btnBlend, "field 'btnScratch'", LinearLayout.class);
        toolsMasterBottom.btnFilmoverlay = Utils.findRequiredViewAsType(view, R.id.btnfilmoverlay, "field 'btnFilmoverlay'", LinearLayout.class);
        toolsMasterBottom.btnSticker = Utils.findRequiredViewAsType(view, R.id.btnSticker, "field 'btnSticker'", LinearLayout.class);
        toolsMasterBottom.btnText = Utils.findRequiredViewAsType(view, R.id.btnText, "field 'btnText'", LinearLayout.class);
        // The tool icons are bound as ImageView, one for each button above.
        toolsMasterBottom.iconBlur = Utils.findRequiredViewAsType(view, R.id.iconBlur, "field 'iconBlur'", ImageView.class);
        // iconColor takes the view with id iconBackground, matching how btnColor is paired with
        // btnBackground.
        toolsMasterBottom.iconColor = Utils.findRequiredViewAsType(view, R.id.iconBackground, "field 'iconColor'", ImageView.class);
        toolsMasterBottom.iconBorder = Utils.findRequiredViewAsType(view, R.id.iconBorder, "field 'iconBorder'", ImageView.class);
        toolsMasterBottom.iconEffect = Utils.findRequiredViewAsType(view, R.id.iconEffect, "field 'iconEffect'", ImageView.class);
        toolsMasterBottom.iconFilter = Utils.findRequiredViewAsType(view, R.id.iconFilter, "field 'iconFilter'", ImageView.class);
        toolsMasterBottom.iconFrame = Utils.findRequiredViewAsType(view, R.id.iconFrame, "field 'iconFrame'", ImageView.class);
        toolsMasterBottom.iconLayout = Utils.findRequiredViewAsType(view, R.id.iconLayout, "field 'iconLayout'", ImageView.class);
        // The ids for this icon and the next are all lowercase (iconoverlay, iconscratches), while
        // the fields are camel case, so search by id when tracing them in the layout.
        toolsMasterBottom.iconOverlay = Utils.findRequiredViewAsType(view, R.id.iconoverlay, "field 'iconOverlay'", ImageView.class);
        toolsMasterBottom.iconScratches = Utils.findRequiredViewAsType(view, R.id.iconscratches, "field 'iconScratches'", ImageView.class);
        toolsMasterBottom.iconfilmoverlay = Utils.findRequiredViewAsType(view, R.id.iconfilmoverlay, "field 'iconfilmoverlay'", ImageView.class);
        toolsMasterBottom.iconSticker = Utils.findRequiredViewAsType(view, R.id.iconSticker, "field 'iconSticker'", ImageView.class);
        toolsMasterBottom.iconText = Utils.findRequiredViewAsType(view, R.id.iconText, "field 'iconText'", ImageView.class);
        // layoutToolsMaster is the LinearLayout that holds the whole bar.
        toolsMasterBottom.layoutToolsMaster = Utils.findRequiredViewAsType(view, R.id.layoutToolsMaster, "field 'layoutToolsMaster'", LinearLayout.class);
        // The labels are bound as TextView. Only the sticker, frame, filter, text, overlay,
        // scratches and film overlay tools have a label field here.
        toolsMasterBottom.txtSticker = Utils.findRequiredViewAsType(view, R.id.txtSticker, "field 'txtSticker'", TextView.class);
        toolsMasterBottom.txtframe = Utils.findRequiredViewAsType(view, R.id.txtframe, "field 'txtframe'", TextView.class);
        toolsMasterBottom.txtfilter = Utils.findRequiredViewAsType(view, R.id.txtfilter, "field 'txtfilter'", TextView.class);
        toolsMasterBottom.txttext = Utils.findRequiredViewAsType(view, R.id.txttext, "field 'txttext'", TextView.class);
        toolsMasterBottom.txtoverlay = Utils.findRequiredViewAsType(view, R.id.txtoverlay, "field 'txtoverlay'", TextView.class);
        toolsMasterBottom.txtscratches = Utils.findRequiredViewAsType(view, R.id.txtscratches, "field 'txtscratches'", TextView.class);
        toolsMasterBottom.txtfilmoverlay = Utils.findRequiredViewAsType(view, R.id.txtfilmoverlay, "field 'txtfilmoverlay'", TextView.class);
    }

    /**
     * Unbinding does nothing, so the ToolsMasterBottom fields keep their view references after
     * this call.
     */
    @Override // butterknife.Unbinder
    public final void unbind() {
    }
}
