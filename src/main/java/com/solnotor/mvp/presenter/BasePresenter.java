/*
 * Gives presenters shared request tracking and the error-processor lifecycle. Subclasses store
 * their latest request in currentRequest and may also add it to the list that cancelAll walks.
 * They also supply the callback whose error processor showLoading registers and release
 * unregisters.
 */
package com.solnotor.mvp.presenter;

import android.content.Context;

import com.solnotor.support.http.CancelableRequest;
import com.solnotor.support.http.callback.ResponseCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类 MVP中的P，做一些基本的动作，如cancelAll 网络操作
 */
public abstract class BasePresenter {

    protected Context context;

    /**
     * Subclasses overwrite this with each new request, so release cancels only the most recent
     * one.
     */
    protected CancelableRequest currentRequest;
    /**
     * Entries are never removed, so cancelAll cancels every request ever added over the
     * presenter's life.
     */
    private List<CancelableRequest> requests =
            new ArrayList<CancelableRequest>();

    public BasePresenter(Context context) {
        this.context = context;
    }


    protected void addRequest(CancelableRequest request) {
        if (request != null) {
            requests.add(request);
        }
    }

    protected abstract ResponseCallBack getCallBack();


    /**
     * Does not clear the list, so a second call cancels the same requests again.
     */
    public void cancelAll() {
        for (CancelableRequest request : requests) {
            if (request != null) {
                request.cancel();
            }
        }
    }

    /**
     * This pairs with release: register here, unregister there. Both are skipped when
     * getCallBack returns null.
     */
    public void showLoading() {
        if(getCallBack() != null) {
            getCallBack().getErrorProcessor().register();
        }
    }

    public void release() {
        if(getCallBack() != null) {
            getCallBack().getErrorProcessor().unregister();
        }

        // Runs whether or not getCallBack returned null, so a presenter without a callback still
        // gets its current request cancelled.
        if (currentRequest != null) {
            currentRequest.cancel();
        }
    }

}
