/*
 * Shows a user's account amounts, such as accumulated and yesterday's interest and total, term,
 * demand and reward balances, and routes taps to detail, purchase, withdrawal and settings
 * screens. onCreateView injects the views, initViews sets up pull-to-refresh and zeroed
 * placeholders, and initData creates the AccountPresenter, which feeds values back through the
 * AccountInfoView display methods. Data reloads on a pull, on an automatic refresh 100 ms after
 * creation when logged in, when the fragment is shown again, and on EventBus events. Every tap
 * handler must pass LoginChecker.checkAndProcess before it starts a screen. onDestroyView undoes
 * the injection, presenter setup and EventBus registration.
 */
package com.solnotor.ui.userInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.presenter.user.AccountPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.EventBusWithDraw;
import com.solnotor.support.eventbus.EventBuySuccess;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.eventbus.LogoutEvent;
import com.solnotor.support.eventbus.RegisteEvent;
import com.solnotor.support.helper.LoginChecker;
import com.solnotor.support.helper.PullToRefreshHelper;
import com.solnotor.ui.dialog.LoadingDialog;
import com.solnotor.ui.pay.BuyActivity;
import com.solnotor.ui.pay.ToWithDrawalsActivity;
import com.solnotor.ui.setting.SettingActivity;
import com.solnotor.utils.TextUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;

/**
 * Implements AccountPresenter.AccountInfoView, so the presenter calls back into the display,
 * progress and pull methods below.
 */
