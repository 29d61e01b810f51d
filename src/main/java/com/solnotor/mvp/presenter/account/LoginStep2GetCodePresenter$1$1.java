/*
 * Countdown shown on the code button after a code is sent. Each tick disables the button and shows
 * the remaining seconds, and when the timer ends the presenter restores the button.
 */
package com.solnotor.mvp.presenter.account;

import android.os.CountDownTimer;
import android.widget.TextView;

class LoginStep2GetCodePresenter$1$1 extends CountDownTimer {

	LoginStep2GetCodePresenter$1$1( LoginStep2GetCodePresenter$1 callback, long millisInFuture, long countDownInterval )
	{
		super( millisInFuture, countDownInterval );
		this.callback = callback;
	}

	@Override
	public void onFinish() {
		this.callback.presenter.resetCodeButton();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		TextView codeButton = this.callback.presenter.view.getCodeButton();
		if (codeButton != null) {
			// Integer division gives whole seconds, so with 59,500 ms left the label starts with
			// 59.
			codeButton.setText(millisUntilFinished / 1000L + "秒后重新发送");
			codeButton.setTextColor(this.callback.context.getResources().getColor(android.R.color.white));
			codeButton.setTextSize(12.0F);
			codeButton.setBackgroundResource(2130837658);
			codeButton.setEnabled(false);
		}
	}

	final LoginStep2GetCodePresenter$1 callback;
}
