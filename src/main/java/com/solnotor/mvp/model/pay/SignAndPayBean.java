/*
 * Response model for a sign-and-pay call, adding a nested DataEntity to the fields inherited from
 * BaseResponseInfo. The @Parcel annotations tie both classes to the $$Parcelable wrappers, which
 * read and write the fields directly.
 */
package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

import org.parceler.Parcel;

@Parcel
public class SignAndPayBean extends BaseResponseInfo {

    /**
     * Package-private so the wrappers in this package can assign it directly; making it private
     * would break them.
     */
    DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Needs its public no-arg constructor, which the wrappers call before filling fields.
     */
    @Parcel
    public static class DataEntity {

        long interestSeeDate;
        String storablePan;
        String orderid;
        String count;
        long interestBeginDate;
        String amount;
        String productName;
        String responseCode;

        public long getInterestBeginDate() {
            return interestBeginDate;
        }

        public long getInterestSeeDate() {
            return interestSeeDate;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getProductName() {
            return productName;
        }

        public String getAmount() {
            return amount;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getStorablePan() {
            return storablePan;
        }
    }
}
