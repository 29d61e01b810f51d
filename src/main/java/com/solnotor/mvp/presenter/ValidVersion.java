/*
 * Asks the server whether this app version is still valid and, on a response with flag 1, tells
 * the view to show a forced dialog. Every other callback here has an empty body. Failures
 * therefore produce nothing in this class beyond whatever the DialogNetErrorProcessor handed to
 * the base callback does.
 */
package com.solnotor.mvp.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.solnotor.mvp.model.pay.DynamicCodeBean;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.ValidVersionRepository;

public class ValidVersion extends BasePresenter {

    CountDownTimer countDownTimer;
    DynamicCodeBean dynExpenseBean;
    View view;
    private ResponseCallBack responseCallBack = new BaseResponseCallBack<DynamicCodeBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onApiError(DynamicCodeBean bean) {
            // Only flag 1 counts; a response with any other flag is dropped without feedback.
            if (bean.flag == 1) {
                onSuccess(bean);
            }
        }

        public void onSuccess(DynamicCodeBean baseResponseInfo) {
            view.showForceDialog();

        }

        public void onSessionTimeOut(String msg) {
        }

        public void onApiError(String msg) {
        }

        @Override
        public void onHttpError(String msg) {
        }
    };

    public ValidVersion(Context context) {
        super(context);
    }

    public void setView(View view) {
        this.view = view;
    }


    /**
     * Stores the request as currentRequest and also passes it to addRequest. setView must come
     * first, because a successful response calls the view.
     */
    public void check() {
        currentRequest = new ValidVersionRepository(context).sendRequest(responseCallBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }


    public interface View extends MvpView{
        void showForceDialog();
    }
}
