/*
 * Builds rows for a list of bound bank cards, where the final entry of dataList is drawn as an
 * "add bank card" row instead of a card. Card rows show the bank icon, the bank name and the
 * card's tail number. They also show a marker whose image depends on whether the row equals the
 * position given to the constructor. That position is fixed when the adapter is built, because
 * nothing here changes it afterwards.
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

public class BindCardListAdapter extends DefalutBaseAdapter<InitBindCardListBean.DataEntity.BindCardListEntity> {
    /**
     * Index of the card to mark as chosen. It is compared directly with list positions, so a value
     * outside 0 to size-2 marks no card row.
     */
    private int selectedPosition;

    public BindCardListAdapter(Context context, List<InitBindCardListBean.DataEntity.BindCardListEntity> list,int seletedPosition) {
        super(context, list);
        this.selectedPosition =seletedPosition;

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
            // The last slot is a placeholder. With three entries, positions 0 and 1 are cards and
            // position 2 becomes the add-card row, so the list is expected to carry one trailing
            // entry beyond the cards.
            if(position==dataList.size()-1){//添加银行卡
                ll_content.setVisibility(View.GONE);
                select_icon.setVisibility(View.GONE);
                addbankcard_btn.setVisibility(View.VISIBLE);
                tv_addcardhint.setVisibility(View.VISIBLE);
                bank_icon.setImageResource(2130903083);
            }else{
                ll_content.setVisibility(View.VISIBLE);
                addbankcard_btn.setVisibility(View.GONE);
                tv_addcardhint.setVisibility(View.GONE);
                String product= dataList.get(position).getBankName();
                bank_icon.setImageResource(BankIconNameValue.bankIconMap.get(product));
                // The stored card number is shown as it is after the "尾号 " (tail number) prefix;
                // no masking or trimming happens here.
                cardNumeber.setText("尾号 "+ dataList.get(position).getBankCardNumber());
                bank_name.setText(dataList.get(position).getBankName());
                // Both cases make the marker visible and differ only in the image set, so
                // unselected cards still show a marker.
                if(selectedPosition==position){//选中的银行卡
                    select_icon.setVisibility(View.VISIBLE);
                    select_icon.setImageResource(2130903086);
                }else {
                    select_icon.setVisibility(View.VISIBLE);
                    select_icon.setImageResource(2130903087);
                }
            }

        }
        return convertView;
    }
}
