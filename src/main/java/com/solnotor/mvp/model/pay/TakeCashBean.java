package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Answer of autoWithdraw/initWithdrawInfo: what may be withdrawn today, the order to withdraw
 * under and when the money arrives.
 */
public class TakeCashBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String orderid;
        /** Withdrawals left today. */
        private int withdrawCount;
        private double withdrawTotalAmount;
        /** "1" when a pay password is set. */
        private String hasPayPassword;
        /** Hours within which the money arrives at the latest. */
        private String lastestArriveTime;
        private long arriveDate;
        private String message;
        /** Free withdrawals left this month, as a number. */
        private String leftMsg;
        private String rightMsg;
        private BindCardInfoEntity bindCardInfo;

        public String getOrderid() {
            return orderid;
        }

        public int getWithdrawCount() {
            return withdrawCount;
        }

        public double getWithdrawTotalAmount() {
            return withdrawTotalAmount;
        }

        public String getHasPayPassword() {
            return hasPayPassword;
        }

        public void setHasPayPassword(String hasPayPassword) {
            this.hasPayPassword = hasPayPassword;
        }

        public String getLastestArriveTime() {
            return lastestArriveTime;
        }

        public long getArriveDate() {
            return arriveDate;
        }

        public String getMessage() {
            return message;
        }

        public String getLeftMsg() {
            return leftMsg;
        }

        public String getRightMsg() {
            return rightMsg;
        }

        public BindCardInfoEntity getBindCardInfo() {
            return bindCardInfo;
        }
    }

    /** Where the first bound card was opened; 0 when not known. */
    public static class BindCardInfoEntity {
        private int provinceId;
        private int cityId;

        public int getProvinceId() {
            return provinceId;
        }

        public int getCityId() {
            return cityId;
        }
    }
}
