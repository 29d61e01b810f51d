/*
 * Binds RaiseSalaryActivity's view fields from a layout source and wires three of its buttons to
 * activity methods. inject looks up each view by id through the ButterKnife Finder, casts it to
 * the field's type and stores it on the target. reset clears the same six fields. inject must run
 * before any of these fields are read.
 */
package com.solnotor.ui.raisesalary;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;
import com.solnotor.ui.widget.datepicker.DatePicker;

public class RaiseSalaryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RaiseSalaryActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the quoted text names the field (and method)
    // so that the failure says what could not be bound.
    view = finder.findRequiredView(source, R.id.datepicker, "field 'datepicker'");
    target.datepicker = (DatePicker) view;
    view = finder.findRequiredView(source, R.id.raiseSalary_title_primary, "field 'primaryTv'");
    target.primaryTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.raiseSalary_enjoyraise, "field 'enjoyRaiseBtn' and method 'raiseSalary'");
    target.enjoyRaiseBtn = (TextView) view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap does not call
    // raiseSalary twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.raiseSalary();
        }
      });
    view = finder.findRequiredView(source, R.id.raiseSalary_nexttime, "field 'raiseSalaryNexttime' and method 'nextTime'");
    target.raiseSalaryNexttime = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.nextTime();
        }
      });
    view = finder.findRequiredView(source, R.id.raiseSalary_modify, "field 'modifyBtn' and method 'setRaiseSalary'");
    target.modifyBtn = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setRaiseSalary();
        }
      });
    view = finder.findRequiredView(source, R.id.datepicker_title, "field 'datepickerTitleTv'");
    target.datepickerTitleTv = (TextView) view;
  }

  /**
   * Sets the six fields that inject filled back to null; the click listeners stay attached to the
   * views themselves.
   */
  public static void reset(RaiseSalaryActivity target) {
    target.datepicker = null;
    target.primaryTv = null;
    target.enjoyRaiseBtn = null;
    target.raiseSalaryNexttime = null;
    target.modifyBtn = null;
    target.datepickerTitleTv = null;
  }
}
