/*
 * Looks up six views of a coupon row in the given source and stores them in CouponsAdapter's
 * fields. Every id is required, so a missing one makes the lookup fail. reset sets the same six
 * fields back to null, and no click handlers are attached.
 */
package com.solnotor.ui.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solnotor.R;

public class CouponsAdapter$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.solnotor.ui.adapters.CouponsAdapter target, Object source) {
    View view;
    // The string only names the target field in the message raised when the view is missing.
    view = finder.findRequiredView(source, R.id.item_coupon_cb, "field 'itemCouponCb'");
    target.itemCouponCb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.item_coupon_money, "field 'itemCouponMoney'");
    target.itemCouponMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_goupon_invertAble, "field 'itemGouponInvertAble'");
    target.itemGouponInvertAble = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_goupon_takeCashAble, "field 'itemGouponTakeCashAble'");
    target.itemGouponTakeCashAble = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_goupon_date, "field 'itemGouponDate'");
    target.itemGouponDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_coupon_use, "field 'itemCouponUse'");
    target.itemCouponUse = (TextView) view;
  }

  public static void reset(com.solnotor.ui.adapters.CouponsAdapter target) {
    target.itemCouponCb = null;
    target.itemCouponMoney = null;
    target.itemGouponInvertAble = null;
    target.itemGouponTakeCashAble = null;
    target.itemGouponDate = null;
    target.itemCouponUse = null;
  }
}
