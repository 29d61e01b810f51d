package com.solnotor.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The account tab and the asset screens: the account summary, assets by product, income, the
 * holdings behind a product and their contracts, privilege-principal rewards, investment and
 * withdrawal records, coupons, gold rate-boost cards and the daily login points.
 *
 * Interest is paid a day at a time for the days that have ended, when the user next asks: the
 * demand principal at {@link #DEMAND_RATE} plus the rate coupons in use (it is added to the
 * principal), each fixed-term or gold holding at its rate for the days of its term from the day
 * after its purchase, each privilege-principal coupon at the demand rate for its days.
 */
class AccountEndpoints {

    static final long DAY = 24L * 3600 * 1000;
    /** The demand product, its yearly rate in percent, and the points that a day's login earns. */
    static final String DEMAND_CODE = "NN0005";
    static final String DEMAND_NAME = "活期宝";
    static final BigDecimal DEMAND_RATE = new BigDecimal("4.00");
    static final int LOGIN_POINTS = 10;
    static final String HELP_PAGE = "https://m.finance-app.example/outpage/help/account.html";
    static final String CONTRACT_PAGES = "https://m.finance-app.example/outpage/contract/";
    /** The loans that the demand principal is lent to, in the order it fills them. */
    static final String[][] DEBTS = {
            {"王*明", "北京师范大学", "MXD", "5000"},
            {"李*华", "浙江大学", "DFD", "8000"},
            {"张*", "武汉大学", "HJ", "10000"},
            {"陈*婷", "中山大学", "MXD", "20000"},
    };
    /** The platform, the third party of every debt contract. */
    static final String[] PLATFORM = {"理财平台服务有限公司", "4000000000", "91110000000000000X"};

