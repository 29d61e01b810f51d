/*
 * Shows one product's detail page from Intent extras. It fills the figures and purchase list when
 * ProductInitPresenter answers loadProduct through showProduct. A tap on invest leads to login
 * when signed out; otherwise GoToInvestPresenter checks the card. A bound card leads to
 * onBankCardBound, which opens the invest screen with the same extras; an unbound one leads to
 * onBankCardUnbound, which opens card binding for a result. A result code of 1357 from there
 * repeats the card check, so binding leads on to investing. The link rows open a web page only
 * when their URL extra is non-empty.
 */
package com.solnotor.ui.product;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.home.ProductDetailBean;
import com.solnotor.mvp.model.user.IsBindBankCardBean;
import com.solnotor.mvp.presenter.product.GoToInvestPresenter;
import com.solnotor.mvp.presenter.product.ProductInitPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.invest.FloatAssetInvestActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.ui.userInfo.CaiShenLoginActivity;
import com.solnotor.utils.DateUtilsPro;

/**
 * Detail of a home product (the demand product, or the second one when zp_or_yx is false): its
 * rate, figures and latest purchases from productInfo/initProductDetail, the pages "where the
 * money goes" and "guarantee", and the invest button. Investing checks the bound card first, as
 * the home tab does.
 */
