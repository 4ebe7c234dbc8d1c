/*
 * Builds a picker panel that lists layout thumbnails for one layout group and sizes the strip from
 * the screen. The constructor binds views inside the given FrameLayout and routes the Cancel and
 * Apply buttons to onClick. It then sizes the strip and hands LayoutItemCallback and
 * LayoutControllerCallback to UiHelper.executeTask. load() inflates one row per asset under
 * "layout/" + layoutId, giving each row a LayoutSelectListener and a posted LayoutThumbnailLoader
 * with its 1-based index, and onLoaded() swaps the spinner for those rows. setLayoutVisibility
 * shows or hides the panel through a posted action that also tints the first row's image, and both
 * buttons close the panel through hideLayout.
 */
package love.photo.frame.editor.effect;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.editor.LayoutSelectListener;
import app.editor.LayoutThumbnailLoader;

import helpers.UiHelper;

import logging.Logger;

import butterknife.ButterKnife;

import common.BitmapReadyCallback;
import common.ClickListener;
import common.ControllerCallback;
import common.FilterController;
import ee.FrameEditorCallback;
import common.LoadCallback;

import java.io.IOException;

import love.photo.frame.editor.R;
import love.photo.frame.editor.activities.PhotoEditorActivity;

public class ListLayout implements ClickListener {

    @butterknife.BindView(R.id.layoutListLayout) public RelativeLayout layoutListLayout;
    @butterknife.BindView(R.id.listLayout) public LinearLayout listLayout;
    @butterknife.BindView(R.id.loadingListLayout) public ProgressBar loadingListLayout;
    @butterknife.BindView(R.id.layoutApply) public ImageView layoutApply;
    @butterknife.BindView(R.id.layoutCancel) public ImageView layoutCancel;
    @butterknife.BindView(R.id.layoutBottomLayout) public LinearLayout layoutBottomLayout;

    /**
     * Equal to listHeightValue, so thumbnails are square; both are 70% of itemHeight, worked
     * through in the constructor.
     */
    public int listWidthValue;
    public int itemHeight;
    public int listHeightValue;

    //main view
    public PhotoEditorActivity activity;

    /**
     * Holds the first row inflated by load(); while it is still null, setLayoutVisibility passes a
     * null icon and the tint is skipped.
     */
    public RelativeLayout firstItem = null;
    //filter controller
    public FilterController controller;
    public int layoutId;
    /**
     * Same object as activity, seen through FrameEditorCallback; the assignment compiles only
     * because PhotoEditorActivity implements that interface.
     */
    public FrameEditorCallback host;

    public ListLayout(PhotoEditorActivity activity, FrameLayout layout, int layoutId) {
        // get activity
        this.activity = activity;
        this.layoutId = layoutId;
        this.host = activity;

        //using butterknife library
        ButterKnife.bind(this, layout);

        //set event listeners
        layoutBottomLayout.setOnClickListener(new LayoutClickListener());

        // route the button clicks to this class
        UiHelper.getInstance().setScaleFeedback(layoutCancel, this);
        // The bound fields are dereferenced from here on, so ButterKnife.bind must run first and
        // the given layout must contain these ids.
        UiHelper.getInstance().setScaleFeedback(layoutApply, this);

        // list height: 12% of the screen size
        itemHeight = (int) (((float) (Logger.screenSize) / 100) * 12);

        // Example: screenSize 1000 gives 1000 / 100 * 12 = 120, so the strip is 120 tall; the
        // float math keeps fractions until the int cast truncates.
        listLayout.getLayoutParams().height = itemHeight;

        // 70% of the list height
        listHeightValue = (int) (((float) (itemHeight) / 100) * 70);
        // Continuing the example, 120 / 100 * 70 = 84, so each thumbnail slot is 84 by 84.
        listWidthValue = listHeightValue;

        // create controller callbacks
        LayoutControllerCallback controllerCallback = new LayoutControllerCallback();
        LayoutItemCallback itemCallback = new LayoutItemCallback();

        //build the item list
        UiHelper.getInstance().executeTask(itemCallback,controllerCallback);
    }

    //builds and shows the layout items
    public final class LayoutItemCallback implements LoadCallback {

        //linear layout of items
        public LinearLayout itemsContainer;

