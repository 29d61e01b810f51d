/*
 * Dialog fragment that takes an amount and a share URL as arguments, picks a percentage tier for
 * the amount, and shows the amount, the percentage and the rounded product in a non-cancelable
 * MaterialDialog. newInstance packs both strings into the argument bundle, and onCreateDialog
 * reads them back, fills the two text views and wires two buttons. One button listener just closes
 * the dialog. The other closes it, finishes the activity and opens a web page at shareUrl, reading
 * the dialog and shareUrl fields.
 */
package com.solnotor.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;

import java.math.BigDecimal;

public class GoldActivityFragment extends DialogFragment{
    /**
     * Package-private so both button listeners can dismiss it; it is assigned in onCreateDialog.
     */
    Dialog dialog;
    private String amount;
    private String discountRate;
    private double discountFactor;
    /**
     * The second button's listener reads this as the URL of the page it opens.
     */
    String shareUrl;

    public static GoldActivityFragment newInstance(String rateAmount,String urlShare) {
        GoldActivityFragment gg = new GoldActivityFragment();
        Bundle data = new Bundle();
        data.putString("rateAmount", rateAmount);
        data.putString("urlShare", urlShare);
        gg.setArguments(data);
        return gg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Integer.parseInt below throws NumberFormatException unless rateAmount is a whole number
        // in int range, so callers must pass such a string.
        amount=getArguments().getString("rateAmount");
        shareUrl= getArguments().getString("urlShare");
        View  contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_gold_activity_counts,null);
        TextView formulaTv = (TextView) contentView.findViewById(R.id.formula);
        TextView resultTv=(TextView)contentView.findViewById(R.id.final_amount);
        Button share_now = (Button) contentView.findViewById(R.id.share_now);
        Button submit_btn = (Button) contentView.findViewById(2131624448);
        // Tiers: under 10000 gives 80%, 10000 to 49999 gives 100%, 50000 to 99999 gives 110%, and
        // 100000 or more gives 130%. Every int falls into exactly one branch, so both fields are
        // always set before use.
        if(Integer.parseInt(amount)<10000)
        {
            discountRate="80%";
            discountFactor=0.8;
        }else
        if(Integer.parseInt(amount)>=10000&&Integer.parseInt(amount)<50000)
        {
            discountRate="100%";
            discountFactor=1;
        }else
        if(Integer.parseInt(amount)>=50000&&Integer.parseInt(amount)<100000) {
            discountRate = "110%";
            discountFactor=1.1;
        }else
        if(Integer.parseInt(amount)>=100000)
        {
            discountRate = "130%";
            discountFactor=1.3;
        }

        // Example: amount 1234 falls in the 80% tier, and 1234 times 0.8 is 987.2, which rounds
        // half up to zero decimals as 987, so the formula reads (1234*80%=987) and the result view
        // shows 987.
        BigDecimal rate=new BigDecimal(discountFactor);
        BigDecimal amountDeci=new BigDecimal(amount);
        // The same rounded product is computed twice, once for the formula text and once for the
        // result view.
        formulaTv.setText("("+amount+"*"+discountRate+"="+rate.multiply(amountDeci).setScale(0, BigDecimal.ROUND_HALF_UP)+")");
        resultTv.setText(rate.multiply(amountDeci).setScale(0, BigDecimal.ROUND_HALF_UP) + "");


        // cancelable(false) stops the back key and outside touches from closing it, so only the
        // two button listeners dismiss it.
        dialog = new MaterialDialog.Builder(getActivity()).customView(contentView, false).autoDismiss(false).cancelable(false)
                .callback((MaterialDialog.ButtonCallback) null).build();
        dialog.show();
        // The buttons belong to contentView, so their listeners can be attached after the dialog
        // is built; both listeners use the dialog field assigned above.
        share_now.setOnClickListener(new GoldActivityFragment$1(this));
        submit_btn.setOnClickListener(new GoldActivityFragment$2(this));
        return dialog;
    }

    @Override
    public void onResume() {
        // Transparent window background, so only the custom layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        super.onResume();
    }
}
