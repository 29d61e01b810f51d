/*
 * Adapter for a list of funding records. Each row shows the record's date as formatted by
 * DateUtilsPro.formatDateToGMT8, and its amount with a prefix and text colour chosen by the
 * record's type. Types 1 and 2 each have their own prefix and colour.
 */
package com.solnotor.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.user.InvestListBean;
import com.solnotor.utils.DateUtilsPro;

import java.util.List;

public class OwnAssetAdapter extends DefalutBaseAdapter<InvestListBean.DataEntity.InvestListEntity> {

    LayoutInflater inflater;

    public OwnAssetAdapter(Context context, List<InvestListBean.DataEntity.InvestListEntity> data) {
        super(context, data);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_checking;
    }

    @Override
    public View getItemView(int position, View convertView, ViewHolder holder) {
        TextView dateTv = (TextView) holder.getView(R.id.item_checking_date);
        TextView moneyTv = (TextView) holder.getView(R.id.item_checking_money);

        InvestListBean.DataEntity.InvestListEntity investListEntity = getItem(position);
        dateTv.setText(DateUtilsPro.formatDateToGMT8(investListEntity.getInvestDate()));

        int type = investListEntity.getType();

        // A type other than 1 or 2 leaves the amount view's text and colour as the view last had
        // them.
        if (type == 1) {
            moneyTv.setText("充 " + investListEntity.getInvestAmount());
            // The colours are opaque ARGB ints, and each branch sets its own, so a recycled row
            // switches correctly between the two types.
            moneyTv.setTextColor(0xffe5514f);
        } else if (type == 2) {
            moneyTv.setText("提 " + investListEntity.getInvestAmount());
            moneyTv.setTextColor(0xff16b7b9);
        }

        return convertView;
    }
}
