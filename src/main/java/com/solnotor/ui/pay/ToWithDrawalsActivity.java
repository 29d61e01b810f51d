/*
 * Drives a withdrawal screen: the user picks a product in the spinner and types an amount, and the
 * screen shows a tiered fee and the net amount. Submit then goes to a bank-binding screen, a
 * message dialog, a confirmation dialog or a bank-landing screen. A ToWithDrawalsPresenter created
 * in initData holds products, bound cards, order and card data; the activity queries it by the
 * selected spinner position, and it calls back through the view methods to show or hide layouts.
 * The input's TextWatcher clamps the amount to the usable balance and to two decimals. EventBus
 * events and the bind-bank result reload data, add a card or close the screen.
 */
package com.solnotor.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.model.pay.BindCardListEntity;
import com.solnotor.mvp.model.pay.PayElement;
import com.solnotor.mvp.model.pay.ToBindCardBean;
import com.solnotor.mvp.model.pay.ToWithdrawBean;
import com.solnotor.mvp.presenter.pay.ToWithDrawalsPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.EventBusWithDraw;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.ui.dialog.TakeCashRuleDialogBuilder;
import com.solnotor.ui.widget.EmptyViewLayout;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.TextUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.parceler.Parcels;

public class ToWithDrawalsActivity extends ProgressActivity implements ToWithDrawalsPresenter.ToWithDrawalsView {

    /**
     * Built in initProductList and set on typeSp; spinner positions are the indexes every
     * presenter query here uses.
     */
    ProductAdapter productAdapter;
    @InjectView(R.id.takecash_type_sp)
    Spinner typeSp;
    @InjectView(R.id.takecash_max_money)
    TextView maxMoneyTv;
    @InjectView(R.id.takecash_allow_count)
    TextView allowCountTv;
    @InjectView(R.id.takecash_userinput_money)
    EditText userInputMoneyTv;
    @InjectView(R.id.takecash_fee)
    TextView feeTv;
    @InjectView(R.id.takecash_actual_cash)
    TextView actualCashTv;
    @InjectView(R.id.allow_count_layout)
    View allowCountLayout;
    @InjectView(R.id.empty_view)
    EmptyViewLayout emptyViewLayout;
    @InjectView(R.id.contentLayout)
    View contentLayout;
    @InjectView(R.id.holder)
    View holder;
    /**
     * Created in initData and released in onDestroy, so every handler here assumes onInitViews has
     * already run.
     */
    ToWithDrawalsPresenter toWithDrawalsPresenter;


    /**
     * Tiers: above 0 and under 20000 costs 1; 20000 to under 50000 costs 3; from 50000 on, each
     * whole 49999 costs 3 and the remainder adds 1 if under 20000 or 3 if 20000 or more. For
     * 60000: num 1, rest 10001, fee ¥4.00, net ¥59996.00. A negative amount matches no branch and
     * keeps fee 0. cashMoney must parse as a double.
     */
    public void calcFee(String cashMoney) {

        double fee = 0.0;
        double doubleCashMoney = Double.parseDouble(cashMoney);

        if (doubleCashMoney < 20000 && (doubleCashMoney > 0)) {
            fee = 1;
        } else if ((doubleCashMoney >= 20000) && (doubleCashMoney < 50000)) {
            fee = 3;
        } else if (doubleCashMoney >= 50000) {
            // The cast truncates: 120000 / 49999 gives 2, the rest is 20002, so the fee is 6 + 3 =
            // 9.
            int num = (int) (doubleCashMoney / 49999);
            double feerest = doubleCashMoney - num * 49999;

            fee = num * 3;
            if ((feerest > 0) && (feerest < 20000)) {
                fee += 1;
            } else if (feerest >= 20000) {
                fee += 3;
            }
        } else if (doubleCashMoney == 0) {
            fee = 0;
        }
        double actualCash = doubleCashMoney - fee;
        BigDecimal actualCashDec = new BigDecimal(actualCash);
        BigDecimal feeDec = new BigDecimal(fee);
        DecimalFormat myformat = new DecimalFormat("0.00");
        String feeFinal = myformat.format(feeDec);
        String sumCashFinal = myformat.format(actualCashDec);
        // A small input such as 0.5 gives fee 1 and net -0.5, so a fixed message replaces the net
        // amount while the fee label still shows ¥1.00.
        if (actualCash < 0) {
            actualCashTv.setText("无法提现");
        } else {
            actualCashTv.setText("¥" + sumCashFinal);
        }
        feeTv.setText("¥" + feeFinal);
    }

