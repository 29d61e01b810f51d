/*
 * Side dialog built from dialog_info_right with three buttons. One opens the withdrawal screen
 * after a login check, one opens settings, and one only closes the dialog. The first and last use
 * lambdas, while settings goes through the dialog's own onClick. Every button closes the dialog
 * after its action.
 */
package com.solnotor.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.solnotor.R;
import com.solnotor.support.helper.LoginChecker;
import com.solnotor.ui.pay.ToWithDrawalsActivity;
import com.solnotor.ui.setting.SettingActivity;
import com.solnotor.ui.widget.CustomDialog;

public class DialogUserInfoMore extends CustomDialog implements View.OnClickListener {
    Button settingBtn;
    Button toMoney;
    Button toCancel;

    public DialogUserInfoMore(Context context) {
        // Uses the transparent right-side style when no style is given.
        this(context, R.style.dialog_transparent_right);
    }

    public DialogUserInfoMore(Context context, int defStyle) {
        super(context, defStyle);
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_info_right, null);
        setView(v);
        toMoney = (Button) v.findViewById(R.id.user_tomoney);
        toCancel = (Button) v.findViewById(R.id.user_tocancel);
        settingBtn = (Button) v.findViewById(R.id.user_setting);
        toMoney.setOnClickListener(view -> {
            if (new LoginChecker().checkAndProcess(getContext())) {
                Intent intent = new Intent(getContext() , ToWithDrawalsActivity.class);
                getContext().startActivity(intent);
            }
            // Dismisses whether or not the login check passed.
            dismiss();
        });
        toCancel.setOnClickListener(view -> dismiss());
        settingBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only settingBtn is wired to this method; the comparison keeps any other view from
        // starting settings.
        if (v==settingBtn) {
            Intent intent = new Intent(getContext(), SettingActivity.class);
            getContext().startActivity(intent);
            dismiss();
        }
    }
}
