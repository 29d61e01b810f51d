/*
 * Reports a device login carrying the stored machine type, and tells the view when the server
 * accepts it. loadDeviceLogin reads "machine_type" from preferences, defaulting to an empty
 * string, and sends DeviceLoginRepository with the shared callback. Flag 1 leads to
 * onLoginSuccess. Other flags go to the base class's onApiError instead of a local toast.
 */
package com.solnotor.mvp.presenter.home;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.home.DeviceLoginRepository;
import com.solnotor.utils.PreferencesUtils;

public class DeviceLoginPresenter extends BasePresenter {

    public DeviceLoginPresenter(Context context) {
        super(context);
    }

    DeviceLoginView view;

    public void setView(DeviceLoginView view) {
        this.view = view;
    }

    private ResponseCallBack callBack = new BaseResponseCallBack<BaseResponseInfo>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {

        }

        @Override
        public void onApiError(BaseResponseInfo bean) {
            // Only flag 1 reaches the view. A rejected login produces no call on DeviceLoginView,
            // since error handling is left to super.onApiError.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            super.onApiError(bean);
        }

        public void onSuccess(BaseResponseInfo baseResponseInfo) {
            view.onLoginSuccess();
        }

        @Override
        public void onFinish() {

        }
    };

    public void loadDeviceLogin() {
        // If "machine_type" was never stored, the request is still sent, with "" as the value.
        currentRequest = new DeviceLoginRepository(context).setValues(PreferencesUtils.getString(context, "machine_type", "")).sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface DeviceLoginView {
        void onLoginSuccess();
    }
}
