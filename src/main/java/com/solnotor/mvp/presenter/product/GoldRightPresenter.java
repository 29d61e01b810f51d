/*
 * Fetches a page of gold right data for a type and hands a successful result to a GoldRightView.
 * loadRight sends a GoldRightRepository request carrying the session id, the page number and the
 * type, keeps it as currentRequest and registers it with addRequest. The shared callback routes on
 * the response flag: 1 shows the result, and anything else toasts the server message.
 */
package com.solnotor.mvp.presenter.product;

import android.content.Context;

import com.solnotor.mvp.model.account.GoldRightBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.account.GoldRightRepository;
import com.solnotor.utils.UIUtils;

public class GoldRightPresenter extends BasePresenter {

	GoldRightView view;
	
	public GoldRightPresenter(Context context) {
		super(context);
	}

	/**
	 * supportPage is sent as text, so page 2 goes out as "2". The view must already be set through
	 * setView, because the callback calls it unconditionally.
	 */
	public void loadRight(int supportPage, String type){
		currentRequest = new GoldRightRepository(context).setParams(LoginDataWarpper.getSessionId(context), String.valueOf(supportPage), type).sendRequest(callback);
		addRequest(currentRequest);
	}
	
	private ResponseCallBack callback = new BaseResponseCallBack<GoldRightBean>(context, new DialogNetErrorProcessor(context)) {

		@Override
		public void onStart() {

		}

		@Override
		public void onApiError(GoldRightBean bean) {
			// Both outcomes are decided here by the flag: 1 shows the rights, and every other
			// value falls through to the toast.
			if (bean.flag == 1) {
				handleSuccess(bean);
				return;
			}
			showMessage(bean);
		}

		public void handleSuccess(GoldRightBean result) {
			view.showRight(result);
		}

		public void showMessage(GoldRightBean response) {
			UIUtils.showToast(context, response.msg);
		}

		@Override
		public void onFinish() {

		}
	
	};

	public void setView(GoldRightView view) {
		this.view = view;
	}
	
	public interface GoldRightView {
		void showRight(GoldRightBean result);
	}
	
	@Override
	protected ResponseCallBack getCallBack() {
		return callback ;
	}
}
