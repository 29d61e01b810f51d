/*
 * Looks up the required coupons list view in the source and stores it in the activity's
 * couponsList field; reset clears that field again, so the list has to be injected anew before
 * reuse.
 */
package com.solnotor.ui.userInfo;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.solnotor.R;

public class CouponsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.userInfo.CouponsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupons_list, "field 'couponsList'");
    target.couponsList = (ListView) view;
  }

  public static void reset(com.solnotor.ui.userInfo.CouponsActivity target) {
    target.couponsList = null;
  }
}
