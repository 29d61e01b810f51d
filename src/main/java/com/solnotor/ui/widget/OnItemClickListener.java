package com.solnotor.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;

/**
 * Tap on a page of a pager: itemPosition is the index of the item the page shows, pagePosition
 * the page's own position in the pager.
 */
public interface OnItemClickListener {

    void onItemClick(PagerAdapter pagerAdapter, View view, int itemPosition, int pagePosition);
}
