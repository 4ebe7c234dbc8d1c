/*
 * Assigns ListScratch's eleven bound view fields from the source view by id; ButterKnife.bind
 * finds this class by the target's class name, and ListScratch passes the activity's decor view as
 * the source. Every lookup is required, unlike ListLayout's optional ones, so binding fails at
 * construction if any id is missing.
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

public class ListScratch_ViewBinding implements Unbinder {

  public ListScratch_ViewBinding(ListScratch target, View source) {

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so the layout must supply every id below.
    target.bgOriginScratch = Utils.findRequiredViewAsType(source, R.id.bgOriginScratch, "field 'bgOriginScratch'", ImageView.class);

    // The button ids are capitalized (ScratchApply, ScratchCancel, ScratchOriginal), unlike their
    // fields. onClick switches on these same ids, so renaming one means changing both
    // places.
    target.scratchApply = Utils.findRequiredViewAsType(source, R.id.ScratchApply, "field 'scratchApply'", ImageView.class);

    target.txtscratches = Utils.findRequiredViewAsType(source, R.id.txtscratches, "field 'txtscratches'", TextView.class);

    target.scratchCancel = Utils.findRequiredViewAsType(source, R.id.ScratchCancel, "field 'scratchCancel'", ImageView.class);

    target.scratchOriginal = Utils.findRequiredViewAsType(source, R.id.ScratchOriginal, "field 'scratchOriginal'", RelativeLayout.class);

    target.layoutListScratch = Utils.findRequiredViewAsType(source, R.id.layoutListScratch, "field 'layoutListScratch'", RelativeLayout.class);

    // listScratch's layout params are resized right after binding, so this view must be a child of
    // a parent that has assigned it params.
    target.listScratch = Utils.findRequiredViewAsType(source, R.id.listScratch, "field 'listScratch'", LinearLayout.class);

    target.loadingListScratch = Utils.findRequiredViewAsType(source, R.id.loadingListScratch, "field 'loadingListScratch'", ProgressBar.class);

    // The constructor registers ListScratch as this slider's listener right after binding.
    target.seekBarAlphaScratch = Utils.findRequiredViewAsType(source, R.id.seekBarAlphaScratch, "field 'seekBarAlphaScratch'", SeekBar.class);

    target.txtAlphaScratch = Utils.findRequiredViewAsType(source, R.id.txtAlphaScratch, "field 'txtAlphaScratch'", TextView.class);

    target.txtTitleAlphaScratch = Utils.findRequiredViewAsType(source, R.id.txtTitleAlphaScratch, "field 'txtTitleAlphaScratch'", TextView.class);
  }

    /**
     * unbind does nothing, so the bound fields keep their views after it is called.
     */
    @Override
    public void unbind() {
    }
}
