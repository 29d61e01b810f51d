/*
 * Shows a withdrawal confirmation dialog: it displays the amount and fee details, takes a
 * six-digit pay password and sends it to TakeCashPresenter as part of a PayElement. newInstance
 * stores every input in the argument Bundle, with the beans turned into JSON strings, and later
 * methods parse them back each time they need them. The presenter is built in onCreate, before
 * onCreateDialog runs, and this fragment is registered with it as its WithDrawalView. showSuccess
 * and showFailure then decide the outcome. Success opens the result screen and finishes the host
 * activity. Failure clears the input, shows the response message and dismisses the dialog.
 */
package com.solnotor.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.Builder;
import com.afollestad.materialdialogs.MaterialDialog.ButtonCallback;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.GridPasswordView.OnPasswordChangedListener;
import com.solnotor.R;
import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.model.raisesalary.TakeCashFeeBean;
import com.solnotor.mvp.model.raisesalary.TakeCashSuccessBean;
import com.solnotor.mvp.presenter.pay.TakeCashPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.pay.TakeCashSuccessActivity;
import com.solnotor.ui.userInfo.FindPayStep1Activity;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.GsonUtils;
import com.solnotor.utils.NonoBankUtils;
import com.solnotor.utils.UIUtils;

import de.greenrobot.event.EventBus;

public class TakeCashPwsFragment extends DialogFragment implements TakeCashPresenter.WithDrawalView {

    /**
     * Assigned in onCreateDialog and read later by the input listener, the button callbacks,
     * focusPasswordInput and showFailure.
     */
    GridPasswordView passwordView;

    /**
     * Null until the first submitPassword call, which creates a new instance on every submission;
     * showLoading and dismissProgress depend on that having happened.
     */
    private LoadingDialog loadingDialog;
    private TakeCashPresenter presenter;

    /**
     * Kept so showSuccess and showFailure can dismiss the dialog themselves, because autoDismiss
     * is off.
     */
    private MaterialDialog dialog;
    private TextView moneyText;


    public TakeCashPwsFragment() {
    }

