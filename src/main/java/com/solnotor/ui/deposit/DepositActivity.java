/*
 * Loads the deposit products through DepositFragmentPresenter and turns them into a ViewPager of
 * card fragments under a PagerTab strip titled by product name. initContent registers with
 * EventBus and starts the load. showDeposit, called by the presenter, builds one fragment per
 * product and cycles through four card fragment classes by index. A DepositRefreshEvent asks the
 * adapter to refresh its pages, and onDestroy unregisters and releases the presenter.
 */
package com.solnotor.ui.deposit;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.deposit.DepositFragmentBean;
import com.solnotor.mvp.presenter.deposit.DepositFragmentPresenter;
import com.solnotor.support.eventbus.DepositRefreshEvent;
import com.solnotor.ui.BaseActivity;
import com.solnotor.ui.adapters.DepositFragmentAdapter;
import com.solnotor.ui.widget.PagerTab;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The deposit products (rateCard/toUseRateCards), one card a page under the product's name. The
 * pages take the four card kinds in turn. A deposit bought (DepositRefreshEvent) makes every card
 * read its product again.
 */
public class DepositActivity extends BaseActivity implements DepositFragmentPresenter.DepositFragmentView {

    /**
     * This is the number of card fragment classes, and page i uses class i % 4, so the fifth
     * product (index 4) gets Deposit_Fragment1 again.
     */
    private static final int CARD_KINDS = 4;

    private View backButton;
    private ViewPager viewPager;
    private PagerTab pagerTab;
    private DepositFragmentAdapter adapter;
    private DepositFragmentPresenter presenter;

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_deposit);
        backButton = findViewById(R.id.bar_back);
        backButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.bar_title)).setText(R.string.deposit_title);
        viewPager = (ViewPager) findViewById(R.id.deposit_view_pager);
        pagerTab = (PagerTab) findViewById(R.id.deposit_pager_tab);
        // Registration happens before the load starts, so refresh events are received from here
        // until onDestroy unregisters.
        EventBus.getDefault().register(this);
        presenter = new DepositFragmentPresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        presenter.loadDeposit();
    }

    @Override
    public void showDeposit(DepositFragmentBean bean) {
        List<Fragment> fragments = new ArrayList<Fragment>();
        List<String> titles = new ArrayList<String>();
        // An empty product list gives a pager with no pages.
        List<DepositFragmentBean.DataEntity.ProductsEntity> products = bean.getData().getProducts();
        for (int i = 0; i < products.size(); i++) {
            DepositFragmentBean.DataEntity.ProductsEntity product = products.get(i);
            switch (i % CARD_KINDS) {
                case 0:
                    fragments.add(Deposit_Fragment1.newInstance(product));
                    break;
                case 1:
                    fragments.add(Deposit_Fragment2.newInstance(product));
                    break;
                case 2:
                    fragments.add(Deposit_Fragment3.newInstance(product));
                    break;
                default:
                    fragments.add(Deposit_Fragment4.newInstance(product));
                    break;
            }
            // Titles are added in step with the fragments, so tab i labels page i.
            titles.add(product.getProductName());
        }
        // Each showDeposit call creates a new adapter that replaces any earlier one.
        adapter = new DepositFragmentAdapter(getSupportFragmentManager(), this, fragments, titles);
        viewPager.setAdapter(adapter);
        pagerTab.setViewPager(viewPager);
    }

    @Override
    public void onLoadComplete() {
    }

    public void onEvent(DepositRefreshEvent event) {
        // adapter stays null until showDeposit has run, so an event before the first load is
        // ignored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Unregistering and releasing happen before super.onDestroy, so no event or presenter
        // callback reaches this screen after it is torn down.
        presenter.release();
        super.onDestroy();
    }
}
