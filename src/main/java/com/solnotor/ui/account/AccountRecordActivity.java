/*
 * Shows the transaction records as two tabs, investment and withdrawal, and puts a new list
 * fragment into record_container each time a tab is picked. onInitViews reads the product extras
 * once and opens the investment tab. showTab keeps one tab selected and passes those extras only
 * to the investment list. jumpToNextStep uses the bound-card flag to open either the invest screen
 * or card binding.
 */
package com.solnotor.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.invest.FloatAssetInvestActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;

/**
 * Transaction records: the investment and withdrawal lists, one tab each. Its extras (product
 * name, code and rate, "1"/"0" for a bound card) serve the investment list's "go invest" button.
 */
public class AccountRecordActivity extends ProgressActivity {

    private ImageView backButton;
    private TextView touziTab;
    private TextView takecashTab;
    private String productDetailName;
    private String productCode;
    private String rate;
    private String isBindCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_record;
    }

    @Override
    protected void onInitViews() {
        productDetailName = getIntent().getStringExtra("productDetailName");
        productCode = getIntent().getStringExtra("productCode");
        rate = getIntent().getStringExtra("rate");
        isBindCard = getIntent().getStringExtra("isBindCard");
        backButton = (ImageView) findViewById(R.id.record_back);
        touziTab = (TextView) findViewById(R.id.record_touzi_tab);
        takecashTab = (TextView) findViewById(R.id.record_takecash_tab);
        ((TextView) findViewById(R.id.record_title)).setText("交易记录");
        backButton.setOnClickListener(this);
        touziTab.setOnClickListener(this);
        takecashTab.setOnClickListener(this);
        // The investment tab opens first, and the container stays empty until showTab runs.
        showTab(touziTab);
    }

    private void showTab(TextView tab) {
        touziTab.setSelected(tab == touziTab);
        takecashTab.setSelected(tab == takecashTab);
        // replace rather than add drops the previous list, and each switch builds a new fragment,
        // so a list never carries over between tabs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.record_container, tab == touziTab
                        ? TouziRecordListFragment.newInstance(productDetailName, productCode, rate)
                        : TakecashRecordListFragment.newInstance())
                .commit();
    }

    /**
     * The investment list's button: invest in the product, or bind a card first.
     */
    public void jumpToNextStep() {
        // Any other isBindCard value, including a missing extra (null), does nothing; calling
        // equals on the literal avoids a null check.
        if ("1".equals(isBindCard)) {
            Intent intent = new Intent(this, FloatAssetInvestActivity.class);
            intent.putExtra("productDetailName", productDetailName);
            intent.putExtra("productCode", productCode);
            intent.putExtra("rate", rate);
            intent.putExtra("from", "1");
            intent.putExtra("balance", "3");
            startActivity(intent);
        } else if ("0".equals(isBindCard)) {
            // Request code 0, and this class does not override onActivityResult.
            startActivityForResult(new Intent(this, BindCardStep1Activity.class), 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        if (v == touziTab || v == takecashTab) {
            showTab((TextView) v);
        }
        // The base class still gets every click after the back or tab handling, including a back
        // click that has just called finish().
        super.onClick(v);
    }
}
