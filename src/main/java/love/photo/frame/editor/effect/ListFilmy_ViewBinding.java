/*
 * Fills the view fields of a ListFilmy instance from an inflated view tree, looking each one up by
 * resource id and casting it to the widget type that field holds. The constructor does all the
 * work, so every field is set as soon as the binding object is built. unbind does nothing, so the
 * fields keep their view references afterwards.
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

public class ListFilmy_ViewBinding implements Unbinder {
    public ListFilmy_ViewBinding(ListFilmy filmy, View view) {
        // Each lookup fails during construction if its id is absent from the given view or belongs
        // to another widget type, and the quoted text names the field in that error. The layout
        // therefore has to contain all eleven ids.
        filmy.bgOriginFilmy = Utils.findRequiredViewAsType(view, R.id.bgOriginFilmy, "field 'bgOriginFilmy'", ImageView.class);
        filmy.FilmyApply = Utils.findRequiredViewAsType(view, R.id.FilmyApply, "field 'FilmyApply'", ImageView.class);
        filmy.txtFlimy = Utils.findRequiredViewAsType(view, R.id.txtFlimy, "field 'txtFlimy'", TextView.class);
        filmy.FilmyCancel = Utils.findRequiredViewAsType(view, R.id.FilmyCancel, "field 'FilmyCancel'", ImageView.class);
        filmy.FilmyOriginal = Utils.findRequiredViewAsType(view, R.id.FilmyOriginal, "field 'FilmyOriginal'", RelativeLayout.class);
        filmy.layoutListFilmy = Utils.findRequiredViewAsType(view, R.id.layoutListFilmy, "field 'layoutListFilmy'", RelativeLayout.class);
        filmy.listFilmy = Utils.findRequiredViewAsType(view, R.id.listFilmy, "field 'listFilmy'", LinearLayout.class);
        filmy.loadingListFilmy = Utils.findRequiredViewAsType(view, R.id.loadingListFilmy, "field 'loadingListFilmy'", ProgressBar.class);
        filmy.seekBarAlphaFilmy = Utils.findRequiredViewAsType(view, R.id.seekBarAlphaFilmy, "field 'seekBarAlphaFilmy'", SeekBar.class);
        filmy.txtAlphaFilmy = Utils.findRequiredViewAsType(view, R.id.txtAlphaFilmy, "field 'txtAlphaFilmy'", TextView.class);
        filmy.txtTitleAlphaFilmy = Utils.findRequiredViewAsType(view, R.id.txtTitleAlphaFilmy, "field 'txtTitleAlphaFilmy'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
