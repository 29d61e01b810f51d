/*
 * Copies the views of the sign-and-pay layout into the matching fields of a SignAndPayActivity and
 * attaches click handlers to the get-code and sign-and-pay buttons. inject must run before the
 * activity reads any of these fields, and reset clears the same eleven fields again.
 */
package com.solnotor.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solnotor.R;
import com.solnotor.ui.widget.BankCardFormatEditText;
import com.solnotor.ui.widget.EmptyViewLayout;
import com.solnotor.ui.widget.PhoneNumFormatEditText;

public class SignAndPayActivity$$ViewInjector {
    /**
     * Each findRequiredView looks the id up in source through finder and fails with the quoted
     * description if the layout lacks it. The cast that follows throws ClassCastException if the
     * view has another type. target is final so that the anonymous listeners can capture it.
     */
    public static void inject(ButterKnife.Finder finder, final SignAndPayActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bindpay_card_num, "field 'bindpayCardNum'");
        target.bindpayCardNum = (BankCardFormatEditText) view;
        view = finder.findRequiredView(source, R.id.bindpay_username, "field 'bindpayUsername'");
        target.bindpayUsername = (EditText) view;
        view = finder.findRequiredView(source, R.id.bindpay_idcard, "field 'bindpayIdcard'");
        target.bindpayIdcard = (EditText) view;
        view = finder.findRequiredView(source, R.id.bindpay_phone, "field 'bindpayPhone'");
        target.bindpayPhone = (PhoneNumFormatEditText) view;
        view = finder.findRequiredView(source, R.id.bindpay_get_code, "field 'bindpayGetCode' and method 'onGetCodeClick'");
        target.bindpayGetCode = (TextView) view;
        // The debouncing listener drops a click that arrives right after an earlier one, so a
        // quick double tap requests the code once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGetCodeClick();
            }
        });
        view = finder.findRequiredView(source, R.id.bindpay_phonecode, "field 'bindpayPhonecode'");
        target.bindpayPhonecode = (EditText) view;
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyViewLayout'");
        target.emptyViewLayout = (EmptyViewLayout) view;
        view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
        target.contentLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_bank_icon, "field 'ivBankIcon'");
        target.ivBankIcon = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
        target.tvBankName = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_sign_and_pay, "field 'btnSignAndPay' and method 'onSignAndPay'");
        target.btnSignAndPay = (Button) view;
        // The same debouncing here keeps a double tap from starting two payment calls through
        // onSignAndPay.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSignAndPay();
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in inject stay attached to
     * the views.
     */
    public static void reset(SignAndPayActivity target) {
        target.bindpayCardNum = null;
        target.bindpayUsername = null;
        target.bindpayIdcard = null;
        target.bindpayPhone = null;
        target.bindpayGetCode = null;
        target.bindpayPhonecode = null;
        target.emptyViewLayout = null;
        target.contentLayout = null;
        target.ivBankIcon = null;
        target.tvBankName = null;
        target.btnSignAndPay = null;
    }
}