    static void register(AppServer server) {
        final ServerState state = server.state;

        server.register("newAccount/getAccountBriefData", params -> {
            ServerState.User user = paidUser(state, params);
            if (user == null) {
                return ServerState.expired();
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("isAuthenStudent", "0");
            data.put("realName", user.realName);
            data.put("tag", "0");
            data.put("pointAmount", String.valueOf(user.points));
            data.put("amountBalance", money(user.balance));
            data.put("totalInvestAmount", money(totalAssets(user)));
            data.put("totalInterest", money(interestSum(user, Long.MIN_VALUE, false)));
            data.put("yesterdayInterest", money(interestSum(user, startOfDay(System.currentTimeMillis()) - DAY, false)));
            data.put("isBindCard", user.cards.isEmpty() ? "0" : "1");
            data.put("h5Url", HELP_PAGE);
            data.put("currentRate", DEMAND_RATE.toPlainString());
            data.put("additionalRate", extraRate(user, startOfDay(System.currentTimeMillis())).toPlainString());
            return ServerState.ok(data);
        });

        server.register("newAccount/getAccountDetailNew", params -> {
            ServerState.User user = paidUser(state, params);
            if (user == null) {
                return ServerState.expired();
            }
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            rows.add(assetRow("1", "账户余额", "", user.balance));
            if (user.principal.signum() > 0) {
                rows.add(assetRow("2", DEMAND_NAME, DEMAND_CODE, user.principal));
            }
            BigDecimal privilege = privilegePrincipal(user);
            if (privilege.signum() > 0) {
                rows.add(assetRow("4", "特权本金", "", privilege));
            }
            if (user.fixedTermBalance.signum() > 0) {
                rows.add(assetRow("5", "悠选计划", "", user.fixedTermBalance));
            }
            Map<String, Map<String, Object>> products = new LinkedHashMap<String, Map<String, Object>>();
            for (ServerState.Holding holding : user.holdings) {
                if (!"2".equals(holding.type) && !ended(holding.time, holding.days, System.currentTimeMillis())) {
                    Map<String, Object> row = products.get(holding.productCode);
                    if (row == null) {
                        row = assetRow(holding.type, holding.productName, holding.productCode, BigDecimal.ZERO);
                        products.put(holding.productCode, row);
                        rows.add(row);
                    }
                    row.put("prodcutAmount", money(new BigDecimal((String) row.get("prodcutAmount")).add(holding.amount)));
                }
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("accountDetailList", rows);
            return ServerState.ok(data);
        });

        server.register("newAccount/getLasterestInterestNew", params -> {
            ServerState.User user = paidUser(state, params);
            if (user == null) {
                return ServerState.expired();
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            List<Map<String, Object>> days = new ArrayList<Map<String, Object>>();
            for (int i = user.interests.size() - 1; i >= 0; ) {
                long day = user.interests.get(i).day;
                List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
                BigDecimal sum = BigDecimal.ZERO;
                for (; i >= 0 && user.interests.get(i).day == day; i--) {
                    items.add(0, interestItem(user.interests.get(i)));
                    sum = sum.add(user.interests.get(i).amount);
                }
                Map<String, Object> entry = new LinkedHashMap<String, Object>();
                entry.put("showAmount", money(sum) + "元");
                entry.put("showTime", format.format(new Date(day)));
                entry.put("interestList", items);
                days.add(entry);
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("returnList", days);
            return ServerState.ok(data);
        });

        server.register("newAccount/getYesterdayInCome", params -> {
            ServerState.User user = paidUser(state, params);
            if (user == null) {
                return ServerState.expired();
            }
            long yesterday = startOfDay(System.currentTimeMillis()) - DAY;
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            for (ServerState.Interest interest : user.interests) {
                if (interest.day == yesterday) {
                    items.add(interestItem(interest));
                }
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("interestList", items);
            return ServerState.ok(data);
        });

        // the loans that the demand principal is lent to, filled in order
        server.register("newAccount/getDemandDepositDetailList", params -> {
            ServerState.User user = paidUser(state, params);
            if (user == null) {
                return ServerState.expired();
            }
            List<Map<String, Object>> debts = new ArrayList<Map<String, Object>>();
            BigDecimal left = DEMAND_CODE.equals(params.get("productCode")) ? user.principal : BigDecimal.ZERO;
            long since = System.currentTimeMillis();
            for (ServerState.Holding holding : user.holdings) {
                if ("2".equals(holding.type)) {
                    since = Math.min(since, holding.time);
                }
            }
            for (int i = 0; i < DEBTS.length && left.signum() > 0; i++) {
                BigDecimal part = left.min(new BigDecimal(DEBTS[i][3]));
                left = left.subtract(part);
                Map<String, Object> debt = new LinkedHashMap<String, Object>();
                debt.put("debterName", DEBTS[i][0]);
                debt.put("school", DEBTS[i][1]);
                debt.put("debtDate", since);
                debt.put("debtAmount", money(part));
                debt.put("debtType", DEBTS[i][2]);
                debt.put("templateUrl", DEBTS[i][2] + "-v1");
                debts.add(debt);
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("debtList", debts);
            return ServerState.ok(data);
        });

        server.register("newAccount/getTermDepositDetailList", params -> {
            ServerState.User user = paidUser(state, params);
            if (user == null) {
                return ServerState.expired();
            }
            List<Map<String, Object>> terms = new ArrayList<Map<String, Object>>();
            for (int i = user.holdings.size() - 1; i >= 0; i--) {
                ServerState.Holding holding = user.holdings.get(i);
                if ("5".equals(holding.type)) {
                    Map<String, Object> term = new LinkedHashMap<String, Object>();
                    term.put("investDate", holding.time);
                    term.put("investEndDate", endOf(holding.time, holding.days));
                    term.put("status", "0");
                    term.put("investAmount", money(holding.amount));
                    term.put("termDesc", holding.productName);
                    terms.add(term);
                }
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("termList", terms);
            return ServerState.ok(data);
        });

        server.register("newAccount/getRewardDetailInfo", params -> {
            ServerState.User user = paidUser(state, params);
            if (user == null) {
                return ServerState.expired();
            }
            List<Map<String, Object>> rewards = new ArrayList<Map<String, Object>>();
            for (ServerState.Coupon coupon : user.coupons) {
                if (coupon.type == 2 && coupon.usedTime > 0) {
                    Map<String, Object> reward = new LinkedHashMap<String, Object>();
                    reward.put("rewardDesc", "特权本金" + coupon.value.intValue() + "元");
                    reward.put("startDate", startOfDay(coupon.usedTime) + DAY);
                    reward.put("amount", dayInterest(coupon.value, DEMAND_RATE)
                            .multiply(new BigDecimal(paidDays(user, coupon.usedTime, coupon.useDays))));
                    reward.put("endDate", endOf(coupon.usedTime, coupon.useDays) - DAY);
                    rewards.add(reward);
                }
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("totalRewardInterest", money(interestSum(user, Long.MIN_VALUE, true)));
            data.put("rewardList", rewards);
            return ServerState.ok(data);
        });

        server.register("newAccount/getRewardInterestDetailList", params -> {
            ServerState.User user = paidUser(state, params);
            if (user == null) {
                return ServerState.expired();
            }
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            for (int i = user.interests.size() - 1; i >= 0; i--) {
                ServerState.Interest interest = user.interests.get(i);
                if (interest.reward) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>();
                    item.put("interestDate", interest.day);
                    item.put("interestAmount", money(interest.amount));
                    items.add(item);
                }
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("rewardInterestList", items);
            return ServerState.ok(data);
        });

        // investments (every purchase) and withdrawals, newest first; a withdrawal arrives a day later
        server.register("transDtlInfo/transDtlList", params -> {
            ServerState.User user = paidUser(state, params);
            if (user == null) {
                return ServerState.expired();
            }
            long now = System.currentTimeMillis();
            List<ServerState.Holding> purchases = new ArrayList<ServerState.Holding>(user.holdings);
            purchases.sort((one, other) -> Long.compare(other.time, one.time));
            List<Map<String, Object>> finance = new ArrayList<Map<String, Object>>();
            for (ServerState.Holding holding : purchases) {
                Map<String, Object> entry = new LinkedHashMap<String, Object>();
                entry.put("status", 2);
                entry.put("transAmount", holding.amount.doubleValue());
                entry.put("productDesc", holding.productName + " " + money(holding.amount) + "元");
                entry.put("transDate", holding.time);
                finance.add(entry);
            }
            List<Map<String, Object>> withdrawals = new ArrayList<Map<String, Object>>();
            for (int i = user.withdrawals.size() - 1; i >= 0; i--) {
                ServerState.Withdrawal withdrawal = user.withdrawals.get(i);
                String number = withdrawal.card.cardNumber;
                Map<String, Object> entry = new LinkedHashMap<String, Object>();
                entry.put("withdrawDesc", "提现至" + withdrawal.card.bankName + "(" + number.substring(number.length() - 4) + ")");
                entry.put("actualAmount", money(withdrawal.amount.subtract(withdrawal.fee)));
                entry.put("lessAmount", money(withdrawal.fee));
                entry.put("status", now >= withdrawal.time + DAY ? 3 : 2);
                entry.put("transDate", withdrawal.time);
                entry.put("processDate", withdrawal.time);
                entry.put("arriveDate", now >= withdrawal.time + DAY ? withdrawal.time + DAY : 0);
                entry.put("transCode", withdrawal.transCode);
                withdrawals.add(entry);
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("financeList", finance);
            data.put("withdrawList", withdrawals);
            return ServerState.ok(data);
        });

        // isUse "0": the coupons still to use; "1": the used (isUse 1) and expired (isUse 2) ones
        server.register("coupon/getUserCoupons", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            boolean history = "1".equals(params.get("isUse"));
            List<Map<String, Object>> coupons = new ArrayList<Map<String, Object>>();
            for (int i = user.coupons.size() - 1; i >= 0; i--) {
                ServerState.Coupon coupon = user.coupons.get(i);
                int isUse = couponState(coupon);
                if ((isUse != 0) == history) {
                    Map<String, Object> entry = new LinkedHashMap<String, Object>();
                    entry.put("couponDescription", coupon.description);
                    entry.put("couponType", coupon.type);
                    entry.put("couponUseDay", coupon.useDays);
                    entry.put("couponValue", coupon.value.doubleValue());
                    entry.put("createDate", coupon.createDate);
                    entry.put("effectiveDay", coupon.effectiveDays);
                    entry.put("isUse", isUse);
                    entry.put("userCode", Integer.parseInt(user.userCode.substring(1)));
                    entry.put("userCouponId", coupon.userCouponId);
                    coupons.add(entry);
                }
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("userCouponList", coupons);
            return ServerState.ok(data);
        });

        // a rate coupon is used here; a privilege-principal coupon only with an investment
        server.register("coupon/useCoupon", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            ServerState.Coupon coupon = null;
            for (ServerState.Coupon each : user.coupons) {
                if (String.valueOf(each.userCouponId).equals(params.get("userCouponId"))) {
                    coupon = each;
                }
            }
            if (coupon == null) {
                return ServerState.refuse("卡券不存在");
            }
            if (couponState(coupon) == 1) {
                return ServerState.refuse("该卡券已使用");
            }
            if (couponState(coupon) == 2) {
                return ServerState.refuse("该卡券已过期");
            }
            if (coupon.type != 1) {
                return ServerState.refuse("特权本金券请在投资时使用");
            }
            coupon.usedTime = System.currentTimeMillis();
            Map<String, Object> answer = ServerState.ok(null);
            answer.put("msg", "使用成功，明日起活期利率增加" + coupon.value.stripTrailingZeros().toPlainString()
                    + "%，享受" + coupon.useDays + "天");
            return answer;
        });

        server.register("rateCard/getExtraRateInfo", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("extralRate", extraRate(user, startOfDay(System.currentTimeMillis()) + DAY)
                    .divide(new BigDecimal(100)).doubleValue());
            data.put("showAddRateType", "3");
            return ServerState.ok(data);
        });

        // the gold rate-boost cards of a product (all of them without one), running and ended
        server.register("newAccount/getRateCardUsrPrdDetailList", params -> {
            ServerState.User user = paidUser(state, params);
            if (user == null) {
                return ServerState.expired();
            }
            String productCode = params.get("productCode");
            long now = System.currentTimeMillis();
            List<Map<String, Object>> running = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> ended = new ArrayList<Map<String, Object>>();
            BigDecimal runningTotal = BigDecimal.ZERO;
            BigDecimal endedTotal = BigDecimal.ZERO;
            for (ServerState.Holding holding : user.holdings) {
                if (("3".equals(holding.type) || "6".equals(holding.type))
                        && (productCode == null || productCode.equals(holding.productCode))) {
                    Map<String, Object> card = goldCard(user, holding, now);
                    BigDecimal total = holding.amount.add((BigDecimal) card.get("totalInterest"));
                    if (ended(holding.time, holding.days, now)) {
                        ended.add(card);
                        endedTotal = endedTotal.add(total);
                    } else {
                        running.add(card);
                        runningTotal = runningTotal.add(total);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("expired", goldList(ended, endedTotal));
            data.put("notExpired", goldList(running, runningTotal));
            data.put("totalAmount", runningTotal.add(endedTotal));
            return ServerState.ok(data);
        });

        server.register("contract/getProductContract", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            for (ServerState.Holding holding : user.holdings) {
                if (holding.productCode.equals(params.get("productCode"))) {
                    Map<String, Object> contract = new LinkedHashMap<String, Object>();
                    contract.put("contractTitle", holding.productName + "服务协议");
                    contract.put("contractUrl", CONTRACT_PAGES + holding.productCode + ".html");
                    Map<String, Object> data = new LinkedHashMap<String, Object>();
                    data.put("productContract", contract);
                    return ServerState.ok(data);
                }
            }
            return ServerState.refuse("您未持有该产品");
        });

        // the contract of one loan of the demand principal: bid is its amount, borrowId its school
        server.register("contract/getDebtContract", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            for (String[] debt : DEBTS) {
                if (debt[1].equals(params.get("borrowId")) && debt[2].equals(params.get("type"))) {
                    long date = Long.parseLong(params.get("startTime"));
                    Map<String, Object> data = new LinkedHashMap<String, Object>();
                    data.put("debtType", debt[2]);
                    data.put("contractNO", "ZQ" + user.userCode + new SimpleDateFormat("yyyyMMdd").format(new Date(date)));
                    data.put("contractDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(date)));
                    data.put("header", party(debt[0], "", ""));
                    data.put("body", party(user.realName, mask(user.mobile), mask(user.idNo)));
                    data.put("last", party(PLATFORM[0], PLATFORM[1], PLATFORM[2]));
                    data.put("contractAmount", params.get("bid"));
                    return ServerState.ok(data);
                }
            }
            return ServerState.refuse("合同不存在");
        });

        // the service contract of a gold rate-boost card: toPayOrRate is its userProductId
        server.register("contract/getGoldService", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            for (ServerState.Holding holding : user.holdings) {
                if (String.valueOf(holding.userProductId).equals(params.get("toPayOrRate"))) {
                    Map<String, Object> data = new LinkedHashMap<String, Object>();
                    data.put("contractDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(holding.time)));
                    data.put("contractAmount", money(holding.amount));
                    data.put("contractNO", "JX" + user.userCode + holding.userProductId);
                    data.put("phoneNO", mask(user.mobile));
                    data.put("idNO", mask(user.idNo));
                    data.put("name", user.realName);
                    return ServerState.ok(data);
                }
            }
            return ServerState.refuse("合同不存在");
        });

        // approach "4": the points of the day's first login, once a day
        server.register("point/increasePointByLogin", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            if (!"4".equals(params.get("pointApproachId"))) {
                return ServerState.refuse("未知的元宝来源");
            }
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/4";
            int award = 0;
            if (!user.pointDays.contains(day)) {
                user.pointDays.add(day);
                user.points += LOGIN_POINTS;
                award = LOGIN_POINTS;
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("award", award);
            return ServerState.ok(data);
        });
    }

    /** Records a purchase; one of the demand product (type "2") also adds to the principal. */
    static ServerState.Holding buy(ServerState.User user, String productCode, String productName, String type,
                                   BigDecimal amount, BigDecimal rate, int days, long time) {
        ServerState.Holding holding = new ServerState.Holding(user.holdings.size() + 1, productCode, productName,
                type, amount, rate, days, time);
        user.holdings.add(holding);
        if ("2".equals(type)) {
            user.principal = user.principal.add(amount);
        }
        return holding;
    }

    /** The user of the request's session, with the interest of each ended day paid. */
    private static ServerState.User paidUser(ServerState state, Map<String, String> params) {
        ServerState.User user = state.sessionUser(params);
        if (user != null) {
            payInterest(user, startOfDay(System.currentTimeMillis()));
        }
        return user;
    }

    static void payInterest(ServerState.User user, long today) {
        for (long day = user.interestUnpaidFrom; day < today; day += DAY) {
            if (user.principal.signum() > 0) {
                BigDecimal rate = DEMAND_RATE.add(extraRate(user, day));
                BigDecimal amount = pay(user, day, DEMAND_NAME, user.principal, rate, false);
                user.principal = user.principal.add(amount);
            }
            for (ServerState.Holding holding : user.holdings) {
                if (!"2".equals(holding.type) && earns(holding.time, holding.days, day)) {
                    pay(user, day, holding.productName, holding.amount, holding.rate, false);
                }
            }
            for (ServerState.Coupon coupon : user.coupons) {
                if (coupon.type == 2 && coupon.usedTime > 0 && earns(coupon.usedTime, coupon.useDays, day)) {
                    pay(user, day, "特权本金", coupon.value, DEMAND_RATE, true);
                }
            }
        }
        user.interestUnpaidFrom = Math.max(user.interestUnpaidFrom, today);
    }

    private static BigDecimal pay(ServerState.User user, long day, String productName, BigDecimal principal,
                                  BigDecimal rate, boolean reward) {
        BigDecimal amount = dayInterest(principal, rate);
        if (amount.signum() > 0) {
            user.interests.add(new ServerState.Interest(day, productName, principal, rate, amount, reward));
        }
        return amount;
    }

    /** A day's interest of the principal at the yearly rate in percent, to the fen, halves down. */
    static BigDecimal dayInterest(BigDecimal principal, BigDecimal rate) {
        return principal.multiply(rate).divide(new BigDecimal(36500), 2, RoundingMode.HALF_DOWN);
    }

    /** Whether something bought (or used) at time earns on day: the days of its term after that day. */
    private static boolean earns(long time, int days, long day) {
        return day > startOfDay(time) && day < endOf(time, days);
    }

    /** The end of a term of days that starts the day after time. */
    private static long endOf(long time, int days) {
        return startOfDay(time) + (days + 1) * DAY;
    }

    private static boolean ended(long time, int days, long now) {
        return days > 0 && now >= endOf(time, days);
    }

    /** The days of a term that have been paid so far. */
    private static int paidDays(ServerState.User user, long time, int days) {
        long from = startOfDay(time) + DAY;
        long to = Math.min(user.interestUnpaidFrom, endOf(time, days));
        return (int) Math.max(0, (to - from) / DAY);
    }

    /** The percent that the rate coupons in use on day add to the demand rate. */
    static BigDecimal extraRate(ServerState.User user, long day) {
        BigDecimal rate = BigDecimal.ZERO;
        for (ServerState.Coupon coupon : user.coupons) {
            if (coupon.type == 1 && coupon.usedTime > 0 && earns(coupon.usedTime, coupon.useDays, day)) {
                rate = rate.add(coupon.value);
            }
        }
        return rate;
    }

    private static BigDecimal privilegePrincipal(ServerState.User user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (ServerState.Coupon coupon : user.coupons) {
            if (coupon.type == 2 && coupon.usedTime > 0 && !ended(coupon.usedTime, coupon.useDays, System.currentTimeMillis())) {
                sum = sum.add(coupon.value);
            }
        }
        return sum;
    }

    /** The user's money: balance, demand principal, fixed-term plan and the holdings still running. */
    private static BigDecimal totalAssets(ServerState.User user) {
        BigDecimal sum = user.balance.add(user.principal).add(user.fixedTermBalance);
        for (ServerState.Holding holding : user.holdings) {
            if (!"2".equals(holding.type) && !ended(holding.time, holding.days, System.currentTimeMillis())) {
                sum = sum.add(holding.amount);
            }
        }
        return sum;
    }

    /** The interest paid on one day, or (Long.MIN_VALUE) ever; all of it or that of privilege principal. */
    private static BigDecimal interestSum(ServerState.User user, long day, boolean onlyRewards) {
        BigDecimal sum = BigDecimal.ZERO;
        for (ServerState.Interest interest : user.interests) {
            if ((day == Long.MIN_VALUE || interest.day == day) && (interest.reward || !onlyRewards)) {
                sum = sum.add(interest.amount);
            }
        }
        return sum;
    }

    /** A coupon's isUse: 0 to use, 1 used, 2 expired unused. */
    private static int couponState(ServerState.Coupon coupon) {
        if (coupon.usedTime > 0) {
            return 1;
        }
        return System.currentTimeMillis() >= coupon.createDate + coupon.effectiveDays * DAY ? 2 : 0;
    }

    private static Map<String, Object> assetRow(String type, String name, String code, BigDecimal amount) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("type", type);
        row.put("productName", name);
        row.put("productCode", code);
        row.put("prodcutAmount", money(amount));
        return row;
    }

    private static Map<String, Object> interestItem(ServerState.Interest interest) {
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("productName", interest.productName);
        item.put("principleAmount", money(interest.principal));
        item.put("productRate", interest.rate.stripTrailingZeros().toPlainString() + "%");
        item.put("rateAmount", money(interest.amount));
        return item;
    }

    private static Map<String, Object> goldCard(ServerState.User user, ServerState.Holding holding, long now) {
        BigDecimal daily = dayInterest(holding.amount, holding.rate);
        BigDecimal earned = daily.multiply(new BigDecimal(paidDays(user, holding.time, holding.days)));
        BigDecimal expected = daily.multiply(new BigDecimal(holding.days));
        long end = endOf(holding.time, holding.days);
        Map<String, Object> card = new LinkedHashMap<String, Object>();
        card.put("effDays", holding.days);
        card.put("expectedTotalInterest", expected);
        card.put("interestBeginDate", startOfDay(holding.time) + DAY);
        card.put("investAmount", holding.amount);
        card.put("investBeginDate", holding.time);
        card.put("investEndDate", end);
        card.put("rate", holding.rate);
        card.put("remainingDays", (int) Math.max(0, (end - startOfDay(now)) / DAY));
        card.put("remainingInterest", expected.subtract(earned));
        card.put("remainingPrincipal", ended(holding.time, holding.days, now) ? BigDecimal.ZERO : holding.amount);
        card.put("totalAmount", holding.amount.add(earned));
        card.put("totalInterest", earned);
        card.put("userProductId", holding.userProductId);
        return card;
    }

    private static Map<String, Object> goldList(List<Map<String, Object>> list, BigDecimal total) {
        Map<String, Object> entry = new LinkedHashMap<String, Object>();
        entry.put("list", list);
        entry.put("totalAmount", total);
        return entry;
    }

    private static Map<String, Object> party(String name, String phone, String id) {
        Map<String, Object> party = new LinkedHashMap<String, Object>();
        party.put("name", name);
        party.put("phoneNO", phone);
        party.put("idNO", id);
        return party;
    }

    /** All but the first three and the last four characters as stars; null stays null. */
    private static String mask(String text) {
        if (text == null || text.length() <= 7) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, 3));
        for (int i = 7; i < text.length(); i++) {
            masked.append('*');
        }
        return masked.append(text.substring(text.length() - 4)).toString();
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
