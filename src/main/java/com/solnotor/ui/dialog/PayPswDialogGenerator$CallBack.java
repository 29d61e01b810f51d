package com.solnotor.ui.dialog;

/**
 * Receives the entered password once it has at least six characters.
 */
public interface PayPswDialogGenerator$CallBack {
    void onPasswordEntered(String str);
}
