/*
 * Pairs fragments with tab titles for a ViewPager. The page count is taken from titles, and each
 * page is served straight from fragments by index.
 */
package com.solnotor.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class NewFindFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public NewFindFragmentAdapter(FragmentManager fm,List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);

    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Position is reduced modulo the title count, so with 3 titles position 4 maps to title 1.
        return titles.get(position % titles.size());
    }
}
