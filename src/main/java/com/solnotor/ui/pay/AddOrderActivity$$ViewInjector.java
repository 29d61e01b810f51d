/*
 * Binds the views of the order screen's layout to AddOrderActivity's fields and routes taps on
 * four of them to the activity's handler methods. ButterKnife calls inject once the layout is in
 * place and reset when the references should be dropped. Every lookup is required, so a layout
 * missing any of these ids fails during inject rather than leaving a null field.
 */
package com.solnotor.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;
import com.solnotor.ui.widget.EmptyViewLayout;

public class AddOrderActivity$$ViewInjector {
    /**
     * Each view is looked up in source and cast to the field's declared type. The quoted text
     * names the field or method, for the failure message when the id is absent.
     */
    public static void inject(ButterKnife.Finder finder, final AddOrderActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_invest_money, "field 'investMoneyEt'");
        target.investMoneyEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_invest_one_price, "field 'investOnePriceTv'");
        target.investOnePriceTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.pay_buy_count, "field 'payBuyCountTv'");
        target.payBuyCountTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.sp_bank_list, "field 'bankListSp'");
        target.bankListSp = (Spinner) view;
        view = finder.findRequiredView(source, R.id.tv_go_to_add_bank_card, "field 'goToAddBankCardLayout' and method 'payAndSign'");
        target.goToAddBankCardLayout = (RelativeLayout) view;
        // DebouncingOnClickListener lets one click through and ignores further clicks until it
        // re-enables itself on a later main-thread pass. This limits double taps on the order
        // actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.payAndSign();
            }
        });
        target.emptyViewLayout = (EmptyViewLayout) finder.findRequiredView(source, R.id.empty_view, "field 'emptyViewLayout'");
        target.contentLayout = (LinearLayout) finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
        target.buyPaymethodTitle = (TextView) finder.findRequiredView(source, R.id.buy_paymethod_title, "field 'buyPaymethodTitle'");
        view = finder.findRequiredView(source, R.id.pay_btn_buy, "field 'payBtnBuy' and method 'quickPay'");
        target.payBtnBuy = (Button) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.quickPay();
            }
        });
        // The minus and plus buttons have no field, so only their click handlers are bound.
        view = finder.findRequiredView(source, R.id.pay_decrease, "method 'payDecrease'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.payDecrease();
            }
        });
        view = finder.findRequiredView(source, R.id.pay_increase, "method 'payIncrease'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.payIncrease();
            }
        });
    }

    /**
     * Clears only the nine view fields. The click listeners set in inject stay attached to the
     * views.
     */
    public static void reset(AddOrderActivity target) {
        target.investMoneyEt = null;
        target.investOnePriceTv = null;
        target.payBuyCountTv = null;
        target.bankListSp = null;
        target.goToAddBankCardLayout = null;
        target.emptyViewLayout = null;
        target.contentLayout = null;
        target.buyPaymethodTitle = null;
        target.payBtnBuy = null;
    }
}
