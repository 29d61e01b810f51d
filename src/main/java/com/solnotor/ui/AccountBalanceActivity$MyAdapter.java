/*
 * Binds each account detail entry to the item layout, showing its name, its amount coloured by
 * status, and its time. DefalutBaseAdapter supplies dataList and the view holder, while this class
 * supplies the layout id and fills the views. The activity reference is used only to read colour
 * resources.
 */
package com.solnotor.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.user.AccountBalanceBean;
import com.solnotor.ui.adapters.DefalutBaseAdapter;

import java.util.List;

public class AccountBalanceActivity$MyAdapter extends DefalutBaseAdapter<AccountBalanceBean.DataEntity.AccountDetailListEntity> {//适配器

    final AccountBalanceActivity activity;

    public AccountBalanceActivity$MyAdapter(AccountBalanceActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public int getItemResource() {//获取布局ID
        return R.layout.view_account_balance_item;
    }

    @Override
    public View getItemView(int position, View convertView, DefalutBaseAdapter<AccountBalanceBean.DataEntity.AccountDetailListEntity>.ViewHolder viewHolder) {//各个组件的数值以及监听
        TextView contentText = (TextView) viewHolder.getView(R.id.content);
        TextView moneyNumText = (TextView) viewHolder.getView(R.id.money_num);
        TextView endTimeText = (TextView) viewHolder.getView(R.id.time);
        if (dataList != null) {
            // The name is written only when it is non-null, so a null name leaves whatever text
            // the view already holds.
            if (dataList.get(position).getShowName()!= null) {
                contentText.setText(dataList.get(position).getShowName());
            }
            // Status "0" shows the amount in orange and "1" in red_dd. Any other status sets
            // neither the colour nor the amount text.
            if (dataList.get(position).getStatus().equals("0")) {//状态0对应的数字颜色
                moneyNumText.setTextColor(activity.getResources().getColor(R.color.orange));//数字金额的颜色
                moneyNumText.setText(dataList.get(position).getShowAmount());
            } else
            if (dataList.get(position).getStatus().equals("1")) {//状态1对应的数字颜色
                moneyNumText.setTextColor(activity.getResources().getColor(R.color.red_dd));//数字金额的颜色
                moneyNumText.setText(dataList.get(position).getShowAmount());
            }
            // The time is written for every row whatever its status.
            endTimeText.setText(dataList.get(position).getShowTime());
        }
        // Returns the convertView it was given; the views filled above come from viewHolder.
        return convertView;
    }
}
