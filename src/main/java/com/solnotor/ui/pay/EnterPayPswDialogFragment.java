/*
 * Collects the pay password for a bank-card payment through hooks overridden from
 * PayPswDialogFragment, then completes the charge with QuickRechargePresenter. onPasswordEntered
 * fills a PayElement and, depending on "position", either recharges at once or asks
 * PayDynCodePresenter for an SMS code. showDynCode opens a code dialog with a 60-second resend
 * countdown; its confirm button adds the code and token to the shared payElement and requests the
 * recharge. showPayResult then acts on "from": "1" opens InvestSuccessActivity, and "2" loads
 * account data, which comes back through showInit or showCached. onCreate must create
 * loadingDialog and both presenters before any of these callbacks run.
 */
package com.solnotor.ui.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jungly.gridpasswordview.GridPasswordView;
import com.solnotor.R;
import com.solnotor.mvp.model.account.AccountInitBean;
import com.solnotor.mvp.model.pay.NewPayResponseBean;
import com.solnotor.mvp.model.pay.PayDynCodeBean;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.presenter.account.AccountInitPresenter;
import com.solnotor.mvp.presenter.pay.PayDynCodePresenter;
import com.solnotor.mvp.presenter.pay.QuickRechargePresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.DepositRefreshEvent;
import com.solnotor.support.eventbus.InvestSuccess;
import com.solnotor.ui.account.AccountRecordActivity;
import com.solnotor.ui.account.AccountTotalMoneyActivity;
import com.solnotor.ui.dialog.LoadingDialog;
import com.solnotor.ui.invest.InvestSuccessActivity;
import com.solnotor.ui.widget.DialogUtils;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.UIUtils;

import de.greenrobot.event.EventBus;

