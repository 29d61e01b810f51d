/*
 * Wraps a response whose data holds a single isBindCard value, kept as a String rather than a
 * boolean, so callers must compare it as text.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class IsBindBankCardBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Inner, not static, so an instance belongs to an enclosing IsBindBankCardBean.
     */
    public class DataEntity {
        private String isBindCard;

        public String getIsBindCard() {
            return isBindCard;
        }

        public void setIsBindCard(String isBindCard) {
            this.isBindCard = isBindCard;
        }
    }
}
