/*
 * Looks up the activity's views by resource id inside source, casts them and stores them in the
 * matching fields of the withdrawal-location activity, and routes taps on the submit button to its
 * onNextClick. The reset method undoes this by clearing the same nine fields, so the activity
 * holds no view references afterwards.
 */
package com.solnotor.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;
import com.solnotor.ui.widget.EmptyViewLayout;

public class WithDrawalsBankLandActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.pay.WithDrawalsBankLandActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error, so every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.bindcard_bank_list_sp, "field 'banksSp'");
    target.banksSp = (Spinner) view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (EmptyViewLayout) view;
    view = finder.findRequiredView(source, R.id.bindcard_addbanks, "field 'addbanksLayout'");
    target.addbanksLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.account_province_sp, "field 'provinceSp'");
    target.provinceSp = (Spinner) view;
    view = finder.findRequiredView(source, R.id.account_city_sp, "field 'citySp'");
    target.citySp = (Spinner) view;
    view = finder.findRequiredView(source, R.id.account_bankname_sp, "field 'banknameSp'");
    target.banknameSp = (Spinner) view;
    view = finder.findRequiredView(source, R.id.bindcard_warn, "field 'bindcardWarnTv'");
    target.bindcardWarnTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.bindcard_submit, "field 'submitBtn' and method 'onNextClick'");
    target.submitBtn = (Button) view;
    // The debouncing listener drops a second tap that arrives before the main thread has run
    // again, so a rapid double tap calls onNextClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onNextClick();
        }
      });
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = (LinearLayout) view;
  }

  /**
   * Clears each field that inject assigned, including submitBtn, whose click listener stays on the
   * view itself.
   */
  public static void reset(com.solnotor.ui.pay.WithDrawalsBankLandActivity target) {
    target.banksSp = null;
    target.emptyView = null;
    target.addbanksLayout = null;
    target.provinceSp = null;
    target.citySp = null;
    target.banknameSp = null;
    target.bindcardWarnTv = null;
    target.submitBtn = null;
    target.contentLayout = null;
  }
}
