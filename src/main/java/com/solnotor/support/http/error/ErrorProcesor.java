package com.solnotor.support.http.error;

/**
 * 类ErrorProcesor.java的实现描述：错误处理
 *  由于在一些弹框中需要处理网络或者session错误，所以在这里可以根据不同的处理方式分别处理.
 */
public interface ErrorProcesor {
    /**
     * 没有网络
     */
    void onNetUnavailable();

    /**
     * 会话过期
     */
    void onSessionExpired(String msg);

    /**
     * 注册，重新登陆后dailog dismiss
     */
    void register();

    /**
     * 取消注册
     */
    void unregister();
}
