package com.solnotor.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home tab and investing: the products with their rates, the banners, share links, tiles and
 * notices, the product pages, the orders, and the purchase itself (the pay SMS code and the
 * payment from a card or from money in the app), the insurance cover and the gold-card campaign.
 *
 * Purchase rules: the demand product goes to the demand principal, the second product to the
 * fixed-term plan, a deposit product becomes a holding of its term. Each product has a least
 * amount and a per-user cap; the demand product a quota a day and the deposit products a quota
 * each, shared by all users. A card pays at most its bank's single limit, after the SMS code sent
 * to the card's phone; the balance (transCode 8), the demand principal (7) and the fixed-term plan
 * (12) pay what they hold.
 */
class HomeEndpoints {

    static final String PAGES = "https://m.finance-app.example/outpage/";
    static final String SECOND_CODE = "NN00011";
    static final String DEPOSIT_CODE = "NN0012";
    /** The gold-card campaign runs this long from the server's start. */
    static final long CAMPAIGN_DAYS = 30;

    /** A product on sale: rates in percent, amounts in yuan, days 0 for the demand product. */
    static class Product {
        final String code;
        final String name;
        final BigDecimal rate;
        final BigDecimal addRate;
        final int days;
        final BigDecimal min;
        final BigDecimal personMax;
        final BigDecimal quota;

        Product(String code, String name, String rate, String addRate, int days, int min, int personMax, int quota) {
            this.code = code;
            this.name = name;
            this.rate = new BigDecimal(rate);
            this.addRate = new BigDecimal(addRate);
            this.days = days;
            this.min = new BigDecimal(min);
            this.personMax = new BigDecimal(personMax);
            this.quota = new BigDecimal(quota);
        }

        boolean isDeposit() {
            return days > 0;
        }

        BigDecimal cardRate() {
            return rate.add(addRate);
        }
    }

    static final List<Product> PRODUCTS = new ArrayList<Product>();
    static final String[][] BANNERS = {
            {PAGES + "banner/newcomer.png", PAGES + "activity/newcomer.html", "2"},
            {PAGES + "banner/invite.png", PAGES + "activity/invite.html", "1"},
    };
    /** type (the label the app looks for), page, title, text. */
    static final String[][] SHARE_ITEMS = {
            {"钱会去哪儿", PAGES + "explanation/money_flow.html", "钱会去哪儿", "您的每一笔投资都流向真实的借款"},
            {"项目保证", PAGES + "explanation/guarantee.html", "项目保证", "本息保障，风险准备金全额覆盖"},
            {"黄金加息卡", PAGES + "activity/goldcard.html", "黄金加息卡", "用黄金加息卡，收益再加码"},
            {"债权合同", PAGES + "contract/debt.html", "债权合同", "借款合同范本"},
            {"黄金加息卡合同", PAGES + "contract/goldcard.html", "黄金加息卡服务协议", "黄金加息卡服务协议"},
            {"大转盘", FindEndpoints.PAGES + "wheel/index.html", "大转盘，天天抽奖", "每天转一转，红包拿到手软"},
            {"普通分享", PAGES + "share/invite.html", "稳健理财，随存随取", "活期宝，随存随取，收益天天看得见"},
            {"元宝商城普通分享", PAGES + "mall/index.html", "元宝商城", "元宝换好礼，快来看看"},
            {"元宝商城商品分享", PAGES + "mall/item.html", "元宝商城好物", "用元宝就能兑换"},
            {"118活动分享", PAGES + "activity/118.html", "118理财节", "118理财节，加息狂欢"},
    };
    /** id, title, brief, HTML content, days before the server's start. */
    static final Object[][] NOTICES = {
            {3, "春节期间提现到账时间调整", "春节期间提现顺延至节后第一个工作日到账",
                    "<p>春节期间（2月15日至2月21日）提交的提现，将于节后第一个工作日到账。</p>", 1},
            {2, "活期宝收益率调整公告", "自下周一起活期宝年化收益率调整为4.00%",
                    "<p>自下周一起，活期宝年化收益率调整为<b>4.00%</b>，已投资金同步调整。</p>", 8},
            {1, "平台系统升级公告", "本周六凌晨2:00至4:00系统升级",
                    "<p>本周六凌晨2:00至4:00进行系统升级，期间暂停投资与提现。</p>", 20},
    };

