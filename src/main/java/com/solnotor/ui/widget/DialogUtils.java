/*
 * Shows a dialog with the given message in a light gray color and a single positive button with a
 * fixed label; tapping the button closes the dialog.
 */
package com.solnotor.ui.widget;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;

public class DialogUtils {

    public static void showDialog(Activity activity, String content) {
        // Builds and shows the dialog at once and returns nothing, so callers keep no handle with
        // which to close it themselves.
        new MaterialDialog.Builder(activity)
                .content(content)
                .contentColor(activity.getResources().getColor(R.color.font_gray_light))
                .positiveText("知道啦")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Dismisses explicitly after the superclass handler runs; onNegative only
                        // calls through.
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog materialDialog) {
                        super.onNegative(materialDialog);
                    }
                })
                .build()
                .show();

    }

}
