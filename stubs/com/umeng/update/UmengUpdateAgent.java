// Stand-in for Umeng update's UmengUpdateAgent (com.umeng.update), which no registry serves. It
// reaches no update server: every check answers that there is no update, and the options that
// would steer a check or a download have nothing to steer.
package com.umeng.update;

import android.content.Context;

public final class UmengUpdateAgent {

    private static UmengUpdateListener updateListener;

    private UmengUpdateAgent() {
    }

    public static void setDeltaUpdate(boolean delta) {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setRichNotification(boolean rich) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    /** There is never an update to download, so the listener is never called. */
    public static void setDownloadListener(UmengDownloadListener listener) {
    }

    /** A check the app starts by itself. */
    public static void update(Context context) {
        answerNoUpdate();
    }

    /** A check the user asked for. */
    public static void forceUpdate(Context context) {
        answerNoUpdate();
    }

    /** Only an offer from a check can be downloaded, and no check makes one. */
    public static void startDownload(Context context, UpdateResponse updateInfo) {
    }

    private static void answerNoUpdate() {
        if (updateListener != null) {
            updateListener.onUpdateReturned(UpdateStatus.No, null);
        }
    }
}
