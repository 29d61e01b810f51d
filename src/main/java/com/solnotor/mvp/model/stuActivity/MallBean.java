package com.solnotor.mvp.model.stuActivity;

/**
 * What the mall page asks to share: the mall link, and the item when one item is shared.
 */
public class MallBean {

    private String itemName;
    private String mallUrl;

    public String getItemName() {
        return itemName;
    }

    public String getMallUrl() {
        return mallUrl;
    }
}
