/*
 * Forwards each adapter item click, with all its arguments, to the listener set on
 * RotateViewPager, and does nothing while none is set.
 */
package com.solnotor.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;

class RotateViewPager$2 implements OnItemClickListener {

	final RotateViewPager pager;

	RotateViewPager$2(RotateViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onItemClick(PagerAdapter pagerAdapter, View view, int i, int j) {
		if (pager.onItemClickListener != null) {
			pager.onItemClickListener.onItemClick(pagerAdapter, view, i, j);
		}
	}
}
