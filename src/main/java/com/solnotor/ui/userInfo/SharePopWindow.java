/*
 * Presents a bottom share sheet that sends one piece of content to WeChat chat, WeChat Moments,
 * Sina Weibo, QQ or QZone through ShareSDK, or copies it to the clipboard. The constructor stores
 * its inputs and builds the view, and loadShareItems picks one title, text, image and URL from the
 * server-provided share items. A button tap runs shareTo, which fetches the ShareSDK platform,
 * fills parameters per platform in buildShareParams and registers this window for the result
 * callbacks. Results come back through onComplete, onError and onCancel, which post their Toasts
 * and page reloads to the main looper. When the wheel flag is true, an AddRouletteCountPresenter
 * request is also sent.
 */
package com.solnotor.ui.userInfo;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.solnotor.R;
import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.home.HomeInitBean;
import com.solnotor.mvp.model.shareErrorBean;
import com.solnotor.mvp.model.shareErrorDetail;
import com.solnotor.mvp.model.stuActivity.MallBean;
import com.solnotor.mvp.presenter.user.AddRouletteCountPresenter;
import com.solnotor.ui.eventActivity.CsyyMallWebViewActivity;
import com.solnotor.ui.eventActivity.WheelWebViewActivity;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener, ShareSDK result listener and AddRouletteCountPresenter view, so
 * every callback reads and writes the same fields.
 */
public class SharePopWindow extends PopupWindow implements View.OnClickListener, PlatformActionListener, AddRouletteCountPresenter.AddCount {


    private Activity activity;

    /**
     * Chooses the wheel content when no mallInfo is given, and gates the roulette count request;
     * null is treated as false in both places.
     */
    private Boolean isWheel;

    private String imageUrl;
    /**
     * The content actually shared, set once by loadShareItems and then read by buildShareParams
     * and copyToClipboard.
     */
    String shareUrl;
    String shareTitle;
    String shareContent;
    private MallBean mallInfo;
    private List<HomeInitBean.DataEntity.ShareItemsEntity> shareItems;
    /**
     * Per-type values copied from shareItems; a type that is not in the list leaves its group
     * null.
     */
    private String commonPictureUrl;
    private String commonShareContent;
    private String commonShareTitle;
    private String mallPictureUrl;
    private String mallShareContent;
    private String mallShareTitle;
    private String wheelPictureUrl;
    private String wheelShareContent;
    private String wheelShareTitle;
    private String wheelShareUrl;
    private String sharePictureUrl;
    private String shareContentPlain;
    private String sharePlainTitle;
    private String sharePlainUrl;
    /**
     * Replaced with a new presenter on each addRouletteCount call.
     */
    private AddRouletteCountPresenter presenter;
    /**
     * Written by resolveErrorMessage and read later by showErrorMessage, so the two must run in
     * that order.
     */
    private String errorMessage;
    /**
     * Set in shareTo only for Weibo, and read while that same share's parameters are built.
     */
    private boolean isWeiboClientValid;


    /**
     * shareItems must be non-null because it is iterated while the view is built. isWheel may be
     * null, which counts as false.
     */
    public SharePopWindow(Activity context, Boolean isWheel, MallBean mallInfo, List<HomeInitBean.DataEntity.ShareItemsEntity> shareItems) {
        // initView is called last because loadShareItems, which it triggers, reads mallInfo and
        // isWheel.
        super(context);
        this.activity = context;
        this.isWheel = isWheel;
        this.mallInfo = mallInfo;
        this.shareItems = shareItems;
        initView(context);
    }

    private void closePopup() {
        dismiss();
    }

    private void initView(Context context) {
        // Connect and read timeouts are 20000 ms, which is 20 seconds each.
        ShareSDK.initSDK(context, "YOUR_SHARESDK_APP_KEY");
        ShareSDK.setConnTimeout(20000);
        ShareSDK.setReadTimeout(20000);
        View contentView = LayoutInflater.from(context).inflate(R.layout.share_page, null);
        // All seven buttons send their taps to onClick, which switches on the view id.
        contentView.findViewById(R.id.wechat_friend).setOnClickListener(this);
        contentView.findViewById(R.id.wechat_moments).setOnClickListener(this);
        contentView.findViewById(R.id.sinaweibo).setOnClickListener(this);
        contentView.findViewById(R.id.copy_link).setOnClickListener(this);
        contentView.findViewById(R.id.qqsharepanelnewly).setOnClickListener(this);
        contentView.findViewById(R.id.qzone).setOnClickListener(this);
        contentView.findViewById(R.id.cancel_share).setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        this.loadShareItems(shareItems);

    }


