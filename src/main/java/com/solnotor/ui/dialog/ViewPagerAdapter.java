/*
 * Feeds a fixed list of fragments to a ViewPager: the page count is the list size and each
 * position returns the list entry at that index. Saving and destroying pages is left to
 * FragmentStatePagerAdapter.
 */
package com.solnotor.ui.dialog;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
	List<Fragment> fragments;
	private FragmentManager fragmentManager;

	public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		fragmentManager = fm;
		this.fragments = fragments;

	}

	@Override
	public Fragment getItem(int index) {
		return fragments.get(index);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
