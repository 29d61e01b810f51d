/*
 * Models a pay-day info response: a nested DataEntity holds the pay day, a days count, a reminder
 * count and an extra rate kept as text such as "1%".
 */
package com.solnotor.mvp.model.raisesalary;

import com.solnotor.mvp.model.BaseResponseInfo;

/**
 * Describe:发薪日信息bean
 */
public class SalaryDayInfoBean extends BaseResponseInfo{


    /**
     * data : {"containDays":2,"remindTimes":0,"salaryDay":18,"salaryDayExtraRate":"1%"}
     */

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Not static, so each instance belongs to an enclosing SalaryDayInfoBean, and building one
     * directly needs outer.new DataEntity().
     */
    public class DataEntity {
        /**
         * Primitive ints read 0 when never set, so a missing value can't be told apart from a real
         * 0.
         */
        private int containDays;
        private int remindTimes;
        private int salaryDay;
        private String salaryDayExtraRate;

        public int getContainDays() {
            return containDays;
        }

        public int getRemindTimes() {
            return remindTimes;
        }

        public int getSalaryDay() {
            return salaryDay;
        }

        /**
         * Text with a percent sign, e.g. "1%", so strip the sign before parsing it as a number.
         */
        public String getSalaryDayExtraRate() {
            return salaryDayExtraRate;
        }

        public void setContainDays(int containDays) {
            this.containDays = containDays;
        }

        public void setRemindTimes(int remindTimes) {
            this.remindTimes = remindTimes;
        }

        public void setSalaryDay(int salaryDay) {
            this.salaryDay = salaryDay;
        }

        public void setSalaryDayExtraRate(String salaryDayExtraRate) {
            this.salaryDayExtraRate = salaryDayExtraRate;
        }
    }
}
