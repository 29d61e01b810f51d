/*
 * Binds CheckPhoneStateActivity's views: stores the phone field and routes clicks on the next
 * button to onNext through a debouncing listener; reset only clears the field reference and leaves
 * the listener attached.
 */
package com.solnotor.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;
import com.solnotor.ui.widget.PhoneNumFormatEditText;

public class CheckPhoneStateActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.account.CheckPhoneStateActivity target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so inject fails rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.login_stype1_phone, "field 'loginStype1Phone'");
    target.loginStype1Phone = (PhoneNumFormatEditText) view;
    view = finder.findRequiredView(source, R.id.login_stype1_next, "method 'onNext'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(android.view.View p0) {
            target.onNext();
          }
        });
  }

  public static void reset(com.solnotor.ui.account.CheckPhoneStateActivity target) {
    target.loginStype1Phone = null;
  }
}
