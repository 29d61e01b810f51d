/*
 * Lists nine no-argument fragment lifecycle hooks, including the view-creation and
 * activity-created stages.
 */
package com.solnotor.mvp.presenter;

public interface FragmentLifeCycleCallBacks {
    void onCreate();
    void onCreateView();
    void onViewCreated();
    void onActivityCreated();
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestory();
}