public class FragmentUserInfo extends Fragment implements AccountPresenter.AccountInfoView {
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.fragment_info_cumulative_tv)
    TextView cumulativeTv;
    @InjectView(R.id.fragment_info_cumulative_yesterday_tv)
    TextView yesterdayTv;

    @InjectView(R.id.fragment_info_totalMoney_tv)
    TextView totalMoneyTv;

    @InjectView(R.id.fragment_info_regular_tv)
    TextView regularTv;
    @InjectView(R.id.fragment_info_regular_layout)
    RelativeLayout regularLayout;
    @InjectView(R.id.fragment_info_buy_tv)
    TextView buyTv;
    @InjectView(R.id.fragment_info_checking_tv)
    TextView checkingTv;
    @InjectView(R.id.fragment_info_checkingrate_tv)
    TextView checkingRateTv;

    @InjectView(R.id.fragment_info_takecash_tv)
    TextView takecashTv;
    @InjectView(R.id.fragment_info_checking_layout)
    LinearLayout checkingLayout;
    @InjectView(R.id.fragment_info_experience_tv)
    TextView experienceTv;
    @InjectView(R.id.fragment_info_share_tv)
    TextView shareTv;
    @InjectView(R.id.fragment_info_experience_layout)
    LinearLayout experienceLayout;

    /**
     * Created in initData. The refresh handler, the tap handlers and the events all call it, and
     * its getters supply the extras passed to detail screens.
     */
    AccountPresenter accountDataPresenter;
    LoadingDialog loadingDialog;
    /**
     * Found with findViewById rather than injected, so ButterKnife.reset leaves it set; showPull
     * and finishPull still guard against null.
     */
    PtrClassicFrameLayout mPCFRefresh;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_info, container, false);
        // Injection has to come first because initViews reads and writes the injected TextViews; a
        // missing required id throws here.
        ButterKnife.inject(this, contentView);
        mPCFRefresh = (PtrClassicFrameLayout) contentView.findViewById(R.id.PCF_refresh);
        // The pull handler set up in initViews refers to accountDataPresenter, which initData
        // creates next; the handler only runs on a later refresh, after both steps.
        initViews();
        initData();
        return contentView;
    }


    private void initViews() {
        setPullRefresh();
        loadingDialog = LoadingDialog.create(getActivity());
        // Reads each label's current text from the layout, so it has to run after injection.
        setActionTextViewUnserLine();
        // Same placeholders as resetViews; only the cumulative value is formatted without the 元
        // suffix, matching displayTotalInterest.
        cumulativeTv.setText(TextUtil.formatMoneyScaleX("0.00"));
        totalMoneyTv.setText(TextUtil.formatMoneyScaleX("0.00元"));
        regularTv.setText(TextUtil.formatMoneyScaleX("0.00元"));
        checkingRateTv.setText(TextUtil.formatMoneyScaleX("0.00元"));
        experienceTv.setText(TextUtil.formatMoneyScaleX("0.00元"));
        checkingTv.setText(TextUtil.formatMoneyScaleX("0.00元"));
    }

    private void setActionTextViewUnserLine() {
        //购买
        String buyText = buyTv.getText().toString();
        final SpannableString buyss = new SpannableString(buyText);
        // The span covers the whole string, from index 0 to its length; an empty label gets a
        // zero-length span and shows nothing.
        buyss.setSpan(new UnderlineSpan(), 0, buyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        buyTv.setText(buyss);
        //提现
        String takecashText = takecashTv.getText().toString();
        final SpannableString takecashss = new SpannableString(takecashText);
        takecashss.setSpan(new UnderlineSpan(), 0, takecashText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        takecashTv.setText(takecashss);
        //分享
        String shareText = shareTv.getText().toString();
        final SpannableString sharess = new SpannableString(shareText);
        sharess.setSpan(new UnderlineSpan(), 0, shareText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        shareTv.setText(sharess);
    }

    private void setPullRefresh() {
        new PullToRefreshHelper(getActivity(), mPCFRefresh).init();
        mPCFRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // A pull may start only while the scroll view is at its top; otherwise the gesture
                // scrolls the content.
                return scrollView.getScrollY() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                LoginChecker loginChecker = new LoginChecker();
                // When the check fails, finishPull ends the refresh at once so the header does not
                // stay in its refreshing state.
                if (loginChecker.checkAndProcess(getActivity())) {
                    accountDataPresenter.loadAccountData();
                } else {
                    finishPull();
                }
            }
        });
        // Ties the header's last-update time to this fragment instance.
        mPCFRefresh.setLastUpdateTimeRelateObject(this);
    }

    private void initData() {
        accountDataPresenter = new AccountPresenter(getActivity());
        accountDataPresenter.setView(this);
        // Paired with release in onDestroyView.
        accountDataPresenter.showLoading();
        // Posted through a view to run 100 ms later on the main thread; autoRefresh(true) starts
        // the same refresh path as a pull, so logged-out users get no automatic load.
        totalMoneyTv.postDelayed(() -> {
            if (LoginDataWarpper.isLoggedIn(getActivity())) {
                mPCFRefresh.autoRefresh(true);
            }
        }, 100);
        // Unregistered in onDestroyView; the onEvent methods below receive the events.
        EventBus.getDefault().register(this);
    }

    //提现
    @OnClick(R.id.fragment_info_takecash_tv)
    void takeCash() {
        // The analytics event is sent before the login check, so it counts taps even when the
        // check fails.
        MobclickAgent.onEvent(getActivity(), "account_takecash", new HashMap<String, String>());
        LoginChecker loginChecker = new LoginChecker();
        if (loginChecker.checkAndProcess(getActivity())) {
            Intent intent = new Intent(getActivity(), ToWithDrawalsActivity.class);
            startActivity(intent);
        }
    }

    //设置
    @OnClick(R.id.fragment_info_right)
    void fragment_info_right() {
        // Unlike the other handlers, the settings tap sends no analytics event.
        LoginChecker loginChecker = new LoginChecker();
        if (loginChecker.checkAndProcess(getActivity())) {
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            startActivity(intent);
        }
    }

    //定期投资
    @OnClick(R.id.fragment_info_regular_layout)
    void regular() {
        MobclickAgent.onEvent(getActivity(), "account_regular", new HashMap<String, String>());
        LoginChecker loginChecker = new LoginChecker();
        if (loginChecker.checkAndProcess(getActivity())) {
            Intent intent = new Intent(getActivity(), RegularActivity.class);
            // Each detail screen gets its own presenter value under the same "money" key: the term
            // amount here, total interest for invest, the demand amount for checking and the total
            // asset amount for totalMoney.
            intent.putExtra("money", accountDataPresenter.getTotalTermAssetAmount());
            startActivity(intent);
        }
    }

    //累计投资
    @OnClick(R.id.fragment_info_invest_layout)
    void invest() {
        MobclickAgent.onEvent(getActivity(), "account_totalinvest", new HashMap<String, String>());
        LoginChecker loginChecker = new LoginChecker();
        if (loginChecker.checkAndProcess(getActivity())) {
            Intent intent = new Intent(getActivity(), TotalInvestActivity.class);
            intent.putExtra("money", accountDataPresenter.getTotalInterest());
            startActivity(intent);
        }
    }

    //活期
    @OnClick(R.id.fragment_info_checking_layout)
    void checking() {
        MobclickAgent.onEvent(getActivity(), "account_checking", new HashMap<String, String>());
        LoginChecker loginChecker = new LoginChecker();
        if (loginChecker.checkAndProcess(getActivity())) {
            Intent intent = new Intent(getActivity(), CheckingActivity.class);
            intent.putExtra("money", accountDataPresenter.getTotalDemandAssetAmount());
            startActivity(intent);
        }
    }

    //累计总资产
    @OnClick(R.id.fragment_info_totalMoney_layout)
    void totalMoney() {
        MobclickAgent.onEvent(getActivity(), "account_totalasset", new HashMap<String, String>());
        LoginChecker loginChecker = new LoginChecker();
        if (loginChecker.checkAndProcess(getActivity())) {
            Intent intent = new Intent(getActivity(), TotalAssetActivity.class);
            intent.putExtra("money", accountDataPresenter.getTotalAssetAmount());
            startActivity(intent);
        }
    }

    //购买
    @OnClick(R.id.fragment_info_buy_tv)
    void buy() {
        MobclickAgent.onEvent(getActivity(), "account_buy", new HashMap<String, String>());
        LoginChecker loginChecker = new LoginChecker();
        if (loginChecker.checkAndProcess(getActivity())) {
            // BuyActivity and ToWithDrawalsActivity are started without extras.
            Intent intent = new Intent(getActivity(), BuyActivity.class);
            startActivity(intent);
        }
    }

    //点击体验金跳转
    @OnClick(R.id.fragment_info_experience_layout)
    void totalRewardUrl() {
        LoginChecker loginChecker = new LoginChecker();
        if (loginChecker.checkAndProcess(getActivity())) {
            String postUrl = accountDataPresenter.getTotalRewardUrl();
            // A null or empty reward URL shows a notice dialog instead of opening the page.
            if (!TextUtils.isEmpty(postUrl)) {
                Intent intent = new Intent(getActivity(), ActivityActivity.class);
                intent.putExtra("url", accountDataPresenter.getTotalRewardUrl());
                intent.putExtra("title", "体验金");
                intent.putExtra("shareTitle", accountDataPresenter.getShareTitle());
                intent.putExtra("shareContent", accountDataPresenter.getShareContent());
                intent.putExtra("targetUrl", accountDataPresenter.getTargetUrl());
                startActivity(intent);
            } else {
                new MaterialDialog.Builder(getActivity())
                        .content("精彩活动, 敬请期待~")
                        .positiveText("确定")
                        .contentColorRes(R.color.textColor)
                        .callback(new MaterialDialog.ButtonCallback() {
                            // Both callbacks only call super, adding nothing to the dialog's
                            // default button handling.
                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                            }

                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                            }
                        })
                        .build()
                        .show();
            }
        }
    }


    @Override
    public void showPull() {
        // Guards calls that arrive before onCreateView has found the layout.
        if (mPCFRefresh != null)
            mPCFRefresh.autoRefresh(false);
    }

    @Override
    public void finishPull() {
        if (mPCFRefresh != null)
            mPCFRefresh.refreshComplete();
    }

    @Override
    public void showProgressDialog() {
        // loadingDialog exists only after initViews, so these two rely on the view having been
        // created.
        loadingDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void resetViews() {
        // Unlike initViews, this also resets yesterday's line, which before any load shows the
        // layout's own text.
        yesterdayTv.setText("昨日  +0.00元");
        cumulativeTv.setText(TextUtil.formatMoneyScaleX("0.00"));
        totalMoneyTv.setText(TextUtil.formatMoneyScaleX("0.00元"));
        regularTv.setText(TextUtil.formatMoneyScaleX("0.00元"));
        checkingRateTv.setText(TextUtil.formatMoneyScaleX("0.00元"));
        experienceTv.setText(TextUtil.formatMoneyScaleX("0.00元"));
        checkingTv.setText(TextUtil.formatMoneyScaleX("0.00元"));
    }

    @Override
    public void displayTotalInterest(String totalInterest) {
        // Total interest is formatted without the 元 suffix that the other amount displays append
        // before formatting.
        cumulativeTv.setText(TextUtil.formatMoneyScaleX(totalInterest));
    }

    @Override
    public void displayTotalAssetAmount(String totalAssetAmount) {
        // The unit is appended before formatting, so "1200.00" is passed to formatMoneyScaleX as
        // "1200.00元".
        totalMoneyTv.setText(TextUtil.formatMoneyScaleX(totalAssetAmount + "元"));
    }

    @Override
    public void displayTotalTermAssetAmount(String totalTermAssetAmount) {
        regularTv.setText(TextUtil.formatMoneyScaleX(totalTermAssetAmount + "元"));
    }

    @Override
    public void displayTotalDemandAssetAmount(String totalDemandAssetAmount) {
        checkingTv.setText(TextUtil.formatMoneyScaleX(totalDemandAssetAmount + "元"));
    }

    @Override
    public void displayTotalRewardAmount(String totalRewardAmount) {
        experienceTv.setText(TextUtil.formatMoneyScaleX(totalRewardAmount + "元"));
    }

    @Override
    public void displayDemandRate(String demandRate) {
        // The rate is shown exactly as received, with no formatting or unit.
        checkingRateTv.setText(demandRate);
    }

    @Override
    public void displayYesterdayInterest(String yesterdayInterest) {
        // No sign is added: "1.23" gives "昨日  1.23元", while resetViews shows "+0.00元".
        yesterdayTv.setText("昨日  " + yesterdayInterest + "元");
    }

    @Override
    public void hideRewardlayout() {
        experienceLayout.setVisibility(View.GONE);
    }

    @Override
    public void showRewardlayout() {
        // hideRewardlayout and showRewardlayout toggle the reward section; while it is hidden,
        // totalRewardUrl taps cannot happen.
        experienceLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads only when the fragment becomes visible and a user is logged in; hiding it does
        // nothing.
        if (!hidden) {
            if (LoginDataWarpper.isLoggedIn(getActivity())) {
                accountDataPresenter.loadAccountData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.reset nulls the injected fields; mPCFRefresh and loadingDialog are not
        // cleared.
        ButterKnife.reset(this);
        accountDataPresenter.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Registration and the second login step both clear the presenter's state and the screen, then
     * start a refresh for the new account.
     */
    public void onEvent(RegisteEvent event) {
        accountDataPresenter.reset();
        resetViews();
        mPCFRefresh.autoRefresh(true);

    }

    /**
     * Logout clears state and views but starts no refresh.
     */
    public void onEvent(LogoutEvent event) {
        accountDataPresenter.reset();
        resetViews();
    }

    public void onEvent(LoginStep2SuccessEvent event) {
        accountDataPresenter.reset();
        resetViews();
        mPCFRefresh.autoRefresh(true);
    }

    /**
     * Purchase and withdrawal reload without clearing, so the old values stay on screen until new
     * ones arrive.
     */
    public void onEvent(EventBuySuccess event) {
        accountDataPresenter.loadAccountData();
    }

    public void onEvent(EventBusWithDraw event) {
        accountDataPresenter.loadAccountData();
    }

}
