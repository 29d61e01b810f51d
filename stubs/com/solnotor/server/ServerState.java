package com.solnotor.server;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the server stand-in knows: its users, the sessions it gave out and the codes it sent.
 * Answers are maps that Gson writes as the JSON of the app's beans (keys are field names).
 */
public class ServerState {

    /** A user of the app. Passwords are kept as the MD5 hex that the app sends. */
    public static class User {
        public final String mobile;
        public String passwordHash;
        public String payPasswordHash;
        /** What a login by SMS code hands the app to log in again with by itself. */
        public String credential;
        public final String userCode;
        /** Real name and ID number, set once the identity is certified. */
        public String realName;
        public String idNo;
        /** Bank cards bound, at most one per bank. */
        public final List<Card> cards = new ArrayList<Card>();
        /** Account balance, demand-deposit principal and fixed-term plan balance, in yuan. */
        public BigDecimal balance = BigDecimal.ZERO;
        public BigDecimal principal = BigDecimal.ZERO;
        public BigDecimal fixedTermBalance = BigDecimal.ZERO;
        /** Movements of the account balance, newest last. */
        public final List<BalanceRecord> balanceRecords = new ArrayList<BalanceRecord>();
        public final List<Withdrawal> withdrawals = new ArrayList<Withdrawal>();
        /** Every purchase of a product, oldest first (one of the demand product adds to principal). */
        public final List<Holding> holdings = new ArrayList<Holding>();
        /** Interest paid, a product a day, oldest first, and the first day (its start) not yet paid. */
        public final List<Interest> interests = new ArrayList<Interest>();
        public long interestUnpaidFrom = AccountEndpoints.startOfDay(System.currentTimeMillis());
        /** Coupons given to the user, and the points (yuanbao) earned with the days they were given. */
        public final List<Coupon> coupons = new ArrayList<Coupon>();
        public int points;
        public final List<String> pointDays = new ArrayList<String>();

        User(String mobile, String passwordHash, String userCode) {
            this.mobile = mobile;
            this.passwordHash = passwordHash;
            this.userCode = userCode;
        }
    }

    /** A bank card bound by a user; the server keeps the whole number, the app sees its tail. */
    public static class Card {
        public final int userCardCode;
        public final String bankName;
        public final String bankCode;
        public final String cardNumber;
        public final String mobile;
        /** Where the card was opened (0 = not known yet), set by the first withdrawal. */
        public int provinceId;
        public int cityId;

        public Card(int userCardCode, String bankName, String bankCode, String cardNumber, String mobile) {
            this.userCardCode = userCardCode;
            this.bankName = bankName;
            this.bankCode = bankCode;
            this.cardNumber = cardNumber;
            this.mobile = mobile;
        }
    }

    /** One movement of a user's balance: amount is signed, e.g. "+1.00" or "-100.00". */
    public static class BalanceRecord {
        public final String name;
        public final String amount;
        public final long time;

        public BalanceRecord(String name, String amount, long time) {
            this.name = name;
            this.amount = amount;
            this.time = time;
        }
    }

    /** A withdrawal to a card: transCode 9 balance, 2 demand principal, 13 fixed-term plan. */
    public static class Withdrawal {
        public final String transCode;
        public final BigDecimal amount;
        public final BigDecimal fee;
        public final Card card;
        public final long time;

        public Withdrawal(String transCode, BigDecimal amount, BigDecimal fee, Card card, long time) {
            this.transCode = transCode;
            this.amount = amount;
            this.fee = fee;
            this.card = card;
            this.time = time;
        }
    }

    /** An account of the partner platform, which logs in the app's user of that mobile. */
    public static class PartnerAccount {
        public final String passwordHash;
        public final String mobile;

        public PartnerAccount(String passwordHash, String mobile) {
            this.passwordHash = passwordHash;
            this.mobile = mobile;
        }
    }

    /**
     * A purchase: type is its line in the asset list ("2" demand, "3" or "6" gold rate-boost card,
     * "5" fixed-term), rate a yearly percentage, days its term (0 for the demand product).
     */
    public static class Holding {
        public final int userProductId;
        public final String productCode;
        public final String productName;
        public final String type;
        public final BigDecimal amount;
        public final BigDecimal rate;
        public final int days;
        public final long time;

        public Holding(int userProductId, String productCode, String productName, String type, BigDecimal amount,
                       BigDecimal rate, int days, long time) {
            this.userProductId = userProductId;
            this.productCode = productCode;
            this.productName = productName;
            this.type = type;
            this.amount = amount;
            this.rate = rate;
            this.days = days;
            this.time = time;
        }
    }

    /** One day's interest of one product; reward marks that of a privilege-principal coupon. */
    public static class Interest {
        public final long day;
        public final String productName;
        public final BigDecimal principal;
        public final BigDecimal rate;
        public final BigDecimal amount;
        public final boolean reward;

        public Interest(long day, String productName, BigDecimal principal, BigDecimal rate, BigDecimal amount,
                        boolean reward) {
            this.day = day;
            this.productName = productName;
            this.principal = principal;
            this.rate = rate;
            this.amount = amount;
            this.reward = reward;
        }
    }

