/*
 * Button handler for the dialog shown when a code request fails with flag -99. The positive button
 * dismisses the dialog, and the negative one only defers to the base class.
 */
package com.solnotor.mvp.presenter.account;

import com.afollestad.materialdialogs.MaterialDialog;

class LoginStep2GetCodePresenter$1$2 extends MaterialDialog.ButtonCallback {

	LoginStep2GetCodePresenter$1$2( LoginStep2GetCodePresenter$1 callback )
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

	final LoginStep2GetCodePresenter$1 callback;
}
