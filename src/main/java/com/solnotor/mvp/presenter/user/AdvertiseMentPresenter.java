/*
 * Loads advertisement data and passes the AdvertiseMentInfo to an AdvertiseMentView. The request
 * carries no parameters, not even a session id. In onApiError, a reply with flag 1 reaches the
 * view, and other flags go to the base class's handling.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AdvertiseMentInfo;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.AdvertiseMentRepository;

public class AdvertiseMentPresenter extends BasePresenter {
    private ResponseCallBack callBack;

    public AdvertiseMentPresenter(Context context) {
        super(context);
        // Assigned in the constructor after super(context), so this.context already holds the
        // base-class value when the callback is built.
        this.callBack = new BaseResponseCallBack<AdvertiseMentInfo>(this.context, new DialogNetErrorProcessor(this.context)) {
            @Override
            public void onStart() {
            }

            @Override
            public void onApiError(AdvertiseMentInfo bean) {
                if (bean.flag == 1) {
                    handleSuccess(bean);
                    return;
                }
                // With any flag but 1, showAdvertisement is skipped and the base onApiError
                // decides what the user sees.
                super.onApiError(bean);
            }

            public void handleSuccess(AdvertiseMentInfo o) {
                view.showAdvertisement(o);
            }

            @Override
            public void onFinish() {
            }
        };
    }

    public void requestAdvertisement() {
        // The new request replaces whatever currentRequest held and is then registered through
        // addRequest.
        currentRequest = new AdvertiseMentRepository(context).sendRequest(callBack);
        addRequest(currentRequest);
    }

    public interface AdvertiseMentView extends MvpView {
        void showAdvertisement(AdvertiseMentInfo data);
    }

    AdvertiseMentView view;

    /**
     * Set this before calling requestAdvertisement, since handleSuccess uses view unchecked.
     */
    public void setView(AdvertiseMentView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

}
