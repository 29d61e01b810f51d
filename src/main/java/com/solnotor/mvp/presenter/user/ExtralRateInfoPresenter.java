/*
 * Loads extra rate info for the session, caches it in preferences and shows it on a GetRateView.
 * loadRateInfo sends the session id through a repository. The callback routes flag 1 replies to
 * handleResult. handleResult serialises the whole bean with the shared Gson instance, stores it
 * under the fixed key "extralRateInfoBean", and then calls the view. Other flags go to the
 * superclass error handling.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.extralRateInfoBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.ExtralRateInfoRepository;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.PreferencesUtils;

public class ExtralRateInfoPresenter extends BasePresenter {
    GetRateView view;
    private ResponseCallBack<extralRateInfoBean> callBack=new BaseResponseCallBack<extralRateInfoBean>(context,new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onApiError(extralRateInfoBean bean) {
            if (bean.flag == 1) {
                handleResult(bean);
                return;
            }
            super.onApiError(bean);
        }

        public void handleResult(extralRateInfoBean wrapper) {
            // Each successful reply overwrites the cached JSON under the same key, and it is
            // written before the view is updated.
            PreferencesUtils.putString(context, "extralRateInfoBean", GsonParseUtil.getGson().toJson(wrapper));
            view.showRateInfo(wrapper);
        }
    };
    public ExtralRateInfoPresenter(Context context) {
        super(context);
    }

    public void loadRateInfo(){
        // Each call adds a new request without cancelling any earlier one.
        currentRequest=new ExtralRateInfoRepository(context).setParams(LoginDataWarpper.getSessionId(context)).sendRequest(callBack);
        addRequest(currentRequest);
    }

    public void setView(GetRateView view) {
        this.view = view;
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface GetRateView extends MvpView {
        void showRateInfo(extralRateInfoBean bean);
    }
}
