package com.solnotor.mvp.presenter.account;

import com.afollestad.materialdialogs.MaterialDialog;

class LoginStep2Presenter$1$1 extends MaterialDialog.ButtonCallback {

	LoginStep2Presenter$1$1( LoginStep2Presenter$1 callback )
	{
		this.callback = callback;
	}

	@Override
	public void b(MaterialDialog dialog) {
		super.b(dialog);
		dialog.dismiss();
	}

	@Override
	public void c(MaterialDialog dialog) {
		super.c(dialog);
	}

	final LoginStep2Presenter$1 callback;
}
