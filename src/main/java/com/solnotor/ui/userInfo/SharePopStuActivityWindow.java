/*
 * Shows a full-width bottom popup for sharing an activity invite link to WeChat, WeChat Moments,
 * QQ, Weibo and QZone through ShareSDK, or for copying the invite code to the clipboard. Setup
 * picks one share item from the constructor's list and stores its title, text, image and
 * invite-tagged link in fields, which buildShareParams reads later. A click resolves a ShareSDK
 * platform by name, builds its parameters, registers this window as the callback listener, starts
 * the share and dismisses the popup. Share callbacks post their toasts to the main looper, and
 * Weibo failures are decoded into errorMessage before showErrorToast reads it.
 */
package com.solnotor.ui.userInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.solnotor.R;
import com.solnotor.mvp.model.home.HomeInitBean;
import com.solnotor.mvp.model.shareErrorBean;
import com.solnotor.mvp.model.shareErrorDetail;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.utils.GsonParseUtil;
import com.solnotor.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SharePopStuActivityWindow extends PopupWindow implements View.OnClickListener, PlatformActionListener {


    private Activity activity;
    private FragmentManager fragmentManager;
    /**
     * Holds the text set by lookupErrorMessage; showErrorToast reads it later from a posted
     * Runnable, so the lookup has to run first.
     */
    private String errorMessage;
    private TextView inviteCodeView;
    /**
     * Set by shareToPlatform only for Weibo, before buildShareParams reads it to decide whether to
     * attach the image.
     */
    private boolean weiboClientValid;
    private String shareImageUrl;
    String shareTitle;
    String shareContent;
    String shareUrl;

    /**
     * This empty list is replaced by the constructor argument before initView reads it.
     */
    private List<HomeInitBean.DataEntity.ShareItemsEntity> shareItems = new ArrayList<>();

    /**
     * Maps Weibo error codes to user-facing text by assigning the errorMessage field. A code not
     * listed sets the generic retry text.
     */
    private String lookupErrorMessage(int errorCode) {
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
        // onError ignores this return value and relies on the field assignment instead.
        return errorMessage;
    }

    public SharePopStuActivityWindow(Activity context, FragmentManager supportFragmentManager, List<HomeInitBean.DataEntity.ShareItemsEntity> shareItems) {
        super(context);
        activity = context;
        fragmentManager = supportFragmentManager;
        this.shareItems = shareItems;
        // Runs before the SDK setup below; it only touches views and fields, so the share fields
        // are already filled when any click can happen.
        initView(context);
        ShareSDK.initSDK(activity, "YOUR_SHARESDK_APP_KEY");

        // Both timeouts are in milliseconds, so connect and read each allow 20 seconds.
        ShareSDK.setConnTimeout(20000);
        ShareSDK.setReadTimeout(20000);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.activity_stu_share, null);
        view.findViewById(R.id.weixin_share).setOnClickListener(this);
        view.findViewById(R.id.weixin_circle_share).setOnClickListener(this);
        view.findViewById(R.id.qq_share).setOnClickListener(this);
        view.findViewById(R.id.copy).setOnClickListener(this);
        view.findViewById(R.id.weibo_share).setOnClickListener(this);
        view.findViewById(R.id.cancel_layout).setOnClickListener(this);
        view.findViewById(R.id.qzone_share).setOnClickListener(this);
        view.findViewById(R.id.share_cancel).setOnClickListener(this);
        inviteCodeView = (TextView) view.findViewById(R.id.invite_code);
        // The same owner id is appended to the share link and copied by copyInviteCode, so all
        // three stay consistent.
        inviteCodeView.setText("邀请码:" + LoginDataWarpper.getOwnerActivityId(activity));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // With setFocusable(true), a non-null background lets the popup close on outside touches
        // and the back key on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
        // Has to run after activity is assigned, because the link suffix reads the owner id
        // through it.
        loadShareInfo(shareItems );
        ((Activity) context).getIntent();
        LogUtils.log(shareUrl);
    }


    private void dismissWindow() {
        dismiss();
    }

    private void shareToPlatform(SHARE_MEDIA mediaType) {
        Platform platform = null;
        switch (mediaType) {
            case WEIXIN:
                platform = ShareSDK.getPlatform("Wechat");

                break;
            case WEIXIN_CIRCLE:
                platform = ShareSDK.getPlatform("WechatMoments");
                break;
            case QQ:
                platform = ShareSDK.getPlatform("QQ");
                break;
            case WEIBO:
                platform = ShareSDK.getPlatform("SinaWeibo");
                // Records whether the Weibo client is installed; this must happen before
                // buildShareParams on the next step.
                weiboClientValid = platform.isClientValid();
                break;
            case QZONE:
                platform = ShareSDK.getPlatform("QZone");
                break;
        }
        Platform.ShareParams shareParams = buildShareParams(mediaType);
        // Registering before share() routes the SDK's result to onComplete, onError or onCancel
        // below.
        platform.setPlatformActionListener(this);
        platform.share(shareParams);
    }

    private void showToast(String str) {
        Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weixin_share://微信分享
                // The share is started before dismissing, so the popup closes at once while the
                // SDK reports its result asynchronously.
                shareToPlatform(SHARE_MEDIA.WEIXIN);
                dismissWindow();
                break;
            case R.id.weixin_circle_share://微信朋友圈分享
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissWindow();
                break;
            case R.id.weibo_share://新浪微博分享
                shareToPlatform(SHARE_MEDIA.WEIBO);
                dismissWindow();
                break;
            case R.id.copy://纯粹的复制文本操作
                copyInviteCode();
                dismissWindow();
                break;
            case R.id.qq_share://qq分享
                shareToPlatform(SHARE_MEDIA.QQ);
                dismissWindow();
                break;
            case R.id.qzone_share://qzone分享
                shareToPlatform(SHARE_MEDIA.QZONE);
                dismissWindow();
                break;
            case R.id.share_cancel://取消
                dismissWindow();

                break;

        }
    }

    /**
     * Scans every item whose type equals the fixed label; if several match, the last one wins, and
     * if none match the share fields stay null.
     */
    private void loadShareInfo(List<HomeInitBean.DataEntity.ShareItemsEntity> share_url) {
        for (int i = 0; i < share_url.size(); i++) {
            if (share_url.get(i).getType().equals("118活动分享")) {
                shareImageUrl = share_url.get(i).getPictureUrl();
                shareTitle = share_url.get(i).getShareTitle();
                shareContent =share_url.get(i).getShareContent();
                shareUrl = share_url.get(i).getShareUrl();
                // The link gains a fromapp marker and the invite code; for owner id 42 the suffix
                // becomes ?fromapp=android&invitecode=42.
                shareUrl =   shareUrl +
                        "?fromapp=android&invitecode=" +
                        LoginDataWarpper.getOwnerActivityId(activity);

            }
        }

    }

    private Platform.ShareParams buildShareParams(SHARE_MEDIA shareMedia) {
        // Title and text are set for every target; each case then adds only the fields that
        // platform uses.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(shareTitle);
        shareParams.setText(shareContent);
        switch (shareMedia) {
            case WEIXIN:
                // The webpage type makes WeChat render a link card from url, title, text and
                // image.
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setUrl(shareUrl);
                shareParams.setImageUrl(shareImageUrl);
                break;
            case WEIXIN_CIRCLE:
                shareParams.setShareType(Platform.SHARE_WEBPAGE);
                shareParams.setUrl(shareUrl);
                shareParams.setImageUrl(shareImageUrl);
                break;
            case QQ:
                shareParams.setImageUrl(shareImageUrl);
                // QQ takes the link as the title URL rather than through setUrl.
                shareParams.setTitleUrl(shareUrl);
                break;
            case WEIBO:
                // Replaces the text from above with content followed directly by the link; for
                // content "Join" and link "L" it becomes "JoinL".
                shareParams.setText(shareContent + shareUrl);

                shareParams.setUrl(shareUrl);
                if (weiboClientValid) {
                    // 微博客户端有效时使用图片分享
                    shareParams.setImageUrl(shareImageUrl);
                }
                break;
            case QZONE:
                shareParams.setImageUrl(shareImageUrl);
                shareParams.setUrl(shareUrl);
                // QZone receives the same link as site URL, title URL and page URL, along with a
                // fixed site label.
                shareParams.setSiteUrl(shareUrl);
                shareParams.setTitleUrl(shareUrl);
                shareParams.setSite("有钱就是爷，赏你10元钱");
                break;
        }

        return shareParams;
    }

    /**
     * 复制邀请码
     */
    private void copyInviteCode() {
        final android.content.ClipboardManager clip = (android.content.ClipboardManager) activity
                .getSystemService(Context.CLIPBOARD_SERVICE);

        // The first argument is only the clip's label; the copied content is the bare owner id,
        // without the prefix shown in the view.
        ClipData clipData = ClipData.newPlainText("sampleapp_clip", LoginDataWarpper.getOwnerActivityId(activity));

        clip.setPrimaryClip(clipData);

        Toast.makeText(activity, "已复制进剪贴板", Toast.LENGTH_LONG).show();
    }

    final void showTryLaterToast() {
        Toast.makeText(activity, "稍后再试",
                Toast.LENGTH_LONG).show();
    }

    final void showErrorToast() {
        Toast.makeText(activity, errorMessage,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        LogUtils.log("分享成功");
        // SDK callbacks can arrive off the main thread, and a Toast needs a looper thread, so the
        // toast is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showToast("分享成功");
            }
        });
    }

    @Override
    public void onError(Platform platform, int i, final Throwable throwable) {
        LogUtils.log("platform == " + platform.getName());
        // Only Weibo errors are parsed; every other platform's errors are classified by the
        // exception class further down.
        if (platform.getName().equals("SinaWeibo")) {
            try {

                // The throwable message is parsed as JSON whose error field is itself a JSON
                // string, so a second parse extracts error_code.
                shareErrorBean mShareErrorBean = GsonParseUtil.parseBean(throwable.getMessage(), shareErrorBean
                        .class);
                String shareErrorJson = mShareErrorBean.getError();
                shareErrorDetail shareErrorDetail = GsonParseUtil.parseBean(shareErrorJson, shareErrorDetail.class);
                LogUtils.log(shareErrorDetail.getError_code() + "");
                // Fills errorMessage before the Runnable is posted, so the toast shows the text
                // for this code.
                lookupErrorMessage(shareErrorDetail.getError_code());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showErrorToast();
                    }
                });

            } catch (Exception e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showTryLaterToast();
                    }
                });
            }
        } else {
            String toastString = "";
            // Comparing simple class names instead of using instanceof avoids needing those
            // exception types at compile time; both WeChat cases produce the same message.
            if (throwable != null && "WechatClientNotExistException".equals(throwable.getClass().getSimpleName())) {
                toastString = "目前您的微信版本过低或未安装微信，需要安装微信才能使用";
            } else if (throwable != null && "WechatTimelineNotSupportedException".equals(throwable.getClass
                    ().getSimpleName())) {
                toastString = "目前您的微信版本过低或未安装微信，需要安装微信才能使用";
            } else {
                toastString = "稍后再试";
                // For unrecognized failures the class name is logged, or null if there is no
                // throwable.
                LogUtils.log("分享失败" + (throwable != null ? throwable.getClass().getName() : null));
            }

            // A final copy is needed because the anonymous Runnable can only capture final locals.
            final String finalTips = toastString;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(finalTips);
                }
            });
        }
    }

    /**
     * Cancelling a share shows no feedback and changes no state.
     */
    @Override
    public void onCancel(Platform platform, int i) {

    }

}
