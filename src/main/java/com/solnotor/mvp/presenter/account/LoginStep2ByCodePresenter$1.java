/*
 * Handles the response to a login by SMS code. On success it stores the returned login data with
 * the mobile number the presenter remembered, records login type 2, posts LoginStep2SuccessEvent
 * and tells the view. It then updates gesture-lock state from the intent and action that
 * LockActivity reports for the current activity. API errors with flag 1 follow the same success
 * path, and other flags show the server message as a toast.
 */
package com.solnotor.mvp.presenter.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.support.dataWarpper.LockerDataWarpper;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.gesture.EventCloseForgetLockLoginSuccess;
import com.solnotor.ui.gesture.LockAction;
import com.solnotor.ui.gesture.LockActivity;
import com.solnotor.ui.gesture.LockIntent;
import com.solnotor.utils.PreferencesUtils;
import com.solnotor.utils.UIUtils;

import de.greenrobot.event.EventBus;

class LoginStep2ByCodePresenter$1 extends BaseResponseCallBack<LoginBean> {

	LoginStep2ByCodePresenter$1( LoginStep2ByCodePresenter presenter, Context context )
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
		// The number comes from the presenter field set in loginByCode, not from the server's
		// data.
		bean.getData().setMobileNumber(this.presenter.mobileNumber);
		LoginDataWarpper.saveLoginBean(this.context, bean);
		PreferencesUtils.putInt(this.context, "loginType", 2);
		LoginDataWarpper.setShowAddRateType(this.context, bean.getData().getShowAddRateType());
		LoginDataWarpper.setOwnerActivityId(this.context, bean.getData().getOwnerActivityId());

		LoginDataWarpper.setStudent(this.context, bean.getData().getIsStudent());

		EventBus.getDefault().post(new LoginStep2SuccessEvent());

		this.presenter.view.onLoginSuccess();

		// The callback's context must be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) this.context;

		LockIntent lockIntent = LockActivity.getLockIntent(activity);

		LockAction action = LockActivity.getLockAction(activity);

		// reset the gesture lock state after a successful login
		LockerDataWarpper.setGestureWrongCount(this.context, 5);

		LockerDataWarpper.setNeedLogin(this.context, false);

		// After five wrong gestures, or when the gesture was forgotten, the stored lock key is set
		// to null.
		if ((action == LockAction.WRONG5) || (action == LockAction.FORGET_PSW)) {
			LockerDataWarpper.setLockKey(activity, null);
		}

		if (action == LockAction.FORGET_PSW) {
			EventBus.getDefault().post(new EventCloseForgetLockLoginSuccess());

		}

		// MainActivity is started only when the lock screen was reached at launch for
		// verification.
		if (lockIntent == LockIntent.LAUCH_VERTIFY) {
			Intent intent = new Intent(this.context, MainActivity.class);
			this.context.startActivity(intent);
		}
	}

	@Override
	public void onApiError(LoginBean bean) {
		if (bean.flag == 1) {
			onSuccess(bean);
			return;
		}
		UIUtils.showToast(this.context, bean.msg);
	}

	final LoginStep2ByCodePresenter presenter;
}
