/*
 * Binds CheckingActivity. inject stores six required views in the target: the balance text, the
 * money and button layouts, the list, the empty image and the pull-to-refresh frame. It also wires
 * two clickable texts: checking_takecash_tv calls takecash and checking_convert_tv calls buy.
 * reset clears the six fields; the clickable texts are never stored, so they need no clearing.
 */
package com.solnotor.ui.userInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CheckingActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CheckingActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.checking_money_tv, "field 'moneyTv'");
        target.moneyTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.checking_money_layout, "field 'moneyLayout'");
        // moneyLayout and btnLayout are kept as plain View with no cast, since the activity only
        // toggles their visibility.
        target.moneyLayout = view;
        view = finder.findRequiredView(source, R.id.checking_btn_layout, "field 'btnLayout'");
        target.btnLayout = view;
        view = finder.findRequiredView(source, R.id.checking_listview, "field 'listview'");
        target.listview = (ListView) view;
        // empty_view must be an ImageView, because the activity swaps its image to show the
        // no-data and load-failure states.
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = (ImageView) view;
        view = finder.findRequiredView(source, R.id.PCF_refresh, "field 'PCFRefresh'");
        target.PCFRefresh = (PtrClassicFrameLayout) view;
        view = finder.findRequiredView(source, R.id.checking_takecash_tv, "method 'takecash'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.takecash();
            }
        });
        view = finder.findRequiredView(source, R.id.checking_convert_tv, "method 'buy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.buy();
            }
        });
    }

    public static void reset(CheckingActivity target) {
        target.moneyTv = null;
        target.moneyLayout = null;
        target.btnLayout = null;
        target.listview = null;
        target.emptyView = null;
        target.PCFRefresh = null;
    }
}
