/*
 * Click listener that holds one AccountCompareFragment and passes every click to that fragment's
 * dismissDialog method. The constructor is private, so instances come only from the static of
 * factory.
 */
package com.solnotor.ui.dialog;

import android.view.View;

final class AccountCompareFragment$$Lambda$1 implements View.OnClickListener {
    private final AccountCompareFragment fragment;

    private AccountCompareFragment$$Lambda$1(AccountCompareFragment accountCompareFragment) {
        this.fragment = accountCompareFragment;
    }

    public static View.OnClickListener of(AccountCompareFragment accountCompareFragment) {
        return new AccountCompareFragment$$Lambda$1(accountCompareFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismissDialog(view);
    }
}
