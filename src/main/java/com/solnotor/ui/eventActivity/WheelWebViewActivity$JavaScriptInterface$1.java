/*
 * Runs on the activity's handler to act on one JSON message sent from the wheel page. It parses
 * the message into a WebViewBean stored on the activity. Only when the type is native does it
 * match the page name against six known values, then opens a screen, shows the share popup, or
 * broadcasts a reward. Each match returns at once, and an unknown page or any other type does
 * nothing beyond the parse and the log.
 */
package com.solnotor.ui.eventActivity;

import android.content.Intent;

import com.solnotor.constant.ConstantValue;
import com.solnotor.mvp.model.WebViewBean;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.RewardToAccountEvent;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.account.AccountRewardInterestInfoActivity;
import com.solnotor.ui.userInfo.CardsActivity;
import com.solnotor.ui.userInfo.SharePopWindow;
import com.solnotor.utils.GsonUtils;
import com.solnotor.utils.LogUtils;

import de.greenrobot.event.EventBus;

class WheelWebViewActivity$JavaScriptInterface$1 implements Runnable {
    /**
     * Bridge that posted this runnable; the activity and context are read and written through it.
     */
    final WheelWebViewActivity$JavaScriptInterface jsInterface;
    /**
     * Raw JSON string exactly as the page passed it to transJson.
     */
    final String json;

    WheelWebViewActivity$JavaScriptInterface$1(WheelWebViewActivity$JavaScriptInterface jsInterface, String json) {
        this.jsInterface = jsInterface;
        this.json = json;
    }

    /**
     * The parsed bean replaces the activity's webViewBean on every message, so the field holds the
     * result of the latest call.
     */
    @Override
    public void run() {
        // 解析网页传来的json
        this.jsInterface.activity.webViewBean = GsonUtils.fromJson(this.json, WebViewBean.class);
        LogUtils.log((((("getPage==" + this.jsInterface.activity.webViewBean.getPage()) + "getTitle==") + this.jsInterface.activity.webViewBean.getTitle()) + "getType==") + this.jsInterface.activity.webViewBean.getType());
        if (this.jsInterface.activity.webViewBean.getType().equals("native")) {
            // 资产账户
            if (this.jsInterface.activity.webViewBean.getPage().equals("showAccountUI")) {
                LogUtils.log("查看详情111111");
                // Opens the main screen with showReward set and finishes this activity, so
                // pressing back does not return to the wheel.
                Intent intent = new Intent(this.jsInterface.context, MainActivity.class);
                intent.putExtra("showReward", true);
                this.jsInterface.activity.startActivity(intent);
                this.jsInterface.activity.finish();
                return;
            }

            // 我的中奖记录
            if (this.jsInterface.activity.webViewBean.getPage().equals("showMyLotteryLogUI")) {
                // The lottery log opens as a sub web page whose URL is baseUrl plus the
                // mylotterylog path plus sid=<current session id>. This activity stays underneath,
                // and the product extras and the flag wheel are passed along.
                Intent intent = new Intent(this.jsInterface.context, SubWebViewActivity.class);
                intent.putExtra("title", this.jsInterface.activity.webViewBean.getTitle());
                intent.putExtra("url", (ConstantValue.baseUrl + "csyy/outpage/activity/corona/mylotterylog.html?sid=") + LoginDataWarpper.getSessionId(this.jsInterface.context));
                intent.putExtra("productDetailName", this.jsInterface.activity.productDetailName);
                intent.putExtra("productCode", this.jsInterface.activity.productCode);
                intent.putExtra("rate", this.jsInterface.activity.rate);
                intent.putExtra("flag", "wheel");
                this.jsInterface.activity.startActivity(intent);
                return;
            }

            // 体验金
            if (this.jsInterface.activity.webViewBean.getPage().equals("showTyjUI")) {
                // Opens the interest detail screen with upDate true and, like showAccountUI,
                // finishes this activity.
                Intent intent = new Intent(this.jsInterface.context, AccountRewardInterestInfoActivity.class);
                intent.putExtra("upDate", true);
                this.jsInterface.activity.startActivity(intent);
                this.jsInterface.activity.finish();
                return;
            }

            if (this.jsInterface.activity.webViewBean.getPage().equals("showShareUI")) {
                // Kept in sharePopWindow so reloadUrl can dismiss it when the activity resumes;
                // shareItems is whatever showHomeInit last stored.
                this.jsInterface.activity.sharePopWindow = new SharePopWindow(this.jsInterface.activity, true, null, this.jsInterface.activity.shareItems);
                this.jsInterface.activity.sharePopWindow.showAtLocation(this.jsInterface.activity.getWindow().getDecorView(), 80, 0, 0);
                return;
            }

            if (this.jsInterface.activity.webViewBean.getPage().equals("showCardUI")) {
                // The cards screen gets the product extras and isUse as the string 0.
                Intent intent = new Intent(this.jsInterface.context, CardsActivity.class);
                intent.putExtra("productDetailName", this.jsInterface.activity.productDetailName);
                intent.putExtra("productCode", this.jsInterface.activity.productCode);
                intent.putExtra("rate", this.jsInterface.activity.rate);
                intent.putExtra("isUse", "0");
                this.jsInterface.activity.startActivity(intent);
                return;
            }

            if (this.jsInterface.activity.webViewBean.getPage().equals("getHongBao")) {
                LogUtils.log("抽到红包value--" + this.jsInterface.activity.webViewBean.getValue());
                // The value is kept in rewardValue and posted on the default EventBus as a
                // RewardToAccountEvent for subscribers.
                this.jsInterface.activity.rewardValue = this.jsInterface.activity.webViewBean.getValue();
                // 发送总资产广播
                EventBus.getDefault().post(new RewardToAccountEvent(this.jsInterface.activity.rewardValue));
                return;
            }
        }
    }
}
