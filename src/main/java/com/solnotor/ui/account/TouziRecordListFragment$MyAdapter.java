/*
 * Binds each finance entry to a row that shows its product description, formatted transaction time
 * and a colour-coded status label. It uses the same row layout and view ids as the withdrawal
 * adapter. getItemView reads the entry at position for date, status and description, and maps only
 * three status codes to a label and a colour from the fragment's resources.
 */
package com.solnotor.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnotor.mvp.model.account.AccountRecordBean;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.utils.DateUtilsPro;

import java.util.List;

class TouziRecordListFragment$MyAdapter extends DefalutBaseAdapter<AccountRecordBean.DataEntity.FinanceListEntity>
{

    final TouziRecordListFragment fragment;
    private String statusText;

    @Override
    public int getItemResource()
    {
        return 0x7f0400b4;
    }

    @Override
    public View getItemView(int position, View convertView, DefalutBaseAdapter<AccountRecordBean.DataEntity.FinanceListEntity>.ViewHolder holder)
    {
        TextView desc = (TextView)holder.getView(0x7f0e02ea);
        TextView time = (TextView)holder.getView(0x7f0e02eb);
        TextView status = (TextView)holder.getView(0x7f0e02ec);
        long transDate = dataList.get(position).getTransDate();
        // For 4 and unlisted codes, statusText is cleared and the colour is not set, so the empty
        // text shows no stale colour.
        switch (dataList.get(position).getStatus())
        {
        // Only codes 2, 3 and 5 produce a label. Each of them picks its own colour resource, so
        // any other code leaves the row with blank status text.
        case 4:
        default:
            statusText = "";
            break;

        case 2:
            statusText = "\u6210\u529F";
            status.setTextColor(fragment.getResources().getColor(0x7f0d004d));
            break;

        case 3:
            statusText = "\u5931\u8D25";
            status.setTextColor(fragment.getResources().getColor(0x7f0d0006));
            break;

        // Code 5 uses the same escaped label as withdrawal codes 2, 7 and 8 but a different colour
        // resource.
        case 5:
            statusText = "\u5904\u7406\u4E2D";
            status.setTextColor(fragment.getResources().getColor(0x7f0d0084));
            break;
        }
        desc.setText(dataList.get(position).getProductDesc());
        time.setText("\u6295\u8D44\u65F6\u95F4 " + DateUtilsPro.formatDate(transDate, "yyyy-MM-dd  HH:mm:ss"));
        // Each path through the switch sets statusText, so a reused row view never shows the
        // previous entry's label.
        status.setText(statusText);
        return convertView;
    }

    /**
     * The raw list handed to super is read by position as FinanceListEntity in getItemView, so the
     * fragment must pass its financeList here.
     */
    public TouziRecordListFragment$MyAdapter(TouziRecordListFragment fragment, Context context, List list)
    {
        super(context, list);
        this.fragment = fragment;
        statusText = "";
    }
}
