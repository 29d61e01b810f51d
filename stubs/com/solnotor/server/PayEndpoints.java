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
 * Bank cards (identity, bank list, SMS code, binding), the pay password, the account balance and
 * withdrawals of the balance, the demand principal and the fixed-term plan with their fees.
 *
 * Withdrawal rules: at most {@link #DAILY_WITHDRAWALS} withdrawals and {@link #DAILY_LIMIT} yuan a
 * day, 2.00 yuan at least. The balance (transCode 9) goes out free; the demand principal (2) is
 * free {@link #FREE_PRINCIPAL_WITHDRAWALS} times a month, then costs {@link #PRINCIPAL_FEE} a
 * withdrawal; the fixed-term plan (13) costs {@link #FIXED_TERM_FEE_RATE} of the amount, at least
 * 1.00. A gold rate-boost card adds {@link #GOLD_RATE} percent for {@link #GOLD_DAYS} days to up
 * to {@link #GOLD_MAX} yuan of the demand principal, {@link #GOLD_MIN} yuan at least.
 */
class PayEndpoints {

    static final int DAILY_WITHDRAWALS = 3;
    static final BigDecimal DAILY_LIMIT = new BigDecimal("49999");
    static final BigDecimal MIN_WITHDRAWAL = new BigDecimal("2");
    static final int FREE_PRINCIPAL_WITHDRAWALS = 3;
    static final BigDecimal PRINCIPAL_FEE = new BigDecimal("2.00");
    static final BigDecimal FIXED_TERM_FEE_RATE = new BigDecimal("0.005");
    /** What binding a card of a bank with avaliableBind "0" takes from it into the balance. */
    static final BigDecimal BIND_CHARGE = new BigDecimal("1.00");
    /** The gold rate-boost card: its product, the percent it adds for its days, and its amounts. */
    static final String GOLD_CODE = "NN0006";
    static final String GOLD_NAME = "黄金加息卡";
    static final BigDecimal GOLD_RATE = new BigDecimal("2.00");
    static final int GOLD_DAYS = 60;
    static final BigDecimal GOLD_MIN = new BigDecimal("1000");
    static final BigDecimal GOLD_MAX = new BigDecimal("200000");

    /** A bank that cards can be bound for, with its quick-pay limits in yuan. */
    static class Bank {
        final String name;
        final String code;
        /** "1" binds at once, "0" binds after a 1.00 verification charge. */
        final String avaliableBind;
        final int singleLimit;
        final int dailyLimit;
        final int monthlyLimit;
        /** Card number prefixes of the bank's debit cards. */
        final String[] bins;

        Bank(String name, String code, String avaliableBind, int singleLimit, int dailyLimit, int monthlyLimit,
             String... bins) {
            this.name = name;
            this.code = code;
            this.avaliableBind = avaliableBind;
            this.singleLimit = singleLimit;
            this.dailyLimit = dailyLimit;
            this.monthlyLimit = monthlyLimit;
            this.bins = bins;
        }

        String limitText() {
            return "单笔限额" + singleLimit + "元，单日限额" + dailyLimit + "元";
        }
    }

    static final List<Bank> BANKS = new ArrayList<Bank>();

    static {
        BANKS.add(new Bank("中国工商银行", "ICBC", "1", 50000, 50000, 200000, "622202", "621226"));
        BANKS.add(new Bank("中国农业银行", "ABC", "1", 50000, 100000, 500000, "622848", "622845"));
        BANKS.add(new Bank("中国银行", "BOC", "1", 50000, 50000, 200000, "621661", "601382"));
        BANKS.add(new Bank("中国建设银行", "CCB", "1", 50000, 100000, 500000, "621700", "436742"));
        BANKS.add(new Bank("交通银行", "COMM", "1", 20000, 50000, 200000, "622262", "601428"));
        BANKS.add(new Bank("招商银行", "CMB", "1", 50000, 50000, 200000, "622588", "621483"));
        BANKS.add(new Bank("中国邮政储蓄银行", "PSBC", "0", 5000, 5000, 50000, "621799", "622188"));
        BANKS.add(new Bank("中信银行", "CITIC", "0", 10000, 10000, 100000, "622690", "621771"));
    }

    static void register(AppServer server) {
        final ServerState state = server.state;

        server.register("userInfo/initUserDetailInfo", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            return ServerState.ok(identity(user));
        });

        server.register("system/authenIdentity", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            if (user.realName != null) {
                return ServerState.refuse("您已通过实名认证");
            }
            String realName = params.get("realName");
            String idNo = params.get("idNo");
            if (realName == null || realName.trim().isEmpty()) {
                return ServerState.refuse("请输入真实姓名");
            }
            if (!isValidIdNumber(idNo)) {
                return ServerState.refuse("身份证号码有误");
            }
            user.realName = realName.trim();
            user.idNo = idNo;
            return ServerState.ok(identity(user));
        });

        server.register("paySystem/toAddBindCard", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            if (user.realName == null) {
                return ServerState.refuse("请先完成实名认证");
            }
            Map<String, Object> userDetail = new LinkedHashMap<String, Object>();
            userDetail.put("realName", user.realName);
            userDetail.put("certificateNumber", user.idNo);
            userDetail.put("hasPayPassword", user.payPasswordHash == null ? "0" : "1");
            userDetail.put("isBindBankcard", user.cards.isEmpty() ? "0" : "1");
            List<Map<String, Object>> quickRecharge = new ArrayList<Map<String, Object>>();
            for (Bank bank : BANKS) {
                Map<String, Object> entry = new LinkedHashMap<String, Object>();
                entry.put("bankName", bank.name);
                entry.put("bankCode", bank.code);
                entry.put("avaliableBind", bank.avaliableBind);
                entry.put("singleLimit", bank.singleLimit);
                entry.put("dailyLimit", bank.dailyLimit);
                entry.put("monthlyLimit", bank.monthlyLimit);
                entry.put("rechargeExplain", bank.limitText());
                quickRecharge.add(entry);
            }
            Map<String, Object> limitExplain = new LinkedHashMap<String, Object>();
            limitExplain.put("quickRecharge", quickRecharge);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("userDetail", userDetail);
            data.put("orderid", newOrder(state, user));
            data.put("limitExplain", limitExplain);
            return ServerState.ok(data);
        });

        server.register("system/getCustomerServicesList", params -> {
            Map<String, Object> service = new LinkedHashMap<String, Object>();
            service.put("id", 1);
            service.put("serviceTel", "4000-000-000");
            service.put("serviceEmail", "service@solnotor.example");
            service.put("serviceTimeWorkday", "工作日 9:00-21:00");
            service.put("serviceTimeHoliday", "节假日 9:00-18:00");
            service.put("flag", "1");
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            list.add(service);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("list", list);
            return ServerState.ok(data);
        });

        // sends the code for binding the card to the bank's phone number
        server.register("payInfo/dynCodeBind", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            Object refusal = checkCard(user, params);
            if (refusal != null) {
                return refusal;
            }
            String cardNumber = params.get("bankCardno");
            Bank bank = bankOfCard(cardNumber);
            if (bank == null) {
                bank = bankByCode(params.get("bankCode"));
            }
            String token = state.token(32);
            state.pendingCards.put(token, new ServerState.Card(0, bank.name, bank.code, cardNumber, params.get("mobile")));
            state.sendCode(params.get("mobile"), "bindCard", token);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("token", token);
            data.put("bankCode", bank.code);
            data.put("orderid", params.get("orderid"));
            data.put("storablePan", masked(cardNumber));
            return ServerState.ok(data);
        });

        server.register("payInfo/bindBankCard", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            ServerState.Card pending = state.pendingCards.get(params.get("token"));
            if (pending == null || !pending.cardNumber.equals(params.get("bankCardno"))) {
                return ServerState.refuse("请先获取手机验证码");
            }
            Object refusal = checkCard(user, params);
            if (refusal != null) {
                return refusal;
            }
            if (!state.takeCode(params.get("token"), pending.mobile, params.get("validCode"))) {
                return ServerState.refuse("验证码错误");
            }
            state.pendingCards.remove(params.get("token"));
            int userCardCode = 1000 + user.cards.size() + 1;
            user.cards.add(new ServerState.Card(userCardCode, pending.bankName, pending.bankCode, pending.cardNumber,
                    pending.mobile));
            if ("0".equals(bankByCode(pending.bankCode).avaliableBind)) {
                credit(user, BIND_CHARGE, "绑卡验证金转入");
            }
            Map<String, Object> answer = ServerState.ok(null);
            answer.put("msg", "绑卡成功");
            return answer;
        });

        server.register("system/isBindCard", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("isBindCard", user.cards.isEmpty() ? "0" : "1");
            return ServerState.ok(data);
        });

        // the cards and in-app funds to pay or withdraw with; flag 6 when no card is bound
        server.register("orderSystem/initBindCardList", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            if (user.cards.isEmpty()) {
                return noCard();
            }
            List<Map<String, Object>> cards = new ArrayList<Map<String, Object>>();
            for (ServerState.Card card : user.cards) {
                Bank bank = bankByCode(card.bankCode);
                Map<String, Object> entry = new LinkedHashMap<String, Object>();
                entry.put("bankCardNumber", tail(card.cardNumber));
                entry.put("bankName", card.bankName);
                entry.put("bankCode", card.bankCode);
                entry.put("shortNumber", masked(card.cardNumber));
                entry.put("singleLimit", bank.singleLimit);
                entry.put("dailyLimit", bank.dailyLimit);
                entry.put("monthlyLimit", bank.monthlyLimit);
                entry.put("rechargeMin", 1.0);
                entry.put("rechargeLimit", (double) bank.singleLimit);
                entry.put("provinceId", card.provinceId);
                entry.put("cityId", card.cityId);
                entry.put("defaultFlag", cards.isEmpty() ? 1 : 0);
                entry.put("limitExplain", bank.limitText());
                entry.put("userCardCode", card.userCardCode);
                cards.add(entry);
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("bindCardList", cards);
            data.put("principal", fund("活期本金", user.principal, params.get("productCode")));
            data.put("csyouxuan", fund("悠选计划", user.fixedTermBalance, params.get("productCode")));
            data.put("balance", fund("账户余额", user.balance, null));
            data.put("isBindCard", 1);
            // the screen adds "万" to this cap, except for the 90-day deposit
            HomeEndpoints.Product product = HomeEndpoints.product(params.get("productCode"));
            BigDecimal personMax = product == null ? HomeEndpoints.product(AccountEndpoints.DEMAND_CODE).personMax : product.personMax;
            data.put("personMaxAmount", HomeEndpoints.DEPOSIT_CODE.equals(params.get("productCode")) ? money(personMax)
                    : personMax.divide(new BigDecimal(10000)).stripTrailingZeros().toPlainString());
            return ServerState.ok(data);
        });

        server.register("user/payPasswordSetting", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            if (user.payPasswordHash != null) {
                return ServerState.refuse("支付密码已设置");
            }
            String hash = params.get("newPassword");
            if (hash == null || hash.isEmpty()) {
                return ServerState.refuse("请输入支付密码");
            }
            user.payPasswordHash = hash;
            Map<String, Object> userData = new LinkedHashMap<String, Object>();
            userData.put("mobileNumber", user.mobile);
            userData.put("realName", user.realName);
            userData.put("hasPayPassword", 1);
            userData.put("hasLoginPassword", 1);
            userData.put("hasBindBankCard", user.cards.isEmpty() ? 0 : 1);
            userData.put("isCertificateAuthen", user.realName == null ? 0 : 1);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("userData", userData);
            return ServerState.ok(data);
        });

        server.register("newAccount/getAccountBalance", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            List<Map<String, Object>> details = new ArrayList<Map<String, Object>>();
            for (int i = user.balanceRecords.size() - 1; i >= 0; i--) {
                ServerState.BalanceRecord record = user.balanceRecords.get(i);
                Map<String, Object> entry = new LinkedHashMap<String, Object>();
                entry.put("showName", record.name);
                entry.put("showAmount", record.amount);
                entry.put("showTime", format.format(new Date(record.time)));
                entry.put("status", record.amount.startsWith("-") ? "1" : "0");
                details.add(entry);
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("accountAmount", money(user.balance));
            data.put("accountDetailList", details);
            Map<String, Object> answer = ServerState.ok(data);
            if (details.isEmpty()) {
                answer.put("msg", "您的账户余额暂无收支明细");
            }
            return answer;
        });

        server.register("autoWithdraw/initWithdrawInfo", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            if (user.cards.isEmpty()) {
                return noCard();
            }
            int leftToday = DAILY_WITHDRAWALS - withdrawalsToday(user).size();
            int freeLeft = Math.max(0, FREE_PRINCIPAL_WITHDRAWALS - principalWithdrawalsThisMonth(user));
            BigDecimal available = "9".equals(params.get("transCode"))
                    ? user.balance.min(DAILY_LIMIT.subtract(withdrawnToday(user))).max(BigDecimal.ZERO)
                    : user.principal;
            ServerState.Card card = user.cards.get(0);
            Map<String, Object> cardInfo = new LinkedHashMap<String, Object>();
            cardInfo.put("provinceId", card.provinceId);
            cardInfo.put("cityId", card.cityId);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("orderid", newOrder(state, user));
            data.put("withdrawCount", Math.max(0, leftToday));
            data.put("withdrawTotalAmount", available.doubleValue());
            data.put("hasPayPassword", user.payPasswordHash == null ? "0" : "1");
            data.put("arriveDate", nextWorkingDay(System.currentTimeMillis()));
            data.put("lastestArriveTime", "48");
            data.put("leftMsg", String.valueOf(freeLeft));
            data.put("rightMsg", "活期本金每月前" + FREE_PRINCIPAL_WITHDRAWALS + "次提现免手续费");
            data.put("message", "9".equals(params.get("transCode")) ? "余额提现免手续费"
                    : freeLeft > 0 ? "本月还可免费提现" + freeLeft + "次"
                    : "本月免费提现次数已用完，每笔收取" + money(PRINCIPAL_FEE) + "元手续费");
            data.put("bindCardInfo", cardInfo);
            return ServerState.ok(data);
        });

        // type: the withdrawal's transCode
        server.register("autoWithdraw/getWithdrawFee", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            BigDecimal amount = amount(params.get("money"));
            if (amount == null || amount.compareTo(MIN_WITHDRAWAL) < 0) {
                return ServerState.refuse("提现金额不能小于2.00元");
            }
            BigDecimal fee = fee(user, params.get("type"), amount);
            if (fee.compareTo(amount) >= 0) {
                return ServerState.refuse("提现金额不足以支付手续费");
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("totalMoney", money(amount));
            data.put("lessMoney", money(fee));
            data.put("actualMoney", money(amount.subtract(fee)));
            data.put("csyyMoney", money(fee));
            data.put("isShow", "2".equals(params.get("type")) && fee.signum() > 0 ? "1" : "0");
            data.put("showTitle", fee.signum() > 0 ? "手续费" + money(fee) + "元" : "免手续费");
            data.put("limitCount", String.valueOf(FREE_PRINCIPAL_WITHDRAWALS));
            data.put("totalCount", String.valueOf(principalWithdrawalsThisMonth(user)));
            data.put("limitMoney", money(DAILY_LIMIT));
            return ServerState.ok(data);
        });

        server.register("autoWithdraw/commitWithdrawInfo", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            if (user.payPasswordHash == null || !user.payPasswordHash.equals(params.get("payPassword"))) {
                return ServerState.refuse("支付密码错误");
            }
            if (!user.mobile.equals(state.orders.get(params.get("orderid")))) {
                return ServerState.refuse("订单已失效，请重新提现");
            }
            ServerState.Card card = null;
            for (ServerState.Card each : user.cards) {
                if (String.valueOf(each.userCardCode).equals(params.get("userCardCode"))) {
                    card = each;
                }
            }
            if (card == null) {
                return noCard();
            }
            String transCode = params.get("transCode");
            BigDecimal amount = amount(params.get("withdrawAmount"));
            BigDecimal source = "9".equals(transCode) ? user.balance
                    : "2".equals(transCode) ? user.principal
                    : "13".equals(transCode) ? user.fixedTermBalance : null;
            if (source == null || amount == null || amount.compareTo(MIN_WITHDRAWAL) < 0) {
                return ServerState.refuse("提现金额不能小于2.00元");
            }
            if (withdrawalsToday(user).size() >= DAILY_WITHDRAWALS) {
                return ServerState.refuse("今日提现次数已用完");
            }
            if (withdrawnToday(user).add(amount).compareTo(DAILY_LIMIT) > 0) {
                return ServerState.refuse("超出每日提现上限" + money(DAILY_LIMIT) + "元");
            }
            if (amount.compareTo(source) > 0) {
                return ServerState.refuse("可提现金额不足");
            }
            BigDecimal fee = fee(user, transCode, amount);
            if (fee.compareTo(amount) >= 0) {
                return ServerState.refuse("提现金额不足以支付手续费");
            }
            state.orders.remove(params.get("orderid"));
            if ("9".equals(transCode)) {
                user.balance = user.balance.subtract(amount);
                user.balanceRecords.add(new ServerState.BalanceRecord("提现", "-" + money(amount), System.currentTimeMillis()));
            } else if ("2".equals(transCode)) {
                user.principal = user.principal.subtract(amount);
            } else {
                user.fixedTermBalance = user.fixedTermBalance.subtract(amount);
            }
            user.withdrawals.add(new ServerState.Withdrawal(transCode, amount, fee, card, System.currentTimeMillis()));
            Integer provinceId = whole(params.get("provinceId"));
            Integer cityId = whole(params.get("cityId"));
            if (provinceId != null && cityId != null) {
                card.provinceId = provinceId;
                card.cityId = cityId;
            }
            Map<String, Object> answer = ServerState.ok(null);
            answer.put("msg", "提现申请已提交");
            return answer;
        });

        registerGold(server);
    }

    /** The gold cards: what may be boosted, boosting part of the principal, and the loans behind one. */
    private static void registerGold(AppServer server) {
        final ServerState state = server.state;

        server.register("rateCard/toUseRateCard", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("initRate", AccountEndpoints.DEMAND_RATE.doubleValue());
            data.put("extralRate", AccountEndpoints.extraRate(user, System.currentTimeMillis()).doubleValue());
            data.put("cardRate", GOLD_RATE.doubleValue());
            data.put("principal", user.principal.subtract(goldInUse(user)).max(BigDecimal.ZERO).doubleValue());
            data.put("effDays", GOLD_DAYS);
            data.put("endDate", System.currentTimeMillis() + (GOLD_DAYS + 1) * AccountEndpoints.DAY);
            return ServerState.ok(data);
        });

        server.register("rateCard/doUseRateCard", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            if (user.payPasswordHash == null || !user.payPasswordHash.equals(params.get("payPassword"))) {
                return ServerState.refuse("支付密码错误");
            }
            BigDecimal amount = amount(params.get("amount"));
            if (amount == null || amount.compareTo(GOLD_MIN) < 0) {
                return ServerState.refuse("最低使用资金为" + GOLD_MIN + "元");
            }
            if (goldInUse(user).add(amount).compareTo(GOLD_MAX) > 0) {
                return ServerState.refuse("加息卡累计使用金额最多为20万元");
            }
            if (amount.compareTo(user.principal.subtract(goldInUse(user))) > 0) {
                return ServerState.refuse("不能超过您投资的金额");
            }
            long now = System.currentTimeMillis();
            AccountEndpoints.buy(user, GOLD_CODE, GOLD_NAME, "6", amount, GOLD_RATE, GOLD_DAYS, now);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("effDays", GOLD_DAYS);
            data.put("startDate", now);
            data.put("endDate", now + (GOLD_DAYS + 1) * AccountEndpoints.DAY);
            return ServerState.ok(data);
        });

        // the loans behind one gold holding, filled in order like the demand principal's
        server.register("newAccount/getRateCardDebtDetailList", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            ServerState.Holding holding = null;
            for (ServerState.Holding each : user.holdings) {
                if (String.valueOf(each.userProductId).equals(params.get("userProductId"))) {
                    holding = each;
                }
            }
            if (holding == null) {
                return ServerState.refuse("您未持有该资产");
            }
            List<Map<String, Object>> debts = new ArrayList<Map<String, Object>>();
            BigDecimal left = holding.amount;
            for (int i = 0; i < AccountEndpoints.DEBTS.length && left.signum() > 0; i++) {
                String[] loan = AccountEndpoints.DEBTS[i];
                BigDecimal part = left.min(new BigDecimal(loan[3]));
                left = left.subtract(part);
                Map<String, Object> debt = new LinkedHashMap<String, Object>();
                debt.put("debterName", loan[0]);
                debt.put("school", loan[1]);
                debt.put("debtDate", holding.time);
                debt.put("debtAmount", money(part));
                debt.put("debtType", loan[2]);
                debt.put("templateUrl", loan[2] + "-v1");
                debts.add(debt);
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("debtList", debts);
            return ServerState.ok(data);
        });
    }

    /** The principal under gold cards whose term has not ended. */
    private static BigDecimal goldInUse(ServerState.User user) {
        BigDecimal sum = BigDecimal.ZERO;
        long now = System.currentTimeMillis();
        for (ServerState.Holding holding : user.holdings) {
            long end = AccountEndpoints.startOfDay(holding.time) + (holding.days + 1) * AccountEndpoints.DAY;
            if (GOLD_CODE.equals(holding.productCode) && now < end) {
                sum = sum.add(holding.amount);
            }
        }
        return sum;
    }

    private static Map<String, Object> identity(ServerState.User user) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("isCertificate", user.realName == null ? "0" : "1");
        data.put("realName", user.realName);
        data.put("idNo", user.idNo);
        return data;
    }

    /** Refusal of a card request, or null: identity, card and phone number, one card a bank. */
    private static Object checkCard(ServerState.User user, Map<String, String> params) {
        if (user.realName == null || !user.realName.equals(params.get("realName"))
                || !user.idNo.equalsIgnoreCase(String.valueOf(params.get("idno")))) {
            return ServerState.refuse("持卡人须为实名认证本人");
        }
        String cardNumber = params.get("bankCardno");
        if (cardNumber == null || !cardNumber.matches("\\d{15,19}")) {
            return ServerState.refuse("银行卡号为15-19位数字");
        }
        String mobile = params.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return ServerState.refuse("手机号为11位数字");
        }
        Bank bank = bankOfCard(cardNumber);
        if (bank == null) {
            bank = bankByCode(params.get("bankCode"));
        }
        if (bank == null) {
            return ServerState.refuse("暂不支持该银行");
        }
        for (ServerState.Card card : user.cards) {
            if (card.cardNumber.equals(cardNumber)) {
                return ServerState.refuse("该银行卡已绑定");
            }
            if (card.bankCode.equals(bank.code)) {
                return ServerState.refuse("同一银行只能绑定一张卡");
            }
        }
        return null;
    }

    /** The 18-character ID number with its check character (ISO 7064 MOD 11-2). */
    static boolean isValidIdNumber(String idNo) {
        if (idNo == null || !idNo.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idNo.charAt(17));
    }

    static Bank bankOfCard(String cardNumber) {
        for (Bank bank : BANKS) {
            for (String bin : bank.bins) {
                if (cardNumber != null && cardNumber.startsWith(bin)) {
                    return bank;
                }
            }
        }
        return null;
    }

    static Bank bankByCode(String code) {
        for (Bank bank : BANKS) {
            if (bank.code.equals(code)) {
                return bank;
            }
        }
        return null;
    }

    /** The fee of a withdrawal by its transCode (9 balance, 2 demand principal, 13 fixed-term plan). */
    static BigDecimal fee(ServerState.User user, String transCode, BigDecimal amount) {
        if ("2".equals(transCode)) {
            return principalWithdrawalsThisMonth(user) < FREE_PRINCIPAL_WITHDRAWALS ? BigDecimal.ZERO : PRINCIPAL_FEE;
        }
        if ("13".equals(transCode)) {
            return amount.multiply(FIXED_TERM_FEE_RATE).setScale(2, RoundingMode.HALF_UP).max(BigDecimal.ONE);
        }
        return BigDecimal.ZERO;
    }

    private static List<ServerState.Withdrawal> withdrawalsToday(ServerState.User user) {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        List<ServerState.Withdrawal> list = new ArrayList<ServerState.Withdrawal>();
        for (ServerState.Withdrawal withdrawal : user.withdrawals) {
            if (today.equals(new SimpleDateFormat("yyyyMMdd").format(new Date(withdrawal.time)))) {
                list.add(withdrawal);
            }
        }
        return list;
    }

    private static BigDecimal withdrawnToday(ServerState.User user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (ServerState.Withdrawal withdrawal : withdrawalsToday(user)) {
            sum = sum.add(withdrawal.amount);
        }
        return sum;
    }

    private static int principalWithdrawalsThisMonth(ServerState.User user) {
        String month = new SimpleDateFormat("yyyyMM").format(new Date());
        int count = 0;
        for (ServerState.Withdrawal withdrawal : user.withdrawals) {
            if ("2".equals(withdrawal.transCode)
                    && month.equals(new SimpleDateFormat("yyyyMM").format(new Date(withdrawal.time)))) {
                count++;
            }
        }
        return count;
    }

    /** The next day that is not a Saturday or Sunday, at the same time of day. */
    static long nextWorkingDay(long now) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now);
        do {
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (day.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
        return day.getTimeInMillis();
    }

    private static Map<String, Object> fund(String key, BigDecimal value, String productCode) {
        Map<String, Object> fund = new LinkedHashMap<String, Object>();
        fund.put("key", key);
        fund.put("value", money(value));
        fund.put("investMin", 1.0);
        fund.put("investMax", value.doubleValue());
        if (productCode != null) {
            fund.put("productCode", productCode);
        }
        return fund;
    }

    static void credit(ServerState.User user, BigDecimal amount, String name) {
        user.balance = user.balance.add(amount);
        user.balanceRecords.add(new ServerState.BalanceRecord(name, "+" + money(amount), System.currentTimeMillis()));
    }

    private static String newOrder(ServerState state, ServerState.User user) {
        String orderid = "P" + state.token(20);
        state.orders.put(orderid, user.mobile);
        return orderid;
    }

    private static Map<String, Object> noCard() {
        Map<String, Object> answer = ServerState.refuse("您还没有绑定银行卡，请先绑定银行卡");
        answer.put("flag", 6);
        return answer;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BigDecimal amount(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer whole(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String tail(String cardNumber) {
        return cardNumber.substring(cardNumber.length() - 4);
    }

    private static String masked(String cardNumber) {
        return cardNumber.substring(0, 6) + "******" + tail(cardNumber);
    }
}
