package com.solnotor.mvp.model;

import java.util.List;

public class RotateDatas {
    /**
     * Null until assigned; readers must check before iterating.
     */
    public List<RotateDatas$ItemDatas> items;

}
