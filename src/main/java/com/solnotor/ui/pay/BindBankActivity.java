/*
 * Shows the bank card binding form and carries it through three server steps, each run by its own
 * presenter: loading the bank list, requesting an SMS code, and binding the card. The bind type of
 * the selected bank (-1, 0 or 1) sets the amount and the transaction code sent with both requests.
 * Binding is submitted only after a token is held from the code step. On success the chosen bank
 * is posted on the event bus, and an intent extra decides whether the activity returns it as a
 * result or moves on to the withdrawal screen.
 */
package com.solnotor.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.constant.BankIconNameValue;
import com.solnotor.mvp.model.pay.DynamicCodeBean;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.model.pay.ToBindCardBean.DataEntity.BankListEntity;
import com.solnotor.mvp.presenter.pay.BindCardPresenter;
import com.solnotor.mvp.presenter.pay.DynBindPresenter;
import com.solnotor.mvp.presenter.pay.ToBindCardPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.ui.widget.BankCardFormatEditText;
import com.solnotor.ui.widget.EmptyViewLayout;
import com.solnotor.ui.widget.PhoneNumFormatEditText;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.parceler.Parcels;

public class BindBankActivity extends ProgressActivity implements DynBindPresenter.DynBindView,
        ToBindCardPresenter.ToBindCardView, BindCardPresenter.BindCardView {

    /**
     * Intent extra key for the ordinal of an ActionAfterBinded value; it is read in
     * getActionAfterBinded and passed on with the result or with the next screen's intent.
     */
    public static String ACTIONAFTERBINDED = "ActionAfterBinded";
    /**
     * Intent extra key for a parcelable payment element that showBindSuccess forwards to
     * WithDrawalsBankLandActivity.
     */
    public static String PayElement = "payElement";
    public static int REQUESTCODE_ToWithDrawals_IsNotAvailable = 1;
    public static int REQUESTCODE_ToWithDrawals_IsAvailable = 2;
    @InjectView(R.id.bind_bank_name)
    Spinner bankNameSp;
    /**
     * Assigned only in initBankCards and replaced on every load; every lookup of the selected bank
     * goes through it, so it stays null until the first bank list arrives.
     */
    BanksSpinnerAdapter banksSpinnerAdapter;
    @InjectView(R.id.bind_card_num)
    BankCardFormatEditText cardNumEt;
    @InjectView(R.id.bind_username)
    EditText usernameEt;
    @InjectView(R.id.bind_idcard)
    EditText idcardEt;
    @InjectView(R.id.bind_phone)
    PhoneNumFormatEditText phoneEt;
    @InjectView(R.id.bind_get_code)
    TextView getPhoneCodeTv;
    @InjectView(R.id.bind_phonecode)
    EditText phoneCodeEt;
    @InjectView(R.id.empty_view)
    EmptyViewLayout emptyViewLayout;
    @InjectView(R.id.contentLayout)
    LinearLayout contentLayout;
    /**
     * Held in a field so the dialog's own positive-button callback can dismiss it, which is needed
     * because autoDismiss is off.
     */
    MaterialDialog mBankDialog;
    /**
     * Each presenter is created, bound to this view and registered in initData, then released in
     * onDestroy.
     */
    DynBindPresenter dynBindPresenter;
    ToBindCardPresenter toBindCardPresenter;
    BindCardPresenter bindCardPresenter;

    @Override
    protected void onInitViews() {
        initViews();
        initData();
    }

    private void initViews() {
    }

    /**
     * Wires up the three presenters and then starts the bank list load. The empty view's reload
     * callback repeats that same load when the user retries. The event bus registration is paired
     * with the unregister call in onDestroy.
     */
    private void initData() {
        toBindCardPresenter = new ToBindCardPresenter(this);
        toBindCardPresenter.setToBindCardView(this);
        toBindCardPresenter.showLoading();
        addPresenter(toBindCardPresenter);
        dynBindPresenter = new DynBindPresenter(this);
        dynBindPresenter.setView(this);
        dynBindPresenter.showLoading();
        addPresenter(dynBindPresenter);
        bindCardPresenter = new BindCardPresenter(this);
        bindCardPresenter.setView(this);
        bindCardPresenter.showLoading();
        addPresenter(bindCardPresenter);

        emptyViewLayout.setReloadCallBack(new EmptyViewLayout.ReloadCallBack() {
            @Override
            public void onReload() {
                toBindCardPresenter.initBankCardData();
            }
        });

        toBindCardPresenter.initBankCardData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initBankCards(List<BankListEntity> bankList) {
        // A fresh adapter is built on each load, so a retry or a reload after login shows the
        // newly fetched list.
        banksSpinnerAdapter = new BanksSpinnerAdapter(BindBankActivity.this, bankList);
        bankNameSp.setAdapter(banksSpinnerAdapter);
    }

    @OnClick(R.id.bind_get_code)
    void onGetCodeClick() {
        //判断
        if (judgePhoneCodeInfo()) {
            // Runs only when every form field passes validation. Unlike onSubmit, this request
            // carries no token and no typed code.
            PayElement element = new PayElement();
            element.setBankCardNo(getBankCardNum());
            element.setBankCode(getBankCode());
            element.setIdno(getIdCard());
            element.setMobile(getPhone());
            element.setOrderid(toBindCardPresenter.getOrderId());
            element.setRealName(getRealName());
            element.setSessionId(LoginDataWarpper.getSessionId(this));
            element.setTransCode(getTransCode());
            //最少消费
            element.setAmount(getAmount());
            dynBindPresenter.requestDynamicCode(element);
        }
    }

    @OnClick(R.id.bind_sign_btn)
    void onSubmit() {
        // judgePayInfo adds the code and token checks on top of the field checks used before
        // requesting a code.
        if (judgePayInfo()) {
            PayElement element = new PayElement();
            element.setBankCardNo(getBankCardNum());
            element.setBankCode(getBankCode());
            element.setIdno(getIdCard());
            element.setMobile(getPhone());
            element.setOrderid(toBindCardPresenter.getOrderId());
            element.setRealName(getRealName());
            element.setSessionId(LoginDataWarpper.getSessionId(this));
            // The token held by dynBindPresenter goes together with the code the user typed;
            // judgePayInfo has already rejected an empty token.
            element.setToken(dynBindPresenter.getToken());
            element.setTransCode(getTransCode());
            element.setValidCode(getPhoneCode());
            //最少消费
            element.setAmount(getAmount());
            bindCardPresenter.bindCard(element);
        }
    }

    @OnClick(R.id.allowAmount_tv)
    void allowAmount() {
        // Opens the limit description page with isFirst set to true, passing the limit explanation
        // from the bank list presenter wrapped by Parceler.
        Intent intent = new Intent(this, LimitDescriptionActivity.class);
        intent.putExtra("isFirst", true);
        intent.putExtra("data", Parcels.wrap(toBindCardPresenter.getLimitExplainEntity()));
        startActivity(intent);
    }

    /**
     * Only a first-time bind (type 0) sends "1.00", the verification payment that the dialog in
     * onBankItemClick announces. Type 1, type -1 and no selection (which gives -1) all send
     * "0.00".
     */
    private String getAmount() {
        int avaliableBind = getAvaliableBind();
        //-1 不可绑，0-首绑；1-绑定后提现
        return avaliableBind == 0 ? "1.00" : "0.00";
    }

    /**
     * The field checks run first so every bad field shows its error. An empty code field is then
     * flagged as well. The token check runs only once everything else passes, so the shake and the
     * toast asking for a code never pile up on top of field errors.
     */
    private boolean judgePayInfo() {
        boolean b = judgePhoneCodeInfo();
        if (TextUtils.isEmpty(getPhoneCode())) {
            //手机验证码为空
            b = false;
            CommonUtil.showError(phoneCodeEt, "请先获取手机验证码");
        }
        if (!b) {
            return false;
        } else {
            //看token
            if (TextUtils.isEmpty(dynBindPresenter.getToken())) {
                b = false;
                CommonUtil.shakeView(getCodeButton());
                Toast.makeText(BindBankActivity.this, "请点击获取手机验证码", Toast.LENGTH_LONG).show();
            }
        }
        return b;
    }

    private boolean judgePhoneCodeInfo() {
        // Checks every field without returning early, so a form with an empty phone and a
        // malformed ID shows both errors at once. b only ever changes from true to false.
        String bankCardUserPhone = getPhone();
        String idCard = getIdCard();
        String realName = getRealName();
        String bankCard = getBankCardNum();
        boolean b = true;
        if (TextUtils.isEmpty(bankCardUserPhone)) {
            //手机号为空
            b = false;
            CommonUtil.showError(phoneEt, "必填项");
        } else {
            // The format check runs only on a non-empty phone, so an empty field gets the
            // "required" message rather than the format message.
            if (!phoneEt.isPhoneFormatRight()) {
                //手机格式不对
                b = false;
                CommonUtil.showError(phoneEt, "手机号为11位数字");
            }
        }

        if (TextUtils.isEmpty(idCard)) {
            b = false;
            CommonUtil.showError(idcardEt, "必填项");
        } else {
            if (!NonoBankUtils.isIdCardFormatRight(idCard)) {
                b = false;
                CommonUtil.showError(idcardEt, "身份证格式不正确");
            }
        }
        if (TextUtils.isEmpty(realName)) {
            b = false;
            CommonUtil.showError(usernameEt, "必填项");
        }
        if (TextUtils.isEmpty(bankCard)) {
            b = false;
            CommonUtil.showError(cardNumEt, "必填项");
        } else {
            if (!cardNumEt.isValidBankCard()) {
                b = false;
                CommonUtil.showError(cardNumEt, "银行卡号为15-19位数字");
            }
        }
        return b;
    }

    @OnItemSelected(R.id.bind_bank_name)
    void onBankItemClick(int position) {
        int avaliableBind = getAvaliableBind(position);
        //-1 不可绑，0-首绑；1-绑定后提现
        switch (avaliableBind) {
            case -1:
                break;
            case 0:
                mBankDialog = new MaterialDialog.Builder(context).positiveText("确定")
                        .autoDismiss(false)
                        .positiveColor(Color.parseColor("#e4514f"))
                        .content("绑定该卡时需支付1.00元以验证您的银行卡真实有效，验证完成后会返还到您的银行卡中。")
                        .contentColorRes(R.color.textColor)
                        .callback(new MaterialDialog.ButtonCallback() {
                                      @Override
                                      public void onPositive(MaterialDialog dialog) {
                                          mBankDialog.dismiss();
                                          super.onPositive(dialog);
                                      }
                                  }
                        ).build();
                // Taps outside the dialog do not close it, so the user has to press the confirm
                // button.
                mBankDialog.setCanceledOnTouchOutside(false);
                mBankDialog.show();
            case 1:
                break;

        }
    }

    /**
     * Returns null when the spinner has no selection, and getBankCode and getBankCardName pass
     * that null on.
     */
    private BankListEntity getSelectedBankListEntity() {
        int currentPosition = bankNameSp.getSelectedItemPosition();
        return currentPosition == AdapterView.INVALID_POSITION
                ? null
                : banksSpinnerAdapter.getItem(currentPosition);
    }

    private String getBankCode() {
        BankListEntity bankListEntity = getSelectedBankListEntity();
        return bankListEntity == null ? null : bankListEntity.getBankCode();
    }

    /**
     * Defaults to -1 when the position is past the adapter's end or the row is null; for example,
     * position 5 with 3 banks gives -1.
     */
    private int getAvaliableBind(int position) {
        int avaliableBindReslt = -1;
        if (position < banksSpinnerAdapter.getCount()) {
            BankListEntity bankListEntity = banksSpinnerAdapter.getItem(position);
            if (bankListEntity != null) {
                avaliableBindReslt = bankListEntity.getAvaliableBind();
            }
        }
        return avaliableBindReslt;
    }

    /**
     * INVALID_POSITION (-1) is guarded here because the indexed overload checks only the upper
     * bound.
     */
    private int getAvaliableBind() {
        int currentPosition = bankNameSp.getSelectedItemPosition();
        return currentPosition != AdapterView.INVALID_POSITION
                ? getAvaliableBind(currentPosition)
                : -1;
    }

    private String getPhone() {
        return phoneEt.getPhoneNum();
    }

    private String getBankCardNum() {
        return cardNumEt.getBankCardNum();
    }

    /**
     * The ID and name are trimmed so stray spaces neither fail validation nor reach the request.
     * Phone and card numbers come from the formatting widgets' own getters instead.
     */
    private String getIdCard() {
        return idcardEt.getText().toString().trim();
    }

    private String getRealName() {
        return usernameEt.getText().toString().trim();
    }

    private String getPhoneCode() {
        return phoneCodeEt.getText().toString().trim();
    }

    protected String getToolBarTitle() {
        return "添加银行卡";
    }

    /**
     * Maps the bind type to a transaction code: 0 gives "1", 1 gives "3", and anything else,
     * including no selection, gives "0".
     */
    private String getTransCode() {
        int avalible = getAvaliableBind();
        return avalible == 0 ? "1" : avalible == 1 ? "3" : "0";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindcash;
    }

    @Override
    public void showDynamicCode(DynamicCodeBean bean) {
        Toast.makeText(BindBankActivity.this, "验证码发送成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public TextView getCodeButton() {
        return getPhoneCodeTv;
    }

    /**
     * These callbacks let a presenter fill in the name and ID fields and lock or unlock them for
     * editing.
     */
    @Override
    public void showRealName(String realName) {
        usernameEt.setText(realName);
    }

    @Override
    public void showUserIdCard(String userIdCard) {
        idcardEt.setText(userIdCard);
    }

    @Override
    public void enableRealNameView() {
        usernameEt.setEnabled(true);
    }

    @Override
    public void enableIdCardView() {
        idcardEt.setEnabled(true);
    }

    @Override
    public void disableRealNameView() {
        usernameEt.setEnabled(false);
    }

    @Override
    public void disableIdCardView() {
        idcardEt.setEnabled(false);
    }

    /**
     * Empty, error and network states all show in emptyViewLayout, whose reload callback from
     * initData fetches the bank list again.
     */
    @Override
    public void showEmptyState() {
        emptyViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        emptyViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetry() {
    }

    public void hideContentView() {
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyMessage(String msg) {
        emptyViewLayout.setMsg(msg);
    }

    @Override
    public void showErrorMessage(String msg) {
        emptyViewLayout.timeOut(msg);
    }

    @Override
    public void showNetworkError() {
        emptyViewLayout.netError();
    }

    /**
     * Releases all three presenters and unregisters from the event bus, undoing what initData set
     * up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dynBindPresenter.release();
        toBindCardPresenter.release();
        bindCardPresenter.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showBindSuccess() {
        // The selected bank is posted even when it is null. The ActionAfterBinded value then picks
        // the exit: FinishAndSetResult returns the bank and the action ordinal as the result.
        // ToWithDrawalsBankLand opens the withdrawal page with the bank, its code and the
        // forwarded payment element, then closes this screen.
        BankListEntity bankListEntity = getSelectedBankListEntity();
        EventBus.getDefault().post(bankListEntity);
        if (getActionAfterBinded() == ActionAfterBinded.FinishAndSetResult) {
            Intent intent = new Intent();
            intent.putExtra("data", Parcels.wrap(bankListEntity));
            intent.putExtra(ACTIONAFTERBINDED, getActionAfterBinded().ordinal());
            setResult(RESULT_OK, intent);
            finish();
        } else if (getActionAfterBinded() == ActionAfterBinded.ToWithDrawalsBankLand) {
            Intent intent = new Intent(BindBankActivity.this, WithDrawalsBankLandActivity.class);
            intent.putExtra(WithDrawalsBankLandActivity.Bank, Parcels.wrap(bankListEntity));
            intent.putExtra(WithDrawalsBankLandActivity.BankCode, bankListEntity.getBankCode());
            // The typed getParcelableExtra call passes the caller's payment element on to the next
            // screen under the same key.
            intent.putExtra(PayElement, getIntent().<Parcelable>getParcelableExtra(PayElement));

            intent.putExtra(ACTIONAFTERBINDED, getActionAfterBinded().ordinal());
            startActivity(intent);
            finish();
        } else {
            finish();
        }

    }

    private ActionAfterBinded getActionAfterBinded() {
        // A missing extra reads as 0, so callers that set nothing get ToWithDrawalsBankLand.
        return ActionAfterBinded.values()[getIntent().getIntExtra(ACTIONAFTERBINDED, 0)];
    }

    private String getBankCardName() {
        BankListEntity bankListEntity = getSelectedBankListEntity();
        return bankListEntity == null ? null : bankListEntity.getBankName();
    }

    /**
     * Once the second login step succeeds, puts the empty view into its network-error state and
     * reloads the bank list.
     */
    public void onEvent(LoginStep2SuccessEvent event) {
        emptyViewLayout.netError();
        toBindCardPresenter.initBankCardData();
    }

    /**
     * The constant order matters because ordinals 0 and 1 travel in intents; reordering would
     * change what those stored values mean.
     */
    public enum ActionAfterBinded {
        ToWithDrawalsBankLand,
        FinishAndSetResult
    }

    public class BanksSpinnerAdapter extends DefalutBaseAdapter<BankListEntity> {

        public BanksSpinnerAdapter(Context context, List<BankListEntity> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_banks;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            ImageView ivBankIcon = (ImageView) holder.getView(R.id.iv_bank_icon);
            TextView tvBankName = (TextView) holder.getView(R.id.tv_bank_name);
            String name = dataList.get(position).getBankName();
            try {
                // A bank name with no entry in the icon map, or any other failure while setting
                // the icon, falls back to an empty image instead of breaking the row.
                ivBankIcon.setImageResource(BankIconNameValue.bankIconMap.get(name));
            } catch (Exception e) {
                ivBankIcon.setImageDrawable(null);
            }
            tvBankName.setText(name);
            return convertView;
        }
    }
}
