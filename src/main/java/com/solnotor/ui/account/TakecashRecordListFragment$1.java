/*
 * Opens AccountRecordDetailActivity when a row is tapped in the fragment's withdrawList. It copies
 * that entry's status, three dates, two amounts and transaction code into intent extras under
 * fixed keys, and the flag "tixian" marks which kind of record it is.
 */
package com.solnotor.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TakecashRecordListFragment$1 implements AdapterView.OnItemClickListener {
    final TakecashRecordListFragment fragment;

    TakecashRecordListFragment$1(TakecashRecordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), AccountRecordDetailActivity.class);
        intent.putExtra("flag", "tixian");
        // position indexes withdrawList directly, which is correct because showData hands this
        // same list to the adapter, so row n is entry n.
        intent.putExtra("status", fragment.withdrawList.get(position).getStatus());
        // The extra keys differ from the getters: "oktime" holds getTransDate, "getmoneytime"
        // holds getProcessDate and "finaltime" holds getArriveDate, and the detail screen must
        // read these exact keys.
        intent.putExtra("oktime", fragment.withdrawList.get(position).getTransDate());
        intent.putExtra("getmoneytime", fragment.withdrawList.get(position).getProcessDate());
        intent.putExtra("finaltime", fragment.withdrawList.get(position).getArriveDate());
        intent.putExtra("actualAmount", fragment.withdrawList.get(position).getActualAmount());
        intent.putExtra("lessAmount", fragment.withdrawList.get(position).getLessAmount());
        intent.putExtra("transCode", fragment.withdrawList.get(position).getTransCode());
        fragment.startActivity(intent);
    }
}