    static {
        PRODUCTS.add(new Product(AccountEndpoints.DEMAND_CODE, AccountEndpoints.DEMAND_NAME,
                AccountEndpoints.DEMAND_RATE.toPlainString(), "0", 0, 1, 200000, 1000000));
        PRODUCTS.add(new Product(SECOND_CODE, "悠选计划", "6.00", "0", 0, 100, 200000, 500000));
        PRODUCTS.add(new Product(DEPOSIT_CODE, "定存宝90天", "7.00", "0.50", 90, 100, 100000, 2000000));
        PRODUCTS.add(new Product("NN0013", "定存宝180天", "7.50", "0.50", 180, 100, 100000, 1000000));
        PRODUCTS.add(new Product("NN0014", "定存宝365天", "8.00", "1.00", 365, 1000, 100000, 500000));
    }

    static void register(AppServer server) {
        final ServerState state = server.state;
        final long started = System.currentTimeMillis();

        // loginFlag "1"; sessionId "" when logged out
        server.register("indexInfo/initIndex", params -> {
            ServerState.User user = state.sessionUser(params);
            List<Map<String, Object>> banners = new ArrayList<Map<String, Object>>();
            for (String[] banner : BANNERS) {
                Map<String, Object> entry = new LinkedHashMap<String, Object>();
                entry.put("imageUrl", banner[0]);
                entry.put("newsUrl", banner[1]);
                entry.put("sessionStaus", banner[2]);
                banners.add(entry);
            }
            Map<String, Object> notice = new LinkedHashMap<String, Object>();
            notice.put("noticeId", NOTICES[0][0]);
            notice.put("title", NOTICES[0][1]);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("bannerInfoList", banners);
            data.put("shareItems", shareItems());
            data.put("lastestNotice", notice);
            // the user's rate coupons in use, as a fraction; none for a visitor
            BigDecimal extra = user == null ? BigDecimal.ZERO
                    : AccountEndpoints.extraRate(user, AccountEndpoints.startOfDay(System.currentTimeMillis()));
            data.put("extrate", extra.divide(new BigDecimal(100)).toPlainString());
            data.put("productNN0005", homeProduct(state, product(AccountEndpoints.DEMAND_CODE)));
            data.put("productNN00011", homeProduct(state, product(SECOND_CODE)));
            data.put("productNN0012", homeProduct(state, product(DEPOSIT_CODE)));
            return ServerState.ok(data);
        });

        server.register("system/getAppConfig", params -> {
            Product deposit = product(DEPOSIT_CODE);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("tiroCopywriter", "新手专享" + deposit.days + "天标");
            data.put("tiroRateDay", deposit.min.toPlainString() + "元起投，期限" + deposit.days + "天");
            return ServerState.ok(data);
        });

        // the tiles under the products; the invitation tile carries the user's code when logged in
        server.register("indexInfo/getAppIndexInfo", params -> {
            ServerState.User user = state.sessionUser(params);
            Map<String, Object> left = new LinkedHashMap<String, Object>();
            left.put("leftTopTitle", "邀请好友");
            left.put("leftBottomTitle", "好友投资您得奖励");
            left.put("leftImageUrl", PAGES + "tile/invite.png");
            left.put("leftH5Url", PAGES + "activity/invite.html" + (user == null ? "" : "?userCode=" + user.userCode));
            left.put("str1", "邀请好友");
            Map<String, Object> right = new LinkedHashMap<String, Object>();
            right.put("rightTopTitle", "安全保障");
            right.put("rightBottomTitle", "资金安全有保险");
            right.put("rightImageUrl", PAGES + "tile/safety.png");
            right.put("rightH5Url", PAGES + "explanation/guarantee.html");
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("left", left);
            data.put("right", right);
            data.put("assureIsShow", "0");
            data.put("adviceIsShow", "1");
            data.put("adviceDesc", "市场有风险，投资需谨慎");
            data.put("status", "1");
            Map<String, Object> answer = ServerState.ok(data);
            answer.put("responseCode", "10000");
            return answer;
        });

        server.register("notice/getNoticeList", params -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Object[] notice : NOTICES) {
                Map<String, Object> entry = new LinkedHashMap<String, Object>();
                entry.put("noticeId", notice[0]);
                entry.put("title", notice[1]);
                entry.put("contentBrief", notice[2]);
                entry.put("createdDate", started - (Integer) notice[4] * AccountEndpoints.DAY);
                list.add(entry);
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("noticeList", list);
            return ServerState.ok(data);
        });

