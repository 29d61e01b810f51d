/*
 * Presenter that asks the server whether the logged-in user has a bound bank card. checkBankCard
 * sends the current session id and a type through IsBindCardRepository. The response comes back
 * through the IsHasBankCardPresenter$1 callback, which reads the view field, so setView must be
 * called before a request is sent.
 */
package com.solnotor.mvp.presenter.account;

import android.content.Context;

import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.error.DialogNetErrorProcessor;
import com.solnotor.support.http.repository.pay.IsBindCardRepository;
import com.solnotor.mvp.model.user.IsBindBankCardBean;
import com.solnotor.mvp.view.MvpView;

public class IsHasBankCardPresenter extends BasePresenter {


    UserAccountInfoView view;

    /**
     * Field initializers run after super(context) returns, so this callback captures the context
     * that BasePresenter set.
     */
    private ResponseCallBack responseCallBack = new IsHasBankCardPresenter$1(this, context, new DialogNetErrorProcessor(context));

    public IsHasBankCardPresenter(Context context) {
        super(context);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return null;
    }

    public void setView(UserAccountInfoView view) {
        this.view = view;
    }


    public void checkBankCard(String type) {
        currentRequest = new IsBindCardRepository(context).setValues(LoginDataWarpper.getSessionId(context), type).sendRequest(responseCallBack);
    }

    public abstract interface UserAccountInfoView extends MvpView
    {
      public abstract void showBindResult( IsBindBankCardBean bean );
    }
}
