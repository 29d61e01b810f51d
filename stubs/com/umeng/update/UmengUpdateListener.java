// Stand-in for Umeng update's UmengUpdateListener (com.umeng.update), which no registry serves.
package com.umeng.update;

/** Hears the outcome of an update check: an UpdateStatus and, for UpdateStatus.Yes, the offer. */
public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
