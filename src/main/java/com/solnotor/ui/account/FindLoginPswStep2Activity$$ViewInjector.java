/*
 * Binds the two password fields of the find-login-password step-two screen and sends clicks on the
 * change button to the activity's submit. inject must run before the activity reads either field,
 * and reset nulls them again.
 */
package com.solnotor.ui.account;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.solnotor.R;

public class FindLoginPswStep2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.account.FindLoginPswStep2Activity target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is not in the source tree, so
    // a layout without this id stops binding here.
    view = finder.findRequiredView(source, R.id.et_new_loginpwd2, "field 'etNewLoginpwd2'");
    target.etNewLoginpwd2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_ensure_loginpwd2, "field 'etEnsureLoginpwd2'");
    target.etEnsureLoginpwd2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_changeLoginpwd2, "method 'submit'");
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap does not send two
    // reset requests.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listener stays on the button.
   */
  public static void reset(com.solnotor.ui.account.FindLoginPswStep2Activity target) {
    target.etNewLoginpwd2 = null;
    target.etEnsureLoginpwd2 = null;
  }
}
