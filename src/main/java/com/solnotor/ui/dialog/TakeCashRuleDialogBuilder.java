/*
 * Builds a MaterialDialog showing rule text given as HTML, with a single positive button that
 * closes it. Touching outside the dialog does not close it.
 */
package com.solnotor.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;

public class TakeCashRuleDialogBuilder {
    public static MaterialDialog createDialog(Context context, String ruleStr){
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_takecashrule, null);
        TextView ruleTv = (TextView) contentView.findViewById(R.id.withdrawals_rule);
        // A null rule string shows a no-data placeholder background instead of text.
        if (ruleStr != null){
            Spanned spannedText = Html.fromHtml(ruleStr);
            ruleTv.setText(spannedText);
        } else {
            ruleTv.setBackgroundResource(R.mipmap.empty_view_nodata);
        }
        // With autoDismiss false the button does not close the dialog by itself, so onPositive
        // dismisses it explicitly.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(contentView, true)
                .positiveText("确定")
                .autoDismiss(false)
                .callback(new MaterialDialog.ButtonCallback(){
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
