/*
 * Holds the response for the bind-and-pay step, extending BaseResponseInfo with a data payload and
 * a request form. Unlike the nested types in ToBindCardBean, each nested class here takes its
 * parent in its only constructor and keeps it in a final field. RequestFormEntity and DataEntity
 * point to the ToBindPayBean, while UserDetailEntity and BankListEntity point to the DataEntity,
 * so a child object can't be built before its parent exists. DataEntity exposes its bank list and
 * user details through getters only, whereas this BankListEntity has a setter for each of its five
 * fields.
 */
package com.solnotor.mvp.model.pay;

import com.solnotor.mvp.model.BaseResponseInfo;
import java.util.List;

public class ToBindPayBean extends BaseResponseInfo {

    /**
     * Both data and requestForm are null until their setters assign them; the getters return them
     * unchanged.
     */
    private DataEntity data;
    private RequestFormEntity requestForm;

    public DataEntity getData() {
        return data;
    }

    public RequestFormEntity getRequestForm() {
        return requestForm;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRequestForm(RequestFormEntity requestForm) {
        this.requestForm = requestForm;
    }

    public static class RequestFormEntity {
      /**
       * The only constructor requires the owning bean; a null argument is accepted and stored as
       * given.
       */
      public RequestFormEntity(final ToBindPayBean bean) {
        this.bean = bean;
      }
      /**
       * Final, so the link to the owning bean is fixed for the object's lifetime; this constructor
       * does not set the bean's requestForm, so setRequestForm must still be called to attach it.
       */
      final ToBindPayBean bean;
      /**
       * sessionId has a getter and a setter; userCode is held without any accessor in this class.
       */
      private String sessionId;
      private int userCode;

      /**
       * 获取sessionId
       *
       * @return sessionId
       */
      public String getSessionId() {
        return sessionId;
      }

      /**
       * 设置sessionId
       *
       * @param sessionId
       */
      public void setSessionId(String sessionId) {
        // Stores the value as given, null included.
        this.sessionId = sessionId;
      }
    }

    /**
     * 类描述：data字段
     */
    public static class DataEntity {
      /**
       * Takes the owning bean; as with RequestFormEntity, building a DataEntity does not place it
       * in that bean's data field, which needs setData.
       */
      public DataEntity(final ToBindPayBean bean) {
        this.bean = bean;
      }
      final ToBindPayBean bean;
      /**
       * No method of DataEntity assigns these fields; both start null and have getters but no
       * setters.
       */
      private List<BankListEntity> bankList;
      private UserDetailEntity userDetail;

      /**
       * 获取bankList
       *
       * @return bankList    银行列表
       */
      public List<BankListEntity> getBankList() {
        // Returns the stored list itself rather than a copy, so changes made by a caller alter
        // this object.
        return bankList;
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
         * 类描述：userDetail
         */
        public static class UserDetailEntity {
          /**
           * Requires the enclosing DataEntity; creating the details does not place them in that
           * DataEntity, whose userDetail has no setter.
           */
          public UserDetailEntity(final DataEntity dataEntity) {
            this.dataEntity = dataEntity;
          }
          final DataEntity dataEntity;

          private String certificateAuthenTime;
          private String certificateNumber;
          private String certificateType;
          /**
           * Flags such as hasPayPassword and isBindBankcard are kept as raw ints, with no range
           * checks in this class.
           */
          private int hasPayPassword;
          private int isBindBankcard;
          private int isCertificateAuthen;
          private int isMobileAuthen;
          private String mobileAuthenTime;
          /**
           * openid, operation and registerApproach are fields that ToBindCardBean's
           * UserDetailEntity lacks; each is exposed through a getter only.
           */
          private String openid;
          private String operation;
          private String payPassword;
          private String realName;
          private String registerApproach;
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
           * 获取openid
           *
           * @return openid
           */
          public String getOpenid() {
            return openid;
          }

          /**
           * 获取operation
           *
           * @return operation
           */
          public String getOperation() {
            return operation;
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
            // realName is the only field here with a setter; the value is stored unchecked.
            this.realName = realName;
          }

          /**
           * 获取registerApproach
           *
           * @return registerApproach    用户注册渠道
           */
          public String getRegisterApproach() {
            return registerApproach;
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
        }

        public static class BankListEntity {
          /**
           * Requires the enclosing DataEntity, which is kept in a final field; this constructor
           * does not add the entry to that DataEntity's bankList.
           */
          public BankListEntity(final DataEntity dataEntity) {
            this.dataEntity = dataEntity;
          }
          final DataEntity dataEntity;
          private int avaliableBind;
          private String bankCode;
          private String bankName;
          private int isAvaliable;
          private String quickBillCu;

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
           * @return bankCode    银行代码
           */
          public String getBankCode() {
            return bankCode;
          }

          /**
           * 设置bankCode
           *
           * @param bankCode    银行代码
           */
          public void setBankCode(String bankCode) {
            // Unlike ToBindCardBean's BankListEntity, each field of this one can be changed
            // through a setter, and none of the setters validates its value.
            this.bankCode = bankCode;
          }

          /**
           * 获取bankName
           *
           * @return bankName    银行名称
           */
          public String getBankName() {
            return bankName;
          }

          public void setBankName(String bankName) {
            this.bankName = bankName;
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

          public void setAvaliableBind(int avaliableBind) {
            this.avaliableBind = avaliableBind;
          }

          /**
           * Any int is accepted; no code here limits it to particular values.
           */
          public void setIsAvaliable(int isAvaliable) {
            this.isAvaliable = isAvaliable;
          }

          public void setQuickBillCu(String quickBillCu) {
            this.quickBillCu = quickBillCu;
          }
        }
    }
}
