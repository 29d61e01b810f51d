package com.solnotor.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message dialog with a title and one or two buttons; the clicks go to the Click set by
 * setClick (looked up when a button is pressed, so it may be set after showDialog).
 */
public class IOSDialogUtil {

    public interface Click {
        void onLeftClick(Dialog dialog);

        void onRightClick(Dialog dialog);
    }

    private Click click;

    public void setClick(Click click) {
        this.click = click;
    }

    /**
     * Type "1" shows only the right button; any other type shows the left one too.
     */
    public void showDialog(String type, Context context, String message, String title,
                           String leftText, String rightText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (click != null) {
                            click.onRightClick((Dialog) dialog);
                        }
                    }
                });
        if (!"1".equals(type)) {
            builder.setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (click != null) {
                        click.onLeftClick((Dialog) dialog);
                    }
                }
            });
        }
        builder.show();
    }
}
