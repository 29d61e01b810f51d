/*
 * Binds FindLoginPswStep1Activity's five view fields from the layout and attaches debouncing click
 * listeners: the get-code text view calls getCode and the submit button calls onSubmit. reset
 * clears the five field references but leaves the listeners in place.
 */
package com.solnotor.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;
import com.solnotor.ui.widget.PhoneNumFormatEditText;

public class FindLoginPswStep1Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.account.FindLoginPswStep1Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.findpsw_phoneEt, "field 'findLoginPswPhone'");
    target.findLoginPswPhone = (PhoneNumFormatEditText) view;
    // One lookup serves both the field and its click handler, so this view is both stored and
    // wired.
    view = finder.findRequiredView(source, R.id.findpsw_getcode_tv, "field 'findLoginPswGetCode' and method 'getCode'");
    target.findLoginPswGetCode = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.getCode();
        }
      });
    // Each findRequiredView throws when its id is missing, naming the field in the message, so a
    // layout without one of these views makes inject fail.
    view = finder.findRequiredView(source, R.id.findpsw_phonecode_et, "field 'findLoginPswCode'");
    target.findLoginPswCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.findpsw_idcard_et, "field 'findLoginPswIdcard'");
    target.findLoginPswIdcard = (EditText) view;
    view = finder.findRequiredView(source, R.id.findLoginPsw_idcard_layout, "field 'findLoginPswIdcardLayout'");
    target.findLoginPswIdcardLayout = (LinearLayout) view;
    // The submit button is not kept in a field; only its listener is set.
    view = finder.findRequiredView(source, R.id.bt_find_pwd, "method 'onSubmit'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(android.view.View p0) {
            target.onSubmit();
          }
        });
  }

  public static void reset(com.solnotor.ui.account.FindLoginPswStep1Activity target) {
    target.findLoginPswPhone = null;
    target.findLoginPswGetCode = null;
    target.findLoginPswCode = null;
    target.findLoginPswIdcard = null;
    target.findLoginPswIdcardLayout = null;
  }
}