        server.register("notice/getNoticeDetail", params -> {
            for (Object[] notice : NOTICES) {
                if (String.valueOf(notice[0]).equals(params.get("messageId"))) {
                    Map<String, Object> data = new LinkedHashMap<String, Object>();
                    data.put("content", notice[3]);
                    return ServerState.ok(data);
                }
            }
            return ServerState.refuse("公告不存在");
        });

        server.register("productInfo/initProductDetail", params -> {
            Product product = product(params.get("productCode"));
            if (product == null) {
                return ServerState.refuse("产品不存在");
            }
            List<Map<String, Object>> bought = new ArrayList<Map<String, Object>>();
            for (ServerState.Purchase purchase : latestPurchases(state, product)) {
                Map<String, Object> entry = new LinkedHashMap<String, Object>();
                entry.put("realName", buyerName(state, purchase));
                entry.put("financeAmount", purchase.amount.doubleValue());
                entry.put("financeDate", purchase.time);
                bought.add(entry);
            }
            BigDecimal income = BigDecimal.ZERO;
            for (ServerState.User each : state.users.values()) {
                for (ServerState.Interest interest : each.interests) {
                    if (interest.productName.equals(product.name)) {
                        income = income.add(interest.amount);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("financeCount", purchasesOf(state, product, null, 0).size());
            data.put("investAmountMax", product.personMax.intValue());
            data.put("rate", product.rate.doubleValue());
            data.put("userTotalIncome", income.doubleValue());
            data.put("userBoughtInfo", bought);
            return ServerState.ok(data);
        });

        // the deposit products, for the deposit cards
        server.register("rateCard/toUseRateCards", params -> {
            ServerState.User user = state.sessionUser(params);
            List<Map<String, Object>> products = new ArrayList<Map<String, Object>>();
            for (Product product : PRODUCTS) {
                if (product.isDeposit()) {
                    products.add(depositCard(state, user, product));
                }
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("products", products);
            return ServerState.ok(data);
        });

        server.register("productInfo/initProductDetailByProduceCode", params -> {
            Product product = product(params.get("productCode"));
            if (product == null || !product.isDeposit()) {
                return ServerState.refuse("产品不存在");
            }
            ServerState.User user = state.sessionUser(params);
            List<Map<String, Object>> bought = new ArrayList<Map<String, Object>>();
            for (ServerState.Purchase purchase : latestPurchases(state, product)) {
                Map<String, Object> entry = new LinkedHashMap<String, Object>();
                entry.put("realName", buyerName(state, purchase));
                entry.put("financeAmount", purchase.amount.intValue());
                entry.put("financeDate", purchase.time);
                bought.add(entry);
            }
            long today = AccountEndpoints.startOfDay(System.currentTimeMillis());
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("avaliableDebt", money(left(state, product, today)));
            data.put("investRequirement", product.min.toPlainString() + "元起投");
            data.put("expectInterestOf1W", money(interest(new BigDecimal(10000), product.cardRate(), product.days)));
            data.put("productName", product.name);
            data.put("rate", product.rate.toPlainString());
            data.put("extralRate", user == null ? "0" : AccountEndpoints.extraRate(user, today).toPlainString());
            data.put("startDate", today);
            data.put("endDate", today + product.days * AccountEndpoints.DAY);
            data.put("repayment", "到期还本付息");
            data.put("interestDate", "投资次日起息");
            data.put("effDays", product.days + "天");
            data.put("lockDate", product.days + "天");
            data.put("productDetailUrl", PAGES + "product/" + product.code + ".html");
            data.put("periodsDesc", "期限" + product.days + "天");
            data.put("userBoughtInfo", bought);
            return ServerState.ok(data);
        });

        // transCode: 1 card, 7 demand principal, 8 balance, 12 fixed-term plan
        server.register("orderSystem/initOrderid", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            Product product = product(params.get("productCode"));
            if (product == null) {
                return ServerState.refuse("产品不存在");
            }
            String orderid = "I" + state.token(20);
            state.orders.put(orderid, user.mobile);
            Map<String, Object> contract = new LinkedHashMap<String, Object>();
            contract.put("contractTitle", "《" + product.name + "投资协议》");
            contract.put("contractUrl", PAGES + "contract/" + product.code + ".html");
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("orderid", orderid);
            data.put("hasPayPassword", user.payPasswordHash == null ? "0" : "1");
            data.put("productContract", contract);
            return ServerState.ok(data);
        });

        // a card payment: checks the order, the password and the amount, then texts the code
        server.register("payInfo/payDynCode", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            Object refusal = checkPayment(state, user, params);
            if (refusal != null) {
                return refusal;
            }
            ServerState.Card card = payingCard(user, params);
            String token = state.token(32);
            state.sendCode(card.mobile, "pay", token);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("mobileNo", card.mobile.substring(0, 3) + "****" + card.mobile.substring(7));
            data.put("token", token);
            return ServerState.ok(data);
        });

        server.register("payInfo/recharge", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            Object refusal = checkPayment(state, user, params);
            if (refusal != null) {
                return refusal;
            }
            Product product = product(params.get("productCode"));
            BigDecimal amount = amount(params.get("amount"));
            String transCode = params.get("transCode");
            if ("1".equals(transCode)) {
                ServerState.Card card = payingCard(user, params);
                if (!state.takeCode(params.get("token"), card.mobile, params.get("validCode"))) {
                    return ServerState.refuse("短信验证码错误");
                }
            } else if ("8".equals(transCode)) {
                user.balance = user.balance.subtract(amount);
                user.balanceRecords.add(new ServerState.BalanceRecord("投资" + product.name, "-" + money(amount),
                        System.currentTimeMillis()));
            } else if ("7".equals(transCode)) {
                user.principal = user.principal.subtract(amount);
            } else {
                user.fixedTermBalance = user.fixedTermBalance.subtract(amount);
            }
            state.orders.remove(params.get("orderid"));
            long now = System.currentTimeMillis();
            boolean first = purchasesOf(state, null, user.mobile, 0).isEmpty();
            if (product.isDeposit()) {
                AccountEndpoints.buy(user, product.code, product.name, "5", amount, product.cardRate(), product.days, now);
            } else if (SECOND_CODE.equals(product.code)) {
                user.fixedTermBalance = user.fixedTermBalance.add(amount);
            } else {
                AccountEndpoints.buy(user, product.code, product.name, "2", amount, product.rate, 0, now);
            }
            state.purchases.add(new ServerState.Purchase(user.mobile, product.code, amount, now));
            BigDecimal today = BigDecimal.ZERO;
            for (ServerState.Purchase purchase : purchasesOf(state, product, user.mobile,
                    AccountEndpoints.startOfDay(now))) {
                today = today.add(purchase.amount);
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("transAmount", amount.intValue());
            data.put("investDate", now);
            data.put("arriveDate", AccountEndpoints.startOfDay(now) + AccountEndpoints.DAY);
            data.put("dayInvest", today.doubleValue());
            // the first purchase shows the newcomer notice, the second asks for a rating
            data.put("isFirstInvest", first ? "1" : "0");
            data.put("showScore", purchasesOf(state, null, user.mobile, 0).size() == 2 ? "1" : "0");
            Map<String, Object> answer = ServerState.ok(data);
            answer.put("msg", "购买成功");
            return answer;
        });

        // the account's insurance: from the first purchase for a year, covering what was invested
        server.register("newAccount/propertyInsurance", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            List<ServerState.Purchase> mine = purchasesOf(state, null, user.mobile, 0);
            if (mine.isEmpty()) {
                return ServerState.refuse("投资后即享账户资金保险");
            }
            BigDecimal invested = BigDecimal.ZERO;
            for (ServerState.Purchase purchase : mine) {
                invested = invested.add(purchase.amount);
            }
            long start = AccountEndpoints.startOfDay(mine.get(0).time);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("no", "BX" + user.userCode.substring(1));
            data.put("startTime", start);
            data.put("endTime", start + 365 * AccountEndpoints.DAY);
            data.put("amount", money(invested));
            data.put("count", "0");
            data.put("payAmount", "0.00");
            return ServerState.ok(data);
        });

        // open ("1") for a user who put money on a gold card while the campaign runs
        server.register("rateCard/getGoldActivity", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            boolean open = false;
            for (ServerState.Holding holding : user.holdings) {
                if (("3".equals(holding.type) || "6".equals(holding.type)) && holding.time >= started
                        && holding.time < started + CAMPAIGN_DAYS * AccountEndpoints.DAY) {
                    open = true;
                }
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("isOpen", open ? "1" : "0");
            return ServerState.ok(data);
        });
    }

