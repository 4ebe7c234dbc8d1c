/*
 * Fills the seven view fields of a ListFrame from a view tree inside its constructor; ListFrame's
 * ButterKnife.bind call passes the view that ListFrame was built with.
 */
package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import love.photo.frame.editor.R;

public class ListFrame_ViewBinding implements Unbinder {
    public ListFrame_ViewBinding(ListFrame frame, View view) {
        frame.frameApply = Utils.findRequiredViewAsType(view, R.id.frameApply, "field 'frameApply'", ImageView.class);
        frame.txtframe = Utils.findRequiredViewAsType(view, R.id.txtframe, "field 'txtframe'", TextView.class);
        frame.frameCancel = Utils.findRequiredViewAsType(view, R.id.frameCancel, "field 'frameCancel'", ImageView.class);
        frame.layoutBottomListFrame = Utils.findRequiredViewAsType(view, R.id.layoutBottomListFrame, "field 'layoutBottomListFrame'", LinearLayout.class);
        frame.layoutListFrame = Utils.findRequiredViewAsType(view, R.id.layoutListFrame, "field 'layoutListFrame'", RelativeLayout.class);
        frame.loadingListFrame = Utils.findRequiredViewAsType(view, R.id.loadingListFrame, "field 'loadingListFrame'", ProgressBar.class);
        // This field is bound from the horizontal_recycler_view id, not from an id matching its
        // name. A missing id or a wrong widget type fails construction.
        frame.recyclerViewListFrame = Utils.findRequiredViewAsType(view, R.id.horizontal_recycler_view, "field 'recyclerViewListFrame'", RecyclerView.class);
    }

    /**
     * Releases nothing, so ListFrame keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
