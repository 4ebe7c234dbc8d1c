package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import love.photo.frame.editor.R;

/**
 * Assigns each view field of a ListFilmy from the given root view by resource id. The quoted text
 * names the field being filled. Every id listed here must exist under that root view.
 */
public class ListFilmy_ViewBinding implements Unbinder {
    public ListFilmy_ViewBinding(ListFilmy filmy, View view) {
        filmy.bgOriginFilmy = g2.a_2.b(view, R.id.bgOriginFilmy, "field 'bgOriginFilmy'", ImageView.class);
        filmy.FilmyApply = g2.a_2.b(view, R.id.FilmyApply, "field 'FilmyApply'", ImageView.class);
        filmy.txtFlimy = g2.a_2.b(view, R.id.txtFlimy, "field 'txtFlimy'", TextView.class);
        filmy.FilmyCancel = g2.a_2.b(view, R.id.FilmyCancel, "field 'FilmyCancel'", ImageView.class);
        // FilmyOriginal is bound as a RelativeLayout and listFilmy as a LinearLayout, so the
        // layout's view types must match these classes.
        filmy.FilmyOriginal = g2.a_2.b(view, R.id.FilmyOriginal, "field 'FilmyOriginal'", RelativeLayout.class);
        filmy.layoutListFilmy = g2.a_2.b(view, R.id.layoutListFilmy, "field 'layoutListFilmy'", RelativeLayout.class);
        filmy.listFilmy = g2.a_2.b(view, R.id.listFilmy, "field 'listFilmy'", LinearLayout.class);
        filmy.loadingListFilmy = g2.a_2.b(view, R.id.loadingListFilmy, "field 'loadingListFilmy'", ProgressBar.class);
        filmy.seekBarAlphaFilmy = g2.a_2.b(view, R.id.seekBarAlphaFilmy, "field 'seekBarAlphaFilmy'", SeekBar.class);
        filmy.txtAlphaFilmy = g2.a_2.b(view, R.id.txtAlphaFilmy, "field 'txtAlphaFilmy'", TextView.class);
        filmy.txtTitleAlphaFilmy = g2.a_2.b(view, R.id.txtTitleAlphaFilmy, "field 'txtTitleAlphaFilmy'", TextView.class);
    }
}
