/*
 * Fetches customer service details, keeps the last bean received in a field and hands it to the
 * view. The request carries no parameters and is tracked in both currentRequest and the cancel
 * list. Because getCallBack returns null, the base class never registers or unregisters this
 * callback's error processor, though release still cancels the current request.
 */
package com.solnotor.mvp.presenter.BindCard;

import android.content.Context;

import com.solnotor.mvp.model.BindBankCard.CustomerServiceBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.bindCard.CustomerServiceRepository;
import com.solnotor.utils.UIUtils;

public class CustomerServicePresenter extends BasePresenter {

    CustomerServiceView view;

    private ResponseCallBack callback =
            new BaseResponseCallBack(context, new DialogNetErrorProcessor(context)) {
                // Hides loading when the request starts, where the bind-card presenters show it
                // instead.
                @Override
                public void onStart() {
                    view.hideLoading();
                }

                // Reached from onApiError. The bean is stored in the field before the view gets
                // it, so it stays available after the call.
                public void handleCustomerService(CustomerServiceBean jsonObj) {
                    bean = jsonObj;
                    view.showCustomerService(bean);
                }

                @Override
                public void onResponse(Object result) {
                    handleError((CustomerServiceBean) result);
                }

                @Override
                public void onFinish() {
                    view.dismissProgress();
                }

                public void handleError(CustomerServiceBean jsonObj) {
                    UIUtils.showToast(context, jsonObj.msg);
                }

                @Override
                public void onApiError(Object result) {
                    handleCustomerService((CustomerServiceBean) result);
                }
            };

    /**
     * Null until the first bean arrives on the onApiError path. It is declared after callback,
     * which works because it is read only inside the callback's methods.
     */
    CustomerServiceBean bean;
    public CustomerServicePresenter(Context context) {
        super(context);
    }

    public void loadCustomerService() {
        currentRequest = new CustomerServiceRepository(context).sendRequest(callback);
        addRequest(currentRequest);
    }

    public void setView(CustomerServiceView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return null;
    }

    public interface CustomerServiceView extends MvpView {

        public void showCustomerService(CustomerServiceBean jsonObj);
    }
}
