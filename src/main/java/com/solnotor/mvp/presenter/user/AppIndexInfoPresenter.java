/*
 * Loads the app's index info with the session id, stores it as JSON under the preference key
 * "appIndexInfoBean" and hands the AppIndexInfoBean to an AppIndexInfoView. Only the flag-1 branch
 * of onApiError does both. Other flags go to the base class's onApiError, which leaves the stored
 * JSON as it was.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.AppIndexInfoBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.AppIndexInfoRepository;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.PreferencesUtils;

public class AppIndexInfoPresenter extends BasePresenter {
    private ResponseCallBack callBack;

    public AppIndexInfoPresenter(Context context) {
        super(context);
        // Built after super(context) returns, so this.context is the base-class value.
        this.callBack = new BaseResponseCallBack<AppIndexInfoBean>(this.context, new DialogNetErrorProcessor(this.context)) {
            @Override
            public void onStart() {
            }

            @Override
            public void onApiError(AppIndexInfoBean bean) {
                if (bean.flag == 1) {
                    handleSuccess(bean);
                    return;
                }
                super.onApiError(bean);
            }

            public void handleSuccess(AppIndexInfoBean o) {
                // The whole bean is serialized with the shared Gson from GsonParseUtil and
                // overwrites the previous value under the same key. This happens before the view
                // call, so a read inside showAppIndexInfo gets the new copy.
                PreferencesUtils.putString(context, "appIndexInfoBean", GsonParseUtil.getGson().toJson(o));
                view.showAppIndexInfo(o);
            }

            @Override
            public void onFinish() {
            }
        };
    }

    public void requestAppIndexInfo() {
        currentRequest = new AppIndexInfoRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(callBack);
        addRequest(currentRequest);
    }

    public interface AppIndexInfoView extends MvpView {
        void showAppIndexInfo(AppIndexInfoBean data);
    }

    AppIndexInfoView view;

    public void setView(AppIndexInfoView view) {
        // Call before requestAppIndexInfo, since handleSuccess dereferences view directly.
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

}
