package com.solnotor.mvp.model;

public class RotateDatas$ItemDatas {
    final RotateDatas rotateDatas;
    public String imgUrl;
    public String descText;

    /**
     * Stores the owner and both strings exactly as given.
     */
    public RotateDatas$ItemDatas(RotateDatas rotateDatas, String imgUrl, String descText) {
        this.rotateDatas = rotateDatas;
        this.imgUrl = imgUrl;
        this.descText = descText;
    }

}
