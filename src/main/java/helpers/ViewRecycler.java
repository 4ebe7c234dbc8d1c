/*
 * Static helpers that strip a view tree of listeners, images, backgrounds and children, so the
 * views stop holding references. clearViewGroup walks the tree depth first: it clears each child
 * with clearView and recurses into nested groups before removing the current group's children.
 * Each listener reset has its own try block, so one failure does not stop the rest, and failures
 * are logged as warnings.
 */
package helpers;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import logging.Logger;

public final class ViewRecycler extends ViewCleaner {
    public static void clearBackground(View view) {
        if (view != null) {
            Drawable background = view.getBackground();
            if (background != null) {
                // Detaching the drawable's callback drops its reference back to the view before
                // the background is removed.
                background.setCallback(null);
            }
            // setBackground exists only from API 16; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                view.setBackgroundDrawable(null);
            } else {
                view.setBackground(null);
            }
        }
    }

    public static void clearViewGroup(ViewGroup viewGroup) {
        // The child count is read once. That is only valid because nothing is removed until after
        // the loop.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            clearView(child);
            // A nested group is cleared as a plain view first and then has its own children
            // cleared recursively.
            if (child instanceof ViewGroup) {
                clearViewGroup((ViewGroup) child);
            }
        }
        try {
            viewGroup.removeAllViews();
        } catch (Throwable e) {
            logError(e.getMessage());
        }
    }

    public static void clearView(View view) {
        // The listener resets come before the null check. A null view makes each reset throw a
        // NullPointerException, which its catch logs, and the null check below then skips the
        // type-specific cleanup.
        try {
            view.setOnClickListener(null);
        } catch (Throwable e) {
            Logger.warn("" + e.getMessage());
        }
        try {
            view.setOnCreateContextMenuListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        try {
            view.setOnFocusChangeListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        try {
            view.setOnKeyListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        try {
            view.setOnLongClickListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        try {
            view.setOnClickListener(null);
        } catch (Throwable e) {
            logError(e.getMessage());
        }
        if (view != null) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                // Both the drawable and the bitmap are cleared before the background.
                imageView.setImageDrawable(null);
                imageView.setImageBitmap(null);
                clearBackground(imageView);
            } else if (view instanceof WebView) {
                WebView webView = (WebView) view;
                webView.destroyDrawingCache();
                // A destroyed WebView cannot be used again, so this must only reach views that are
                // being discarded.
                webView.destroy();
            } else {
                clearBackground(view);
            }
        }
    }

    /**
     * Logs the message as a warning with a leading space. A null message is logged as the text
     * "null".
     */
    public static void logError(String error) {
        Logger.warn(" " + error);
    }
}
