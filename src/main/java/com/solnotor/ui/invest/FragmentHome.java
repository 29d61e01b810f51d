/*
 * Drives the home screen: a banner carousel, a scrolling notice bar, promo tiles on the left and
 * right, and three product cards (first, second and deposit), each with its own invest button.
 * onViewCreated sets things up in a fixed order. It registers for EventBus events, binds views,
 * paints from JSON cached in preferences, creates the presenters and listeners, then requests
 * fresh data when a network is connected. The presenter callbacks showHomeInit, showAppIndexInfo
 * and showAppConfig repaint the screen and refill shared fields such as homeInitData, productCode
 * and extraRate, which click handlers read later. Investing is a chain: a button sets
 * isDepositInvest and useFloatInvest, invest() asks GoToInvestPresenter to check for a bound bank
 * card, and onBankCardBound or onBankCardUnbound carries on from there, with onActivityResult
 * resuming after card binding.
 */
package com.solnotor.ui.invest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.model.RotateDatas;
import com.solnotor.mvp.model.home.HomeInitBean;
import com.solnotor.mvp.model.user.AppConfigBean;
import com.solnotor.mvp.model.user.AppIndexInfoBean;
import com.solnotor.mvp.model.user.IsBindBankCardBean;
import com.solnotor.mvp.presenter.account.AddPayPswPresenter;
import com.solnotor.mvp.presenter.home.HomeInitPresenter;
import com.solnotor.mvp.presenter.product.GoToInvestPresenter;
import com.solnotor.mvp.presenter.user.AppConfigPresenter;
import com.solnotor.mvp.presenter.user.AppIndexInfoPresenter;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.support.eventbus.BindCardSuccessEvent;
import com.solnotor.support.eventbus.InvestSuccess;
import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.eventbus.LogoutEvent;
import com.solnotor.support.eventbus.NewUserGuideEvent;
import com.solnotor.support.eventbus.NewUserPlanSuccessEvent;
import com.solnotor.support.eventbus.NotNetworkErrorEvent;
import com.solnotor.support.eventbus.RegisteEvent;
import com.solnotor.support.eventbus.ShareSuccessEvent;
import com.solnotor.support.eventbus.TakeCashSuccessEvent;
import com.solnotor.support.helper.ImageLoaderUtil;
import com.solnotor.support.helper.ShareHelper;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.ui.deposit.DepositInvestDetailActivity;
import com.solnotor.ui.dialog.LoadingDialog;
import com.solnotor.ui.dialog.PayPswDialogGenerator;
import com.solnotor.ui.eventActivity.WheelWebViewActivity;
import com.solnotor.ui.pay.BindCardStep1Activity;
import com.solnotor.ui.product.ProductDetailActivity;
import com.solnotor.ui.raisesalary.RaiseSalaryFragment;
import com.solnotor.ui.userInfo.CaiShenLoginActivity;
import com.solnotor.ui.widget.CustomTextView;
import com.solnotor.ui.widget.OnItemClickListener;
import com.solnotor.ui.widget.RotateViewPager;
import com.solnotor.ui.widget.swiperefresh.CustomSwipeRefreshLayout;
import com.solnotor.utils.ActivityUtil;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.GsonUtils;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.PreferencesUtils;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for five presenters at once, so each presenter reaches this fragment through
 * the view interface it was given in initListeners. Several callbacks from those interfaces have
 * empty bodies here, so only the ones with code affect the screen.
 */
public class FragmentHome extends Fragment implements AddPayPswPresenter.AddPayPswView,HomeInitPresenter.HomeInitView,GoToInvestPresenter.ProductDetailGoToInvestView,AppConfigPresenter.AppConfigView,AppIndexInfoPresenter.AppIndexInfoView{
    CustomSwipeRefreshLayout swipeRefresh;

    LinearLayout leftLayout;
    ImageView leftImage;
    TextView leftTopText;
    TextView leftBottomText;

    ImageView rightImage;
    TextView rightTopText;
    TextView rightBottomText;
    TextView assureText;
    TextView adviceText;
    View divider;


    LinearLayout firstProductLayout;
    FrameLayout bannerFrame;
    private TextView firstNameText;
    CustomTextView noticeText;
    TextView noticeExpandedText;
    ImageView noticeArrow;

    private TextView firstRateText;
    private TextView firstExtraText;
    private TextView firstBonusText;
    private TextView firstBalanceText;
    private Button firstInvestButton;
    private ImageView firstTagImage;


    private TextView secondNameText;
    private TextView secondRateText;
    private TextView secondExtraText;
    private TextView secondBonusText;
    private Button secondInvestButton;
    private LinearLayout secondProductLayout;

    private LinearLayout depositLayout;
    private TextView depositNameText;
    private TextView tiroCopyText;
    private TextView depositRateText;
    private TextView depositExtraText;
    private TextView tiroRateText;
    private Button depositInvestButton;

    /**
     * Read by invest() and onBankCardBound() before useFloatInvest, so when it is true the deposit
     * product wins whatever useFloatInvest holds. The first and second invest buttons set it back
     * to false.
     */
    boolean isDepositInvest=false;   //是否是存管标投资操作

    /**
     * Only consulted when isDepositInvest is false. The deposit button leaves it unchanged, so a
     * stale value is harmless there.
     */
    boolean useFloatInvest;//是否是第一个产品的投资操作


    LoadingDialog loadingDialog;
    /**
     * Built in onActivityResult when the result code is 1212, and dismissed in onSetSuccess.
     */
    private MaterialDialog payPswDialog;//支付密码 MaterialDialog
    /**
     * Replaced wholesale by both loadCachedData and showAppIndexInfo. It is only read inside those
     * methods.
     */
    private AppIndexInfoBean indexInfo;
    private GoToInvestPresenter goToInvestPresenter;
    LinearLayout errorLayout;

    LinearLayout wheelLayout;//转盘

