/*
 * Smoothly scrolls the tab indicator so that one tab sits centred, then clears the indicator's
 * pending runnable. Example: a tab with left 300 and width 100 in an indicator 500 wide scrolls to
 * x = 300 − 200 = 100.
 */
package photoframe.sticker;

import android.view.View;

import love.libsticker.TabIconIndicatorLibSticker;

public final class ScrollToTabRunnable implements Runnable {
    public final TabIconIndicatorLibSticker indicator;
    public final View tab;

    public ScrollToTabRunnable(TabIconIndicatorLibSticker indicator, View tab) {
        this.indicator = indicator;
        this.tab = tab;
    }

    @Override
    public final void run() {
        // Centre the tab horizontally inside the indicator.
        indicator.smoothScrollTo(tab.getLeft() - ((indicator.getWidth() - tab.getWidth()) / 2), 0);
        indicator.pendingRunnable = null;
    }
}
