/*
 * Submits user feedback and tells a FeedBackView when it succeeds. submitFeedBack cancels any
 * request still held in currentRequest, then sends the session id, title and content. The callback
 * calls the view when the request starts and when it finishes. A reply with flag 1 triggers
 * onFeedBackSuccess. Any other flag shows the server message as a toast instead of using the
 * superclass handling.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.FeedBackRepository;
import com.solnotor.utils.UIUtils;

public class FeedBackPresenter extends BasePresenter {
    FeedBackView view;
    private ResponseCallBack<BaseResponseInfo> callBack=new BaseResponseCallBack<BaseResponseInfo>(context,new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
            // onStart and onFinish both use the view, so setView must be called before
            // submitFeedBack.
            view.hideLoading();
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }

        @Override
        public void onApiError(BaseResponseInfo bean) {
            if (bean.flag == 1) {
                handleResult(bean);
                return;
            }
            // A failed reply only shows a toast with bean.msg here; super.onApiError is not
            // called.
            UIUtils.showToast(context, bean.msg);
        }

        public void handleResult(BaseResponseInfo wrapper) {
            view.onFeedBackSuccess();
        }
    };

    public FeedBackPresenter(Context context) {
        super(context);
    }

    public void setView(FeedBackView view) {
        this.view = view;
    }

    public void submitFeedBack(String title, String content){
        // Only the most recent submission stays in currentRequest, and the earlier one is
        // cancelled before it is replaced.
        if(currentRequest!=null)
            currentRequest.cancel();
        currentRequest=new FeedBackRepository(context).setParams(LoginDataWarpper.getSessionId(context),title,content).sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface FeedBackView extends MvpView{
        void onFeedBackSuccess();
    }
}
