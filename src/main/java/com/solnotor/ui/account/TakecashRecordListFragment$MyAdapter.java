/*
 * Binds each withdrawal entry to a row that shows its description, formatted transaction time and
 * a colour-coded status label. getItemResource supplies the row layout id, and getItemView fills
 * the three TextViews that the holder finds by id, reading entries from dataList by position. Each
 * status code maps to one of three escaped label strings with a matching colour resource. The
 * colours are looked up through the owning fragment's resources, so the fragment must be attached
 * while rows bind.
 */
package com.solnotor.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnotor.mvp.model.account.AccountRecordBean;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.utils.DateUtilsPro;

import java.util.List;

/**
 * statusText is a field, not a local, and is assigned on every bind.
 */
class TakecashRecordListFragment$MyAdapter extends DefalutBaseAdapter<AccountRecordBean.DataEntity.WithdrawListEntity>
{

    final TakecashRecordListFragment fragment;
    private String statusText;

    @Override
    public int getItemResource()
    {
        return 0x7f0400b4;
    }

    @Override
    public View getItemView(int position, View convertView, DefalutBaseAdapter<AccountRecordBean.DataEntity.WithdrawListEntity>.ViewHolder holder)
    {
        TextView desc = (TextView)holder.getView(0x7f0e02ea);
        TextView time = (TextView)holder.getView(0x7f0e02eb);
        TextView status = (TextView)holder.getView(0x7f0e02ec);
        // The date is read once into a long and formatted with two spaces between date and time,
        // so it reads like "yyyy-MM-dd  HH:mm:ss" after the escaped prefix.
        long transDate = dataList.get(position).getTransDate();
        // For 6 and any unlisted code, statusText is cleared and the colour is not set, so the
        // row shows empty text.
        switch (dataList.get(position).getStatus())
        {
        case 6:
        default:
            statusText = "";
            break;

        // Codes 1, 4 and 5 set the same label and colour, codes 2, 7 and 8 share a second pair,
        // and code 3 alone uses the third.
        case 1:
            statusText = "\u5931\u8D25";
            // getResources is called on the fragment rather than the adapter's context, so a row
            // bound after the fragment detaches would throw IllegalStateException.
            status.setTextColor(fragment.getResources().getColor(0x7f0d0006));
            break;

        case 2:
            statusText = "\u5904\u7406\u4E2D";
            status.setTextColor(fragment.getResources().getColor(0x7f0d008c));
            break;

        case 3:
            statusText = "\u6210\u529F";
            status.setTextColor(fragment.getResources().getColor(0x7f0d004d));
            break;

        case 4:
            statusText = "\u5931\u8D25";
            status.setTextColor(fragment.getResources().getColor(0x7f0d0006));
            break;

        case 5:
            statusText = "\u5931\u8D25";
            status.setTextColor(fragment.getResources().getColor(0x7f0d0006));
            break;

        case 7:
            statusText = "\u5904\u7406\u4E2D";
            status.setTextColor(fragment.getResources().getColor(0x7f0d008c));
            break;

        case 8:
            statusText = "\u5904\u7406\u4E2D";
            status.setTextColor(fragment.getResources().getColor(0x7f0d008c));
            break;
        }
        desc.setText(dataList.get(position).getWithdrawDesc());
        time.setText("\u63D0\u73B0\u65F6\u95F4 " + DateUtilsPro.formatDate(transDate, "yyyy-MM-dd  HH:mm:ss"));
        // Every branch of the switch assigns statusText before this line, so a recycled row never
        // keeps the label of the entry it showed before.
        status.setText(statusText);
        return convertView;
    }

    /**
     * super receives the raw list that getItemView later reads by position as WithdrawListEntity.
     * The fragment passes its withdrawList, so any other element type fails with
     * ClassCastException at bind time.
     */
    public TakecashRecordListFragment$MyAdapter(TakecashRecordListFragment fragment, Context context, List list)
    {
        super(context, list);
        this.fragment = fragment;
        statusText = "";
    }
}
