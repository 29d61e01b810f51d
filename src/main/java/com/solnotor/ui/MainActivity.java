package com.solnotor.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.solnotor.R;
import com.solnotor.support.DoubleClickExister;
import com.solnotor.support.helper.VersionChecker;
import com.solnotor.ui.invest.FragmentHome;
import com.solnotor.ui.userInfo.UserAccountFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The shell: a pager of the tabs with a bottom tab bar. Every caller just starts it, so it is
 * single-task and reads the callers' extras again in onNewIntent.
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener {

    public static final int TAB_HOME = 0;
    public static final int TAB_ACCOUNT = 3;
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_find, R.id.tab_security, R.id.tab_account};

    /** The tab fragments in tab-bar order; each joins the list when its screen is in the build. */
    private final List<Class<? extends Fragment>> tabs = new ArrayList<Class<? extends Fragment>>();
    private final DoubleClickExister doubleClickExister = new DoubleClickExister();
    private ViewPager viewPager;
    private RadioGroup tabGroup;
    private TabAdapter adapter;

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.main_view_pager);
        tabGroup = (RadioGroup) findViewById(R.id.main_tab_group);
        tabs.add(FragmentHome.class);
        tabs.add(FindFragment.class);
        tabs.add(SecurityFragment.class);
        tabs.add(UserAccountFragment.class);
        adapter = new TabAdapter();
        viewPager.setOffscreenPageLimit(TAB_IDS.length - 1);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        tabGroup.setOnCheckedChangeListener(this);
        readExtras(getIntent());
        VersionChecker.getInstance().checkUpdate(this, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readExtras(intent);
    }

    /**
     * "back" (left a login screen without logging in) and "newFlag" "2" (go and invest) show the
     * home tab, "showReward" the account tab; "needChange" (the login changed) reloads every tab.
     */
    private void readExtras(Intent intent) {
        if (intent.getBooleanExtra("needChange", false)) {
            adapter.reload();
        }
        if (intent.getBooleanExtra("showReward", false)) {
            selectTab(TAB_ACCOUNT);
        } else if ("1".equals(intent.getStringExtra("back")) || "2".equals(intent.getStringExtra("newFlag"))) {
            selectTab(TAB_HOME);
        }
    }

    private void selectTab(int index) {
        tabGroup.check(TAB_IDS[index]);
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                viewPager.setCurrentItem(i, false);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        tabGroup.check(TAB_IDS[position]);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doubleClickExister.checkExit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A new generation gives every tab a new fragment, so that each loads again.
     */
    private class TabAdapter extends FragmentPagerAdapter {
        private int generation;

        TabAdapter() {
            super(getSupportFragmentManager());
        }

        void reload() {
            generation++;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return Fragment.instantiate(MainActivity.this, tabs.get(position).getName());
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public long getItemId(int position) {
            return generation * TAB_IDS.length + position;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
