/*
 * Handles a tap on the detail button by calling jumpToNextStep on the host activity, which must be
 * an AccountRecordActivity, or the cast throws ClassCastException.
 */
package com.solnotor.ui.account;

import android.view.View;

class TouziRecordListFragment$1
    implements View.OnClickListener
{

    final TouziRecordListFragment fragment;

    @Override
    public void onClick(View view)
    {
        AccountRecordActivity accountActivity = (AccountRecordActivity)fragment.getActivity();
        accountActivity.jumpToNextStep();
    }

    TouziRecordListFragment$1(TouziRecordListFragment fragment)
    {
        this.fragment = fragment;
    }
}
