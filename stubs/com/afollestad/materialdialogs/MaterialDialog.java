// Stand-in for material-dialogs' MaterialDialog (com.afollestad.materialdialogs), which no
// registry serves. It builds a platform Dialog with the title, content or custom view and the
// buttons the caller gives.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    private final Builder builder;
    private final TextView titleView;
    private final LinearLayout buttonBar;
    private final TextView positiveButton;
    private final TextView negativeButton;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The stub builds plain platform views in code with fixed text sizes and paddings, where
        // the library inflates its own layout and styles it from the theme. Text colours stay the
        // platform defaults unless a colour is given.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setPadding(dp(24), dp(24), dp(24), 0);
        if (builder.titleColor != null) {
            titleView.setTextColor(builder.titleColor);
        }
        root.addView(titleView);
        showTitle(builder.title);

        View body = builder.customView;
        if (body == null && builder.content != null) {
            TextView contentView = new TextView(context);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            contentView.setPadding(dp(24), dp(20), dp(24), dp(8));
            contentView.setText(builder.content);
            if (builder.contentColor != null) {
                contentView.setTextColor(builder.contentColor);
            }
            body = contentView;
        }
        if (body != null) {
            if (builder.customView == null || builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(body);
                body = scrollView;
            }
            root.addView(body, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.END);
        buttonBar.setPadding(dp(8), dp(8), dp(8), dp(8));
        negativeButton = actionButton(DialogAction.NEGATIVE, builder.negativeColor);
        positiveButton = actionButton(DialogAction.POSITIVE, builder.positiveColor);
        buttonBar.addView(negativeButton);
        buttonBar.addView(positiveButton);
        root.addView(buttonBar);
        setActionButton(DialogAction.NEGATIVE, builder.negativeText);
        setActionButton(DialogAction.POSITIVE, builder.positiveText);

        setContentView(root);
        setCancelable(builder.cancelable);
        if (builder.keyListener != null) {
            setOnKeyListener(builder.keyListener);
        }
    }

    /** The view given to Builder.customView, or null. */
    public View getCustomView() {
        return builder.customView;
    }

    /** The button of the action; it is hidden while the action has no text. */
    public View getActionButton(DialogAction which) {
        // Any action but POSITIVE gives the negative button here, because this stub's DialogAction
        // has only POSITIVE and NEGATIVE; the library's DialogAction also has NEUTRAL, which has
        // its own button.
        return which == DialogAction.POSITIVE ? positiveButton : negativeButton;
    }

    /** Sets the button's text; null hides the button. */
    public void setActionButton(DialogAction which, CharSequence text) {
        TextView button = (TextView) getActionButton(which);
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        boolean anyButton = positiveButton.getVisibility() == View.VISIBLE
                || negativeButton.getVisibility() == View.VISIBLE;
        buttonBar.setVisibility(anyButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Dialog's own constructor may get here before the title view exists.
        if (titleView != null) {
            showTitle(title);
        }
    }

    private void showTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    private TextView actionButton(final DialogAction which, Integer color) {
        TextView button = new TextView(getContext());
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth(dp(64));
        button.setPadding(dp(8), dp(10), dp(8), dp(10));
        button.setClickable(true);
        TypedValue pressedBackground = new TypedValue();
        if (getContext().getTheme().resolveAttribute(
                android.R.attr.selectableItemBackground, pressedBackground, true)) {
            button.setBackgroundResource(pressedBackground.resourceId);
        }
        if (color != null) {
            button.setTextColor(color);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onActionClicked(which);
            }
        });
        return button;
    }

    private void onActionClicked(DialogAction which) {
        // Only onPositive or onNegative is called, and ButtonCallback here declares only those
        // two; the library's ButtonCallback also has onAny and onNeutral.
        ButtonCallback callback = builder.callback;
        if (callback != null) {
            if (which == DialogAction.POSITIVE) {
                callback.onPositive(this);
            } else {
                callback.onNegative(this);
            }
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    /** Hears the taps on the action buttons; each method does nothing unless overridden. */
    public abstract static class ButtonCallback {

        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    /** Collects what the dialog shows. Colours given as resource ids are resolved at once. */
    public static class Builder {

        protected final Context context;
        CharSequence title;
        Integer titleColor;
        CharSequence content;
        Integer contentColor;
        View customView;
        boolean wrapInScrollView;
        CharSequence positiveText;
        Integer positiveColor;
        CharSequence negativeText;
        Integer negativeColor;
        ButtonCallback callback;
        boolean autoDismiss = true;
        boolean cancelable = true;
        DialogInterface.OnKeyListener keyListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            return titleColor(colorOf(colorRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public Builder contentColorRes(int colorRes) {
            return contentColor(colorOf(colorRes));
        }

        /** Shows view in place of the content; wrapInScrollView lets a tall view scroll. */
        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            return negativeColor(colorOf(colorRes));
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Whether a tap on an action button also dismisses the dialog (it does by default). */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder keyListener(DialogInterface.OnKeyListener listener) {
            this.keyListener = listener;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }

        @SuppressWarnings("deprecation")
        private int colorOf(int colorRes) {
            return context.getResources().getColor(colorRes);
        }
    }
}
