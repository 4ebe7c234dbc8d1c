package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the AVLoadingIndicatorView library's loading indicator (its published AAR is not
 * on Maven Central here). A plain indeterminate ProgressBar; the indicator name is kept only.
 */
public class AVLoadingIndicatorView extends ProgressBar {
    public String indicatorName;

    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(String indicatorName) {
        this.indicatorName = indicatorName;
    }
}
