/*
 * Lists the expired gold rate-boost assets for the product code passed in the intent. onInitViews
 * binds the views and asks GoldAssetPresenter for the assets. The result comes back in showAsset,
 * which gives the expired entries to ExpiredAdapter, and the adapter fills one row per entry.
 */
package com.solnotor.ui.userInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.account.GoldAssetBean;
import com.solnotor.mvp.presenter.product.GoldAssetPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.utils.DateUtilsPro;

import java.math.BigDecimal;
import java.util.List;

public class ExpiredAssetActivity extends ProgressActivity implements GoldAssetPresenter.GoldAssetView {

    ImageView backButton;
    TextView titleView;
    ListView listView;
    private String productCode;

    @Override
    protected int getLayoutId() {
        return R.layout.expire_asset_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitViews() {
        productCode = getIntent().getStringExtra("productCode");
        backButton=(ImageView)findViewById(R.id.backButton);
        titleView=(TextView)findViewById(R.id.titleView);
        listView=(ListView)findViewById(R.id.listView);
        titleView.setText("黄金加息资产");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GoldAssetPresenter presenter=new GoldAssetPresenter(context);
        presenter.showLoading();
        presenter.setView(this);
        // The result is delivered to showAsset.
        presenter.loadAsset(productCode);
    }

    @Override
    public void showAsset(GoldAssetBean goldAssetBean) {


        // Only the expired entries of the response are shown; the adapter is rebuilt on each
        // response.
        ExpiredAdapter adapter=new ExpiredAdapter(context,goldAssetBean.getData().getExpired().getList());
listView.setAdapter(adapter);
    }


    /**
     * Rows come from getItemView, which fills the views that the holder finds in the
     * expire_asset_item layout.
     */
    class ExpiredAdapter extends DefalutBaseAdapter<GoldAssetBean.DataEntity.ExpiredEntity.ListEntity>{


        public ExpiredAdapter(Context context, List<GoldAssetBean.DataEntity.ExpiredEntity.ListEntity> list) {
            super(context, list);
        }

        @Override
        public int getItemResource() {
            return R.layout.expire_asset_item;
        }

        @Override
        public View getItemView(int position,View convertView, ViewHolder holder) {
            TextView amountView=holder.getView(R.id.amountView);
            TextView dateView=holder.getView(R.id.dateView);
            TextView interestView=holder.getView(R.id.interestView);
            LinearLayout investAmountLayout=holder.getView(R.id.investAmountLayout);
            // Expired rows hide the invest amount block and show the interest summary line
            // instead.
            investAmountLayout.setVisibility(View.GONE);
            interestView.setVisibility(View.VISIBLE);
            // Shows principal plus total interest, rounded half-up to two decimals. For example,
            // 1000 + 12.345 = 1012.345, which becomes 1012.35.
            amountView.setText(""+ new BigDecimal(dataList.get(position).getInvestAmount()).add(new BigDecimal(dataList.get(position).getTotalInterest())).setScale(2, BigDecimal.ROUND_HALF_UP));
            dateView.setText(DateUtilsPro.formatDate(dataList.get(position).getInvestEndDate()));
            // Uses the raw interest value, without the rounding applied to the total.
            interestView.setText("加息完成，共为你赚取"+dataList.get(position).getTotalInterest()+"元");
            return convertView;

        }
    }

}
