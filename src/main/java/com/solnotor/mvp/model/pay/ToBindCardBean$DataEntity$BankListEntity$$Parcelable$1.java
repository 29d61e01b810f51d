/*
 * Declares an empty package-private class that has no fields, constructors or methods.
 */
package com.solnotor.mvp.model.pay;

class ToBindCardBean$DataEntity$BankListEntity$$Parcelable$1 {
}
