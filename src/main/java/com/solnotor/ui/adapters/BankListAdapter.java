/*
 * Fills each row of a bank list with one quick-recharge entry: the bank's icon, its name and its
 * recharge explanation. The icon is found by looking up the bank name in
 * BankIconNameValue.bankIconMap, and the views come from the holder passed in by the base adapter.
 */
package com.solnotor.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.constant.BankIconNameValue;
import com.solnotor.mvp.model.BindBankCard.BankListBean;

import java.util.List;

public class BankListAdapter extends DefalutBaseAdapter<BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity> {

    public BankListAdapter(Context context, List<BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity> list) {
        super(context, list);
    }

    @Override
    public int getItemResource() {
        return 2130968733;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        ImageView bank_icon = (ImageView) holder.getView(R.id.bank_icon);
        TextView bank_name = (TextView) holder.getView(R.id.bank_name);
        TextView recharge_explain = (TextView) holder.getView(R.id.recharge_explain);
        // The bank name is used twice: as the lookup key for the icon map and as the text shown.
        // The icon therefore depends on the name matching a map key exactly.
        if (dataList != null) {
            String product= dataList.get(position).getBankName();
            bank_icon.setImageResource(BankIconNameValue.bankIconMap.get(product));
            recharge_explain.setText(dataList.get(position).getRechargeExplain());
            bank_name.setText(dataList.get(position).getBankName());
        }


        return convertView;
    }
}
