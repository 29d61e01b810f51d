/*
 * Password-grid listener that checks the entry once the grid is full and hands it on. onChanged
 * ignores partial input. onMaxLength shakes the view and shows an error toast for an empty or
 * short password, and otherwise passes it to onPasswordEntered when a callback exists.
 */
package com.solnotor.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jungly.gridpasswordview.GridPasswordView;
import com.solnotor.utils.CommonUtil;

final class PayPswDialogGenerator$2 implements GridPasswordView.OnPasswordChangedListener {
    final Context context;
    final PayPswDialogGenerator.CallBack callBack;
    final GridPasswordView passwordView;

    PayPswDialogGenerator$2(GridPasswordView gridPasswordView, Context context, PayPswDialogGenerator.CallBack callBack) {
        this.passwordView = gridPasswordView;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void onChanged(String password) {
    }

    @Override
    public void onMaxLength(String password) {
        String p = this.passwordView.getPassWord();
        if (TextUtils.isEmpty(p)) {
            CommonUtil.shakeView(this.passwordView);
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.context, "支付密码不能为空", 1).show();
        } else if (p.length() < 6) {
            CommonUtil.shakeView(this.passwordView);
            Toast.makeText(this.context, "密码必须是6位数字", 1).show();
        } else if (this.callBack != null) {
            this.callBack.onPasswordEntered(p);
        }
    }
}
