/*
 * Fills each reward row with four things: the amount rounded to two decimals, the start date, the
 * reward description, and the end date after the prefix "有效期至" (valid until). Both dates are
 * formatted by DateUtilsPro as yyyy-MM-dd.
 */
package com.solnotor.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.account.AccountRewardInterestBean;
import com.solnotor.utils.DateUtilsPro;

import java.math.BigDecimal;
import java.util.List;

public class TiyanjinListAdapter extends DefalutBaseAdapter<AccountRewardInterestBean.DataEntity.RewardListEntity> {

    public TiyanjinListAdapter(Context context, List<AccountRewardInterestBean.DataEntity.RewardListEntity> list) {
        super(context, list);
    }

    @Override
    public int getItemResource() {
        return 2130968755;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView money = (TextView) holder.getView(R.id.money);
        TextView starttime = (TextView) holder.getView(R.id.starttime);
        TextView deserve = (TextView) holder.getView(R.id.deserve);
        TextView endduetime = (TextView) holder.getView(R.id.endduetime);
        // setScale(2, ROUND_HALF_DOWN) rounds an exact tie downward, so 1.125 becomes 1.12 while
        // 1.126 becomes 1.13.
        BigDecimal b1 = new BigDecimal(dataList.get(position).getAmount());//获取收益金额
        // Appending "" turns the scaled BigDecimal into its string form, which keeps both
        // decimals, so an amount of 5 shows as 5.00.
        money.setText(b1.setScale(2, BigDecimal.ROUND_HALF_DOWN) + "");
        starttime.setText(DateUtilsPro.formatDate(dataList.get(position).getStartDate(), "yyyy-MM-dd"));
        deserve.setText(dataList.get(position).getRewardDesc());
        endduetime.setText("有效期至" + DateUtilsPro.formatDate(dataList.get(position).getEndDate(), "yyyy-MM-dd"));
        return convertView;
    }
}
