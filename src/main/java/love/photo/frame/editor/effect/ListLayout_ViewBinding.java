/*
 * Fills ListLayout's six view fields by id from the source view; ButterKnife.bind finds this class
 * by the target's class name and calls its constructor. Each lookup is optional, so a missing id
 * leaves that field null instead of throwing.
 */
package love.photo.frame.editor.effect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import love.photo.frame.editor.R;

public class ListLayout_ViewBinding implements Unbinder {

  public ListLayout_ViewBinding(ListLayout target, View source) {

    // Lookups here tolerate missing views, but the ListLayout constructor dereferences
    // layoutBottomLayout, listLayout and layoutListLayout later, so the source still needs those
    // ids.
    target.layoutApply = Utils.findOptionalViewAsType(source, R.id.layoutApply, "field 'layoutApply'", ImageView.class);

    target.layoutBottomLayout = Utils.findOptionalViewAsType(source, R.id.layoutBottomLayout, "field 'layoutBottomLayout'", LinearLayout.class);

    target.layoutCancel = Utils.findOptionalViewAsType(source, R.id.layoutCancel, "field 'layoutCancel'", ImageView.class);

    target.layoutListLayout = Utils.findOptionalViewAsType(source, R.id.layoutListLayout, "field 'layoutListLayout'", RelativeLayout.class);

    target.listLayout = Utils.findOptionalViewAsType(source, R.id.listLayout, "field 'listLayout'", LinearLayout.class);

    target.loadingListLayout = Utils.findOptionalViewAsType(source, R.id.loadingListLayout, "field 'loadingListLayout'", ProgressBar.class);
  }

  /**
   * unbind does nothing, so the bound fields keep their views after it is called.
   */
  @Override
  public void unbind() {
  }
}
