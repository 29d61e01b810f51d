/*
 * Models a withdrawal response: an optional DataEntity payload holding an order id, a bind-card
 * flag string, a list of products and a list of bound cards. Parceler's @Parcel annotation marks
 * the bean and its nested classes for parcel serialization. The wrapper classes in this package
 * read and write the package-private fields directly rather than through accessors.
 * ProductEntityEntity's getter formats availableAmount, while the stored field keeps the raw
 * string.
 */
package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;

import org.parceler.Parcel;
import java.util.ArrayList;
import java.util.List;
import com.solnotor.utils.TextUtil;

@Parcel
public class ToWithdrawBean extends BaseResponseInfo {
    /**
     * Package-private so that same-package wrappers can assign it directly. It may be null, and a
     * null is carried through a parcel as a -1 marker.
     */
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Parcel
    public static class DataEntity{
        /**
         * The parcel layout follows this declaration order: orderid, isBindCard, productEntity,
         * bindCardList.
         */
        String orderid;
        String isBindCard;
       /**
        * This has no setter here; the parcel wrappers assign it directly, as an ArrayList, or null
        * when a negative count was read.
        */
       List<ProductEntityEntity> productEntity;
        List<BindCardListEntity> bindCardList;

        /**
         * Creates the list on first use, so adding works even when no list was ever set.
         * Duplicates and null entries are appended as given.
         */
        public void addBindCard(BindCardListEntity entity) {
            if (bindCardList == null)
                bindCardList = new ArrayList<>();
            bindCardList.add(entity);
        }

        /**
         * Returns the live list, or null if nothing was added or parceled in. Changes through it
         * affect this entity.
         */
        public List<BindCardListEntity> getBindCardList() {
            return bindCardList;
        }

        public String getIsBindCard() {
            return isBindCard;
        }

        public String getOrderid() {
            return orderid;
        }

        public List<ProductEntityEntity> getProductEntity() {
            return productEntity;
        }

        public void setIsBindCard(String isBindCard) {
            this.isBindCard = isBindCard;
        }

        @Parcel
        public static class ProductEntityEntity {
            /**
             * isAvailable and withdrawCount are the only int fields, and the parcel writes all six
             * fields in this declaration order.
             */
            int isAvailable;
            String productCode;
            String availableAmount;
            String description;
            int withdrawCount;
            String productName;

            /**
             * Returns the stored value formatted by TextUtil.formatMoney, while the setter and the parcel use the raw
             * string.
             */
            public String getAvailableAmount() {
                return TextUtil.formatMoney(availableAmount);
            }

            public String getDescription() {
                return description;
            }

            public int getIsAvailable() {
                return isAvailable;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getProductName() {
                return productName;
            }

            public int getWithdrawCount() {
                return withdrawCount;
            }

            public void setAvailableAmount(String availableAmount) {
                this.availableAmount = availableAmount;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setIsAvailable(int isAvailable) {
                this.isAvailable = isAvailable;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setWithdrawCount(int withdrawCount) {
                this.withdrawCount = withdrawCount;
            }
        }
    }
}