    /**
     * A coupon: type 1 adds value percent to the demand rate, type 2 lends value yuan of privilege
     * principal; either for useDays once used, and usable for effectiveDays from createDate.
     */
    public static class Coupon {
        public final int userCouponId;
        public final int type;
        public final BigDecimal value;
        public final int useDays;
        public final long createDate;
        public final int effectiveDays;
        public final String description;
        /** When it was used, 0 while it is not. */
        public long usedTime;

        public Coupon(int userCouponId, int type, BigDecimal value, int useDays, long createDate, int effectiveDays,
                      String description) {
            this.userCouponId = userCouponId;
            this.type = type;
            this.value = value;
            this.useDays = useDays;
            this.createDate = createDate;
            this.effectiveDays = effectiveDays;
            this.description = description;
        }
    }

    /** A purchase of a home product by a user, paid from a card or from money in the app. */
    public static class Purchase {
        public final String mobile;
        public final String productCode;
        public final BigDecimal amount;
        public final long time;

        public Purchase(String mobile, String productCode, BigDecimal amount, long time) {
            this.mobile = mobile;
            this.productCode = productCode;
            this.amount = amount;
            this.time = time;
        }
    }

    /** A code sent by SMS, and the session that it was sent under. */
    public static class SentCode {
        public final String mobile;
        public final String approach;
        public final String code;

        SentCode(String mobile, String approach, String code) {
            this.mobile = mobile;
            this.approach = approach;
            this.code = code;
        }
    }

    private final SecureRandom random = new SecureRandom();
    public final Map<String, User> users = new LinkedHashMap<String, User>();
    /** Session id to the user's mobile. */
    public final Map<String, String> sessions = new HashMap<String, String>();
    /** Session id (the one sendCheckCode answered with) to the code sent under it. */
    public final Map<String, SentCode> sentCodes = new HashMap<String, SentCode>();
    /** Picture codes shown at registration, by the sign_key handed out with the picture. */
    public final Map<String, String> pictureCodes = new HashMap<String, String>();
    /** Sessions of a passed security check: {mobile, interfaceType} (1 login, 2 pay password). */
    public final Map<String, String[]> passwordResets = new HashMap<String, String[]>();
    /** Partner-platform accounts by login name, and whether logging in with them is open. */
    public final Map<String, PartnerAccount> partnerAccounts = new HashMap<String, PartnerAccount>();
    public boolean partnerLoginOpen = true;
    /** The find page's entries, and the address of the security page that it hands out. */
    public final List<Map<String, Object>> findPages = new ArrayList<Map<String, Object>>();
    public String securityPageUrl;
    /** Feedback by user mobile: what each wrote and the score given (stars x 2, or "0"). */
    public final Map<String, List<String[]>> feedbacks = new HashMap<String, List<String[]>>();
    /** Per app channel: the newest version, the oldest version still served, its notes. */
    public final Map<String, String[]> releases = new HashMap<String, String[]>();
    /** Turns of the wheel that each user (by mobile) earned by sharing. */
    public final Map<String, Integer> rouletteCounts = new HashMap<String, Integer>();
    /** Orders handed out (bind card, withdrawal) to the mobile of the user they were made for. */
    public final Map<String, String> orders = new HashMap<String, String>();
    /** Cards waiting for their SMS code, by the token that the code request answered with. */
    public final Map<String, Card> pendingCards = new HashMap<String, Card>();
    /** Purchases of the home products by all users, oldest first. */
    public final List<Purchase> purchases = new ArrayList<Purchase>();

    public User addUser(String mobile, String passwordHash) {
        User user = new User(mobile, passwordHash, "U" + (100000 + users.size()));
        users.put(mobile, user);
        return user;
    }

    /** The user whose session the request carries, or null when it is unknown or expired. */
    public User sessionUser(Map<String, String> params) {
        String mobile = sessions.get(params.get("sessionId"));
        return mobile == null ? null : users.get(mobile);
    }

    public String newSession(User user) {
        String id = token(32);
        sessions.put(id, user.mobile);
        return id;
    }

    public SentCode sendCode(String mobile, String approach, String sessionId) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(random.nextInt(10));
        }
        SentCode sent = new SentCode(mobile, approach, code.toString());
        sentCodes.put(sessionId, sent);
        System.out.println("Server stand-in: SMS code " + sent.code + " to " + mobile);
        return sent;
    }

    /**
     * Whether the code was sent to this mobile under this session; a matching code is used up.
     */
    public boolean takeCode(String sessionId, String mobile, String code) {
        SentCode sent = sentCodes.get(sessionId);
        if (sent == null || !sent.mobile.equals(mobile) || !sent.code.equals(code)) {
            return false;
        }
        sentCodes.remove(sessionId);
        return true;
    }

    public String token(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++) {
            token.append(chars.charAt(random.nextInt(chars.length())));
        }
        return token.toString();
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = answer(1, "");
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    public static Map<String, Object> refuse(String msg) {
        return answer(0, msg);
    }

    public static Map<String, Object> expired() {
        return answer(-1, "会话已过期，请重新登录");
    }

    private static Map<String, Object> answer(int flag, String msg) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("flag", flag);
        answer.put("msg", msg);
        return answer;
    }
}
