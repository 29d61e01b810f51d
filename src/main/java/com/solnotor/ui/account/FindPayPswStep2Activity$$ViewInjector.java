/*
 * Binds the new and confirm GridPasswordView inputs of the pay-password step-two screen and sends
 * clicks on the find button to submit. reset nulls the two inputs only.
 */
package com.solnotor.ui.account;

import android.view.View;

import butterknife.ButterKnife;

import com.jungly.gridpasswordview.GridPasswordView;
import com.solnotor.R;

public class FindPayPswStep2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.account.FindPayPswStep2Activity target, Object source) {
    View view;
    // The casts assume both layout elements are GridPasswordView instances.
    view = finder.findRequiredView(source, R.id.et_new_paypwd, "field 'etNewPaypwd'");
    target.etNewPaypwd = (GridPasswordView) view;
    view = finder.findRequiredView(source, R.id.et_ensure_paypwd, "field 'etEnsurePaypwd'");
    target.etEnsurePaypwd = (GridPasswordView) view;
    view = finder.findRequiredView(source, R.id.btn_findpaypwd, "method 'submit'");
    // Debounced, so rapid taps give one submit call and one request.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  public static void reset(com.solnotor.ui.account.FindPayPswStep2Activity target) {
    target.etNewPaypwd = null;
    target.etEnsurePaypwd = null;
  }
}
