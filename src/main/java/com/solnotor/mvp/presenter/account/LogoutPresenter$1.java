/*
 * Response callback for logout. On success it clears the stored login data, posts LogoutEvent and
 * tells the view, so the data is cleared before the event goes out. A flag of 1 on the error path
 * also counts as success; any other flag shows the server message.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.LogoutEvent;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.utils.UIUtils;

import de.greenrobot.event.EventBus;

class LogoutPresenter$1 extends BaseResponseCallBack<BaseResponseInfo> {

	LogoutPresenter$1( LogoutPresenter presenter, Context context )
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

	public void onSuccess(BaseResponseInfo info) {
		LoginDataWarpper.clearLoginData(this.context);
		EventBus.getDefault().post(new LogoutEvent());

		this.presenter.view.onLogoutSuccess();
	}

	@Override
	public void onApiError(BaseResponseInfo info) {
		if (info.flag == 1) {
			onSuccess(info);
			return;
		}
		UIUtils.showToast(this.context, info.msg);
	}

	final LogoutPresenter presenter;
}
