/*
 * Shows a confirm/cancel prompt that asks the user to set a gesture password, built with
 * MaterialDialog's builder. Only the positive button has a handler; it opens LockSetupActivity
 * through the same context.
 */
package com.solnotor.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.ui.gesture.LockSetupActivity;

/**
 * 手势密码对话框
 */
public class ShowLockDialog {
    /**
     * The context both hosts the dialog and launches the setup screen, so it should be an
     * Activity.
     */
    public static void showLockDialog(final Context context) {
        new MaterialDialog.Builder(context)
                .title("提示")
                .content("为了您的账户安全,请尽快设置手势密码")
                .contentColorRes(R.color.textColor)
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(Color.parseColor("#e4514f"))
                .negativeColor(Color.parseColor("#ffffff"))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        //显示设置手势密码页面
                        Intent intent = new Intent(context, LockSetupActivity.class);
                        // No intent flags are added.
                        context.startActivity(intent);

                        super.onPositive(dialog);


                    }
                })

                .show();
    }

}
