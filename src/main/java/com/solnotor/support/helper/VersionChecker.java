/*
 * Checks the Umeng update service for a newer build of the app and walks the user through
 * downloading and installing it. checkUpdate reads a minimum version code from Umeng online config
 * and compares it with the installed versionCode to decide whether the update is mandatory.
 * requestUpdate then starts the check, and handleUpdateResult either shows the prompt from
 * buildUpdateDialog or posts a toast. Accepting the prompt calls downloadUpdate; for a mandatory
 * update this shows a progress dialog whose install button calls installApk. The single shared
 * instance keeps the last prompt in a field, so later checks and the back-key handler both depend
 * on it.
 */
package com.solnotor.support.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.ui.BaseActivity;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.TextUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

import java.io.File;

/**
 * 升级检测
 *
 */
public class VersionChecker {

    /**
     * Created lazily by getInstance and kept for the life of the process, so the dialog field
     * below persists across checks.
     */
    private static VersionChecker instance;

    public static VersionChecker getInstance(){
        if(instance==null){
            instance = new VersionChecker();
        }
        return instance;
    }

    private String getPackageName(Context context) {
        return context.getPackageName();
    }


    /**
     * Overwritten from the online parameter currVersion on every checkUpdate call.
     */
    private String currentVersion;

    /**
     * Decides whether the update is forced. For example, minVersionCode "12" with an installed
     * versionCode of 10 forces it, a versionCode of 12 or more does not, and an empty value never
     * forces. Any failure, including a non-numeric minVersionCode, is only logged, and no check is
     * started.
     */
    public void checkUpdate(final Context context, final boolean isSilentUpdate) {
        try {
            //从友盟上获取minVersionCode对比是否要强制升级
            MobclickAgent.updateOnlineConfig(context);
            String minVersionCode = MobclickAgent.getConfigParams(context, "minVersionCode");
            currentVersion = MobclickAgent.getConfigParams(context, "currVersion");
            LogUtils.log("minVersionCode="+minVersionCode);
            // The comparison uses the integer build number from the package manager, not the
            // version name.
            int currentCode = context.getPackageManager().getPackageInfo(getPackageName(context), 0).versionCode;
            if(TextUtils.isEmpty(minVersionCode)) {
                requestUpdate(context, isSilentUpdate, false);
            }else{
                if(currentCode<Integer.parseInt(minVersionCode))
                    requestUpdate(context, isSilentUpdate, true);
                else requestUpdate(context, isSilentUpdate, false);
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Holds the last prompt built by buildUpdateDialog. requestUpdate reads it to skip a check
     * while the prompt is showing, and onDialogKey and downloadUpdate read its context.
     */
    MaterialDialog dialog;

    /**
     * 请求更新接口
     *
     * @param context
     * @param isSilentUpdate
     *            是否为静默更新
     * @param isNeedForce
     *            是否强制更新
     */
    public void requestUpdate(final Context context, final boolean isSilentUpdate, final boolean isNeedForce) {
        // Keeps a second check from stacking another prompt on top of a visible one.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (!isSilentUpdate) {
            Toast.makeText(context, "正在检测新版本...", Toast.LENGTH_SHORT).show();
        }
        // 开启增量更新
        UmengUpdateAgent.setDeltaUpdate(true);
        // 非wifi下也可更新
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        // 不主动弹窗
        UmengUpdateAgent.setUpdateAutoPopup(false);
        // 不发送通知
        UmengUpdateAgent.setRichNotification(false);
        // The listener captures this call's force and silent flags, so handleUpdateResult knows
        // whether to block dismissal and whether to stay quiet.
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, com.umeng.update.UpdateResponse updateInfo) {
                handleUpdateResult(context, isNeedForce, isSilentUpdate, updateStatus, updateInfo);
            }
        });

