/*
 * Loads initial data for a cash withdrawal of a given type, sending the stored session id with it,
 * and passes a flag-1 reply to the view's showInit. Other API results show a toast with the bean's
 * msg, except flag 6, which shows nothing. Unlike the other pay presenters here, it passes no
 * error processor and shows no progress.
 */
package com.solnotor.mvp.presenter.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.TakeCashBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.pay.TakeCashInitRepository;
import com.solnotor.utils.UIUtils;

public class TakeCashInitPresenter extends BasePresenter {

    public interface TakeCashInitView {
        void showInit(TakeCashBean bean);
    }

    TakeCashInitView view;
    private ResponseCallBack callBack = new BaseResponseCallBack<TakeCashBean>(context) {

        @Override
        public void onStart() {
        }

        public void onSuccess(TakeCashBean bean) {
            view.showInit(bean);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onApiError(TakeCashBean bean) {
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            onFailure(bean);
        }

        public void onFailure(TakeCashBean bean) {
            // Example: flag 6 returns silently, while flag 2 toasts msg.
            if (bean.flag != 6) {
                UIUtils.showToast(context, bean.msg);
            }
        }
    };

    public TakeCashInitPresenter(Context context) {
        super(context);
    }

    public void setView(TakeCashInitView view) {
        this.view = view;
    }

    public void loadTakeCashInit(String type) {
        currentRequest = new TakeCashInitRepository(context)
                .setValues(LoginDataWarpper.getSessionId(context), type)
                .sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

}
