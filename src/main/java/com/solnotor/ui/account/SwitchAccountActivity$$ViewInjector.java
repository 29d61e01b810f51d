/*
 * Binds SwitchAccountActivity's phone label and sends clicks on the submit view to relogin through
 * a debounced listener, so fast repeated taps run it once. reset clears the label reference.
 */
package com.solnotor.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;

public class SwitchAccountActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.account.SwitchAccountActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_phoneTv, "field 'switchPhoneTv'");
    target.switchPhoneTv = (TextView) view;
    // The submit view is not stored; it only carries the listener.
    view = finder.findRequiredView(source, R.id.switch_submit, "method 'relogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.relogin();
        }
      });
  }

  public static void reset(com.solnotor.ui.account.SwitchAccountActivity target) {
    target.switchPhoneTv = null;
  }
}
