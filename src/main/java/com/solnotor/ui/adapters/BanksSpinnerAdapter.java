/*
 * Spinner adapter that shows each bound bank card as an icon, the bank name and the last four
 * characters of the card number. The icon resource is looked up by bank name in
 * BankIconNameValue.bankIconMap. Rows with no bank name hide the icon and clear the number text.
 */
package com.solnotor.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.constant.BankIconNameValue;
import com.solnotor.mvp.model.pay.BindCardListEntity;
import com.solnotor.utils.LogUtils;

import java.util.List;

/**
 * 展示银行卡银行名的adapter  用于sprinner
 */
public class BanksSpinnerAdapter extends DefalutBaseAdapter<BindCardListEntity> {

    public BanksSpinnerAdapter(Context context, List<BindCardListEntity> data) {
        super(context, data);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_bank_cards;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        ImageView ivBankcardIcon = (ImageView) holder.getView(R.id.iv_bankcard_icon);
        TextView tvBankcardName = (TextView) holder.getView(R.id.tv_bankcard_name);
        TextView tvBankcardNumber = (TextView) holder.getView(R.id.tv_bankcard_number);
        String name = dataList.get(position).getBankName();
        String banks_account = dataList.get(position).getBankCardNumber();
        LogUtils.debug(name + "+" + banks_account);
        if (BankIconNameValue.bankIconMap == null) {
            LogUtils.debug("map 为空");
        }
        // Reset to VISIBLE first because a recycled row may still be INVISIBLE from an earlier
        // item with a null name.
        ivBankcardIcon.setVisibility(View.VISIBLE);
        if (name == null) {
            ivBankcardIcon.setVisibility(View.INVISIBLE);
            tvBankcardNumber.setText(null);
        } else {
            // A name missing from the map gives a null Integer whose unboxing throws, and a null
            // map throws as well; the catch turns either case into an empty icon.
            try {
                ivBankcardIcon.setImageResource(BankIconNameValue.bankIconMap.get(name));
            } catch (Exception e) {
                ivBankcardIcon.setImageDrawable(null);
            }
            // Keeps the last four characters: a card number "6222020200112233" is shown as
            // "尾号:2233".
            tvBankcardNumber.setText("尾号:" + banks_account.substring(banks_account.length() - 4, banks_account.length()));

        }

        tvBankcardName.setText(name);
        return convertView;
    }


}
