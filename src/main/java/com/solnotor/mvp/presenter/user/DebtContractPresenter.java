/*
 * Requests a debt contract and passes the reply to a DebtContractView. requestContract sends the
 * session id, the bid, borrow and type identifiers, the start time and a version string through a
 * repository. The callback's onApiError treats flag 1 as the result: it logs the data header and
 * then calls the view. Any other flag goes to the superclass. Unlike most presenters here, the
 * callback is built without a DialogNetErrorProcessor.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.DebtContractBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.user.DebtContractRepository;
import com.solnotor.utils.LogUtils;

public class DebtContractPresenter extends BasePresenter {
    DebtContractView view;
    private ResponseCallBack<DebtContractBean> callBack=new BaseResponseCallBack<DebtContractBean>(context) {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onApiError(DebtContractBean bean) {
            if (bean.flag == 1) {
                handleResult(bean);
                return;
            }
            super.onApiError(bean);
        }

        public void handleResult(DebtContractBean wrapper) {
            // When the flag is 1, this assumes the data and its header are non-null, since both
            // are dereferenced before the view is called.
            LogUtils.log("debt:"+wrapper.getData().getHeader().toString());
            view.showContract(wrapper);
        }


    };

    public DebtContractPresenter(Context context) {
        super(context);
    }

    public void setView(DebtContractView view) {
        this.view = view;
    }

    public void requestContract(String bid, String borrowId, String type, long startTime, String springVersion){
        // The long startTime is sent as its decimal string, for example 1500 becomes "1500"; the
        // parameters are passed in this order.
        currentRequest=new DebtContractRepository(context).setParams(LoginDataWarpper.getSessionId(context),bid,borrowId,type, String.valueOf(startTime),springVersion).sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    /**
     * This interface does not extend MvpView, so the presenter relies only on showContract.
     */
    public interface DebtContractView {
        void showContract(DebtContractBean data);
    }
}
