/*
 * Shows one deposit product. The rate and add-on rate come from the intent, while the rest of the
 * terms and a list of recent buyers arrive in showInvest after
 * DepositInvestDetailPresenter.loadInvestDetail. The invest button is enabled only when the
 * "isBuyDeposit" extra is true. Tapping it sends a logged-out user to login; otherwise it asks
 * GoToInvestPresenter to check the bank card. That presenter answers through onBankCardBound,
 * which opens InvestConfirmActivity, or onBankCardUnbound, which starts card binding, and a 1357
 * result from binding runs the check again.
 */
package com.solnotor.ui.deposit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.deposit.DepositInvestBean;
import com.solnotor.mvp.model.user.IsBindBankCardBean;
import com.solnotor.mvp.presenter.deposit.DepositInvestDetailPresenter;
import com.solnotor.mvp.presenter.product.GoToInvestPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.invest.InvestConfirmActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.ui.userInfo.CaiShenLoginActivity;
import com.solnotor.utils.DateUtilsPro;

/**
 * Detail of a deposit product (from the home tab's deposit card and the deposit cards): the terms
 * from productInfo/initProductDetailByProduceCode and who bought it lately. The invest button,
 * open while "isBuyDeposit" allows it, checks the bound card and goes on to InvestConfirmActivity.
 */
