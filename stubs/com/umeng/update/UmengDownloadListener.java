// Stand-in for Umeng update's UmengDownloadListener (com.umeng.update), which no registry serves.
package com.umeng.update;

/** Hears the progress of an update download. */
public interface UmengDownloadListener {

    void OnDownloadStart();

    void OnDownloadUpdate(int progress);

    void OnDownloadEnd(int result, String file);
}