    /** The refusal of a payment, or null: the order, the pay password, the product and the amount. */
    private static Object checkPayment(ServerState state, ServerState.User user, Map<String, String> params) {
        if (!user.mobile.equals(state.orders.get(params.get("orderid")))) {
            return ServerState.refuse("订单已失效，请重新下单");
        }
        if (user.payPasswordHash == null) {
            return ServerState.refuse("请先设置支付密码");
        }
        if (!user.payPasswordHash.equals(params.get("payPassword"))) {
            return ServerState.refuse("支付密码错误");
        }
        Product product = product(params.get("productCode"));
        if (product == null) {
            return ServerState.refuse("产品不存在");
        }
        BigDecimal amount = amount(params.get("amount"));
        if (amount == null || amount.signum() <= 0) {
            return ServerState.refuse("请输入投资金额");
        }
        if (amount.compareTo(product.min) < 0) {
            return ServerState.refuse(product.name + product.min.toPlainString() + "元起投");
        }
        long today = AccountEndpoints.startOfDay(System.currentTimeMillis());
        if (amount.compareTo(left(state, product, today)) > 0) {
            return ServerState.refuse(product.name + "剩余可投" + money(left(state, product, today)) + "元");
        }
        BigDecimal held = BigDecimal.ZERO;
        for (ServerState.Purchase purchase : purchasesOf(state, product, user.mobile, 0)) {
            held = held.add(purchase.amount);
        }
        if (held.add(amount).compareTo(product.personMax) > 0) {
            return ServerState.refuse("每人累计投资不超过" + money(product.personMax) + "元");
        }
        String transCode = params.get("transCode");
        BigDecimal source = "8".equals(transCode) ? user.balance
                : "7".equals(transCode) ? user.principal
                : "12".equals(transCode) ? user.fixedTermBalance : null;
        if ("1".equals(transCode)) {
            ServerState.Card card = payingCard(user, params);
            if (card == null) {
                return ServerState.refuse("请选择已绑定的银行卡");
            }
            PayEndpoints.Bank bank = PayEndpoints.bankByCode(card.bankCode);
            if (amount.compareTo(new BigDecimal(bank.singleLimit)) > 0) {
                return ServerState.refuse("超出银行卡单笔限额" + bank.singleLimit + "元");
            }
        } else if (source == null) {
            return ServerState.refuse("请选择支付方式");
        } else if (amount.compareTo(source) > 0) {
            return ServerState.refuse("可用金额不足");
        }
        return null;
    }

