/*
 * Handles a tap on one layout item in the list. The click posts a LayoutSelectAction through
 * UiHelper, and that action moves the red highlight to the tapped item and asks the host activity
 * to apply the collage layout at the item's position. layout.firstItem is the shared record of
 * which item is highlighted.
 */
package app.editor;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import common.BitmapReadyCallback;

import helpers.UiHelper;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;
import love.photo.frame.editor.effect.ListLayout;

public final class LayoutSelectListener implements View.OnClickListener {
    public final ListLayout layout;
    public final RelativeLayout itemView;
    public final int position;

    public LayoutSelectListener(ListLayout layout, RelativeLayout itemView, int position) {
        this.layout = layout;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        UiHelper.getInstance().postAction(new LayoutSelectAction());
    }

    public final class LayoutSelectAction implements BitmapReadyCallback {

        @Override
        public void execute() {
            // Tapping the item that is already highlighted does nothing, so the layout is not
            // applied again.
            if (layout.firstItem != itemView) {
                if (layout.firstItem == null) {
                    layout.firstItem = itemView;
                    ListLayout.applyTint(layout, (ImageView) itemView.findViewById(R.id.imageLayout), Color.RED);
                    // host is cast to PhotoEditorActivity, so a host of any other type throws
                    // ClassCastException. With no host, only the tint changes.
                    if (layout.host != null) {
                        ((PhotoEditorActivity) layout.host).applyCollageLayout(position);
                    }
                } else {
                    // The previous item is reset to white before firstItem moves, so this action
                    // leaves only the new item tinted red.
                    ListLayout.applyTint(layout, (ImageView) layout.firstItem.findViewById(R.id.imageLayout), Color.WHITE);
                    layout.firstItem = itemView;
                    ListLayout.applyTint(layout, (ImageView) layout.firstItem.findViewById(R.id.imageLayout), Color.RED);
                    if (layout.host != null) {
                        ((PhotoEditorActivity) layout.host).applyCollageLayout(position);
                    }
                }
            }
        }
    }
}
