/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solnotor.mvp.model.pay;

class PayResponseBean$DataEntity$$Parcelable$1 {
}
