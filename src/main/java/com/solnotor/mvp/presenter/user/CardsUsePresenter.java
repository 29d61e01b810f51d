package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.CardsUseRepository;

public class CardsUsePresenter extends BasePresenter {
    private ResponseCallBack callBack = new BaseResponseCallBack<BaseResponseInfo>(context, new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {
            // This call pairs with dismissProgress in onFinish. Both assume view is already set,
            // because there is no null check.
            view.showLoading(true);
        }

        // The view tells a used coupon (flag 1) from a refusal by the flag.
        @Override
        public void onApiError(BaseResponseInfo bean) {
            handleSuccess(bean);
        }

        public void handleSuccess(BaseResponseInfo o) {
            view.showCardsUse(o);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }
    };

    public CardsUsePresenter(Context context) {
        super(context);
    }

    public interface CardsUseView extends MvpView {
        void showCardsUse(BaseResponseInfo data);
    }

    CardsUseView view;

    public void setView(CardsUseView view) {
        this.view = view;
    }

    public void requestCardsUse(String type) {
        // only one use request may run at a time
        if (currentRequest != null) {
            // The same callback instance serves every request. Without the cancel, a response to
            // an older request could also reach showCardsUse.
            currentRequest.cancel();
        }
        // The field is replaced only after the cancel, so it always refers to the latest request.
        currentRequest = new CardsUseRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context), type)
                .sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

}
