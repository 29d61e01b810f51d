/*
 * Submits a withdrawal built from a PayElement through WithDrawalsRepository and reports the
 * result to a WithDrawalView. The callback gives its base class a DialogNetErrorProcessor for
 * network errors and shows the view's loading state with false. On a flag of 1 it forwards the
 * response's msg to onInitSuccess; any other flag shows msg as a toast.
 */
package com.solnotor.mvp.presenter.pay;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.utils.UIUtils;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.pay.WithDrawalsRepository;

public class WithDrawalsPresenter extends BasePresenter {

    WithDrawalView withDrawalView;

    /**
     * No network or HTTP error handlers are overridden here, so the base callback's versions
     * apply, together with the dialog processor passed in.
     */
    private ResponseCallBack responseCallBack = new BaseResponseCallBack<BaseResponseInfo>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
            withDrawalView.showLoading(false);
        }

        @Override
        public void onFinish() {
            withDrawalView.dismissProgress();

        }

        @Override
        public void onApiError(BaseResponseInfo bean) {
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            UIUtils.showToast(context, bean.msg);
        }

        public void onSuccess(BaseResponseInfo baseResponseInfo) {
            onInitSuccess(baseResponseInfo);
        }

    };

    public WithDrawalsPresenter(Context context) {
        super(context);
    }

    /**
     * Must be set before withdrawal is called, since the start, finish and success paths all use
     * this view.
     */
    public void setWithDrawalView(WithDrawalView withDrawalView) {
        this.withDrawalView = withDrawalView;
    }

    public void withdrawal(PayElement payElement) {
        currentRequest = new WithDrawalsRepository(context)
                .setParams(payElement)
                .sendRequest(responseCallBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    private void onInitSuccess(BaseResponseInfo responseInfo) {
        withDrawalView.onInitSuccess(responseInfo.msg);
    }

    public interface WithDrawalView extends MvpView {
        void onInitSuccess(String msg);
    }
}
