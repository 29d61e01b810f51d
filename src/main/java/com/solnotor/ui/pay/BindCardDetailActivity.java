/*
 * Shows the single-payment and daily limits of one bound card and lets the user unbind it.
 * onInitViews runs initViews, initData and setupViews in that order. initData reads the limits,
 * the card code and the list size from the extras and creates the unbind presenter. setupViews
 * then renders those values, so it depends on initData having run first. Tapping the unbind row
 * asks the presenter to unbind the card. The presenter reports back through showUnbindResult,
 * which returns result 9930 so that BindCardListActivity reloads its cards.
 */
package com.solnotor.ui.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.presenter.BindCard.BindCardUnbindPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.utils.UIUtils;

public class BindCardDetailActivity extends ProgressActivity implements BindCardUnbindPresenter.UnbindCardView {

    ImageView backButton;   // 返回按钮
    TextView titleText;
    TextView singleLimitText;
    TextView dailyLimitText;
    LinearLayout unbindLayout;


    /**
     * A value of 0, including a missing extra, is shown as "无限额" rather than as an amount.
     */
    private int singleLimit ;                // 单笔限额
    private int dailyLimit ;                 // 日限额
    private int userCardCode;               // userCardCode
    /**
     * The size of the caller's card list, and that list includes a trailing add-card placeholder
     * row.
     */
    private int cardCount;
    private BindCardUnbindPresenter unbindPresenter;


    private View contentView;


    /**
     * 初始化视图
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_btn);
        titleText = (TextView) findViewById(R.id.title_text);
        singleLimitText = (TextView) findViewById(R.id.single_limit_text);
        dailyLimitText = (TextView) findViewById(R.id.daily_limit_text);
        unbindLayout = (LinearLayout) findViewById(R.id.unbind_layout);
    }

    /**
     * 更新视图的展现
     */
    private void setupViews() {
        backButton.setOnClickListener(this);
        unbindLayout.setOnClickListener(this);
        titleText.setText("银行卡详情");
	    // For example, a singleLimit of 5000 is shown as "¥5000", while 0 is shown as "无限额".
	    if (singleLimit==0){
		    singleLimitText.setText("无限额");
	    }else {
		    singleLimitText.setText("¥"+singleLimit);
	    }
	    if (dailyLimit==0){
		    dailyLimitText.setText("无限额");
	    }else {
		    dailyLimitText.setText("¥"+dailyLimit);
	    }

        // A size of 2 means one real card plus the placeholder, so the user's only bound card
        // cannot be unbound from here.
        if(cardCount==2){
            unbindLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置数据
     */
    private void initData() {
	    contentView = LayoutInflater.from(this).inflate(R.layout.dialog_unbind_item, null);

        // 从IntentExtra读取单笔限额/日限额/ID
        dailyLimit = getIntent().getIntExtra("dailyLimit", 0);
	    singleLimit = getIntent().getIntExtra("singleLimit", 0);
        userCardCode = getIntent().getIntExtra("userCardCode", 0);
        // Every one of these extras defaults to 0 when it is absent.
        cardCount=getIntent().getIntExtra("size", 0);
        unbindPresenter = new BindCardUnbindPresenter(this);
        // The view must be attached before any request is made, because results come back through
        // showUnbindResult.
        unbindPresenter.setView(this);
        unbindPresenter.showLoading();

    }


    @Override
    public void showUnbindResult(BaseResponseInfo unbindInfo) {
        UIUtils.showToast(context, unbindInfo.msg);
        // Result 9930 is the code that BindCardListActivity.onActivityResult watches for before it
        // reloads its list.
        setResult(9930);
        finish();
    }

    @Override
    protected void onInitViews() {
        initViews();
        initData();
        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_card_detail;
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        if (v == unbindLayout) {
	        // The presenter takes the card code as a string, so the int is turned into its decimal
	        // text.
	        unbindPresenter.unbindCard(userCardCode+"");
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity is torn down.
        unbindPresenter.release();
        super.onDestroy();
    }


}
