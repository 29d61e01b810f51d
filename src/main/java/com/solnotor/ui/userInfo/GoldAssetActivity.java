/*
 * Shows the user's holdings in one gold product: a total, a list of unexpired holdings and a
 * button for expired ones. onInitViews reads the product name, code and rate amount from the
 * intent and starts the home-init and account-init presenters, plus the gold-activity one when a
 * rate amount is present. The asset list is not requested directly; showHomeInit starts it after
 * saving the gold rate card share link. The account tag from showInit changes how each row is
 * drawn and whether tapping a row opens GoldAssetDetailActivity. showActivity may pop up
 * GoldActivityFragment with the rate amount and the card link.
 */
package com.solnotor.ui.userInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.account.AccountInitBean;
import com.solnotor.mvp.model.account.GoldAssetBean;
import com.solnotor.mvp.model.home.HomeInitBean;
import com.solnotor.mvp.model.product.GoldActivityBean;
import com.solnotor.mvp.presenter.account.AccountInitPresenter;
import com.solnotor.mvp.presenter.home.HomeInitPresenter;
import com.solnotor.mvp.presenter.product.GoldActivityPresenter;
import com.solnotor.mvp.presenter.product.GoldAssetPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.ui.dialog.GoldActivityFragment;
import com.solnotor.ui.widget.DialogUtils;
import com.solnotor.utils.DateUtilsPro;
import com.solnotor.utils.LogUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class GoldAssetActivity extends ProgressActivity implements
		AccountInitPresenter.AccountInitView ,HomeInitPresenter.HomeInitView, GoldActivityPresenter.GoldActivityView,GoldAssetPresenter.GoldAssetView {

    ImageView backButton;

	TextView titleView;

	TextView totalAmountView;

	ListView assetListView;

	TextView goldRateCardView;

	LinearLayout emptyView;

	TextView expiredAssetButton;

	TextView totalAmountTitle;

	TextView listTitleView;

	private GoldAssetPresenter goldAssetPresenter;

	String productCode;
	String productName;
	String goldRateCardUrl;
	/**
	 * Tag from the account-init response; the value "1" replaces row countdowns with a fixed label
	 * and disables detail navigation. It stays null until showInit runs.
	 */
	String tag;
    private String rateAmount;

    /**
     * Draws one unexpired holding per row and reads the outer tag at draw time, so showInit's
     * invalidateViews is what makes rows pick up a tag that arrives after the list.
     */
    class MyGoldAdapter extends DefalutBaseAdapter<GoldAssetBean.DataEntity.NotExpiredEntity.ListEntity> {

		public MyGoldAdapter(Context context, List<GoldAssetBean.DataEntity.NotExpiredEntity.ListEntity> list) {
			super(context, list);
		}

		@Override
		public int getItemResource() {
			return R.layout.item_lv_my_gole;
		}

		@Override
		public View getItemView(int position, View convertView, ViewHolder holder) {
			TextView amount = (TextView) holder.getView(R.id.tv_amount);
			TextView date = (TextView) holder.getView(R.id.tv_date);
			TextView countInterest = (TextView) holder.getView(R.id.tv_count_interest);
			TextView remainingDays = (TextView) holder.getView(R.id.tv_date_num);
			TextView periodTv = (TextView) holder.getView(R.id.tv_phase);

			LinearLayout rl_counts = (LinearLayout) holder.getView(R.id.rl_counts);
			// The total passes through BigDecimal and a 0.00 pattern with no grouping, so 12.5
			// shows as +12.50 and 1234.5 as +1234.50.
			BigDecimal amountNum = new BigDecimal(dataList.get(position).getTotalAmount());
			amount.setText("+" + new DecimalFormat("0.00").format(amountNum));
			date.setText(DateUtilsPro.formatDate(dataList.get(position).getInvestEndDate()));
			remainingDays.setText(dataList.get(position).getRemainingDays() + "");
			periodTv.setText("期限：" + dataList.get(position).getEffDays() + "天");

			// The row has three states, and the tag takes priority. Tag "1" shows a fixed counting
			// label. Otherwise, zero or negative remaining days show the finished label with the
			// earned interest. Any other row shows the countdown block. Every branch sets the
			// visibility of both views.
			if("1".equals(tag)){
				countInterest.setVisibility(View.VISIBLE);
				countInterest.setText("数钱中");
				rl_counts.setVisibility(View.GONE);
			}else if (dataList.get(position).getRemainingDays() < 1) {
				countInterest.setVisibility(View.VISIBLE);
				countInterest.setText("加息完成,已为你赚取" + dataList.get(position).getTotalInterest() + "元");
				rl_counts.setVisibility(View.GONE);
			} else {
				countInterest.setVisibility(View.GONE);
				rl_counts.setVisibility(View.VISIBLE);
			}
			return convertView;
		}
	}

	/**
	 * Uses the same 0.00 pattern as the rows; for example, 1000 becomes 1000.00.
	 */
	private String formatAmount(double amount) {
		DecimalFormat formater = new DecimalFormat("0.00");
		return formater.format(amount);
	}

	private void initViews2() {
		backButton = (ImageView) findViewById(R.id.imgBack);
		titleView = (TextView) findViewById(R.id.tvTitle);

		totalAmountView = (TextView) findViewById(R.id.assetView);
		assetListView = (ListView) findViewById(R.id.lvMyGold);
		goldRateCardView = (TextView) findViewById(R.id.tv_gold_rate_card);
		emptyView = (LinearLayout)findViewById(R.id.ll_empty_gold);
		expiredAssetButton = (TextView) findViewById(R.id.expiredAssetButton);

		totalAmountTitle = (TextView) findViewById(R.id.tv_total_gold_title);
		listTitleView = (TextView) findViewById(R.id.tv_my_gold);
	}

	@Override
	public void showInit(AccountInitBean bean) {
		// Redraws the visible rows because getItemView reads tag directly rather than from the
		// adapter data.
		tag = bean.getData().getTag();
		assetListView.invalidateViews();
	}

	@Override
	public void showAsset(final GoldAssetBean bean) {
		// The expired button is shown only when the expired list has at least one entry; an empty
		// list hides it.
		if(bean.getData().getExpired().getList().size()>0){
			expiredAssetButton.setVisibility(View.VISIBLE);
        }else{
			expiredAssetButton.setVisibility(View.GONE);
        }
		double totalAmount = bean.getData().getNotExpired().getTotalAmount();

		totalAmountView.setText(formatAmount(totalAmount));

		// A new adapter is built on each call; emptyView shows in place of the list when the
		// unexpired list has no entries.
		assetListView.setAdapter(new MyGoldAdapter(context, bean.getData().getNotExpired().getList()));
		assetListView.setEmptyView(emptyView);

		assetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				LogUtils.debug("calculateMoneyCode:" + tag);
				// Rows open the detail screen only when tag is not "1" and the holding has at
				// least one remaining day; other taps do nothing. The position indexes the same
				// unexpired list the adapter draws.
				if(!("1".equals(tag))){
					if(bean.getData().getNotExpired().getList().get(position).getRemainingDays()>0){
						Intent intent = new Intent(GoldAssetActivity.this,GoldAssetDetailActivity .class);
						LogUtils.debug("investAmount:" + bean.getData().getNotExpired().getList().get(position).getInvestAmount());
						intent.putExtra("investAmount", bean.getData().getNotExpired().getList().get(position).getInvestAmount());
						intent.putExtra("totalAmount",bean.getData().getNotExpired().getTotalAmount());
						intent.putExtra("remainDay", bean.getData().getNotExpired().getList().get(position).getRemainingDays());
						intent.putExtra("rate", bean.getData().getNotExpired().getList().get(position).getRate());
						intent.putExtra("getMoney", bean.getData().getNotExpired().getList().get(position).getTotalInterest());
						intent.putExtra("futureMoney", bean.getData().getNotExpired().getList().get(position).getExpectedTotalInterest());
						intent.putExtra("startTime", bean.getData().getNotExpired().getList().get(position).getInvestBeginDate());
						intent.putExtra("endTime", bean.getData().getNotExpired().getList().get(position).getInvestEndDate());
						intent.putExtra("userProductId", bean.getData().getNotExpired().getList().get(position).getUserProductId());
						intent.putExtra("effdays",bean.getData().getNotExpired().getList().get(position).getEffDays());
						intent.putExtra("name", productName );
						intent.putExtra("productCode", productCode);
						startActivity(intent);
					}
				}
			}
		});
	}

	@Override
	public void showHomeInit(HomeInitBean bean) {
		// The asset request starts here, so the list loads only after the home-init response
		// arrives.
		goldAssetPresenter.loadAsset(productCode);
		// The loop guards against a null share list. If several items have the gold rate card
		// type, the last one wins; if none match, the URL keeps its previous value.
		for(int i=0;bean.getData().getShareItems()!=null&&i<bean.getData().getShareItems().size();i++){
			if("黄金加息卡".equals(bean.getData().getShareItems().get(i).getType())){
				goldRateCardUrl = bean.getData().getShareItems().get(i).getShareUrl();
			}
		}
		// The listener is attached only here, so the card text does nothing until home init
		// answers. A click opens the web view and also finishes this screen.
		goldRateCardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GoldAssetActivity.this,SubWebViewActivity .class);
				intent.putExtra("title", "黄金加息卡");
            	intent.putExtra("url", goldRateCardUrl);
            	startActivity(intent);
				finish();
			}
		});
	}

	@Override
	public void showActivity(GoldActivityBean bean) {
		// The popup shows only when isOpen is "1". It receives goldRateCardUrl as it stands at
		// that moment, a value set only by showHomeInit.
		if(bean.getData().getIsOpen().equals("1")){
			GoldActivityFragment goldActivityFragment = GoldActivityFragment.newInstance(rateAmount,goldRateCardUrl);
			goldActivityFragment.show(getSupportFragmentManager(),GoldActivityFragment.class.getName());
		}

	}

	@Override
	public void showLoading(boolean typeSyn) {
		super.showLoading(typeSyn);
	}

	@Override
	public void showCached(final AccountInitBean accountInitBean) {
		DialogUtils.showDialog(this, accountInitBean.msg);
	}

	@Override
	public void dismissLoading() {
		// Dismisses only a dialog that exists and is showing, so repeated calls from the several
		// presenters do nothing extra.
		if (loadingDialog!=null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}

	@Override
	public void showToast(String msg) {
		super.showToast(msg);
	}

	@Override
	protected void onInitViews() {
		productName = getIntent().getStringExtra("name");
		productCode = getIntent().getStringExtra("productCode");
    	rateAmount = getIntent().getStringExtra("rateAmount");
		initViews2();
		backButton.setOnClickListener(this);
		expiredAssetButton.setOnClickListener(this);
		titleView.setText(productName + "资产");

		totalAmountTitle.setText(productName+"资产(元)");
		listTitleView.setText(productName+"资产列表");

		// Kept in a field because showHomeInit calls it later; the other presenters are locals
		// used only here.
		goldAssetPresenter = new GoldAssetPresenter(context);
		goldAssetPresenter.showLoading();
		goldAssetPresenter.setView(this);
		HomeInitPresenter homeInitPresenter = new HomeInitPresenter(context);
		homeInitPresenter.showLoading();
		homeInitPresenter.setView(this);
		homeInitPresenter.loadHomeInit("1");


		AccountInitPresenter accountInitPresenter = new AccountInitPresenter(context);
		accountInitPresenter.showLoading();
		accountInitPresenter.setView(this);
		accountInitPresenter.loadData();

		GoldActivityPresenter goldActivityPresenter = new GoldActivityPresenter(context);
		goldActivityPresenter.showLoading();
		goldActivityPresenter.setView(this);
		// The gold activity request runs only when the intent carried a non-empty rate amount.
		if (!TextUtils.isEmpty(rateAmount)){
			goldActivityPresenter.loadActivity(rateAmount,"1");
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

	@Override
	public void hideLoading() {
		super.hideLoading();
	}

	@Override
	public void dismissProgress() {
		super.dismissProgress();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_gold_asset;
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// The two checks below run after the base handler and are independent. The expired button
		// opens ExpiredAssetActivity with this screen's product code.
		if (view == backButton) {
			finish();
		}
		if(view==expiredAssetButton){
			Intent intent = new Intent(GoldAssetActivity.this,ExpiredAssetActivity .class);
			intent.putExtra("productCode",productCode);
			startActivity(intent);
		}
	}

}
