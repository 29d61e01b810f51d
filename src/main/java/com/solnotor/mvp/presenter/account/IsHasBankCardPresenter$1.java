/*
 * Network callback for the bank-card binding check: it passes request start and finish to the
 * presenter's view, sends a result bean to view.showBindResult, and turns API errors into either
 * that same success path or a toast.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.user.IsBindBankCardBean;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.error.ErrorProcesor;
import com.solnotor.utils.UIUtils;

class IsHasBankCardPresenter$1 extends BaseResponseCallBack<IsBindBankCardBean> {

	IsHasBankCardPresenter$1( IsHasBankCardPresenter presenter, Context context,
		ErrorProcesor errorProcessor )
	{
		super( context, errorProcessor );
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

	public void onSuccess(IsBindBankCardBean bean) {
		this.presenter.view.showBindResult(bean);
	}

	@Override
	public void onApiError(IsBindBankCardBean info) {
		// A flag of 1 counts as success even on the error path, so the view still gets the bean.
		if (info.flag == 1) {
			onSuccess(info);
			return;
		}
		UIUtils.showToast(this.context, info.msg);
	}

	final IsHasBankCardPresenter presenter;
}
