// Stand-in for Umeng update's UpdateStatus (com.umeng.update), which no registry serves.
package com.umeng.update;

/** The outcomes of an update check, as passed to UmengUpdateListener.onUpdateReturned. */
public final class UpdateStatus {

    public static final int Yes = 0;
    public static final int No = 1;
    public static final int NoneWifi = 2;
    public static final int Timeout = 3;
    /** A failed download, as passed to UmengDownloadListener.OnDownloadEnd. */
    public static final int DOWNLOAD_COMPLETE_FAIL = 0;

    private UpdateStatus() {
    }
}
