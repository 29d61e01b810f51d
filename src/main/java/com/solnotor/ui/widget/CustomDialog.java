package com.solnotor.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Dialog with the given theme whose content is one view.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setView(View view) {
        setContentView(view);
    }
}
