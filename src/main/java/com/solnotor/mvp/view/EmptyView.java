/*
 * Contract for screens that switch between empty, error, network-error, retry and content states,
 * and inherits the loading and toast methods.
 */
package com.solnotor.mvp.view;

/**
 * 空视图，如列表为空
 */
public interface EmptyView extends MvpView
{
    void showEmptyMessage(String msg);
    void showErrorMessage(String msg);
    void showContent();
    void showRetry();
    void hideEmpty();
    void showNetworkError();
    void showEmptyState();
}
