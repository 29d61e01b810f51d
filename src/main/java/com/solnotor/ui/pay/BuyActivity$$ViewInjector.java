/*
 * Looks up the container frame in BuyActivity's layout and stores it in containerLayout, failing
 * with the field description if the id is missing. reset clears that reference.
 */
package com.solnotor.ui.pay;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.solnotor.R;

public class BuyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.solnotor.ui.pay.BuyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'containerLayout'");
    target.containerLayout = (FrameLayout) view;
  }
  public static void reset(com.solnotor.ui.pay.BuyActivity target) {
    target.containerLayout = null;
  }
}
