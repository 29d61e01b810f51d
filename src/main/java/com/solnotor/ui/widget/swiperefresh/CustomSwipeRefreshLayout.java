package com.solnotor.ui.widget.swiperefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-down refresh around one scrolling child; callers end the spinner with refreshComplete().
 * Its OnRefreshListener is SwipeRefreshLayout's.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    /** Refresh mode in which pulling down does not refresh. */
    public static final int REFRESH_MODE_NONE = 0;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** REFRESH_MODE_NONE turns pull-to-refresh off; any other mode turns it on. */
    public void setRefreshMode(int mode) {
        setEnabled(mode != REFRESH_MODE_NONE);
    }

    /** Stops the refresh spinner. */
    public void refreshComplete() {
        setRefreshing(false);
    }
}
