package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ButterKnifeBinder;

import butterknife.Unbinder;

import love.photo.frame.editor.R;

public class ListBackground_ViewBinding implements Unbinder {
    /**
     * ListBackground passes the activity's decor view, so all eight ids must exist in the activity
     * layout. A missing or wrongly typed view fails here.
     */
    public ListBackground_ViewBinding(ListBackground target, View source) {
        target.backgroundApply = ButterKnifeBinder.findRequiredViewAsType(source, R.ViewIds.image_bkg_apply, "field 'backgroundApply'", ImageView.class);
        target.backgroundCancel = ButterKnifeBinder.findRequiredViewAsType(source, R.ViewIds.image_bkg_cancel, "field 'backgroundCancel'", ImageView.class);
        target.layoutBackground = ButterKnifeBinder.findRequiredViewAsType(source, R.ViewIds.layout_background, "field 'layoutBackground'", RelativeLayout.class);
        target.linearContainer = ButterKnifeBinder.findRequiredViewAsType(source, R.ViewIds.linear_container_bkg, "field 'linearContainer'", LinearLayout.class);
        target.mListBkg = ButterKnifeBinder.findRequiredViewAsType(source, R.ViewIds.recycle_list_bkg, "field 'mListBkg'", RecyclerView.class);
        target.mListColor = ButterKnifeBinder.findRequiredViewAsType(source, R.ViewIds.recycle_list_color, "field 'mListColor'", RecyclerView.class);
        target.progressLoading = ButterKnifeBinder.findRequiredViewAsType(source, R.ViewIds.progress_loading_bkg, "field 'progressLoading'", ProgressBar.class);
        target.textReload = ButterKnifeBinder.findRequiredViewAsType(source, R.ViewIds.text_reload_bkg, "field 'textReload'", TextView.class);
    }
}
