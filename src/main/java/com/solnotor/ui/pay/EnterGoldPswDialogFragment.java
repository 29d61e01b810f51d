/*
 * Shows a pay-password dialog for adding interest to the amount passed to newInstance, and sends
 * the password with that amount to BuyGoldCardPresenter. onCreate creates the presenter with this
 * fragment as its view. onCreateDialog builds the MaterialDialog and wires two submit paths:
 * filling the last grid cell, and the positive button. Both check the password with
 * isPasswordValid before calling submitPassword. The presenter answers through showResult, which
 * either opens GoldAssetActivity and finishes the host, or shows the message and closes the
 * password dialog.
 */
package com.solnotor.ui.pay;

import android.app.Dialog;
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
import com.solnotor.mvp.model.account.BuyGoldCardBean;
import com.solnotor.mvp.presenter.account.BuyGoldCardPresenter;
import com.solnotor.ui.dialog.LoadingDialog;
import com.solnotor.ui.userInfo.FindPayStep1Activity;
import com.solnotor.ui.userInfo.GoldAssetActivity;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;

public class EnterGoldPswDialogFragment extends DialogFragment implements BuyGoldCardPresenter.BuyGoldCardView {

    /**
     * 表示要输入支付密码
     */
    GridPasswordView passwordView;
    /**
     * 显示加息金额的提示
     */
    private TextView hintText;
    /**
     * Created in onCreate and bound to this fragment, so it must exist before any listener from
     * onCreateDialog can call submitPassword.
     */
    private BuyGoldCardPresenter presenter;
    /** 实际的Dialog窗口容器 */
    Dialog dialog;
    /** loading显示 */
    private LoadingDialog loadingDialog;

    /**
     * 密码输入对话框的内容视图
     */
    private View contentView;

    /**
     * The amount is kept only as the string under "inputMoney". The hint text, the purchase
     * request and the GoldAssetActivity extra all read it from getArguments(), so the fragment
     * needs to be built through this factory.
     */
    public static EnterGoldPswDialogFragment newInstance(String inputMoney) {
        EnterGoldPswDialogFragment fragment = new EnterGoldPswDialogFragment();
        Bundle args = new Bundle();
        args.putString("inputMoney", inputMoney);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 跳转到找回支付密码页面
     */
    private void openFindPayPassword(View v) {
        Intent intent = new Intent(getActivity(), FindPayStep1Activity.class);
        // The password dialog is not closed here, so it is still open when the user comes back
        // from the find-password screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 获取输入的密码, 并提交购买请求
     */
    private void submitPassword(GridPasswordView view) {
        String password = getPassword(view);
        // The password was already checked by the caller, and both callers hide the keyboard after
        // this returns.
        presenter.buyGoldCard(getArguments().getString("inputMoney"), password);
    }

    private static void onDialogDismissed(DialogInterface dialog) {
    }

    /**
     * 检查用户输入是否合法
     */
    private boolean isPasswordValid(GridPasswordView passwordView) {
        // An empty password is checked first so that it gets its own toast. Any other text goes to
        // NonoBankUtils.isValidPayPassword, whose failure toast asks for six digits. Either
        // failure shakes the grid and returns false.
        boolean isValid = false;
        if (TextUtils.isEmpty(getPassword(passwordView))) {
            CommonUtil.shakeView(passwordView);
            Toast.makeText(getActivity(), "请输入支付密码",
                    Toast.LENGTH_LONG).show();
        } else if (!NonoBankUtils.isValidPayPassword(getPassword(passwordView))) {
            CommonUtil.shakeView(passwordView);
            Toast.makeText(getActivity(),
                    "支付密码必须为6位数字", Toast.LENGTH_LONG).show();
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 获取密码输入View中的密码
     */
    private String getPassword(GridPasswordView view) {
        return view.getPassWord();
    }

    private void focusPasswordInput(DialogInterface dialog) {
        // The grid's first child gets focus and the soft keyboard. This runs from the show
        // listener, so the keyboard opens once the window is visible.
        View view = passwordView.getChildAt(0);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        CommonUtil.showSoftInput(view);
    }

    @Override
    public void showResult(BuyGoldCardBean bean) {
        // Only flag 1 counts as success; every other flag shows bean.msg in the else branch.
        if (bean.flag == 1) {
            Intent intent = new Intent(getActivity(), GoldAssetActivity.class);
            intent.putExtra("rateAmount", getArguments().getString("inputMoney"));
            startActivity(intent);
            dialog.dismiss();
            getActivity().finish();
        } else {
            // With cancelable(false) the user must press 知道啦. That handler clears the typed digits
            // and also closes the password dialog, so a retry needs a new dialog.
            MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                    .content(bean.msg)
                    .contentColor(getActivity().getResources().getColor(R.color.text_red))
                    .positiveText("知道啦")
                    .cancelable(false)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            dialog.dismiss();
                            passwordView.clearPassword();
                            // Qualified with the outer class because the callback's own parameter
                            // is also named dialog.
                            EnterGoldPswDialogFragment.this.dialog.dismiss();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }
                    })
                    .build();

            materialDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = LoadingDialog.create(getActivity());
        presenter = new BuyGoldCardPresenter(getActivity());
        presenter.showLoading();
        presenter.setView(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FROM:
        {
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_pay_gold_psw, null);
            /**
             * 初始化密码安全键盘
             */
            passwordView = (GridPasswordView) contentView.findViewById(R.id.pswview);
            /**
             * 获取金额提示文本
             */
            hintText = (TextView) contentView.findViewById(R.id.tvMessage);
            /**
             * 显示加息金额
             */
            hintText.setText("您将为" + getArguments().getString("inputMoney") + "元进行加息");
            // The tvCannelButton view opens the find-pay-password screen.
            contentView.findViewById(R.id.tvCannelButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFindPayPassword(v);
                }
            });
            passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
                @Override
                public void onChanged(String psw) {

                }

                // Filling the last cell submits at once, using the same validate, submit and hide
                // steps as the positive button.
                @Override
                public void onMaxLength(String psw) {
                    if (EnterGoldPswDialogFragment.this.isPasswordValid(passwordView)) {
                        EnterGoldPswDialogFragment.this.submitPassword(passwordView);
                        CommonUtil.hideSoftInput(passwordView);
                    }
                }
            });
        }

        /**
         * 实际的密码输入窗口
         */
        dialog = new MaterialDialog.Builder(getActivity())
                .customView(contentView, true)
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback() {
                    // Because of autoDismiss(false), a button press does not close the window. An
                    // invalid password therefore leaves it open, and it closes only in onNegative
                    // or showResult.
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (EnterGoldPswDialogFragment.this.isPasswordValid(passwordView)) {
                            EnterGoldPswDialogFragment.this.submitPassword(passwordView);
                            CommonUtil.hideSoftInput(passwordView);
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        CommonUtil.hideSoftInput(passwordView);
                        EnterGoldPswDialogFragment.this.dismiss();
                    }
                })
                .build();
        // A touch outside does not close the window. Leaving goes through onNegative, which also
        // hides the keyboard.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                EnterGoldPswDialogFragment.this.focusPasswordInput(dialog);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                EnterGoldPswDialogFragment.onDialogDismissed(dialog);
            }
        });
        // The dialog field keeps this window so that showResult can dismiss it directly.
        return dialog;
    }
}
