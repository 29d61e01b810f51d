package com.solnotor.support.http.repository;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.http.CancelableRequest;
import com.solnotor.support.http.callback.ResponseCallBack;

import java.util.Map;

/**
 * 数据仓库. 它通过传入的context进行网络请求。
 */
public interface HttpRepository {

    /**
     * url, 全路径
     */
    String getUrl();

    /**
     * 请求的参数, in the order that each repository documents; callers chain sendRequest.
     */
    HttpRepository setParams(String... params);

    /**
     * 传入的请求参数
     */
    Map<String, String> getParams();

    /**
     * 根据得到的结果T的类Class
     */
    Class getResponseClass();

    /**
     * 发送请求. 
     * 
     * @param callback 请求处理结果的回调
     * @return 用于取消请求
     */
    <T extends BaseResponseInfo> CancelableRequest sendRequest(ResponseCallBack<T> callback);
}
