/*
 * Shows a fixed-title screen whose one interactive element is the phone text. Tapping it opens a
 * confirmation dialog, and only the dialog's positive button launches a call intent. The layout
 * comes from getLayoutId, and onInitViews writes getToolBarTitle into bar_title.
 */
package com.solnotor.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.ui.ProgressActivity;

public class AboutCaiShenActivity extends ProgressActivity {


    @InjectView(R.id.phoneTv)
    TextView phoneTv;

    protected String getToolBarTitle() {
        return "财神爷爷";
    }

    @Override
    protected void onInitViews() {
        ((TextView) findViewById(R.id.bar_title)).setText(getToolBarTitle());
        // The back arrow only finishes this activity, which returns the user to the previous
        // screen.
        findViewById(R.id.bar_back).setOnClickListener(v -> finish());
    }

    @OnClick(R.id.phoneTv)
    void onPhoneClick() {
        new MaterialDialog.Builder(this)
                .content("(400) 012-3456")
                .contentColor(getResources().getColor(R.color.textColor))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(getResources().getColor(R.color.textColor_secondary))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // ACTION_CALL places the call at once instead of opening the dialer.
                        // Android allows this only when the app holds the CALL_PHONE permission.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000123456"));
                        startActivity(intent);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                    }
                })
                .build()
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }
}
