/*
 * Hosts a single FragmentBuy in the container frame under the title "购买" (buy). The fragment is
 * added only when none tagged with its class name exists. This matters because the fragment
 * manager restores its fragments itself when the activity is recreated, and adding again would
 * stack a second copy.
 */
package com.solnotor.ui.pay;

import android.widget.FrameLayout;

import butterknife.InjectView;

import com.solnotor.R;
import com.solnotor.ui.ProgressActivity;

/**
 * 购买
 */
public class BuyActivity extends ProgressActivity {
    @InjectView(R.id.container)
    FrameLayout containerLayout;

    @Override
    protected void onInitViews() {
        initViews();
    }

    private void initViews() {
        //填充Fragment
        if (getSupportFragmentManager()
                .findFragmentByTag(FragmentBuy.class.getName()) == null) {
            FragmentBuy fragmentBuy = new FragmentBuy();
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragmentBuy,
                    FragmentBuy.class.getName())
                    .commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy;
    }

    protected String getToolBarTitle() {
        return "购买";
    }
}
