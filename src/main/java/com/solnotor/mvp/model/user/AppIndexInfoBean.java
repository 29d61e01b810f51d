/*
 * Describes an index response: a response code plus a DataEntity of string fields for advice and
 * assure sections, an index id, a middle description and rate, a status, a system title and a temp
 * rate, along with nested left and right blocks. The left and right blocks each carry top and
 * bottom titles, an image link and a page link; only the left block has the extra str1 field.
 * Every class just stores and returns values, so visibility flags and rates stay as raw text for
 * callers to interpret. LeftEntity and RightEntity are inner classes of DataEntity, which is
 * itself inner to AppIndexInfoBean, so creating one takes the chain bean.new DataEntity() then
 * data.new LeftEntity().
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class AppIndexInfoBean extends BaseResponseInfo {

    private DataEntity data;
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

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public class DataEntity {

        private String adviceDesc;

        /**
         * The show flag is kept as text rather than a boolean and is null when absent. Putting the
         * literal on the left, as in literal.equals(getAdviceIsShow()), avoids the
         * NullPointerException that getAdviceIsShow().equals(...) would throw.
         */
        private String adviceIsShow;

        private String assureDesc;

        private String assureH5Url;

        private String assureImageUrl;

        /**
         * Like adviceIsShow, this is a text flag. The other assure fields are stored whatever its
         * value, so a caller must check it before showing them.
         */
        private String assureIsShow;

        private String indexId;

        private LeftEntity left;//第一个view

        private String middleDesc;

        /**
         * Rates are strings, so arithmetic needs parsing first. new BigDecimal(getMiddleRate())
         * keeps decimal digits exact, whereas Double.parseDouble can round; both throw on null or
         * non-numeric text.
         */
        private String middleRate;

        /**
         * Null until set, and getRight returns it unchecked, so callers reading its titles must
         * guard against a missing right block.
         */
        private RightEntity right;

        private String status;

        private String systemTitle;

        private String tempRate;

        public String getAdviceDesc() {
            return adviceDesc;
        }

        public String getAdviceIsShow() {
            return adviceIsShow;
        }

        public String getAssureDesc() {
            return assureDesc;
        }

        public String getAssureH5Url() {
            return assureH5Url;
        }

        public String getAssureImageUrl() {
            return assureImageUrl;
        }

        public String getAssureIsShow() {
            return assureIsShow;
        }

        public String getIndexId() {
            return indexId;
        }

        public LeftEntity getLeft() {
            return left;
        }

        public String getMiddleDesc() {
            return middleDesc;
        }

        public String getMiddleRate() {
            return middleRate;
        }

        public RightEntity getRight() {
            return right;
        }

        public String getStatus() {
            return status;
        }

        public String getSystemTitle() {
            return systemTitle;
        }

        public String getTempRate() {
            return tempRate;
        }

        public void setAdviceDesc(String adviceDesc) {
            this.adviceDesc = adviceDesc;
        }

        public void setAdviceIsShow(String adviceIsShow) {
            this.adviceIsShow = adviceIsShow;
        }

        public void setAssureDesc(String assureDesc) {
            this.assureDesc = assureDesc;
        }

        public void setAssureH5Url(String assureH5Url) {
            this.assureH5Url = assureH5Url;
        }

        public void setAssureImageUrl(String assureImageUrl) {
            this.assureImageUrl = assureImageUrl;
        }

        public void setAssureIsShow(String assureIsShow) {
            this.assureIsShow = assureIsShow;
        }

        public void setIndexId(String indexId) {
            this.indexId = indexId;
        }

        public void setLeft(LeftEntity left) {
            this.left = left;
        }

        public void setMiddleDesc(String middleDesc) {
            this.middleDesc = middleDesc;
        }

        public void setMiddleRate(String middleRate) {
            this.middleRate = middleRate;
        }

        public void setRight(RightEntity right) {
            this.right = right;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSystemTitle(String systemTitle) {
            this.systemTitle = systemTitle;
        }

        public void setTempRate(String tempRate) {
            this.tempRate = tempRate;
        }

        /**
         * Non-static inner class of DataEntity, so each LeftEntity holds a hidden reference to the
         * DataEntity that created it.
         */
        public class LeftEntity {

            private String leftBottomTitle;

            private String leftH5Url;

            private String leftImageUrl;

            private String leftTopTitle;

            /**
             * The only field without a left or right prefix, and it has no counterpart in
             * RightEntity.
             */
            private String str1;

            public String getLeftBottomTitle() {
                return leftBottomTitle;
            }

            public String getLeftH5Url() {
                return leftH5Url;
            }

            public String getLeftImageUrl() {
                return leftImageUrl;
            }

            public String getLeftTopTitle() {
                return leftTopTitle;
            }

            public String getStr1() {
                return str1;
            }

            public void setLeftBottomTitle(String leftBottomTitle) {
                this.leftBottomTitle = leftBottomTitle;
            }

            public void setLeftH5Url(String leftH5Url) {
                this.leftH5Url = leftH5Url;
            }

            public void setLeftImageUrl(String leftImageUrl) {
                this.leftImageUrl = leftImageUrl;
            }

            public void setLeftTopTitle(String leftTopTitle) {
                this.leftTopTitle = leftTopTitle;
            }

            public void setStr1(String str1) {
                this.str1 = str1;
            }
        }

        /**
         * Mirrors LeftEntity with four fields. Code that handles both blocks cannot share one
         * type, since they have no common supertype besides Object.
         */
        public class RightEntity {

            private String rightBottomTitle;

            private String rightH5Url;

            private String rightImageUrl;

            private String rightTopTitle;

            public String getRightBottomTitle() {
                return rightBottomTitle;
            }

            public String getRightH5Url() {
                return rightH5Url;
            }

            public String getRightImageUrl() {
                return rightImageUrl;
            }

            public String getRightTopTitle() {
                return rightTopTitle;
            }

            public void setRightBottomTitle(String rightBottomTitle) {
                this.rightBottomTitle = rightBottomTitle;
            }

            public void setRightH5Url(String rightH5Url) {
                this.rightH5Url = rightH5Url;
            }

            public void setRightImageUrl(String rightImageUrl) {
                this.rightImageUrl = rightImageUrl;
            }

            public void setRightTopTitle(String rightTopTitle) {
                this.rightTopTitle = rightTopTitle;
            }
        }
    }


}
