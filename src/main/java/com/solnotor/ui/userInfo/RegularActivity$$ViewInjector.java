/*
 * Looks up each view of a RegularActivity by id in the given source, casts it to the field's type
 * and stores it on the target, and routes clicks on the rebuy view to the activity's buy method.
 * reset clears the same six fields so the activity stops holding the views. Every lookup is
 * required, so inject fails if the layout lacks any of these ids.
 */
package com.solnotor.ui.userInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RegularActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegularActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.regular_money_tv, "field 'moneyTv'");
    target.moneyTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.regular_money_layout, "field 'moneyLayout'");
    target.moneyLayout = (LinearLayout) view;
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this id.
    view = finder.findRequiredView(source, R.id.regular_rebuy_tv, "field 'btnLayout' and method 'buy'");
    target.btnLayout = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap does not run buy
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buy();
      }
    });
    view = finder.findRequiredView(source, R.id.regular_listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.PCF_refresh, "field 'PCFRefresh'");
    target.PCFRefresh = (PtrClassicFrameLayout) view;
  }

  /**
   * Nulls exactly the fields inject assigned; the click listener stays attached to the view
   * itself.
   */
  public static void reset(RegularActivity target) {
    target.moneyTv = null;
    target.moneyLayout = null;
    target.btnLayout = null;
    target.listview = null;
    target.emptyView = null;
    target.PCFRefresh = null;
  }
}
