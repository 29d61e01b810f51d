/*
 * Button handler for the dialog shown when password login fails with flag -99. The positive button
 * dismisses the dialog, and the negative one defers to the base class.
 */
package com.solnotor.mvp.presenter.account;

import com.afollestad.materialdialogs.MaterialDialog;

class LoginStep2Presenter$1$1 extends MaterialDialog.ButtonCallback {

	LoginStep2Presenter$1$1( LoginStep2Presenter$1 callback )
	{
		this.callback = callback;
	}

	@Override
	public void onPositive(MaterialDialog dialog) {
		super.onPositive(dialog);
		dialog.dismiss();
	}

	@Override
	public void onNegative(MaterialDialog dialog) {
		super.onNegative(dialog);
	}

	final LoginStep2Presenter$1 callback;
}