    /**
     * Scans shareItems and matches each entry's type against four fixed labels; other types are
     * ignored, and a later entry of the same type overwrites an earlier one.
     */
    private void loadShareItems(List<HomeInitBean.DataEntity.ShareItemsEntity> shareItems) {

        for (int i = 0; i < shareItems.size(); i++) {
            if (shareItems.get(i).getType().equals("元宝商城普通分享")) {
                commonPictureUrl = shareItems.get(i).getPictureUrl();
                commonShareContent = shareItems.get(i).getShareContent();
                commonShareTitle = shareItems.get(i).getShareTitle();
            } else if (shareItems.get(i).getType().equals("元宝商城商品分享")) {
                mallPictureUrl = shareItems.get(i).getPictureUrl();
                mallShareContent = shareItems.get(i).getShareContent();
                mallShareTitle = shareItems.get(i).getShareTitle();
            } else if (shareItems.get(i).getType().equals("大转盘")) {
                wheelPictureUrl = shareItems.get(i).getPictureUrl();
                wheelShareContent = shareItems.get(i).getShareContent();
                wheelShareTitle = shareItems.get(i).getShareTitle();
                // The wheel link gets a query appended, so a share URL ending in /wheel becomes
                // /wheel?fromapp=android.
                wheelShareUrl = shareItems.get(i).getShareUrl() + "?fromapp=android";
            } else if (shareItems.get(i).getType().equals("普通分享")) {
                sharePictureUrl = shareItems.get(i).getPictureUrl();
                shareContentPlain = shareItems.get(i).getShareContent();
                sharePlainTitle = shareItems.get(i).getShareTitle();
                sharePlainUrl = shareItems.get(i).getShareUrl();
            }
        }

        // mallInfo takes priority over isWheel: a mall item with a name uses the product group, a
        // mall with a null item name uses the common group, then the wheel group, and the plain
        // group is the fallback.
        if (mallInfo != null) {
            if (mallInfo.getItemName() == null) {
                shareUrl = mallInfo.getMallUrl();
                imageUrl = commonPictureUrl;
                shareTitle = commonShareTitle;
                shareContent = commonShareContent;
            } else {
                shareUrl = mallInfo.getMallUrl();
                imageUrl = mallPictureUrl;
                // The full-width bracket pair in the template is replaced with the item name, so a
                // title of "Buy ［］ now" with item "Pen" becomes "Buy [Pen] now".
                shareTitle = mallShareTitle.replace("［］", "[" + mallInfo.getItemName() + "]");
                shareContent = mallShareContent;
            }
        } else if (Boolean.TRUE.equals(isWheel)) {
            shareUrl = wheelShareUrl;
            imageUrl = wheelPictureUrl;
            shareTitle = wheelShareTitle;
            shareContent = wheelShareContent;
        } else {
            shareUrl = sharePlainUrl;
            imageUrl = sharePictureUrl;
            shareTitle = sharePlainTitle;
            shareContent = shareContentPlain;
        }
        LogUtils.debug(shareUrl);
    }

    //不使用ShareSDK的分享界面
    private void shareTo(SHARE_MEDIA platform) {
        Platform plat = null;
        switch (platform) {
            case WEIXIN:
                plat = ShareSDK.getPlatform("Wechat");
                break;
            case WEIXIN_CIRCLE:
                plat = ShareSDK.getPlatform("WechatMoments");
                break;
            case QQ:
                plat = ShareSDK.getPlatform("QQ");
                break;
            case WEIBO:
                plat = ShareSDK.getPlatform("SinaWeibo");
                // This must run before buildShareParams, because the Weibo branch there decides on
                // the image from this flag.
                isWeiboClientValid = plat.isClientValid();
                break;
            case QZONE:
                plat = ShareSDK.getPlatform("QZone");
                break;
        }
        Platform.ShareParams sp = buildShareParams(platform);

        // Registering this window makes onComplete, onError and onCancel receive the outcome of
        // this share.
        plat.setPlatformActionListener(SharePopWindow.this); // 设置分享事件回调
        plat.share(sp);
    }


    private void showToast2(String toast) {
        Toast.makeText(activity, toast, Toast.LENGTH_LONG).show();
    }

