package com.solnotor.ui.dialog;

/**
 * Adds onCancel, which the password dialog's button callback calls just before dismissing.
 */
public interface PayPswDialogGenerator$SuperCallBack extends PayPswDialogGenerator$CallBack {
    void onCancel();
}
