/*
 * Lets the user apply a rate-raising card to part of their gold holding. onInitViews asks
 * IncreaseInterestPresenter for the data; showResult keeps the bean, shows the combined rate,
 * stores the principal as the cap and only then attaches the amount watcher that clamps typed
 * input to it. The confirm button checks the agreement box and the amount range, then shows a
 * dialog with an estimated interest and end date, and its OK opens EnterGoldPswDialogFragment with
 * the amount. showTipDialog shows one message for each rule broken.
 */
package com.solnotor.ui.userInfo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.model.account.IncreaseInterestBean;
import com.solnotor.mvp.presenter.account.IncreaseInterestPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.dialog.LoadingDialog;
import com.solnotor.ui.pay.EnterGoldPswDialogFragment;
import com.solnotor.utils.DateUtilsPro;
import com.solnotor.utils.UIUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class IncreaseInterestActivity extends ProgressActivity implements IncreaseInterestPresenter.IncreaseInterestView {
    ImageView backButton;
    TextView titleView;
    TextView rateView;
    EditText amountInput;
    TextView maxAmountView;
    TextView agreementView;
    Button confirmButton;
    CheckBox agreeCheckBox;
    /**
     * Null until showResult; the max-amount tap and the confirm dialog read it.
     */
    private IncreaseInterestBean interestBean;

    /**
     * 0 until showResult; the watcher added there caps the input at this value.
     */
    double maxPrincipal ;
    Dialog confirmDialog;
    /**
     * The last estimate shown in the confirm dialog, formatted to two decimals.
     */
    private String interestResult;
    @Override
    public void showProgress() {
        loadingDialog.show();
    }

    @Override
    public void dismissProgress() {
        // Uses hide rather than dismiss, so showProgress can show the same dialog again.
        loadingDialog.hide();
    }

    @Override
    public void showToast(String msg) {

    }

    public void onResult(boolean success) {

    }
    /**
     * value picks the message: 0 below the minimum, 1 above the total cap, 2 above the invested
     * amount, 3 empty; any other value leaves the layout's own text. Only the OK button closes it,
     * because outside taps are turned off.
     */
    private void showTipDialog(int value){
        View tipView = LayoutInflater.from(this).inflate(R.layout.dialog_error, null);
        final Button cancelButton = (Button) tipView.findViewById(R.id.ok);
        final TextView tipView1=(TextView)tipView.findViewById(R.id.err_msg);
        switch (value){
            case 0:
                tipView1.setText("最低使用资金为1000元");
                break;
            case 1:
                tipView1.setText("加息卡累计使用金额最多为20万元哦");

                break;
            case 2:

                tipView1.setText("不能超过您投资的金额");
                break;
            case 3:

                tipView1.setText("请填写要投资的金额");
                break;
            default:
                break;
        }
        final Dialog dialog = new MaterialDialog.Builder(this)
                .customView(tipView,false)
                .build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }
    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        rateView = (TextView) findViewById(R.id.increase_rate);
        amountInput = (EditText) findViewById(R.id.amount);
        maxAmountView = (TextView) findViewById(R.id.max_amount);
        agreementView = (TextView) findViewById(R.id.checked_agreement);
        confirmButton = (Button) findViewById(R.id.confirm);
        agreeCheckBox = (CheckBox) findViewById(R.id.checkbox);
    }

    private void addAmountWatcher() {
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Acts on the text after each change; both fixes remove this watcher around setText so
            // their own change does not trigger afterTextChanged again.
            @Override
            public void afterTextChanged(Editable s) {
                int[] location = new int[2];
                int[] locationCustomer = new int[2];
                 amountInput.getLocationOnScreen(location);
                locationCustomer[0] = location[0] + amountInput.getWidth() /6;
                locationCustomer[1] = location[1];
                //不允许以0开头
                if (s.length() > 0 && (s.charAt(0) == '0')) {
                    // Any text starting with 0, e.g. "012", is replaced by "0" with the cursor
                    // after it.
                    amountInput.removeTextChangedListener(this);
                    amountInput.setText("0");
                    amountInput.addTextChangedListener(this);
                    amountInput.setSelection(1);
                }
                //超过可用本金时改为可用本金
                if (s.toString().trim().length()>0&&Double.parseDouble(s.toString().trim())>maxPrincipal){
                    BigDecimal big = new BigDecimal(maxPrincipal);
                    amountInput.removeTextChangedListener(this);
                    // The text is replaced with maxPrincipal rounded down to a whole number, e.g.
                    // 1500.4 becomes "1500", with the cursor at the end.
                    amountInput.setText((long) Math.floor(maxPrincipal)+"");
                    amountInput.addTextChangedListener(this);
                    amountInput.setSelection(((long) Math.floor(maxPrincipal)+"").length());
                }
            }
        });
    }

    /**
     * 投资确认
     */

    private void showConfirmDialog() {
        View moneyView = LayoutInflater.from(this).inflate(R.layout.dialog_normal_confirm, null);
        final Button okButton = (Button) moneyView.findViewById(R.id.ok);
        TextView dateView = (TextView) moneyView.findViewById(R.id.date);
        TextView interestView = (TextView) moneyView.findViewById(R.id.dialog_interest);
        TextView moneyView1=(TextView)moneyView.findViewById(R.id.money);

        // Estimate = amount × (initRate + cardRate) / 36500 × 60; unlike the displayed rate,
        // extralRate is left out. E.g. 10000 with rates 4 and 2: 10000 × 6 / 36500 ≈ 1.6438, × 60
        // ≈ 98.63.
        double result2=(Double.parseDouble(amountInput.getText().toString().trim())*(interestBean.getData().getInitRate()+interestBean.getData().getCardRate()))/36500;
        BigDecimal bigDecimal = new BigDecimal(result2);
        BigDecimal d=new BigDecimal(60);
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        interestResult=decimalFormat.format(bigDecimal.multiply(d));
        moneyView1.setText(amountInput.getText().toString().trim());
        interestView.setText(interestResult);
        dateView.setText(DateUtilsPro.formatDate(interestBean.getData().getEndDate()));
        confirmDialog = new MaterialDialog.Builder(this)
                .customView(moneyView, false)
                .build();
        confirmDialog.show();
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // The amount text is read again here, after the dialog has closed.
                EnterGoldPswDialogFragment.newInstance(amountInput.getText().toString().trim()).show(getSupportFragmentManager()
                        , EnterGoldPswDialogFragment.class.getName());
            }
        });
    }

    /**
     * Formats the double's exact value to two decimals, e.g. 7.5 gives "7.50".
     */
    public String  formatAmount(double amount){
        BigDecimal bigAmount=new BigDecimal(amount);
        DecimalFormat df =new  DecimalFormat("0.00");
        String moneyFormat=df.format(bigAmount);
        return moneyFormat;
    }

    @Override
    public void showResult(IncreaseInterestBean bean) {
         this.interestBean=bean;
        // The displayed rate adds all three parts, e.g. 4 + 1 + 2 shows "7.00".
        double rate = bean.getData().getInitRate() + bean.getData().getExtralRate() + bean.getData().getCardRate();
        maxPrincipal=bean.getData().getPrincipal();
        rateView.setText(formatAmount(rate)+"");
        // Attached here rather than in onInitViews, so it runs only once maxPrincipal holds the
        // reply's principal.
        addAmountWatcher();
    }

    @Override
    protected void onInitViews() {
        bindViews();
        // Must exist before the presenter runs, since showProgress and dismissProgress use it.
        loadingDialog = LoadingDialog.create(this);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        agreementView.setOnClickListener(this);
        maxAmountView.setOnClickListener(this);
        titleView.setText("使用加息卡,立刻加息至:");
        IncreaseInterestPresenter presenter = new IncreaseInterestPresenter(this);
        presenter.showLoading();
        presenter.setView(this);
        presenter.increaseInterest();
    }
    /**
     * Returns the checkbox state, and when it is unchecked also tells the user to accept the
     * agreement.
     */
    public boolean checkAgreement() {
        boolean agreement=false;
        if (agreeCheckBox.isChecked()){
            agreement=true;
        }
       else {
            agreement=false;
            UIUtils.showToast(this,"请同意《黄金加息卡服务协议》");
        }
        return agreement;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_increase_interest;
    }
    @Override
    public void onClick(View v) {
        // The base class handles the click first.
        super.onClick(v);
        if (v == backButton) {
            finish();
        }
        if (v == agreementView){
            Intent intent=new Intent(IncreaseInterestActivity.this,SubWebViewActivity.class);
            intent.putExtra("title","黄金加息卡服务协议");
            intent.putExtra("url","file:///android_asset/increase_agreement066.html");
            startActivity(intent);
        }
        if (v==maxAmountView && interestBean != null){
           // Math.round can go above the principal, e.g. 1500.6 gives 1501, and the watcher then
           // replaces that with 1500; the cursor is moved to the end afterwards.
           amountInput.setText(Math.round(interestBean.getData().getPrincipal())+"");
           Editable editable=amountInput.getText();
           if (editable instanceof Spannable) {
               Selection.setSelection((Spannable)editable,editable.length());
           }
        }
        if (v==confirmButton){
            if (checkAgreement()) {
                // Order matters: the empty check comes first because parseDouble cannot read empty
                // text, then the amount is checked against 200000, then against 1000; both limits
                // themselves pass, so 1000 and 200000 reach the dialog.
                if (TextUtils.isEmpty(amountInput.getText().toString().trim())) {
                    showTipDialog(3);
                } else if (Double.parseDouble(amountInput.getText().toString().trim()) >200000.0) {
                    showTipDialog(1);
                } else if (Double.parseDouble(amountInput.getText().toString().trim()) < 1000.0) {
                    showTipDialog(0);
                } else {
                    showConfirmDialog();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
