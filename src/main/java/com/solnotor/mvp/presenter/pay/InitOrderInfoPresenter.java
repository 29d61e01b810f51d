/*
 * Loads the initial order data for a payment page and turns it into view state and investment
 * limits. initPayData sends the session id, product code, trans code and resource. On success the
 * callBack stores the InitOrderInfoBean, and refreshOrderPage updates the month rates and
 * progress, the amount section and the input hint. The loading flag stays true from initPayData
 * until onFinish. Most getters read the stored bean and fall back to null, an empty list, 0 or
 * false when it is missing. buildMaxBean combines the selected month's cap with a card limit into
 * a MaxBean.
 */
package com.solnotor.mvp.presenter.pay;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.pay.InitOrderInfoBean;
import com.solnotor.mvp.model.pay.InitOrderInfoBean.DataEntity.BankListEntity;
import com.solnotor.mvp.model.pay.InitOrderInfoBean.DataEntity.BindCardListEntity;
import com.solnotor.mvp.model.pay.InitOrderInfoBean.DataEntity.MonthRatesEntity;
import com.solnotor.mvp.presenter.BasePresenter;
import com.solnotor.mvp.view.EmptyView;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.http.callback.BaseResponseCallBack;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.repository.pay.InitOrderInfoRepository;
import com.solnotor.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class InitOrderInfoPresenter extends BasePresenter {

	/**
	 * Holds the computed cap (maxAmount), the limit message and the input hint.
	 */
	public static class MaxBean {

		public double getMaxAmount() {
			return maxAmount;
		}

		public String getLimitText() {
			return limitText;
		}

		public String getSubText() {
			return subText;
		}

		private String subText;

		public void setMaxAmount(double maxAmount) {
			this.maxAmount = maxAmount;
		}

		private double maxAmount;
		private String limitText;


		public void setLimitText(String limitText) {
			this.limitText = limitText;
		}

		public void setSubText(String subText) {
			this.subText = subText;
		}
	}

	/**
	 * Besides the EmptyView states, the view reports the selected month and bank by index and
	 * receives the panels, lists, hint and progress to display.
	 */
	public interface View extends EmptyView {
		void setAmountLabel(String title);

		int getSelectedMonthIndex();

		void showAmountInput();


		void hideAmountInput();

		void setProgress(int status);

		int getSelectedBankIndex();

		void setHint(String text);

		void showMonthRates(List<MonthRatesEntity> monthRates, boolean betweenSalaryDate);

		void showBindCardPanel();

		void showBalancePanel();

		void showBankList(List<BankListEntity> bankList);
	}

	View view;
	InitOrderInfoBean orderInfo;
	boolean payPasswordSet = false;
	/**
	 * True while an initPayData request is in flight; onFinish clears it.
	 */
	boolean loading = false;

	/**
	 * No error processor is passed here. Each failure path instead shows the content, the
	 * network-error state and either an empty state or a message.
	 */
	private ResponseCallBack callBack = new BaseResponseCallBack(context) {
		public void onSuccess(Object t) {
			onDataLoaded((InitOrderInfoBean) t);
		}

		public void onDataLoaded(InitOrderInfoBean t) {
			orderInfo = t;
			// On success the retry state is shown and the empty state hidden before the page is
			// redrawn from the new data.
			view.showRetry();
			view.hideEmpty();
			refreshOrderPage();
		}

		@Override
		public void onFinish() {
			view.dismissProgress();
			// Both flags are reset when the request finishes, whatever its outcome.
			payPasswordSet = false;
			loading = false;
		}

		@Override
		public void onStart() {
			view.showLoading(true);
		}

		@Override
		public void onNoNetwork() {
			view.showContent();
			view.showNetworkError();
			view.showEmptyState();
		}

		@Override
		public void onHttpError(String error) {
			view.showContent();
			view.showNetworkError();
			view.showEmptyMessage(error);
		}

		@Override
		public void onNetError(String errorStr) {
			view.showContent();
			view.showNetworkError();
			view.showErrorMessage(errorStr);
		}

		@Override
		public void onApiError(BaseResponseInfo info) {
			// Flag 1 counts as success even on the API error path, and onSuccess then casts the
			// response to InitOrderInfoBean.
			if (info.flag == 1) {
				onSuccess(info);
				return;
			}
			view.showContent();
			view.showNetworkError();
			view.showEmptyMessage(info.msg);
		}
	};

	public InitOrderInfoPresenter(Context context) {
		super(context);
	}

	public void initPayData(String productCode, String transCode, String resource) {
		// Set before sending, and onFinish clears it, so isLoading covers the whole request.
		loading = true;
		currentRequest = new InitOrderInfoRepository(context).setParams(LoginDataWarpper.getSessionId(context), productCode, transCode, resource).sendRequest(callBack);
		addRequest(currentRequest);
	}

	public boolean isLoading() {
		return loading;
	}

	public String getOrderId() {
		return isDataEmpty() ? null : orderInfo.getData().getOrderid();
	}

	/**
	 * True only when data is loaded and the user detail's hasPayPassword is 1.
	 */
	public boolean hasSetPayPswDialog() {
		return !isDataEmpty() && orderInfo.getData().getUserDetail().getHasPayPassword() == 1;
	}

	public InitOrderInfoBean.DataEntity.LimitExplainEntity getLimitExplainEntity() {
		return isDataEmpty() ? null : orderInfo.getData().getLimitExplain();
	}

	/**
	 * The first-recharge limit text of the bank with this name, or "" when it has none.
	 */
	public String getDescription(String bankName) {
		InitOrderInfoBean.DataEntity.LimitExplainEntity limitExplain = getLimitExplainEntity();
		// Bank names are matched exactly, entries with a null name are skipped, and the first
		// match wins.
		if (limitExplain != null && limitExplain.getFirstRecharge() != null) {
			for (InitOrderInfoBean.DataEntity.LimitExplainEntity.FirstRechargeEntity entity : limitExplain.getFirstRecharge()) {
				if (entity.getBankName() != null && entity.getBankName().equals(bankName)) {
					return entity.getRechargeExplain();
				}
			}
		}
		return "";
	}

	/**
	 * The bank picked in the view from the bindable banks; the first when none is picked.
	 */
	public BankListEntity getSelectedBankInfo() {
		List<BankListEntity> list = getBankList();
		// A negative index, such as -1 when nothing is selected, falls back to 0. The index must
		// refer to the filtered list from getBankList, not to the full bank list.
		int index = view.getSelectedBankIndex();
		return list.isEmpty() ? null : list.get(index < 0 ? 0 : index);
	}

	/**
	 * The bound card's fields below come from the first bound card. Null when no card is bound.
	 */
	private BindCardListEntity getBindCard() {
		List<BindCardListEntity> list = isDataEmpty() ? null : orderInfo.getData().getBindCardList();
		return (list == null || list.isEmpty()) ? null : list.get(0);
	}

	public String getBankCardNumber() {
		// Each of these getters reads the first bound card and returns null when no card is bound.
		return getBindCard() == null ? null : getBindCard().getBankCardNumber();
	}

	public String getBankName() {
		return getBindCard() == null ? null : getBindCard().getBankName();
	}

	public String getUserCardCode() {
		return getBindCard() == null ? null : getBindCard().getUserCardCode();
	}

	public String getStorablePan() {
		return getBindCard() == null ? null : getBindCard().getShortNumber();
	}

	void refreshOrderPage() {
		// orderInfo must already be set, which onDataLoaded does just before calling this. Nothing
		// is redrawn when the response has no data.
		if (orderInfo.getData() != null) {
			updateProgress();
			updateAmountView();
			updateMaxLimit();
		}
	}

	/**
	 * 更新金额上下限隐藏域和输入框提示
	 */

	private void updateAmountView() {
		// A bound user gets the card panel with the amount input, under the amount label numbered
		// 2. Otherwise the balance panel hides the input, the label is numbered 3, and the
		// bindable banks are listed.
		if (isBindBankcard()) {
			view.showBindCardPanel();
			view.showAmountInput();
			view.setAmountLabel("2. 金额");
		} else {
			view.showBalancePanel();
			view.hideAmountInput();
			view.setAmountLabel("3. 金额");
			List<BankListEntity> list = getBankList();
			view.showBankList(list);
		}
	}

	private void updateProgress() {
		List<MonthRatesEntity> list = getMonthRates();
		view.showMonthRates(list, isBetweenSalaryDate());
		int size = list.size();
		// Progress comes from the number of visible months: 13 gives 10, 12 gives 9, and any other
		// size n gives n - 1. For example, 6 gives 5, and an empty list gives -1.
		view.setProgress(size == 13 ? 10 : size == 12 ? 9 : size - 1);
	}

	public double getInvestAmountMax(int index) {
		double max = 0;
		try {
			// Any exception from the lookup or the conversion yields 0, for example an index of -1
			// or one past the visible months.
			MonthRatesEntity entity = getMonthRates().get(index);
			max = TextUtil.toDouble(entity.getInvestAmountMax());
		} catch (Exception ignored) {

		}

		return max;
	}


	/**
	 * 显示最大投资额度提示信息
	 */
	public void updateMaxLimit() {
		// Only the sub text of the built bean is shown, as the input hint.
		MaxBean bean = buildMaxBean();
		view.setHint(bean.getSubText());
	}

	public void setView(View view) {
		this.view = view;
	}

	@Override
	protected ResponseCallBack getCallBack() {
		return callBack;
	}


	public void setHasPayPassword(int i) {
		// Ignored until data is loaded. It updates the cached flag that hasSetPayPswDialog reads,
		// without a reload.
		if (orderInfo != null) {
			orderInfo.getData().getUserDetail().setHasPayPassword(i);
		}
	}

	/**
	 * 构建最大限额的提示信息
	 *
	 * @return 提示string和最大值
	 */
	public MaxBean buildMaxBean() {
		MaxBean bean = new MaxBean();
		boolean bind = isBindBankcard();

		// Both indices are read from the view at call time, so the result follows the current
		// selection.
		int monthIndex = view.getSelectedMonthIndex();
		int bankIndex = view.getSelectedBankIndex();

		double maxOfTime = getInvestAmountMax(monthIndex);

		if (bind) {
			//绑卡 比较后台信息
			double allowed = getBindCardLimit();

			// For a bound card, a limit of 0 caps the amount at 0. A negative limit, or a month
			// cap below the limit, uses the month cap; otherwise the card limit applies. For
			// example, a limit of 5000 with a month cap of 20000 gives 5000 and the card-limit
			// text, while a month cap of 3000 gives 3000.
			if (allowed == 0) {
				bean.setMaxAmount(0);
				bean.setLimitText("银行卡限制，单笔投资上限" + TextUtil.formatAmount(0.0) + "元");
				bean.setSubText("0");
			} else if ((allowed < 0 || maxOfTime < allowed)) {//如果绑定的卡没有限制，或者绑定卡超出了剩余金额
				bean.setMaxAmount(maxOfTime);
				bean.setLimitText("投资上限" + TextUtil.formatAmount(maxOfTime) + "元");
				// This sub text casts the minimum to int, so 100.0 shows as 100. The unbound
				// branch concatenates the double itself and shows 100.0.
				bean.setSubText((int) getMinInvestAmount() + "元起投  上限" + TextUtil.formatAmount(maxOfTime));
			}//如果不符合上面两项，就表示一定超出了剩余金额
			else if (maxOfTime >= allowed) {
				bean.setMaxAmount(allowed);
				bean.setLimitText("银行卡限制，单笔投资上限" + TextUtil.formatAmount(allowed) + "元");
				bean.setSubText((int) getMinInvestAmount() + "元起投  上限" + TextUtil.formatAmount(allowed));
			}
		} else {//没有绑定银行卡

			// For unbound users -1 maps to bank 0, and the index is applied to the filtered
			// bindable-bank list.
			if (bankIndex == -1) {
				bankIndex = 0;
			}
			List<BankListEntity> bankList = getBankList();
			BankListEntity bankEntity = bankList.isEmpty() ? null : bankList.get(bankIndex);

			double allowed = bankEntity == null ? 0 : bankEntity.getFirstRechargeSingleLimit();
			// For unbound users, a first-recharge limit of 0, which is also used when no bank is
			// available, leaves the month cap in force; otherwise the smaller of the two applies.
			// For example, a limit of 50000 with a month cap of 20000 gives 20000.
			if (allowed == 0 || maxOfTime < allowed) {
				bean.setMaxAmount(maxOfTime);
				bean.setLimitText("投资上限" + TextUtil.formatAmount(maxOfTime));
				bean.setSubText(getMinInvestAmount() + "元起投  上限" + TextUtil.formatAmount(maxOfTime));
			} else if (maxOfTime >= allowed) {
				bean.setMaxAmount(allowed);
				bean.setLimitText("银行卡限制，单笔投资上限" + TextUtil.formatAmount(allowed));
				bean.setSubText(getMinInvestAmount() + "元起投  上限" + TextUtil.formatAmount(allowed));
			}
		}
		return bean;
	}

	public boolean isDataEmpty() {
		return orderInfo == null || orderInfo.getData() == null;
	}

	public double getMinInvestAmount() {
		double max = 0;
		try {
			// A missing link in the chain or a conversion failure leaves the minimum at 0.
			max = TextUtil.toDouble(orderInfo.getData().getProductRule().getInvestAmountMin());
		} catch (Exception ignored) {
		}

		return max;
	}

	public List<InitOrderInfoBean.DataEntity.MonthRatesEntity> getMonthRates() {
		List<MonthRatesEntity> arrayList;
		// A new list is built on each call, keeping only the entries with isDisplay 1. Month
		// indices from the view refer to this filtered list.
		if (isDataEmpty()) {
			arrayList = new ArrayList<>();
		} else {
			List<MonthRatesEntity> monthRates = orderInfo.getData().getMonthRates();
			arrayList = new ArrayList<MonthRatesEntity>();

			for (MonthRatesEntity bean : monthRates) {
				if (bean.getIsDisplay() == 1) {
					arrayList.add(bean);
				}
			}
		}

		return arrayList;
	}

	public List<BankListEntity> getBankList() {
		List<BankListEntity> arrayList;
		if (isDataEmpty()) {
			arrayList = new ArrayList<>();
		} else {
			List<BankListEntity> entity = orderInfo.getData().getBankList();
			arrayList = new ArrayList<BankListEntity>();

			for (BankListEntity bean : entity) {
				// Only banks with avaliableBind 1 are kept, in server order.
				if (bean.getAvaliableBind() == 1) {
					arrayList.add(bean);
				}
			}
		}

		return arrayList;
	}

	public boolean isBetweenSalaryDate() {
		return !isDataEmpty() && orderInfo.getData().getIsBetweenSalaryDate() == 1;
	}

	public boolean isBindBankcard() {
		// True only when the user detail's isBindBankcard is 1; false before any data arrives.
		return orderInfo != null ? orderInfo.getData().getUserDetail().getIsBindBankcard() == 1 : false;
	}

	public double getBindCardLimit() {
		// The limit comes from the first bound card. It is 0 when there is no data or no card
		// list, and buildMaxBean treats 0 as a cap of 0.
		if (orderInfo != null && orderInfo.getData().getBindCardList() != null) {
			BindCardListEntity entity = orderInfo.getData().getBindCardList().get(0);
			return entity.getRechargeLimit();
		} else {
			return 0.0;
		}
	}
}
