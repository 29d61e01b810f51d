/*
 * Shows the signed-in user's account summary (balance, invested amount, interest, points) and
 * routes taps on its parts to detail, bind-card and web screens. Loading starts in
 * setUserVisibleHint once the view exists, and onActivityCreated replays that call. Online,
 * initPresenters fires the account, bank-card, home-init and extra-rate requests, and each
 * presenter reports back through a view callback such as showInit or showBindResult. Offline,
 * loadCachedData fills the widgets from JSON kept in preferences. The callbacks store product
 * code, rate, bind status and URLs in fields that onClick puts into Intents, and EventBus events
 * re-run refreshData.
 */
package com.solnotor.ui.userInfo;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnotor.mvp.model.account.AccountInitBean;
import com.solnotor.mvp.model.account.CheckUserBean;
import com.solnotor.mvp.model.home.HomeInitBean;
import com.solnotor.mvp.model.user.AccountGetUserRedPackInfo;
import com.solnotor.mvp.model.user.AccountHongBaoBean;
import com.solnotor.mvp.model.user.IsBindBankCardBean;
import com.solnotor.mvp.model.user.YuanBaoBean;
import com.solnotor.mvp.model.user.extralRateInfoBean;
import com.solnotor.mvp.presenter.account.AccountInitPresenter;
import com.solnotor.mvp.presenter.account.CheckUserLoginPresenter;
import com.solnotor.mvp.presenter.account.IsHasBankCardPresenter;
import com.solnotor.mvp.presenter.account.LogoutPresenter;
import com.solnotor.mvp.presenter.home.HomeInitPresenter;
import com.solnotor.mvp.presenter.user.AccountGetUserRedPackPresenter;
import com.solnotor.mvp.presenter.user.AccountHongPresenter;
import com.solnotor.mvp.presenter.user.ExtralRateInfoPresenter;
import com.solnotor.mvp.presenter.user.YuanBaoRewardPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.BindCardSuccessEvent;
import com.solnotor.support.eventbus.CardSuccessEvent;
import com.solnotor.support.eventbus.CreditSuccess;
import com.solnotor.support.eventbus.InvestSuccess;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.eventbus.LogoutEvent;
import com.solnotor.support.eventbus.NewUserGuideEvent;
import com.solnotor.support.eventbus.NewUserInvestEvent;
import com.solnotor.support.eventbus.NotNetworkErrorEvent;
import com.solnotor.support.eventbus.RegisteEvent;
import com.solnotor.support.eventbus.RewardToAccountEvent;
import com.solnotor.support.eventbus.TakeCashSuccessEvent;
import com.solnotor.support.eventbus.UpdateUserAccountEvent;
import com.solnotor.ui.AccountBalanceActivity;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.account.AccountIncomeDayDetailActivity;
import com.solnotor.ui.account.AccountRecordActivity;
import com.solnotor.ui.account.AccountRewardInterestInfoActivity;
import com.solnotor.ui.account.AccountTotalIncomeActivity;
import com.solnotor.ui.account.AccountTotalMoneyActivity;
import com.solnotor.ui.eventActivity.CsyyMallWebViewActivity;
import com.solnotor.ui.eventActivity.FadeOutUpAnimator;
import com.solnotor.ui.eventActivity.YoYo;
import com.solnotor.ui.invest.FloatAssetInvestActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.ui.pay.FloatAssetGoneActivity;
import com.solnotor.ui.setting.SettingActivity;
import com.solnotor.ui.widget.swiperefresh.CustomSwipeRefreshLayout;
import com.solnotor.utils.ActivityUtil;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.PreferencesUtils;
import com.solnotor.utils.StringUtils;
import com.solnotor.utils.UIUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