    /**
     * The user's card that pays: by its userCardCode (recharge) or by its bank and the tail of its
     * number (payDynCode); null if none.
     */
    private static ServerState.Card payingCard(ServerState.User user, Map<String, String> params) {
        String tail = params.get("bankCardNo");
        for (ServerState.Card card : user.cards) {
            if (String.valueOf(card.userCardCode).equals(params.get("userCardCode"))
                    || (card.bankCode.equals(params.get("bankCode")) && tail != null && card.cardNumber.endsWith(tail))) {
                return card;
            }
        }
        return null;
    }

    /** A product as the home tab shows it: status "0" on sale, "2" the day's (or all the) quota sold. */
    private static Map<String, Object> homeProduct(ServerState state, Product product) {
        BigDecimal left = left(state, product, AccountEndpoints.startOfDay(System.currentTimeMillis()));
        boolean open = left.compareTo(product.min) >= 0;
        Map<String, Object> entry = new LinkedHashMap<String, Object>();
        entry.put("product_code", product.code);
        entry.put("product_detail_name", product.name);
        entry.put("rate", product.rate.toPlainString());
        entry.put("status", open ? "0" : "2");
        entry.put("msg", open ? "立即投资" : "已售罄");
        entry.put("balance", (product.isDeposit() ? "剩余可投" : "今日剩余额度") + money(left) + "元");
        entry.put("hide", "0");
        entry.put("cardRate", product.cardRate().toPlainString());
        entry.put("addRate", product.addRate.toPlainString());
        return entry;
    }

