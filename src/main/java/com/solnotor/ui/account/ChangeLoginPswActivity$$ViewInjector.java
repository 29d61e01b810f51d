/*
 * Wires the forgot-password view and the submit button of ChangeLoginPswActivity to its findPsw
 * and submit methods through debouncing click listeners. findRequiredView fails at inject time if
 * the layout lacks either id. reset is empty because no view fields are stored.
 */
package com.solnotor.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;

/**
 * Binds the two @OnClick methods of ChangeLoginPswActivity: forgot password and submit.
 */
public class ChangeLoginPswActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.account.ChangeLoginPswActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.findsecuritypassword, "method 'findPsw'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.findPsw();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_changeLoginPsw, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submit();
        }
      });
  }

  public static void reset(com.solnotor.ui.account.ChangeLoginPswActivity target) {
  }
}
