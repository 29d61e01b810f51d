package com.solnotor.mvp.model.pay;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ToWithdrawBean$DataEntity{
    String orderid;
    String isBindCard;
   List<ToWithdrawBean$DataEntity$ProductEntityEntity> productEntity;
    List<BindCardListEntity> bindCardList;

    /**
     * Creates the list on first use. Null entries are accepted and are parcelled as -1 markers.
     */
    public void addBindCard(BindCardListEntity entity) {
        if (bindCardList == null)
            bindCardList = new ArrayList<>();
        bindCardList.add(entity);
    }

    /**
     * Null until addBindCard or a parcel read sets it.
     */
    public List<BindCardListEntity> getBindCardList() {
        return bindCardList;
    }

    public String getIsBindCard() {
        return isBindCard;
    }

    public String getOrderid() {
        return orderid;
    }

    public List<ToWithdrawBean$DataEntity$ProductEntityEntity> getProductEntity() {
        return productEntity;
    }

    public void setIsBindCard(String isBindCard) {
        this.isBindCard = isBindCard;
    }

}
