/*
 * Holds a response whose DataEntity lists asset rows, each with an amount string, two long dates,
 * an int status and a term string. Only getters exist, so none of these fields can be assigned
 * through this class. Unset fields read as null or zero.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.util.List;

public class AssetDetailsBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public class DataEntity {
        private List<AssetListEntity> assetList;

        public List<AssetListEntity> getAssetList() {
            return assetList;
        }


        public class AssetListEntity {

            private String investAmount;//投资金额

            /**
             * Primitive long, so a missing date reads as 0 and cannot be told apart from an actual
             * 0.
             */
            private long investDate;//起息日期

            private long investEndDate;//结束日期

            private int status;//状态

            private String termDesc;//期数

            public String getInvestAmount() {
                return investAmount;
            }

            public long getInvestDate() {
                return investDate;
            }

            public long getInvestEndDate() {
                return investEndDate;
            }

            public int getStatus() {
                return status;
            }

            public String getTermDesc() {
                return termDesc;
            }


        }
    }
}
