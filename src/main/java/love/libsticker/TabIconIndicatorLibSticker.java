/*
 * A horizontally scrolling tab strip that builds one text tab per page of a bound ViewPager and
 * loads an icon for each tab with Glide, from AssetPaths.domainUrl plus the matching folderIcons
 * entry. setFolderIcon and setLayoutHeight feed that icon loading, so they belong before
 * setViewPager. setViewPager makes this view the pager's page change listener and forwards every
 * pager event to pageChangeListener. Page swipes (onPageSelected) and tab clicks
 * (TabClickListener) both end in setCurrentItem, which marks the selected child and posts a
 * ScrollToTabRunnable. onMeasure computes tabWidth, which every TabTextView reads when it measures
 * itself.
 */
package love.libsticker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import love.photo.frame.editor.R;

import photoframe.sticker.DividerLinearLayout;
import photoframe.sticker.ScrollToTabRunnable;

import ab.OnTabReselectedListener;
import ab.TabIconAdapter;

import app.util.AssetPaths;

public class TabIconIndicatorLibSticker extends HorizontalScrollView implements ViewPager.OnPageChangeListener
{
    /**
     * Receives each pager event after this view has handled it. The pager's own listener slot is
     * taken by this view in setViewPager, so outside code has to register here instead.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Holds the most recent scroll request, so it can be cancelled when a newer selection arrives
     * or the view detaches, and posted again on attach.
     */
    public Runnable pendingRunnable;
    /**
     * Index of the selected tab; setViewPager clamps it to the last page, e.g. 5 with 3 pages
     * becomes 2.
     */
    public int selectedItem;
    public final TabClickListener tabClickListener;
    public final DividerLinearLayout tabContainer;
    public OnTabReselectedListener tabReselectListener;
    /**
     * Set on every onMeasure pass; -1 tells TabTextView to measure normally.
     */
    public int tabWidth;
    public ViewPager viewPager;
    /**
     * Indexed by page position, one relative icon path per page, and read for every page in
     * setViewPager.
     */
    public String[] folderIcons;
    /**
     * Pixel height that TabIconTarget halves to size each icon; left at 0, icons get zero-size
     * bounds.
     */
    public int layoutHeight = 0;

    public TabIconIndicatorLibSticker(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        tabClickListener = new TabClickListener();
        setHorizontalScrollBarEnabled(false);
        tabContainer = new DividerLinearLayout(context);
        // Wrap-content width (-2) lets the strip grow wider than the scroll view so it can scroll;
        // match-parent height (-1) fills it vertically.
        addView(tabContainer, new FrameLayout.LayoutParams(-2, -1));
    }

