/*
 * Requests a random code for a phone number and shows it on a GetRandomCodeBeanView. requestCode
 * sends only the phone number, with no session id, so it can run before login. The callback
 * forwards flag 1 replies to the view. For any other flag, showMessage shows the server's msg as a
 * toast instead of passing the reply to the superclass error handling.
 */
package com.solnotor.mvp.presenter.user;

import android.content.Context;

import com.solnotor.mvp.model.user.GetRandomCodeBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.user.GetRandomCodeRepository;
import com.solnotor.utils.UIUtils;

public class GetRandomCodePresenter extends BasePresenter {
    GetRandomCodeBeanView view;
    private ResponseCallBack<GetRandomCodeBean> callBack=new BaseResponseCallBack<GetRandomCodeBean>(context,new DialogNetErrorProcessor(context)) {
        @Override
        public void onStart() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onApiError(GetRandomCodeBean bean) {
            if (bean.flag == 1) {
                handleResult(bean);
                return;
            }
            // Failures are reported only by a toast; super.onApiError is never reached from here.
            showMessage(bean);
        }

        public void handleResult(GetRandomCodeBean wrapper) {
            view.showRandomCode(wrapper);
        }

        public void showMessage(GetRandomCodeBean basePageGroupModel) {
            UIUtils.showToast(context, basePageGroupModel.msg);
        }
    };
    public GetRandomCodePresenter(Context context) {
        super(context);
    }

    public void setView(GetRandomCodeBeanView view) {
        this.view = view;
    }

    public void requestCode(String phone){
        // Repeated calls, for example on a resend, each add a separate request.
        currentRequest=new GetRandomCodeRepository(context).setParams(phone).sendRequest(callBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callBack;
    }

    public interface GetRandomCodeBeanView extends MvpView {
        void showRandomCode(GetRandomCodeBean getRandomCodeBean);
    }
}
