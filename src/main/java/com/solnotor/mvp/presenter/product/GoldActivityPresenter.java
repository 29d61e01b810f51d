/*
 * Fetches gold activity data for a type and a money amount and hands a successful result to a
 * GoldActivityView. loadActivity sends a GoldActivityRepository request carrying the session id,
 * stores it as currentRequest and also passes it to addRequest. The shared callback shows the
 * result when the response flag is 1 and otherwise toasts the server message. Its start and finish
 * hooks do nothing here.
 */
package com.solnotor.mvp.presenter.product;

import android.content.Context;

import com.solnotor.mvp.model.product.GoldActivityBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.product.GoldActivityRepository;
import com.solnotor.utils.UIUtils;

public class GoldActivityPresenter extends BasePresenter {

	GoldActivityView view;

	public GoldActivityPresenter(Context context) {
		super(context);
	}
	
	public void setView(GoldActivityView view) {
		this.view = view;
	}
	
	public void loadActivity(String type, String money){
		currentRequest = new GoldActivityRepository(context).setParams(LoginDataWarpper.getSessionId(context), type, money).sendRequest(callback);
		addRequest(currentRequest);
	}

	/**
	 * setView must supply an implementation before a response arrives, since handleSuccess calls
	 * view.showActivity without checking for null.
	 */
	public interface GoldActivityView {
		void showActivity(GoldActivityBean result);
	}
	
	private ResponseCallBack callback = new BaseResponseCallBack<GoldActivityBean>(context, new DialogNetErrorProcessor(context)) {

		@Override
		public void onStart() {

		}

		@Override
		public void onApiError(GoldActivityBean bean) {
			if (bean.flag == 1) {
				handleSuccess(bean);
				return;
			}
			showMessage(bean);
		}

		public void handleSuccess(GoldActivityBean result) {
			view.showActivity(result);
		}

		public void showMessage(GoldActivityBean response) {
			UIUtils.showToast(context, response.msg);
		}

		@Override
		public void onFinish() {

		}
	
	};

	@Override
	protected ResponseCallBack getCallBack() {
		return callback ;
	}
	
	
}
