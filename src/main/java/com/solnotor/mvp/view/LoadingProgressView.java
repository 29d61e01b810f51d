/*
 * Callbacks a presenter uses to show or hide loading progress and toasts.
 */
package com.solnotor.mvp.view;

public interface LoadingProgressView {
    void showLoading(boolean show);
    void showToast(String msg);
    void hideLoading();
    void dismissProgress();
}
