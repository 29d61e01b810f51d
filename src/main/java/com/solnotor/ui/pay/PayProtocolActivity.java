/*
 * Shows the payment-protocol screen: initContent sets its layout, the title 支付协议, and a back icon.
 */
package com.solnotor.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.ui.BaseActivity;

public class PayProtocolActivity extends BaseActivity  {

    private ImageView backButton;
    private TextView titleText;

    @Override
    protected void initContent() {
        setContentView(R.layout.layout_pay_protocol);
        backButton = (ImageView) findViewById(R.id.imgBack);
        titleText = (TextView) findViewById(R.id.txtTitle);
        titleText.setText("支付协议");
        // Tapping the back icon finishes this activity, returning to the screen below it.
        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
