/*
 * Lists six no-argument activity lifecycle hooks, from creation through destruction.
 */
package com.solnotor.mvp.presenter;

public interface ActivityLifecycleCallbacks {
    void onCreate();
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestory();
}
