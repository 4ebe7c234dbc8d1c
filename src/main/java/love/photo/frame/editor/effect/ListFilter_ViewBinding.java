/*
 * Fills each view field of a ListFilter from a view tree by resource id, casting it to that
 * field's widget type, all inside the constructor. ButterKnife.bind in ListFilter's constructor
 * creates this class with the activity window's decor view.
 */
package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import love.photo.frame.editor.R;

public class ListFilter_ViewBinding implements Unbinder {
    public ListFilter_ViewBinding(ListFilter filter, View view) {
        // Each lookup fails during construction when its id is missing from the view or has
        // another widget type, and the quoted text names the field in that error. All eleven ids
        // must be present, one per @BindView field of ListFilter.
        filter.bgOriginFilter = Utils.findRequiredViewAsType(view, R.id.bgOriginFilter, "field 'bgOriginFilter'", ImageView.class);
        filter.filterApply = Utils.findRequiredViewAsType(view, R.id.filterApply, "field 'filterApply'", ImageView.class);
        filter.txtfilter = Utils.findRequiredViewAsType(view, R.id.txtfilter, "field 'txtfilter'", TextView.class);
        filter.filterCancel = Utils.findRequiredViewAsType(view, R.id.filterCancel, "field 'filterCancel'", ImageView.class);
        filter.filterOriginal = Utils.findRequiredViewAsType(view, R.id.filterOriginal, "field 'filterOriginal'", RelativeLayout.class);
        filter.layoutListFilter = Utils.findRequiredViewAsType(view, R.id.layoutListFilter, "field 'layoutListFilter'", RelativeLayout.class);
        filter.listFilter = Utils.findRequiredViewAsType(view, R.id.listFilter, "field 'listFilter'", LinearLayout.class);
        filter.loadingListFilter = Utils.findRequiredViewAsType(view, R.id.loadingListFilter, "field 'loadingListFilter'", ProgressBar.class);
        filter.seekBarAlphaFilter = Utils.findRequiredViewAsType(view, R.id.seekBarAlphaFilter, "field 'seekBarAlphaFilter'", SeekBar.class);
        filter.txtAlphaFilter = Utils.findRequiredViewAsType(view, R.id.txtAlphaFilter, "field 'txtAlphaFilter'", TextView.class);
        filter.txtTitleAlphaFilter = Utils.findRequiredViewAsType(view, R.id.txtTitleAlphaFilter, "field 'txtTitleAlphaFilter'", TextView.class);
    }

    /**
     * Releases nothing, so ListFilter keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
