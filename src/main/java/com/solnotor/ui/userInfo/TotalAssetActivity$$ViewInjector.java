/*
 * Looks up each view of a TotalAssetActivity by id in the given source, casts it to the field's
 * type and stores it on the target; reset clears the same six fields. Every lookup is required, so
 * inject fails if the layout lacks any of these ids, and no click handlers are attached here.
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

public class TotalAssetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TotalAssetActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invest_money_tv, "field 'moneyTv'");
    target.moneyTv = (TextView) view;
    // The id and the field name differ in spelling; the lookup goes by the id as written.
    view = finder.findRequiredView(source, R.id.invest_titley_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.invest_money_layout, "field 'moneyLayout'");
    target.moneyLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.invest_listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.PCF_refresh, "field 'PCFRefresh'");
    target.PCFRefresh = (PtrClassicFrameLayout) view;
  }

  /**
   * Nulls exactly the fields inject assigned, so the activity no longer holds the views.
   */
  public static void reset(TotalAssetActivity target) {
    target.moneyTv = null;
    target.titleTv = null;
    target.moneyLayout = null;
    target.listview = null;
    target.emptyView = null;
    target.PCFRefresh = null;
  }
}
