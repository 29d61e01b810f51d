package com.solnotor.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Text helpers for amounts (yuan) and phone numbers shown on the screens.
 */
public class TextUtil {

    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    public static DecimalFormat getDecimalFormat(String pattern) {
        return new DecimalFormat(pattern);
    }

    /**
     * Two decimals, rounded half up, no grouping ("1234.5" gives "1234.50"). Null or blank gives
     * "0.00"; text that is not a number is returned as it is.
     */
    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(money.trim())) {
            return "0.00";
        }
        try {
            return formatMoney(new BigDecimal(money.trim()));
        } catch (NumberFormatException e) {
            return money;
        }
    }

    public static String formatMoney(double money) {
        return formatMoney(BigDecimal.valueOf(money));
    }

    private static String formatMoney(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The amount at the start of the text gets two decimals (a suffix such as "元" is kept), and
     * everything after the first "." is drawn at 0.7 of the text size.
     */
    public static CharSequence formatMoneyScaleX(String text) {
        String value = text == null ? "" : text;
        int end = 0;
        while (end < value.length() && "-0123456789.".indexOf(value.charAt(end)) >= 0) {
            end++;
        }
        if (end > 0) {
            value = formatMoney(value.substring(0, end)) + value.substring(end);
        }
        SpannableString spannable = new SpannableString(value);
        int point = value.indexOf('.');
        if (point >= 0 && point + 1 < value.length()) {
            spannable.setSpan(new RelativeSizeSpan(0.7f), point + 1, value.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Grouped by thousands with two decimals, rounded half up (10147.95 gives "10,147.95").
     */
    public static String formatMoneyTO32(double money) {
        DecimalFormat format = getDecimalFormat("#,##0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(BigDecimal.valueOf(money));
    }

    /**
     * Grouped by thousands, whole yuan, cents dropped (50000.8 gives "50,000").
     */
    public static String formatMoneyTO30(double money) {
        DecimalFormat format = getDecimalFormat("#,##0");
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(BigDecimal.valueOf(money));
    }

    /**
     * Whole yuan, cents dropped (100.9 gives "100").
     */
    public static String formatMoneyToInt(double money) {
        return BigDecimal.valueOf(money).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    /**
     * At most two decimals, trailing zeros dropped (50000.0 gives "50000", 0.5 gives "0.5").
     */
    public static String formatAmount(double amount) {
        BigDecimal value = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP);
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    /**
     * Two decimals, rounded half up (5.5 gives "5.50").
     */
    public static String formatDecimal(double value) {
        return formatMoney(value);
    }

    /**
     * The amount in units of ten thousand yuan, at most two decimals (50000 gives "5万").
     */
    public static String formatToWanUnit(double money) {
        BigDecimal wan = BigDecimal.valueOf(money).divide(TEN_THOUSAND, 2, RoundingMode.HALF_UP);
        return (wan.signum() == 0 ? "0" : wan.stripTrailingZeros().toPlainString()) + "万";
    }

    /**
     * Ten thousand yuan or more in units of 万, smaller amounts with two decimals.
     */
    public static String intelligentFormatToWanUnit(double money) {
        return Math.abs(money) >= 10000 ? formatToWanUnit(money) : formatMoney(money);
    }

    /**
     * The amount rounded half up to two decimals. Null or blank gives 0; other text that is not
     * a number throws NumberFormatException.
     */
    public static double formatMoneyToDouble(String money) {
        if (money == null || money.trim().length() == 0) {
            return 0;
        }
        return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A number, or the text of one, as a double. Null or blank gives 0; other text that is not a
     * number throws NumberFormatException.
     */
    public static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value == null || value.toString().trim().length() == 0) {
            return 0;
        }
        return Double.parseDouble(value.toString().trim());
    }

    /**
     * Keeps the digits, sign and decimal point of an amount text ("1,000元" gives "1000").
     */
    public static String toMoneyText(String text) {
        return text == null ? "" : text.replaceAll("[^0-9.\\-]", "");
    }

    /**
     * Hides the middle of a phone number: "13812345678" gives "138****5678". Null gives "";
     * fewer than 7 characters are returned as they are.
     */
    public static String maskMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        if (mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
