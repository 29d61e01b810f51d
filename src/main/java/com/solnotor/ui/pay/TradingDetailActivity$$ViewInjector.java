/*
 * Binds the six view fields of a TradingDetailActivity to the views found by id in the given
 * source, and clears the same fields again. inject must run after the layout exists, because every
 * lookup is required; reset sets to null exactly the fields that inject assigned.
 */
package com.solnotor.ui.pay;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnotor.R;

public class TradingDetailActivity$$ViewInjector {
    /**
     * Each lookup passes a label naming the target field, which ButterKnife uses in its error when
     * the id is absent. The cast then ties each id to one widget type, so a layout that puts a
     * different view class under one of these ids fails here with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, TradingDetailActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tradingDetail_money, "field 'moneyTv'");
        target.moneyTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.tradingDetail_actualmoney_detail, "field 'actualmoneyDetailTv'");
        target.actualmoneyDetailTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.tradingDetail_yearrate_tv, "field 'yearrateTv'");
        target.yearrateTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.tradingDetail_month_tv, "field 'monthTv'");
        target.monthTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.tradingDetail_rateDay_tv, "field 'rateDayTv'");
        target.rateDayTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (ListView) view;
    }

    /**
     * Dropping these references lets the activity release its views; any later use of a field
     * before the next inject gets null.
     */
    public static void reset(TradingDetailActivity target) {
        target.moneyTv = null;
        target.actualmoneyDetailTv = null;
        target.yearrateTv = null;
        target.monthTv = null;
        target.rateDayTv = null;
        target.listview = null;
    }
}
