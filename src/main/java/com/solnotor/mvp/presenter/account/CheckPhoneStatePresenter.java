/*
 * Checks with the server whether a mobile number belongs to an existing user, then routes either
 * to the second login step or to registration. judgeUserType sends the request; on a flag-1
 * response the bean is stored and isOldUser picks the screen. Both routes copy the lock bundle,
 * the mobile number from the view and the caller's flag_splash extra into the new intent. The
 * context must be an Activity, since it is cast to one for the lock bundle and the launching
 * intent.
 */
package com.solnotor.mvp.presenter.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solnotor.mvp.model.account.CheckUserTypeBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.CheckPhoneStateRepository;
import com.solnotor.ui.account.LoginStep2Activity;
import com.solnotor.ui.account.RegisteActivity;
import com.solnotor.ui.gesture.LockActivity;
import com.solnotor.utils.UIUtils;

public class CheckPhoneStatePresenter extends BasePresenter {
    CheckPhoneStateView view;
    CheckUserTypeBean userTypeBean;


    private ResponseCallBack responseCallBack = new BaseResponseCallBack<CheckUserTypeBean>(context) {
                @Override
                public void onStart() {
                    // Loading stays visible for the whole request until onFinish dismisses it.
                    view.showLoading(true);
                }

                @Override
                public void onFinish() {
                    view.dismissProgress();
                }

                @Override
                public void onApiError(CheckUserTypeBean bean) {
                    if (bean.flag == 1) {
                        onSuccess(bean);
                        return;
                    }
                    // Any flag other than 1 only shows the server message as a toast, and no
                    // navigation happens.
                    UIUtils.showToast(context, bean.msg);
                }

                public void onSuccess(CheckUserTypeBean baseResponseInfo) {
                    userTypeBean = baseResponseInfo;
                    // An isOldUser value of 1 means an existing account; every other value,
                    // including 0, goes to registration.
                    if (userTypeBean.getData().getIsOldUser() == 1) {
                        goToLoginStep2();
                    } else {
                        goToRegiste();
                    }
                }

            };

    public CheckPhoneStatePresenter(Context context) {
        super(context);
    }

    public void setView(CheckPhoneStateView view) {
        this.view = view;
    }


    public void judgeUserType(String mobile) {
        currentRequest = new CheckPhoneStateRepository(context).setParams(mobile).sendRequest(responseCallBack);
        addRequest(currentRequest);
    }

    private void goToRegiste() {
        Intent intent = new Intent(context, RegisteActivity.class);
        intent.putExtra("lockBoundle", LockActivity.getLockBundle((Activity) context));
        intent.putExtra("mobileNumber", view.getMobile());
        // flag_splash is forwarded from the intent that opened this screen and defaults to -1 when
        // it is absent.
        intent.putExtra("flag_splash", ((Activity)context).getIntent().getIntExtra("flag_splash",-1));
        // Only registration receives activitySwitch; it reads userTypeBean, which onSuccess sets
        // before calling here.
        intent.putExtra("activitySwitch",userTypeBean.getData().getActivitySwitch());
        context.startActivity(intent);

    }

    private void goToLoginStep2() {
        Intent intent = new Intent(context, LoginStep2Activity.class);
        intent.putExtra("lockBoundle", LockActivity.getLockBundle((Activity) context));
        intent.putExtra("mobileNumber", view.getMobile());
        intent.putExtra("flag_splash", ((Activity)context).getIntent().getIntExtra("flag_splash",-1));
        context.startActivity(intent);
    }


    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    public interface CheckPhoneStateView extends MvpView{
        String getMobile();
    }
}
