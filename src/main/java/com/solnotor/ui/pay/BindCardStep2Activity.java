/*
 * Collects the bank, card number and reserved phone number, requests an SMS code, and binds the
 * card for the name and ID loaded from the server. Four presenters share this screen. The init
 * presenter loads the bank list, the user's name, ID and order id. The customer-service presenter
 * fills the contact details. The dynamic-code presenter sends the SMS and holds its token. The
 * bind presenter submits the final request. Choosing a bank goes through BankListActivity and sets
 * bankCode and availableBind, which decide the transaction code. A successful binding posts an
 * event, returns code 1133 and finishes.
 */
package com.solnotor.ui.pay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.model.BindBankCard.BankListBean;
import com.solnotor.mvp.model.BindBankCard.CustomerServiceBean;
import com.solnotor.mvp.model.pay.DynamicCodeBean;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.presenter.BindCard.BindCardStep2InitPresenter;
import com.solnotor.mvp.presenter.BindCard.CustomerServicePresenter;
import com.solnotor.mvp.presenter.pay.BindCardPresenter;
import com.solnotor.mvp.presenter.pay.DynBindPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.BindCardSuccessEvent;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.widget.BankCardFormatEditText;
import com.solnotor.ui.widget.EditTextWithCustomError;
import com.solnotor.ui.widget.PhoneNumFormatEditText;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.UIUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.parceler.Parcels;

