/*
 * Routes HTTP error cases to app-wide reactions and owns a login-reminder dialog. A lost network
 * is broadcast as a NotNetworkErrorEvent, and an expired session clears the stored login data and
 * then broadcasts a LogoutEvent. The dialog is built once in the constructor. It is closed when a
 * LoginStep2SuccessEvent or RegisteEvent arrives, which can only happen between register() and
 * unregister(), since those calls attach and detach this object on the default EventBus.
 */
package com.solnotor.support.http.error;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.eventbus.LogoutEvent;
import com.solnotor.support.eventbus.NotNetworkErrorEvent;
import com.solnotor.support.eventbus.RegisteEvent;

import de.greenrobot.event.EventBus;

public class DialogNetErrorProcessor implements ErrorProcesor {
    Context context;

    MaterialDialog dialog;

    public DialogNetErrorProcessor(Context context) {
        super();
        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_login_reminder, null);
        TextView contentTv = (TextView) contentView.findViewById(R.id.contentTV);
        contentTv.setText("会话已过期，请重新登录");
        // autoDismiss(false) stops the dialog from closing by itself on a button press, so each
        // button callback below calls dismiss explicitly.
        dialog = new MaterialDialog.Builder(context)
                .customView(contentView,true)
                .positiveText("去登录")
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                })
                .negativeColor(context.getResources().getColor(R.color.color_ff4500))
                .negativeText("取消")
                .build();

        // 不能通过点击外部关闭
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onNetUnavailable() {
        EventBus.getDefault().post(new NotNetworkErrorEvent());
    }

    @Override
    public void onSessionExpired(String msg) {
        // 将登陆信息清除
        LoginDataWarpper.clearLoginData(context);
        EventBus.getDefault().post(new LogoutEvent());
    }

    @Override
    public void register() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * This EventBus library delivers events to public methods named onEvent, chosen by parameter
     * type, so a finished login step closes the reminder here.
     */
    public void onEvent(LoginStep2SuccessEvent event) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void onEvent(RegisteEvent event) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
