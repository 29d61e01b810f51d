package com.solnotor.mvp.model.BindBankCard;

import java.util.List;

public class CustomerServiceBean$DataEntity {

    private List<CustomerServiceBean$DataEntity$ListEntity> list;

    public List<CustomerServiceBean$DataEntity$ListEntity> getList() {
        return list;
    }

    /**
     * Stores the given reference, so later changes to that list show through getList.
     */
    public void setList(List<CustomerServiceBean$DataEntity$ListEntity> list) {
        this.list = list;
    }


}
