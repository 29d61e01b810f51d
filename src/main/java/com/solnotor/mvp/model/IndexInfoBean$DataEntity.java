package com.solnotor.mvp.model;

import java.util.List;

/**
 * Each instance is tied to the IndexInfoBean passed in, which stays fixed.
 */
public class IndexInfoBean$DataEntity {
    final IndexInfoBean               indexInfoBean;
    private String                                      productCode;
    private List<IndexInfoBean$DataEntity$NavigationEntity> navigation;

    public IndexInfoBean$DataEntity(IndexInfoBean indexInfoBean) {
        this.indexInfoBean = indexInfoBean;
    }

    /**
     * May be null, and nothing here sorts the list.
     */
    public List<IndexInfoBean$DataEntity$NavigationEntity> getNavigation() {
        return navigation;
    }

    public String getProductCode() {
        return productCode;
    }
}
