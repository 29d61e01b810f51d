package com.solnotor.mvp.model.BindBankCard;

import java.util.List;

/**
 * Any nested entry may be null if never set. Getters return the stored references, not copies.
 */
public class InitBindCardListBean$DataEntity {

    private List<InitBindCardListBean$DataEntity$BindCardListEntity> bindCardList;
    private InitBindCardListBean$DataEntity$PrincipalEntity          principal;
    private InitBindCardListBean$DataEntity$CsyouxuanEntity          csyouxuan;
    private InitBindCardListBean$DataEntity$BalanceEntity            balance;
    /**
     * An int, not a boolean; read it by comparing with the expected code.
     */
    private int                                                    isBindCard;
    /**
     * A String, so parse it before comparing with the double invest or recharge bounds.
     */
    private String personMaxAmount;

    public String getPersonMaxAmount() {
        return personMaxAmount;
    }

    public void setPersonMaxAmount(String personMaxAmount) {
        this.personMaxAmount = personMaxAmount;
    }

    public int getIsBindCard() {
        return isBindCard;
    }

    public void setIsBindCard(int isBindCard) {
        this.isBindCard = isBindCard;
    }

    public InitBindCardListBean$DataEntity$BalanceEntity getBalance() {
        return balance;
    }

    public void setBalance(InitBindCardListBean$DataEntity$BalanceEntity balance) {
        this.balance = balance;
    }

    public void setBindCardList(List<InitBindCardListBean$DataEntity$BindCardListEntity> bindCardList) {
        this.bindCardList = bindCardList;
    }

    public void setPrincipal(InitBindCardListBean$DataEntity$PrincipalEntity principal) {
        this.principal = principal;
    }

    public void setCsyouxuan(InitBindCardListBean$DataEntity$CsyouxuanEntity csyouxuan) {
        this.csyouxuan = csyouxuan;
    }

    /**
     * May be null; check it before iterating.
     */
    public List<InitBindCardListBean$DataEntity$BindCardListEntity> getBindCardList() {
        return bindCardList;
    }

    public InitBindCardListBean$DataEntity$PrincipalEntity getPrincipal() {
        return principal;
    }

    public InitBindCardListBean$DataEntity$CsyouxuanEntity getCsyouxuan() {
        return csyouxuan;
    }

}
