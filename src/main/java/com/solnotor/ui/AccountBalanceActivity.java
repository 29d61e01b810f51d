/*
 * Shows the account balance and its detail list, with withdraw and invest buttons. initContent
 * binds the views and creates two presenters: AccountBalancePresenter delivers the balance to
 * showAccountBalance, which fills the list and stores the amount. Both buttons record takeCashMode
 * and then ask GoToInvestPresenter whether a bank card is bound. The answer arrives in
 * onBankCardBound, which reads that flag to open either the withdraw screen or the float
 * investment screen (only with a balance of 1 or more), or in onBankCardUnbound, which opens card
 * binding.
 */
package com.solnotor.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnotor.R;
import com.solnotor.mvp.model.user.AccountBalanceBean;
import com.solnotor.mvp.model.user.IsBindBankCardBean;
import com.solnotor.mvp.presenter.product.GoToInvestPresenter;
import com.solnotor.mvp.presenter.user.AccountBalancePresenter;
import com.solnotor.ui.invest.FloatAssetInvestActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.ui.pay.TakeCashActivity;
import com.solnotor.utils.PreferencesUtils;

/**
 * 账户余额Activity
 */
public class AccountBalanceActivity extends BaseActivity implements AccountBalancePresenter.AccountBalanceView, GoToInvestPresenter.ProductDetailGoToInvestView {


    TextView balanceText;
    ListView detailList;
    Button takeCashButton;
    Button investButton;


    TextView titleText;
    ImageView backButton;//返回
    private ImageView helpButton;
    AccountBalancePresenter accountPresenter;//获取账户余额的Presenter
    AccountBalanceActivity$MyAdapter adapter;
    GoToInvestPresenter investPresenter;//IsBindBankCard的Presenter
    /**
     * Stays 0 until a response with flag 1, a non-empty list and a numeric amount arrives, so
     * tapping invest before then only shows the minimum-amount toast.
     */
    private double accountAmount;//用于记录账目余额

    /**
     * Set by whichever button was tapped last and read in onBankCardBound once the card check
     * answers.
     */
    boolean takeCashMode = false;//提现模式判断

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_account_balance);
        bindViews();
        initData();
    }

    /**
     * Shows a dialog that cannot be cancelled; its only button closes the activity.
     */
    private void showAlert(String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // Consumes the search key so it cannot dismiss the dialog; every other key is
                // passed on.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return false;
            }
        });
        dialog.show();
    }

    /**
     * 绑定各个组件
     */
    private void bindViews() {
        balanceText = (TextView) this.findViewById(R.id.balance);
        takeCashButton = (Button) this.findViewById(R.id.take_cash);
        investButton = (Button) this.findViewById(R.id.invest);
        detailList = (ListView) this.findViewById(R.id.list);
        titleText = (TextView) this.findViewById(R.id.action_bar_title);
        backButton = (ImageView) this.findViewById(R.id.iv_back);
        helpButton = (ImageView) this.findViewById(R.id.iv_help);
    }

    /**
     * 对数据进行初始化
     */
    private void initData() {
        titleText.setText("账户余额");
        accountPresenter = new AccountBalancePresenter(this);
        accountPresenter.showLoading();
        accountPresenter.setView(this);//把它自己当做接口的实现类传过去


        // The balance is requested once, when the screen is created.
        accountPresenter.requestAccountBalance();
        investPresenter = new GoToInvestPresenter(this);
        investPresenter.showLoading();
        investPresenter.setView(this);


        takeCashButton.setOnClickListener(new View.OnClickListener() {//提现按钮监听
            @Override
            public void onClick(View v) {
                // The flag must be set before checkBindCard, because the bound-card callback reads
                // it to choose the next screen.
                takeCashMode = true;
                investPresenter.checkBindCard("");
            }
        });
        investButton.setOnClickListener(new View.OnClickListener() {//投资按钮监听
            @Override
            public void onClick(View v) {
                takeCashMode = false;
                investPresenter.checkBindCard("");
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {//返回按钮监听
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        helpButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent in = new Intent(AccountBalanceActivity.this, SubWebViewActivity.class);
                in.putExtra("title", "账户余额说明");
                in.putExtra("url", "https://m.finance-app.example/outpage/activity/app/apppage/explanation/account_overge.html");
                startActivity(in);
            }
        });

    }

    /**
     * These presenter callbacks are empty, so loading, toast and progress requests from either
     * presenter show nothing on this screen.
     */
    @Override
    public void showLoading(boolean cancelable) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {

    }


    @Override
    public void showAccountBalance(AccountBalanceBean accountBalanceBean) {
        try {
            // Only flag 1 is handled; a null bean or any other flag leaves the screen unchanged
            // without a message.
            if (accountBalanceBean != null) {
                if (accountBalanceBean.flag == 1) {
                    // A non-empty detail list is required before the balance is shown. An empty or
                    // missing list shows the server message in an alert that closes the screen.
                    if (accountBalanceBean.getData() != null && accountBalanceBean.getData().getAccountDetailList()!= null && accountBalanceBean.getData().getAccountDetailList().size() > 0) {
                        adapter = new AccountBalanceActivity$MyAdapter(this, this, accountBalanceBean.getData().getAccountDetailList());//给适配器配置数据，通知它更新
                        detailList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // For example "12.50" is stored as 12.5 and shown as the same text. A
                        // non-numeric value throws, and the catch below leaves the balance text
                        // unchanged while the list is already set.
                        if (accountBalanceBean.getData().getAccountAmount()!= null) {//判断账户余额的数据
                            //将账户余额的数值赋值给accountAmount
                            accountAmount = Double.valueOf(accountBalanceBean.getData().getAccountAmount());
                            balanceText.setText(accountBalanceBean.getData().getAccountAmount());//账户余额的数值显示在界面上

                        }
                    } else {//提示没有交易明细
                        showAlert(accountBalanceBean.msg);
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showBankCardInfo(IsBindBankCardBean bean) {

    }

    @Override
    public void onBankCardBound() {
        if (takeCashMode) {//提现模式弹提现界面
            Intent intent = new Intent(this, TakeCashActivity.class);
            // The withdraw screen is started with where = "9", and this screen closes so back does
            // not return to it.
            intent.putExtra("where", "9");
            startActivity(intent);
            finish();
        } else {//判断起投金额1元
            // The 1 yuan minimum is checked against the stored balance: 0.99 shows the toast,
            // while 1.0 opens the investment screen.
            if (accountAmount >= 1) {//余额满1元跳到活期投资界面
                Intent intent = new Intent(this, FloatAssetInvestActivity.class);
                intent.putExtra("from", "1");
                intent.putExtra("balance", "1");
                // The product fields are read from preferences with "" as the default when none is
                // stored.
                intent.putExtra("extralRate", PreferencesUtils.getString(this, "extralRate", ""));
                intent.putExtra("productDetailName", PreferencesUtils.getString(this, "productDetailName", ""));
                intent.putExtra("productCode", PreferencesUtils.getString(this, "productCode", ""));
                intent.putExtra("rate", PreferencesUtils.getString(this, "rate", ""));
                intent.putExtra("position", -98);
                startActivity(intent);
                finish();
            } else {//不满足起投金额1元提示
                Toast.makeText(this, "活期一元起投哦", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBankCardUnbound() {
        // This screen stays open, so returning from card binding comes back to it.
        startActivity(new Intent(this, BindCardStep1Activity.class));//跳到绑定银行卡界面
    }

}
