/*
 * Binds the views of ToWithDrawalsActivity's layout to that activity's fields and handler methods.
 * inject looks up each required view by id through the ButterKnife finder, casts it to the field's
 * type and stores it on the target. It then attaches a spinner selection listener and three
 * debounced click listeners that call the target's methods. reset clears the ten view fields
 * again.
 */
package com.solnotor.ui.pay;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;

public class ToWithDrawalsActivity$$ViewInjector {
  /**
   * Each description string names the field or method the view serves, and the finder reports it
   * when that id is missing from source.
   */
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.pay.ToWithDrawalsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.takecash_type_sp, "field 'typeSp' and method 'onTypeSpSelected'");
    target.typeSp = (android.widget.Spinner) view;
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        // Only the selected position is forwarded to the activity; the adapter view, item view and
        // row id are ignored, and clearing the selection does nothing.
        @Override public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
          target.onTypeSpSelected(p2);
        }
        @Override public void onNothingSelected(AdapterView<?> p0) {
        }
      });
    view = finder.findRequiredView(source, R.id.takecash_max_money, "field 'maxMoneyTv'");
    target.maxMoneyTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.takecash_allow_count, "field 'allowCountTv'");
    target.allowCountTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.takecash_userinput_money, "field 'userInputMoneyTv'");
    target.userInputMoneyTv = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.takecash_fee, "field 'feeTv'");
    target.feeTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.takecash_actual_cash, "field 'actualCashTv'");
    target.actualCashTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.allow_count_layout, "field 'allowCountLayout'");
    target.allowCountLayout = view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyViewLayout'");
    target.emptyViewLayout = (com.solnotor.ui.widget.EmptyViewLayout) view;
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = view;
    view = finder.findRequiredView(source, R.id.holder, "field 'holder'");
    target.holder = view;
    view = finder.findRequiredView(source, R.id.takecash_takeall_tv, "method 'onTakeAllClick'");
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so rapid taps
    // on take-all, the warning layout or submit run the target method once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTakeAllClick();
        }
      });
    view = finder.findRequiredView(source, R.id.warm_warn_layout, "method 'showWarnDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showWarnDialog();
        }
      });
    view = finder.findRequiredView(source, R.id.takecash_submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  /**
   * Only the field references are cleared; the click and selection listeners set in inject stay
   * attached to the views.
   */
  public static void reset(com.solnotor.ui.pay.ToWithDrawalsActivity target) {
    target.typeSp = null;
    target.maxMoneyTv = null;
    target.allowCountTv = null;
    target.userInputMoneyTv = null;
    target.feeTv = null;
    target.actualCashTv = null;
    target.allowCountLayout = null;
    target.emptyViewLayout = null;
    target.contentLayout = null;
    target.holder = null;
  }
}
