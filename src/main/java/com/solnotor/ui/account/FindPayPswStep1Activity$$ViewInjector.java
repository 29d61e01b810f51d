/*
 * Binds the phone, code and ID-card fields of the pay-password recovery step-one screen and wires
 * two debounced clicks: the get-code text view calls getCode and the submit button calls onSubmit.
 * reset nulls the four stored views but leaves both listeners attached.
 */
package com.solnotor.ui.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnotor.R;
import com.solnotor.ui.widget.PhoneNumFormatEditText;

public class FindPayPswStep1Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.account.FindPayPswStep1Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.findpsw_phoneEt, "field 'phoneEt'");
    target.phoneEt = (PhoneNumFormatEditText) view;
    // This view is both a stored field and a click target, so it is cast and stored first, then
    // given its listener.
    view = finder.findRequiredView(source, R.id.findpsw_getcode_tv, "field 'getPhoneCodeTv' and method 'getCode'");
    target.getPhoneCodeTv = (TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getCode();
        }
      });
    // The shared view variable is reused for each lookup; each cast assumes the layout element has
    // that type, otherwise a ClassCastException is thrown.
    view = finder.findRequiredView(source, R.id.findpsw_phonecode_et, "field 'phoneCodeEt'");
    target.phoneCodeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.findpsw_idcard_et, "field 'idcardEt'");
    target.idcardEt = (EditText) view;
    // The submit button only gets a listener and is not kept on the target.
    view = finder.findRequiredView(source, R.id.bt_find_pwd, "method 'onSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSubmit();
        }
      });
  }

  public static void reset(com.solnotor.ui.account.FindPayPswStep1Activity target) {
    target.phoneEt = null;
    target.getPhoneCodeTv = null;
    target.phoneCodeEt = null;
    target.idcardEt = null;
  }
}
