/*
 * Shows the user's current asset balance and a pull-to-refresh list of asset records that
 * CheckingPresenter supplies through the CheckingView callbacks. Setup runs views first, then
 * data. The adapter and refresh handler are installed, the balance from the money extra is
 * formatted, and a refresh is scheduled 100 ms later, which calls presenter.loadData. Registration
 * and login events re-trigger that refresh. The withdraw and convert buttons each act only after a
 * login check passes.
 */
package com.solnotor.ui.userInfo;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.model.user.AssetDetailsBean;
import com.solnotor.mvp.presenter.user.CheckingPresenter;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.eventbus.RegisteEvent;
import com.solnotor.support.helper.LoginChecker;
import com.solnotor.support.helper.PullToRefreshHelper;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.adapters.DefalutBaseAdapter;
import com.solnotor.ui.pay.BuyActivity;
import com.solnotor.ui.pay.ToWithDrawalsActivity;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.DateUtilsPro;
import com.solnotor.utils.TextUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.List;

public class CheckingActivity extends ProgressActivity implements CheckingPresenter.CheckingView {
    /**
     * Intent extra key for the balance string shown in moneyTv. A missing or empty value is shown
     * as 0.00, formatted.
     */
    public static final String MONEY="money";
    /**
     * Created in initViews with no data; showData later fills it with the presenter's records.
     */
    CheckingAdapter adapter;
    @InjectView(R.id.checking_money_tv)
    TextView moneyTv;
    @InjectView(R.id.checking_money_layout)
    View moneyLayout;
    @InjectView(R.id.checking_btn_layout)
    View btnLayout;
    @InjectView(R.id.checking_listview)
    ListView listview;
    @InjectView(R.id.empty_view)
    ImageView emptyView;
    @InjectView(R.id.PCF_refresh)
    PtrClassicFrameLayout PCFRefresh;
    /**
     * onRefreshBegin dereferences this, so it must be assigned before any refresh starts. initData
     * sets it before scheduling the first autoRefresh.
     */
    CheckingPresenter presenter;
    @Override
    protected void onInitViews() {
        // Order matters: initViews creates the adapter and the refresh handler, and initData's
        // delayed autoRefresh and the presenter callbacks both rely on them.
        initViews();
        initData();
    }

