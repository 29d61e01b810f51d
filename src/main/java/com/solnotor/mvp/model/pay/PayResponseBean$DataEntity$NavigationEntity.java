package com.solnotor.mvp.model.pay;

import org.parceler.Parcel;

/**
 * 导航信息
 */
@Parcel
public class PayResponseBean$DataEntity$NavigationEntity {
    /**
     * 导航名称
     */
    String navigationName;
    /**
     * post Url
     */
    String postUrl;
    /**
     * 排序号
     */
    int sortIndex;
    /**
     * 导航文本
     */
    String navigationContent;
    /**
     * 图片地址
     */
    String pictureUrl;
    /**
     * 导航类型
     */
    int navigationType;

    /**
     * Fields are package-private because the Parcel wrappers assign them directly. Making them
     * private breaks those assignments.
     */
    public String getNavigationContent() {
        return navigationContent;
    }

    public String getNavigationName() {
        return navigationName;
    }

    public int getNavigationType() {
        return navigationType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public int getSortIndex() {
        return sortIndex;
    }
}
