/*
 * Coupon model whose fields start with fixed defaults, so a fresh instance already reports usable
 * values without any parsing.
 */
package com.solnotor.mvp.model.user;

/**
 * 优惠券
 */
public class CouponsBean {

    public data data;
    public String msg;
    /**
     * Defaults to 1 rather than 0 when nothing assigns it.
     */
    public int flag = 1;

    /**
     * Static nested class; the field data holds an instance of it, and it can be created without a
     * CouponsBean.
     */
    public static class data{
        /**
         * Defaults apply to every new instance; only takeCashAble and hasUse have setters.
         */
        private double money = 6.88;
        private int investAble = 1;
        private int takeCashAble = 1;
        private String fromData = "2015.2.5";
        private String toData = "2.15.2.9";
        private int hasUse = 1;

        public double getMoney() {
            return money;
        }

        public int getInvestAble() {
            return investAble;
        }

        public int getTakeCashAble() {
            return takeCashAble;
        }

        public String getFromData() {
            return fromData;
        }

        public String getToData() {
            return toData;
        }

        public int getHasUse() {
            return hasUse;
        }

        public void setTakeCashAble(int takeCashAble) {
            this.takeCashAble = takeCashAble;
        }

        public void setHasUse(int hasUse) {
            this.hasUse = hasUse;
        }
    }
}