        // Silent checks go through update and user-started checks through forceUpdate. Both report
        // back through the listener registered above.
        if (isSilentUpdate) {
            // 被动更新
            UmengUpdateAgent.update(context);
        } else {
            // 主动更新
            UmengUpdateAgent.forceUpdate(context);
        }
    }

    /**
     * Only a found update shows the prompt. "No update" and timeout show a toast only when the
     * user started the check, and the no-wifi and all other statuses are ignored.
     */
    final void handleUpdateResult(final Context context, final boolean isNeedForce, final boolean isSilentUpdate,
                                  int updateStatus, com.umeng.update.UpdateResponse updateInfo) {
        switch (updateStatus) {
            case UpdateStatus.Yes: // has update
                buildUpdateDialog(context, updateInfo, isNeedForce).show();
                break;
            case UpdateStatus.No: // has no update
                if (!isSilentUpdate) {
                    Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }
                break;
            case UpdateStatus.NoneWifi: // none wifi
                break;
            case UpdateStatus.Timeout: // time out
                if (!isSilentUpdate) {
                    Toast.makeText(context, "网络不给力，请检查手机网络配置", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the custom layout with the new version, size and change log. autoDismiss is off, so
     * each button callback dismisses the dialog itself. A forced update gets no negative button
     * and cannot be cancelled, so pressing update or the back key are the only ways out.
     */
    public MaterialDialog buildUpdateDialog(final Context context, final com.umeng.update.UpdateResponse updateInfo, final boolean isNeedForce) {
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_update_dialog, null);
        TextView logText = (TextView) layout.findViewById(R.id.textView2);

        TextView versionTxt = (TextView) layout.findViewById(R.id.tv_app_version);
        TextView sizeTxt = (TextView) layout.findViewById(R.id.tv_app_size);
        versionTxt.setText("  "+updateInfo.version);
        // target_size is treated as a byte count and converted to megabytes; for example, 5242880
        // becomes 5.0 before formatting.
        String mbStr = TextUtil.formatDecimal(Long.valueOf(updateInfo.target_size)/1024f/1024f);
        sizeTxt.setText("  "+ mbStr+"M");
        logText.setText(updateInfo.updateLog);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context).customView(layout, true)
                .positiveText("立即更新").title("发现新版本v" + updateInfo.version).titleColor(0x88008BEA)
                .autoDismiss(false).callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        downloadUpdate(context,updateInfo, isNeedForce);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                });
        if (!isNeedForce) {
            builder.negativeText("暂不更新").negativeColor(context.getResources().getColor(R.color.txt_black));
        }
        dialog = builder.build();
        // Touching outside never closes the prompt. In the forced case, the back key also cannot
        // cancel it.
        dialog.setCanceledOnTouchOutside(false);
        if (isNeedForce) {
            dialog.setCancelable(false);
        }

        // The back key in a forced prompt closes the app's activities; see onDialogKey.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                return onDialogKey(isNeedForce, dialogInterface, keyCode, keyEvent);
            }
        });

        return dialog;
    }

    /**
     * 正在更新
     */
    final void downloadUpdate(final Context context, final com.umeng.update.UpdateResponse updateInfo, final boolean isNeedForce) {
        // Only a forced update gets its own progress dialog and download listener. Otherwise the
        // download just starts.
        if(isNeedForce){
            LayoutInflater inflater = LayoutInflater.from(context);
            View progressView = inflater.inflate(R.layout.layout_download_dialog, null);
            final ProgressBar bar = (ProgressBar) progressView.findViewById(R.id.downLoadProgressBar);
            final TextView txtPro = (TextView) progressView.findViewById(R.id.tv_percent);
            final TextView tvProMsg = (TextView) progressView.findViewById(R.id.tv_progress_msg);
            bar.setMax(100);
            // Cannot be cancelled by touch or the back key. This local dialog shadows the field
            // only inside this branch.
            final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(progressView, true).title("更新").titleColor(0x88008BEA)
                    .autoDismiss(false).build();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    return onBackKey(dialog, dialogInterface, keyCode, keyEvent);
                }
            });
            UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {
                @Override
                public void OnDownloadStart() {
                }

                @Override
                public void OnDownloadEnd(int result, final String file) {
                    // A failed result or a missing path leaves the dialog open with a failure
                    // message and no install button.
                    if (result == UpdateStatus.DOWNLOAD_COMPLETE_FAIL || file == null) {
                        tvProMsg.setText("下载失败");
                        return;
                    }
                    // On success, a positive button is added at runtime and wired to installApk
                    // with the downloaded path. The dialog stays open, so the button can be
                    // pressed again.
                    dialog.setActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE, "安装");
                    dialog.setTitle("请安装");
                    dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            installApk(context,file);
                        }
                    });
                    tvProMsg.setText("下载完成");
                    bar.setProgress(100);
                    txtPro.setText(100 + "%");

                }

                @Override
                public void OnDownloadUpdate(int progress) {
                    // progress is shown against the bar's maximum of 100, so it maps directly to a
                    // percentage.
                    bar.setProgress(progress);
                    txtPro.setText(progress + "%");
                }
            });
        }
        // The local progress dialog is out of scope here, so the context always comes from the
        // field, the prompt built by buildUpdateDialog.
        UmengUpdateAgent.startDownload(dialog.getContext(), updateInfo);
    }

    /**
     * On the first back press (not auto-repeat) in a forced prompt, every activity in the task
     * affinity is finished when the prompt's context is a BaseActivity. Returning false leaves the
     * key to the dialog's own handling, which a non-cancelable dialog ignores.
     */
    final boolean onDialogKey(boolean isNeedForce, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
            if (isNeedForce) {
                if (dialog.getContext() instanceof BaseActivity) {
                    ActivityCompat.finishAffinity((BaseActivity) dialog.getContext());
                }
            }
        }
        return false;
    }

    /**
     * Same back-key exit as onDialogKey, but without the force check, because this dialog is only
     * used for forced downloads.
     */
    static boolean onBackKey(MaterialDialog dialog, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
            if (dialog.getContext() instanceof BaseActivity) {
                ActivityCompat.finishAffinity((BaseActivity) dialog.getContext());
            }
        }
        return false;
    }


    /**
     * Returns false without starting anything unless the path names a non-empty regular file.
     * Otherwise it opens the file through a file URI with the package-archive type. NEW_TASK lets
     * a non-activity context start the installer.
     */
    public boolean installApk(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(filePath);
        if (file == null || !file.exists() || !file.isFile() || file.length() <= 0) {
            return false;
        }
        intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
