/*
 * Reuses the parent bank-card spinner binding for each row, then hides the iv_bankcard_holder view
 * in that row.
 */
package com.solnotor.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.pay.BindCardListEntity;

import java.util.List;

public class WithDrawBanksSpinnerAdapter extends BanksSpinnerAdapter{

    public WithDrawBanksSpinnerAdapter(Context context, List<BindCardListEntity> datas) {
        super(context, datas);
    }

    @Override
    public View getItemView(int position, View convertView,
                               DefalutBaseAdapter<BindCardListEntity>.ViewHolder holder) {
        // The parent binds the row first and its return value is ignored, so the hide is applied
        // on top of that binding to the same convertView.
        super.getItemView(position, convertView, holder);

        TextView tv = (TextView) holder.getView(R.id.iv_bankcard_holder);
        tv.setVisibility(View.GONE);

        return convertView;
    }
}
