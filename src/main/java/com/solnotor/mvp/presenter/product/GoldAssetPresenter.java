/*
 * Loads the user's gold asset data for a given type and passes a successful result to a
 * GoldAssetView. loadAsset sends a GoldAssetRepository request with the session id and the type,
 * records it as currentRequest and registers it through addRequest. Responses go to the single
 * callback, which shows the asset when flag is 1 and toasts the message otherwise.
 */
package com.solnotor.mvp.presenter.product;

import android.content.Context;

import com.solnotor.mvp.model.account.GoldAssetBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.account.GoldAssetRepository;
import com.solnotor.utils.UIUtils;

public class GoldAssetPresenter extends BasePresenter {

	/**
	 * Read when a response arrives, so it must be set before the reply to loadAsset comes back.
	 */
	public GoldAssetView view;
	
	/**
	 * Declared ahead of the constructor, but like every field initializer it still runs after
	 * super(context) returns, so it sees context as the super constructor left it.
	 */
	private ResponseCallBack callback = new BaseResponseCallBack<GoldAssetBean>(context, new DialogNetErrorProcessor(context)) {

		@Override
		public void onStart() {

		}

		@Override
		public void onApiError(GoldAssetBean bean) {
			if (bean.flag == 1) {
				handleSuccess(bean);
				return;
			}
			showMessage(bean);
		}

		public void handleSuccess(GoldAssetBean result) {
			view.showAsset(result);
		}

		public void showMessage(GoldAssetBean response) {
			UIUtils.showToast(context, response.msg);
		}

		@Override
		public void onFinish() {

		}
	
	};

	public GoldAssetPresenter(Context context) {
		super(context);
	}

	public void setView(GoldAssetView view) {
		this.view = view;
	}
	
	public void loadAsset(String type) {
		currentRequest = new GoldAssetRepository(context).setParams(LoginDataWarpper.getSessionId(context), type).sendRequest(callback);
		addRequest(currentRequest);
	}

	public interface GoldAssetView {
		void showAsset(GoldAssetBean result);
	}
	
	@Override
	protected ResponseCallBack getCallBack() {
		return callback ;
	}
}
