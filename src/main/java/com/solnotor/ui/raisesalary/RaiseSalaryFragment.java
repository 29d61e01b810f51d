/*
 * Shows a dialog with a transparent style inviting the user to the salary-day screen.
 * onCreateDialog inflates the layout, binds two buttons and returns a plain Dialog for the
 * DialogFragment to display.
 */
package com.solnotor.ui.raisesalary;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.support.helper.LoginChecker;

public class RaiseSalaryFragment extends DialogFragment {
    Dialog dialog;
    TextView skipBtn;
    TextView detailBtn;
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_raisesalary,null);
        detailBtn = (TextView) contentView.findViewById(R.id.raiseSalary_detail);
        skipBtn = (TextView) contentView.findViewById(R.id.raiseSalary_skip);
        dialog = new Dialog(getActivity(), R.style.dialog_transparent_raiseSalary);
        dialog.setContentView(contentView);
        // Skip only dismisses the dialog.
        skipBtn.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // Opens RaiseSalaryActivity and dismisses only when checkAndProcess returns true;
        // otherwise the dialog stays open.
        detailBtn.setOnClickListener(view -> {
            LoginChecker loginChecker = new LoginChecker();
            if (loginChecker.checkAndProcess(getActivity())) {
                Intent intent = new Intent(getActivity(), RaiseSalaryActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        return dialog;
    }


}