    /**
     * Set to "1" by every path that loads data itself. Event handlers pass whatever value it holds
     * at that moment.
     */
    String initType;
    String productCode;//第一个产品的code
    private String secondProductCode;//第二个产品的code
    String productDetailName;//第一个产品名称
    String productRate;//第一个产品年化收益率
    /**
     * Held in percentage points: the server's extrate string is multiplied by 100, so "0.015"
     * becomes 1.5, and formatRate then gives "1.50".
     */
    double extraRate;//加息率

    /**
     * Filled from the share item whose type is "钱会去哪儿". guaranteeUrl comes from the "项目保证" item.
     * Both are passed to ProductDetailActivity.
     */
    String investUrl;
    String guaranteeUrl;
    /**
     * Written only by the banner click handler, and only for banners whose session status is "1".
     */
    String sessionNewsUrl;
    /**
     * leftH5Url and leftTitle come from the left section of the index info, and the left tile
     * click opens them in SubWebViewActivity.
     */
    String leftH5Url;
    String leftTitle;
    String bannerUrl;
    private AppConfigBean appConfigData;
    /**
     * Null until the cache or the network supplies data. NotNetworkErrorEvent shows the error
     * layout only while it is still null.
     */
    HomeInitBean homeInitData;
    HomeInitPresenter homePresenter;
    AppConfigPresenter appConfigPresenter;
    AppIndexInfoPresenter indexInfoPresenter;

    private ImageView noticeCloseButton;
    private Button cornerButton;
    private TextView cornerText;
    RelativeLayout noticeBar;
    private LinearLayout cornerLayout;

    private RotateViewPager bannerPager;

    private AddPayPswPresenter payPswPresenter;
    /**
     * Appended after the latest notice title each time the title is set on noticeText.
     */
    private String noticeSpacer = "                                                                      ";
    /**
     * Starts empty. saveShareItems replaces it only when the server list is non-null, so a missing
     * list keeps the previous items.
     */
    private List<HomeInitBean.DataEntity.ShareItemsEntity> shareItems=new ArrayList<>();



    /**
     *  保留两位小数格式化
     */
    private String formatRate(double rate){
        // Formats the double through BigDecimal and a "0.00" pattern, so 1.5 gives "1.50" and 2
        // gives "2.00". Rounding to two places uses DecimalFormat's default half-even mode.
        BigDecimal bd = new BigDecimal(rate);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(bd);
    }

