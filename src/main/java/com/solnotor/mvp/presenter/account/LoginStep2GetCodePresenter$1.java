/*
 * Response callback for the verification-code request. On success it tells the view that the code
 * was sent and starts a 60-second countdown that ticks once per second. Flag 1 is also treated as
 * success. Flag -99 shows a dialog with the server message, and any other flag shows a toast.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.mvp.model.user.LoginCodeBean;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.utils.UIUtils;

class LoginStep2GetCodePresenter$1 extends BaseResponseCallBack<LoginCodeBean> {

	LoginStep2GetCodePresenter$1( LoginStep2GetCodePresenter presenter, Context context )
	{
		super( context );
		this.presenter = presenter;
	}

	@Override
	public void onStart() {
		this.presenter.view.hideLoading();
	}

	@Override
	public void onFinish() {
		this.presenter.view.dismissProgress();
	}

	public void onSuccess(LoginCodeBean bean) {
		this.presenter.view.showCodeSent(bean);
		// The timer is kept on the presenter, and each successful send replaces that field with a
		// new timer.
		this.presenter.countDownTimer = new LoginStep2GetCodePresenter$1$1( this, 60000L, 1000L );

		this.presenter.countDownTimer.start();
	}

	@Override
	public void onApiError(LoginCodeBean bean) {
		if (bean.flag == 1) {
			onSuccess(bean);
			return;
		}
		if (bean.flag == -99) {
			new MaterialDialog.Builder(this.context).content(bean.msg).contentColorRes(2131558532).positiveText("确定").callback( new LoginStep2GetCodePresenter$1$2( this ) ).build().show();
		}
		else {
			UIUtils.showToast(this.context, bean.msg);
		}
	}
	final LoginStep2GetCodePresenter presenter;
}
