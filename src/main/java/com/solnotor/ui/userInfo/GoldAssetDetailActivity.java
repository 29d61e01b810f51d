/*
 * Shows the detail of one held gold product: loadIntentData fills the views from Intent extras and
 * asks ProductContractPresenter for the contract, whose reply arrives in showInvestOrderId and
 * feeds the contract link. Each onStart resets progress and starts a worker thread that advances
 * it one day at a time up to the current day, posting to the main-thread handler, which redraws
 * the bar and, once, slides the day label. onStop clears countdownThread under the activity's
 * lock, which the worker checks on every step, so a stopped screen's thread ends and the next
 * onStart begins again from zero. The contract row and redeem button open other screens with this
 * product's data.
 */
package com.solnotor.ui.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.invest.InvestOrderIdBean;
import com.solnotor.mvp.presenter.user.ProductContractPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.product.GoldRightActivity;
import com.solnotor.utils.DateUtilsPro;
import com.solnotor.utils.LogUtils;

import java.text.DecimalFormat;

public class GoldAssetDetailActivity extends ProgressActivity implements View.OnClickListener,ProductContractPresenter.ProductContractView{
    ImageView backButton;
    TextView titleView;
    TextView interestHintView;
    TextView rateView;
    TextView dayLabelView;
    ProgressBar progressBar;
    TextView startDateView;
    TextView endDateView;
    TextView interestView;
    TextView futureMoneyView;
    LinearLayout contractLayout;
    Button redeemButton;
     TextView investAmountView;
     TextView getMoneyView;
     TextView getMoneyLabelView;
    TextView assetLabelView;
    TextView rateLabelView;
    TextView contractTitleView;
    //当前第几天
    int currentDay;
    //总进行天数
    int effectiveDays;
    //产品名
    private String productName;
    //产品编号
    private String productCode;
    //剩余天数
    private int remainDays;
    /**
     * Held only while the label animation runs; the listener sets it back to null when it ends.
     */
    TranslateAnimation dayAnimation;
    //投资金额
    private double investAmount;
    //产品总金额
    private double totalAmount;
    //开始时间
    private long startTime;
    /**
     * Passed on to both the contract screen and the redeem screen; it is 0 when the extra is
     * missing.
     */
    private int userProductId;
    private ProductContractPresenter contractPresenter;
    /**
     * Both stay null until showInvestOrderId runs, so a contract tap before the reply arrives
     * sends a null title and url.
     */
    private String contractUrl;
    private String contractTitle;

    /**
     * Always two decimals, e.g. 1234.5 gives "1234.50" and 3 gives "3.00".
     */
    private String formatAmount(double amount) {
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        return decimalFormat.format(amount);
    }

