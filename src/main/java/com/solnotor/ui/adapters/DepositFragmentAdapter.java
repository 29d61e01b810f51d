/*
 * Feeds a ViewPager with deposit fragments built by the caller and with their tab titles. The page
 * count comes from titles while the pages come from fragments, so fragments must hold at least as
 * many entries as titles. getItemPosition acts as a refresh hook: whenever the pager re-checks
 * positions, each known fragment type reloads its data, and the superclass result then leaves the
 * page where it is.
 */
package com.solnotor.ui.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solnotor.ui.deposit.Deposit_Fragment1;
import com.solnotor.ui.deposit.Deposit_Fragment2;
import com.solnotor.ui.deposit.Deposit_Fragment3;
import com.solnotor.ui.deposit.Deposit_Fragment4;

import java.util.List;

/**
 * Deposit页面的 Fragment Adapter
 */
public class DepositFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;
    private Context context;

    public DepositFragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);

    }

    @Override
    public int getCount() {
        // The number of pages follows titles, not fragments.
        return titles.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // These reloads run when the pager asks for positions, typically after
        // notifyDataSetChanged. The checks are separate ifs, so every matching type's refresh runs
        // before the superclass answer is returned.
        if(object instanceof Deposit_Fragment1){
            ((Deposit_Fragment1) object).initData();
        }
        if (object instanceof Deposit_Fragment2){
            ((Deposit_Fragment2) object).loadProductData();
        }
        if(object instanceof Deposit_Fragment3){
            ((Deposit_Fragment3)object).initData();
        }
        if(object instanceof Deposit_Fragment4){
            ((Deposit_Fragment4)object).bindProductData();
        }
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // The modulo keeps the index inside titles. For 4 titles, position 5 gives title 1.
        return titles.get(position % titles.size());
    }

}
