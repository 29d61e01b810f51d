/*
 * Shows the confirmation screen after an investment. initContent lays out the page, binds the
 * views and creates the loading dialog, then reads the purchase figures from the launching Intent
 * and writes them into the views. Reading the Intent also starts a home-init request through
 * HomeInitPresenter. Its callback, showHomeInit, stores the share items and the gold-card link URL
 * that the share button and the link use later. Intent flags decide whether a rating dialog and a
 * new-user dialog open over the page, and onDestroy stops the ShareSDK started while the Intent
 * was read.
 */
package com.solnotor.ui.invest;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.solnotor.R;
import com.solnotor.mvp.model.home.HomeInitBean;
import com.solnotor.mvp.presenter.home.HomeInitPresenter;
import com.solnotor.support.eventbus.NewUserPlanSuccessEvent;
import com.solnotor.support.helper.ShareHelper;
import com.solnotor.ui.BaseActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.dialog.LoadingDialog;
import com.solnotor.ui.dialog.RatingFragment;
import com.solnotor.ui.userInfo.NewUserInvestFragment;
import com.solnotor.ui.userInfo.SharePopWindow;
import com.solnotor.utils.DateUtilsPro;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InvestSuccessActivity extends BaseActivity implements HomeInitPresenter.HomeInitView {
    private long investDate;
    private long arriveDate;
    private double dayInvest;
    private int transAmount;

    ImageView backButton;
    TextView titleView;
    TextView shareButton;
    ImageView iconView;
    TextView headerText;
    TextView investAmountView;
    TextView transAmountView;
    TextView startDateView;
    TextView endDateView;
    Button doneButton;
    TextView goldCardLink;
    private RatingFragment ratingFragment;
    private String showScore;
    private String isFirstInvest;
    private String usedRewardAmount;
    private HomeInitPresenter presenter;
    private LoadingDialog loadingDialog;
    /**
     * Starts as an empty list so the share popup has a list before showHomeInit runs. showHomeInit
     * then replaces it with the server's list, which may be null.
     */
    private List<HomeInitBean.DataEntity.ShareItemsEntity> shareItems =new ArrayList<>();
    /**
     * Stays null until showHomeInit finds a share item with the matching type. Tapping the link
     * before that, or when no item matches, opens the web view with a null url extra.
     */
    private String goldCardUrl;

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_new_user_invest_success);
        bindViews();
        loadingDialog = LoadingDialog.create(this);
        // loadIntentData must run before setupViews, because setupViews writes dayInvest,
        // transAmount and investDate into the views. In the other order the views would show the
        // zero defaults.
        loadIntentData();
        setupViews();
    }

    private void bindViews() {
        backButton = (ImageView) findViewById(2131624605);
        titleView = (TextView) findViewById(2131624606);
        shareButton = (TextView) findViewById(R.id.topbar_ride_txt);
        iconView = (ImageView) findViewById(R.id.new_user_invest_success_icon);
        headerText = (TextView) findViewById(R.id.new_user_invest_success_header);
        investAmountView = (TextView) findViewById(R.id.new_user_invest_success_day_invest);
        transAmountView = (TextView) findViewById(R.id.new_user_invest_success_trans_amount);
        startDateView = (TextView) findViewById(R.id.new_user_invest_success_trans_start);
        endDateView = (TextView) findViewById(R.id.new_user_invest_success_trans_end);
        doneButton = (Button) findViewById(R.id.new_user_invest_success_btn);
        goldCardLink = (TextView) findViewById(R.id.invest_gold_card_link);
    }

    private void setupViews() {

        new ShareHelper().init(this);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        goldCardLink.setOnClickListener(this);
        titleView.setText("投资成功");
        doneButton.setOnClickListener(this);
        // Concatenating the double uses Double's string form, so an amount of 500 shows as
        // "500.0".
        investAmountView.setText(dayInvest+"");
        transAmountView.setText(transAmount+"元");
        startDateView.setText(DateUtilsPro.formatDate(investDate, "yyyy-MM-dd"));
        // end date is one day (in milliseconds) after the invest date
        endDateView.setText(DateUtilsPro.formatDate(investDate+86400000L, "yyyy-MM-dd"));
        // The rating dialog only opens when the showScore extra is exactly "1". A missing extra is
        // null and skips it.
        if ("1".equals(showScore)) {
            ratingFragment = RatingFragment.newInstance();
            ratingFragment.show(getSupportFragmentManager(), RatingFragment.class.getName());
        }


    }

    private void loadIntentData() {
        ShareSDK.initSDK(this);
        // Missing numeric extras default to 0, so an investDate of 0 formats as the epoch date.
        investDate = getIntent().getLongExtra("investDate",0);
        arriveDate = getIntent().getLongExtra("arriveDate",0);
        dayInvest = getIntent().getDoubleExtra("dayInvest", 0);
        transAmount = getIntent().getIntExtra("transAmount", 0);
        showScore = getIntent().getStringExtra("showScore");
        isFirstInvest = getIntent().getStringExtra("isFirstInvest");
        usedRewardAmount = getIntent().getStringExtra("usedRewardAmount");
        presenter = new HomeInitPresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        // The result arrives later through showHomeInit and nothing here waits for it. The share
        // and gold-card actions use whatever has arrived by the time they are tapped.
        presenter.loadHomeInit("1");
        if ("1".equals(isFirstInvest)){
            new NewUserInvestFragment().show(getSupportFragmentManager(), NewUserInvestFragment.class.getName());
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void hideLoading() {
        loadingDialog.show();
    }

    @Override
    public void dismissProgress() {
        loadingDialog.hide();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showHomeInit(HomeInitBean homeInitBean) {
        shareItems = homeInitBean.getData().getShareItems();
        // The null check is part of the loop condition, so a null share list ends the loop before
        // any iteration. If several items match, the last one's URL is kept.
        for (int i = 0; homeInitBean.getData().getShareItems() != null && i < homeInitBean.getData().getShareItems().size(); i++) {
            if ("黄金加息卡".equals(homeInitBean.getData().getShareItems().get(i).getType())) {
                goldCardUrl = homeInitBean.getData().getShareItems().get(i).getShareUrl();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v == backButton){
            finish();
        }
        if(v ==shareButton){
            SharePopWindow sharePopWindow = new SharePopWindow(this, false, null, shareItems);
            sharePopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        if(v ==doneButton){
            // Posting on the default EventBus lets any registered subscriber react to the
            // completed plan before this screen closes.
            EventBus.getDefault().post(new NewUserPlanSuccessEvent());
            finish();
        }
        if (v == goldCardLink) {
            Intent intent = new Intent(InvestSuccessActivity.this, SubWebViewActivity.class);
            intent.putExtra("title", "黄金加息卡");
            intent.putExtra("url", goldCardUrl);
            startActivity(intent);
        }
        // Each check is a separate if, so BaseActivity's onClick still runs after finish() for the
        // back and done buttons.
        super.onClick(v);
    }

    @Override
    protected void onDestroy()
    {
        // Pairs with the ShareSDK.initSDK call in loadIntentData.
        ShareSDK.stopSDK(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
