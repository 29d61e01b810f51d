/*
 * Groups image-URL and description pairs in a public list of ItemDatas.
 */
package com.solnotor.mvp.model;

import java.util.List;

public class RotateDatas {
    public List<ItemDatas> items;

    /**
     * Inner, not static: create it from an existing RotateDatas, as outer.new ItemDatas(url,
     * text).
     */
    public class ItemDatas {
        public String imgUrl;
        public String descText;

        /**
         * Stores both strings exactly as given.
         */
        public ItemDatas(String imgUrl, String descText) {
            this.imgUrl = imgUrl;
            this.descText = descText;
        }

    }
}
