/*
 * Logs a user in with a mobile number and password, then stores the login data, posts a
 * LoginStep2SuccessEvent and settles the gesture-lock state. login keeps the raw number and
 * password in fields, sends the password as an MD5 hash through AutoLoginByNonoRepository, and
 * passes loginCallBack as the handler. The callback reads those fields back when the reply
 * arrives, so a second login call before the first reply overwrites what that reply will store.
 * Network errors go to a DialogNetErrorProcessor and API refusals become a toast. The view must be
 * set before a successful reply arrives, because handleSuccess calls onLoginSuccess on it.
 */
package com.solnotor.mvp.presenter.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LockerDataWarpper;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.account.AutoLoginByNonoRepository;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.gesture.EventCloseForgetLockLoginSuccess;
import com.solnotor.ui.gesture.LockAction;
import com.solnotor.ui.gesture.LockActivity;
import com.solnotor.ui.gesture.LockIntent;
import com.solnotor.utils.MD5Util;
import com.solnotor.utils.PreferencesUtils;
import com.solnotor.utils.UIUtils;

import de.greenrobot.event.EventBus;

public class AutoLoginByNonoPresenter extends BasePresenter {

    AutoLoginByNonoView view;

    public AutoLoginByNonoPresenter(Context context) {
        super(context);
    }

    public void setView(AutoLoginByNonoView view) {
        this.view = view;
    }

    String mobileNumber;
    String password;

    public void login(String mobileNumber, String password) {
        this.mobileNumber = mobileNumber;
        this.password = password;
        // The password is hashed here for the request and hashed again in handleSuccess for
        // storage, so both use the same MD5 string of the raw input.
        currentRequest = new AutoLoginByNonoRepository(context).setParams(mobileNumber, MD5Util.md5(password)).sendRequest(loginCallBack);
        addRequest(currentRequest);
    }

    /**
     * This is a field initializer, so it runs after super(context) returns and the callback gets
     * whatever context BasePresenter holds by then.
     */
    private ResponseCallBack loginCallBack = new BaseResponseCallBack<LoginBean>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {

        }

        @Override
        public void onApiError(LoginBean errorInfo) {
            // A reply with flag 1 that reaches this method is treated as a successful login. Any
            // other flag only shows the server message.
            if (errorInfo.flag == 1) {
                handleSuccess(errorInfo);
                return;
            }
            UIUtils.showToast(context, errorInfo.msg);
        }

        public void handleSuccess(LoginBean loginBean) {
            // Both fields are set before saveLoginBean below, so the saved bean carries the number
            // and the hashed password rather than the raw one.
            loginBean.getData().setMobileNumber(mobileNumber);
            loginBean.getData().setPassword(MD5Util.md5(password));

            LoginDataWarpper.saveLoginBean(context, loginBean);
            PreferencesUtils.putInt(context, "loginType", 3);
            LoginDataWarpper.setShowAddRateType(context, loginBean.getData().getShowAddRateType());
            LoginDataWarpper.setOwnerActivityId(context, loginBean.getData().getOwnerActivityId());
            LoginDataWarpper.setStudent(context,loginBean.getData().getIsStudent());

            EventBus.getDefault().post(new LoginStep2SuccessEvent());
            view.onLoginSuccess();
            // 清除手势密码
            Activity activity = (Activity) context;
            LockIntent lockIntent = LockActivity.getLockIntent(activity);
            LockAction lockAction = LockActivity.getLockAction(activity);
            LockerDataWarpper.setGestureWrongCount(context, 5);
            LockerDataWarpper.setNeedLogin(context, false);
            // The stored lock key is cleared only for WRONG5 or FORGET_PSW. FORGET_PSW also posts
            // EventCloseForgetLockLoginSuccess below.
            if (lockAction == LockAction.WRONG5 || lockAction == LockAction.FORGET_PSW) {
                LockerDataWarpper.setLockKey(activity, null);
            }
            if (lockAction == LockAction.FORGET_PSW) {
                EventBus.getDefault().post(new EventCloseForgetLockLoginSuccess());
            }
            // MainActivity is started only when the lock intent is LAUCH_VERTIFY; in every other
            // case no activity is started here.
            if (lockIntent == LockIntent.LAUCH_VERTIFY) {
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
            }
        }

        @Override
        public void onFinish() {

        }
    };

    @Override
    protected ResponseCallBack getCallBack() {
        return loginCallBack;
    }

    public interface AutoLoginByNonoView {

        void onLoginSuccess();
    }
}