    private static Map<String, Object> depositCard(ServerState state, ServerState.User user, Product product) {
        long today = AccountEndpoints.startOfDay(System.currentTimeMillis());
        List<Map<String, Object>> profiles = new ArrayList<Map<String, Object>>();
        profiles.add(profile("起投金额", product.min.toPlainString() + "元", null));
        profiles.add(profile("万元收益", money(interest(new BigDecimal(10000), product.cardRate(), product.days)) + "元", null));
        profiles.add(profile("项目保证", "本息保障", PAGES + "explanation/guarantee.html"));
        Map<String, Object> card = new LinkedHashMap<String, Object>();
        card.put("productName", product.name);
        card.put("productCode", product.code);
        card.put("initRate", product.rate.toPlainString());
        card.put("description", "期限" + product.days + "天，到期还本付息");
        card.put("profiles", profiles);
        card.put("investAmountMin", product.min.toPlainString());
        card.put("personMaxAmount", money(product.personMax));
        card.put("avaliableDebt", money(left(state, product, today)));
        card.put("addRate", product.addRate.toPlainString());
        card.put("extralRate", user == null ? "0" : AccountEndpoints.extraRate(user, today).toPlainString());
        card.put("effDays", product.days + "天");
        card.put("imgUrl", PAGES + "product/" + product.code + ".png");
        card.put("cardRate", product.cardRate().toPlainString());
        return card;
    }

    private static Map<String, Object> profile(String key, String value, String url) {
        Map<String, Object> profile = new LinkedHashMap<String, Object>();
        profile.put("profileKey", key);
        profile.put("profileValue", value);
        profile.put("profileUrl", url);
        profile.put("profileUrlTitle", url == null ? null : key);
        return profile;
    }

    static Product product(String code) {
        for (Product product : PRODUCTS) {
            if (product.code.equals(code)) {
                return product;
            }
        }
        return null;
    }

    /** What is left of the quota: of today's for the demand products, of the whole for a deposit. */
    private static BigDecimal left(ServerState state, Product product, long today) {
        BigDecimal sold = BigDecimal.ZERO;
        for (ServerState.Purchase purchase : purchasesOf(state, product, null, product.isDeposit() ? 0 : today)) {
            sold = sold.add(purchase.amount);
        }
        return product.quota.subtract(sold).max(BigDecimal.ZERO);
    }

    /** Purchases of the product (any if null) by the user (anyone if null) since the time. */
    private static List<ServerState.Purchase> purchasesOf(ServerState state, Product product, String mobile, long since) {
        List<ServerState.Purchase> list = new ArrayList<ServerState.Purchase>();
        for (ServerState.Purchase purchase : state.purchases) {
            if ((product == null || product.code.equals(purchase.productCode))
                    && (mobile == null || mobile.equals(purchase.mobile)) && purchase.time >= since) {
                list.add(purchase);
            }
        }
        return list;
    }

    /** The ten newest purchases of the product, newest first. */
    private static List<ServerState.Purchase> latestPurchases(ServerState state, Product product) {
        List<ServerState.Purchase> all = purchasesOf(state, product, null, 0);
        List<ServerState.Purchase> latest = new ArrayList<ServerState.Purchase>();
        for (int i = all.size() - 1; i >= 0 && latest.size() < 10; i--) {
            latest.add(all.get(i));
        }
        return latest;
    }

    /** The buyer as others see it: the surname of the real name, or the masked mobile. */
    private static String buyerName(ServerState state, ServerState.Purchase purchase) {
        ServerState.User user = state.users.get(purchase.mobile);
        if (user != null && user.realName != null && !user.realName.isEmpty()) {
            return user.realName.charAt(0) + "**";
        }
        return purchase.mobile.substring(0, 3) + "****" + purchase.mobile.substring(7);
    }

    private static List<Map<String, Object>> shareItems() {
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (String[] item : SHARE_ITEMS) {
            Map<String, Object> entry = new LinkedHashMap<String, Object>();
            entry.put("type", item[0]);
            entry.put("shareUrl", item[1]);
            entry.put("shareTitle", item[2]);
            entry.put("shareContent", item[3]);
            entry.put("pictureUrl", PAGES + "share/logo.png");
            items.add(entry);
        }
        return items;
    }

    /** The interest of the principal at the yearly rate in percent for the days, to the fen. */
    static BigDecimal interest(BigDecimal principal, BigDecimal rate, int days) {
        return principal.multiply(rate).multiply(new BigDecimal(days)).divide(new BigDecimal(36500), 2, RoundingMode.HALF_DOWN);
    }

    private static BigDecimal amount(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
