package com.solnotor.mvp.model;

/**
 * Sorts ascending by sortIndex, e.g. 2 against 5 gives -3, so 2 comes first.
 */
public class IndexInfoBean$DataEntity$NavigationEntity implements Comparable<IndexInfoBean$DataEntity$NavigationEntity> {
    final IndexInfoBean$DataEntity dataEntity;

    private String navigationName;
    private String navigationContent;
    private int    navigationType;
    private String newNavigationId;
    private int    sortIndex;
    private String pictureUrl;
    private String postUrl;

    /**
     * Keeps the enclosing DataEntity in a final field; it cannot change later.
     */
    public IndexInfoBean$DataEntity$NavigationEntity(IndexInfoBean$DataEntity indexInfoBeanDataEntity) {
        this.dataEntity = indexInfoBeanDataEntity;
    }

    /**
     * Equal sortIndex returns 0, so a stable sort such as Collections.sort keeps their order. A
     * null argument throws NullPointerException.
     */
    @Override
    public int compareTo(IndexInfoBean$DataEntity$NavigationEntity another) {
        return getSortIndex() - another.getSortIndex();
    }

    public String getNavigationName() {
        return navigationName;
    }

    public String getNavigationContent() {
        return navigationContent;
    }

    public int getNavigationType() {
        return navigationType;
    }

    public String getNewNavigationId() {
        return newNavigationId;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPostUrl() {
        return postUrl;
    }


}
