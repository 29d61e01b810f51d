/*
 * Shows the current account's phone number, masked by TextUtil.maskMobile, and lets the user start
 * logging in again through CheckPhoneStateActivity. It registers with EventBus in onInitViews and
 * unregisters in onDestroy. Between those calls it finishes itself when either a registration or
 * the second login step reports success.
 */
package com.solnotor.ui.account;

import android.content.Intent;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.solnotor.R;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.eventbus.RegisteEvent;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.utils.TextUtil;

import de.greenrobot.event.EventBus;

public class SwitchAccountActivity extends ProgressActivity {

    @InjectView(R.id.switch_phoneTv)
    TextView switchPhoneTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switchaccount;
    }

    protected String getToolBarTitle() {
        return "切换账号";
    }

    @Override
    protected void onInitViews() {
        // The phone number is passed through TextUtil.maskMobile before it is shown.
        String phone = LoginDataWarpper.getMobileNumber(this);
        switchPhoneTv.setText("当前账号：    " + TextUtil.maskMobile(phone));
        // Paired with the unregister in onDestroy so that the bus stops delivering events to this
        // instance once it is destroyed.
        EventBus.getDefault().register(this);

    }

    @OnClick(R.id.switch_submit)
    void relogin() {
        // The activity does not finish here; it stays in the back stack until one of the events
        // below arrives.
        startActivity(new Intent(this, CheckPhoneStateActivity.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Greenrobot EventBus calls onEvent methods by their parameter type when a matching event is
     * posted; nothing in this class calls them directly.
     */
    public void onEvent(RegisteEvent event) {
        finish();
    }


    public void onEvent(LoginStep2SuccessEvent event) {//登录过程完毕
        finish();
    }


}
