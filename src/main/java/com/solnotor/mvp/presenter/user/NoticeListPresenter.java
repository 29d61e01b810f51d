/*
 * Loads the session's notice list and shows it on a NoticeListView. requestNoticeList sends the
 * session id through a repository. The callback notifies the view when the request starts and when
 * it finishes. A flag 1 reply first clears the view's list and then shows the new notices. Other
 * flags go to the superclass error handling.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.NoticeBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.NoticeListRepository;

public class NoticeListPresenter extends BasePresenter {
    NoticeListView view;
    private ResponseCallBack<NoticeBean> callBack=new BaseResponseCallBack<NoticeBean>(context,new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
            // The view is used as soon as the request starts, so setView must come before
            // requestNoticeList.
            view.hideLoading();
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }

        @Override
        public void onApiError(NoticeBean bean) {
            if (bean.flag == 1) {
                handleResult(bean);
                return;
            }
            super.onApiError(bean);
        }

        public void handleResult(NoticeBean model) {
            // Clearing first makes each reply replace the list rather than append to it: a list of
            // 5 followed by a reply of 3 shows 3.
            view.clearList();
            view.showNotices(model);
        }

    };
    public NoticeListPresenter(Context context) {
        super(context);
    }

    public void requestNoticeList(){
        // Earlier list requests are not cancelled, so every reply that arrives with flag 1 clears
        // the list and redraws it.
        currentRequest=new NoticeListRepository(context).setParams(LoginDataWarpper.getSessionId(context)).sendRequest(callBack);
        addRequest(currentRequest);
    }

    public void setView(NoticeListView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface NoticeListView extends MvpView {
        void clearList();
        void showNotices(NoticeBean noticeBean);
    }
}
