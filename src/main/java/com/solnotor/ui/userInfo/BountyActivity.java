/*
 * Shows the bounty screen, where two radio choices swap which buttons are visible. The expvoucher
 * choice shows the improve and invite buttons and hides invite-earning; the earning choice does
 * the reverse. The list displays empty_view while it has no items.
 */
package com.solnotor.ui.userInfo;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;

import com.solnotor.R;
import com.solnotor.ui.ProgressActivity;

public class BountyActivity extends ProgressActivity {
     @InjectView(R.id.bounty_improve)
    Button bountyImprove;
    @InjectView(R.id.bounty_invite)
    Button bountyInvite;
    @InjectView(R.id.bounty_invite_earning)
    Button bountyInviteEarning;
    @InjectView(R.id.bounty_listview)
    ListView bountyListview;

    @Override
    protected void onInitViews() {
        bountyListview.setEmptyView(findViewById(R.id.empty_view));
    }

    protected String getToolBarTitle() {
        return "财神赏金";
    }


    @OnCheckedChanged(R.id.bounty_expvoucher_rg)
    void expvoucher(RadioButton btn, boolean isChecked) {
        // Acting only when isChecked is true means an uncheck callback leaves visibility as it is.
        // The choice that became checked decides which buttons show.
        if(isChecked){
            bountyImprove.setVisibility(View.VISIBLE);
            bountyInvite.setVisibility(View.VISIBLE);
            bountyInviteEarning.setVisibility(View.GONE);
        }
    }

    @OnCheckedChanged(R.id.bounty_earning_rg)
    void earning(RadioButton btn, boolean isChecked) {
        if(isChecked){
            bountyImprove.setVisibility(View.GONE);
            bountyInvite.setVisibility(View.GONE);
            bountyInviteEarning.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bounty;
    }




}
