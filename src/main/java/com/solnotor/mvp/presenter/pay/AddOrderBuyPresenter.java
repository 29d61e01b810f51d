/*
 * Creates a purchase order on the server for a product and fills the order screen from the reply.
 * initPayData sends the session id with the product code, trans code and resource. A flag-1 reply
 * is stored in addOrderBean and then unpacked in order: the pay-password check, the amount rules,
 * the bound cards and the final button state. Failures of any kind switch the view to its empty
 * state with a message or a network error, and the amount getters return 0 until a usable bean is
 * stored.
 */
package com.solnotor.mvp.presenter.pay;

import android.content.Context;

import com.solnotor.mvp.model.pay.AddOrderBean;
import com.solnotor.mvp.model.pay.BindCardListEntity;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.EmptyView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.pay.AddOrderBuyRepository;
import com.solnotor.utils.TextUtil;

import java.util.List;

public class AddOrderBuyPresenter extends BasePresenter {
    AddOrderView payView;
    AddOrderBean addOrderBean;

    private ResponseCallBack responseCallBack = new BaseResponseCallBack<AddOrderBean>(context) {
        @Override
        public void onStart() {
            payView.showLoading(true);
        }

        @Override
        public void onFinish() {
            payView.dismissProgress();
        }

        @Override
        public void onApiError(AddOrderBean bean) {
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            // Flags other than 1 fall through to the string overload, so the server message shows
            // in the empty state.
            onApiError(bean.msg);
        }

        public void onSuccess(AddOrderBean baseResponseInfo) {
            addOrderBean = baseResponseInfo;
            payView.hideEmpty();
            payView.showContent();
            // Content is shown before onInitSuccess fills it, so a reply without data leaves the
            // content visible but unfilled.
            onInitSuccess();
        }

        public void onApiError(String msg) {
            payView.showEmptyState();
            payView.showEmptyMessage(msg);
        }

        @Override
        public void onHttpError(String msg) {
            payView.showEmptyState();
            payView.showEmptyMessage(msg);
        }


        @Override
        public void onNoNetwork() {
            payView.showEmptyState();
            payView.showNetworkError();
        }

        @Override
        public void onNetError(String msg) {
            payView.showEmptyState();
            payView.showErrorMessage(msg);
        }
    };

    public AddOrderBuyPresenter(Context context) {
        super(context);
    }

    public void setPayView(AddOrderView payView) {
        this.payView = payView;
    }


    public void initPayData(String productCode, String transCode,String resource) {
        currentRequest = new AddOrderBuyRepository(context).setParams(LoginDataWarpper.getSessionId(context), productCode, transCode,resource).sendRequest(responseCallBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    /**
     * Skipped entirely when the reply carries no data, so no dialog, rules or cards are set.
     */
    private void onInitSuccess() {
        AddOrderBean.DataEntity dataEntity = addOrderBean.getData();
        if (dataEntity != null) {
            judgeShowSetPayPswDialog(dataEntity);
            initProductRule(dataEntity.getProductRule());
            initBindCardList(dataEntity.getBindCardList());
            initViewVisibilityAfterLoaded(dataEntity);

        }
    }

    /**
     * 订单数据加载成功之后再显示的View
     */
    private void initViewVisibilityAfterLoaded(AddOrderBean.DataEntity dataEntity) {
        // A value of 1 means a bank card is bound, and only then is the submit button shown;
        // otherwise the pay-method label becomes step 2.
        if (dataEntity.getUserDetail().getIsBindBankcard() == 1) {
            payView.showSubmitBtn();
        } else {
            payView.setPayMethodText("2、支付");
        }
    }

    private void initBindCardList(List<BindCardListEntity> bindCardList) {
        payView.initBankCards(bindCardList);

    }

    private void initProductRule(AddOrderBean.DataEntity.ProductRuleEntity productRuleEntity) {
        String investAmountMin = productRuleEntity.getInvestAmountMin();
        productRuleEntity.getInvestAmountMax();
        String perCopyAmount = productRuleEntity.getPerCopyAmount();
        // The maximum goes through getInvestAmountMax and its catch-all, so any failure there
        // shows as 0; the minimum and per-copy amounts are parsed directly without that guard.
        payView.showInvestAmountMax(getInvestAmountMax());
        payView.showInvestAmountMin(TextUtil.formatMoneyToDouble(investAmountMin));
        payView.setPerCopyAmount(TextUtil.formatMoneyToDouble(perCopyAmount));
    }

    private void judgeShowSetPayPswDialog(AddOrderBean.DataEntity dataEntity) {
        int isBindCard = dataEntity.getUserDetail().getIsBindBankcard();
        int isSetPayPass = dataEntity.getUserDetail().getHasPayPassword();
        // The dialog is forced only for a user with a bound card (1) and no pay password (0);
        // every other combination shows nothing.
        if (isBindCard == 1 && isSetPayPass == 0) {
            payView.forceShowSetPayPswDialog();
        }
    }
    //每份金额
    public double getPerCopyAmount() {
        // Any exception, such as a null bean before the order loads or a failed parse, leaves the
        // result at 0.
        double d = 0;
        try {
            d = TextUtil.formatMoneyToDouble(addOrderBean.getData().getProductRule().getPerCopyAmount());
        } catch (Exception e) {
        }
        return d;
    }

    //限额
    public double getInvestAmountMax() {
        double d = 0;
        try {
            d = TextUtil.formatMoneyToDouble(addOrderBean.getData().getProductRule().getInvestAmountMax());
        } catch (Exception e) {
        }
        return d;
    }

    /**
     * Becomes true after the first flag-1 reply and stays true across later failures, since no
     * failure path clears addOrderBean.
     */
    public boolean isOrderReady() {
        return addOrderBean != null;
    }

    public String getOrderId() {
        return addOrderBean == null || addOrderBean.getData() == null ? null : addOrderBean.getData().getOrderid();
    }

    public String getProductCode() {
        return addOrderBean == null || addOrderBean.getData() == null ? null : addOrderBean.getData().getProductRule().getProductCode();
    }


    public interface AddOrderView extends EmptyView{
        void forceShowSetPayPswDialog();
        void showInvestAmountMax(double investAmountMax);
        void showInvestAmountMin(double investAmountMin);
        void setPerCopyAmount(double pricePerCopy);
        void showSubmitBtn();
        void setPayMethodText(String methodString);
        void initBankCards(List<BindCardListEntity> bankCards);
        void showToast(String str);
    }
}
