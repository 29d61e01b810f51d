/*
 * Builds the pay-password MaterialDialog and wires its listeners. create delegates to
 * createWithMessage with a null message. createWithMessage inflates the layout, replaces the
 * message text if one is given, and attaches the button callback for cancelling and the grid
 * listener that delivers a full password to CallBack. The dialog is returned unshown, so the
 * caller must call show().
 */
package com.solnotor.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jungly.gridpasswordview.GridPasswordView;
import com.solnotor.R;

public class PayPswDialogGenerator {
    public static MaterialDialog create(Context context, CallBack callBack) {
        return createWithMessage(context, callBack, null);
    }

    public static MaterialDialog createWithMessage(Context context, CallBack callBack,
                                                   String message) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_password, null);
        TextView txtMsg = (TextView) contentView.findViewById(R.id.pay_password_message);
        // A null or empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(message)) {
            txtMsg.setText(message);
        }

        // With autoDismiss(false), nothing closes the dialog after a valid password reaches
        // onPasswordEntered, so the callback's owner must dismiss it.
        MaterialDialog dialog = new MaterialDialog.Builder(context).customView(contentView,true).autoDismiss(false)
                .callback(new PayPswDialogGenerator$1(callBack)).build();
        GridPasswordView passwordView = (GridPasswordView) dialog.getCustomView().findViewById(R.id.pay_password);
        passwordView.setOnPasswordChangedListener(new PayPswDialogGenerator$2(passwordView, context, callBack));

        // Hides the typed digits.
        passwordView.setPasswordVisibility(false);

        return dialog;
    }

    public interface CallBack {
        void onPasswordEntered(String str);
    }

    /**
     * Implement this instead of CallBack to also be told when the negative button cancels the
     * dialog.
     */
    public interface SuperCallBack extends PayPswDialogGenerator.CallBack {
        void onCancel();
    }
}
