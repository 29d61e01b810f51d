/*
 * Binds the registration screen's views into RegisteActivity's fields and wires its two click
 * handlers, looking each view up through the ButterKnife finder in the given source. Every lookup
 * is required, so inject must run after the layout exists. reset clears only the field references
 * and leaves the listeners on the views.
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

public class RegisteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.account.RegisteActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the string only names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.registe_phone, "field 'registePhone'");
    target.registePhone = (PhoneNumFormatEditText) view;
    view = finder.findRequiredView(source, R.id.registe_get_code, "field 'registeGetCode' and method 'getCode'");
    target.registeGetCode = (TextView) view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not call getCode
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getCode();
        }
      });
    view = finder.findRequiredView(source, R.id.registe_code, "field 'registeCode'");
    target.registeCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.registe_psw, "field 'registePsw'");
    target.registePsw = (EditText) view;
    view = finder.findRequiredView(source, R.id.registe_congirm_psw, "field 'registeCongirmPsw'");
    target.registeCongirmPsw = (EditText) view;
    view = finder.findRequiredView(source, R.id.registe_invite_code, "field 'registeInviteCode'");
    target.registeInviteCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.registe_invitionCOde_layout, "field 'registeInvitionCOdeLayout'");
    target.registeInvitionCOdeLayout = (LinearLayout) view;
    // This view is looked up only to attach the registe handler; no field keeps it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.login_stype1_next, "method 'registe'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.registe();
        }
      });
  }

  public static void reset(com.solnotor.ui.account.RegisteActivity target) {
    target.registePhone = null;
    target.registeGetCode = null;
    target.registeCode = null;
    target.registePsw = null;
    target.registeCongirmPsw = null;
    target.registeInviteCode = null;
    target.registeInvitionCOdeLayout = null;
  }
}
