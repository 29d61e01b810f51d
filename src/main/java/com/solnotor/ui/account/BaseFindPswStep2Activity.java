/*
 * Base for a second-step screen that reads the phone number and session id from intent extras
 * under MOBILENUM and SESSIONID, the keys the first step writes; subclasses supply validation and
 * layout.
 */
package com.solnotor.ui.account;

import com.solnotor.ui.ProgressActivity;

public abstract class BaseFindPswStep2Activity extends ProgressActivity {

    public static final String MOBILENUM = "mobileNumber";
    public static final String SESSIONID = "sessionId";
    public static final String interfaceType = "interfaceType";

    protected String getToolBarTitle() {
        return "找回密码";
    }

    protected String getPhone() {
        return getIntent().getStringExtra(MOBILENUM);
    }

    protected String getSession() {
        return getIntent().getStringExtra(SESSIONID);
    }

    protected abstract boolean check();

    @Override
    protected abstract int getLayoutId();
}
