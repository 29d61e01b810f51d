/*
 * Fetches one notice by its message id and shows it on a NoticeDetailView. requestNoticeDetail
 * passes only the message id to the repository, without a session id. The callback forwards flag 1
 * replies to the view. Other flags go to the superclass error handling, which has a
 * DialogNetErrorProcessor for network errors.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.NoticeDetailBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.NoticeDetailRepository;

public class NoticeDetailPresenter extends BasePresenter {
    NoticeDetailView view;
    private ResponseCallBack<NoticeDetailBean> callBack=new BaseResponseCallBack<NoticeDetailBean>(context,new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onApiError(NoticeDetailBean bean) {
            if (bean.flag == 1) {
                handleResult(bean);
                return;
            }
            super.onApiError(bean);
        }

        public void handleResult(NoticeDetailBean wrapper) {
            // setView must be called before the reply arrives, because the view field is
            // dereferenced here.
            view.showNoticeDetail(wrapper);
        }

    };
    public NoticeDetailPresenter(Context context) {
        super(context);
    }
    public void setView(NoticeDetailView view) {
        this.view = view;
    }

    public void requestNoticeDetail(String messageId){
        // Each call adds a new request; an earlier detail request is not cancelled, so replies are
        // shown in whatever order they arrive.
        currentRequest=new NoticeDetailRepository(context).setParams(messageId).sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface NoticeDetailView extends MvpView {
        void showNoticeDetail(NoticeDetailBean noticeDetailBean);
    }
}
