/*
 * Response callback for registration, which treats the new account as logged in. On success the
 * returned data gets the mobile number and the MD5 password hash from the presenter, login type 1
 * is stored, the login bean and its flags are saved, RegisteEvent is posted and the view is told.
 * Flag 1 on the error path follows the same route, and other flags show a toast.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.RegisteEvent;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.utils.MD5Util;
import com.solnotor.utils.PreferencesUtils;
import com.solnotor.utils.UIUtils;

import de.greenrobot.event.EventBus;

class RegistePresenter$1 extends BaseResponseCallBack<LoginBean> {

	RegistePresenter$1( RegistePresenter presenter, Context context )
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

	public void onSuccess(LoginBean bean) {
		bean.getData().setMobileNumber(this.presenter.mobileNumber);

		bean.getData().setPassword(MD5Util.md5(this.presenter.password));
		// This is the same login type 1 that the password-login callback records.
		PreferencesUtils.putInt(this.context, "loginType", 1);
		LoginDataWarpper.saveLoginBean(this.context, bean);
		LoginDataWarpper.setShowAddRateType(this.context, bean.getData().getShowAddRateType());

		LoginDataWarpper.setOwnerActivityId(this.context, bean.getData().getOwnerActivityId());

		LoginDataWarpper.setStudent(this.context, bean.getData().getIsStudent());
		EventBus.getDefault().post(new RegisteEvent());
		this.presenter.view.onRegisterSuccess();
	}

	@Override
	public void onApiError(LoginBean info) {
		if (info.flag == 1) {
			onSuccess(info);
			return;
		}
		UIUtils.showToast(this.context, info.msg);
	}

	final RegistePresenter presenter;
}
