/*
 * Binds the phone and password fields of the login step-two screen and wires two debounced clicks:
 * the submit button calls login and the forgot-password text calls findPsw. reset clears only the
 * two fields.
 */
package com.solnotor.ui.account;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.solnotor.R;
import com.solnotor.ui.widget.PhoneNumFormatEditText;

public class LoginStep2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.account.LoginStep2Activity target, Object source) {
    View view;
    // The phone field is stored so onInitViews can fill it from the intent.
    view = finder.findRequiredView(source, R.id.login_phone, "field 'loginPhone'");
    target.loginPhone = (PhoneNumFormatEditText) view;
    view = finder.findRequiredView(source, R.id.login_psw, "field 'loginPsw'");
    target.loginPsw = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_submit, "method 'login'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
    // The view variable is reused; neither clickable view is kept on the target.
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'findPsw'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.findPsw();
        }
      });
  }

  public static void reset(com.solnotor.ui.account.LoginStep2Activity target) {
    target.loginPhone = null;
    target.loginPsw = null;
  }
}
