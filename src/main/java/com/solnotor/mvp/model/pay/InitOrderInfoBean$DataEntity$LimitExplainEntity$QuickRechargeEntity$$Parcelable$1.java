/*
 * An empty package-private class whose only member is a no-argument constructor; it has no fields.
 */
package com.solnotor.mvp.model.pay;

class InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable$1 {
    InitOrderInfoBean$DataEntity$LimitExplainEntity$QuickRechargeEntity$$Parcelable$1() {
    }
}
