/*
 * Fills the four @BindView fields of PhotoFrameActivity from the given root view;
 * findRequiredViewAsType fails if an id is absent or its view has the wrong type. unbind does
 * nothing, so the fields keep their references.
 */
package love.photo.frame.editor.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import love.photo.frame.editor.R;
import love.photo.frame.editor.frame.NonSwipeableViewPager;

public class PhotoFrameActivity_ViewBinding implements Unbinder {
    public PhotoFrameActivity_ViewBinding(final PhotoFrameActivity photoFrameActivity, final View view) {
        photoFrameActivity.btnBack = Utils.findRequiredViewAsType(view, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
        photoFrameActivity.btnHome = Utils.findRequiredViewAsType(view, R.id.btnHome, "field 'btnHome'", ImageView.class);
        photoFrameActivity.mViewPager = Utils.findRequiredViewAsType(view, R.id.pager_frames, "field 'mViewPager'", NonSwipeableViewPager.class);
        photoFrameActivity.textTitle = Utils.findRequiredViewAsType(view, R.id.text_action_bar_title, "field 'textTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
