/*
 * Loads the signed-in user's data for a settings screen and hands it to the attached view.
 * requestSettings sends the session id and registers the request through addRequest. The shared
 * callBack treats a flag of 1 as success and calls view.showUserData; any other response is shown
 * as a toast of its msg. Start and finish do nothing, so no loading indicator appears for this
 * request.
 */
package com.solnotor.mvp.presenter.other;

import android.content.Context;

import com.solnotor.mvp.model.user.UserDataBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.other.SettingRepository;
import com.solnotor.utils.UIUtils;

public class SettingPresenter extends BasePresenter {

	public interface SettingMvpView {
		void showUserData(UserDataBean t);
	}

	SettingMvpView view;

	private ResponseCallBack callBack = new BaseResponseCallBack(context, new DialogNetErrorProcessor(context)) {
		@Override
		public void onStart() {

		}

		// The error payload is cast to UserDataBean so its flag can be read. Flag 1 goes to
		// onSuccess, and anything else falls through to onResponse, which toasts msg.
		@Override
		public void onApiError(Object t) {
			if (((UserDataBean) t).flag == 1) {
				onSuccess(t);
				return;
			}
			onResponse(t);
		}

		public void onSuccess(Object t) {
			handleUserData((UserDataBean) t);
		}

		public void handleUserData(UserDataBean t) {
			view.showUserData(t);
		}

		@Override
		public void onResponse(Object response) {
			showMessage((UserDataBean) response);
		}

		public void showMessage(UserDataBean t) {
			UIUtils.showToast(context, t.msg);
		}


		@Override
		public void onFinish() {

		}
	};

	public SettingPresenter(Context context) {
		super(context);
	}

	public void requestSettings() {
		// The session id is sent as the only param.
		currentRequest = new SettingRepository(context).setParams(LoginDataWarpper.getSessionId(context)).sendRequest(callBack);
		// The request is registered with the base presenter as well as being kept in
		// currentRequest.
		addRequest(currentRequest);
	}

	public void setView(SettingMvpView view) {
		this.view = view;
	}


	@Override
	protected ResponseCallBack getCallBack() {
		return callBack;
	}
}
