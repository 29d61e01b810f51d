/*
 * Passes the password entered in the PayPswDialogGenerator dialog to the activity's
 * payPswPresenter.savePassword.
 */
package com.solnotor.ui.setting;

import com.solnotor.ui.dialog.PayPswDialogGenerator;

class PayPswCallback implements PayPswDialogGenerator.CallBack {
    final AccountAndSafeActivity activity;

    PayPswCallback(AccountAndSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordEntered(String psw) {
        this.activity.payPswPresenter.savePassword(psw);
    }
}
