/*
 * Guide pager with four intro fragments and a row of dots, one per page, taken from the first four
 * children of R.id.linearLayout. The disabled dot marks the current page. Both page swipes and dot
 * taps go through updateDots, which tracks currentIndex. Opening the screen sets isFirstJoin to
 * false in preferences.
 */
package com.solnotor.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solnotor.R;
import com.solnotor.ui.dialog.ViewPagerAdapter;
import com.solnotor.ui.guide.FragmentFinal;
import com.solnotor.ui.guide.FragmentOne;
import com.solnotor.ui.guide.FragmentThree;
import com.solnotor.ui.guide.FragmentTwo;
import com.solnotor.utils.PreferencesUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener {
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ViewPager viewPager;
    private ImageView[] dots;
    private int currentIndex;

    private void selectPage(int index) {
        // Out-of-range indexes are ignored.
        if (index >= 0 && index < fragments.size()) {
            viewPager.setCurrentItem(index);
        }
    }

    private void updateDots(int index) {
        // Disables the new dot, re-enables the old one and records the index. For example, on page
        // 0 a tap on dot 2 disables dots[2], enables dots[0] and sets currentIndex to 2; a
        // repeated index changes nothing.
        if (index >= 0 && index <= fragments.size() - 1 && currentIndex != index) {
            dots[index].setEnabled(false);
            dots[currentIndex].setEnabled(true);

            currentIndex = index;
        }
    }

    private void initViewPager() {

        viewPager = (ViewPager) findViewById(R.id.view_pager);

        fragments.add(new FragmentOne());
        fragments.add(new FragmentTwo());
        fragments.add(new FragmentThree());
        fragments.add(new FragmentFinal());

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),
                fragments));
        viewPager.setOnPageChangeListener(this);
    }

    private void initDots() {

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayout);

        // Must run after initViewPager, because the fragment count sets the array size; the layout
        // needs at least that many children.
        dots = new ImageView[fragments.size()];
        for (int i = 0; i < fragments.size(); i++) {
            dots[i] = (ImageView) linearLayout.getChildAt(i);
            dots[i].setEnabled(true);
            dots[i].setOnClickListener(this);
            // The tag stores the dot's page index, which onClick reads back.
            dots[i].setTag(i);
        }

        currentIndex = 0;
        dots[currentIndex].setEnabled(false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        selectPage(position);
        // Changing the page also calls onPageSelected, so updateDots runs twice; whichever call
        // comes second finds currentIndex already equal and does nothing.
        updateDots(position);
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_guide);

        initViewPager();
        initDots();
        // The flag is cleared as soon as the guide is shown, not when it is finished.
        PreferencesUtils.putBoolean(context, "isFirstJoin", false);
    }
}
