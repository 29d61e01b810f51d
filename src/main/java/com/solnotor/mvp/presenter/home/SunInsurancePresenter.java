/*
 * Loads the logged-in user's insurance details and shows them. loadInsurance sends the stored
 * session id through SunInsuranceRepository with the callBack field and registers the request. On
 * flag 1 the bean is saved in insurance and passed to showInsurance. Other flags go to the base
 * onApiError, and onFinish calls dismissProgress. setView must precede loadInsurance, because each
 * callback uses view.
 */
package com.solnotor.mvp.presenter.home;

import android.content.Context;

import com.solnotor.mvp.model.user.InsuranceBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.home.SunInsuranceRepository;
import com.solnotor.utils.UIUtils;

public class SunInsurancePresenter extends BasePresenter {
    public SunInsurancePresenter(Context context) {
        super(context);
    }

    public SunInsuranceView view;

    public void setView(SunInsuranceView view) {
        this.view = view;
    }

    /**
     * Holds the last bean with flag 1. It stays null until such a response arrives, and a later
     * error response does not clear it.
     */
    InsuranceBean insurance;

    private ResponseCallBack callBack = new BaseResponseCallBack<InsuranceBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
            view.hideLoading();
        }

        @Override
        public void onApiError(InsuranceBean bean) {
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            super.onApiError(bean);
        }

        public void onSuccess(InsuranceBean data) {
            insurance = data;
            view.showInsurance(insurance);
        }


        @Override
        public void onResponse(InsuranceBean response) {
            UIUtils.showToast(context, response.msg);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }
    };

    public void loadInsurance() {
        currentRequest = new SunInsuranceRepository(context).setValues(LoginDataWarpper.getSessionId(context)).sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return null;
    }

    public interface SunInsuranceView extends MvpView {
        void showInsurance(InsuranceBean insurance);
    }
}
