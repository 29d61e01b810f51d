/*
 * Opens agreement screens from the held context: the payment agreement goes straight to its own
 * activity, while the user and service agreements each start a web view activity carrying a page
 * URL, a title and an action type as intent extras.
 */
package com.solnotor.mvp.interactor;

import android.content.Context;
import android.content.Intent;

import com.solnotor.mvp.presenter.pay.AddOrderBuyPresenter;
import com.solnotor.ui.WebViewActivity;
import com.solnotor.ui.pay.PayProtocolActivity;

public class BuyInteractor {

    Context context;
    AddOrderBuyPresenter addOrderBuyPresenter;

    /**
     * The context both builds each Intent and starts it, so it must stay valid for as long as
     * these methods may be called.
     */
    public BuyInteractor(Context context) {
        this.context = context;
    }

    public void setAddOrderBuyPresenter(AddOrderBuyPresenter addOrderBuyPresenter) {
        this.addOrderBuyPresenter = addOrderBuyPresenter;
    }

    /**
     * 去支付协议页面
     */
    public void toPayProtocol() {
        context.startActivity(new Intent(context, PayProtocolActivity.class));
    }

    /**
     * 阅读用户协议
     */
    public void toUserProtocol() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", "https://m.lendingplatform.example/licai/agreement/agreementex1.html");
        intent.putExtra("title", "\u7528\u6237\u534f\u8bae");
        // The enum is sent as its ordinal int, so reordering ActionType's constants would change
        // the number this screen receives.
        intent.putExtra("actionType", WebViewActivity.ActionType.PROTOCOL.ordinal());
        context.startActivity(intent);
    }

    /**
     * 阅读服务协议
     */
    public void toActivityProtocol() {
        // Uses the same extra keys and action type as toUserProtocol; only the URL and title
        // differ.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", "https://m.lendingplatform.example/licai/agreement/agreementex2.html");
        intent.putExtra("title", "\u670d\u52a1\u534f\u8bae");
        intent.putExtra("actionType", WebViewActivity.ActionType.PROTOCOL.ordinal());
        context.startActivity(intent);
    }


}
