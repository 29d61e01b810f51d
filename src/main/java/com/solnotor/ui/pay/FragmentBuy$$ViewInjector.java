/*
 * Binds FragmentBuy's layout to the fragment. inject looks up each view id in source through the
 * Finder, casts the view to the field's declared type and stores it on the target. For ids that
 * have a handler, it also attaches a DebouncingOnClickListener that forwards the click to a
 * fragment method. reset later nulls the same fourteen fields. The source here is the inflated
 * content view that onCreateView passes to ButterKnife.inject.
 */
package com.solnotor.ui.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;

public class FragmentBuy$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids stops injection
   * with an exception whose text includes the quoted field or method description. A view of the
   * wrong class fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.pay.FragmentBuy target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyViewLayout'");
    target.emptyViewLayout = (com.solnotor.ui.widget.EmptyViewLayout) view;
    view = finder.findRequiredView(source, R.id.buy_money_et, "field 'moneyEt'");
    target.moneyEt = (com.solnotor.ui.widget.EditTextWithCustomError) view;
    view = finder.findRequiredView(source, R.id.buy_raisesalary_seekCalibrationView, "field 'seekCalibrationView'");
    target.seekCalibrationView = (com.solnotor.support.libs.discreteseekbar.SeekCalibrationView) view;
    view = finder.findRequiredView(source, R.id.buy_raisesalary_tv, "field 'raisesalaryTv' and method 'raisesalary'");
    target.raisesalaryTv = (TextView) view;
    // The listener is attached only after raisesalaryTv is assigned, so raisesalary() runs with
    // the field already set. The debouncing wrapper drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.raisesalary();
      }
    });
    view = finder.findRequiredView(source, R.id.buy_expectedearnings_tv, "field 'expectedearningsTv'");
    target.expectedearningsTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.buy_yearrate_tv, "field 'yearRateTv'");
    target.yearRateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_protocol, "field 'payProtocolTv'");
    target.payProtocolTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'progressLayout' and method 'dummyClick'");
    // Stored as a plain View with no cast. Its click handler, dummyClick, has an empty body.
    target.progressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.dummyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.buy_selectbank_sp, "field 'selectbankSp'");
    target.selectbankSp = (Spinner) view;
    view = finder.findRequiredView(source, R.id.buy_selectbank_layout, "field 'selectbankLayout'");
    target.selectbankLayout = view;
    view = finder.findRequiredView(source, R.id.buy_selectbank_divider, "field 'selectbankDivider'");
    target.selectbankDivider = view;
    view = finder.findRequiredView(source, R.id.buy_money_title, "field 'buyMoneyTitle'");
    target.buyMoneyTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.allowAmount_tv, "field 'allowAmountTv' and method 'allowAmount'");
    target.allowAmountTv = (TextView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.allowAmount();
      }
    });
    // The last three ids are looked up only to attach click handlers; no field keeps them.
    view = finder.findRequiredView(source, R.id.buy_submit_btn, "method 'quickPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.quickPay();
      }
    });
    view = finder.findRequiredView(source, R.id.showlayout, "method 'showlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showlayout();
      }
    });
    view = finder.findRequiredView(source, R.id.icon_mark, "method 'mark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mark();
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views, and
   * each listener still holds the target it captured.
   */
  public static void reset(com.solnotor.ui.pay.FragmentBuy target) {
    target.emptyViewLayout = null;
    target.moneyEt = null;
    target.seekCalibrationView = null;
    target.raisesalaryTv = null;
    target.expectedearningsTv = null;
    target.yearRateTv = null;
    target.payProtocolTv = null;
    target.contentLayout = null;
    target.progressLayout = null;
    target.selectbankSp = null;
    target.selectbankLayout = null;
    target.selectbankDivider = null;
    target.buyMoneyTitle = null;
    target.allowAmountTv = null;
  }
}