        //add items to list
        @Override
        public void load() {

            // count the layouts in the assets
            int overCount = 0;
            // The row count is the number of entries in the asset folder; an IOException leaves it
            // at 0, so the panel ends up with an empty container instead of failing.
            try {
                overCount = activity.getAssets().list("layout/"+layoutId).length;
            }
            catch (IOException e) {
                e.printStackTrace();
            }

            // create LayoutInflater object
            LayoutInflater inflater = LayoutInflater.from(activity);

            //inflate the item list
            itemsContainer = (LinearLayout) inflater.inflate(R.layout.pf_layout_linearlayout, null);
            // Rows are numbered from 1, so three assets give indices 1, 2 and 3 to both the select
            // listener and the thumbnail loader.
            for (int i = 0; i < overCount; i++) {
                //create item and inflate
                final RelativeLayout linearLayout = (RelativeLayout) inflater.inflate(R.layout.pf_item_list_layout, null);

                // Only the first row is kept; if load ran again, firstItem would still point at
                // the row from the earlier run.
                if (firstItem == null)
                    firstItem = linearLayout;

                //set click action
                linearLayout.setOnClickListener(new LayoutSelectListener(ListLayout.this, linearLayout, i + 1));

                //add the item to the items container
                itemsContainer.addView(linearLayout);

                // Each row queues its own thumbnail loader through postAction instead of loading
                // an image inline, so the row is already in the container when its loader is
                // queued.
                UiHelper.getInstance().postAction(new LayoutThumbnailLoader(ListLayout.this, linearLayout, i + 1));
            }

        }

        //got list
        @Override
        public void onLoaded() {
            //remove loading icon
            loadingListLayout.setVisibility(View.GONE);
            // Relies on load() having run first, because itemsContainer is only assigned there.
            // The spinner is set to GONE before its fade-out starts.
            loadingListLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));

            //add the linear layout of items
            listLayout.addView(itemsContainer);

            //fade in
            listLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
        }

    }

    //filter controller callback
    public final class LayoutControllerCallback implements ControllerCallback {

        //pass loaded image controller
        @Override
        public void onControllerReady(FilterController pController) {
            // controller stays null until this callback fires.
            controller = pController;
        }
    }

    //hide the panel and reset the tools

    public final void hideLayout() {
        // Hiding goes through setLayoutVisibility, so the panel disappears in a posted action
        // while the top tools are shown right away.
        setLayoutVisibility(View.GONE);
        // The same state the overlay and scratch panels pass when they close.
        activity.topTools.setTopVisibility(View.VISIBLE);
    }

    /**
     * Puts color on the icon's current drawable as an SRC_ATOP filter and sets it back. It returns
     * quietly when the icon or its drawable is null, for example before any row exists.
     */
    public static void applyTint(ListLayout layout, ImageView icon, int color) {
        if (icon == null) return;
        Drawable wrapped = icon.getDrawable();
        if (wrapped == null) return;
        wrapped.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        icon.setImageDrawable(wrapped);
    }

    public final void setLayoutVisibility(final int visibility) {
        // Posts work only when the visibility actually changes; asking for the current value again
        // does nothing. The first-row tint runs on every change, both when showing and when
        // hiding.
        if (layoutListLayout.getVisibility() != visibility) {
            UiHelper.getInstance().postAction(new BitmapReadyCallback() {
                @Override
                public void execute() {
                    applyTint(ListLayout.this, firstItem == null ? null : (ImageView) firstItem.findViewById(R.id.imageLayout), 0xFFFF0000);
                    layoutListLayout.setVisibility(visibility);
                    if (visibility == View.VISIBLE) {
                        // Only showing animates; hiding takes effect at once.
                        layoutListLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
                    }
                }
            });
        }
    }

    //button click methods

    @Override
    public void onClick(View v) {
        // Cancel and Apply both close the panel the same way; any other id falls through with no
        // effect.
        switch (v.getId()) {
            case R.id.layoutCancel:
                hideLayout();
                break;
            case R.id.layoutApply:
                hideLayout();
                break;
        }
    }

    //consumes clicks on the bottom layout

    public final class LayoutClickListener implements View.OnClickListener {

        /**
         * An empty listener still makes the bottom bar clickable, so taps on it are consumed
         * instead of reaching views underneath.
         */
        @Override
        public void onClick(View v) {
        }
    }

}
