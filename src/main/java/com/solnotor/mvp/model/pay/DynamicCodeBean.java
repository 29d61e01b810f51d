/*
 * Models a dynamic-code response: base response fields, its own responseCode, and a data object
 * with a bank code, order id, storable PAN and token. responseCode and token have getters but no
 * setters, so they hold whatever the filling code wrote into them.
 */
package com.solnotor.mvp.model.pay;

import android.text.TextUtils;

import com.solnotor.mvp.model.BaseResponseInfo;

public class DynamicCodeBean extends BaseResponseInfo {
    private DataEntity data;
    /**
     * Declared in this class with no setter, so only reflection or code inside DynamicCodeBean can
     * assign it.
     */
    private String responseCode;

    public DataEntity getData() {
        return data;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * An inner class, so each instance belongs to an enclosing DynamicCodeBean.
     */
    public class DataEntity {
        private String bankCode;
        private String orderid;
        private String storablePan;
        private String token;

        public String getBankCode() {
            return bankCode;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getStorablePan() {
            return storablePan;
        }

        public String getToken() {
            // TextUtils.isEmpty is true for null or a zero-length string. In that case the field
            // is overwritten with the literal "token", and later calls return that same stored
            // value. A non-empty token is returned unchanged.
            if(TextUtils.isEmpty(token)){
                token="token";
            }
            return token;
        }


        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setStorablePan(String storablePan) {
            this.storablePan = storablePan;
        }
    }
}
