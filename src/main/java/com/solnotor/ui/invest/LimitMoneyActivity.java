/*
 * Lists the per-bank limits for a product. onInitViews wires the header and calls loadData, which
 * reads productCode from the Intent and asks BindCardListPresenter for the card list with the
 * fixed argument "3". A successful response goes to the ListView through MyLimitAdapter, which
 * shows each card's bank icon, name, number and limit text. The other callback only shows the
 * response message as a toast.
 */
package com.solnotor.ui.invest;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.constant.BankIconNameValue;
import com.solnotor.mvp.model.BindBankCard.InitBindCardListBean;
import com.solnotor.mvp.presenter.BindCard.BindCardListPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.utils.UIUtils;

import java.util.List;

public class LimitMoneyActivity extends ProgressActivity implements BindCardListPresenter.BindCardListView {

    private ImageView backButton;
    private TextView titleView;
    private ListView recordListView;
    private String productCode;
    private BindCardListPresenter presenter;
    @Override
    protected void onInitViews() {
        recordListView = (ListView)findViewById(R.id.acitvity_view);
        backButton = (ImageView) findViewById(2131624096);
        titleView = (TextView) findViewById(2131624097);
        titleView.setText("限额说明");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loading starts only after the header views are found, so the callbacks can safely fill
        // recordListView.
        loadData();

    }

    private void loadData() {
        // A missing extra gives null, which is passed to the presenter unchanged.
        productCode = getIntent().getStringExtra("productCode");
        presenter = new BindCardListPresenter(context);
        presenter.showLoading();
        presenter.setView(this);
        presenter.loadBindCardList(productCode,"3");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_limit;
    }

    @Override
    public void showBindCards(InitBindCardListBean response) {
        // Each successful response installs a fresh adapter over the card list rather than
        // updating the old one.
        recordListView.setAdapter(new MyLimitAdapter(context,response.getData().getBindCardList()));
    }

    @Override
    public void showUnbindCards(InitBindCardListBean response) {
        UIUtils.showToast(LimitMoneyActivity.this,response.msg);
    }

    class MyLimitAdapter extends DefalutBaseAdapter<InitBindCardListBean.DataEntity.BindCardListEntity> {

        public MyLimitAdapter(Context ctx, List<InitBindCardListBean.DataEntity.BindCardListEntity> list) {
            super(ctx,list);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_limit_money;
        }

        @Override
        public View getItemView(final int position, View convertView, ViewHolder holder) {
            ImageView bankIcon = (ImageView) holder.getView(R.id.bank_icon);
            TextView bankName = (TextView) holder.getView(R.id.bank_name);
            TextView bankNumber = (TextView) holder.getView(R.id.bank_number);
            TextView bankLimit = (TextView) holder.getView(R.id.bank_limit);

            // The bank name is the key into BankIconNameValue.bankIconMap, so every bank name in
            // the list needs an entry there to get an icon.
            bankIcon.setImageResource(BankIconNameValue.bankIconMap.get(dataList.get(position).getBankName()));
            bankName.setText(dataList.get(position).getBankName());
            bankNumber.setText(dataList.get(position).getBankCardNumber());
            bankLimit.setText(dataList.get(position).getLimitExplain());
            return convertView;
        }

    }
}
