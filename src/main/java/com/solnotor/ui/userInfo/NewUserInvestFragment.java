/*
 * Shows a full-screen MaterialDialog built from a single-button layout whose button just dismisses
 * it. onCreate inflates the view and wires the button. onCreateDialog wraps that view in a dialog
 * stored in the field the listener dismisses. onResume applies the same background drawable the
 * guide dialog uses.
 */
package com.solnotor.ui.userInfo;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;

public class NewUserInvestFragment extends DialogFragment {

    private View investView;
    private Button btnKnow;
    Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        investView = inflater.inflate(R.layout.fragment_new_user_invest,null);
        btnKnow = (Button) investView.findViewById(R.id.btn_bankcard_know);
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new MaterialDialog.Builder(getActivity())
                .customView(investView,false)
                .autoDismiss(false)
                .callback(null)
                .build();
        // Touches outside do not close it, which leaves the button as the visible way out.
        dialog.setCanceledOnTouchOutside(false);
        //设置全屏
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = display.getHeight();
        params.width = display.getWidth();
        dialog.getWindow().setAttributes(params);
        return dialog;
    }


    @Override
    public void onResume() {
        // Set on every resume, before the superclass call, so the background is reapplied whenever
        // the dialog returns to the foreground.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.guide_bg_new);
        super.onResume();
    }
}
