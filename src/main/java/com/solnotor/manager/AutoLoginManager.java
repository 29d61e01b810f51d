/*
 * Logs in again in the background with the phone and credential that the last login stored, and
 * picks the request by the stored login type. One shared instance serves all callers. Each
 * autoLogin call builds a fresh repository and sends one request. The caller learns the outcome
 * only through its AutoLoginCallback, and a good answer is saved as the new login before onSuccess
 * runs.
 */
package com.solnotor.manager;

import android.content.Context;

import com.solnotor.BaseApplication;
import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.repository.HttpRepository;
import com.solnotor.support.http.repository.account.AutoLoginByCodeRepository;
import com.solnotor.support.http.repository.account.AutoLoginByNonoRepository;
import com.solnotor.support.http.repository.account.LoginStep2Repository;
import com.solnotor.utils.PreferencesUtils;

/**
 * Logs in again when the server says that the session has expired, with what the last login
 * stored: its type (pref "loginType": 1 password, 2 SMS code, 3 partner platform), the phone and
 * the password hash or credential.
 */
public class AutoLoginManager {

    private static AutoLoginManager instance;

    public interface AutoLoginCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Created on first use; synchronized so that two threads cannot each create an instance.
     */
    public static synchronized AutoLoginManager getInstance() {
        if (instance == null) {
            instance = new AutoLoginManager();
        }
        return instance;
    }

    public void autoLogin(final AutoLoginCallback callback) {
        final Context context = BaseApplication.getApplication();
        final String mobile = LoginDataWarpper.getMobileNumber(context);
        final String password = LoginDataWarpper.getPassword(context);
        // Without both stored values no request is sent, and onFailure runs at once on the
        // caller's thread.
        if (mobile == null || password == null) {
            callback.onFailure();
            return;
        }
        HttpRepository repository;
        // A missing pref reads as 1, and 1 or any value other than 2 or 3 goes to the password
        // login.
        switch (PreferencesUtils.getInt(context, "loginType", 1)) {
            case 2:
                repository = new AutoLoginByCodeRepository(context);
                break;
            case 3:
                repository = new AutoLoginByNonoRepository(context);
                break;
            default:
                repository = new LoginStep2Repository(context);
        }
        // Every login type sends the same pair, so password holds whatever credential that type
        // stored.
        repository.setParams(mobile, password).sendRequest(new BaseResponseCallBack<LoginBean>(context) {
            // Start and finish need nothing, because this login runs without a screen of its own.
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onApiError(LoginBean bean) {
                // Only flag 1 marks a good login; any other flag counts as a failure.
                if (bean.flag == 1) {
                    // The stored phone and credential are copied into the new data before it is
                    // saved, so the saved login still holds them for the next automatic login.
                    bean.getData().setMobileNumber(mobile);
                    bean.getData().setPassword(password);
                    LoginDataWarpper.saveLoginBean(context, bean);
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }

            // HTTP and network failures end the same way as a refused login.
            @Override
            public void onHttpError(String error) {
                callback.onFailure();
            }

            @Override
            public void onNoNetwork() {
                callback.onFailure();
            }
        });
    }
}