    /**
     * 按平台设置分享内容
     */
    private ShareParams buildShareParams(SHARE_MEDIA shareMedia) {

        // Title and text are set for every platform, and each case below adds the link and image
        // fields that platform reads.
        ShareParams sp = new ShareParams();
        // 通用参数
        sp.setTitle(shareTitle);
        sp.setText(shareContent);

        switch (shareMedia) {
            case WEIXIN:
                sp.setShareType(4);
                sp.setUrl(shareUrl);
                sp.setImageUrl(imageUrl);
                break;
            case WEIXIN_CIRCLE:
                sp.setShareType(4);
                sp.setUrl(shareUrl);
                sp.setImageUrl(imageUrl);
                break;
            case QQ:
                sp.setImageUrl(imageUrl);
                sp.setTitleUrl(shareUrl);
                break;
            case WEIBO:
                // Weibo has no separate link field here, so the URL is appended straight after the
                // text with no separator: text "Hi" and URL "u" give "Hi" followed directly by
                // "u".
                sp.setText(shareContent + shareUrl);
                sp.setUrl(shareUrl);
                // The image URL is attached only when the Weibo client check in shareTo succeeded.
                if (isWeiboClientValid) {
                    sp.setImageUrl(imageUrl);
                }
                break;
            case QZONE:
                sp.setUrl(shareUrl);
                // QZone receives the same URL as its url, site URL and title URL.
                sp.setSiteUrl(shareUrl);
                sp.setImageUrl(imageUrl);
                sp.setTitleUrl(shareUrl);
                sp.setSite("有钱就是爷，赏你10元钱");
                break;
        }

        return sp;
    }

    /**
     * 使用ClipboardManager复制分享链接粘贴板
     */
    private void copyToClipboard() {

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);

        // The clip holds three lines: title, text, then URL; with title "T", text "C" and URL "U"
        // it is "T\nC\nU".
        ClipData clip = ClipData.newPlainText("caishenyeye_share", shareTitle + "\n" + shareContent + "\n" + shareUrl);

        clipboard.setPrimaryClip(clip);