    //日期标签随进度平移
    private void startProgressAnimation(int day) {

        if(progressBar!=null){
            // The distance in pixels is the integer width per day, minus one, times the day, e.g.
            // width 600, effectiveDays 30, day 10: 600 / 30 = 20, 20 - 1 = 19, 19 * 10 = 190 px.
            dayAnimation = new TranslateAnimation(0f, (progressBar.getMeasuredWidth() / effectiveDays - 1) * day, 0f, 0f);
            dayAnimation.setDuration(1500);
            // setFillAfter keeps the label at its end position instead of jumping back when the
            // animation finishes.
            dayAnimation.setFillAfter(true);
            dayAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    LogUtils.log("5555555:"+day);
                    dayAnimation=null;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                   dayAnimation=null;
                }
            });
            // The text uses the currentDay field while the distance uses the day argument; the
            // handler passes currentDay, so both agree.
            dayLabelView.setText("第" + currentDay + "天");
            dayLabelView.startAnimation(dayAnimation);
        }
    }

    /**
     * Written by the worker thread and read on the main thread in handleMessage; volatile makes
     * each increment visible there. onStart sets it back to 0.
     */
    volatile int progress = 0;
    /**
     * The only worker allowed to keep running; onStop sets it to null and a later onStart replaces
     * it, and the worker compares itself with it under the activity's lock.
     */
    private Thread countdownThread;
    //1:开始日期标签动画  0:刷新进度条
    Handler handler = new Handler() {
        // The Handler is created with the activity on the main thread, so messages from the worker
        // are handled there and views are touched only on that thread.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                startProgressAnimation(currentDay);

            } else {
                // Any value of what other than 1 or 0 is ignored.
                if (msg.what == 0 && progressBar != null) {

                    progressBar.setProgress(progress);
                }
            }
        }
    };
    /**
     * Must run before loadIntentData, which writes into these views.
     */
    private void bindViews() {
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        interestHintView = (TextView) findViewById(R.id.interest_hint);
        rateView = (TextView) findViewById(R.id.rate);
        dayLabelView = (TextView) findViewById(R.id.day);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        startDateView = (TextView) findViewById(R.id.start_date);
        endDateView = (TextView) findViewById(R.id.end_date);
        interestView = (TextView) findViewById(R.id.interest);
        futureMoneyView = (TextView) findViewById(R.id.future_money);
        contractLayout = (LinearLayout) findViewById(R.id.contract_layout);
        redeemButton = (Button) findViewById(R.id.post_btn);
        investAmountView = (TextView) findViewById(R.id.invest_amount);
        getMoneyView = (TextView) findViewById(R.id.get_money);
        getMoneyLabelView = (TextView) findViewById(R.id.money_amount);
        assetLabelView = (TextView) findViewById(R.id.asset);
        rateLabelView = (TextView) findViewById(R.id.rate_text);
        contractTitleView = (TextView) findViewById(R.id.contract);
    }

    /**
     * Missing extras fall back to 0 or null. Each call also sends a new contract request.
     */
    private void loadIntentData() {
        productCode = getIntent().getStringExtra("productCode");
        productName = getIntent().getStringExtra("name");
        effectiveDays = getIntent().getIntExtra("effdays", 0);//进行中总天数
        investAmount = getIntent().getDoubleExtra("investAmount", 0.0);//投资金额
        LogUtils.log("111111:investAmount:"+investAmount);
        totalAmount = getIntent().getDoubleExtra("totalAmount", 0.0);//产品总金额
        userProductId = getIntent().getIntExtra("userProductId", 0);
        remainDays = getIntent().getIntExtra("remainDay", 0);//剩余天数
        double rate = getIntent().getDoubleExtra("rate", 0.0);//收益率
        double getMoney = getIntent().getDoubleExtra("getMoney", 0.0);//当前收益
        double futureMoney = getIntent().getDoubleExtra("futureMoney", 0.0);//期限利息收益

        startTime = getIntent().getLongExtra("startTime", 0L);//开始时间
        long endTime = getIntent().getLongExtra("endTime", 0L);//结束时间
        //显示进度条，MAX就是总天数
        progressBar.setMax(effectiveDays);
        titleView.setText(productName);
        assetLabelView.setText(productName+"资产(元)");
        rateLabelView.setText(productName+"当前利率");
        // Both branches show the invested amount; with no positive earnings the earnings label and
        // value are hidden instead of showing 0.
        if (getMoney > 0) {
            investAmountView.setText(""+formatAmount(investAmount));
            getMoneyView.setText(getMoney + "");
        } else {
            investAmountView.setText(""+formatAmount(investAmount));
            getMoneyLabelView.setVisibility(View.GONE);
            getMoneyView.setVisibility(View.GONE);
        }
        interestHintView.setText("加息剩余:" + remainDays + "天,到期后将还本付息至您的账户余额");
        rateView.setText(String.valueOf(rate) + "%");
        // The day number comes from the remaining days, e.g. effectiveDays 30 and remainDays 12
        // give day 19, while remainDays 0 gives day 31, past the term.
        dayLabelView.setText("第" + (effectiveDays + 1 - remainDays) + "天");
        startDateView.setText(DateUtilsPro.formatDate(startTime));
        endDateView.setText(DateUtilsPro.formatDate(endTime));
        interestView.setText(formatAmount(getMoney));
        futureMoneyView.setText(String.valueOf(futureMoney));
        // The presenter receives this activity twice: as its constructor argument and as the
        // ProductContractView whose showInvestOrderId gets the reply.
        contractPresenter = new ProductContractPresenter(this);
        contractPresenter.showLoading();
        contractPresenter.setView(this);
        contractPresenter.fetchProductContract(productCode);
    }
    /**
     * Depends on effectiveDays and remainDays set in loadIntentData.
     */
    private void startCountdown() {

        progressBar.setProgress(0);
        progressBar.setIndeterminate(false);
        currentDay = effectiveDays + 1 - remainDays;//当前是第几天
        countdownThread = new Thread() {

            public void run() {

                // Nothing runs once the product is past its last day, e.g. remainDays 0 makes
                // currentDay effectiveDays + 1, so the bar stays at 0 and the label does not move.
                if (currentDay <= effectiveDays) {

                    //延迟0.5秒开始日期标签动画
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessageDelayed(message, 500);

                    //约2秒内把进度条逐步推进到当前天数
                    while (progress < currentDay) {

                        try {
                            // This is the same monitor onStop locks; the identity check ends this
                            // thread once onStop has cleared countdownThread or a later onStart
                            // has replaced it, so only the current worker adds to progress.
                            synchronized (GoldAssetDetailActivity.this) {
                                if (countdownThread != this) {
                                    break;
                                }
                                progress++;
                            }
                            // Spreads the steps over about two seconds, e.g. currentDay 8 sleeps
                            // 250 ms each step; with integer division, a currentDay above 2000
                            // sleeps 0 ms.
                            Thread.sleep(2000/currentDay);
                            handler.sendEmptyMessage(0);//发送空的消息0
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        countdownThread.start();

    }

    /**
     * Fills the contract row from the presenter's reply and keeps its url and title for the
     * contract screen.
     */
    @Override
    public void showInvestOrderId(InvestOrderIdBean bean) {
        contractUrl =  bean.getData().getProductContract().getContractUrl();
        contractTitle = bean.getData().getProductContract().getContractTitle();
        contractTitleView.setText(contractTitle);
    }

    @Override
    protected void onInitViews() {
        bindViews();
        backButton.setOnClickListener(this);
        contractLayout.setOnClickListener(this);
        redeemButton.setOnClickListener(this);
        // Runs last because it writes into the views bound above.
        loadIntentData();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_asset_detail;
    }




    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        if (v == contractLayout) {
            Intent webIntent = new Intent(this, ContractWebViewActivity.class);
            webIntent.putExtra("title", contractTitle);
            webIntent.putExtra("userProductId", userProductId);
            // investAmount goes to the contract screen as a String but to GoldRightActivity below
            // as a double, so each receiver must read it with the matching getter.
            webIntent.putExtra("investAmount", String.valueOf(investAmount));
            webIntent.putExtra("startTime", startTime);
            webIntent.putExtra("contractType", "10001");
            webIntent.putExtra("url", contractUrl);
            startActivity(webIntent);
        }
        if (v == redeemButton) {
            Intent redeemIntent = new Intent(this, GoldRightActivity.class);
            redeemIntent.putExtra("userProductId",userProductId);
            redeemIntent.putExtra("investAmount", investAmount);
            redeemIntent.putExtra("totalAmount", totalAmount);
            redeemIntent.putExtra("productCode", productCode);
            redeemIntent.putExtra("name", productName);
            startActivity(redeemIntent);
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
    protected void onStart() {
        super.onStart();
        // Reset before each new worker so that returning to this screen replays the fill from
        // zero.
        progress = 0;
        startCountdown();
    }

    @Override
    protected void onStop() {
        // Locks the same monitor the worker uses, so clearing the field and the worker's check
        // cannot interleave.
        synchronized (this) {
            if (countdownThread != null) {
                countdownThread.interrupt();
                countdownThread = null;
            }
        }
        super.onStop();
    }

}
