/*
 * Wires the findPayPsw view of ChangePayPswActivity to its findPsw method through a debouncing
 * click listener. findRequiredView fails at inject time if the layout lacks that id, and reset is
 * empty because no view fields are stored.
 */
package com.solnotor.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;

/**
 * Binds the @OnClick method of ChangePayPswActivity: forgot pay password.
 */
public class ChangePayPswActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.account.ChangePayPswActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.findPayPsw, "method 'findPsw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.findPsw();
        }
      });
  }

  public static void reset(com.solnotor.ui.account.ChangePayPswActivity target) {
  }
}