        Toast.makeText(activity, "已复制进剪贴板", Toast.LENGTH_LONG).show();

    }

    /**
     * Calls showLoading on the presenter even when no request follows, and sends the request only
     * when isWheel is TRUE.
     */
    private void addRouletteCount() {
        presenter = new AddRouletteCountPresenter(activity);
        presenter.setView(this);
        presenter.showLoading();
        if (isWheel != null) {
            if (isWheel) {
                presenter.requestAddRouletteCount();
            }
        }

    }

    /**
     * 显示错误信息
     */
    final void showRetryLater() {
        Toast.makeText(activity, "稍后再试", Toast.LENGTH_LONG).show();

    }

    /**
     * Shows whatever resolveErrorMessage last stored, so it must be posted after that call.
     */
    final void showErrorMessage() {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();

    }

    @Override
    public void showAddCount(BaseResponseInfo info) {

        LogUtils.debug(info.msg);

    }

    /**
     * These presenter view callbacks are left empty, so its loading, toast and progress signals
     * have no visible effect here.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 根据微博错误码设置错误信息
     */
    private String resolveErrorMessage(int errorCode) {
        // Maps Weibo error codes to user-facing text. An unknown code sets the generic retry text.
        switch (errorCode) {
            case 20003:
                errorMessage = "用户不存在";
                break;
            case 20005:
                errorMessage = "不支持的图片类型,仅仅支持JPG,GIF,PNG";
                break;
            case 20006:
                errorMessage = "图片太大";
                break;
            case 20007:
                errorMessage = "请确保使用multpart上传了图片";
                break;
            case 20008:
                errorMessage = "内容为空";
                break;
            case 20009:
                errorMessage = "id列表太长了";
                break;
            case 20012:
                errorMessage = "输入文字太长，请确认不超过140个字符";
                break;
            case 20013:
                errorMessage = "输入文字太长，请确认不超过300个字符";
                break;
            case 20014:
                errorMessage = "传入参数有误，请再调用一次";
                break;
            case 20016:
                errorMessage = "发微博太多啦，休息一会儿吧";
                break;
            case 20017:
                errorMessage = "你刚刚已经发送过相似内容了哦，先休息一会吧";
                break;
            case 20019:
                errorMessage = "不要太贪心哦，发一次就够啦";
                break;
            case 20023:
                errorMessage = "很抱歉，此功能暂时无法使用，如需帮助请联系@微博客服 或者致电客服电话400 690 0000";
                break;
            case 20031:
                errorMessage = "需要弹出验证码";
                break;
            case 20032:
                errorMessage = "微博发布成功。目前服务器数据同步可能会有延迟，请耐心等待1-2分钟。谢谢";
                break;
            case 20033:
                errorMessage = "登陆状态异常";
                break;
            default:
                errorMessage = "稍后再试";
                break;
        }
        // The value is also kept in errorMessage, which onError relies on instead of this return
        // value.
        return errorMessage;
    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void onClick(View view) {

        // Every share button dismisses the popup right after starting the share, so results are
        // reported through Toasts rather than in the popup.
        switch (view.getId()) {
            case R.id.wechat_moments:
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);

                closePopup();
                break;
            case R.id.wechat_friend:
                shareTo(SHARE_MEDIA.WEIXIN);
                closePopup();
                break;
            case R.id.sinaweibo:

                shareTo(SHARE_MEDIA.WEIBO);
                closePopup();
                break;
            case R.id.qqsharepanelnewly:
                // For QQ and QZone the count request goes out on the tap and, if the share
                // completes, again in onComplete.
                addRouletteCount();
                shareTo(SHARE_MEDIA.QQ);
                closePopup();
                break;
            case R.id.qzone:
                addRouletteCount();
                shareTo(SHARE_MEDIA.QZONE);
                closePopup();
                break;

            // Copying leaves the popup open, so the user can still choose a platform.
            case R.id.copy_link:
                copyToClipboard();
                break;
            case R.id.cancel_share:
                closePopup();
                break;

        }

    }

    /**
     * 分享成功
     *
     * @param platform
     * @param i
     * @param hashMap
     */

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The success Toast and the reload are posted to the main looper, so they run on the UI
        // thread whatever thread delivers this callback.
        new Handler(Looper.getMainLooper()).post(this::showShareSuccess);
        if (activity instanceof WheelWebViewActivity) {
            WheelWebViewActivity webViewActivity = (WheelWebViewActivity) this.activity;
            new Handler(Looper.getMainLooper()).post(webViewActivity::reloadUrl);
        }

        // Called directly on the callback thread, not posted like the lines above.
        addRouletteCount();

    }

    final void showShareSuccess() {
        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 分享失败
     *
     * @param platform
     * @param i
     * @param throwable
     */

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Weibo errors carry JSON in the exception message, so they get a specific message; all
        // other platforms are handled in the else branch.
        if (platform.getName().equals("SinaWeibo")) {
            try {
                // The message is parsed twice: first into shareErrorBean, then that bean's error
                // value into shareErrorDetail, which holds the numeric code.
                shareErrorDetail errorDetailBean = GsonParseUtil.parseBean(GsonParseUtil.parseBean(throwable.getMessage(), shareErrorBean.class).getError(), shareErrorDetail.class);
                LogUtils.debug(errorDetailBean.getError_code() + "");
                resolveErrorMessage(errorDetailBean.getError_code());
                new Handler(Looper.getMainLooper()).post(this::showErrorMessage);
            } catch (Exception e) {
                // Any parse failure, including a null throwable or message, falls back to the
                // generic retry text.
                new Handler(Looper.getMainLooper()).post(this::showRetryLater);
            }
        } else {

            // This local variable hides the field of the same name, so showErrorMessage is not
            // affected by this branch.
            String errorMessage;
            if (throwable != null) {
                String className = throwable.getClass().getSimpleName();
                // The exception type is matched by its simple class name; both WeChat cases show
                // the same install-or-upgrade text.
                if ("WechatClientNotExistException".equals(className)) {
                    errorMessage = "目前您的微信版本过低或未安装微信，需要安装微信才能使用";
                } else if ("WechatTimelineNotSupportedException".equals(className)) {
                    errorMessage = "目前您的微信版本过低或未安装微信，需要安装微信才能使用";
                } else {
                    errorMessage = "稍后再试";
                }
            } else {
                errorMessage = "稍后再试";
            }
            // The lambda below needs an effectively final variable, so the result is copied here.
            String finalErrorMessage = errorMessage;
            new Handler(Looper.getMainLooper()).post(() -> showToast2(finalErrorMessage));
        }
    }

    /**
     * 分享中止
     *
     * @param platform
     * @param i
     */

    @Override
    public void onCancel(Platform platform, int i) {
        // The Toast and the reload of either web view activity run together on the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(activity, "已取消分享", Toast.LENGTH_LONG).show();

            if (activity != null && activity instanceof WheelWebViewActivity) {
                ((WheelWebViewActivity) activity).reloadUrl();
            }

            if (activity != null && activity instanceof CsyyMallWebViewActivity) {
                ((CsyyMallWebViewActivity) activity).reloadUrl();
            }
        });
    }
}