public class UserAccountFragment extends Fragment implements
        View.OnClickListener, AccountInitPresenter.AccountInitView, CheckUserLoginPresenter.CheckUserLoginView,
        IsHasBankCardPresenter.UserAccountInfoView, LogoutPresenter.LogoutView, HomeInitPresenter.HomeInitView,
        AccountGetUserRedPackPresenter.AccountGetUserRedPackView, AccountHongPresenter.AccountHongView,
        ExtralRateInfoPresenter.GetRateView, YuanBaoRewardPresenter.GetRewardView {


    TextView minText;

    RelativeLayout totalIncomeLayout;
    LinearLayout recordLayout;
    TextView yesterdayInterestText;
    TextView investAmountText;
    LinearLayout totalMoneyLayout;
    ScrollView scrollView;
    ImageView settingImage;
    RelativeLayout hongBaoLayout;
    LinearLayout headerLayout;
    LinearLayout titleLayout;
    CustomSwipeRefreshLayout refreshLayout;
    ImageView hongBaoImage;
    RelativeLayout mallLayout;
    LinearLayout cardsLayout;
    TextView rewardText;
    LinearLayout rewardLayout;
    TextView earningsText;
    TextView makeMoneyText;
    LinearLayout lastIncomeLayout;
    LinearLayout balanceLayout;
    TextView balanceText;
    TextView floatAssetOutText;
    TextView floatAssetInvestText;
    ImageView helpImage;
    TextView nameText;
    private ImageView activityImage;
    private LinearLayout flashLayout;
    private Animation activityAnimation;
    private AnimationDrawable flashAnimation;
    private TextView pointAmountText;
    private TextView packMoneyText;
    private Button shareButton;
    private ImageView cancelImage;

    private AccountHongPresenter hongBaoPresenter;
    private AccountGetUserRedPackPresenter redPackPresenter;

    private AccountInitPresenter accountInitPresenter;
    private IsHasBankCardPresenter bankCardPresenter;

    /**
     * Bind status from showBindResult. "1" and "0" pick the bind-card or money-flow branches in
     * onClick. It stays null until that result arrives, and while null those taps do nothing.
     */
    private String isBindCard;
    private HomeInitPresenter homeInitPresenter;
    /**
     * Set by showHomeInit along with productDetailName and rate. Passed as Intent extras by
     * several onClick branches, so they are null if a tap comes before home-init data.
     */
    private String productCode;
    private String productDetailName;
    private String rate;
    private String totalInterest;
    private YuanBaoRewardPresenter yuanBaoPresenter;
    private String totalInvestAmount;
    private ExtralRateInfoPresenter extralRatePresenter;

    /**
     * Makes sure initPresenters runs only on the first visible, online call of setUserVisibleHint.
     */
    private boolean firstLoad = true;
    /**
     * Null until onCreateView. setUserVisibleHint returns early while it is null.
     */
    private View rootView;
    private String shareUrl;
    /**
     * Last account result, set by showInit or read from cache. onClick and the money-mask toggle
     * read amounts from it.
     */
    private AccountInitBean accountBean;
    private LogoutPresenter logoutPresenter;

    private CheckUserLoginPresenter checkUserLoginPresenter;
    private extralRateInfoBean rateInfoBean;
    private ImageView showMoneyImage;
    /**
     * Help page URL from the account data. It is null until account data loads, and the help tap
     * sends it anyway.
     */
    private String h5Url;
    /**
     * Target of the share button and the activity image, taken from showHongBao.
     */
    private String nextPageUrl;
    private LinearLayout bankCardLayout;
    private FrameLayout noNetLayout;
    /**
     * Extra rate already multiplied by 100. It keeps the last value received and is 0.0 before any
     * rate info arrives.
     */
    private double extralRate;

    /**
     * Lets the activity-image animation start only on the first showHongBao that reports an active
     * event.
     */
    private boolean firstAnimation = true;

    /**
     * 格式化
     */
    private String formatDecimal(double d) {
        // Wraps the exact binary value of the double so DecimalFormat rounds that value. For
        // example, 50.0 gives "50.00" and 1.234 gives "1.23".
        java.math.BigDecimal bd = new java.math.BigDecimal(d);
        DecimalFormat df = new DecimalFormat("0.00");
        String ret = df.format(bd);
        return ret;
    }

    /**
     * Looks up every widget except showMoneyImage, which onCreateView binds. It is called from
     * onCreateView and again on every setUserVisibleHint, so the fields are always rebound to the
     * current rootView. The red-packet overlay, share, cancel and activity-image listeners are set
     * here rather than in initListeners.
     */
    private void initViews(View rootView) {

        cancelImage = (ImageView) rootView.findViewById(2131624604);
        cancelImage.setOnClickListener(this);
        shareButton = (Button) rootView.findViewById(2131624603);
        shareButton.setOnClickListener(this);
        packMoneyText = (TextView) rootView.findViewById(2131624602);
        pointAmountText = (TextView) rootView.findViewById(2131624589);
        hongBaoLayout = (RelativeLayout) rootView.findViewById(2131624600);//收到红包的布局
        hongBaoLayout.setOnClickListener(this);
        noNetLayout = (FrameLayout) rootView.findViewById(2131624594);
        activityImage = (ImageView) rootView.findViewById(2131624598);
        activityImage.setOnClickListener(this);
        flashLayout = (LinearLayout) rootView.findViewById(2131624601);
        minText = (TextView) rootView.findViewById(2131624577);
        totalInterestText = (TextView) rootView.findViewById(2131624584);
        totalIncomeLayout = (RelativeLayout) rootView.findViewById(2131624582);
        recordLayout = (LinearLayout) rootView.findViewById(2131624586);
        yesterdayInterestText = (TextView) rootView.findViewById(2131624574);
        investAmountText = (TextView) rootView.findViewById(2131624576);
        totalMoneyLayout = (LinearLayout) rootView.findViewById(2131624575);
        scrollView = (ScrollView) rootView.findViewById(2131624030);
        settingImage = (ImageView) rootView.findViewById(2131624565);
        headerLayout = (LinearLayout) rootView.findViewById(2131624571);
        titleLayout = (LinearLayout) rootView.findViewById(2131624570);
        refreshLayout = (CustomSwipeRefreshLayout) rootView.findViewById(2131624519);
        hongBaoImage = (ImageView) rootView.findViewById(2131624596);
        mallLayout = (RelativeLayout) rootView.findViewById(2131624587);
        cardsLayout = (LinearLayout) rootView.findViewById(2131624591);
        rewardText = (TextView) rootView.findViewById(2131624597);
        rewardLayout = (LinearLayout) rootView.findViewById(2131624595);
        earningsText = (TextView) rootView.findViewById(2131624585);
        makeMoneyText = (TextView) rootView.findViewById(2131624286);
        lastIncomeLayout = (LinearLayout) rootView.findViewById(2131624572);
        balanceLayout = (LinearLayout) rootView.findViewById(2131624578);
        balanceText = (TextView) rootView.findViewById(2131624579);
        floatAssetOutText = (TextView) rootView.findViewById(2131624592);
        floatAssetInvestText = (TextView) rootView.findViewById(2131624593);
        helpImage = (ImageView) rootView.findViewById(2131624573);
        nameText = (TextView) rootView.findViewById(2131624564);
        bankCardLayout = (LinearLayout) rootView.findViewById(2131624581);
    }


    TextView totalInterestText;

    /**
     * Runs on every setUserVisibleHint after the view exists. setOnClickListener replaces the
     * earlier listener, so repeats add no duplicates. It needs showMoneyImage already bound by
     * onCreateView.
     */
    private void initListeners() {

        initRefresh();

        totalMoneyLayout.setOnClickListener(this);
        totalIncomeLayout.setOnClickListener(this);
        recordLayout.setOnClickListener(this);
        settingImage.setOnClickListener(this);
        makeMoneyText.setOnClickListener(this);
        lastIncomeLayout.setOnClickListener(this);
        floatAssetOutText.setOnClickListener(this);
        floatAssetInvestText.setOnClickListener(this);
        showMoneyImage.setOnClickListener(this);
        helpImage.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        mallLayout.setOnClickListener(this);
        cardsLayout.setOnClickListener(this);
        bankCardLayout.setOnClickListener(this);
    }


    /**
     * Each presenter gets the host activity and then setView(this), so its results come back to
     * the show callbacks here. setView comes before any load call. Only the first four presenters
     * load data here. yuanBaoPresenter waits for getYuanBaoReward and redPackPresenter for the
     * share button. Nothing is requested when signed out.
     */
    private void initPresenters() {
        bankCardPresenter = new IsHasBankCardPresenter(getActivity());
        bankCardPresenter.showLoading();
        bankCardPresenter.setView(this);

        accountInitPresenter = new AccountInitPresenter(getActivity());
        accountInitPresenter.showLoading();
        accountInitPresenter.setView(this);

        homeInitPresenter = new HomeInitPresenter(getActivity());
        homeInitPresenter.showLoading();
        homeInitPresenter.setView(this);

        yuanBaoPresenter = new YuanBaoRewardPresenter(getActivity());
        yuanBaoPresenter.showLoading();
        yuanBaoPresenter.setView(this);

        extralRatePresenter = new ExtralRateInfoPresenter(getActivity());
        extralRatePresenter.showLoading();
        extralRatePresenter.setView(this);

        checkUserLoginPresenter = new CheckUserLoginPresenter(getActivity());
        checkUserLoginPresenter.setView(this);
        checkUserLoginPresenter.showLoading();

        hongBaoPresenter = new AccountHongPresenter(getActivity());
        hongBaoPresenter.setView(this);
        hongBaoPresenter.showLoading();

        redPackPresenter = new AccountGetUserRedPackPresenter(getActivity());
        redPackPresenter.setView(this);
        redPackPresenter.showLoading();

        // Offline, the cache is read again here even though setUserVisibleHint has just read it.
        if (LoginDataWarpper.isLoggedIn(getActivity()) == true) {
            if (ActivityUtil.isNetworkConnected(getActivity())) {

                accountInitPresenter.loadData();

                bankCardPresenter.checkBankCard("");

                homeInitPresenter.loadHomeInit("1");

                extralRatePresenter.loadRateInfo();
            } else {
                loadCachedData();
            }


        }

    }

    private void initRefresh() {
        // Pulling down calls refreshData, which re-issues all four requests.
        refreshLayout.setRefreshMode(2);
        refreshLayout.setOnRefreshListener(new CustomSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

        });
    }

    // 无网络时显示本地缓存的账户数据
    private void loadCachedData() {
        LogUtils.debug("无网络状态。。。。");

        try {
            // The preference keys must match whatever wrote the cache. If a parse gives null or
            // throws, the no-network layout is shown instead of values.
            String extralRateInfoBean = PreferencesUtils.getString(getActivity(), "extralRateInfoBean", "");
            String accountInitBean = PreferencesUtils.getString(getActivity(), "mAccountInitBean", "");
            rateInfoBean = GsonParseUtil.parseBean(extralRateInfoBean, extralRateInfoBean.class);
            accountBean = GsonParseUtil.parseBean(accountInitBean, AccountInitBean.class);
            // This log reads accountBean before the null check below. A null result therefore goes
            // to the catch block, which also shows noNetLayout.
            LogUtils.debug("无网络状态的元宝个数" + accountBean.getData().getPointAmount());

            if (rateInfoBean != null) {
                LoginDataWarpper.setShowAddRateType(getActivity(), rateInfoBean.getData().getShowAddRateType());
                // Same percentage scaling as showRateInfo, so cached and live values match.
                extralRate = (rateInfoBean.getData().getExtralRate() * 100);
                LogUtils.debug("extralRate====" + extralRate);

            }
            if (accountBean != null) {


                if (accountBean.getData() != null) {

                    // The widgets are filled only when the cached account has IsAuthenStudent set.
                    // A cache without it shows the no-network layout.
                    if (accountBean.getData().getIsAuthenStudent() != null) {
                        LogUtils.debug("无网络存储数据成功");

                        pointAmountText.setText(accountBean.getData().getPointAmount());
                        LogUtils.debug("昨日收益:" + accountBean.getData().getYesterdayInterest());
                        LogUtils.debug("tag:" + accountBean.getData().getTag());
                        // Same rule as showInit: tag "1" shows the counting text, and
                        // interest below 0.01 shows "暂无收益". For example, "0.004" gives the
                        // placeholder text.
                        if ("1".equals(accountBean.getData().getTag())) {
                            yesterdayInterestText.setText("数钱中");
                        } else {
                            if (Double.parseDouble(accountBean.getData().getYesterdayInterest()) < 0.01) {
                                yesterdayInterestText.setText("暂无收益");
                            } else {
                                yesterdayInterestText.setText(accountBean.getData().getYesterdayInterest());
                            }
                        }
                        // Kept so the total-income tap can pass the cached amount on even offline.
                        totalInterest = accountBean.getData().getTotalInterest();
                        totalInvestAmount = accountBean.getData().getTotalInvestAmount();

                        balanceText.setText(accountBean.getData().getAmountBalance());

                        h5Url = accountBean.getData().getH5Url();

                        investAmountText.setText(accountBean.getData().getTotalInvestAmount());
                        totalInterestText.setText(accountBean.getData().getTotalInterest() + "元");
                        // Only the masked case is handled here. Unmasked values are already in
                        // place from the setText calls above.
                        if (PreferencesUtils.getBoolean(getActivity(), "isShowMoney")) {
                            showMoneyImage.setImageResource(2130903093);
                            investAmountText.setText(" * * *");
                            balanceText.setText(" * * * ");
                        }
                        if (!TextUtils.isEmpty(accountBean.getData().getRealName())) {
                            nameText.setText("Hi," + accountBean.getData().getRealName());
                        } else {
                            nameText.setText("我的账户");
                        }
                    } else {
                        noNetLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    noNetLayout.setVisibility(View.VISIBLE);
                }
            } else {
                noNetLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            noNetLayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void showLoading(boolean z) {


    }

    @Override
    public void showInit(AccountInitBean accountInitBean) {


        if (accountInitBean != null) {
            // Only flag 1 with non-null data replaces accountBean. Any other result leaves the
            // previous values on screen but still ends the refresh below.
            if (accountInitBean.flag == 1) {

                if (accountInitBean.getData() != null) {

                    accountBean = accountInitBean;

                    if (accountInitBean.getData().getPointAmount() != null) {
                        pointAmountText.setText(accountInitBean.getData().getPointAmount());
                    }

                    if ("1".equals(accountInitBean.getData().getTag())) {
                        // String resource ids stand in here for the literal texts that
                        // loadCachedData uses.
                        yesterdayInterestText.setText(StringUtils.getString(getActivity(), 2131165309));
                    } else {

                        // The same 0.01 cut-off as the cached path. For example, "0.005" shows the
                        // no-income text and "0.01" shows itself.
                        if (Double.parseDouble(accountInitBean.getData().getYesterdayInterest()) < 0.01) {
                            yesterdayInterestText.setText(StringUtils.getString(getActivity(), 2131165448));
                        } else {
                            yesterdayInterestText.setText(accountInitBean.getData().getYesterdayInterest());
                        }
                    }
                    totalInterest = accountInitBean.getData().getTotalInterest();
                    totalInvestAmount = accountInitBean.getData().getTotalInvestAmount();

                    balanceText.setText(accountInitBean.getData().getAmountBalance());

                    h5Url = accountInitBean.getData().getH5Url();

                    investAmountText.setText(accountInitBean.getData().getTotalInvestAmount());
                    totalInterestText.setText(accountInitBean.getData().getTotalInterest() + "元");
                    // Both branches set the eye icon and the two amounts, so a result keeps the
                    // display in line with the stored isShowMoney flag.
                    if (PreferencesUtils.getBoolean(getActivity(), "isShowMoney")) {
                        showMoneyImage.setImageResource(2130903093);
                        investAmountText.setText(" * * *");
                        balanceText.setText(" * * * ");
                    } else {
                        showMoneyImage.setImageResource(2130903271);
                        investAmountText.setText(accountInitBean.getData().getTotalInvestAmount());
                        balanceText.setText(accountInitBean.getData().getAmountBalance());
                    }
                    if (!TextUtils.isEmpty(accountInitBean.getData().getRealName())) {
                        nameText.setText("Hi," + accountInitBean.getData().getRealName());
                    } else {
                        nameText.setText(StringUtils.getString(getActivity(), 2131165438));
                    }
                }

            }
        }

        // Runs for null and failed results too, so a pull-to-refresh spinner always stops when the
        // account request answers.
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
    }

    @Override
    public void showCached(AccountInitBean accountInitBean) {

    }

    @Override
    public void showResult(CheckUserBean checkUserBean) {

        // Only this exact response code triggers the forced sign-out. A new LogoutPresenter is
        // built for each such result before the login screen opens.
        if (checkUserBean.getResponseCode().equals("8888")) {

            logoutPresenter = new LogoutPresenter(getActivity());
            logoutPresenter.setView(this);
            logoutPresenter.showLoading();
            logoutPresenter.logout();


            Intent intent = new Intent(getActivity(), CaiShenLoginActivity.class);
            startActivity(intent);

        }
    }

    @Override
    public void showHomeInit(HomeInitBean homeInitBean) {

        if (homeInitBean.flag == 1) {
            // A successful home-init result is taken as proof of network, so the no-network layout
            // is hidden.
            noNetLayout.setVisibility(View.GONE);
            // The size check is re-evaluated each pass. If several share items match the type, the
            // last one wins. If none match, shareUrl keeps its earlier value.
            for (int i = 0; homeInitBean.getData().getShareItems() != null && i < homeInitBean.getData().getShareItems().size(); i++) {

                if ("黄金加息卡".equals(homeInitBean.getData().getShareItems().get(i).getType())) {

                    shareUrl = homeInitBean.getData().getShareItems().get(i).getShareUrl();
                }

            }

            LogUtils.debug("分享的url：" + shareUrl);


            // These three values feed the product extras in onClick.
            productCode = homeInitBean.getData().getProductNN00011().getProduct_code();
            productDetailName = homeInitBean.getData().getProductNN00011().getProduct_detail_name();
            rate = homeInitBean.getData().getProductNN00011().getRate();
        }
    }

    @Override
    public void showRedPack(AccountGetUserRedPackInfo redPackInfo) {

    }

    @Override
    public void showHongBao(AccountHongBaoBean accountHongBaoBean) {
        if (accountHongBaoBean != null) {
            if (accountHongBaoBean.flag == 1) {
                // Stored before the status checks, so the share and activity taps use the newest
                // URL even when no packet is shown.
                nextPageUrl = accountHongBaoBean.getData().getNext_page();
                if (accountHongBaoBean.getData().getPack_status() != null) {
                    // Any status other than "0" shows the overlay with the amount. A "0" leaves
                    // the overlay as it was; only share or cancel hides it.
                    if (!accountHongBaoBean.getData().getPack_status().equals("0")) {
                        hongBaoLayout.setVisibility(View.VISIBLE);
                        packMoneyText.setText(accountHongBaoBean.getData().getPack_money());
                        playFlashAnimation();
                    }
                }
                if (accountHongBaoBean.getData().getIs_activity() != null && accountHongBaoBean.getData().getIs_activity().equals("1")) {

                    activityImage.setVisibility(View.VISIBLE);
                    // Later results only toggle visibility, so the entrance animation plays once
                    // per fragment instance.
                    if (firstAnimation) {
                        activityAnimation = AnimationUtils.loadAnimation(getActivity(), 2131034133);
                        activityImage.startAnimation(activityAnimation);
                        firstAnimation = false;
                    }
                } else activityImage.setVisibility(View.GONE);

            }

        }
    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void showBindResult(IsBindBankCardBean isBindBankCardBean) {

        // Only "1" and "0" change the prompt. Any other value is still stored, and the bind
        // branches in onClick then do nothing.
        isBindCard = isBindBankCardBean.getData().getIsBindCard();

        if ("1".equals(isBindCard) == true) {

            bankCardLayout.setVisibility(View.GONE);
        } else if ("0".equals(isBindCard) == true) {
            bankCardLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The check is an exact string match. "0" leaves the text unchanged, while "0.00" shows
     * "+0.00". Null is ignored.
     */
    public void showEarnings(final String earnings) {

        if (earnings != null) {

            if (!earnings.equals("0")) {

                earningsText.setText("+" + earnings);

            }
        }
    }

    @Override
    public void showYuanBao(YuanBaoBean yuanBaoBean) {

        // An award of 0 does nothing. For example, an award of 5 reloads the account so the points
        // count updates, and floats "+5".
        if (yuanBaoBean.getData().getAward() != 0) {
            accountInitPresenter.loadData();
            showRewardAnimation("+" + yuanBaoBean.getData().getAward());
        }
    }

    //返回黄金加息卡加息率信息
    @Override
    public void showRateInfo(extralRateInfoBean extralRateInfoBean) {

        // Only flag 1 updates the add-rate type and extralRate. For example, 0.005 becomes 0.5,
        // which formatDecimal sends on as "0.50".
        if (extralRateInfoBean.flag == 1) {
            LoginDataWarpper.setShowAddRateType(getActivity(), extralRateInfoBean.getData().getShowAddRateType());
            extralRate = (extralRateInfoBean.getData().getExtralRate() * 100);
            LogUtils.debug("extralRate====" + extralRate);
        }

    }

    public void showRewardAnimation(String earnings) {

        // The layout is made visible first because the end listener hides it. Each reward starts
        // from a visible state and fades up over 3000 ms.
        rewardLayout.setVisibility(View.VISIBLE);
        rewardText.setText(earnings);
        //开启动画
        YoYo.with(new FadeOutUpAnimator()).setDuration(3000L).setInterpolator(new AccelerateDecelerateInterpolator()).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                rewardLayout.setVisibility(View.GONE);
            }
        }).playOn(rewardLayout);
    }

    /**
     * 领取元宝
     */

    public void getYuanBaoReward(String mFlag) {
        // Does nothing when signed out or before initPresenters has created the presenter, so a
        // reward asked for before the first load is dropped.
        if (LoginDataWarpper.isLoggedIn(getActivity()) == true) {
            if (yuanBaoPresenter != null) {

                yuanBaoPresenter.fetchYuanBaoReward(mFlag);
            }
        }

    }

    public void showNewUserGuide() {

        LogUtils.debug("第一次投资显示");
        NewUserGuideFragment fragment = new NewUserGuideFragment();
        // The class name is the tag for the dialog fragment in this fragment manager.
        fragment.show(getFragmentManager(), NewUserGuideFragment.class.getName());

    }

    /**
     * 更新数据
     */
    public void refreshData() {
        // Same four requests as initPresenters. A missing presenter is created with the same
        // showLoading and setView steps, so events that arrive before the first load still get
        // results.
        if (LoginDataWarpper.isLoggedIn(getActivity()) == true) {

            if (bankCardPresenter != null) {
                bankCardPresenter.checkBankCard("");
            } else {
                bankCardPresenter = new IsHasBankCardPresenter(getActivity());
                bankCardPresenter.showLoading();
                bankCardPresenter.setView(this);

                bankCardPresenter.checkBankCard("");
            }

            if (accountInitPresenter != null) {
                accountInitPresenter.loadData();
            } else {
                accountInitPresenter = new AccountInitPresenter(getActivity());
                accountInitPresenter.showLoading();
                accountInitPresenter.setView(this);
                accountInitPresenter.loadData();
            }

            if (homeInitPresenter != null) {
                homeInitPresenter.loadHomeInit("1");
            } else {
                homeInitPresenter = new HomeInitPresenter(getActivity());
                homeInitPresenter.showLoading();
                homeInitPresenter.setView(this);
                homeInitPresenter.loadHomeInit("1");
            }
            if (extralRatePresenter != null) {
                extralRatePresenter.loadRateInfo();
            } else {
                extralRatePresenter = new ExtralRateInfoPresenter(getActivity());
                extralRatePresenter.showLoading();
                extralRatePresenter.setView(this);
                extralRatePresenter.loadRateInfo();
            }

            // Called right after the requests are issued, not when they finish; showInit
            // stops the spinner again when its result arrives.
            if (refreshLayout != null) {
                refreshLayout.refreshComplete();
            }

        } else {
            // Signed out, nothing is fetched, and the pull spinner is just stopped.
            if (refreshLayout != null) {
                refreshLayout.refreshComplete();
            }
        }

    }


    protected void playFlashAnimation() {
        // A new one-shot drawable is built per call, so it plays from the first frame and stops on
        // the last. The four frames run 400 + 700 + 450 + 250 = 1800 ms in total.
        flashAnimation = new AnimationDrawable();
        flashAnimation.addFrame(getResources().getDrawable(2130903172), 400);
        flashAnimation.addFrame(getResources().getDrawable(2130903173), 700);
        flashAnimation.addFrame(getResources().getDrawable(2130903174), 450);
        flashAnimation.addFrame(getResources().getDrawable(2130903175), 250);
        flashAnimation.setOneShot(true);
        flashLayout.setBackgroundDrawable(flashAnimation);
        flashAnimation.start();
    }


    @Override
    public void onClick(View v) {
        if (v == totalMoneyLayout) {
            // Needs loaded or cached account data because the invested total comes from
            // accountBean.
            if (accountBean != null && accountBean.getData() != null) {

                Intent intent = new Intent(getActivity(), AccountTotalMoneyActivity.class);
                intent.putExtra("productDetailName", productDetailName);
                intent.putExtra("productCode", productCode);
                intent.putExtra("rate", rate);
                intent.putExtra("isBindCard", isBindCard);
                intent.putExtra("totalInvestAmount", accountBean.getData().getTotalInvestAmount());
                startActivity(intent);
            }
        }
        if (v == floatAssetOutText) {
            // "1" opens the money-out screen with where set to "2". "0" starts binding with
            // request code 0. A null status, before the bind result, does nothing.
            if ("1".equals(isBindCard) == true) {

                Intent intent = new Intent(getActivity(), FloatAssetGoneActivity.class);
                intent.putExtra("rate", rate);
                intent.putExtra("where", "2");
                startActivity(intent);
            } else if ("0".equals(isBindCard) == true) {
                Intent intent = new Intent(getActivity(), BindCardStep1Activity.class);
                startActivityForResult(intent, 0);
            }

        }
        if (v == totalIncomeLayout) {

            Intent intent = new Intent(getActivity(), AccountTotalIncomeActivity.class);
            intent.putExtra("totalIncome", totalInterest);
            intent.putExtra("productDetailName", productDetailName);
            intent.putExtra("productCode", productCode);
            intent.putExtra("rate", rate);
            // Sent as a two-decimal percentage string. For example, extralRate 0.5 becomes "0.50".
            intent.putExtra("extralRate", formatDecimal(extralRate));
            intent.putExtra("isBindCard", isBindCard);
            startActivity(intent);
        }
        if (v == recordLayout) {
            Intent intent = new Intent(getActivity(), AccountRecordActivity.class);
            intent.putExtra("productDetailName", productDetailName);
            intent.putExtra("productCode", productCode);
            intent.putExtra("rate", rate);
            intent.putExtra("isBindCard", isBindCard);
            startActivity(intent);
        }
        if (v == settingImage) {
            // Signed-out users are sent to login instead of settings.
            if (LoginDataWarpper.isLoggedIn(getActivity())) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), CaiShenLoginActivity.class);
                startActivity(intent);
            }
        }

        if (v == makeMoneyText) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("newFlag", "2");
            startActivity(intent);

        }
        if (v == lastIncomeLayout) {
            if (accountBean != null && accountBean.getData() != null) {
                // Only a positive yesterday interest opens the detail. For example, "0.00" does
                // nothing.
                if (Double.parseDouble(accountBean.getData().getYesterdayInterest()) > 0) {
                    Intent intent = new Intent(getActivity(), AccountIncomeDayDetailActivity.class);
                    intent.putExtra("title", "昨日收益详情");
                    startActivity(intent);
                }
            }
        }
        if (v == showMoneyImage) {
            // Flips the persisted isShowMoney flag. Unmasking shows accountBean's amounts only
            // when account data is loaded or cached.
            if (!PreferencesUtils.getBoolean(getActivity(), "isShowMoney")) {
                showMoneyImage.setImageResource(2130903093);
                investAmountText.setText(" * * *");
                balanceText.setText(" * * * ");
                PreferencesUtils.putBoolean(getActivity(), "isShowMoney", true);
            } else {
                showMoneyImage.setImageResource(2130903271);
                if (accountBean != null && accountBean.getData() != null) {
                    investAmountText.setText(accountBean.getData().getTotalInvestAmount());
                    balanceText.setText(accountBean.getData().getAmountBalance());
                }
                PreferencesUtils.putBoolean(getActivity(), "isShowMoney", false);
            }
        }
        if (v == mallLayout) {

            Intent intent = new Intent(getActivity(), CsyyMallWebViewActivity.class);
            intent.putExtra("title", "元宝商城");
            startActivity(intent);

        }
        if (v == cardsLayout) {

            Intent intent = new Intent(getActivity(), CardsActivity.class);
            intent.putExtra("productDetailName", productDetailName);
            intent.putExtra("productCode", productCode);
            intent.putExtra("rate", rate);
            intent.putExtra("isUse", "0");
            intent.putExtra("isBindCard", isBindCard);
            startActivity(intent);
        }

        if (v == bankCardLayout) {

            if ("0".equals(isBindCard) == true) {
                Intent intent = new Intent(getActivity(), BindCardStep1Activity.class);
                startActivityForResult(intent, 0);
            }
        }
        if (v == floatAssetInvestText) {

            if ("1".equals(isBindCard) == true) {

                Intent intent = new Intent(getActivity(), FloatAssetInvestActivity.class);
                intent.putExtra("productDetailName", productDetailName);
                intent.putExtra("productCode", productCode);
                intent.putExtra("rate", String.valueOf(rate));
                intent.putExtra("from", "1");
                intent.putExtra("extralRate", formatDecimal(extralRate));
                intent.putExtra("balance", "3");
                startActivity(intent);
            } else if ("0".equals(isBindCard) == true) {
                Intent intent = new Intent(getActivity(), BindCardStep1Activity.class);
                startActivityForResult(intent, 0);
            }


        }

        if (v == helpImage) {

            Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
            intent.putExtra("title", "常见问题");
            intent.putExtra("url", h5Url);

            startActivity(intent);
        }

        if (v == balanceLayout) {

            if (accountBean != null) {
                if (accountBean.getData() != null) {
                    if (accountBean.getData().getAmountBalance() != null) {
                        // A positive balance opens the balance screen. For example, "0.00" shows a
                        // toast instead. A null balance does neither.
                        if (Float.valueOf(accountBean.getData().getAmountBalance()) > 0) {
                            Intent intent = new Intent(getActivity(), AccountBalanceActivity.class);
                            startActivity(intent);
                        } else {
                            UIUtils.showToast(getActivity(), "暂时没有余额收益");
                        }
                    }

                }

            }


        }
        // This listener is only set in setUserVisibleHint. The retry runs only if the network is
        // now up.
        if (v == noNetLayout) {

            if (ActivityUtil.isNetworkConnected(getActivity())) {
                refreshData();
            }
        }
        if (v == shareButton) {
            // Requests the red packet, then opens nextPageUrl and hides the overlay, so the
            // overlay does not come back when the user returns from the web screen.
            redPackPresenter.requestRedPack();
            Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
            intent.putExtra("url", nextPageUrl);
            intent.putExtra("title", "分享福袋礼多多");
            startActivity(intent);
            hongBaoLayout.setVisibility(View.GONE);
        }
        if (v == cancelImage) {
            hongBaoLayout.setVisibility(View.GONE);
        }
        //收到的红包的布局
        if (v == hongBaoLayout) {
        }
        if (v == activityImage) {

            Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
            intent.putExtra("url", nextPageUrl);
            intent.putExtra("title", "分享福袋礼多多");
            startActivity(intent);
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {

        // The local rootView shadows the field, and the field is assigned just below.
        final View rootView = inflater.inflate(2130968727,
                container, false);
        LogUtils.debug("============fragment_user_account__onCreateView=========");
        // Bound here rather than in initViews. initListeners depends on this lookup having run.
        showMoneyImage = (ImageView)rootView.findViewById(2131624580);

        this.rootView = rootView;
        initViews(this.rootView);
        // Guarded because onCreate has already registered. The guard matters only when the view is
        // rebuilt after onDestroyView unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // The pager gives the hint before the view exists too; onActivityCreated takes it up.
        if (rootView == null) {
            return;
        }
        // Every call after view creation rebinds views and listeners and shows cached values
        // first. This also happens when the fragment becomes hidden.
        initViews(rootView);
        initListeners();
        loadCachedData();
        if (ActivityUtil.isNetworkConnected(getActivity())) {

            // Online, presenters start only on the first visible call. Later visibility changes
            // rely on events or pull-to-refresh for new data.
            if (isVisibleToUser && firstLoad) {
                LogUtils.debug("加载useraccountfragment.....");
                if (LoginDataWarpper.isLoggedIn(getActivity()) == true) {

                    noNetLayout.setVisibility(View.GONE);
                    noNetLayout.setOnClickListener(this);
                }
                firstLoad = false;
                initPresenters();
            }

        } else {
            // Offline, the no-network layout is hidden and given its retry listener, and a toast
            // reports the missing network.
            noNetLayout.setVisibility(View.GONE);
            noNetLayout.setOnClickListener(this);
            Toast.makeText(getActivity(), "当前网络不可用,请检查", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getUserVisibleHint defaults to true for a fragment that is not in a pager, so this also
        // starts loading for a plain fragment.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here, and again in onCreateView after onDestroyView unregistered; the onEvent
        // methods below receive posts from the default bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void hideLoading() {

    }


    @Override
    public void dismissProgress() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * These handlers re-fetch all four data sets through refreshData after an account-changing
     * event.
     */
    public void onEvent(BindCardSuccessEvent event) {// 绑卡成功
        refreshData();

    }

    public void onEvent(TakeCashSuccessEvent event) {
        refreshData();

    }

    public void onEvent(CreditSuccess event) {
        refreshData();
    }

    public void onEvent(RegisteEvent event) {
        refreshData();
    }

    public void onEvent(InvestSuccess event) {
        refreshData();

    }

    public void onEvent(LoginStep2SuccessEvent event) {// 登录第二步成功
        refreshData();
        // After the second login step, the account data is refreshed and a reward is requested
        // with flag "4". That request only goes out if yuanBaoPresenter already exists.
        getYuanBaoReward("4");
    }

    public void onEvent(LogoutEvent event) {
        // Logout only logs here. No widget is cleared.
        LogUtils.debug("LogoutEvent触发了。。。。。。。。222222");
    }

    public void onEvent(NotNetworkErrorEvent event) {
        // Stops a running pull-to-refresh when a request reports no network, since showInit will
        // not be called to do it.
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }

    }

    public void onEvent(UpdateUserAccountEvent event) {
        LogUtils.debug("刷新我的页面");
        refreshData();
    }

    public void onEvent(RewardToAccountEvent event) {// 大转盘红包到账
        refreshData();
    }

    public void onEvent(CardSuccessEvent event) {// 刷新加息卡
        // Skipped until initPresenters or refreshData has created the presenter.
        if (extralRatePresenter != null) {
            extralRatePresenter.loadRateInfo();
        }
    }



    public void onEvent(NewUserGuideEvent event) {// 弹出绑卡界面
        // Started without a result request, unlike the bind-card taps in onClick.
        Intent intent = new Intent(getActivity(), BindCardStep1Activity.class);
        startActivity(intent);
    }

    public void onEvent(NewUserInvestEvent event) {// 弹出加息劵界面
        Intent intent = new Intent(getActivity(), AccountRewardInterestInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // onDestroyView normally unregisters first, so this covers a fragment destroyed without
        // that step.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered so no event calls refreshData while there is no view. The presenters that
        // exist are then released, and their fields keep the released instances.
        EventBus.getDefault().unregister(this);
        if (yuanBaoPresenter != null) {
            yuanBaoPresenter.release();
        }
        if (accountInitPresenter != null) {
            accountInitPresenter.release();
        }
        if (bankCardPresenter != null) {
            bankCardPresenter.release();
        }
        if (homeInitPresenter != null) {
            homeInitPresenter.release();
        }
        if (extralRatePresenter != null) {
            extralRatePresenter.release();
        }
        if (checkUserLoginPresenter != null) {
            checkUserLoginPresenter.release();
        }
    }


}