    /**
     *  初始化 presenter 和监听
     * @param view
     */
    private void initListeners(View view) {

        noticeText.resetScroll();

        // Looks up the clicked banner by position, not realPosition, in the same list showBanners
        // fed to the pager. A banner with a null or empty news URL only logs.
        bannerPager.setOnClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(PagerAdapter pagerAdapter, View view, int position, int realPosition) {
                LogUtils.debug("position:" + position + "   realPosition:" + realPosition);

                if (homeInitData!=null){
                    if (homeInitData.getData().getBannerInfoList().get(position).getNewsUrl() != null && !homeInitData.getData().getBannerInfoList().get(position).getNewsUrl().isEmpty()){
                        LogUtils.debug("" + homeInitData.getData().getBannerInfoList().get(position).getSessionStaus());
                        // String.valueOf lets the comparison work whatever type getSessionStaus
                        // returns. Status "1" appends "#" and the login session id, so a URL u
                        // becomes "u#sessionId".
                        if("1".equals(String.valueOf(homeInitData.getData().getBannerInfoList().get(position).getSessionStaus()))){
                            sessionNewsUrl = homeInitData.getData().getBannerInfoList().get(position).getNewsUrl() + "#"+ LoginDataWarpper.getSessionId(getActivity());
                            Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                            intent.putExtra("title", "财神爷爷");
                            intent.putExtra("url", sessionNewsUrl);
                            startActivity(intent);
                        }else if("2".equals(String.valueOf(homeInitData.getData().getBannerInfoList().get(position).getSessionStaus()))){
                            bannerUrl = homeInitData.getData().getBannerInfoList().get(position).getNewsUrl();
                            Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                            intent.putExtra("title", "财神爷爷");
                            intent.putExtra("url", bannerUrl);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                            intent.putExtra("title", "财神爷爷");
                            intent.putExtra("url", homeInitData.getData().getBannerInfoList().get(position).getNewsUrl());
                            startActivity(intent);
                        }
                    }else{
                        LogUtils.debug("position1:" + position + "   realPosition1fragment:" + realPosition);
                    }
                }

            }

        });

        // Only the app config request is sent here. The home and index requests come from
        // loadData, which onViewCreated calls after this method, so every presenter must be
        // created and given this view first.
        appConfigPresenter = new AppConfigPresenter(getActivity());
        appConfigPresenter.showLoading();
        appConfigPresenter.setView(this);
        appConfigPresenter.requestAppConfig();

        homePresenter = new HomeInitPresenter(getActivity());
        homePresenter.setView(this);
        homePresenter.showLoading();

        payPswPresenter = new AddPayPswPresenter(getActivity());
        payPswPresenter.showLoading();
        payPswPresenter.setView(this);

        goToInvestPresenter = new GoToInvestPresenter(getActivity());
        goToInvestPresenter.setView(this);
        goToInvestPresenter.showLoading();

        indexInfoPresenter = new AppIndexInfoPresenter(getActivity() );
        indexInfoPresenter.showLoading();
        indexInfoPresenter.setView(this);

        // Opens the detail screen for the latest notice, passing its id and title. Taps before any
        // data is loaded do nothing.
        noticeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(homeInitData!=null){
                        Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
                        intent.putExtra("noticeId", homeInitData.getData().getLastestNotice().getNoticeId());
                        intent.putExtra("title", homeInitData.getData().getLastestNotice().getTitle());
                        startActivity(intent);
                }
            }
        });

        // Logged-in users can only invest when the first product's status is "0", the same value
        // that gives its button the active background. Any other status makes the tap do nothing.
        firstInvestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginDataWarpper.isLoggedIn(getActivity())) {
                        if("0".equals(homeInitData.getData().getProductNN0005().getStatus())){
                            useFloatInvest = true;
                            isDepositInvest = false;
                            invest();
                        }
                }else{
                    startActivity(new Intent(getActivity(), CaiShenLoginActivity.class));
                }

            }
        });

        // Unlike the first and deposit buttons, this one does not check a status before starting
        // invest().
        secondInvestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(LoginDataWarpper.isLoggedIn(getActivity())){
                    useFloatInvest = false;
                    isDepositInvest = false;
                    invest();
                } else{
                    startActivity(new Intent(getActivity(), CaiShenLoginActivity.class));
                }

            }
        });

        // Starts the deposit investment only when that product's status is "0". useFloatInvest is
        // left alone because invest() looks at isDepositInvest first.
        depositInvestButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(LoginDataWarpper.isLoggedIn(getActivity())){
                    if("0".equals(homeInitData.getData().getProductNN0012().getStatus())){
                        isDepositInvest = true;
                        invest();
                    }
                } else{
                    startActivity(new Intent(getActivity(), CaiShenLoginActivity.class));
                }
            }
        });

        // When the expanded notice is showing, a tap collapses it back to the scrolling line and
        // resets the arrow. Otherwise, while the scrolling line is visible, the tap opens the full
        // notice list.
        noticeArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if(noticeExpandedText.getVisibility() == View.VISIBLE){
                        noticeExpandedText.setVisibility(View.GONE);
                        noticeText.setVisibility(View.VISIBLE);
                        noticeArrow.setImageDrawable(getResources().getDrawable(R.drawable.notice_arrow_down));
                    }else if (noticeText.getVisibility() == View.VISIBLE) {

                        startActivity(new Intent(getActivity(),NoticeListActivity.class));
                    }
            }
        });

        // Retries only when a network is connected. A tap while offline leaves the error layout
        // showing, and this retry does not request the app config again.
        errorLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if(ActivityUtil.isNetworkConnected(getActivity())){
                    errorLayout.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    initType = "1";
                    homePresenter.loadHomeInit(initType);
                    indexInfoPresenter.requestAppIndexInfo();
                }

            }
        });

        // Hands the first product's rate, name and code to the wheel screen. These fields stay
        // null until cached or fresh data has been painted.
        wheelLayout.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View view){
                if(LoginDataWarpper.isLoggedIn(getActivity())){
                    Intent intent=new Intent(getActivity(),WheelWebViewActivity.class);
                    intent.putExtra("rate", productRate);
                    intent.putExtra("productDetailName", productDetailName);
                    intent.putExtra("productCode", productCode);
                    intent.putExtra("title", "大转盘活动");

                    startActivity(intent);
                }else{
                    startActivity(new Intent(getActivity(), CaiShenLoginActivity.class));
                }
            }
        });

        noticeCloseButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                noticeBar.setVisibility(View.GONE);

            }
        });

        // The empty listener makes the bar clickable, so taps on its background are consumed by it
        // and do nothing.
        noticeBar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

            }
        });
    }

    // 创建轮播数据并显示图片
    private void showBanners(List<HomeInitBean.DataEntity.BannerInfoListEntity> urls){
        // Builds one item per banner from its image and news URL, keeping the list order. The
        // pager position therefore matches the list index that the click handler uses. The pager
        // receives the data as a JSON string, not as objects.
        RotateDatas datas = new RotateDatas();
        datas.items = new ArrayList<RotateDatas.ItemDatas>();
        datas.items.clear();
        for(HomeInitBean.DataEntity.BannerInfoListEntity bannerInfoListEntity:urls){
            datas.items.add(datas.new ItemDatas(bannerInfoListEntity.getImageUrl(),bannerInfoListEntity.getNewsUrl()));
        }
        String data = GsonUtils.toJson(datas);
        bannerPager.setRotateViewPager(data);
    }

    /**
     * Called by both the cache path and the network path before the share items are scanned for
     * URLs.
     */
    private void saveShareItems(HomeInitBean homeInitData){
        //保存分享数据
        if(homeInitData.getData().getShareItems()!=null){
            shareItems = homeInitData.getData().getShareItems();
        }
    }

    /**
     * Finds views through getActivity(), so ids resolve across the whole activity window, not just
     * this fragment's own view. Every later method dereferences these fields, so this must run
     * first.
     */
    private void bindViews() {
        assureText = (TextView) getActivity().findViewById(R.id.assureText);
        firstProductLayout = (LinearLayout) getActivity().findViewById(R.id.firstProductLayout);
        bannerFrame = (FrameLayout) getActivity().findViewById(R.id.bannerFrame);
        firstNameText = (TextView) getActivity().findViewById(R.id.firstNameText);
        noticeText = (CustomTextView) getActivity().findViewById(R.id.noticeText);
        noticeExpandedText = (TextView) getActivity().findViewById(R.id.noticeExpandedText);
        noticeArrow = (ImageView) getActivity().findViewById(R.id.noticeArrow);
        errorLayout = (LinearLayout) getActivity().findViewById(R.id.homeErrorLayout);
        swipeRefresh = (CustomSwipeRefreshLayout) getActivity().findViewById(R.id.swipeRefresh);
        wheelLayout = (LinearLayout)getActivity().findViewById(R.id.wheelLayout);
        leftLayout = (LinearLayout) getActivity().findViewById(R.id.leftLayout);
        leftImage = (ImageView) getActivity().findViewById(R.id.leftImage);
        leftTopText = (TextView) getActivity().findViewById(R.id.leftTopText);
        leftBottomText = (TextView) getActivity().findViewById(R.id.leftBottomText);
        rightImage = (ImageView) getActivity().findViewById(R.id.rightImage);
        rightTopText = (TextView) getActivity().findViewById(R.id.rightTopText);
        rightBottomText = (TextView) getActivity().findViewById(R.id.rightBottomText);
        adviceText = (TextView) getActivity().findViewById(R.id.adviceText);
        noticeCloseButton = (ImageView) getActivity().findViewById(R.id.notice_close);
        cornerButton = (Button) getActivity().findViewById(R.id.corner_button);
        cornerText = (TextView) getActivity().findViewById(R.id.corner_text);
        noticeBar = (RelativeLayout) getActivity().findViewById(R.id.notice_bar);
        cornerLayout = (LinearLayout) getActivity().findViewById(R.id.corner_layout);
        bannerPager = (RotateViewPager) getActivity().findViewById(R.id.rotateViewPager);
        divider = getActivity().findViewById(R.id.divider);


        firstRateText = (TextView) getActivity().findViewById(R.id.firstRateText);
        firstExtraText = (TextView) getActivity().findViewById(R.id.firstExtraText);
        firstBonusText = (TextView) getActivity().findViewById(R.id.firstBonusText);
        firstBalanceText = (TextView) getActivity().findViewById(R.id.firstBalanceText);
        firstInvestButton = (Button) getActivity().findViewById(R.id.firstInvestButton);
        firstTagImage = (ImageView) getActivity().findViewById(R.id.firstTagImage);


        secondNameText = (TextView) getActivity().findViewById(R.id.secondNameText);
        secondRateText = (TextView) getActivity().findViewById(R.id.secondRateText);
        secondExtraText = (TextView) getActivity().findViewById(R.id.secondExtraText);
        secondBonusText = (TextView) getActivity().findViewById(R.id.secondBonusText);
        secondInvestButton = (Button) getActivity().findViewById(R.id.secondInvestButton);
        secondProductLayout = (LinearLayout) getActivity().findViewById(R.id.secondProductLayout);


        depositLayout = (LinearLayout) getActivity().findViewById(R.id.depositLayout);
        depositNameText = (TextView) getActivity().findViewById(R.id.depositNameText);
        tiroCopyText = (TextView) getActivity().findViewById(R.id.tiroCopyText);
        depositRateText = (TextView) getActivity().findViewById(R.id.depositRateText);
        depositExtraText = (TextView) getActivity().findViewById(R.id.depositExtraText);
        tiroRateText = (TextView) getActivity().findViewById(R.id.tiroRateText);
        depositInvestButton = (Button) getActivity().findViewById(R.id.depositInvestButton);
    }

    /**
     * Needs homeInitData holding all three products, and is only called after extrate has been
     * parsed. A logged-in user with extraRate above zero sees the extra rate, so 1.5 shows as
     * "%+1.50%". The deposit card shows its addRate before that, so "0.5" gives "%+0.5%+1.50%".
     * Everyone else sees the red "%" and grey bonus labels built from HTML. The deposit extra line
     * is visible in both branches.
     */
    private void updateRateViews() {
        if(LoginDataWarpper.isLoggedIn(getActivity()) && extraRate > 0){ //已登录且额外加息率大于0
            firstBonusText.setVisibility(View.GONE);
            firstExtraText.setVisibility(View.VISIBLE);
            secondBonusText.setVisibility(View.GONE);
            secondExtraText.setVisibility(View.VISIBLE);
            depositExtraText.setVisibility(View.VISIBLE);

            firstRateText.setText(homeInitData.getData().getProductNN0005().getRate());
            firstExtraText.setText("%+"+formatRate(extraRate)+"%");
            secondRateText.setText(homeInitData.getData().getProductNN00011().getRate());
            secondExtraText.setText("%+"+formatRate(extraRate)+"%");
            depositRateText.setText(homeInitData.getData().getProductNN0012().getRate());
            depositExtraText.setText("%+"+homeInitData.getData().getProductNN0012().getAddRate()+"%+"+formatRate(extraRate)+"%");
        }else {
            firstBonusText.setVisibility(View.VISIBLE);
            firstExtraText.setVisibility(View.GONE);
            secondBonusText.setVisibility(View.VISIBLE);
            secondExtraText.setVisibility(View.GONE);
            depositExtraText.setVisibility(View.VISIBLE);

            depositExtraText.setText(Html.fromHtml("<font color=red>%</font><font color=gray>+财神加息"+homeInitData.getData().getProductNN0012().getAddRate()+"%</font>"));
            firstBonusText.setText(Html.fromHtml("<font color=red>%</font><font color=gray>+活动奖励收益率</font>"));
            secondBonusText.setText(Html.fromHtml("<font color=red>%</font><font color=gray>+活动奖励收益率</font>"));


            firstRateText.setText(homeInitData.getData().getProductNN0005().getRate());
            secondRateText.setText(homeInitData.getData().getProductNN00011().getRate());
            depositRateText.setText(homeInitData.getData().getProductNN0012().getRate());

        }
    }


    /**
     * A pull sends all three requests even when offline. The connectivity check only decides
     * whether the error layout is hidden first. The refresh indicator is completed at once,
     * without waiting for responses. Calling this method again, as the bind-card and invest events
     * do, only resets the listener and mode and sends no request.
     */
    private void initRefresh(){

        swipeRefresh.setOnRefreshListener(new CustomSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (ActivityUtil.isNetworkConnected(getActivity())){
                    errorLayout.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.VISIBLE);

                }
                initType = "1";
                homePresenter.loadHomeInit(initType);
                indexInfoPresenter.requestAppIndexInfo();
                appConfigPresenter.requestAppConfig();
                if(null != swipeRefresh) {
                    swipeRefresh.refreshComplete();
                }
            }
        });
        if(null != swipeRefresh) {
            swipeRefresh.setRefreshMode(2);
        }
    }

    /**
     * With no connection, the screen is repainted from the preferences cache instead of sending
     * requests.
     */
    private void loadData(){
        initType = "1";
        if(ActivityUtil.isNetworkConnected(getActivity())){
            homePresenter.loadHomeInit(initType);
            indexInfoPresenter.requestAppIndexInfo();
        }else{
            loadCachedData();
        }
    }

    /**
     * Runs again after every successful paint, and each call replaces the earlier listeners. The
     * first card passes the cached productRate, productDetailName and productCode fields. The
     * second and deposit cards read homeInitData when they are tapped.
     */
    private void bindProductClicks(){
        leftLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(LoginDataWarpper.isLoggedIn(getActivity())){
                    Intent intent = new Intent(getActivity(), SubWebViewActivity.class);
                    intent.putExtra("url", leftH5Url);
                    intent.putExtra("title", leftTitle);
                    startActivity(intent);
                }else{
                    startActivity(new Intent(getActivity(), CaiShenLoginActivity.class));
                }
            }
        });
        // Opens the product detail screen for the first product with balance "2" and zp_or_yx set
        // to true, also passing the status and message that the detail screen receives.
        firstProductLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(ActivityUtil.isNetworkConnected(getActivity())){
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);

                    intent.putExtra("rate", String.valueOf(productRate));
                    intent.putExtra("productDetailName", productDetailName);
                    intent.putExtra("productCode",productCode);
                    intent.putExtra("investUrl", investUrl);
                    intent.putExtra("guaranteeUrl", guaranteeUrl);
                    intent.putExtra("extralRate", formatRate(extraRate));
                    intent.putExtra("balance", "2");
                    intent.putExtra("status", homeInitData.getData().getProductNN0005().getStatus());
                    intent.putExtra("msg", homeInitData.getData().getProductNN0005().getMsg());
                    intent.putExtra("zp_or_yx", true);
                    startActivity(intent);
                }else{

                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The second product goes to the same detail screen with balance "3" and zp_or_yx set to
        // false. No status extra is sent for it.
        secondProductLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(ActivityUtil.isNetworkConnected(getActivity())){
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                    intent.putExtra("rate", homeInitData.getData().getProductNN00011().getRate());
                    intent.putExtra("productDetailName", homeInitData.getData().getProductNN00011().getProduct_detail_name());
                    intent.putExtra("productCode", homeInitData.getData().getProductNN00011().getProduct_code());
                    intent.putExtra("investUrl", investUrl);
                    intent.putExtra("guaranteeUrl", guaranteeUrl);
                    intent.putExtra("extralRate", formatRate(extraRate));
                    intent.putExtra("balance", "3");
                    intent.putExtra("msg", homeInitData.getData().getProductNN00011().getMsg());
                    intent.putExtra("zp_or_yx", false);
                    startActivity(intent);
                }else{
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The deposit card opens its own detail screen. It passes both the card rate and the base
        // rate, plus addRate, with from set to "2".
        depositLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(ActivityUtil.isNetworkConnected(getActivity())){
                    Intent intent = new Intent(getActivity(), DepositInvestDetailActivity.class);
                    intent.putExtra("productCode", homeInitData.getData().getProductNN0012().getProduct_code());
                    intent.putExtra("productDetailName", homeInitData.getData().getProductNN0012().getProduct_detail_name());
                    intent.putExtra("rate", homeInitData.getData().getProductNN0012().getCardRate());
                    intent.putExtra("from", "2");
                    intent.putExtra("isBuyDeposit", true);
                    intent.putExtra("initRate", homeInitData.getData().getProductNN0012().getRate());
                    intent.putExtra("addRate", homeInitData.getData().getProductNN0012().getAddRate());
                    startActivity(intent);
                }else{
                    Toast.makeText(getActivity(), "请连接网络", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * Reads three JSON strings from preferences under the keys appConfigBean, homeInitBean and
     * appIndexInfoBean, and paints whatever parses. Any exception thrown while painting is caught
     * below and printed. Painting stops at that point, so the app config texts at the end are
     * skipped.
     */
    private void loadCachedData(){
        try{
            String appConfigString = PreferencesUtils.getString(getActivity(), "appConfigBean", "");
            String homeInitString = PreferencesUtils.getString(getActivity(), "homeInitBean", "");
            String indexInfoString = PreferencesUtils.getString(getActivity(), "appIndexInfoBean", "");
            indexInfo = GsonParseUtil.parseBean(indexInfoString, AppIndexInfoBean.class);
            if(indexInfo!=null){
                // Index info is applied only when the response code is "10000" and data is
                // present. The left and right tiles are each skipped when their section is null.
                if(indexInfo.getResponseCode().equals("10000") && indexInfo.getData() != null){
                    if(indexInfo.getData().getLeft() != null){
                        leftTopText.setText(indexInfo.getData().getLeft().getLeftTopTitle());
                        leftBottomText.setText(indexInfo.getData().getLeft().getLeftBottomTitle());
                        ImageLoaderUtil.getImageLoader().displayImage(indexInfo.getData().getLeft().getLeftImageUrl(), leftImage, ImageLoaderUtil.getDefaultOptions());
                        leftH5Url = indexInfo.getData().getLeft().getLeftH5Url();
                        leftTitle = indexInfo.getData().getLeft().getStr1();
                    }
                    if(indexInfo.getData().getRight() != null){
                        rightTopText.setText(indexInfo.getData().getRight().getRightTopTitle());
                        rightBottomText.setText(indexInfo.getData().getRight().getRightBottomTitle());
                        ImageLoaderUtil.getImageLoader().displayImage(indexInfo.getData().getRight().getRightImageUrl(), rightImage, ImageLoaderUtil.getDefaultOptions());
                    }

                    // "1" shows the text with its description and "0" hides it. Any other value
                    // leaves the view as it was. The advice text below follows the same rule.
                    if (indexInfo.getData().getAssureIsShow().equals("1")) {
                        assureText.setVisibility(View.VISIBLE);
                        assureText.setText(indexInfo.getData().getAssureDesc());
                    } else if(indexInfo.getData().getAssureIsShow().equals("0"))
                        assureText.setVisibility(View.GONE);

                    if(indexInfo.getData().getAdviceIsShow().equals("1")){
                        adviceText.setVisibility(View.VISIBLE);
                        adviceText.setText(indexInfo.getData().getAdviceDesc());
                    } else if(indexInfo.getData().getAdviceIsShow().equals("0"))
                        adviceText.setVisibility(View.GONE);

                }
            }

            // homeInitData takes the parsed cache even when its flag is not 1, so later clicks can
            // read cached product data that was never painted.
            homeInitData = GsonParseUtil.parseBean(homeInitString, HomeInitBean.class);
            if (homeInitData!=null){


                if (homeInitData.flag == 1) {
                    //保存分享数据
                    saveShareItems(homeInitData);
                        // The first product's fields, the notice title and the banners are set
                        // only inside this check. The lines after it read the first product's
                        // status without checking it again.
                        if (homeInitData.getData().getProductNN0005()!=null){
                            productCode = homeInitData.getData().getProductNN0005().getProduct_code();
                            secondProductCode = homeInitData.getData().getProductNN00011().getProduct_code();
                            productDetailName = homeInitData.getData().getProductNN0005().getProduct_detail_name();
                            productRate = homeInitData.getData().getProductNN0005().getRate();
                            noticeText.setText(homeInitData.getData().getLastestNotice().getTitle() + noticeSpacer);
                            LogUtils.debug("getBannerInfoList" + homeInitData.getData().getBannerInfoList().size());
                            showBanners(homeInitData.getData().getBannerInfoList());
                        }

                        // Status "2" shows the first card's tag image. Separately, only status "0"
                        // gives its invest button the active background.
                        if ("2".equals(homeInitData.getData().getProductNN0005().getStatus())) {
                            firstTagImage.setVisibility(View.VISIBLE);
                        }else{
                            firstTagImage.setVisibility(View.GONE);
                        }
                        if ("0".equals(homeInitData.getData()
                                .getProductNN0005().getStatus())) {
                            firstInvestButton.setBackgroundResource(R.drawable.invest_button_bg);
                        } else {
                            firstInvestButton.setBackgroundResource(R.drawable.un_invest_bg);
                        }

                        secondInvestButton.setText(homeInitData.getData()
                                .getProductNN00011().getMsg());

                        firstInvestButton.setText(homeInitData.getData()
                                .getProductNN0005().getMsg());

                        firstBalanceText.setText(homeInitData.getData()
                                .getProductNN0005().getBalance());
                        firstNameText.setText(productDetailName);
                        secondNameText.setText(homeInitData.getData()
                                .getProductNN00011().getProduct_detail_name());
                        if (homeInitData.getData().getProductNN0012()!=null){
                            if("0".equals(homeInitData.getData().getProductNN0012().getHide())){
                                depositLayout.setVisibility(View.VISIBLE);
                            }else{
                                depositLayout.setVisibility(View.GONE);
                            }
                            depositInvestButton.setText(homeInitData.getData().getProductNN0012()
                                    .getMsg());
                            depositNameText.setText("财神爷爷·"+homeInitData.getData().getProductNN0012()
                                    .getProduct_detail_name());
                            if ("0".equals(homeInitData.getData().getProductNN0012()
                                    .getStatus())) {
                                depositInvestButton
                                        .setBackgroundResource(R.drawable.invest_button_bg);
                            } else {
                                depositInvestButton
                                        .setBackgroundResource(R.drawable.un_invest_bg);
                            }
                        }

                        // Scans the share items. When several items have the same type, the last
                        // one wins the URL.
                        int shareItemsCounter = homeInitData.getData().getShareItems() == null ? 0 : homeInitData.getData().getShareItems().size();
                        for (int i = 0; i < shareItemsCounter; i++) {
                            if ("钱会去哪儿".equals(homeInitData.getData().getShareItems().get(i)
                                    .getType())) {
                                investUrl = homeInitData.getData().getShareItems().get(i)
                                        .getShareUrl();
                            } else if ("项目保证".equals(homeInitData.getData().getShareItems().get(i)
                                    .getType())) {
                                guaranteeUrl = homeInitData.getData().getShareItems().get(i)
                                        .getShareUrl();
                            }
                        }


                        // Click handlers are bound only after product data exists, because the
                        // second and deposit cards read homeInitData when tapped.
                        bindProductClicks();
                        if (swipeRefresh != null) {
                            swipeRefresh.refreshComplete();
                        }

                        // The cached extrate goes through the same path as fresh data: "0.012"
                        // becomes 1.2, is saved as "1.20" under extralRate, and then the rate
                        // views are updated. A non-numeric value throws, and the catch below ends
                        // loading.
                        if (homeInitData.getData().getExtrate()!=null){
                            extraRate = Double.parseDouble(homeInitData.getData()
                                    .getExtrate()) * 100;
                            PreferencesUtils.putString(getActivity(), "extralRate", formatRate(extraRate));
                            LogUtils.debug("extralRate====" + extraRate);
                            updateRateViews();
                        }

                }
            } else{
                // On the first call from onViewCreated, homePresenter has not been created yet, so
                // nothing is requested here. loadData sends the request shortly afterwards.
                if (homePresenter != null) {
                    homePresenter.loadHomeInit(initType);
                }
            }

            // The app config cache only fills the two texts beneath the deposit card.
            appConfigData = GsonParseUtil.parseBean(appConfigString, AppConfigBean.class);
            if(appConfigData != null && appConfigData.getData() != null){
                tiroCopyText.setText(appConfigData.getData().getTiroCopywriter());
                tiroRateText.setText(appConfigData.getData().getTiroRateDay());
            }
        }catch(Exception e){
            e.printStackTrace();
        }


    }

    // 关闭支付密码dialog
    @Override
    public void onSetSuccess() {
        if(payPswDialog != null)
            payPswDialog.dismiss();
    }

    // The dialog stays open for another try.
    @Override
    public void onSetFailed() {
    }

    @Override
    public void showHomeInit(HomeInitBean homeInitBean) {
        homeInitData = homeInitBean;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }


        // Runs before the null check on data, so the share list is updated from any response that
        // carries one.
        saveShareItems(homeInitBean);
        if (homeInitBean.getData()!=null){
            if(homeInitBean.getData().getProductNN0005()!=null){
                homeInitData = homeInitBean;

                productCode = homeInitBean.getData().getProductNN0005().getProduct_code();
                secondProductCode = homeInitBean.getData().getProductNN00011().getProduct_code();
                productDetailName = homeInitBean.getData().getProductNN0005().getProduct_detail_name();
                productRate = homeInitBean.getData().getProductNN0005().getRate();
                noticeText.setText(homeInitBean.getData().getLastestNotice().getTitle()+noticeSpacer);
                LogUtils.debug("getBannerInfoList" + homeInitBean.getData().getBannerInfoList().size());
                showBanners(homeInitBean.getData().getBannerInfoList());

                if ("2".equals(homeInitBean.getData().getProductNN0005().getStatus())) {
                    firstTagImage.setVisibility(View.VISIBLE);
                }else{
                    firstTagImage.setVisibility(View.GONE);
                }
                if ("0".equals(homeInitBean.getData()
                        .getProductNN0005().getStatus())) {
                    firstInvestButton.setBackgroundResource(R.drawable.invest_button_bg);
                } else {
                    firstInvestButton.setBackgroundResource(R.drawable.un_invest_bg);
                }


                firstBalanceText.setText(homeInitBean.getData()
                        .getProductNN0005().getBalance());
                firstNameText.setText(productDetailName);
                firstInvestButton.setText(homeInitBean.getData()
                        .getProductNN0005().getMsg());
            }

                // Saves the second product's name, code and rate to preferences, then fills its
                // card.
                if(homeInitBean.getData().getProductNN00011()!=null){
                    PreferencesUtils.putString(getActivity(), "productDetailName", homeInitBean
                            .getData().getProductNN00011().getProduct_detail_name());
                    PreferencesUtils.putString(getActivity(), "productCode", homeInitBean.getData()
                            .getProductNN00011().getProduct_code());
                    PreferencesUtils.putString(getActivity(), "rate", homeInitBean.getData()
                            .getProductNN00011().getRate());

                    secondInvestButton.setText(homeInitBean.getData()
                            .getProductNN00011().getMsg());


                    secondNameText.setText(homeInitBean
                            .getData().getProductNN00011().getProduct_detail_name());

                }

                // getHide "0" shows the deposit card and any other value hides it. Only status "0"
                // gives its button the active background.
                if(homeInitBean.getData().getProductNN0012()!=null){
                    if("0".equals(homeInitBean.getData().getProductNN0012().getHide())){
                        depositLayout.setVisibility(View.VISIBLE);
                    }else{
                        depositLayout.setVisibility(View.GONE);
                    }
                    depositInvestButton.setText(homeInitBean.getData().getProductNN0012()
                            .getMsg());
                    depositNameText.setText("财神爷爷·"+homeInitBean.getData().getProductNN0012()
                            .getProduct_detail_name());
                    if ("0".equals(homeInitBean.getData().getProductNN0012()
                            .getStatus())) {
                        depositInvestButton
                                .setBackgroundResource(R.drawable.invest_button_bg);
                    } else {
                        depositInvestButton
                                .setBackgroundResource(R.drawable.un_invest_bg);
                    }
                }

                // Uses the same last-one-wins scan as the cache path to set investUrl and
                // guaranteeUrl.
                int counter = homeInitBean.getData().getShareItems() == null ? 0 : homeInitBean.getData().getShareItems().size();
                for (int i = 0; i < counter; i++) {
                        if ("钱会去哪儿".equals(homeInitBean.getData().getShareItems().get(i)
                                .getType())) {
                            investUrl = homeInitBean.getData().getShareItems().get(i)
                                    .getShareUrl();
                        } else if ("项目保证".equals(homeInitBean.getData().getShareItems().get(i)
                                .getType())) {
                            guaranteeUrl = homeInitBean.getData().getShareItems().get(i)
                                    .getShareUrl();
                        }
                }

                bindProductClicks();


                // Reads from homeInitData, which was set to this response on entry. extraRate
                // keeps its last value when the response has no extrate.
                if (homeInitData.getData().getExtrate()!=null){
                    extraRate = Double.parseDouble(homeInitData.getData()
                            .getExtrate()) * 100;
                    PreferencesUtils.putString(getActivity(), "extralRate", formatRate(extraRate));
                    LogUtils.debug("extralRate====" + extraRate);


                    updateRateViews();
                }

                // The pull-to-refresh listener also completes immediately after sending, so this
                // mainly covers loads started elsewhere.
                if (null != swipeRefresh) {
                    swipeRefresh.refreshComplete();
                }
        }
    }

    @Override
    public void showAppConfig(AppConfigBean bean) {
        LogUtils.debug("APP配置接口"+ GsonParseUtil.getGson().toJson(bean));
        if(bean.getData()!=null){
            tiroCopyText.setText(bean.getData().getTiroCopywriter());
            tiroRateText.setText(bean.getData().getTiroRateDay());

        }
    }

    @Override
    public void showAppIndexInfo(AppIndexInfoBean bean) {
        indexInfo =bean;
        if(indexInfo.getResponseCode().equals("10000") && indexInfo.getData() != null){
            if(indexInfo.getData().getLeft() != null){
                leftTopText.setText(indexInfo.getData().getLeft().getLeftTopTitle());
                leftBottomText.setText(indexInfo.getData().getLeft().getLeftBottomTitle());
                ImageLoaderUtil.getImageLoader().displayImage(indexInfo.getData().getLeft().getLeftImageUrl(), leftImage, ImageLoaderUtil.getDefaultOptions());
                leftH5Url = indexInfo.getData().getLeft().getLeftH5Url();
                leftTitle = indexInfo.getData().getLeft().getStr1();
            }
            if(indexInfo.getData().getRight() != null){
                rightTopText.setText(indexInfo.getData().getRight().getRightTopTitle());
                rightBottomText.setText(indexInfo.getData().getRight().getRightBottomTitle());
                ImageLoaderUtil.getImageLoader().displayImage(indexInfo.getData().getRight().getRightImageUrl(), rightImage, ImageLoaderUtil.getDefaultOptions());
            }
            if (indexInfo.getData().getAssureIsShow().equals("1")) {
                assureText.setVisibility(View.VISIBLE);
                assureText.setText(indexInfo.getData().getAssureDesc());
            } else if(indexInfo.getData().getAssureIsShow().equals("0"))
                assureText.setVisibility(View.GONE);
            if(indexInfo.getData().getAdviceIsShow().equals("1")){
                adviceText.setVisibility(View.VISIBLE);
                adviceText.setText(indexInfo.getData().getAdviceDesc());
            } else if(indexInfo.getData().getAdviceIsShow().equals("0"))
                adviceText.setVisibility(View.GONE);

        }

    }

    @Override
    public void showBankCardInfo(IsBindBankCardBean isBindBankCardBean ) {

    }

    @Override
    public void showLoading(boolean b) {

    }


    @Override
    public void onBankCardBound() {
        LogUtils.debug("productCode:"+productCode+isDepositInvest);
        if(isDepositInvest){
            Intent intent = new Intent(getActivity(), InvestConfirmActivity.class);
            intent.putExtra("productCode", homeInitData.getData().getProductNN0012().getProduct_code());
            intent.putExtra("productDetailName", homeInitData.getData().getProductNN0012().getProduct_detail_name());
            intent.putExtra("rate", homeInitData.getData().getProductNN0012().getCardRate());
            intent.putExtra("from", "2");
            startActivity(intent);
        }else if (useFloatInvest ) {
            Intent intent = new Intent(getActivity(), FloatAssetInvestActivity.class);
            intent.putExtra("productDetailName", productDetailName);
            intent.putExtra("productCode", productCode);
            intent.putExtra("rate",productRate+"");
            intent.putExtra("extralRate", formatRate(extraRate));
            intent.putExtra("from","1");
            intent.putExtra("balance", "2");
            startActivity(intent);
        }else{
            Intent intent = new Intent(getActivity(), FloatAssetInvestActivity.class);
            intent.putExtra("productDetailName", homeInitData.getData().getProductNN00011().getProduct_detail_name());
            intent.putExtra("productCode", homeInitData.getData().getProductNN00011().getProduct_code());
            intent.putExtra("rate", homeInitData.getData().getProductNN00011().getRate());
            intent.putExtra("extralRate", formatRate(extraRate));
            intent.putExtra("from","1");
            intent.putExtra("balance", "3");
            startActivity(intent);

        }

    }

    public void onRequestStart() {

    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null&& loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBankCardUnbound() {
        startActivityForResult(new Intent(getActivity(), BindCardStep1Activity.class), 0);

    }

    @Override
    public void showToast(String msg) {

    }


   /**
    * Sends the product code chosen by the same flag precedence as onBankCardBound, so that
    * callback launches the screen matching the product that was checked. The deposit code is read
    * from homeInitData, the others from cached fields.
    */
   public void invest() {
       if(isDepositInvest){
           goToInvestPresenter.checkBindCard(homeInitData.getData()
               .getProductNN0012().getProduct_code());
       }else{
           if(useFloatInvest){
               goToInvestPresenter.checkBindCard(productCode);
           }else{
               goToInvestPresenter.checkBindCard(secondProductCode);
           }
       }

   }

    @Override
    public void hideLoading() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 1212){
            // Touching outside cannot close the dialog. It is closed through onSetSuccess().
            payPswDialog = PayPswDialogGenerator.create(getActivity(), payPswPresenter::savePassword);
            payPswDialog.setCanceledOnTouchOutside(false);
            payPswDialog.show();
        }

        if(resultCode == 1357){
            invest();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(ActivityUtil.isNetworkConnected(getActivity())){
            loadingDialog = LoadingDialog.create(getActivity());
            loadingDialog.show();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        return inflater.inflate(R.layout.frag_home_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(getActivity());

    }

    @Override
    public void onDestroyView() {
		super.onDestroyView();
        EventBus.getDefault().unregister(this);
        homePresenter.release();
        ShareSDK.stopSDK(getActivity());
        indexInfoPresenter.release();
    }
    /**
     * The greenrobot EventBus registered in onViewCreated delivers each posted event to the
     * onEvent method whose parameter type matches it. After a bank card is bound, this only resets
     * the pull-to-refresh setup.
     */
    public void onEvent(BindCardSuccessEvent e) {
        initRefresh();
    }

    /**
     * After a successful investment, this likewise only reinstalls the refresh listener and mode.
     */
    public void onEvent(InvestSuccess e) {
        initRefresh();
    }


    /**
     * After the second login step, reloads home data using the current initType.
     */
    public void onEvent(LoginStep2SuccessEvent e) {
        homePresenter.loadHomeInit(initType);
    }

    public void onEvent(LogoutEvent e) {
        LogUtils.debug("LogoutEvent发生了。。。。。。。。。。。。");

    }
    /**
     * Starts the invest flow again with whatever flags the last button press left behind.
     */
    public void onEvent(NewUserGuideEvent e) {
        invest();
    }

    public void onEvent(NewUserPlanSuccessEvent e) {
    }

    /**
     * Switches to the error layout only when nothing has loaded yet from the cache or the network.
     * Existing content stays on screen.
     */
    public void onEvent(NotNetworkErrorEvent e) {

        if(homeInitData == null){
            errorLayout.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.GONE);
            if (swipeRefresh != null) {
                swipeRefresh.refreshComplete();
            }
        }
    }

    public void onEvent(RegisteEvent e) {
    }

    /**
     * Reloads home data after a share, but only for a logged-in user.
     */
    public void onEvent(ShareSuccessEvent e) {
        if(LoginDataWarpper.isLoggedIn(getActivity())){
            homePresenter.loadHomeInit(initType);
        }

    }

    public void onEvent(TakeCashSuccessEvent e) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        new ShareHelper().init(getActivity());
        bindViews();
        loadCachedData();
        initListeners(view);
        loadData();
        initRefresh();
    }

    /** Shows the salary-raise prompt, which leads to the salary-day screen. */
    public static void showRaiseSalaryDialog(FragmentManager fragmentManager) {
        // Uses the fragment's class name as its tag, so it can be found again with
        // findFragmentByTag under that name.
        new RaiseSalaryFragment().show(fragmentManager, RaiseSalaryFragment.class.getName());
    }
}
