package com.solnotor.mvp.view;

/**
 * 显示加载progressBar、隐藏loading
 */
public interface MvpView extends LoadingProgressView {

}
