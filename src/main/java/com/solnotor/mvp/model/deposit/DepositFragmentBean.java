/*
 * Holds a response that carries a list of products, and each product carries its own list of
 * profile rows. DataEntity sits beside the inherited response fields, ProductsEntity describes one
 * product and ProfilesEntity holds one profile row. Setters store values exactly as given, with no
 * checks or conversion, so rates, amounts and day counts stay Strings and any caller doing
 * arithmetic must parse them first. Getters hand back the stored references, lists included, so
 * changes made through a returned list show up in the bean.
 */
package com.solnotor.mvp.model.deposit;

import com.solnotor.mvp.model.BaseResponseInfo;

import java.io.Serializable;
import java.util.List;

public class DepositFragmentBean extends BaseResponseInfo {

    /**
     * Null until setData is called; a read such as getData().getProducts() must check both levels,
     * since neither the payload nor its list gets a default.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Kept as the reference passed to the setter, not copied; it may be null when never set,
         * which callers must treat apart from an empty list.
         */
        private List<ProductsEntity> products;

        public List<ProductsEntity> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsEntity> products) {
            this.products = products;
        }

        /**
         * Implements Serializable while DataEntity and the outer class do not, so a single product
         * can be written through Java serialization on its own. No serialVersionUID is declared,
         * so the runtime derives one from the class shape, and adding or removing a field makes
         * earlier serialized forms unreadable.
         */
        public static class ProductsEntity implements Serializable{
            private String productName;
            private String productCode;
            private String initRate;
            private String description;
            /**
             * Serializing a product also serializes this list; that works because ProfilesEntity
             * is Serializable too, provided the List implementation passed in is as well.
             */
            private List<ProfilesEntity> profiles;
            private String investAmountMin;
            private String personMaxAmount;
            /**
             * The name is spelled this way in the field and both accessors, so a rename has to
             * change all three and every caller together.
             */
            private String avaliableDebt;
            private String addRate;
            private String extralRate;
            private String effDays;
            private String imgUrl;
            private String cardRate;
            private String activityTitle;
            private String activityUrl;
            private String activityPicture;
            /**
             * The only numeric field in the product; as a primitive it reads 0 when never set, so
             * a missing value cannot be told apart from a real zero.
             */
            private int debtPercent;

            public String getActivityPicture() {
                return activityPicture;
            }

            public String getActivityTitle() {
                return activityTitle;
            }

            public String getActivityUrl() {
                return activityUrl;
            }

            public String getAddRate() {
                return addRate;
            }

            public String getAvaliableDebt() {
                return avaliableDebt;
            }

            public String getCardRate() {
                return cardRate;
            }

            /**
             * Returns the raw int with no clamping; nothing here keeps it inside any range.
             */
            public int getDebtPercent() {
                return debtPercent;
            }

            public String getDescription() {
                return description;
            }

            public String getEffDays() {
                return effDays;
            }

            public String getExtralRate() {
                return extralRate;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getInitRate() {
                return initRate;
            }

            public String getInvestAmountMin() {
                return investAmountMin;
            }

            public String getPersonMaxAmount() {
                return personMaxAmount;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getProductName() {
                return productName;
            }

            /**
             * Returns the stored list itself, so adding or removing entries through the result
             * changes this product's profiles.
             */
            public List<ProfilesEntity> getProfiles() {
                return profiles;
            }

            public void setActivityPicture(String activityPicture) {
                this.activityPicture = activityPicture;
            }

            public void setActivityTitle(String activityTitle) {
                this.activityTitle = activityTitle;
            }

            public void setActivityUrl(String activityUrl) {
                this.activityUrl = activityUrl;
            }

            public void setAddRate(String addRate) {
                this.addRate = addRate;
            }

            public void setAvaliableDebt(String avaliableDebt) {
                this.avaliableDebt = avaliableDebt;
            }

            public void setCardRate(String cardRate) {
                this.cardRate = cardRate;
            }

            public void setDebtPercent(int debtPercent) {
                this.debtPercent = debtPercent;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEffDays(String effDays) {
                this.effDays = effDays;
            }

            public void setExtralRate(String extralRate) {
                this.extralRate = extralRate;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setInitRate(String initRate) {
                this.initRate = initRate;
            }

            public void setInvestAmountMin(String investAmountMin) {
                this.investAmountMin = investAmountMin;
            }

            public void setPersonMaxAmount(String personMaxAmount) {
                this.personMaxAmount = personMaxAmount;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            /**
             * Stores the reference without copying; later edits to the passed list are visible
             * through getProfiles.
             */
            public void setProfiles(List<ProfilesEntity> profiles) {
                this.profiles = profiles;
            }

            /**
             * Four independent Strings with no rule linking them; for example, profileUrl may be
             * set while profileUrlTitle is not, and the unset getter then returns null.
             */
            public static class ProfilesEntity implements Serializable{
                private String profileKey;
                private String profileValue;
                private String profileUrl;
                private String profileUrlTitle;

                public String getProfileKey() {
                    return profileKey;
                }

                public String getProfileUrl() {
                    return profileUrl;
                }

                public String getProfileUrlTitle() {
                    return profileUrlTitle;
                }

                public String getProfileValue() {
                    return profileValue;
                }

                public void setProfileKey(String profileKey) {
                    this.profileKey = profileKey;
                }

                public void setProfileUrl(String profileUrl) {
                    this.profileUrl = profileUrl;
                }

                public void setProfileUrlTitle(String profileUrlTitle) {
                    this.profileUrlTitle = profileUrlTitle;
                }

                public void setProfileValue(String profileValue) {
                    this.profileValue = profileValue;
                }
            }
        }
    }
}
