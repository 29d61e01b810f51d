package com.solnotor.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Mobile number field that shows the number grouped 3-4-4 with spaces ("138 0013 8000");
 * getPhoneNum gives back the number without the spaces.
 */
public class PhoneNumFormatEditText extends EditTextWithCustomError {

    public PhoneNumFormatEditText(Context context) {
        super(context);
        addTextChangedListener(formatWatcher);
    }

    public PhoneNumFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(formatWatcher);
    }

    public PhoneNumFormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(formatWatcher);
    }

    /** Puts a space after the 3rd and the 7th character when more follow. */
    static String formatPhoneNum(String numbers) {
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < numbers.length(); i++) {
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(numbers.charAt(i));
        }
        return formatted.toString();
    }

    private final TextWatcher formatWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            String formatted = formatPhoneNum(text.replace(" ", ""));
            if (formatted.equals(text)) {
                return;
            }
            // The cursor stays behind the same number of characters it followed before.
            int cursor = Math.max(getSelectionEnd(), 0);
            int charsBeforeCursor = text.substring(0, Math.min(cursor, text.length())).replace(" ", "").length();
            removeTextChangedListener(this);
            setText(formatted);
            addTextChangedListener(this);
            int position = 0;
            for (int counted = 0; position < formatted.length() && counted < charsBeforeCursor; position++) {
                if (formatted.charAt(position) != ' ') {
                    counted++;
                }
            }
            setSelection(position);
        }
    };

    /** The number as typed, without the grouping spaces. */
    public String getPhoneNum() {
        return getText().toString().replace(" ", "").trim();
    }

    /** A mobile number is 11 digits. */
    public boolean isPhoneFormatRight() {
        return getPhoneNum().matches("\\d{11}");
    }
}