public class DepositInvestDetailActivity extends ProgressActivity implements DepositInvestDetailPresenter.DepositInvestView,
        GoToInvestPresenter.ProductDetailGoToInvestView {

    private View backButton;
    private TextView rateText;
    private TextView addRateText;
    private TextView effDaysText;
    private TextView requirementText;
    private TextView interestOf1WText;
    private TextView periodText;
    private TextView interestDateText;
    private TextView repaymentText;
    private TextView avaliableDebtText;
    private View detailLink;
    private LinearLayout boughtList;
    private Button investButton;

    private String productCode;
    private String productDetailName;
    /**
     * showInvest sets this field, and until then the detail link does nothing.
     */
    private String productDetailUrl;
    /**
     * This is kept as a field because both the click handler and onActivityResult call
     * checkBindCard on it.
     */
    private GoToInvestPresenter goToInvestPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_invest_detail;
    }

    @Override
    protected void onInitViews() {
        productCode = getIntent().getStringExtra("productCode");
        productDetailName = getIntent().getStringExtra("productDetailName");

        backButton = findViewById(R.id.bar_back);
        rateText = (TextView) findViewById(R.id.deposit_detail_rate);
        addRateText = (TextView) findViewById(R.id.deposit_detail_add_rate);
        effDaysText = (TextView) findViewById(R.id.deposit_detail_eff_days);
        requirementText = (TextView) findViewById(R.id.deposit_detail_requirement);
        interestOf1WText = (TextView) findViewById(R.id.deposit_detail_interest_1w);
        periodText = (TextView) findViewById(R.id.deposit_detail_period);
        interestDateText = (TextView) findViewById(R.id.deposit_detail_interest_date);
        repaymentText = (TextView) findViewById(R.id.deposit_detail_repayment);
        avaliableDebtText = (TextView) findViewById(R.id.deposit_detail_avaliable);
        detailLink = findViewById(R.id.deposit_detail_link);
        boughtList = (LinearLayout) findViewById(R.id.deposit_detail_bought_list);
        investButton = (Button) findViewById(R.id.deposit_detail_invest_button);

        ((TextView) findViewById(R.id.bar_title)).setText(productDetailName);
        rateText.setText(getIntent().getStringExtra("initRate"));
        // The extra is wrapped as a percentage, e.g. "1.5" shows as "+1.5%".
        addRateText.setText("+" + getIntent().getStringExtra("addRate") + "%");
        // The default is false, so a caller that omits isBuyDeposit gets a disabled button and no
        // way to invest.
        investButton.setEnabled(getIntent().getBooleanExtra("isBuyDeposit", false));

        backButton.setOnClickListener(this);
        detailLink.setOnClickListener(this);
        investButton.setOnClickListener(this);

        goToInvestPresenter = new GoToInvestPresenter(this);
        goToInvestPresenter.setView(this);
        // Only the detail presenter sends a request on open; the card check waits for an invest
        // tap.
        goToInvestPresenter.showLoading();
        addPresenter(goToInvestPresenter);
        DepositInvestDetailPresenter presenter = new DepositInvestDetailPresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        addPresenter(presenter);
        // This is the one request made when the screen opens, and its answer arrives in
        // showInvest.
        presenter.loadInvestDetail(productCode);
    }

    @Override
    public void showInvest(DepositInvestBean bean) {
        DepositInvestBean.DataEntity data = bean.getData();
        effDaysText.setText(data.getEffDays());
        requirementText.setText(data.getInvestRequirement());
        interestOf1WText.setText(data.getExpectInterestOf1W());
        // The period reads "start ~ end", with both dates as yyyy-MM-dd.
        periodText.setText(DateUtilsPro.formatDate(data.getStartDate(), "yyyy-MM-dd") + " ~ "
                + DateUtilsPro.formatDate(data.getEndDate(), "yyyy-MM-dd"));
        interestDateText.setText(data.getInterestDate());
        repaymentText.setText(data.getRepayment());
        avaliableDebtText.setText(data.getAvaliableDebt());
        productDetailUrl = data.getProductDetailUrl();
        // Old rows are removed first, so a repeated showInvest replaces the buyer rows instead of
        // appending to them.
        boughtList.removeAllViews();
        // A null buyer list leaves the section empty.
        if (data.getUserBoughtInfo() != null) {
            for (DepositInvestBean.DataEntity.UserBoughtInfoEntity bought : data.getUserBoughtInfo()) {
                TextView row = new TextView(this);
                // The padding is 8 raw pixels above and below, not scaled for screen density.
                row.setPadding(0, 8, 0, 8);
                // Each row joins name, amount with the 元 unit, and date using four spaces, e.g. a
                // 5000 purchase shows as "name    5000元    yyyy-MM-dd".
                row.setText(bought.getRealName() + "    " + bought.getFinanceAmount() + "元    "
                        + DateUtilsPro.formatDate(bought.getFinanceDate(), "yyyy-MM-dd"));
                boughtList.addView(row);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == detailLink && !TextUtils.isEmpty(productDetailUrl)) {
            Intent intent = new Intent(this, SubWebViewActivity.class);
            intent.putExtra("url", productDetailUrl);
            intent.putExtra("title", productDetailName);
            startActivity(intent);
        } else if (v == investButton) {
            // Login is checked on each tap; no result is awaited from the login screen, so the
            // user taps again after logging in.
            if (LoginDataWarpper.isLoggedIn(this)) {
                goToInvestPresenter.checkBindCard(productCode);
            } else {
                startActivity(new Intent(this, CaiShenLoginActivity.class));
            }
        }
    }

    /**
     * This is empty because the screen acts only on the bound and unbound callbacks.
     */
    @Override
    public void showBankCardInfo(IsBindBankCardBean bean) {
    }

    @Override
    public void onBankCardBound() {
        Intent intent = new Intent(this, InvestConfirmActivity.class);
        intent.putExtra("productCode", productCode);
        intent.putExtra("productDetailName", productDetailName);
        // rate, extralRate and from are passed on from this screen's own intent unchanged, and a
        // missing one is passed as null.
        intent.putExtra("rate", getIntent().getStringExtra("rate"));
        intent.putExtra("extralRate", getIntent().getStringExtra("extralRate"));
        intent.putExtra("from", getIntent().getStringExtra("from"));
        startActivity(intent);
    }

    @Override
    public void onBankCardUnbound() {
        // Request code 0; onActivityResult looks only at the result code.
        startActivityForResult(new Intent(this, BindCardStep1Activity.class), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card was bound: the invest tap goes on.
        if (resultCode == 1357) {
            // The request code is not checked, so any child that returns 1357 repeats the card
            // check.
            goToInvestPresenter.checkBindCard(productCode);
        }
    }

    @Override
    public void hideLoading() {
        showProgress();
    }
}
