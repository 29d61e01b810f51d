/*
 * Builds the payment-password dialog for a subclass that supplies the payment element, the bank
 * name, the card tail number and a way to read the typed password. onCreateDialog inflates the
 * layout, shows the amount and the paying card, and links the forgot-password text to the recovery
 * screen. Filling every password cell triggers validation; only a passing password reaches
 * onPasswordEntered, followed by hiding the keyboard. Each time the dialog shows, it focuses the
 * first cell and opens the soft keyboard.
 */
package com.solnotor.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jungly.gridpasswordview.GridPasswordView;
import com.solnotor.R;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.ui.userInfo.FindPayStep1Activity;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.NonoBankUtils;
import com.solnotor.utils.TextUtil;

/**
 * A dialog fragment for input payment password.
 */
public abstract class PayPswDialogFragment extends DialogFragment {

    /**
     * Set from the host activity in onCreate; onCreateDialog inflates with it, which works because
     * the DialogFragment lifecycle runs onCreate first.
     */
    protected Context context;
    protected Dialog dialog; // 支付密码输入对话框
    View contentView; // 密码对话框的视图
    GridPasswordView passwordView; // 支付密码输入一致的视图框
    TextView amountView; // 显示支付金额的视图
    TextView payInfoView; // 显示支付信息的视图

    /*
     * 要求：
     * 1.子类必须提供PayElement元素
     * 2.子类必须提供银行名称
     * 3.子类必须提供银行卡尾号
     * 4.子类实现密码输入完成后的回调方法
     */
    protected abstract PayElement getPayElement();

    protected abstract String getBankName();

    protected abstract String getTailNumber();

    /**
     * Called only after checkPassword passes, so the subclass receives a non-empty password that
     * isValidPayPassword accepts.
     */
    protected abstract void onPasswordEntered(GridPasswordView v);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        LogUtils.log("实例上下文PayPswDialogFragment   ::" + this.context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final PayElement payElement = getPayElement();

        // For bank name B and tail 1234 the text reads "使用B(尾号1234)付款".
        String payInfo = "使用" + getBankName() + "(尾号" + getTailNumber() + ")付款";

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_input_psw, null);
        passwordView = (GridPasswordView) contentView.findViewById(R.id.pswView);
        amountView = (TextView) contentView.findViewById(R.id.tv_pay_amount);
        payInfoView = (TextView) contentView.findViewById(R.id.tv_pay_info);

        // The raw amount goes through toMoneyText, then formatMoney, and then gets the "元" suffix.
        amountView.setText(TextUtil.formatMoney(TextUtil.toMoneyText(payElement.getAmount())) + "元");
        payInfoView.setText(payInfo);

        contentView.findViewById(R.id.tv_forget_psw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFindPayStep1(v);
            }
        });

        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {
            }

            @Override
            public void onMaxLength(String psw) {
                // onMaxLength fires once all cells are filled; a failed check only shakes the view
                // and shows a toast, leaving the dialog open for another try.
                if (checkPassword(passwordView)) {
                    // 处理支付
                    onPasswordEntered(passwordView);
                    CommonUtil.hideSoftInput(passwordView);
                }
            }
        });

        // autoDismiss(false) keeps the dialog from closing on its own, so it closes through a
        // touch outside or an explicit dismiss.
        dialog = new MaterialDialog.Builder(getActivity())
                .customView(contentView, false) // 禁用滚动
                .autoDismiss(false)
                .callback((MaterialDialog.ButtonCallback) null)
                .build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                focusFirstInput(dialog);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDialogDismissed(dialog);
            }
        });

        return dialog;
    }

    private void openFindPayStep1(View v) {
        Intent intent = new Intent(getActivity(), FindPayStep1Activity.class);
        // The recovery activity is started in a new task rather than stacked in the dialog's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private static void onDialogDismissed(DialogInterface dialog) {
    }

    private void focusFirstInput(DialogInterface dialogInterface) {
        // 设置密码框获取焦点, 弹出软键盘
        View et = passwordView.getChildAt(0);
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // 弹出软件盘
        CommonUtil.showSoftInput(et);
    }

    /**
     * 检查密码输入框
     *
     * @param v GridPasswordView
     */
    private boolean checkPassword(GridPasswordView v) {
        boolean valid = false;
        // An empty password gets the "enter password" message; a non-empty one that
        // isValidPayPassword rejects gets the six-digit message instead.
        if (TextUtils.isEmpty(getPassword(v))) {
            CommonUtil.shakeView(v);
            Toast.makeText(getActivity(), "请输入支付密码", Toast.LENGTH_LONG).show();
        } else if (!NonoBankUtils.isValidPayPassword(getPassword(v))) {
            CommonUtil.shakeView(v);
            Toast.makeText(getActivity(), "支付密码必须为6位数字", Toast.LENGTH_LONG).show();
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * get the payment password input by GridPasswordView.
     *
     * @param v GridPasswordView
     * @return password
     */
    protected abstract String getPassword(GridPasswordView v);


}
