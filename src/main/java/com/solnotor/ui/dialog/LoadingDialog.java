/*
 * Wraps a Dialog styled by loading_dialog that holds one text line. The constructor is private, so
 * create is the way to get one, and setLoadingText replaces the line.
 */
package com.solnotor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.solnotor.R;

/**
 * Modal spinner with a line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private TextView loadingText;

    private LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_loading);
        loadingText = (TextView) findViewById(R.id.loading_text);
        // Touches outside the dialog do not dismiss it; the back key keeps Dialog's default
        // behavior.
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }
}
