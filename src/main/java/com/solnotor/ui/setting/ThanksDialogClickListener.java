/*
 * OK-button handler for the thank-you dialog: it dismisses the dialog first and then finishes the
 * feedback activity, since that dialog cannot be cancelled any other way.
 */
package com.solnotor.ui.setting;

import android.app.Dialog;
import android.view.View;

class ThanksDialogClickListener implements View.OnClickListener {
    final FeedBackActivity activity;
    final Dialog dialog;

    ThanksDialogClickListener(FeedBackActivity act, Dialog dia) {
        this.activity = act;
        this.dialog = dia;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
