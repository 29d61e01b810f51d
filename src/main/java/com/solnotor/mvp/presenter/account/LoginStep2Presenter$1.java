/*
 * Response callback for password login. It times the request from onStart to onFinish for a debug
 * log. On success it saves the login data with the remembered mobile number and an MD5 hash of the
 * password, sets login type 1, posts LoginStep2SuccessEvent and updates gesture-lock state, and
 * only then notifies the view. Error flag -99 opens a dialog; any other flag except 1 shows a
 * toast and broadcasts a logout intent.
 */
package com.solnotor.mvp.presenter.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.MD5Util;
import com.solnotor.utils.PreferencesUtils;
import com.solnotor.utils.UIUtils;

import de.greenrobot.event.EventBus;

class LoginStep2Presenter$1 extends BaseResponseCallBack<LoginBean> {

	LoginStep2Presenter$1( LoginStep2Presenter presenter, Context context )
	{
		super( context );
		this.presenter = presenter;
	}

	@Override
	public void onStart() {
		// The start time is stored on the presenter so that onFinish can log the elapsed
		// milliseconds.
		this.presenter.loginStartTime = System.currentTimeMillis();
		this.presenter.view.hideLoading();
	}

	@Override
	public void onFinish() {
		LogUtils.debug("密码登陆请求时间：" + (System.currentTimeMillis() - this.presenter.loginStartTime));
		this.presenter.view.dismissProgress();
	}

	public void onSuccess(LoginBean bean) {
		LogUtils.debug("login:" + bean.getData().getMobileNumber());
		bean.getData().setMobileNumber(this.presenter.mobileNumber);
		// This stores the same MD5 hash of the typed password that login sent to the server.
		bean.getData().setPassword(MD5Util.md5(this.presenter.password));
		LoginDataWarpper.saveLoginBean(this.context, bean);
		PreferencesUtils.putInt(this.context, "loginType", 1);
		LoginDataWarpper.setShowAddRateType(this.context, bean.getData().getShowAddRateType());

		LoginDataWarpper.setStudent(this.context, bean.getData().getIsStudent());

		LoginDataWarpper.setOwnerActivityId(this.context, bean.getData().getOwnerActivityId());

		EventBus.getDefault().post(new LoginStep2SuccessEvent());

		// The callback's context must be an Activity; it is passed to LockActivity to read the
		// lock intent and action.
		Activity activity = (Activity) this.context;

		LockIntent lockIntent = LockActivity.getLockIntent(activity);

		LockAction action = LockActivity.getLockAction(activity);

		// reset the gesture lock state after a successful login
		LockerDataWarpper.setGestureWrongCount(this.context, 5);

		LockerDataWarpper.setNeedLogin(this.context, false);

		// The lock key is set to null only after five wrong gestures or a forgotten gesture.
		if ((action == LockAction.WRONG5) || (action == LockAction.FORGET_PSW)) {
			LockerDataWarpper.setLockKey(activity, null);
		}

		if (action == LockAction.FORGET_PSW) {
			EventBus.getDefault().post(new EventCloseForgetLockLoginSuccess());

		}

		if (lockIntent == LockIntent.LAUCH_VERTIFY) {
			Intent intent = new Intent(this.context, MainActivity.class);
			this.context.startActivity(intent);
		}

		// Here the view hears of success after the lock handling and any MainActivity start,
		// unlike the code-login callback, which tells the view first.
		this.presenter.view.onLoginSuccess();
	}

	@Override
	public void onApiError(LoginBean bean) {
		if (bean.flag == 1) {
			onSuccess(bean);
			return;
		}
		if (bean.flag == -99)
			new MaterialDialog.Builder(this.context).content(bean.msg).contentColorRes(2131558532).positiveText("确定").callback( new LoginStep2Presenter$1$1( this ) ).build().show();
		else {
			UIUtils.showToast(this.context, bean.msg);

			// This broadcast, with the extra logout=ok, is sent for every error flag other than 1
			// and -99.
			Intent intent = new Intent("com.solnotor.receiver.logout");
			intent.putExtra("logout", "ok");
			this.context.sendBroadcast(intent);
		}
	}

	final LoginStep2Presenter presenter;
}
