/*
 * Shows one day's income by product in a list. When the intent carries the list, onInitViews shows
 * it at once. Otherwise it creates a YesterdayInComePresenter, registers this screen as its view
 * and asks it to load, and showYesterdayInCome later fills the same list. The presenter exists
 * only on that loading path, which is why onDestroy checks it before releasing.
 */
package com.solnotor.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.user.YesterdayInComeBean;
import com.solnotor.mvp.presenter.user.YesterdayInComePresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;

import java.util.List;

/**
 * One day's income by product. The income history hands over the day's list ("datalist", with
 * "showTime"); the account tab opens it without a list for yesterday's income, which it loads.
 */
public class AccountIncomeDayDetailActivity extends ProgressActivity implements YesterdayInComePresenter.YesterdayInComeView {

    private ImageView backButton;
    private ListView listView;
    private YesterdayInComePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_income_day_detail;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onInitViews() {
        backButton = (ImageView) findViewById(R.id.income_day_back);
        listView = (ListView) findViewById(R.id.income_day_list);
        // While no adapter is set or the list is empty, the empty view shows. That covers both the
        // wait for loading and a day with no income.
        listView.setEmptyView(findViewById(R.id.income_day_empty));
        ((TextView) findViewById(R.id.income_day_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.income_day_date)).setText(getIntent().getStringExtra("showTime"));
        backButton.setOnClickListener(this);
        // The cast is unchecked, hence the annotation. A list holding some other element type
        // would not fail here, but only later, when getItemView reads an item.
        List<YesterdayInComeBean.DataEntity.InterestListEntity> dayList =
                (List<YesterdayInComeBean.DataEntity.InterestListEntity>) getIntent().getSerializableExtra("datalist");
        if (dayList != null) {
            listView.setAdapter(new IncomeAdapter(dayList));
        } else {
            // The order matters: setView comes after the constructor and before the fetch, so the
            // reply has this screen to call back.
            presenter = new YesterdayInComePresenter(this);
            presenter.setView(this);
            presenter.showLoading();
            presenter.fetchYesterdayInCome();
        }
    }

    @Override
    public void showYesterdayInCome(YesterdayInComeBean bean) {
        // Sets a new adapter over the fetched interest list, and the empty view hides once that
        // list has items.
        listView.setAdapter(new IncomeAdapter(bean.getData().getInterestList()));
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        // Every click goes on to the base class after back is handled, including the back button's
        // own click.
        super.onClick(v);
    }

    @Override
    protected void onDestroy() {
        // Null when the list came with the intent, because no presenter was made then.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    private class IncomeAdapter extends DefalutBaseAdapter<YesterdayInComeBean.DataEntity.InterestListEntity> {

        IncomeAdapter(List<YesterdayInComeBean.DataEntity.InterestListEntity> list) {
            super(AccountIncomeDayDetailActivity.this, list);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_account_income_day;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            // Each row shows the product name, the amount with a "+" prefix, and principal and
            // rate joined in one line. For example, principal "1000" and rate "8" give "本金1000元
            // 利率8".
            YesterdayInComeBean.DataEntity.InterestListEntity item = dataList.get(position);
            ((TextView) holder.getView(R.id.income_day_product)).setText(item.getProductName());
            ((TextView) holder.getView(R.id.income_day_amount)).setText("+" + item.getRateAmount());
            ((TextView) holder.getView(R.id.income_day_principal)).setText("本金" + item.getPrincipleAmount() + "元  利率" + item.getProductRate());
            return convertView;
        }
    }
}
