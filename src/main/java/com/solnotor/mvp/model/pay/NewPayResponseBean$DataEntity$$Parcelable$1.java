package com.solnotor.mvp.model.pay;

/**
 * Generated code from Parcel plugin. Do not modify!
 */
class NewPayResponseBean$DataEntity$$Parcelable$1 {}
