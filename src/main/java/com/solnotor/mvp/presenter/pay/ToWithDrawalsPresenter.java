/*
 * Loads the withdrawal screen's data with the session id, keeps the response bean, and answers the
 * screen's questions about the product at a given list position. toWithDrawals sends the request.
 * On a flag of 1 the callback stores the bean, and onInitSuccess passes the product list to the
 * view, inserting one placeholder product when the server list is empty. Every per-position getter
 * goes through getProduct, which returns null for missing data or an out-of-range index, so each
 * falls back to a default such as 0, false, "0.00" or null. addBindCard and setIsBindCard change
 * the stored data in place.
 */
package com.solnotor.mvp.presenter.pay;

import android.content.Context;
import android.text.TextUtils;

import com.solnotor.mvp.model.pay.BindCardListEntity;
import com.solnotor.mvp.model.pay.ToWithdrawBean;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.EmptyView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.pay.ToWithDrawalsRepository;
import com.solnotor.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ToWithDrawalsPresenter extends BasePresenter {

    ToWithDrawalsView view;

    /**
     * Null until the first successful response and replaced on each later one; getDataEntity reads
     * from it.
     */
    ToWithdrawBean toWithdrawBean;

    private ResponseCallBack responseCallBack = new BaseResponseCallBack<ToWithdrawBean>(context) {

        @Override
        public void onStart() {
            // The view field must be set through setView before toWithDrawals, since every
            // callback uses it.
            view.showLoading(true);
        }

        @Override
        public void onFinish() {
            view.dismissProgress();

        }

        @Override
        public void onApiError(ToWithdrawBean bean) {
            // Flag 1 is routed to onSuccess even through this error hook; other flags show msg in
            // the empty state.
            if (bean.flag == 1) {
                onSuccess(bean);
                return;
            }
            onApiError(bean.msg);
        }

        public void onSuccess(ToWithdrawBean baseResponseInfo) {
            toWithdrawBean = baseResponseInfo;
            view.hideEmpty();
            view.showContent();
            onInitSuccess();
        }

        @Override
        public void onNoNetwork() {
            view.showEmptyState();
            view.showNetworkError();
        }

        public void onApiError(String msg) {
            view.showEmptyState();
            view.showEmptyMessage(msg);
        }

        @Override
        public void onNetError(String msg) {
            view.showEmptyState();
            view.showErrorMessage(msg);
        }

        @Override
        public void onHttpError(String msg) {
            view.showEmptyState();
            // The server's msg is ignored in favour of a fixed message.
            view.showEmptyMessage("服务器喝咖啡去了，请稍后重试~");

        }

    };

    public ToWithDrawalsPresenter(Context context) {
        super(context);
    }

    public void setView(ToWithDrawalsView view) {
        this.view = view;
    }

    public void toWithDrawals() {
        currentRequest = new ToWithDrawalsRepository(context)
                .setParams(LoginDataWarpper.getSessionId(context))
                .sendRequest(responseCallBack);
        addRequest(currentRequest);
    }

    @Override
    protected ResponseCallBack getCallBack() {
        return responseCallBack;
    }

    private void onInitSuccess() {
        ToWithdrawBean.DataEntity dataEntity = getDataEntity();
        if (dataEntity != null) {
            List<ToWithdrawBean.DataEntity.ProductEntityEntity> productEntity = dataEntity.getProductEntity();
            // An empty, non-null list gets a placeholder added to the bean's own list, so
            // getProduct(0) later returns it. For example, 0 products becomes 1, with code NN0004,
            // amount "0.00" and isAvailable 0. A null list is not replaced in the bean;
            // initProductList only gives the view an empty list.
            if (productEntity != null && productEntity.size() == 0) {
                productEntity.add(generateDummyProductEntity());
                initProductList(dataEntity.getProductEntity());
            } else {
                initProductList(dataEntity.getProductEntity());
            }
        }
    }

    /**
     * Builds the placeholder product shown when the server returns none. It has a zero amount, a
     * zero withdraw count and is not available, with a fixed HTML description made of paragraphs
     * with bullet entities and a red font tag.
     */
    private ToWithdrawBean.DataEntity.ProductEntityEntity generateDummyProductEntity() {
        ToWithdrawBean.DataEntity.ProductEntityEntity entityEntity = new ToWithdrawBean.DataEntity.ProductEntityEntity();
        entityEntity.setAvailableAmount("0.00");
        entityEntity.setDescription("<p>" +
                " ●&nbsp;产品到期后，将投资的本息和按照投资时的<font color=\\\"#FF0000\\\">一月期</font>利率按天计息，用户可随意取现</p>" +
                "<p>" +
                " ●&nbsp;提现顺序：较先到期的投资资产本息和→较晚到期的投资资产本息和</p>" +
                "<p>" +
                " ●&nbsp;若用户下次重新选择期限进行投资，则剩余未提现金额将自动并入实际购买金额</p>");
        entityEntity.setIsAvailable(0);
        entityEntity.setProductCode("NN0004");
        entityEntity.setProductName("随存取");
        entityEntity.setWithdrawCount(0);

        return entityEntity;
    }

    public List<BindCardListEntity> getBindCardList() {
        ToWithdrawBean.DataEntity dataEntity = getDataEntity();
        return dataEntity == null ? null : dataEntity.getBindCardList();
    }

    private void initProductList(List<ToWithdrawBean.DataEntity.ProductEntityEntity> productEntity) {
        // The view never receives null. A null list becomes a new empty one, which is not written
        // back to the bean.
        List<ToWithdrawBean.DataEntity.ProductEntityEntity> productEntityEntities = productEntity == null?new ArrayList<ToWithdrawBean.DataEntity.ProductEntityEntity>():productEntity;
        view.initProductList(productEntityEntities);
    }

    public ToWithdrawBean.DataEntity getDataEntity() {
        return toWithdrawBean == null ? null : toWithdrawBean.getData();
    }

    public ToWithdrawBean.DataEntity.ProductEntityEntity getProduct(int position) {
        ToWithdrawBean.DataEntity.ProductEntityEntity entity = null;
        ToWithdrawBean.DataEntity dataEntity = getDataEntity();
        if (dataEntity != null) {
            List<ToWithdrawBean.DataEntity.ProductEntityEntity> productInfoEntityList = dataEntity.getProductEntity();
            // Guards against null lists and out-of-range positions; for example, position 2 in a
            // list of 2 yields null.
            if (productInfoEntityList != null && position >= 0 && position < productInfoEntityList.size()) {
                entity = productInfoEntityList.get(position);
            }
        }
        return entity;
    }

    public void onTypeItemSelected(int position) {
        ToWithdrawBean.DataEntity.ProductEntityEntity productEntityEntity = getProduct(position);
        // An unknown position changes nothing on the view.
        if (productEntityEntity != null) {
            view.setAvailableAmount(productEntityEntity.getAvailableAmount());
            view.initWithDrawCount(productEntityEntity.getWithdrawCount());
            view.initIsAvailable(getIsAvailable(position));
            // Products with codes NN0001 to NN0003 show the count views and hide the holder view.
            // Any other code, including the NN0004 placeholder, does the opposite.
            boolean isOldProduct = isOldProduct(productEntityEntity);
            if (isOldProduct) {
                view.showCountViews();
                view.hideHolderView();
            } else {
                view.hideCountViews();
                view.showHolderView();
            }

            String description = productEntityEntity.getDescription();
            // The description view is hidden for a null or empty description.
            if (TextUtils.isEmpty(description)) {
                view.hideDescriptionTv();
            } else {
                view.showDescriptionTv();
            }
        }
    }

    public boolean isOldProduct(int index) {
        ToWithdrawBean.DataEntity.ProductEntityEntity productEntityEntity = getProduct(index);
        // An out-of-range index yields false rather than reaching the code check.
        return productEntityEntity == null ? false : isOldProduct(productEntityEntity);
    }

    public boolean isOldProduct(ToWithdrawBean.DataEntity.ProductEntityEntity productEntityEntity) {
        // Expects a non-null product code, since equals is called on it.
        String code = productEntityEntity.getProductCode();
        return code.equals("NN0001") || code.equals("NN0002") || code.equals("NN0003");
    }

    public int getAvailableCount(int position) {
        ToWithdrawBean.DataEntity.ProductEntityEntity productEntityEntity = getProduct(position);
        return productEntityEntity == null ? 0 : productEntityEntity.getWithdrawCount();
    }

    public boolean getIsAvailable(int position) {
        ToWithdrawBean.DataEntity.ProductEntityEntity productEntityEntity = getProduct(position);
        // Only an isAvailable of exactly 1 counts as available; the placeholder's 0 gives false.
        return productEntityEntity == null ? false : (productEntityEntity.getIsAvailable() == 1);
    }

    public double getAvailableAmount(int position) {
        ToWithdrawBean.DataEntity.ProductEntityEntity productEntityEntity = getProduct(position);
        // The amount string is converted to a double by TextUtil.formatMoneyToDouble; no product
        // gives 0.
        return productEntityEntity!=null?TextUtil.formatMoneyToDouble(productEntityEntity.getAvailableAmount()):0;
    }

    public String getAvailableAmountStr(int position) {
        ToWithdrawBean.DataEntity.ProductEntityEntity productEntityEntity = getProduct(position);
        // Unlike getAvailableAmount, the missing case returns the string "0.00" rather than a
        // number.
        return productEntityEntity == null ? "0.00" : productEntityEntity.getAvailableAmount();
    }

    public String getRule(int typePosition) {
        ToWithdrawBean.DataEntity.ProductEntityEntity product = getProduct(typePosition);
        return product == null ? null : product.getDescription();
    }

    public String getProductCode(int typePosition) {
        ToWithdrawBean.DataEntity.ProductEntityEntity product = getProduct(typePosition);
        return product == null ? null : product.getProductCode();
    }

    public String getProductName(int typePosition) {
        ToWithdrawBean.DataEntity.ProductEntityEntity product = getProduct(typePosition);
        return product == null ? null : product.getProductName();
    }

    public String getOrderId() {
        ToWithdrawBean.DataEntity dataEntity = getDataEntity();
        return dataEntity == null ? null : dataEntity.getOrderid();
    }

    public String getUserCardCode() {
        List<BindCardListEntity> bankList = getBindCardList();
        // Only the first bound card is used; a null or empty list gives null.
        return (bankList == null || bankList.size() == 0) ? null : bankList.get(0).getUserCardCode();
    }

    public String getStorablePan() {
        List<BindCardListEntity> bankList = getBindCardList();
        // Also taken from the first bound card only, with the same null rule as getUserCardCode.
        return (bankList == null || bankList.size() == 0) ? null : bankList.get(0).getShortNumber();
    }

    public void addBindCard(BindCardListEntity bankCard) {
        // Before data has loaded this does nothing. Afterwards the card is added to the stored
        // data, so getBindCardList and the first-card getters see it.
        if (getDataEntity() != null) {
            getDataEntity().addBindCard(bankCard);
        }
    }

    public void setIsBindCard(String isBindCard) {
        // A no-op before data has loaded. The stored value feeds isBindBank.
        if (getDataEntity() != null) {
            getDataEntity().setIsBindCard(isBindCard);
        }
    }

    public boolean isBindBank() {
        ToWithdrawBean.DataEntity dataEntity = getDataEntity();
        // Only the exact string "1" means a card is bound; null or any other value gives false.
        return dataEntity == null ? false : "1".equals(dataEntity.getIsBindCard());
    }

    public interface ToWithDrawalsView extends EmptyView {
        void initIsAvailable(boolean isAvailable);
        void initWithDrawCount(int withDrawCount);
        void setAvailableAmount(String availableAmount);
        void initProductList(List<ToWithdrawBean.DataEntity.ProductEntityEntity> productList);
        void showCountViews();
        void hideCountViews();
        void showHolderView();
        void hideHolderView();
        void showDescriptionTv();
        void hideDescriptionTv();
    }
}
