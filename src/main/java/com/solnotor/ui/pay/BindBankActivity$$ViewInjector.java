/*
 * Binds the views of BindBankActivity's layout to its fields and routes their events to its
 * handler methods. Each lookup searches source for an id and fails with the given description if
 * the view is absent. inject must therefore run once the layout exists. reset later clears only
 * the view fields and leaves the listeners attached to the views.
 */
package com.solnotor.ui.pay;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;
import com.solnotor.ui.widget.BankCardFormatEditText;
import com.solnotor.ui.widget.EmptyViewLayout;
import com.solnotor.ui.widget.PhoneNumFormatEditText;

public class BindBankActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can call back into this same activity
   * instance after inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.pay.BindBankActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bind_bank_name, "field 'bankNameSp' and method 'onBankItemClick'");
    target.bankNameSp = (Spinner) view;
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // p2 is the newly selected row position, which onBankItemClick uses as an index into the
          // bank list adapter.
          target.onBankItemClick(p2);
        }
        // Losing the selection triggers no handler, so only onItemSelected ever reaches the
        // activity.
        @Override public void onNothingSelected(
          AdapterView<?> p0
        ) {
        }
      });
    view = finder.findRequiredView(source, R.id.bind_card_num, "field 'cardNumEt'");
    target.cardNumEt = (BankCardFormatEditText) view;
    view = finder.findRequiredView(source, R.id.bind_username, "field 'usernameEt'");
    target.usernameEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.bind_idcard, "field 'idcardEt'");
    target.idcardEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.bind_phone, "field 'phoneEt'");
    target.phoneEt = (PhoneNumFormatEditText) view;
    view = finder.findRequiredView(source, R.id.bind_get_code, "field 'getPhoneCodeTv' and method 'onGetCodeClick'");
    target.getPhoneCodeTv = (TextView) view;
    // A debouncing listener drops rapid repeat taps, so a quick double tap does not start two code
    // requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onGetCodeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bind_phonecode, "field 'phoneCodeEt'");
    target.phoneCodeEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyViewLayout'");
    target.emptyViewLayout = (EmptyViewLayout) view;
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = (LinearLayout) view;
    // The submit button and the limit text have no field in the activity, so they are looked up
    // only to attach click handlers and are absent from reset.
    view = finder.findRequiredView(source, R.id.bind_sign_btn, "method 'onSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSubmit();
        }
      });
    view = finder.findRequiredView(source, R.id.allowAmount_tv, "method 'allowAmount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.allowAmount();
        }
      });
  }
  /**
   * Nulls each of the nine fields that inject assigns, in the same order; a field added to inject
   * needs a matching line here.
   */
  public static void reset(com.solnotor.ui.pay.BindBankActivity target) {
    target.bankNameSp = null;
    target.cardNumEt = null;
    target.usernameEt = null;
    target.idcardEt = null;
    target.phoneEt = null;
    target.getPhoneCodeTv = null;
    target.phoneCodeEt = null;
    target.emptyViewLayout = null;
    target.contentLayout = null;
  }
}
