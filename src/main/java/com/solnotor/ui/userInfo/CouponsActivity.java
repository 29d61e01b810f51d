/*
 * Shows the user's coupons in a list. A hidden footer holds three buttons: cancel, take-cash and
 * invest. onInitViews builds the footer and adapter first, then creates the presenter and calls
 * loadData, so replaceData, which writes into the adapter, always has one to fill. The coupon_more
 * menu item switches the adapter into checkbox mode and shows the footer, and cancel reverses
 * both. The take-cash and invest buttons pass the adapter's selected lists to the presenter.
 */
package com.solnotor.ui.userInfo;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnotor.R;
import com.solnotor.mvp.model.user.CouponsBean;
import com.solnotor.mvp.presenter.user.CounponsPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.CouponsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponsActivity extends ProgressActivity implements CounponsPresenter.CounponsMvpView {
    @InjectView(R.id.coupons_list)
    ListView couponsList;
    CounponsPresenter presenter;
    CouponsAdapter adapter;

    List<CouponsBean> dataList = new ArrayList<>();
    Button couponsCancel;
    Button couponsTakecash;
    Button couponsInvest;
    View footerLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void onInitViews() {
        initViews();
        initData();
    }

    protected String getToolBarTitle() {
        return "我的现金券";
    }

    private void initData() {
        presenter = new CounponsPresenter(this);
        presenter.setView(this);
        presenter.loadData();
    }

    private void initViews() {
        // Inflated with no parent and kept GONE until the menu turns on selection mode, so the
        // list first shows no buttons.
        footerLayout = LayoutInflater.from(this).inflate(R.layout.foot_coupons_list, null);
        footerLayout.setVisibility(View.GONE);
        couponsInvest = (Button)ButterKnife.findById(footerLayout, R.id.coupons_invest);
        couponsTakecash = (Button)ButterKnife.findById(footerLayout,R.id.coupons_takecash);
        couponsCancel = (Button)ButterKnife.findById(footerLayout,R.id.coupons_tocancel);

        // The footer is added before setAdapter, an order ListView required on older Android
        // versions for footers to appear.
        couponsList.addFooterView(footerLayout);
        // The adapter reports two counts through this callback, and each action button is visible
        // only while its count is above zero; counts (2, 0) show take-cash and hide invest.
        adapter = new CouponsAdapter(this, dataList,(takeCashCount,investCount) -> {
            couponsTakecash.setVisibility(takeCashCount > 0 ? View.VISIBLE : View.GONE);
            couponsInvest.setVisibility(investCount > 0 ? View.VISIBLE : View.GONE);
        });
        couponsList.setAdapter(adapter);

        // The activity is the one listener for all three buttons; onClick tells them apart by
        // identity.
        couponsCancel.setOnClickListener(this);
        couponsTakecash.setOnClickListener(this);
        couponsInvest.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first for every click, including clicks on these buttons.
        super.onClick(view);
        if(view == couponsCancel){
            adapter.setShowCbAndNotify(false);
            footerLayout.setVisibility(View.GONE);
        }else if(view == couponsTakecash){
            presenter.onTakeCash(adapter.getSelectedTakeCashList());
        }else if(view == couponsInvest){
            presenter.onInvest(adapter.getSelectedInvestList());
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_coupon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true so the coupon_more branch reports the item as consumed; other items defer to
        // the base class.
        boolean handle = true;
        switch (item.getItemId()) {
            case R.id.coupon_more:
                adapter.setShowCbAndNotify(true);
                footerLayout.setVisibility(View.VISIBLE);
                break;
            default:
                handle = super.onOptionsItemSelected(item);
        }
        return handle;
    }

    @Override
    public void replaceData(List<CouponsBean> list) {
        // replaceAll swaps the contents, and notifyDataSetChanged makes the list redraw with them.
        adapter.replaceAll(list);
        adapter.notifyDataSetChanged();
    }
}
