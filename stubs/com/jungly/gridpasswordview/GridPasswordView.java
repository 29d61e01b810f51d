// Stand-in for GridPasswordView (com.jungly.gridpasswordview), which no registry serves: a row
// of six cells for a numeric password.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Child 0 is the field that takes the keyboard's digits; it is kept one pixel wide, and the six
 * cells after it show one dot (or, while the password is visible, the digit) for each digit
 * typed. A tap on any cell moves the focus to the field and opens the keyboard.
 */
public class GridPasswordView extends LinearLayout {

    private static final int LENGTH = 6;
    private static final String DOT = "\u25CF";

    /** Hears every change of the password and the moment its last digit is typed. */
    public interface OnPasswordChangedListener {
        void onChanged(String psw);

        void onMaxLength(String psw);
    }

    private final EditText input;
    private final TextView[] cells = new TextView[LENGTH];
    private boolean passwordVisible;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setPadding(0, 0, 0, 0);
        addView(input, new LayoutParams(1, LayoutParams.MATCH_PARENT));

        OnClickListener focusInput = new OnClickListener() {
            @Override
            public void onClick(View view) {
                showKeyboard();
            }
        };
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            cell.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(1, Color.LTGRAY);
            cell.setBackground(border);
            cell.setOnClickListener(focusInput);
            cells[i] = cell;
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onPasswordChanged();
            }
        });
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    /** Digits past the sixth are dropped. */
    public void setPassword(String password) {
        input.setText(password);
    }

    public void clearPassword() {
        input.setText("");
    }

    /** true shows the digits in the cells, false a dot for each. */
    public void setPasswordVisibility(boolean visible) {
        passwordVisible = visible;
        showCells();
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    private void onPasswordChanged() {
        showCells();
        String password = getPassWord();
        if (listener != null) {
            listener.onChanged(password);
            if (password.length() == LENGTH) {
                listener.onMaxLength(password);
            }
        }
    }

    private void showCells() {
        String password = getPassWord();
        for (int i = 0; i < LENGTH; i++) {
            String digit = i < password.length() ? String.valueOf(password.charAt(i)) : "";
            cells[i].setText(passwordVisible || digit.isEmpty() ? digit : DOT);
        }
    }

    private void showKeyboard() {
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        InputMethodManager manager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
