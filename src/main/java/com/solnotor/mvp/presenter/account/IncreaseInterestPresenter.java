/*
 * Asks the server to increase interest for the logged-in session and shows the result.
 * increaseInterest sends the stored session id as the only parameter. A flag 1 reply goes to
 * showResult, and any other flag shows the server message as a toast. onStart and onFinish are
 * empty and the view interface does not extend MvpView, so there are no loading hooks.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.account.IncreaseInterestBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.IncreaseInterestRepository;
import com.solnotor.utils.UIUtils;

public class IncreaseInterestPresenter extends BasePresenter {

    IncreaseInterestView view;

    public IncreaseInterestPresenter(Context context) {
        super(context);
    }

    public void increaseInterest(){
        // The repository takes its parameters as a String array here, and that array holds only
        // the session id.
        currentRequest = new IncreaseInterestRepository(context).setParams(new String[]{LoginDataWarpper.getSessionId(context)}).sendRequest(callBack);
        addRequest(currentRequest);
    }

    public void setView(IncreaseInterestView view) {
        this.view = view;
    }

    private ResponseCallBack callBack = new BaseResponseCallBack<IncreaseInterestBean>(context) {
        @Override
        public void onStart() {

        }

        @Override
        public void onApiError(IncreaseInterestBean errorInfo) {
            // Flag 1 is the only value that reaches the view; every other reply ends at the toast.
            if (errorInfo.flag == 1) {
                handleSuccess(errorInfo);
                return;
            }
            UIUtils.showToast(context,errorInfo.msg);
        }

        public void handleSuccess(IncreaseInterestBean info) {
            view.showResult(info);
        }

        @Override
        public void onFinish() {

        }
    };

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface IncreaseInterestView {
        void showResult(IncreaseInterestBean bean);
    }
}
