/*
 * Sends a new, already encoded payment password for the logged-in session and reports the outcome
 * to an AddPayPswView. savePassword passes the session id and the encoded string to the repository
 * and registers the request. The response is parsed as a UserDataBean. The callback shows loading
 * on start, then either confirms success or reports failure, and dismisses progress on finish.
 * setView must run first, since each callback step calls view.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.model.user.UserDataBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.MvpView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.account.AddPayPswRepository;
import com.solnotor.utils.UIUtils;

public class AddPayPswPresenter extends BasePresenter {

    public interface AddPayPswView extends MvpView {

        void onSetSuccess();

        void onSetFailed();
    }

    AddPayPswView view;

    public AddPayPswPresenter(Context context) {
        super(context);
    }

    public void setView(AddPayPswView view) {
        this.view = view;
    }


    public void savePassword(String pswEncode) {
        currentRequest = new AddPayPswRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context),pswEncode)
                .sendRequest(callback);

        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return callback;
    }

    private ResponseCallBack callback = new BaseResponseCallBack<UserDataBean>(context) {

        @Override
        public void onStart() {
            // Unlike the data presenters in this package, this one calls showLoading(true) at the
            // start of the request.
            view.showLoading(true);
        }

        @Override
        public void onApiError(UserDataBean bean) {
            // Flag 1 means the password was stored; any other flag goes to onFailure with the
            // server's msg.
            if (bean.flag == 1) {
                onSetSuccess(bean);
                return;
            }
            onFailure(bean);
        }

        public void onSetSuccess(UserDataBean bean) {
            // A fixed confirmation toast is shown before the view is told, so the message appears
            // whatever the view does next.
            UIUtils.showToast(context, "支付密码设置成功");
            view.onSetSuccess();
        }

        public void onFailure(UserDataBean bean) {
            UIUtils.showToast(context, bean.msg);
            view.onSetFailed();
        }

        @Override
        public void onFinish() {
            view.dismissProgress();
        }
    };
}
