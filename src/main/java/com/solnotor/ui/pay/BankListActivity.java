/*
 * Shows a list of banks passed in by the caller and hands the chosen bank back as an activity
 * result. onInitViews binds the views, sets the fixed title and tip text, then unwraps the
 * Parceler-wrapped "bankListBean" extra and passes it to showBankList. showBankList builds a
 * BankListAdapter over the bean's quick-recharge entries. Tapping a row sets result code 1122 with
 * that entry's bank name, code and "avaliableBind" value, then finishes.
 */
package com.solnotor.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.BindBankCard.BankListBean;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.BankListAdapter;

import java.util.List;

import org.parceler.Parcels;

public class BankListActivity extends ProgressActivity {

    ImageView backButton;   // 返回按钮
    TextView titleText;

    TextView tipText;       //储蓄卡说明

    ListView bankListView;

    /**
     * Backs the adapter; the row click handler indexes into this same list by position, so the two
     * must stay in step.
     */
    List<BankListBean.DataEntity.LimitExplainEntity.QuickRechargeEntity> quickRechargeList;
    private BankListBean bankListBean;

    /**
     * 从Intent中读取银行卡列表
     */
    private void readBankListFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // The extra was stored with Parcels.wrap, so it must be unwrapped here before use.
        bankListBean = Parcels.unwrap(bundle.getParcelable("bankListBean"));
        showBankList(bankListBean);
    }

    /**
     * 初始化视图
     */
    private void setupViews() {
        backButton.setOnClickListener(this);
        titleText.setText("选择银行");
        tipText.setText("每个银行的储蓄卡默认投资额度与次数会有限制,请根据您的情况选择银行卡");
    }

    /**
     * 显示银行列表信息
     */
    public void showBankList(BankListBean bankListBean) {
        // With no bean or no data the list is simply left empty and no click handler is installed.
        if (bankListBean == null || bankListBean.getData() == null) {
            return;
        }
        quickRechargeList = bankListBean.getData().getLimitExplain().getQuickRecharge();
        BankListAdapter adapter = new BankListAdapter(this, quickRechargeList);
        bankListView.setAdapter(adapter);
        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String bankCode = quickRechargeList.get(position).getBankCode();
                // This Intent is only handed to setResult, so it carries the picked bank back to
                // the caller rather than opening BindCardStep2Activity.
                Intent mIntent =new Intent(BankListActivity.this,BindCardStep2Activity.class);
                mIntent.putExtra("bankName", quickRechargeList.get(position).getBankName());
                mIntent.putExtra("bankCode", quickRechargeList.get(position).getBankCode());
                mIntent.putExtra("avaliableBind", quickRechargeList.get(position).getAvaliableBind());
                // Result code 1122 marks a real selection; leaving through the back button
                // finishes without setting any result.
                BankListActivity.this.setResult(1122, mIntent);
                finish();
            }
        });
    }


    @Override
    protected void onInitViews() {
        backButton = (ImageView) findViewById(R.id.back_btn);
        titleText = (TextView) findViewById(R.id.title_text);
        tipText = (TextView) findViewById(R.id.tip_text);
        bankListView = (ListView) findViewById(R.id.bank_list);
        // The views must be found before setupViews and readBankListFromIntent run, because both
        // use them.
        setupViews();
        readBankListFromIntent();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    public void onClick(View v) {
        // The back button closes the screen; every click, including this one, still goes on to the
        // superclass handler.
        if (v == backButton) {
            finish();
        }
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
