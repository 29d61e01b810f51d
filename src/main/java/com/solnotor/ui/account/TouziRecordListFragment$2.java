/*
 * Opens AccountRecordDetailActivity for a tapped row of the fragment's financeList. It passes the
 * flag "touzi", the entry's status and transaction date, and the product name, code and rate that
 * newInstance stored on the fragment.
 */
package com.solnotor.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TouziRecordListFragment$2
    implements AdapterView.OnItemClickListener
{

    final TouziRecordListFragment fragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(fragment.getActivity(), AccountRecordDetailActivity.class);
        intent.putExtra("flag", "touzi");
        // position maps straight onto financeList because showData gave the adapter this same
        // list, so row and entry always match.
        intent.putExtra("status", fragment.financeList.get(position).getStatus());
        intent.putExtra("time", fragment.financeList.get(position).getTransDate());
        intent.putExtra("productDetailName", fragment.productDetailName);
        intent.putExtra("productCode", fragment.productCode);
        intent.putExtra("rate", fragment.rate);
        fragment.startActivity(intent);
    }

    TouziRecordListFragment$2(TouziRecordListFragment fragment)
    {
        this.fragment = fragment;
    }
}
