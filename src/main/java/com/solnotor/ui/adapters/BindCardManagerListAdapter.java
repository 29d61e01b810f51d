/*
 * Shows the same bound-card rows as the card picker, with the last entry of dataList turned into
 * an "add bank card" row, but keeps no selection state. Card rows get the bank icon from
 * BankIconNameValue.bankIconMap, looked up by bank name, along with the name and the card's tail
 * number. Every row receives the same select_icon image, and this adapter never changes that
 * icon's visibility.
 */
package com.solnotor.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.constant.BankIconNameValue;
import com.solnotor.mvp.model.BindBankCard.InitBindCardListBean;

import java.util.List;

public class BindCardManagerListAdapter extends DefalutBaseAdapter<InitBindCardListBean.DataEntity.BindCardListEntity> {

    public BindCardManagerListAdapter(Context context, List<InitBindCardListBean.DataEntity.BindCardListEntity> list) {
        super(context, list);
    }

    @Override
    public int getItemResource() {
        return 2130968736;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        ImageView bank_icon = (ImageView) holder.getView(R.id.bank_icon);
        TextView bank_name = (TextView) holder.getView(R.id.bank_name);
        TextView cardNumeber = (TextView) holder.getView(R.id.cardNumber);
        ImageView select_icon = (ImageView) holder.getView(R.id.select_icon);
        TextView addbankcard_btn = (TextView) holder.getView(R.id.addbankcard_btn);
        LinearLayout ll_content= (LinearLayout) holder.getView(R.id.ll_content);
        TextView tv_addcardhint=(TextView) holder.getView(R.id.tv_addcardhint);
        if (dataList != null) {
            // The trailing list entry is the add-card placeholder, so a list of n entries shows
            // n-1 cards followed by the add row.
            if(position==dataList.size()-1){//添加银行卡
                ll_content.setVisibility(View.GONE);
                addbankcard_btn.setVisibility(View.VISIBLE);
                tv_addcardhint.setVisibility(View.VISIBLE);
                bank_icon.setImageResource(2130903083);
                select_icon.setImageResource(2130903265);
            }else{
                // The content block, the add button and the hint are toggled in both branches.
                // This lets a reused row switch cleanly between the card layout and the add-card
                // layout.
                ll_content.setVisibility(View.VISIBLE);
                addbankcard_btn.setVisibility(View.GONE);
                tv_addcardhint.setVisibility(View.GONE);
                String product= dataList.get(position).getBankName();
                bank_icon.setImageResource(BankIconNameValue.bankIconMap.get(product));
                cardNumeber.setText("尾号 "+ dataList.get(position).getBankCardNumber());
                bank_name.setText(dataList.get(position).getBankName());
                select_icon.setImageResource(2130903265);
            }

        }


        return convertView;
    }
}
