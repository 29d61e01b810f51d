package com.solnotor.mvp.presenter.account;

import com.afollestad.materialdialogs.MaterialDialog;

class LoginStep2GetCodePresenter$1$2 extends MaterialDialog.ButtonCallback {

	LoginStep2GetCodePresenter$1$2( LoginStep2GetCodePresenter$1 callback )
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

	final LoginStep2GetCodePresenter$1 callback;
}
