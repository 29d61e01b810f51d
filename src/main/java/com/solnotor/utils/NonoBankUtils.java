package com.solnotor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Format checks of what the user types: passwords, phone numbers, ID card numbers.
 */
public class NonoBankUtils {

    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CARD_CHECK_CODES = "10X98765432";

    /**
     * Login password: 6-16 characters, each a digit, a letter or a symbol (printable ASCII, no
     * space), with at least two of these three kinds present.
     */
    public static boolean isValidLoginPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            return false;
        }
        boolean hasDigit = false;
        boolean hasLetter = false;
        boolean hasSymbol = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c >= '0' && c <= '9') {
                hasDigit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else if (c > ' ' && c <= '~') {
                hasSymbol = true;
            } else {
                return false;
            }
        }
        int kinds = (hasDigit ? 1 : 0) + (hasLetter ? 1 : 0) + (hasSymbol ? 1 : 0);
        return kinds >= 2;
    }

    /**
     * Pay password: exactly 6 digits.
     */
    public static boolean isValidPayPassword(String password) {
        return password != null && password.matches("[0-9]{6}");
    }

    /**
     * Mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneFormatRight(String phone) {
        return phone != null && phone.matches("1[0-9]{10}");
    }

    /**
     * Resident ID card number: 15 digits (old form, born 19yy), or 17 digits and a check
     * character (digit or X) that matches the weighted sum; the birth date must exist and
     * not lie in the future.
     */
    public static boolean isIdCardFormatRight(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase(Locale.US);
        if (id.matches("[0-9]{15}")) {
            return isBirthDate("19" + id.substring(6, 12));
        }
        if (!id.matches("[0-9]{17}[0-9X]") || !isBirthDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        return id.charAt(17) == ID_CARD_CHECK_CODES.charAt(sum % 11);
    }

    private static boolean isBirthDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
