/*
 * Listens for page changes on the RotateViewPager's ViewPager: it folds each selected position
 * into the item list, moves the enabled indicator dot there, and stores that index.
 */
package com.solnotor.ui.widget;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class RotateViewPager$1 implements OnPageChangeListener {

	final RotateViewPager pager;

	RotateViewPager$1(RotateViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int position) {
		// The modulo folds positions past the item count onto an item index; with 3 items,
		// position 7 gives dot 1.
		int pos = position % pager.datas.items.size();
		pager.indicatorLayout.getChildAt(pos).setEnabled(true);
		pager.indicatorLayout.getChildAt(pager.currentIndex).setEnabled(false);
		pager.currentIndex = pos;
		String s = pager.datas.items.get(pos).descText;
	}
}
