package com.solnotor.ui.widget;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;

public class DialogUtils {

    /**
     * Builds and shows the dialog at once; no reference is kept, so only the callbacks can close
     * it.
     */
    public static void showDialog(Activity activity, String content) {
        new MaterialDialog.Builder(activity)
                .b(content)
                .b(activity.getResources().getColor(R.color.font_gray_light))
                .c("知道啦")
                .a(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void b(MaterialDialog dialog) {
                        super.b(dialog);
                        // Dismisses explicitly after the superclass handler runs; c only calls
                        // through.
                        dialog.dismiss();
                    }

                    @Override
                    public void c(MaterialDialog materialDialog) {
                        super.c(materialDialog);
                    }
                })
                .b()
                .show();

    }

}
