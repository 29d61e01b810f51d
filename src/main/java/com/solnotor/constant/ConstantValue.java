package com.solnotor.constant;

/**
 * App-wide settings.
 */
public class ConstantValue {

    /** True in a release build: requests and answers are then not logged. */
    public static boolean crashReportEnabled = false;

    /**
     * The DES keys of the encrypted requests. Their values are not in these sources; no request
     * goes out encrypted (see BaseVolleyHttpRepository), so none is needed.
     */
    public static String secretSalt = null;
    public static String encryptKey = null;

    public static String baseUrl = "https://m.service.example/";

    /** Pages that explain when income starts and the withdrawal rules. */
    public static String incomeTimeUrl = baseUrl + "csyy/outpage/incomeTime.html";
    public static String TAKE_CASH_RULES_URL = baseUrl + "csyy/outpage/takeCashRules.html";
    public static String withdrawalRuleUrl = baseUrl + "csyy/outpage/withdrawalRule.html";
}
