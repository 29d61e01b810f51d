/*
 * Carries a response with a DataEntity holding a list of user coupon entries. Each entry mixes
 * types: three Object fields, a description string, a double value and a long creation date. It
 * also has int fields for type, use day, effective day, use flag, user code and coupon id. Both
 * nested classes are static, so they can be created directly without an enclosing CardsBean, and
 * their getters and setters store and return values unchanged.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class CardsBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private List<UserCouponListEntity> userCouponList;

        public List<UserCouponListEntity> getUserCouponList() {
            return userCouponList;
        }

        public void setUserCouponList(List<UserCouponListEntity> userCouponList) {
            this.userCouponList = userCouponList;
        }

        public static class UserCouponListEntity {
            /**
             * Typed as Object, so the runtime type depends on whatever assigns it. Callers must
             * check with instanceof before casting, and null is possible.
             */
            private Object activityRewardId;

            private Object activityUserDetailId;

            private String couponDescription;

            private int couponType;

            private int couponUseDay;

            /**
             * A double is binary floating point, so a value like 0.1 is not stored exactly:
             * summing 0.1 ten times gives 0.9999999999999999. Round or format before display.
             */
            private double couponValue;

            /**
             * Held as a long number while updateDate is an Object, so the two dates need different
             * handling.
             */
            private long createDate;

            private int effectiveDay;

            /**
             * Primitive int, so an absent value reads as 0, which cannot be told apart from an
             * explicit 0.
             */
            private int isUse;

            private Object updateDate;

            private int userCode;

            /**
             * The int range caps ids at 2147483647, so a larger id cannot be stored here.
             */
            private int userCouponId;

            public Object getActivityRewardId() {
                return activityRewardId;
            }

            public Object getActivityUserDetailId() {
                return activityUserDetailId;
            }

            public String getCouponDescription() {
                return couponDescription;
            }

            public int getCouponType() {
                return couponType;
            }

            public int getCouponUseDay() {
                return couponUseDay;
            }

            public double getCouponValue() {
                return couponValue;
            }

            public long getCreateDate() {
                return createDate;
            }

            public int getEffectiveDay() {
                return effectiveDay;
            }

            public int getIsUse() {
                return isUse;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public int getUserCode() {
                return userCode;
            }

            public int getUserCouponId() {
                return userCouponId;
            }

            public void setActivityRewardId(Object activityRewardId) {
                this.activityRewardId = activityRewardId;
            }

            public void setActivityUserDetailId(Object activityUserDetailId) {
                this.activityUserDetailId = activityUserDetailId;
            }

            public void setCouponDescription(String couponDescription) {
                this.couponDescription = couponDescription;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public void setCouponUseDay(int couponUseDay) {
                this.couponUseDay = couponUseDay;
            }

            public void setCouponValue(double couponValue) {
                this.couponValue = couponValue;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setEffectiveDay(int effectiveDay) {
                this.effectiveDay = effectiveDay;
            }

            public void setIsUse(int isUse) {
                this.isUse = isUse;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public void setUserCode(int userCode) {
                this.userCode = userCode;
            }

            public void setUserCouponId(int userCouponId) {
                this.userCouponId = userCouponId;
            }
        }
    }
}
