/*
 * Holds the response that lists the banks available for binding a card, extending BaseResponseInfo
 * with a data payload. DataEntity groups the bank list, a limit explanation reused from
 * InitOrderInfoBean, an order id and the user's details, all reachable only through getters.
 * BankListEntity is the one nested type marked for Parceler, so its Parcelable wrapper writes and
 * reads its package-private fields directly. It can also turn itself into a BindCardListEntity
 * that carries the bank name, code and availability. UserDetailEntity stores account flags as ints
 * and lets callers change only the real name.
 */
package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;
import java.util.List;
import org.parceler.Parcel;

public class ToBindCardBean extends BaseResponseInfo {

    /**
     * Null until setData assigns it; getData returns it unchanged and supplies no default.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * 类描述：data
     */
    public static class DataEntity {
      /**
       * getBankList returns this stored list itself rather than a copy, so changes made through it
       * alter this object; it may also be null.
       */
      private List<BankListEntity> bankList;
      private InitOrderInfoBean.DataEntity.LimitExplainEntity limitExplain;
      private String orderid;
      private UserDetailEntity userDetail;

      /**
       * 获取bankList
       *
       * @return bankList    银行列表
       */
      public List<BankListEntity> getBankList() {
        return bankList;
      }

      /**
       * 获取limitExplain
       *
       * @return limitExplain    限额说明
       */
      public InitOrderInfoBean.DataEntity.LimitExplainEntity getLimitExplain() {
        return limitExplain;
      }

      /**
       * 获取orderid
       *
       * @return orderid    订单号
       */
      public String getOrderid() {
        return orderid;
      }

      /**
       * 获取userDetail
       *
       * @return userDetail    用户的详细信息
       */
      public UserDetailEntity getUserDetail() {
        return userDetail;
      }

      /**
       * Public no-argument constructor that leaves all four fields null.
       */
      public DataEntity() {
      }

        /**
         * 类描述：userdetail
         */
        public static class UserDetailEntity {
          private String certificateAuthenTime;
          private String certificateNumber;
          private String certificateType;
          /**
           * The int flags, such as hasPayPassword and isBindBankcard, are returned as raw ints; no
           * code here limits them to particular values.
           */
          private int hasPayPassword;
          private int isBindBankcard;
          private int isCertificateAuthen;
          private int isMobileAuthen;
          private String mobileAuthenTime;
          private String payPassword;
          private String realName;
          private String registerTime;
          private int userCode;

          /**
           * 获取certificateAuthenTime
           *
           * @return certificateAuthenTime    实名认证通过时间
           */
          public String getCertificateAuthenTime() {
            return certificateAuthenTime;
          }

          /**
           * 获取certificateNumber
           *
           * @return certificateNumber    证件号
           */
          public String getCertificateNumber() {
            return certificateNumber;
          }

          /**
           * 获取certificateType
           *
           * @return certificateType    证件类型
           */
          public String getCertificateType() {
            return certificateType;
          }

          /**
           * 获取hasPayPassword
           *
           * @return hasPayPassword    是否设置了支付密码
           */
          public int getHasPayPassword() {
            return hasPayPassword;
          }

          /**
           * 获取isBindBankcard
           *
           * @return isBindBankcard    是否绑定银行卡
           */
          public int getIsBindBankcard() {
            return isBindBankcard;
          }

          /**
           * 获取isCertificateAuthen
           *
           * @return isCertificateAuthen    是否已经实名认证
           */
          public int getIsCertificateAuthen() {
            return isCertificateAuthen;
          }

          /**
           * 获取isMobileAuthen
           *
           * @return isMobileAuthen    是否手机认证
           */
          public int getIsMobileAuthen() {
            return isMobileAuthen;
          }

          /**
           * 获取mobileAuthenTime
           *
           * @return mobileAuthenTime    手机认证通过时间
           */
          public String getMobileAuthenTime() {
            return mobileAuthenTime;
          }

          /**
           * 获取payPassword
           *
           * @return payPassword    支付密码
           */
          public String getPayPassword() {
            return payPassword;
          }

          /**
           * 获取realName
           *
           * @return realName    真实姓名
           */
          public String getRealName() {
            return realName;
          }

          /**
           * 设置realName
           *
           * @param realName    真实姓名
           */
          public void setRealName(String realName) {
            // realName is the only field of this class with a setter; the value is stored without
            // checks, null included.
            this.realName = realName;
          }

          /**
           * 获取registerTime
           *
           * @return registerTime    注册时间
           */
          public String getRegisterTime() {
            return registerTime;
          }

          /**
           * 获取userCode
           *
           * @return userCode    用户编码
           */
          public int getUserCode() {
            return userCode;
          }

          /**
           * All fields start at null or 0 until filled.
           */
          public UserDetailEntity() {
          }
        }

        /**
         * 类描述：banklist
         */
        @Parcel public static class BankListEntity {
          /**
           * Fields are package-private rather than private so that
           * ToBindCardBean$DataEntity$BankListEntity$$Parcelable in this package can read and
           * write them directly, in the order bankCode, quickBillCu, bankName, isAvaliable,
           * avaliableBind.
           */
          int avaliableBind;
          String bankCode;
          String bankName;
          int isAvaliable;
          String quickBillCu;

          /**
           * 获取avaliableBind
           *
           * @return avaliableBind
           */
          public int getAvaliableBind() {
            return avaliableBind;
          }

          /**
           * 获取bankCode
           *
           * @return bankCode        银行编号
           */
          public String getBankCode() {
            return bankCode;
          }

          /**
           * 获取bankName
           *
           * @return bankName        银行名称
           */
          public String getBankName() {
            return bankName;
          }

          /**
           * 获取isAvaliable
           *
           * @return isAvaliable
           */
          public int getIsAvaliable() {
            return isAvaliable;
          }

          /**
           * 获取quickBillCu
           *
           * @return quickBillCu
           */
          public String getQuickBillCu() {
            return quickBillCu;
          }

          /**
           * The Parcel wrapper's readBankListEntity calls this no-argument constructor before it
           * assigns the fields, so removing the constructor breaks unparcelling.
           */
          public BankListEntity() {
          }

          /**
           * Builds a new BindCardListEntity from bankName, bankCode and isAvaliable only;
           * avaliableBind and quickBillCu are not carried over.
           */
          public BindCardListEntity convertToBindCardListEntity() {
            BindCardListEntity entity = new BindCardListEntity();
            // String concatenation turns the int into text, so an isAvaliable of 1 becomes "1" and
            // 0 becomes "0".
            entity.setIsAvaliable(isAvaliable + "");
            entity.setBankName(bankName);
            entity.setBankCode(bankCode);
            return entity;
          }
        }
    }
}
