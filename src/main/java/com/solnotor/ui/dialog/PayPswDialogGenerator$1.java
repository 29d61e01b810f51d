/*
 * Button callback for the pay-password dialog. The positive handler only looks up the password
 * view. The negative handler calls onCancel when the callback is a SuperCallBack, then dismisses
 * the dialog itself, because the dialog is built with autoDismiss(false).
 */
package com.solnotor.ui.dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jungly.gridpasswordview.GridPasswordView;
import com.solnotor.R;

final class PayPswDialogGenerator$1 extends MaterialDialog.ButtonCallback {
    final PayPswDialogGenerator.CallBack callBack;

    PayPswDialogGenerator$1(PayPswDialogGenerator.CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        GridPasswordView passwordView = (GridPasswordView) dialog.getCustomView().findViewById(R.id.pay_password);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
        if (this.callBack != null && (this.callBack instanceof PayPswDialogGenerator.SuperCallBack)) {
            ((PayPswDialogGenerator.SuperCallBack) this.callBack).onCancel();
        }
        dialog.dismiss();
    }
}
