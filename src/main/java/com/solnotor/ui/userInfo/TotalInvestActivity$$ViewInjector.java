/*
 * Binds the five view fields of TotalInvestActivity to views found by id and later clears them.
 * inject looks each id up in source through the finder and casts the result to the field's type,
 * so an absent view or a different widget class fails at this point. reset nulls exactly the same
 * five fields, so the two methods must be kept in step whenever a field is added.
 */
package com.solnotor.ui.userInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnotor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TotalInvestActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TotalInvestActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invest_money_tv, "field 'moneyTv'");
    target.moneyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.invest_money_layout, "field 'moneyLayout'");
    target.moneyLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.invest_listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.PCF_refresh, "field 'PCFRefresh'");
    target.PCFRefresh = (PtrClassicFrameLayout) view;
  }

  public static void reset(TotalInvestActivity target) {
    target.moneyTv = null;
    target.moneyLayout = null;
    target.listview = null;
    target.emptyView = null;
    target.PCFRefresh = null;
  }
}
