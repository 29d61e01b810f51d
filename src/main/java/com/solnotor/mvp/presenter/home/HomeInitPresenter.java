/*
 * Loads the home screen's initial data for a bind version, caches it as JSON and shows it, logging
 * request timing. onStart records the start time in lastRequestTime. onSuccess logs, writes the
 * bean to preferences under "homeInitBean" and calls showHomeInit. onFinish logs the end time and
 * the elapsed milliseconds, then calls dismissLoading. Flags other than 1 are passed to the base
 * class's onApiError.
 */
package com.solnotor.mvp.presenter.home;

import android.content.Context;

import com.solnotor.mvp.model.home.HomeInitBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.home.HomeInitRepository;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.PreferencesUtils;

public class HomeInitPresenter extends BasePresenter {

    HomeInitView view;
    /**
     * Start time in milliseconds, written in onStart and read in onFinish. The presenter holds one
     * value, so it reflects whichever request started last.
     */
    long lastRequestTime;

    public HomeInitPresenter(Context context) {
        super(context);
    }

    public void setView(HomeInitView view) {
        this.view = view;
    }

    private ResponseCallBack callBack = new BaseResponseCallBack<HomeInitBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
            lastRequestTime=System.currentTimeMillis();
            LogUtils.log("开始请求：" + lastRequestTime);
        }

        @Override
        public void onApiError(HomeInitBean bean) {
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            super.onApiError(bean);
        }

        public void onSuccess(HomeInitBean data) {
            LogUtils.log("请求成功："+System.currentTimeMillis());
            // The cache is written before showHomeInit, so the stored JSON and the shown data come
            // from the same bean.
            PreferencesUtils.putString(context, "homeInitBean", GsonParseUtil.getGson().toJson(data));
            view.showHomeInit(data);
        }

        @Override
        public void onFinish() {
            long endTime=System.currentTimeMillis();
            // The elapsed time is end minus start: onStart at 1000 ms and onFinish at 1350 ms logs
            // 350.
            long lastTime = endTime - lastRequestTime;
            LogUtils.log("结束请求："+endTime);
            LogUtils.log("消耗时间："+lastTime);
            view.dismissLoading();
        }
    };

    public void loadHomeInit(String bindVersion) {
        // bindVersion is passed straight to setValues, and the request is kept in currentRequest.
        currentRequest = new HomeInitRepository(context).setValues(bindVersion).sendRequest(callBack);
    }


    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface HomeInitView extends MvpView {
        void showHomeInit(HomeInitBean homeInitBean);

        void dismissLoading();
    }
}