    private void initData() {
        presenter = new CheckingPresenter(this);
        presenter.setView(this);
        presenter.showLoading();
        addPresenter(presenter);
        String money= getIntent().getStringExtra(MONEY);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(money)) {
            money = "0.00";
        }
        moneyTv.setText(TextUtil.formatMoneyScaleX(money));
        // The first load goes through autoRefresh rather than a direct presenter call. autoRefresh
        // runs onRefreshBegin, and so presenter.loadData, with the header shown. It is posted on
        // the list and fires 100 ms later.
        listview.postDelayed(new Runnable() {
            @Override
            public void run() {
                PCFRefresh.autoRefresh(true);
            }
        },100);
        // Paired with unregister in onDestroy. While registered, both onEvent methods refresh the
        // list.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        adapter = new CheckingAdapter(this, null);
        listview.setAdapter(adapter);
        listview.setEmptyView(emptyView);
        setPullRefresh();
    }

    private void setPullRefresh() {
        new PullToRefreshHelper(this, PCFRefresh).init();
        PCFRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start a refresh only when the list is scrolled to its very top
                // (scroll offset 0).
                return (CommonUtil.getListViewScrollY(listview)==0);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.loadData();
            }
        });
        PCFRefresh.setLastUpdateTimeRelateObject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checking;
    }

    protected String getToolBarTitle() {
        return "活期资产";
    }

    @OnClick(R.id.checking_takecash_tv)
    void takecash() {
        // The withdraw screen opens only when checkAndProcess returns true.
        if (new LoginChecker().checkAndProcess(CheckingActivity.this)) {
            Intent intent = new Intent(CheckingActivity.this, ToWithDrawalsActivity.class);
            startActivity(intent);
        }
        // The analytics event is recorded on every tap, whether or not the login check passed.
        MobclickAgent.onEvent(this,"account_checking",new HashMap<String, String>());
    }

    @OnClick(R.id.checking_convert_tv)
    void buy() {
        // Converting asks for confirmation first. Only the positive button opens BuyActivity; the
        // negative button just closes the dialog.
        if (new LoginChecker().checkAndProcess(CheckingActivity.this)) {
            new MaterialDialog.Builder(CheckingActivity.this)
                    .content("再次投资时，自动将您的所有活期资产转入定期，是否确认此操作？")
                    .positiveText("确定")
                    .contentColorRes(R.color.textColor)
                    .negativeText("取消")
                    .negativeColorRes(R.color.textColor_secondary)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                        }

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            Intent intent = new Intent(CheckingActivity.this,
                                    BuyActivity.class);
                            startActivity(intent);
                            super.onPositive(dialog);
                        }
                    })
                    .build()
                    .show();
        }
    }

    @Override
    public void showPull() {
        PCFRefresh.autoRefresh(false);
    }

    /**
     * The presenter drives the pull header. refreshComplete must follow each refresh, or the
     * header stays in its refreshing state.
     */
    @Override
    public void finishPull() {
        PCFRefresh.refreshComplete();
    }

    @Override
    public void loadFailedDueToNet() {
        // Network failures and other errors show the same load-failure image. The ListView shows
        // emptyView only while the adapter has no items.
        emptyView.setImageResource(R.mipmap.empty_view_loadfailed);
    }

    @Override
    public void loadFailedDueToError() {
        emptyView.setImageResource(R.mipmap.empty_view_loadfailed);
    }

    @Override
    public void setEmptyViewNoData() {
        emptyView.setImageResource(R.mipmap.empty_view_nodata);
    }

    @Override
    public void showMoneyLayout() {
        // Neither layout is ever hidden in this class, so once the presenter shows one it stays
        // visible.
        moneyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBtnLayout() {
        btnLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showData(List<AssetDetailsBean.DataEntity.AssetListEntity> investMonthList) {
        adapter.replaceAll(investMonthList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both events re-run the refresh, which reloads the records through onRefreshBegin.
     */
    public void onEvent(RegisteEvent event) {
        PCFRefresh.autoRefresh(true);
    }

    public void onEvent(LoginStep2SuccessEvent event) {
        PCFRefresh.autoRefresh(true);
    }

    public class CheckingAdapter extends DefalutBaseAdapter<AssetDetailsBean.DataEntity.AssetListEntity> {
        LayoutInflater inflater;

        public CheckingAdapter(Context context, List<AssetDetailsBean.DataEntity.AssetListEntity> data) {
            super(context, data);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_checking;
        }

        @Override
        public View getItemView(int position, View convertView,
                DefalutBaseAdapter<AssetDetailsBean.DataEntity.AssetListEntity>.ViewHolder holder) {
            // Each row shows a term, a date, an amount and a status, and the record's status code
            // picks the styling.
            TextView termDescTv = (TextView) holder.getView(R.id.item_checking_termDesc);
            TextView dateTv = (TextView) holder.getView(R.id.item_checking_date);
            TextView moneyTv = (TextView) holder.getView(R.id.item_checking_money);
            TextView statusTv = (TextView) holder.getView(R.id.item_checking_status);
            AssetDetailsBean.DataEntity.AssetListEntity investListEntity = getItem(position);
            termDescTv.setText(investListEntity.getTermDesc());
            // The end date is the default here; status 2 overwrites it below with the invest date.
            dateTv.setText(DateUtilsPro.formatDateToGMT8(investListEntity.getInvestEndDate()));
            // Status 2 shows the amount in app_core colour with 成功 and the invest date, and an
            // empty term reads 提现. Status 3 shows the amount struck through in textColor_theme
            // with 转定期. Any other status shows the amount plain in textColor_theme with 成功. For
            // example, a status 2 record with no term description shows 提现 and its invest date.
            int type=investListEntity.getStatus();
            if (type==2) {
                String investAmount=investListEntity.getInvestAmount();
                SpannableString ss = new SpannableString(investAmount);
                // The colour span covers the whole amount string, from index 0 to its length.
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_core)), 0, investAmount.length(), 33);
                moneyTv.setText(ss);
                statusTv.setText("成功");
                dateTv.setText(DateUtilsPro.formatDateToGMT8(investListEntity.getInvestDate()));
                if (TextUtils.isEmpty(investListEntity.getTermDesc())) {
                    termDescTv.setText("提现");
                }
            } else if (type==3){
                String investAmount=investListEntity.getInvestAmount();
                SpannableString ss = new SpannableString(investAmount);
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColor_theme)), 0, investAmount.length(), 33);
                ss.setSpan(new StrikethroughSpan(),0,investAmount.length(),33);
                moneyTv.setText(ss);
                statusTv.setText("转定期");
            } else {
                moneyTv.setText(investListEntity.getInvestAmount());
                moneyTv.setTextColor(getResources().getColor(R.color.textColor_theme));
                statusTv.setText("成功");
            }
            return convertView;
        }

    }
}