    @Override
    public final void onPageScrollStateChanged(int i)
    {
        if (pageChangeListener != null)
        {
            pageChangeListener.onPageScrollStateChanged(i);
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int j)
    {
        if (pageChangeListener != null)
        {
            pageChangeListener.onPageScrolled(i, f, j);
        }
    }

    @Override
    public final void onPageSelected(int i)
    {
        // Tab state is updated before forwarding, so the outside listener sees the new selection
        // already applied.
        setCurrentItem(i);
        if (pageChangeListener != null)
        {
            pageChangeListener.onPageSelected(i);
        }
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (pendingRunnable != null)
        {
            // Re-posts the latest scroll request once a window is attached, so a selection made
            // while detached still scrolls into view.
            post(pendingRunnable);
        }
    }

    @Override
    public final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (pendingRunnable != null)
        {
            // Cancels the pending scroll so it does not run after the view has left the window.
            removeCallbacks(pendingRunnable);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int l = android.view.View.MeasureSpec.getMode(widthMeasureSpec);
        boolean exactWidth;
        // The viewport is filled only when the width is exact.
        if (l == android.view.View.MeasureSpec.EXACTLY)
        {
            exactWidth = true;
        } else
        {
            exactWidth = false;
        }
        setFillViewport(exactWidth);
        int k = tabContainer.getChildCount();
        // With more than two tabs each gets 16% of the width, e.g. 1080 →
        // 172. Two tabs get half. One tab or an UNSPECIFIED width gives -1.
        if (k > 1 && (l == android.view.View.MeasureSpec.EXACTLY || l == android.view.View.MeasureSpec.AT_MOST))
        {
            if (k > 2)
            {
                tabWidth = (int)((float)android.view.View.MeasureSpec.getSize(widthMeasureSpec) * 0.16F);
            } else
            {
                tabWidth = android.view.View.MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else
        {
            tabWidth = -1;
        }
        // The width is captured before and after super.onMeasure. When it is exact and has
        // changed, e.g. after a resize, the selection is applied again so the scroll position is
        // worked out for the new width.
        l = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        k = getMeasuredWidth();
        if (exactWidth && l != k)
        {
            setCurrentItem(selectedItem);
        }
    }

    public void setCurrentItem(int i)
    {
        // setViewPager must be called before any selection; this also covers onMeasure and
        // onPageSelected.
        if (viewPager == null)
        {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        selectedItem = i;
        // Moves the pager too, so the page and the highlighted tab stay in step.
        viewPager.setCurrentItem(i);
        int k = tabContainer.getChildCount();
        // Only the child whose index equals i is selected; an index outside the tab range leaves
        // every tab unselected and posts no scroll.
        for (int j = 0; j < k; j++)
        {
            View view = tabContainer.getChildAt(j);
            boolean flag;
            if (j == i)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            view.setSelected(flag);
            if (flag)
            {
                view = tabContainer.getChildAt(i);
                if (pendingRunnable != null)
                {
                    // Drops any earlier scroll request so that only the newest selection scrolls.
                    removeCallbacks(pendingRunnable);
                }
                pendingRunnable = new ScrollToTabRunnable(this, view);
                post(pendingRunnable);
            }
        }

    }

    public void setViewPager(ViewPager viewpager)
    {
        // Binding the same pager again does nothing, and its tabs are not rebuilt.
        if (viewPager != viewpager)
        {
            if (viewPager != null)
            {
                // Unhooks this view from the previous pager before taking the new one.
                viewPager.setOnPageChangeListener(null);
            }
            if (viewpager.getAdapter() == null)
            {
                throw new IllegalStateException("ViewPager does not have adapter instance.");
            }
            viewPager = viewpager;
            viewpager.setOnPageChangeListener(this);
            // Tabs are rebuilt from scratch, one for each adapter page.
            tabContainer.removeAllViews();
            PagerAdapter adapter = viewPager.getAdapter();
            TabIconAdapter tabiconadapter;
            if (adapter instanceof TabIconAdapter)
            {
                tabiconadapter = (TabIconAdapter)adapter;
            } else
            {
                tabiconadapter = null;
            }
            int i = adapter.getCount();
            for (int j = 0; j < i; j++)
            {
                CharSequence charsequence = adapter.getPageTitle(j);
                if (charsequence == null)
                {
                    // A null page title becomes empty tab text.
                    charsequence = "";
                }
                if (tabiconadapter != null)
                {
                    // Called once per tab, and only when the adapter is a TabIconAdapter.
                    tabiconadapter.prepareTab();
                }
                TabTextView tabView = new TabTextView(getContext());
                tabView.position = j;
                tabView.setFocusable(true);
                tabView.setOnClickListener(tabClickListener);
                tabView.setText(charsequence);
                // Example: with folderIcons[j] equal to "a.png", the URL is domainUrl followed by
                // "/a.png".
                String iconUrl = AssetPaths.domainUrl + "/" + folderIcons[j];

                // Only load the icon while the hosting activity is still alive
                boolean flag1 = false;
                Context context = getContext();
                if (context != null) {
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        if (!activity.isDestroyed() && !activity.isFinishing()) {
                            flag1 = true;
                        }
                    } else {
                        flag1 = true;
                    }
                }
                // The load is asynchronous; the tab is added at once without an icon, and
                // TabIconTarget attaches it later.
                if(flag1)
                    Glide.with(getContext())
                    .asBitmap()
                    .load(iconUrl).into(new TabIconTarget(this, tabView));
                // Weight 1 with zero width spreads the tabs evenly. When tabWidth is positive,
                // TabTextView overrides its width spec.
                tabContainer.addView(tabView, new LinearLayout.LayoutParams(0, -1, 1.0F));
            }

            // With zero pages this gives -1, so no tab is selected.
            if (selectedItem >= i)
            {
                selectedItem = i - 1;
            }
            setCurrentItem(selectedItem);
            // Forces a new measure pass, so tabWidth is recomputed for the new tab count.
            requestLayout();
        }
    }

    /**
     * Needs to hold an entry for each page before setViewPager builds the tabs.
     */
    public void setFolderIcon(String[] icon) {
        folderIcons = icon;
    }

    public void setLayoutHeight(int layoutHeight) {
        // Read when each icon arrives, not when tabs are built.
        this.layoutHeight = layoutHeight;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onpagechangelistener)
    {
        pageChangeListener = onpagechangelistener;
    }

    public void setOnTabReselectedListener(OnTabReselectedListener ontabreselectedlistener)
    {
        tabReselectListener = ontabreselectedlistener;
    }


    /**
     * When tabWidth is positive, width is forced to exactly 1.3 × tabWidth, whatever the parent asks. For example, 172
     * → 223 px, or 540 → 702 px with two tabs.
     */
    public final class TabTextView extends AppCompatTextView
    {

        public int position;

        @Override
        public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            // Reads the outer view's tabWidth on every pass, so a new value set by the strip's
            // onMeasure takes effect on the next layout.
            int k = tabWidth;
            if (k <= 0)
            {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            super.onMeasure(android.view.View.MeasureSpec.makeMeasureSpec((int)((float)k + (float)k * 0.3F), android.view.View.MeasureSpec.EXACTLY), heightMeasureSpec);
        }

        public TabTextView(Context context)
        {
            // The tab appearance comes from the theme's vpiTabPageIndicatorStyle attribute.
            super(context, null, R.attr.vpiTabPageIndicatorStyle);
            // Keeps a long title on a single scrolling line instead of wrapping.
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            setSingleLine();
        }
    }

    public final class TabClickListener
        implements android.view.View.OnClickListener
    {

        @Override
        public final void onClick(View view)
        {
            TabTextView tabtextview = (TabTextView)view;
            // The current page is read before it changes, so a tap on the tab that is already
            // shown can be recognised.
            int j = viewPager.getCurrentItem();
            int position = tabtextview.position;
            // Because this view is the pager's listener, a real page change comes back through
            // onPageSelected, which updates the tab highlight.
            viewPager.setCurrentItem(position);
            // The reselect callback fires only when the tapped tab was already current and a
            // listener is set.
            if (j == position && tabReselectListener != null)
            {
                tabReselectListener.onTabReselected();
            }
        }

    }

}
