/*
 * Asks the server whether the logged-in user has a bank card bound for a given amount, and reports
 * the answer to a ProductDetailGoToInvestView. checkBindCard builds an IsBindCardRepository with
 * the session id and the amount, sends it with the shared callback and keeps it as currentRequest.
 * The callback then drives the view: onStart when the request begins, flag-based routing in
 * onApiError, and onFinish when it ends. setView must be called before any response arrives,
 * because every callback method reads the view field without a null check.
 */
package com.solnotor.mvp.presenter.product;

import android.content.Context;

import com.solnotor.mvp.model.user.IsBindBankCardBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.pay.IsBindCardRepository;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.UIUtils;

public class GoToInvestPresenter extends BasePresenter{

	ProductDetailGoToInvestView view;

	public GoToInvestPresenter(Context context) {
		super(context);
	}

	public void setView(ProductDetailGoToInvestView view) {
		this.view = view;
	}
	
	public void checkBindCard(String amount) {
		currentRequest = new IsBindCardRepository(context)
				.setValues(LoginDataWarpper.getSessionId(context), amount)
				.sendRequest(callback);
	}
	
	/**
	 * Built in a field initializer, which runs after super(context) returns, so it captures
	 * context as the super constructor left it. The same instance is returned by getCallBack and
	 * reused for every request.
	 */
	private ResponseCallBack callback = new BaseResponseCallBack<IsBindBankCardBean>(context, new DialogNetErrorProcessor(context)) {

		@Override
		public void onStart() {
			view.hideLoading();
		}

		@Override
		public void onApiError(IsBindBankCardBean bean) {
			// A flag of 1 is treated as success and routed to handleSuccess. Any other flag shows
			// the server's msg as a toast.
			if (bean.flag == 1) {
				handleSuccess(bean);
				return;
			}
			showMessage(bean);
		}

		public void handleSuccess(IsBindBankCardBean result) {
			view.showBankCardInfo(result);
			// showBankCardInfo always runs first. Then "1" means bound and "0" means unbound. Any
			// other value fires neither follow-up, and so does null, since equals is called on the
			// literal.
			if("1".equals(result.getData().getIsBindCard())){
				view.onBankCardBound();
				LogUtils.log("绑卡了");
			}else if("0".equals(result.getData().getIsBindCard())){
				view.onBankCardUnbound();
				LogUtils.log("还没绑卡");
			}
		}

		public void showMessage(IsBindBankCardBean response) {
			UIUtils.showToast(context, response.msg);
		}

		@Override
		public void onFinish() {
			view.dismissProgress();
		}
	
	};

	@Override
	protected ResponseCallBack getCallBack() {
		return callback ;
	}

	public interface ProductDetailGoToInvestView extends MvpView {
		void showBankCardInfo(IsBindBankCardBean bean);
		void onBankCardBound();
		void onBankCardUnbound();
	}
	
}