    /**
     * Applies the same tiers as calcFee to the field's current trimmed text, but returns values
     * instead of updating labels. The result is {fee, net}, both 0 when the field is empty, and
     * generatePayElement reads the two slots by index.
     */
    public double[] getFeeAndActualMoney() {
        double fee = 0;
        double actualCash;
        String inputMoney = getUserInputMoney();
        if (TextUtils.isEmpty(inputMoney)) {
            fee = 0;
            actualCash = 0;
        } else {
            double doubleCashMoney = Double.parseDouble(getUserInputMoney());
            if (doubleCashMoney < 20000 && (doubleCashMoney > 0)) {
                fee = 1;
            } else if ((doubleCashMoney >= 20000) && (doubleCashMoney < 50000)) {
                fee = 3;
            } else if (doubleCashMoney >= 50000) {
                int num = (int) (doubleCashMoney / 49999);
                double feerest = doubleCashMoney - num * 49999;
                fee = num * 3;
                if ((feerest > 0) && (feerest < 20000)) {
                    fee += 1;
                } else if (feerest >= 20000) {
                    fee += 3;
                }
            } else if (doubleCashMoney == 0) {
                fee = 0;
            }
            actualCash = doubleCashMoney - fee;
        }
        return new double[]{fee, actualCash};
    }

    /**
     * The watcher is attached before the presenter starts loading, so text the presenter later
     * pushes into the field through setAvailableAmount also runs through it.
     */
    @Override
    protected void onInitViews() {

        initViews();

        initData();
    }

    private void initData() {
        // The presenter gets this view both in its constructor and through setView, and is handed
        // to addPresenter before loading starts. The empty view's reload callback reuses the same
        // toWithDrawals load.
        toWithDrawalsPresenter = new ToWithDrawalsPresenter(this);
        toWithDrawalsPresenter.setView(this);
        toWithDrawalsPresenter.showLoading();
        addPresenter(toWithDrawalsPresenter);
        emptyViewLayout.setReloadCallBack(toWithDrawalsPresenter::toWithDrawals);
        toWithDrawalsPresenter.toWithDrawals();

        // Pairs with the unregister in onDestroy; the onEvent methods near the end are the
        // handlers it enables.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        userInputMoneyTv.addTextChangedListener(watcher);
    }


    /**
     * The same instance is removed and re-added around programmatic edits, so it must stay this
     * single final field.
     */
    final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text resets both labels. Otherwise a leading dot gets a 0 prefix, and an
            // amount above the usable balance is replaced by that balance before calcFee runs.
            // Example: balance "100.00", typed "150" leaves "100.00" in the field, fee ¥1.00, net
            // ¥99.00.
            String usebleBalace = getUsebleBalace();

