/*
 * Fetches a fee quote for a cash withdrawal and passes the TakeCashFeeBean to a TakeCashFeeView.
 * requestTakeCashFee sends the session id, amount and type through TakeCashFeeRepository with the
 * shared callBack. In onApiError, a reply with flag 1 goes to the view, and any other flag becomes
 * a toast of its msg.
 */
package com.solnotor.mvp.presenter.raisesalary;

import android.content.Context;

import com.solnotor.mvp.model.raisesalary.TakeCashFeeBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.raisesalary.TakeCashFeeRepository;
import com.solnotor.utils.UIUtils;

public class TakeCashFeePresenter extends BasePresenter {
    private ResponseCallBack callBack;

    public TakeCashFeePresenter(Context context) {
        super(context);
        // Built in the constructor after super(context) has run, so this.context is already the
        // value the base class holds when the callback and its error processor are made.
        this.callBack = new BaseResponseCallBack<TakeCashFeeBean>(this.context, new DialogNetErrorProcessor(this.context)) {
            @Override
            public void onStart() {
            }

            public void handleSuccess(TakeCashFeeBean o) {
                view.showTakeCashFee(o);
            }

            @Override
            public void onApiError(TakeCashFeeBean o) {
                // A flag of 1 counts as success even on this path, so the view still gets the
                // bean.
                if (o.flag == 1) {
                    handleSuccess(o);
                    return;
                }
                showMessage(o);
            }

            @Override
            public void onFinish() {
            }

            public void showMessage(TakeCashFeeBean o) {
                UIUtils.showToast(context, o.msg);
            }
        };
    }

    public interface TakeCashFeeView {
        void showTakeCashFee(TakeCashFeeBean data);
    }

    TakeCashFeeView view;

    /**
     * Must be called before a reply arrives, since handleSuccess calls view with no null check.
     */
    public void setView(TakeCashFeeView view) {
        this.view = view;
    }

    public void requestTakeCashFee(String money, String type) {
        currentRequest = new TakeCashFeeRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context), money, type)
                .sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

}