public class EnterPayPswDialogFragment extends PayPswDialogFragment implements AccountInitPresenter.AccountInitView,
        PayDynCodePresenter.PayDynCodeListener, QuickRechargePresenter.View {

    /**
     * 支付元素快速支付相关
     */
    PayElement payElement;
    PayDynCodePresenter payDynCodePresenter;
    QuickRechargePresenter quickRechargePresenter;
    /**
     * codeDialog, resendText, codeInput and countDownTimer belong to the current code dialog and
     * are replaced each time showDynCodeDialog runs.
     */
    MaterialDialog codeDialog;
    TextView resendText;
    /** 验证码输入 */
    EditText codeInput;
    private CountDownTimer countDownTimer;

    /**
     * 加载指示圈
     */
    LoadingDialog loadingDialog;

    /**
     * 帐户总资产初始化
     */
    private AccountInitPresenter accountInitPresenter;
    /**
     * Total investment amount from the account-init response, which is passed on to
     * AccountTotalMoneyActivity.
     */
    private String dayInvest;

    /**
     * The PayElement is stored as a Gson JSON string. All five values are strings in the arguments
     * and are read back by key.
     */
    public static EnterPayPswDialogFragment newInstance(PayElement payElement, String bankCardNumber,
                                                        String bankName, String position, String from) {
        EnterPayPswDialogFragment fragment = new EnterPayPswDialogFragment();
        Bundle args = new Bundle();
        args.putString("payElement", GsonParseUtil.getGson().toJson(payElement));
        args.putString("bankCardNumber", bankCardNumber);
        args.putString("bankName", bankName);
        args.putString("position", position);
        args.putString("from", from);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 从参数中解析支付元素
     */
    @Override
    protected PayElement getPayElement() {
        PayElement payElement;
        // A parse failure is printed and replaced by an empty PayElement, so the payment goes on
        // with blank fields instead of throwing.
        try {
            payElement = GsonParseUtil.parseBean(getArguments().getString("payElement"), PayElement.class);
        } catch (Exception e) {
            e.printStackTrace();
            payElement = new PayElement();
        }
        return payElement;
    }

    /**
     * 请求申请验证码或快捷充值
     */
    @Override
    protected void onPasswordEntered(GridPasswordView view) {
        // The PayElement is re-parsed from the arguments on every attempt, so a valid code or
        // token from an earlier attempt never carries over; both go out empty until a code comes.
        payElement = getPayElement();
        payElement.setPayPassword(getPassword(view));
        payElement.setSessionId(LoginDataWarpper.getSessionId(getActivity()));
        payElement.setToken("");
        payElement.setValidCode("");

        LogUtils.debug("getArguments().getString(position):" +  getArguments().getString("position"));
        // Positions -99, -98 and -97 recharge straight away with an empty code and token. Any
        // other position, null included, first requests an SMS code, and the code dialog then
        // finishes the recharge.
        if ("-99".equals(getArguments().getString("position")) || "-97".equals(getArguments().getString("position")) ||
                "-98".equals(getArguments().getString("position"))) {
            quickRechargePresenter.requestRecharge(payElement);
        } else {
            payDynCodePresenter.requestDynCode(payElement);
        }
    }

    @Override
    protected String getTailNumber() {
        // The stored bankCardNumber is returned unchanged as the tail number.
        return getArguments().getString("bankCardNumber");
    }

    @Override
    protected String getPassword(GridPasswordView view) {
        return view.getPassWord();
    }

    @Override
    protected String getBankName() {
        return getArguments().getString("bankName");
    }

    /**
     * 初始化成功
     */
    @Override
    public void showInit(AccountInitBean accountInitBean) {
        // Posts DepositRefreshEvent, opens the totals screen with "update" set to "1", and
        // finishes the host. The password dialog is dismissed last, and only if it exists.
        dayInvest = accountInitBean.getData().getTotalInvestAmount();
        UIUtils.showToast(getActivity(),"购买成功");
        EventBus.getDefault().post(new DepositRefreshEvent());
        Intent intent = new Intent(getActivity(), AccountTotalMoneyActivity.class);
        intent.putExtra("totalInvestAmount", dayInvest);
        intent.putExtra("update", "1");
        startActivity(intent);
        getActivity().finish();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 支付结束
     */
    @Override
    public void showPayResult(NewPayResponseBean responseBean) {
        LogUtils.debug("11111111111：" + responseBean.flag);
        // With from = "1", only non-null data with flag 1 or 2 opens the success screen. Any other
        // flag, or null data, does nothing here and leaves the dialog open.
        if ("1".equals(getArguments().getString("from"))) {
            if (responseBean.getData() != null) {
                if (responseBean.flag == 1 || responseBean.flag == 2) {
                    UIUtils.showToast(getActivity(), "购买成功");
                    EventBus.getDefault().post(new InvestSuccess());
                    Intent intent = new Intent(getActivity(), InvestSuccessActivity.class);
                    intent.putExtra("investDate", responseBean.getData().getInvestDate());
                    intent.putExtra("arriveDate", responseBean.getData().getArriveDate());
                    intent.putExtra("dayInvest", responseBean.getData().getDayInvest());
                    intent.putExtra("transAmount", responseBean.getData().getTransAmount());
                    intent.putExtra("showScore", responseBean.getData().getShowScore());
                    intent.putExtra("isFirstInvest", responseBean.getData().getIsFirstInvest());
                    // usedRewardAmount is added only when non-null, so otherwise the success
                    // screen gets no such extra at all.
                    if (responseBean.getData().getUsedRewardAmount() != null) {
                        intent.putExtra("usedRewardAmount", responseBean.getData().getUsedRewardAmount());
                    }
                    startActivity(intent);
                    getActivity().finish();

                }
            }
        }
        // For from = "2" the pay result is not checked. A fresh AccountInitPresenter loads the
        // data, and its view callbacks are showInit and showCached on this fragment.
        if ("2".equals(getArguments().getString("from"))) {

            // 帐户总资产初始化
            accountInitPresenter = new AccountInitPresenter(getActivity());
            accountInitPresenter.showLoading();
            accountInitPresenter.setView(EnterPayPswDialogFragment.this);
            accountInitPresenter.loadData();

        }

    }

    /**
     * 显示短信验证码
     */
    @Override
    public void showDynCode(PayDynCodeBean payDynCodeBean) {
        showDynCodeDialog(payDynCodeBean);
    }

    @Override
    public void showMessage(String text) {
        DialogUtils.showDialog(getActivity(), text);
    }

    @Override
    public void showLoading(boolean cancel) {
        // The caller decides whether a touch outside may cancel the loading dialog.
        loadingDialog.setCanceledOnTouchOutside(cancel);
        loadingDialog.show();
    }

    private void showDynCodeDialog(final PayDynCodeBean payDynCodeBean) {
        // The previous code dialog and timer are closed first. This way a repeated code response
        // does not stack dialogs or run two countdowns on the same resendText.
        if (codeDialog != null && codeDialog.isShowing()) {
            codeDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_put_dyncode, null);
        final Button putCodeButton = (Button) dialogView.findViewById(R.id.btnPutCard);
        codeInput = (EditText) dialogView.findViewById(R.id.input_code);
        TextView phoneText = (TextView) dialogView.findViewById(R.id.text_mobileNo);
        phoneText.setText(payDynCodeBean.getData().getMobileNo());

        resendText = (TextView) dialogView.findViewById(R.id.text_resend_code);

        /**
         * 倒计时显示"重发"
         */
        resendText.setEnabled(false);
        // Counts down 60 000 ms in 1 000 ms steps. For example, a tick at 42 700 ms shows 重发42秒,
        // because the integer division drops the remainder.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the update once the fragment is detached, or once the link has been
                // enabled again.
                if (EnterPayPswDialogFragment.this.getActivity() != null && !resendText.isEnabled()) {
                    resendText.setText("重发" + millisUntilFinished / 1000 + "秒");
                    resendText.setTextSize(12);
                    resendText.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                resetResendButton();
            }
        };

        countDownTimer.start();

        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the link right after the request means repeated taps send only one
                // request. Only resetResendButton enables it again.
                if (resendText.isEnabled()) {
                    /**
                     * 走申请短信验证码接口
                     */
                    payDynCodePresenter.requestDynCode(payElement);
                    resendText.setEnabled(false);
                }
            }
        });

        // The dialog is built without its own buttons; btnPutCard in the custom layout submits the
        // code.
        codeDialog = new MaterialDialog.Builder(getActivity())
                .customView(dialogView, false)
                .build();
        codeDialog.show();

        putCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputCode = codeInput.getText().toString().trim();
                // An empty or whitespace-only code closes this dialog behind an error dialog. That
                // dialog's button shows the same codeDialog again, with whatever was typed still
                // there.
                if (TextUtils.isEmpty(inputCode)) {
                    showEmptyCodeError();
                    codeDialog.dismiss();
                } else {
                    LogUtils.debug("inputCode length:" + inputCode.length());
                    // The code, and the token from this code response, go into payElement, which
                    // still holds the password and session set in onPasswordEntered.
                    payElement.setValidCode(inputCode);
                    payElement.setToken(payDynCodeBean.getData().getToken());
                    if (codeDialog != null && codeDialog.isShowing()) {
                        codeDialog.dismiss();
                    }
                    /**
                     * 申请充值
                     */
                    quickRechargePresenter.requestRecharge(payElement);
                }
            }
        });
    }

    /**
     * 倒计时结束, 恢复"重发"按钮
     */
    final void resetResendButton() {
        // The timer can finish after the fragment detaches, in which case nothing changes.
        // Otherwise the link goes back to 重发 at size 16 with no background and can be tapped.
        if (getActivity() != null && resendText != null) {
            resendText.setText("重发");
            resendText.setBackgroundDrawable(null);
            resendText.setTextSize(16);
            resendText.setEnabled(true);
        }
    }

    final void showEmptyCodeError() {
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_button, null);
        final Button editButton = (Button) errorView.findViewById(R.id.btnEdit);
        TextView errorMessage = (TextView) errorView.findViewById(R.id.message);

        final Dialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(errorView, true)
                .callback((MaterialDialog.ButtonCallback) null)
                .build();
        // Touching outside does not close the error; its button closes it and reopens codeDialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        errorMessage.setText("短信验证码不能为空");

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                codeDialog.show();
            }
        });
    }

    public void showLoadingMessage(String text) {
        loadingDialog.setLoadingText(text);
        loadingDialog.show();
    }

    public void showLoadingDialog() {
        loadingDialog.show();
    }

    /**
     * 结束加载进度
     */
    @Override
    public void hideLoading() {
        // hideLoading and dismissProgress both close the same loadingDialog.
        loadingDialog.dismiss();
    }

    @Override
    public void dismissProgress() {
        loadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        UIUtils.showToast(getActivity(), msg);
    }

    @Override
    public void showCached(AccountInitBean accountInitBean) {
        View failView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_button, null);
        final Button editButton = (Button) failView.findViewById(R.id.btnEdit);
        TextView msdText = (TextView) failView.findViewById(R.id.message);
        // Flag 5 shows a dialog whose button opens AccountRecordActivity and finishes the host.
        // Any other flag only shows msg.
        if (accountInitBean.flag == 5) {
            final Dialog da = new MaterialDialog.Builder(getActivity())
                    .customView(failView, true)
                    .callback((MaterialDialog.ButtonCallback) null).build();
            da.setCanceledOnTouchOutside(false);
            da.show();
            msdText.setText(accountInitBean.msg);
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), AccountRecordActivity.class);
                    startActivity(intent);
                    da.dismiss();
                    // The activity is checked again because the click can come after the fragment
                    // has detached.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        } else {
            LogUtils.debug("222222:" + accountInitBean.msg);
            DialogUtils.showDialog(getActivity(), accountInitBean.msg);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadingDialog must exist before either presenter is bound, because showLoading,
        // hideLoading and dismissProgress use it without a null check.
        loadingDialog = LoadingDialog.create(getActivity());
        quickRechargePresenter = new QuickRechargePresenter(getActivity());
        quickRechargePresenter.setView(this);
        quickRechargePresenter.showLoading();
        payDynCodePresenter = new PayDynCodePresenter(getActivity());
        payDynCodePresenter.showLoading();
        payDynCodePresenter.setListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release() runs only if the presenter was created.
        if (null != quickRechargePresenter) {
            quickRechargePresenter.release();
        }
    }

}