            if (TextUtils.isEmpty(s)) {
                feeTv.setText("¥0.00");
                actualCashTv.setText("¥0.00");
            } else {
                String inputMoney = s.toString();
                if (inputMoney.startsWith(".")) {
                    inputMoney = "0" + inputMoney;
                }
                BigDecimal cashMoneyDec = new BigDecimal(inputMoney);
                BigDecimal usebleBalaceDec = new BigDecimal(usebleBalace);
                if (cashMoneyDec.subtract(usebleBalaceDec).doubleValue() > 0) {
                    // Removing the listener keeps this setText from re-entering onTextChanged; the
                    // cursor is then placed at the end of the replaced text.
                    userInputMoneyTv.removeTextChangedListener(watcher);
                    userInputMoneyTv.setText(usebleBalace); // 您输入的大于可用额度时，默认输入可用额度
                    userInputMoneyTv.setSelection(usebleBalace.length());
                    userInputMoneyTv.addTextChangedListener(watcher);
                    inputMoney = usebleBalace;
                }
                calcFee(inputMoney);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps at most two decimals by deleting the third digit after the dot. For "1.234"
            // the dot is at 1 with three decimals, so index 4 goes, leaving "1.23"; the delete
            // fires the watcher again. A dot at index 0 is not checked here.
            String temp = s.toString();
            int posDot = temp.indexOf(".");
            if (posDot > 0 && temp.length() - posDot - 1 > 2) {
                s.delete(posDot + 3, posDot + 4);
            }
        }
    };


    /**
     * Called by the presenter once the product list has loaded.
     */
    @Override
    public void initProductList(List<ToWithdrawBean.DataEntity.ProductEntityEntity> productEntity) {
        productAdapter = new ProductAdapter(this, productEntity);
        typeSp.setAdapter(productAdapter);
    }

    /**
     * Wired by the view injector; the presenter handles the change of selected product.
     */
    @OnItemSelected(R.id.takecash_type_sp)
    void onTypeSpSelected(int position) {
        toWithDrawalsPresenter.onTypeItemSelected(position);
    }


    /**
     * Fills the field with the formatted available amount for the selected product; the watcher
     * then computes fee and net as for typed text.
     */
    @OnClick(R.id.takecash_takeall_tv)
    void onTakeAllClick() {
        userInputMoneyTv.setText(TextUtil.formatMoney("" + toWithDrawalsPresenter.getAvailableAmount(typeSp.getSelectedItemPosition())));
        userInputMoneyTv.setSelection(userInputMoneyTv.getText().toString().length());
    }

    @Override
    public void initWithDrawCount(int withDrawCount) {
        allowCountTv.setText("本月有" + withDrawCount + "次提现机会");
    }

    /**
     * Setting the field to null goes through the watcher's empty branch, which resets the fee and
     * net labels to ¥0.00.
     */
    @Override
    public void setAvailableAmount(String availableAmount) {
        maxMoneyTv.setText(availableAmount);
        userInputMoneyTv.setText(null);
    }

    @Override
    public void initIsAvailable(boolean isAvailable) {
    }

    /**
     * The warning layout is not an injected field, so it is looked up by id on each call.
     */
    @Override
    public void hideDescriptionTv() {
        findViewById(R.id.warm_warn_layout).setVisibility(View.GONE);
    }

    @Override
    public void showDescriptionTv() {
        findViewById(R.id.warm_warn_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void showCountViews() {
        allowCountLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCountViews() {
        allowCountLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideHolderView() {
        holder.setVisibility(View.GONE);
    }

    @Override
    public void showHolderView() {
        holder.setVisibility(View.VISIBLE);
    }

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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_takecash;
    }

    protected String getToolBarTitle() {
        return "提现";
    }


    /**
     * Spinner rows use the platform simple_list_item_1 layout and show each product's name in its
     * text1 view.
     */
    class ProductAdapter extends DefalutBaseAdapter<ToWithdrawBean.DataEntity.ProductEntityEntity> {

        public ProductAdapter(Context context, List<ToWithdrawBean.DataEntity.ProductEntityEntity> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {
            TextView textView = (TextView) holder.getView(android.R.id.text1);
            ToWithdrawBean.DataEntity.ProductEntityEntity productInfoEntity = dataList.get(position);
            textView.setText(productInfoEntity.getProductName());
            textView.setTextColor(getResources().getColor(R.color.textColor));
            return convertView;
        }
    }

    /**
     * Shows the rule text the presenter holds for the selected product.
     */
    @OnClick(R.id.warm_warn_layout)
    void showWarnDialog() {
        Dialog dialog = TakeCashRuleDialogBuilder.createDialog(this, getRule());
        dialog.show();
    }

    private String getRule() {
        return toWithDrawalsPresenter.getRule(getTypePosition());
    }

    /**
     * For an unavailable product, no bound card opens BindBankActivity with FinishAndSetResult;
     * otherwise a message dialog explains why. For an available product whose amount passes check,
     * no card opens BindBankActivity with ToWithDrawalsBankLand and the pay element. With a card,
     * an old product asks for confirmation first and other products go straight to submitToNet.
     * The action is passed as its ordinal.
     */
    @OnClick(R.id.takecash_submit)
    void submit() {
        if (!toWithDrawalsPresenter.getIsAvailable(getTypePosition())) {
            if (!hasBanks()) {
                Intent intent = new Intent(this, BindBankActivity.class);
                intent.putExtra(BindBankActivity.ACTIONAFTERBINDED, BindBankActivity.ActionAfterBinded.FinishAndSetResult.ordinal());
                startActivityForResult(intent, BindBankActivity.REQUESTCODE_ToWithDrawals_IsNotAvailable);
            } else {
                generateAndShowUnavailableDialog();
            }

        } else if (check()) { // 如果可用，检查当前输入金额为真
            if (!hasBanks()) { // 无银行卡
                Intent intent = new Intent(this, BindBankActivity.class);
                intent.putExtra(BindBankActivity.ACTIONAFTERBINDED, BindBankActivity.ActionAfterBinded.ToWithDrawalsBankLand.ordinal());
                intent.putExtra(BindBankActivity.PayElement, Parcels.wrap(generatePayElement()));
                startActivityForResult(intent, BindBankActivity.REQUESTCODE_ToWithDrawals_IsAvailable);
            } else {

                if (toWithDrawalsPresenter.isOldProduct(getTypePosition())) {
                    generateAndShowAvailableDialog();
                } else
                    submitToNet();

            }

        }
    }

    /**
     * A null list and an empty list both count as no bound cards.
     */
    private boolean hasBanks() {
        List<BindCardListEntity> bankList = toWithDrawalsPresenter.getBindCardList();
        return bankList != null && bankList.size() > 0;
    }

    /**
     * Messages are chosen in order: an old product with a remaining count of 0, then an available
     * amount under 2, then a generic message.
     */
    private void generateAndShowUnavailableDialog() {
        boolean isOldProduct = toWithDrawalsPresenter.isOldProduct(typeSp.getSelectedItemPosition());
        String msg;
        if (isOldProduct && (toWithDrawalsPresenter.getAvailableCount(getTypePosition()) == 0))
            msg = "目前没有提现机会~";
        else if (toWithDrawalsPresenter.getAvailableAmount(typeSp.getSelectedItemPosition()) < 2)
            msg = "可提现金额小于2.00元，无法提现~";
        else
            msg = "无法提现~";

        showSimpleMsgDialog(msg);
    }

    /**
     * autoDismiss is off, so the positive callback dismisses the dialog itself; touches outside it
     * do not close it.
     */
    private void showSimpleMsgDialog(String msg) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .positiveText("确定")
                .autoDismiss(false)
                .content(msg)
                .contentColorRes(R.color.textColor)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                        super.onPositive(dialog);
                    }
                })
                .build();

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Confirmation shown for old products, where the message says the withdrawal uses one of this
     * month's chances; only the positive button calls submitToNet.
     */
    private void generateAndShowAvailableDialog() {
        String msg = "本次操作将会占用您" + toWithDrawalsPresenter.getProductName(getTypePosition()) + "本月的1次提现机会，是否确认提现？";
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .positiveText("提现")
                .autoDismiss(false)
                .negativeText("取消")
                .negativeColor(this.getResources().getColor(R.color.textColor_secondary))
                .content(msg)
                .contentColorRes(R.color.textColor)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        submitToNet();
                        dialog.dismiss();
                        super.onPositive(dialog);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                })
                .build();

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Uses the first bound card, so callers reach it only after hasBanks has found a non-empty
     * list.
     */
    void submitToNet() {
        Intent intent = new Intent(ToWithDrawalsActivity.this, WithDrawalsBankLandActivity.class);
        intent.putExtra(BindBankActivity.PayElement, Parcels.wrap(generatePayElement()));
        intent.putExtra(WithDrawalsBankLandActivity.Bank, Parcels.wrap(toWithDrawalsPresenter.getBindCardList().get(0)));
        intent.putExtra(WithDrawalsBankLandActivity.BankCode, toWithDrawalsPresenter.getBindCardList().get(0).getBankCode());
        ToWithDrawalsActivity.this.startActivityForResult(intent, WithDrawalsBankLandActivity.REQUESTCODE_ToWithDrawals_IsAvailable);
    }

    /**
     * Amount carries the raw trimmed input, while withdraw and charge amounts come from
     * getFeeAndActualMoney as Java double strings; for 60000, withdraw is "59996.0" and charge is
     * "4.0".
     */
    private PayElement generatePayElement() {
        PayElement payElement = new PayElement();
        payElement.setSessionId(LoginDataWarpper.getSessionId(this));
        payElement.setProductCode(getProductCode());
        payElement.setOrderid(getOrderId());
        payElement.setUserCardCode(getUserCardCode());
        payElement.setStorablePan(getStorablePan());
        double[] feeAndActualMoney = getFeeAndActualMoney();
        payElement.setWithdrawAmount("" + feeAndActualMoney[1]);
        payElement.setAmount(getInputMoney());
        payElement.setChargeAmount("" + feeAndActualMoney[0]);
        return payElement;
    }

    private String getInputMoney() {
        return userInputMoneyTv.getText().toString().trim();
    }

    private String getOrderId() {
        return toWithDrawalsPresenter.getOrderId();
    }

    private String getProductCode() {
        return toWithDrawalsPresenter.getProductCode(getTypePosition());
    }

    private String getUserCardCode() {
        return toWithDrawalsPresenter.getUserCardCode();
    }

    private String getStorablePan() {
        return toWithDrawalsPresenter.getStorablePan();
    }

    /**
     * Empty input and amounts below 2.0 fail, each showing an error on the field; "2" passes.
     */
    private boolean check() {
        boolean isRight = true;
        String userInputMoney = getUserInputMoney();
        if (TextUtils.isEmpty(userInputMoney)) {
            isRight = false;
            CommonUtil.showError(userInputMoneyTv, "必填项");
        } else if (Double.valueOf(userInputMoney) < 2.0) {
            isRight = false;
            CommonUtil.showError(userInputMoneyTv, "提现金额不能小于2.00元~");
        }
        return isRight;
    }

    private String getUserInputMoney() {
        return userInputMoneyTv.getText().toString().trim();
    }

    /**
     * String form of the selected product's available amount; the watcher parses it as a
     * BigDecimal and may write it into the field.
     */
    private String getUsebleBalace() {
        return toWithDrawalsPresenter.getAvailableAmountStr(typeSp.getSelectedItemPosition());
    }

    private int getTypePosition() {
        return typeSp.getSelectedItemPosition();
    }

    /**
     * Releasing the presenter and unregistering from EventBus undo what initData set up.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        toWithDrawalsPresenter.release();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Any bank card event reloads all screen data through toWithDrawals.
     */
    public void onEvent(ToBindCardBean.DataEntity.BankListEntity event) {
        toWithDrawalsPresenter.toWithDrawals();
    }

    // 登录成功后重置emptyViewLayout状态并重新加载
    public void onEvent(LoginStep2SuccessEvent event) {
        emptyViewLayout.netError();
        toWithDrawalsPresenter.toWithDrawals();
    }

    /**
     * Closes the screen when a withdrawal event is posted.
     */
    public void onEvent(EventBusWithDraw event) {
        finish();
    }


    /**
     * Only the not-available bind request is handled. The returned card, read from the "data"
     * extra, is added to the presenter and the bind flag is set to "1". The action is read back by
     * ordinal, defaulting to 0; if it is FinishAndSetResult and the product is still unavailable,
     * the same message dialog as in submit appears.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == BindBankActivity.REQUESTCODE_ToWithDrawals_IsNotAvailable) {
            if (data != null) {
                ToBindCardBean.DataEntity.BankListEntity bankListEntity = Parcels.unwrap(data.getExtras().getParcelable("data"));
                if (bankListEntity != null) {
                    toWithDrawalsPresenter.addBindCard(bankListEntity.convertToBindCardListEntity());
                    toWithDrawalsPresenter.setIsBindCard("1");
                    BindBankActivity.ActionAfterBinded actionAfterBinded = BindBankActivity.ActionAfterBinded.values()[data.getIntExtra(BindBankActivity.ACTIONAFTERBINDED, 0)];
                    if (actionAfterBinded == BindBankActivity.ActionAfterBinded.FinishAndSetResult) { // 不可用返回
                        if (!toWithDrawalsPresenter.getIsAvailable(getTypePosition())) {
                            generateAndShowUnavailableDialog();
                        }
                    }
                }
            }
        }
    }

}
