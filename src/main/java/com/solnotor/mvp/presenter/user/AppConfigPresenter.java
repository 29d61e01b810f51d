/*
 * Fetches the app configuration, stores it as JSON in preferences under "appConfigBean" and passes
 * the AppConfigBean to an AppConfigView. No session id is sent. The cache write and the view call
 * happen only on the flag-1 branch of onApiError. Other flags, and any bean delivered through
 * onResponse, only show a toast of msg.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AppConfigBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.AppConfigRepository;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.PreferencesUtils;
import com.solnotor.utils.UIUtils;

public class AppConfigPresenter extends BasePresenter {
    private ResponseCallBack callBack;

    public AppConfigPresenter(Context context) {
        super(context);
        this.callBack = new BaseResponseCallBack<AppConfigBean>(this.context, new DialogNetErrorProcessor(this.context)) {
            @Override
            public void onStart() {
            }

            @Override
            public void onApiError(AppConfigBean bean) {
                if (bean.flag == 1) {
                    handleSuccess(bean);
                    return;
                }
                showMessage(bean);
            }

            public void handleSuccess(AppConfigBean o) {
                // The preference is written before the view is notified, so anything showAppConfig
                // reads from preferences already sees the new JSON. Each success overwrites the
                // previous value under the same key.
                PreferencesUtils.putString(context, "appConfigBean", GsonParseUtil.getGson().toJson(o));
                view.showAppConfig(o);
            }

            @Override
            public void onResponse(AppConfigBean o) {
                // This override turns every onResponse delivery into a toast of msg. Neither the
                // cached JSON nor the view is updated from here.
                showMessage(o);
            }

            @Override
            public void onFinish() {
            }

            public void showMessage(AppConfigBean o) {
                UIUtils.showToast(context, o.msg);
            }
        };
    }

    public void requestAppConfig() {
        currentRequest = new AppConfigRepository(context)
                .sendRequest(callBack);
        addRequest(currentRequest);
    }

    public interface AppConfigView extends MvpView {
        void showAppConfig(AppConfigBean data);
    }

    AppConfigView view;

    /**
     * Must be set before a flag-1 reply arrives, because handleSuccess calls view.showAppConfig
     * without a null check.
     */
    public void setView(AppConfigView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

}