    /**
     * The payElement bean is serialized with GsonParseUtil's Gson and parsed back by
     * GsonParseUtil.parseBean, while the fee and success beans use GsonUtils in both directions.
     * "where" picks the fee layout: "9" means no fee, and any other value reads the fee bean.
     */
    public static TakeCashPwsFragment newInstance(String money, PayElement payElement, TakeCashSuccessBean successBean, TakeCashFeeBean takeCashFeeBean, String where) {
        TakeCashPwsFragment fragment = new TakeCashPwsFragment();
        Bundle args = new Bundle();
        args.putString("money", money);
        args.putString("payElement", GsonParseUtil.getGson().toJson(payElement));
        args.putString("takeCashFeeBean", GsonUtils.toJson(takeCashFeeBean));
        args.putString("takeCashSuccessBean", GsonUtils.toJson(successBean));
        args.putString("where", where);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returned exactly as the caller passed it, and shown as-is in the amount text.
     */
    private String getMoney() {
        return getArguments().getString("money");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the presenter here, and not in onCreateDialog, means it already exists before
        // the first password can be submitted.
        initPresenter();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the view is handed to the MaterialDialog builder as
        // its custom view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_input_takecash_password, null);
        passwordView = (GridPasswordView) view.findViewById(R.id.tv_payment_password);
        moneyText = (TextView) view.findViewById(R.id.tv_deposit_fagment_money);
        TextView actuallyyMoney = (TextView) view.findViewById(R.id.tv_actual_money);
        LinearLayout fee2Layout = (LinearLayout) view.findViewById(R.id.lin_fee1_layout);
        LinearLayout fee1Layout = (LinearLayout) view.findViewById(R.id.lin_fee_layout);
        TextView feeText = (TextView) view.findViewById(R.id.tv_fee_money);
        LinearLayout actuallyMoneyLayout = (LinearLayout) view.findViewById(R.id.lin_actually_amount);
        TextView lessMoney = (TextView) view.findViewById(R.id.tv_less_money);
        TextView explainText = (TextView) view.findViewById(R.id.tv_take_cash);
        TextView noneText = (TextView) view.findViewById(R.id.tv_none);
        moneyText.setText(getMoney());
        // Only "9" skips parsing takeCashFeeBean. The "2" branch and the final else branch do the
        // same work.
        if ("2".equals(getArguments().getString("where"))) {
            TakeCashFeeBean bean = GsonUtils.fromJson(getArguments().getString("takeCashFeeBean"), TakeCashFeeBean.class);
            //判断手续费的显示位置
            if ("1".equals(bean.getData().getIsShow())) {
                fee2Layout.setVisibility(View.VISIBLE);
                actuallyMoneyLayout.setVisibility(View.VISIBLE);
                actuallyyMoney.setText(bean.getData().getActualMoney());
                lessMoney.setText(bean.getData().getLessMoney());
            } else {
                fee1Layout.setVisibility(View.VISIBLE);
                feeText.setText(bean.getData().getCsyyMoney());
            }
        } else if ("9".equals(getArguments().getString("where"))) { //没有手续费计算
            fee2Layout.setVisibility(View.GONE);
            noneText.setVisibility(View.VISIBLE);
            fee1Layout.setVisibility(View.GONE);
        } else {
            TakeCashFeeBean bean = GsonUtils.fromJson(getArguments().getString("takeCashFeeBean"), TakeCashFeeBean.class);
            //判断手续费的显示位置
            if ("1".equals(bean.getData().getIsShow())) {
                fee2Layout.setVisibility(View.VISIBLE);
                actuallyMoneyLayout.setVisibility(View.VISIBLE);
                actuallyyMoney.setText(bean.getData().getActualMoney());
                lessMoney.setText(bean.getData().getLessMoney());
            } else {
                fee1Layout.setVisibility(View.VISIBLE);
                feeText.setText(bean.getData().getCsyyMoney());
            }
        }

        // Opens the withdrawal rules page in SubWebViewActivity, passing its url and title as
        // extras.
        explainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                intent.putExtra("url", "http://m.withdraw.example/outpage/activity/app/apppage/explanation/withdrawalRule.html");
                intent.putExtra("title", "提现规则说明");
                startActivity(intent);
            }
        });

        // Sends the user to the first step of the pay-password recovery flow.
        view.findViewById(R.id.tv_forget_password).setOnClickListener((v) -> {
            openFindPassword(v);
        });
        passwordView.setOnPasswordChangedListener(new OnPasswordChangedListener() {

            @Override
            public void onChanged(String psw) {
            }

            // Submits automatically once the grid is full, using the same check and steps as the
            // positive button.
            @Override
            public void onMaxLength(String str) {
                if (checkPassword(passwordView)) {
                    submitPassword(passwordView);
                    CommonUtil.hideSoftInput(passwordView);
                }
            }
        });

        // With autoDismiss(false), pressing a button does not close the dialog. A password that
        // fails checkPassword leaves the dialog open for another try, and only onNegative,
        // showSuccess and showFailure close it.
        dialog = new Builder(getActivity()).customView(view, true)
                .autoDismiss(false)
                .callback(new ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        if (checkPassword(passwordView)) {
                            submitPassword(passwordView);
                            CommonUtil.hideSoftInput(passwordView);
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        CommonUtil.hideSoftInput(passwordView);
                        dismiss();
                    }
                })
                .build();
        // A touch outside the dialog cancels it without submitting anything.
        dialog.setCanceledOnTouchOutside(true);
        // Once the dialog is visible, the input is focused and the soft keyboard is raised, so the
        // user can type at once.
        dialog.setOnShowListener((di) -> {
            focusPasswordInput(di);
        });
        dialog.setOnDismissListener((di) -> {
            onDialogDismiss(di);
        });

        return dialog;
    }

    private void openFindPassword(View view) {
        Intent intent = new Intent(getActivity(), FindPayStep1Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Checks run in order: an empty input shakes the view and asks for the pay password. A
     * non-empty input that NonoBankUtils.isValidPayPassword rejects shakes the view and says six
     * digits are required. The method returns true only when neither check fails.
     */
    private boolean checkPassword(GridPasswordView passwordview) {
        boolean isRight = true;

        if (TextUtils.isEmpty(getPassword(passwordview))) {
            CommonUtil.shakeView(passwordview);
            Toast.makeText(getActivity(), "请输入支付密码", Toast.LENGTH_LONG).show();
            isRight = false;
        } else if (!NonoBankUtils.isValidPayPassword(getPassword(passwordview))) {
            CommonUtil.shakeView(passwordview);
            Toast.makeText(getActivity(), "支付密码必须为6位数字", Toast.LENGTH_LONG).show();
            isRight = false;
        }

        return isRight;
    }

    /**
     * Parses the stored JSON again on every call, so the password and session id set in
     * submitPassword never go back into the arguments. If parsing throws, the method falls back to
     * an empty PayElement.
     */
    private PayElement getPayElement() {
        PayElement element;
        try {
            element = GsonParseUtil.parseBean(getArguments().getString("payElement"), PayElement.class);
        } catch (Exception e) {
            e.printStackTrace();
            element = new PayElement();
        }
        return element;
    }

    private String getPassword(GridPasswordView passwordView) {
        return passwordView.getPassWord();
    }

    /**
     * No-op dismiss hook; nothing has to be reset when the dialog closes.
     */
    private static void onDialogDismiss(DialogInterface dialog) {
    }

    private void initPresenter() {
        presenter = new TakeCashPresenter(getActivity());
        presenter.showLoading();
        // Sets this fragment as the view the presenter reports its results to.
        presenter.setView(this);
    }

    private void focusPasswordInput(DialogInterface dialog) {
        // Focus goes to the grid's first child view, and the keyboard is shown for that view.
        View view = passwordView.getChildAt(0);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        CommonUtil.showSoftInput(view);
    }

    /**
     * Creates a new loading dialog, then adds the typed password and the current login session id
     * to the PayElement before handing it to the presenter.
     */
    private void submitPassword(GridPasswordView passwordView) {
        loadingDialog = LoadingDialog.create(getActivity());
        PayElement payElement = getPayElement();
        payElement.setPayPassword(getPassword(passwordView));
        payElement.setSessionId(LoginDataWarpper.getSessionId(getActivity()));
        presenter.requestTakeCash(payElement);
    }

    @Override
    public void showSuccess(BaseResponseInfo baseResponseInfo) {
        // The success screen is filled from the bean passed to newInstance; the response argument
        // is not read.
        TakeCashSuccessBean bean = GsonUtils.fromJson(getArguments().getString("takeCashSuccessBean"), TakeCashSuccessBean.class);
        Intent intent = new Intent(getActivity(), TakeCashSuccessActivity.class);
        intent.putExtra("timeText", bean.getTimeText());
        intent.putExtra("amount", bean.getAmount());
        intent.putExtra("bankName", bean.getBankName());
        intent.putExtra("bankCardNo", bean.getBankCardNo());
        intent.putExtra("arriveDate", bean.getArriveDate());
        intent.putExtra("showTitle", bean.getShowTitle());
        intent.putExtra("lessMoney", bean.getLessMoney());
        intent.putExtra("actualMoney", bean.getActualMoney());
        startActivity(intent);

        // The dialog is dismissed first, then the host activity is finished, so the user ends up
        // on TakeCashSuccessActivity.
        dialog.dismiss();
        getActivity().finish();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Shows the LoadingDialog created by the latest submitPassword call.
        loadingDialog.show();
    }

    @Override
    public void showFailure(BaseResponseInfo baseResponseInfo) {
        // The input is emptied and the dialog closed, so to try again the user has to open the
        // dialog anew.
        passwordView.clearPassword();
        UIUtils.showToast(getActivity(), baseResponseInfo.msg);
        dialog.dismiss();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void hideLoading() {
        loadingDialog.show();
    }

    @Override
    public void dismissProgress() {
        // Closes the same LoadingDialog that showLoading opened.
        loadingDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs when the dialog's view is torn down: the presenter is released and a loading dialog
        // that is still showing is closed, so neither outlives the view.
        if (presenter != null) {
            presenter.release();
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
