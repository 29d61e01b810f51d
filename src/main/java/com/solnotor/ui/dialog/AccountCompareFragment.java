/*
 * Dialog fragment that inflates the account-compare layout into a MaterialDialog and closes it
 * when one child view is clicked. onCreateDialog builds the dialog and stores it in the dialog
 * field, which dismissDialog reads later, so that click only closes the dialog after
 * onCreateDialog has run. onResume makes the window background transparent each time the fragment
 * resumes.
 */
package com.solnotor.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.support.DoubleClickExister;

public class AccountCompareFragment extends DialogFragment {

    private MaterialDialog dialog;

    private void setup()
    {

    }

    /**
     * Called through the click listener attached in onCreateDialog and closes the stored
     * MaterialDialog.
     */
    final void dismissDialog(View view)
    {
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        DoubleClickExister dCe = new DoubleClickExister();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_account_compare, null);
        // The child view with this resource id gets the listener that routes its clicks to
        // dismissDialog.
        view.findViewById(2131624444).setOnClickListener(AccountCompareFragment$$Lambda$1.of(this));
        // With autoDismiss(false) and a null button callback, the dialog closes only through
        // dismissDialog or a touch outside it.
        dialog = new MaterialDialog.Builder(getActivity()).customView(view,false).autoDismiss(false).callback((MaterialDialog.ButtonCallback) null).build();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // ColorDrawable(0) is a fully transparent color, so the window adds no background of its
        // own behind the custom layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        super.onResume();
    }

}
