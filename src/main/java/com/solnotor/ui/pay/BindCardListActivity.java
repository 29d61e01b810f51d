/*
 * Lists the user's bound bank cards together with up to three non-card funding options: balance,
 * principal and csyouxuan. With flag 0 the screen picks a payment source; with any other flag it
 * manages cards. onInitViews shows a loading dialog and binds the views. initDataAndPresenter then
 * reads the extras, registers with EventBus and asks the presenter to load the cards, and the
 * presenter answers through showBindCards. showBindCards appends a placeholder "add card" row,
 * chooses an adapter and wires every click listener. A picked source is returned with result 9900,
 * carrying extras shaped for InvestConfirmActivity. In manage mode a card opens
 * BindCardDetailActivity instead, and a 9930 result or a BindCardSuccessEvent reloads the list.
 */
package com.solnotor.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnotor.R;
import com.solnotor.mvp.model.BindBankCard.InitBindCardListBean;
import com.solnotor.mvp.presenter.BindCard.BindCardListPresenter;
import com.solnotor.support.eventbus.BindCardSuccessEvent;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.BindCardListAdapter;
import com.solnotor.ui.adapters.BindCardManagerListAdapter;
import com.solnotor.ui.dialog.LoadingDialog;
import com.solnotor.ui.invest.InvestConfirmActivity;
import com.solnotor.ui.widget.MyListView;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.UIUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BindCardListActivity extends ProgressActivity implements BindCardListPresenter.BindCardListView {

    ImageView backButton;   // 返回按钮
    TextView titleText;

    MyListView bankListView;
    TextView addCardText;
    LinearLayout emptyView;

    private String pageTitle;       // 标题
    /**
     * This is the caller's current choice. It is either a card index or one of the sentinels -99
     * (principal), -98 (balance) or -97 (csyouxuan), which are the same values the option click
     * handlers put in their results.
     */
    private int position;           // 选择的卡片位置
    int flag = 0;          // 判断是否是解绑 ，为 0 不是 1 是       绑卡管理
    String       productDetailName;
    TextView     sameBankTipText;       //同一银行支持的银行卡张数
    /**
     * Starts empty so that size checks still work when the server sends no card list.
     */
    List<InitBindCardListBean.DataEntity.BindCardListEntity> bindCardList = new ArrayList<>();
    RelativeLayout principalLayout;
    RelativeLayout balanceLayout;
    TextView       principalValueText;
    TextView       balanceValueText;
    TextView       principalKeyText;
    TextView       balanceKeyText;
    ImageView      principalCheckIcon;
    ImageView      balanceCheckIcon;
    RelativeLayout csyouxuanLayout;
    TextView       csyouxuanValueText;
    TextView       csyouxuanKeyText;
    ImageView      csyouxuanCheckIcon;
    /**
     * Defaults to 1. A value of 0 hides the principal and csyouxuan rows and lowers the balance
     * minimum to a fixed 1.
     */
    int flagUi;
    /**
     * A nonzero value hides all three funding options when picking and uses the "选择银行卡" title.
     */
    private int tixianFlag;
    private BindCardListPresenter presenter;
    private String                productCode;
    /**
     * Shown in onInitViews and dismissed by whichever presenter callback arrives.
     */
    private LoadingDialog         loadingDialog6;
    /**
     * Passed through unchanged into the result when a card row is picked.
     */
    String choose;

    /**
     * 从Intent中读出参数,填充视图并显示银行卡信息
     */
    private void initDataAndPresenter() {
	    // Registration is undone in onDestroy; while registered, onEvent reloads the list after a
	    // card is bound.
	    EventBus.getDefault().register(this);
        Intent intent = getIntent();
        pageTitle = intent.getStringExtra("title");
        flag = intent.getIntExtra("flag", 0);
        position = intent.getIntExtra("position", 0);
        flagUi = getIntent().getIntExtra("flag_ui", 1);
        tixianFlag = getIntent().getIntExtra("tixian_flag", 0);        //选为 0 否则选到提现
        productCode = getIntent().getStringExtra("productCode");
        productDetailName = getIntent().getStringExtra("productDetailName");
        choose = getIntent().getStringExtra("choose");
        presenter = new BindCardListPresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        // A null or empty product code falls back to "NN0005"; onEvent repeats this same choice.
        if (productCode != null && !productCode.equals("")) {
            presenter.loadBindCardList(productCode, "1");
        } else {
            presenter.loadBindCardList("NN0005", "1");
        }


	    // This must run after initViews because it writes to titleText. Manage mode wins over the
	    // withdrawal flag when choosing the title.
	    if (flag!=0){
		    titleText.setText("银行卡管理");
	    }else {
		    if (tixianFlag!=0){
			    titleText.setText("选择银行卡");
		    }else {
			    titleText.setText("选择存款方式");
		    }
	    }

    }

    /**
     * 初始化控件
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_btn);
        titleText = (TextView) findViewById(R.id.title_text);
        bankListView = (MyListView) findViewById(R.id.bank_list_view);
        addCardText = (TextView) findViewById(R.id.add_card_text);
        emptyView = (LinearLayout) findViewById(R.id.common_empty);
        sameBankTipText = (TextView) findViewById(R.id.same_bank_kind_tip_text);
        principalLayout = (RelativeLayout) findViewById(R.id.principal_layout);
        balanceLayout = (RelativeLayout) findViewById(R.id.balance_layout);
        principalValueText = (TextView) findViewById(R.id.principal_value_text);
        balanceValueText = (TextView) findViewById(R.id.balance_value_text);
        principalKeyText = (TextView) findViewById(R.id.principal_key_text);
        balanceKeyText = (TextView) findViewById(R.id.balance_key_text);
        principalCheckIcon = (ImageView) findViewById(R.id.principal_check_icon);
        balanceCheckIcon = (ImageView) findViewById(R.id.balance_check_icon);
        csyouxuanLayout = (RelativeLayout) findViewById(R.id.csyouxuan_layout);
        csyouxuanValueText = (TextView) findViewById(R.id.csyouxuan_value_text);
        csyouxuanKeyText = (TextView) findViewById(R.id.csyouxuan_key_text);
        csyouxuanCheckIcon = (ImageView) findViewById(R.id.csyouxuan_check_icon);
        backButton.setOnClickListener(this);
        addCardText.setOnClickListener(this);
        // Html.fromHtml renders the leading "同一银行" in red.
        sameBankTipText.setText(Html.fromHtml("<font color='#ff0000'>同一银行</font>只能绑定一张卡，如需绑定另一张卡，须解绑前一张卡"));
    }

    @Override
    public void showBindCards(InitBindCardListBean bindCards) {
	    // The dialog was created in onInitViews before the load started, so it exists when this
	    // callback runs.
	    loadingDialog6.dismiss();
	    bankListView.setEmptyView(emptyView);
		// A null card list from the server keeps the current list instead of replacing it.
		if (bindCards.getData().getBindCardList()!=null){
			bindCardList = bindCards.getData().getBindCardList();
		}

	    // The placeholder is appended only when at least one card exists. For example, two cards
	    // give a size of 3, and index 2 becomes the add-card row that the item click handler
	    // treats specially. With no cards the list stays empty and emptyView is shown.
	    if (bindCardList.size()!=0){
		    //最后加入一个空的对象
		    InitBindCardListBean.DataEntity.BindCardListEntity  entity=new InitBindCardListBean.DataEntity.BindCardListEntity();
		    bindCardList.add(entity);
		    sameBankTipText.setVisibility(View.VISIBLE);
	    }else {
		    sameBankTipText.setVisibility(View.GONE);
	    }
        // When picking, the current position goes to the adapter. Each sentinel also ticks the
        // matching option's icon, so a previously chosen option appears selected.
        if (flag == 0) {
            if (position == -99) {
                principalCheckIcon.setImageResource(R.mipmap.coupon_ico);
                BindCardListAdapter adapter = new BindCardListAdapter(this, bindCardList, position);
                bankListView.setAdapter(adapter);
            } else if (position == -98) {
                balanceCheckIcon.setImageResource(R.mipmap.coupon_ico);
                BindCardListAdapter adapter = new BindCardListAdapter(this, bindCardList, position);
                bankListView.setAdapter(adapter);
            } else if (position == -97) {                          //时候选择悠选计划
                csyouxuanCheckIcon.setImageResource(R.mipmap.coupon_ico);
                BindCardListAdapter adapter = new BindCardListAdapter(this, bindCardList, position);
                bankListView.setAdapter(adapter);
            } else {
                BindCardListAdapter adapter = new BindCardListAdapter(this, bindCardList, position);
                bankListView.setAdapter(adapter);
            }
        } else {
            // Manage mode uses the manager adapter, which takes no selection.
            BindCardManagerListAdapter adapter = new BindCardManagerListAdapter(this, bindCardList);
            bankListView.setAdapter(adapter);
        }

	    // The balance row is shown only when picking for a non-withdrawal. When the server sends
	    // no balance, the row's visibility is left as the layout set it.
	    if (bindCards.getData().getBalance()!=null){
		    if (flag==0){
			    if (tixianFlag==0){
				    balanceLayout.setVisibility(View.VISIBLE);
				    balanceKeyText.setText(bindCards.getData().getBalance().getKey());
				    balanceValueText.setText(bindCards.getData().getBalance().getValue());
			    }else {
				    balanceLayout.setVisibility(View.GONE);
			    }
		    }else {
			    balanceLayout.setVisibility(View.GONE);
		    }

	    }

	    // Principal follows the same rules as balance, and is also hidden whenever flagUi is 0.
	    if (bindCards.getData().getPrincipal()!=null){

		    if(flagUi == 0){
			    principalLayout.setVisibility(View.GONE);

		    }else{
			    if (flag==0){
				    if (tixianFlag==0){
					    principalLayout.setVisibility(View.VISIBLE);
					    principalKeyText.setText(bindCards.getData().getPrincipal().getKey());
					    principalValueText.setText(bindCards.getData().getPrincipal().getValue());
				    }else {
					    principalLayout.setVisibility(View.GONE);
				    }
			    }else {
				    principalLayout.setVisibility(View.GONE);
			    }

		    }


	    }

	    if (bindCards.getData().getCsyouxuan()!=null){

		    if(flagUi == 0){
			    csyouxuanLayout.setVisibility(View.GONE);
		    }else{
			    if (flag==0){
				    if (tixianFlag==0){
					    csyouxuanLayout.setVisibility(View.VISIBLE);
					    csyouxuanKeyText.setText(bindCards.getData().getCsyouxuan().getKey());
					    csyouxuanValueText.setText(bindCards.getData().getCsyouxuan().getValue());
				    }else {
					    csyouxuanLayout.setVisibility(View.GONE);
				    }
			    }else {
				    csyouxuanLayout.setVisibility(View.GONE);
			    }



		    }


	    }
		// The value is parsed as a float and compared with investMin. For example, a value of
		// "800" with an investMin of 1000 fails the check. In that case the adapter is rebuilt
		// with a position of size+5, which is past every row index. The csyouxuan box is then
		// ticked, the other two are unticked, and the minimum is shown in a toast.
		csyouxuanLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// getValue must be numeric text, otherwise Float.valueOf throws
				// NumberFormatException.
				float v = Float.valueOf(bindCards.getData().getCsyouxuan().getValue());
					if (v>=bindCards.getData().getCsyouxuan().getInvestMin()){
						Intent mIntent =new Intent(BindCardListActivity.this,InvestConfirmActivity.class);
						mIntent.putExtra("bankName", bindCards.getData().getCsyouxuan().getKey());
						// The card fields are sent as empty strings because this source is not a
						// card, but the result keeps the same extras as a card pick.
						mIntent.putExtra("bankCode", "");
						mIntent.putExtra("bankCardNumber", "");
						mIntent.putExtra("limitExplain", "");
						mIntent.putExtra("userCardCode", "");
						mIntent.putExtra("shortNumber", "");

						mIntent.putExtra("rechargeLimit",bindCards.getData().getCsyouxuan().getValue());
						mIntent.putExtra("valueMax",bindCards.getData().getCsyouxuan().getInvestMax());
						// This is the same -97 sentinel that showBindCards looks for in the
						// position extra.
						mIntent.putExtra("position",-97);
						BindCardListActivity.this.setResult(9900, mIntent);
						finish();
					}else {
						BindCardListAdapter adapter = new BindCardListAdapter(BindCardListActivity.this, bindCardList, bindCardList.size()+5);
						bankListView.setAdapter(adapter);
						csyouxuanCheckIcon.setImageResource(R.mipmap.checkbox_sele_ico);
						balanceCheckIcon.setImageResource(R.mipmap.checkbox_ico);
						principalCheckIcon.setImageResource(R.mipmap.checkbox_ico);
						Toast.makeText(BindCardListActivity.this,productDetailName+bindCards.getData().getCsyouxuan().getInvestMin()+"元起投哦",Toast.LENGTH_SHORT).show();
					}

			}
		});

	    // This handler works like the csyouxuan one but returns the -99 sentinel. Passing the
	    // minimum returns the principal; failing it ticks the principal box and shows a toast.
	    principalLayout.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View view) {
			    float v = Float.valueOf(bindCards.getData().getPrincipal().getValue());
			    if (v>=bindCards.getData().getPrincipal().getInvestMin()){
				    Intent mIntent =new Intent(BindCardListActivity.this,InvestConfirmActivity.class);
				    mIntent.putExtra("bankName", bindCards.getData().getPrincipal().getKey());
				    mIntent.putExtra("bankCode", "");
				    mIntent.putExtra("bankCardNumber", "");
				    mIntent.putExtra("limitExplain", "");
				    mIntent.putExtra("userCardCode", "");
				    mIntent.putExtra("shortNumber", "");

				    mIntent.putExtra("rechargeLimit",bindCards.getData().getPrincipal().getValue());
				    mIntent.putExtra("valueMax",bindCards.getData().getPrincipal().getInvestMax());
				    mIntent.putExtra("position",-99);
				    BindCardListActivity.this.setResult(9900, mIntent);
				    finish();
			    }else {
				    BindCardListAdapter adapter = new BindCardListAdapter(BindCardListActivity.this, bindCardList, bindCardList.size()+5);
				    bankListView.setAdapter(adapter);
				    principalCheckIcon.setImageResource(R.mipmap.checkbox_sele_ico);
				    balanceCheckIcon.setImageResource(R.mipmap.checkbox_ico);
				    csyouxuanCheckIcon.setImageResource(R.mipmap.checkbox_ico);
				    Toast.makeText(BindCardListActivity.this,productDetailName+bindCards.getData().getPrincipal().getInvestMin()+"元起投哦",Toast.LENGTH_SHORT).show();
			    }
		    }
	    });
	    // With flagUi 0 the minimum is a fixed 1 and no valueMax is sent. For example, a value of
	    // "0.5" shows "活期一元起投哦" and ticks only the balance box. Otherwise the balance is checked
	    // against investMin, like the other options.
	    balanceLayout.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View view) {
			    float v = Float.valueOf(bindCards.getData().getBalance().getValue());
			    if (flagUi==0){
				    if(v>=1){
					    Intent mIntent =new Intent(BindCardListActivity.this,InvestConfirmActivity.class);
					    mIntent.putExtra("bankName", bindCards.getData().getBalance().getKey());
					    mIntent.putExtra("bankCode", "");
					    mIntent.putExtra("bankCardNumber", "");
					    mIntent.putExtra("limitExplain", "");
					    mIntent.putExtra("userCardCode", "");
					    mIntent.putExtra("shortNumber", "");

					    mIntent.putExtra("rechargeLimit",bindCards.getData().getBalance().getValue());
					    mIntent.putExtra("position",-98);
					    BindCardListActivity.this.setResult(9900, mIntent);
					    finish();
				    }else {
					    BindCardListAdapter adapter = new BindCardListAdapter(BindCardListActivity.this, bindCardList, bindCardList.size()+5);
					    bankListView.setAdapter(adapter);
					    balanceCheckIcon.setImageResource(R.mipmap.checkbox_sele_ico);
					    Toast.makeText(BindCardListActivity.this,"活期一元起投哦",Toast.LENGTH_SHORT).show();
				    }
			    }else {
				    if (v>=bindCards.getData().getBalance().getInvestMin()){

						    Intent mIntent =new Intent(BindCardListActivity.this,InvestConfirmActivity.class);
						    mIntent.putExtra("bankName", bindCards.getData().getBalance().getKey());
						    mIntent.putExtra("bankCode", "");
						    mIntent.putExtra("bankCardNumber", "");
						    mIntent.putExtra("limitExplain", "");
						    mIntent.putExtra("userCardCode", "");
						    mIntent.putExtra("shortNumber", "");
						    mIntent.putExtra("rechargeLimit",bindCards.getData().getBalance().getValue());
						    mIntent.putExtra("position",-98);
						    mIntent.putExtra("valueMax",bindCards.getData().getBalance().getInvestMax());
						    BindCardListActivity.this.setResult(9900, mIntent);
						    finish();
				    }else {
					    BindCardListAdapter adapter = new BindCardListAdapter(BindCardListActivity.this, bindCardList, bindCardList.size()+5);
					    bankListView.setAdapter(adapter);
					    balanceCheckIcon.setImageResource(R.mipmap.checkbox_sele_ico);
					    principalCheckIcon.setImageResource(R.mipmap.checkbox_ico);
					    csyouxuanCheckIcon.setImageResource(R.mipmap.checkbox_ico);
					    Toast.makeText(BindCardListActivity.this,productDetailName+bindCards.getData().getBalance().getInvestMin()+"元起投哦",Toast.LENGTH_SHORT).show();
				    }



			    }
		    }
	    });
        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // The last index is the placeholder row appended in showBindCards, so it opens
                // card binding with action "hide" instead of returning a result.
                if (index ==bindCardList.size()-1) {

                    Intent mIntent = new Intent(context, BindCardStep2Activity.class);
                    mIntent.setAction("hide");
                    startActivity(mIntent);

                } else if (flag == 0) {
			        //投资确认
                    Intent mIntent =new Intent(BindCardListActivity.this,InvestConfirmActivity.class);
                    mIntent.putExtra("bankName", bindCardList.get(index).getBankName());
                    mIntent.putExtra("bankCode", bindCardList.get(index).getBankCode());
                    mIntent.putExtra("bankCardNumber", bindCardList.get(index).getBankCardNumber());
                    mIntent.putExtra("limitExplain", bindCardList.get(index).getLimitExplain());
                    mIntent.putExtra("userCardCode", bindCardList.get(index).getUserCardCode());
                    mIntent.putExtra("shortNumber", bindCardList.get(index).getShortNumber());

                    // The recharge limit is sent as a string, matching the string values that the
                    // funding options return.
                    mIntent.putExtra("rechargeLimit", String.valueOf(bindCardList.get(index).getRechargeLimit()));
				    // The row index is returned so that the caller can pass it back later as the
				    // position extra.
				    mIntent.putExtra("position",index);
				    mIntent.putExtra("choose",choose);
				    BindCardListActivity.this.setResult(9900, mIntent);
				    finish();

                } else {
                    Intent mIntent = new Intent(BindCardListActivity.this, BindCardDetailActivity.class);
		            // This size includes the placeholder row, and BindCardDetailActivity relies on
		            // that when it hides unbind at a size of 2.
		            mIntent.putExtra("size", bindCardList.size());
                    mIntent.putExtra("dailyLimit", bindCardList.get(index).getDailyLimit());
                    mIntent.putExtra("singleLimit", bindCardList.get(index).getSingleLimit());
                    mIntent.putExtra("userCardCode", bindCardList.get(index).getUserCardCode());
                    // BindCardDetailActivity answers with result 9930 after a successful unbind.
                    startActivityForResult(mIntent, 9930);

                }
            }
        });
    }

    @Override
    public void showUnbindCards(InitBindCardListBean bindCards) {
        // This presenter callback only closes the dialog and shows the server message; it does not
        // reload the list.
        loadingDialog6.dismiss();
        UIUtils.showToast(this, bindCards.msg);
    }

    @Override
    protected void onInitViews() {
        // The dialog must be created before initDataAndPresenter starts the load, because
        // showBindCards dismisses it.
        loadingDialog6 = LoadingDialog.create(context);
        loadingDialog6.show();
        initViews();
        initDataAndPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_card_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. The reload always uses "NN0005", whatever productCode
        // was given.
        if (resultCode == 9930) {
            presenter.loadBindCardList("NN0005", "1");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        // Binding a new card happens in another activity. The list refreshes here through onEvent
        // rather than through an activity result.
        if (v == addCardText) {
            startActivity(new Intent(BindCardListActivity.this, BindCardStep1Activity.class));
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
	    // Unregistering first stops a late event from reaching a presenter that has already been
	    // released.
	    EventBus.getDefault().unregister(this);
        presenter.release();
        super.onDestroy();
    }

	/**
	 * EventBus calls this by its onEvent name for each posted BindCardSuccessEvent. It recreates
	 * the presenter if needed and then reloads with the same product-code fallback as
	 * initDataAndPresenter.
	 */
	public void onEvent(BindCardSuccessEvent event){
		LogUtils.log("BindCardSuccessEvent");
		if (presenter==null){
			presenter = new BindCardListPresenter(this);
			presenter.setView(this);
			presenter.showLoading();
		}
		if (productCode != null && !productCode.equals("")) {
            presenter.loadBindCardList(productCode, "1");
        } else {
            presenter.loadBindCardList("NN0005", "1");
        }

	}

}