public class BindCardStep2Activity extends ProgressActivity implements BindCardStep2InitPresenter.BindCardStep2View,
CustomerServicePresenter.CustomerServiceView,BindCardPresenter.BindCardView,DynBindPresenter.DynBindView {
    private BindCardStep2InitPresenter initPresenter;
    private DynBindPresenter  dynBindPresenter;
    private BindCardPresenter bindCardPresenter;
    private CustomerServicePresenter customerServicePresenter;
    /**
     * Name, ID number and order id come from the bank list response, not from step 1's intent
     * extras.
     */
    private  String realName;
    private  String certificateNo;
    private  String orderId;
    /**
     * The quick-recharge bank entries used to turn the bank code in the SMS response into a
     * display name.
     */
    private List<BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity> quickRechargeList;
    /**
     * Bank code and bind flag picked in BankListActivity. A non-empty bankCode is required before
     * any request is sent.
     */
    private  String bankCode;
    private  String availableBind;
    /**
     * Bank code returned with the SMS-code response, matched against quickRechargeList in
     * fillBankName.
     */
    private  String realBankCode;


    private  String realBankName;
    private BankListBean bankListBean;
    private  String action;

    ImageView backButton;
    TextView  titleView;
    TextView bankNameView;
    LinearLayout bankSelectLayout;
    BankCardFormatEditText  bankCardEdit;
    PhoneNumFormatEditText  phoneEdit;
    ImageView phoneHelpIcon;
    TextView  sendCodeView;
    EditTextWithCustomError validCodeEdit;
    Button  bindButton;
    CheckBox agreementCheck;
    TextView protocolView;
    LinearLayout noticeLayout;
    LinearLayout ruleLayout;
    TextView serviceTelView;
    TextView workdayTimeView;
    TextView  holidayTimeView;
    LinearLayout serviceCallLayout;



    private String  getCertificateNo() {
        return certificateNo;
    }

    private String  getRealName(){
        return realName;
    }

    private  String getBankCode(){
        return  bankCode;
    }

    private  String getTransCode(){
       // Maps the bind flag to a transaction code: "0" gives "1", "1" gives "3", and anything
       // else, including null, gives "0".
       return "0".equals(availableBind)?"1":"1".equals(availableBind)?"3":"0";
    }

    private void bindViews(){
        backButton = (ImageView) this.findViewById(R.id.back_btn);
        titleView = (TextView) this.findViewById(R.id.page_title);
        bankNameView = (TextView) this.findViewById(R.id.bank_name);
        bankSelectLayout = (LinearLayout) this.findViewById(R.id.ll_bank_select);
        bankCardEdit = (BankCardFormatEditText)this.findViewById(R.id.bank_card_no_edit);
        phoneEdit = (PhoneNumFormatEditText)this.findViewById(R.id.phone_num_edit);
        phoneHelpIcon = (ImageView) this.findViewById(R.id.icon_2);
        sendCodeView = (TextView) this.findViewById(R.id.check_code);
        validCodeEdit = (EditTextWithCustomError)this.findViewById(R.id.validCode_edit);
        bindButton = (Button) this.findViewById(R.id.submit_button);
        agreementCheck = (CheckBox) this.findViewById(R.id.ll_bank_protocal_select);
        protocolView = (TextView) this.findViewById(R.id.txt_prepay_rules);
        noticeLayout = (LinearLayout) this.findViewById(R.id.ll_notice);
        ruleLayout = (LinearLayout) this.findViewById(R.id.ll_rules);
        serviceTelView = (TextView) this.findViewById(R.id.contact_number);
        workdayTimeView = (TextView) this.findViewById(R.id.weekday_service_in_aday);
        holidayTimeView = (TextView) this.findViewById(R.id.holiday_service_in_aday);
        serviceCallLayout = (LinearLayout) this.findViewById(R.id.ll_call_customer_service);
    }


    private  void initPresenters(){
        action = getIntent().getAction();
        // An intent action of "hide" removes the notice and rules sections. This needs bindViews
        // to have run first, which onInitViews ensures.
        if(action!=null && action.equals("hide")){
            noticeLayout.setVisibility(View.GONE);
            ruleLayout.setVisibility(View.GONE);
        }
        initPresenter = new BindCardStep2InitPresenter(this);
        initPresenter.setView(this);
        initPresenter.showLoading();
        initPresenter.loadBankList();
        addPresenter(initPresenter);

        dynBindPresenter  = new DynBindPresenter(this);
        dynBindPresenter.setView(this);
        dynBindPresenter.showLoading();
        addPresenter(dynBindPresenter);


        bindCardPresenter = new BindCardPresenter(this);
        bindCardPresenter.setView(this);
        bindCardPresenter.showLoading();
        addPresenter(bindCardPresenter);

        customerServicePresenter = new CustomerServicePresenter(this);
        customerServicePresenter.setView(this);
        customerServicePresenter.showLoading();
        // Unlike the other three presenters, this one is not passed to addPresenter. It is only
        // released in onDestroy.
        customerServicePresenter.loadCustomerService();

    }

    private void  setListeners(){
        backButton.setOnClickListener(this);
        titleView.setText("绑定银行卡");
        bindButton.setOnClickListener(this);
        bankSelectLayout.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        phoneHelpIcon.setOnClickListener(this);
        protocolView.setOnClickListener(this);
        serviceCallLayout.setOnClickListener(this);
    }

    /**
     * Shown after choosing a bank whose bind flag is "0". It tells the user about a one-yuan
     * verification charge that is credited back to their balance.
     */
    private void showBindTipDialog() {
        new MaterialDialog.Builder(this).content("为验证您的银行卡，第三方支付将扣除1元钱，请确保卡内有余额，绑定后，1元将会转入你的账户余额。").contentColor(getResources().getColor(R.color.color_999))
                .positiveText("确定").callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                dialog.dismiss();
            }
        }).build().show();
    }


    /**
     * Needed before binding: the bank checks, then a typed code, then a token from an earlier SMS
     * request. A missing token shakes the send-code view and asks the user to tap it.
     */
    private boolean validateSmsCode() {
        boolean valid = false;
        if(validateBankInfo()){
            if(TextUtils.isEmpty(getValidCode())){
                CommonUtil.showError(validCodeEdit,"请先获取手机验证码");
            }else if(TextUtils.isEmpty(dynBindPresenter.getToken())){
                CommonUtil.shakeView(getCodeButton());
                Toast.makeText(BindCardStep2Activity.this,"请点击获取手机验证码",Toast.LENGTH_LONG).show();
            }
            else {
                valid = true;
            }
        }
        return valid;
    }

    private  boolean validateBankInfo(){
        boolean valid = false;
        // Stops at the first failing check: bank chosen, card number present and valid (15 to 19
        // digits), phone present and 11 digits, agreement ticked. TextUtils.isEmpty already covers
        // null.
        if(TextUtils.isEmpty(bankCode)||bankCode==null){
            UIUtils.showToast(this,"请选择开户行");
        }else if(TextUtils.isEmpty(getBankCardNum())){
            CommonUtil.showError(bankCardEdit,"必填项");
        }else if (!bankCardEdit.isValidBankCard()) {
            CommonUtil.showError(bankCardEdit, "银行卡号为15-19位数字");
        }else if(TextUtils.isEmpty(getPhoneNum())){
            CommonUtil.showError(phoneEdit,"必填项");
        }else if (!phoneEdit.isPhoneFormatRight()) {
            CommonUtil.showError(phoneEdit, "手机号为11位数字");
        }
        else if (!agreementCheck.isChecked()){
            UIUtils.showToast(this,"请同意《星辰支付协议》");
        }
        else {
            valid = true;
        }
        return valid;
    }


    private  String  getPhoneNum(){
        return phoneEdit.getPhoneNum();
    }

    private  String getBankCardNum(){
        return bankCardEdit.getBankCardNum();
    }

    private  String getValidCode(){
        return this.validCodeEdit.getText().toString().trim();
    }


    //回调

    @Override
    public void showBindSuccess() {
        UIUtils.showToast(this,"绑卡成功");
        EventBus.getDefault().post(new BindCardSuccessEvent());
        // Result code 1133 is what BindCardStep1Activity waits for before closing itself.
        setResult(1133,new Intent(this, BindCardStep1Activity.class));
        this.finish();
    }

    @Override
    public void showBankList(BankListBean bean) {
            this.bankListBean = bean;
            // Caches the whole bean for BankListActivity and fillBankName, plus the identity and
            // order data used in every PayElement.
            realName = bean.getData().getUserDetail().getRealName();
            certificateNo = bean.getData().getUserDetail().getCertificateNumber();
            orderId = bean.getData().getOrderid();
            quickRechargeList = bean.getData().getLimitExplain().getQuickRecharge();
    }

    @Override
    public void showCustomerService(CustomerServiceBean bean) {
                // Only the first entry of the customer-service list is shown.
                this.serviceTelView.setText(bean.getData().getList().get(0).getServiceTel());
                this.workdayTimeView.setText(bean.getData().getList().get(0).getServiceTimeWorkday());
                this.holidayTimeView.setText(bean.getData().getList().get(0).getServiceTimeHoliday());
    }

    @Override
    public void showDynamicCode(DynamicCodeBean bean) {
        // A flag of 1 means the code was sent. Any other value shows the server message and leaves
        // the bank name unchanged.
        if (bean.flag == 1) {
                 Toast.makeText(BindCardStep2Activity.this,"验证码发送成功",Toast.LENGTH_LONG).show();
                 realBankCode = bean.getData().getBankCode();
                 LogUtils.log("realBankCode:"+realBankCode);
                 fillBankName();
        } else {
            Toast.makeText(BindCardStep2Activity.this,bean.msg,Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public TextView getCodeButton() {
        return  sendCodeView;
    }


    @Override
    protected void onInitViews() {
                 bindViews();
                 setListeners();
                 initPresenters();
    }

    /**
     * Requires showBankList to have run, since it reads bankListBean. Every entry whose code
     * equals realBankCode overwrites the bank name, so the last match wins, and no match leaves
     * the chosen name in place.
     */
    public void  fillBankName(){
            quickRechargeList =  bankListBean.getData().getLimitExplain().getQuickRecharge();
            for (int i=0;i<quickRechargeList.size();i++){
                 LogUtils.log(quickRechargeList.get(i).getBankCode());
                 if(quickRechargeList.get(i).getBankCode().equals(realBankCode)){
                       realBankName = quickRechargeList.get(i).getBankName();
                       LogUtils.log("realBankName:"+realBankName);
                       bankNameView.setText(realBankName);
                 }
            }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_card_step2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result code, not the request code, is checked. The bank picker returns 1122 with the
        // extras bankName, avaliableBind and bankCode.
        if (resultCode == 1122) {
            bankNameView.setText(intent.getStringExtra("bankName"));
            availableBind = intent.getStringExtra("avaliableBind");
            bankCode = intent.getStringExtra("bankCode");
            LogUtils.log("bankCode=="+intent.getStringExtra("bankCode")+"avaliableBind"+availableBind);
            if(availableBind.equals("0")){
                showBindTipDialog();
            }
        }
    }


    @Override
    public void onClick(View v) {
                 if(v==backButton){
                     this.finish();
                 }
                 if(v==bankSelectLayout){
                       Intent intent = new Intent(this,BankListActivity.class);
                       // The bank list goes to the picker as a Parceler-wrapped extra. It is null
                       // if the init request has not answered yet.
                       intent.putExtra("bankListBean", Parcels.wrap(bankListBean));
                       startActivityForResult(intent, 1122);
                 }
                 if(v==sendCodeView){
                      // The SMS request carries the bank data and identity but no token or code.
                      // The transaction code comes from the chosen bank's bind flag, and the
                      // amount is empty.
                      if(validateBankInfo()){
                          PayElement payElement = new PayElement();
                          payElement.setBankCardNo(getBankCardNum());
                          payElement.setBankCode(getBankCode());
                          payElement.setIdno(getCertificateNo());
                          payElement.setMobile(getPhoneNum());
                          payElement.setOrderid(orderId);
                          payElement.setRealName(getRealName());
                          payElement.setSessionId(LoginDataWarpper.getSessionId(this));
                          payElement.setTransCode(getTransCode());
                          payElement.setAmount("");
                          dynBindPresenter.requestDynamicCode(payElement);
                      }
                 }
                 if(v==bindButton){
                       // The bind request repeats the SMS request's fields and adds the token the
                       // dynamic-code presenter kept and the code the user typed.
                       if(validateSmsCode()){
                           LogUtils.log("TransCode"+getTransCode());
                           PayElement payElement = new PayElement();
                           payElement.setBankCardNo(getBankCardNum());
                           payElement.setBankCode(getBankCode());
                           payElement.setIdno(getCertificateNo());
                           payElement.setMobile(getPhoneNum());
                           payElement.setOrderid(orderId);
                           payElement.setRealName(getRealName());
                           payElement.setSessionId(LoginDataWarpper.getSessionId(this));
                           payElement.setToken(dynBindPresenter.getToken());
                           payElement.setTransCode(getTransCode());
                           payElement.setValidCode(getValidCode());
                           payElement.setAmount("");
                           bindCardPresenter.bindCard(payElement);
                       }
                 }

                if(v==phoneHelpIcon){
                    new MaterialDialog.Builder(this)
                            .content("银行预留的手机号码是办理该银行卡时填写的手机号码。没有预留、手机号码忘记或已停用,请联系银行客服,更新处理。").contentColor(getResources().getColor(R.color.color_999))
                            .positiveText("确定").title("提示")
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    dialog.dismiss();
                                }
                            })
                            .build().show();
                 }
                 if(v==protocolView){
                       Intent intent = new Intent(this,PayProtocolActivity.class);
                       startActivity(intent);
                 }
                 if(v==serviceCallLayout){
                      // Dialing starts only after the user confirms. It uses ACTION_CALL with a
                      // fixed customer-service number, not the number shown in serviceTelView.
                      new MaterialDialog.Builder(this).content("您确定要拨打客服电话" + "4000-000-000" + "?").contentColorRes(R.color.color_999)
                          .positiveText("确定").negativeText("取消").negativeColorRes(R.color.dark_black3).callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                                startActivity(intent);
                            }
                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                            }
                       }).build().show();
                 }
                 // Each branch above is an independent check against the clicked view. The click
                 // is then also passed to ProgressActivity.
                 super.onClick(v);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All four presenters are released after super.onDestroy(), including the customer-service
        // one that was never passed to addPresenter.
        initPresenter.release();
        dynBindPresenter.release();
        bindCardPresenter.release();
        customerServicePresenter.release();

    }
}
