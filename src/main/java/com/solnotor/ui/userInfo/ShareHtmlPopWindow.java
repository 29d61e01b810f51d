/*
 * Shows a popup of share targets for a web page and sends its title, text, link and image through
 * ShareSDK to WeChat chats, WeChat Moments, QQ, QZone or Sina Weibo, or copies them to the
 * clipboard. A click in onClick picks a target, shareToPlatform looks up the matching Platform,
 * buildShareParams fills that target's parameters, and the popup dismisses itself right after
 * starting the share. The popup registers itself as the platform listener, so onComplete, onError
 * and onCancel report the outcome as toasts posted to the main thread. The fields sinaClientValid
 * and errorMessage carry state between methods, so the method that sets each must run before the
 * one that reads it.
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
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.solnotor.R;
import com.solnotor.mvp.model.shareErrorBean;
import com.solnotor.mvp.model.shareErrorDetail;
import com.solnotor.ui.eventActivity.WheelWebViewActivity;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.LogUtils;

import java.util.HashMap;

public class ShareHtmlPopWindow extends PopupWindow implements View.OnClickListener, PlatformActionListener {
    private Activity activity;
    private String imageUrl;
    private String shareText;
    private String shareTitle;
    private String shareUrl;
    /**
     * Set only in the Weibo branch of shareToPlatform and read only in the Weibo branch of
     * buildShareParams, which runs right after it.
     */
    private boolean sinaClientValid;
    private View contentView;
    /**
     * Written by getErrorMessage and read later by showErrorMessageToast once the posted toast
     * runs.
     */
    private String errorMessage;

    /**
     * The content strings are stored as given, with no null checks, and the view is built before
     * ShareSDK is set up; no share can start until a click arrives after the popup is shown.
     */
    public ShareHtmlPopWindow(Activity activity, String imageUrl, String shareUrl, String shareTitle, String shareText) {
        super(activity);
        this.activity=activity;
        this.imageUrl=imageUrl;
        this.shareUrl=shareUrl;
        this.shareText=shareText;
        this.shareTitle=shareTitle;
        initView(activity);
        ShareSDK.initSDK(activity, "YOUR_SHARESDK_APP_KEY");
        // The same 20000 limit is applied to connecting and to reading.
        ShareSDK.setConnTimeout(20000);
        ShareSDK.setReadTimeout(20000);
    }

    // Maps a Sina Weibo error code to a user-facing message; unknown codes get the generic retry text.
    private String getErrorMessage(int errorCode) {
        // The text is also kept in errorMessage. For example, code 20012 stores the 140-character
        // limit message, while an unlisted code such as 20010 falls to the default retry text.
        switch(errorCode){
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
        return errorMessage;

    }
    private void dismissPopup() {
        dismiss();
    }

    private void initView(Context mContext) {
        // Inflated with no parent, so the popup's own width and height below decide its size; each
        // of the seven buttons routes its click to onClick.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.share_html_popup_window, null);
        contentView.findViewById(R.id.share_wechat).setOnClickListener(this);
        contentView.findViewById(R.id.share_wechatmoments).setOnClickListener(this);
        contentView.findViewById(R.id.share_qq).setOnClickListener(this);
        contentView.findViewById(R.id.share_short_url).setOnClickListener(this);
        contentView.findViewById(R.id.share_sina).setOnClickListener(this);
        contentView.findViewById(R.id.share_qzone).setOnClickListener(this);
        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        setContentView(contentView);
        // The popup spans the full width and is as tall as its content.
        setWidth(android.app.ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(android.app.ActionBar.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input such as Back while it is showing.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
    }

    private void shareToPlatform(SHARE_MEDIA media) {
        Platform shareWeChat = null;
        // Only the five listed media get a platform. For Weibo the check of whether its client app
        // is installed must come before buildShareParams, which reads the result.
        switch(media){
            case WEIXIN:
                shareWeChat = ShareSDK.getPlatform("Wechat");
                break;
            case WEIXIN_CIRCLE:
                shareWeChat = ShareSDK.getPlatform("WechatMoments");
                break;
            case QQ:
                shareWeChat = ShareSDK.getPlatform("QQ");
                break;
            case WEIBO:
                shareWeChat = ShareSDK.getPlatform("SinaWeibo");
                sinaClientValid = shareWeChat.isClientValid();
                break;
            case QZONE:
                shareWeChat = ShareSDK.getPlatform("QZone");
                break;
        }
        Platform.ShareParams sp = buildShareParams(media);
        // The listener is set before share is called so that the outcome callbacks reach this
        // popup.
        shareWeChat.setPlatformActionListener(this);
        shareWeChat.share(sp);
    }
    private void showToast(String errorMessage) {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
    }
    /**
     * Every target gets the title and text. Both WeChat targets share a web page card with link
     * and image, QQ links the title, and QZone also fills the site fields. Weibo appends the link
     * straight onto the text with no separator, so text "Hi" and link "u" become "Hiu".
     */
    private Platform.ShareParams buildShareParams(SHARE_MEDIA media){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        sp.setText(shareText);
        switch(media){
            case WEIXIN:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(shareUrl);
                sp.setImageUrl(imageUrl);
                break;
            case WEIXIN_CIRCLE:
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(shareUrl);
                sp.setImageUrl(imageUrl);
                break;
            case QQ:
                sp.setImageUrl(imageUrl);
                sp.setTitleUrl(shareUrl);
                break;
            case QZONE:
                sp.setUrl(shareUrl);
                sp.setSiteUrl(shareUrl);
                sp.setImageUrl(imageUrl);
                sp.setTitleUrl(shareUrl);
                sp.setSite("有钱就是爷，赏你10元钱");
                break;
            case WEIBO:
                sp.setText(shareText + shareUrl);
                sp.setUrl(shareUrl);
                // The image is only attached when the Weibo client is installed
                if(sinaClientValid) sp.setImageUrl(imageUrl);
                break;
        }
        return sp;
    }

    private void copyShareTextToClipboard() {
        ClipboardManager clip_board = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Title, text and link are joined by newlines into one plain-text clip with the label
        // wealthapp_share.
        clip_board.setPrimaryClip(ClipData.newPlainText("wealthapp_share", shareTitle + "\n" + shareText + "\n" + shareUrl));
        Toast.makeText(activity, "已复制进剪贴板", Toast.LENGTH_LONG).show();
    }

    void showRetryLaterToast(){
        Toast.makeText(activity, "稍后再试", Toast.LENGTH_LONG).show();
    }
    void showErrorMessageToast(){
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
    }
    void showShareSuccessToast(){
        Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
    }



    @Override
    public void onCancel(Platform platform, int action) {
        // Posting to a Handler on the main Looper shows the toast on the UI thread, whichever
        // thread delivers this callback.
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(activity, "已取消分享", Toast.LENGTH_LONG).show());
    }


    @Override
    public void onClick(View view) {

        // Each share target starts its share and then dismisses the popup. The short-URL button
        // only copies the text and cancel only dismisses; any other id does nothing.
        switch (view.getId()) {
            case R.id.share_wechat:
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                dismissPopup();
                break;
            case R.id.share_wechatmoments:
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissPopup();
                break;
            case R.id.share_sina:
                shareToPlatform(SHARE_MEDIA.WEIBO);
                dismissPopup();
                break;
            case R.id.share_short_url:
                copyShareTextToClipboard();
                dismissPopup();
                break;
            case R.id.share_qq:
                shareToPlatform(SHARE_MEDIA.QQ);
                dismissPopup();
                break;
            case R.id.share_qzone:
                shareToPlatform(SHARE_MEDIA.QZONE);
                dismissPopup();
                break;
            case R.id.cancel:
                dismissPopup();
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // The success toast and, on the wheel page, the reload are posted as separate tasks on the
        // main thread, so they run in that order.
        new Handler(Looper.getMainLooper()).post(
                () -> showShareSuccessToast());
        // The wheel's page reloads after a share; other pages stay as they are.
        if(activity instanceof WheelWebViewActivity) new Handler(Looper.getMainLooper()).post(((WheelWebViewActivity)activity)::reloadUrl);
    }
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        LogUtils.log("请求失败：" + throwable.getMessage());
        // Weibo errors carry JSON in the exception message, parsed in two stages: the outer bean's
        // error string is itself parsed to get the numeric code. Any exception thrown while
        // parsing or reading the code falls back to the retry toast.
        if(platform.getName().equals("SinaWeibo")) {
            try {
                shareErrorBean baseInfo = GsonParseUtil.parseBean(throwable.getMessage(), shareErrorBean.class);
                shareErrorDetail shareErrorDetail = GsonParseUtil.parseBean(baseInfo.getError(), shareErrorDetail.class);
                LogUtils.log("" + shareErrorDetail.getError_code());
                // The return value goes unused: showErrorMessageToast reads the errorMessage field
                // that this call sets, so it must run before the post. An unlisted code sets the
                // generic retry text.
                getErrorMessage(shareErrorDetail.getError_code());
                new Handler(Looper.getMainLooper()).post(() -> showErrorMessageToast());
            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(() -> showRetryLaterToast());
            }
        }
        else{
            // Other platforms default to the retry text. The two WeChat exceptions, matched by
            // simple class name, both get the same message asking the user to install or update
            // WeChat.
            String string = "稍后再试";
            if(throwable != null) {
                if("WechatClientNotExistException".equals(throwable.getClass().getSimpleName()))
                    string = "目前您的微信版本过低或未安装微信，需要安装微信才能使用";
                else if ("WechatTimelineNotSupportedException".equals(throwable.getClass().getSimpleName()))
                    string = "目前您的微信版本过低或未安装微信，需要安装微信才能使用";
            }
            // The lambda can only capture an effectively final variable, and string may be
            // reassigned above, so a final copy is captured instead.
            String finalString = string;
            new Handler(Looper.getMainLooper()).post(() -> showToast(finalString));
        }
    }
}
