/*
 * Requests an investment order id for a product code and amount string, sending the stored session
 * id along, and hands the result to the attached view. requestOrderId builds and sends the request
 * and keeps it in currentRequest. The shared callBack shows loading at start and dismisses
 * progress at finish. A result with flag 1 reaches view.showOrderId, and any other flag is shown
 * as a toast of its msg. setView must be called before a request starts, because the start and
 * finish callbacks read the view field.
 */
package com.solnotor.mvp.presenter.invest;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.invest.InvestOrderIdBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.invest.InitOrderIdRepository;
import com.solnotor.utils.UIUtils;

public class InvestInitOrderIdPresenter extends BasePresenter {

	public interface InitViewOrderIdView extends MvpView {
		void showOrderId(InvestOrderIdBean bean);
	}

	InitViewOrderIdView view;
	/**
	 * Created in a field initializer, which runs after the superclass constructor, so the
	 * inherited context is already set; getCallBack returns this same instance.
	 */
	private ResponseCallBack callBack = new BaseResponseCallBack(context, new DialogNetErrorProcessor(context)) {


		@Override
		public void onStart() {
			view.showLoading(false);
		}

		@Override
		public void onApiError(BaseResponseInfo bean) {
			// An API error whose flag is still 1 is handled as a success, and onSuccess then casts
			// the response object to InvestOrderIdBean.
			if (bean.flag == 1) {
				onSuccess(bean);
				return;
			}
			UIUtils.showToast(context, bean.msg);
		}

		public void onSuccess(Object t) {
			handleSuccess((InvestOrderIdBean) t);
		}

		public void handleSuccess(InvestOrderIdBean bean) {
			handleOrderId(bean);
		}

		@Override
		public void onFinish() {
			view.dismissProgress();
		}
	};

	/**
	 * A null bean is ignored. Flag 1 shows the order id, and any other flag toasts the server msg.
	 */
	private void handleOrderId(InvestOrderIdBean bean) {
		if (bean != null) {
			if (bean.flag == 1) {
				view.showOrderId(bean);
			} else {
				UIUtils.showToast(context, bean.msg);
			}
		}
	}

	public InvestInitOrderIdPresenter(Context context) {
		super(context);
	}

	public void setView(InitViewOrderIdView view) {
		this.view = view;
	}

	public void requestOrderId(String productCode, String amountString) {
		// The session id comes from LoginDataWarpper, and the sent request is stored in
		// currentRequest.
		currentRequest = new InitOrderIdRepository(context).setValues(LoginDataWarpper.getSessionId(context), productCode, amountString).sendRequest(callBack);
	}

	@Override
	protected ResponseCallBack getCallBack() {
		return callBack;
	}
}
