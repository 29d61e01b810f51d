/*
 * Binds BountyActivity. inject stores four required views in the target's fields: the improve,
 * invite and invite-earning buttons and the list. It then attaches checked-change listeners to the
 * bounty_expvoucher_rg and bounty_earning_rg compound buttons, forwarding to expvoucher and
 * earning. reset clears only the four stored fields.
 */
package com.solnotor.ui.userInfo;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solnotor.R;

public class BountyActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BountyActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bounty_improve, "field 'bountyImprove'");
        target.bountyImprove = (Button) view;
        view = finder.findRequiredView(source, R.id.bounty_invite, "field 'bountyInvite'");
        target.bountyInvite = (Button) view;
        view = finder.findRequiredView(source, R.id.bounty_invite_earning, "field 'bountyInviteEarning'");
        target.bountyInviteEarning = (Button) view;
        view = finder.findRequiredView(source, R.id.bounty_listview, "field 'bountyListview'");
        target.bountyListview = (ListView) view;
        // The two radio views are looked up only to attach listeners and are not kept on the
        // target, which is why reset leaves them alone.
        view = finder.findRequiredView(source, R.id.bounty_expvoucher_rg, "method 'expvoucher'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            android.widget.CompoundButton p0, boolean p1
                    ) {
                        // The listener receives a CompoundButton, and this cast expects the layout
                        // to declare the view as a RadioButton. Any other CompoundButton type
                        // throws ClassCastException on its first check change.
                        target.expvoucher((android.widget.RadioButton) p0, p1);
                    }
                });
        view = finder.findRequiredView(source, R.id.bounty_earning_rg, "method 'earning'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(
                            android.widget.CompoundButton p0, boolean p1
                    ) {
                        target.earning((android.widget.RadioButton) p0, p1);
                    }
                });
    }

    public static void reset(BountyActivity target) {
        target.bountyImprove = null;
        target.bountyInvite = null;
        target.bountyInviteEarning = null;
        target.bountyListview = null;
    }
}