public class ProductDetailActivity extends ProgressActivity implements ProductInitPresenter.ProductInitView,
        GoToInvestPresenter.ProductDetailGoToInvestView {

    private View backButton;
    private TextView rateText;
    private TextView extraRateText;
    private TextView financeCountText;
    private TextView totalIncomeText;
    private TextView amountMaxText;
    private LinearLayout boughtList;
    private View investUrlLink;
    private View guaranteeUrlLink;
    private Button investButton;

    /**
     * Intent extras are kept as fields because onBankCardBound passes them on to the invest
     * screen.
     */
    private String rate;
    private String productDetailName;
    private String productCode;
    private String extraRate;
    private String balance;
    private GoToInvestPresenter goToInvestPresenter;
    private ProductInitPresenter productPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void onInitViews() {
        rate = getIntent().getStringExtra("rate");
        productDetailName = getIntent().getStringExtra("productDetailName");
        productCode = getIntent().getStringExtra("productCode");
        // The key "extralRate" is also the key used when forwarding to the invest screen, so both
        // must stay in step.
        extraRate = getIntent().getStringExtra("extralRate");
        balance = getIntent().getStringExtra("balance");

        backButton = findViewById(R.id.bar_back);
        rateText = (TextView) findViewById(R.id.product_rate);
        extraRateText = (TextView) findViewById(R.id.product_extra_rate);
        financeCountText = (TextView) findViewById(R.id.product_finance_count);
        totalIncomeText = (TextView) findViewById(R.id.product_total_income);
        amountMaxText = (TextView) findViewById(R.id.product_amount_max);
        boughtList = (LinearLayout) findViewById(R.id.product_bought_list);
        investUrlLink = findViewById(R.id.product_invest_url);
        guaranteeUrlLink = findViewById(R.id.product_guarantee_url);
        investButton = (Button) findViewById(R.id.product_invest_button);

        ((TextView) findViewById(R.id.bar_title)).setText(productDetailName);
        rateText.setText(rate);
        // The extra rate shows only when present and above zero: "0.5" reads "+0.5%", while "0" or
        // null hides the label.
        if (extraRate != null && Double.parseDouble(extraRate) > 0) {
            extraRateText.setText("+" + extraRate + "%");
        } else {
            extraRateText.setVisibility(View.GONE);
        }
        // The first product can be closed ("status" other than "0"); the second has no status.
        String status = getIntent().getStringExtra("status");
        investButton.setText(getIntent().getStringExtra("msg"));
        // Enabled unless zp_or_yx is true and status is not "0". zp_or_yx false gives enabled
        // whatever the status; true with status "1" or no status gives disabled.
        investButton.setEnabled(!getIntent().getBooleanExtra("zp_or_yx", false) || "0".equals(status));

        backButton.setOnClickListener(this);
        investUrlLink.setOnClickListener(this);
        guaranteeUrlLink.setOnClickListener(this);
        investButton.setOnClickListener(this);

        // Both presenters get this activity as their view before any request is made, so their
        // callbacks land here.
        goToInvestPresenter = new GoToInvestPresenter(this);
        goToInvestPresenter.setView(this);
        goToInvestPresenter.showLoading();
        addPresenter(goToInvestPresenter);
        productPresenter = new ProductInitPresenter(this);
        productPresenter.setView(this);
        productPresenter.showLoading();
        addPresenter(productPresenter);
        // Only the product presenter loads at start; the invest presenter waits for a tap on the
        // invest button.
        productPresenter.loadProduct(productCode);
    }

    @Override
    public void showProduct(ProductDetailBean bean) {
        ProductDetailBean.DataEntity data = bean.getData();
        financeCountText.setText(String.valueOf(data.getFinanceCount()));
        // Two decimals in the default locale, so 1234.5 shows as "1234.50".
        totalIncomeText.setText(String.format("%.2f", data.getUserTotalIncome()));
        amountMaxText.setText(String.valueOf(data.getInvestAmountMax()));
        // Clearing first keeps a repeated load from doubling the rows; a null purchase list leaves
        // the list empty.
        boughtList.removeAllViews();
        if (data.getUserBoughtInfo() != null) {
            for (ProductDetailBean.DataEntity.UserBoughtInfoEntity bought : data.getUserBoughtInfo()) {
                TextView row = new TextView(this);
                row.setPadding(0, 8, 0, 8);
                // Each row is name, amount and date; an amount of 500 shows as "500.00元", followed
                // by the date as yyyy-MM-dd.
                row.setText(bought.getRealName() + "    " + String.format("%.2f", bought.getFinanceAmount()) + "元    "
                        + DateUtilsPro.formatDate(bought.getFinanceDate(), "yyyy-MM-dd"));
                boughtList.addView(row);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are told apart by comparing the view with the stored fields, so only these four
        // views act.
        if (v == backButton) {
            finish();
        } else if (v == investUrlLink) {
            openPage(getIntent().getStringExtra("investUrl"), getString(R.string.product_invest_url));
        } else if (v == guaranteeUrlLink) {
            openPage(getIntent().getStringExtra("guaranteeUrl"), getString(R.string.product_guarantee_url));
        } else if (v == investButton) {
            if (LoginDataWarpper.isLoggedIn(this)) {
                goToInvestPresenter.checkBindCard(productCode);
            } else {
                startActivity(new Intent(this, CaiShenLoginActivity.class));
            }
        }
    }

    private void openPage(String url, String title) {
        // A null or empty URL extra makes the tap do nothing.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(this, SubWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            startActivity(intent);
        }
    }

    @Override
    public void showBankCardInfo(IsBindBankCardBean bean) {
    }

    @Override
    public void onBankCardBound() {
        Intent intent = new Intent(this, FloatAssetInvestActivity.class);
        intent.putExtra("productDetailName", productDetailName);
        intent.putExtra("productCode", productCode);
        intent.putExtra("rate", rate);
        intent.putExtra("extralRate", extraRate);
        // "from" is always "1" when the invest screen is opened from here.
        intent.putExtra("from", "1");
        intent.putExtra("balance", balance);
        startActivity(intent);
    }

    @Override
    public void onBankCardUnbound() {
        // Request code 0 is not checked in onActivityResult; only the result code decides what
        // happens.
        startActivityForResult(new Intent(this, BindCardStep1Activity.class), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A card was bound: the invest tap goes on.
        if (resultCode == 1357) {
            goToInvestPresenter.checkBindCard(productCode);
        }
    }

    @Override
    public void hideLoading() {
        showProgress();
    }
}
