/*
 * Wraps a list of service-contact records under one data object, next to the inherited int flag
 * and message. A reader goes from getData to getList and then to each ListEntity's getters. Any
 * level may be null if it was never set, since no constructor fills them. The list is stored and
 * returned by reference, so a change made through either side shows in the bean.
 */
package com.solnotor.mvp.model.BindBankCard;

import com.solnotor.mvp.model.BaseResponseInfo;
import java.util.List;

public class CustomerServiceBean extends BaseResponseInfo {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Null until setList is called; getList hands back the very list passed in, not a copy.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {

            private int id;
            private String serviceTel;
            /**
             * createDate and updateDate are typed Object, so whatever value is set keeps its own
             * runtime type and is printed through its own toString.
             */
            private Object createDate;
            private Object updateDate;
            private String serviceEmail;
            private String serviceTimeWorkday;
            private String serviceTimeHoliday;
            /**
             * This String flag belongs to each list entry and is separate from the int flag the
             * outer bean inherits.
             */
            private String flag;

            public void setId(int id) {
                this.id = id;
            }

            public void setServiceTel(String serviceTel) {
                this.serviceTel = serviceTel;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public void setServiceEmail(String serviceEmail) {
                this.serviceEmail = serviceEmail;
            }

            public void setServiceTimeWorkday(String serviceTimeWorkday) {
                this.serviceTimeWorkday = serviceTimeWorkday;
            }

            public void setServiceTimeHoliday(String serviceTimeHoliday) {
                this.serviceTimeHoliday = serviceTimeHoliday;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public int getId() {
                return id;
            }

            public String getServiceTel() {
                return serviceTel;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public String getServiceEmail() {
                return serviceEmail;
            }

            public String getServiceTimeWorkday() {
                return serviceTimeWorkday;
            }

            public String getServiceTimeHoliday() {
                return serviceTimeHoliday;
            }

            public String getFlag() {
                return flag;
            }

            /**
             * Builds a one-line dump of every field; the two dates come last, out of declaration
             * order, and null fields print as the text null.
             */
            @Override
            public String toString() {
                return "ListEntity{" +
                    "id=" + id +
                    ", serviceTel='" + serviceTel + '\'' +
                    ", serviceEmail='" + serviceEmail + '\'' +
                    ", serviceTimeWorkday='" + serviceTimeWorkday + '\'' +
                    ", serviceTimeHoliday='" + serviceTimeHoliday + '\'' +
                    ", flag='" + flag + '\'' +
                    ", createDate=" + createDate +
                    ", updateDate=" + updateDate +
                    '}';
            }
        }
    }
}
