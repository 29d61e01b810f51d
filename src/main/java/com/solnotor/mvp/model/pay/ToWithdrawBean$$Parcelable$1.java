/*
 * Declares an empty package-private class that has no fields, methods or behavior.
 */
package com.solnotor.mvp.model.pay;

class ToWithdrawBean$$Parcelable$1 {
}
