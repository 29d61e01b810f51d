package com.solnotor.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The find page and the address of the security page, the feedback users send, the user data of
 * the settings, whether an app version is still served, and the wheel turns earned by sharing.
 */
class FindEndpoints {

    /** Where the server keeps its web pages (campaigns, the security page). */
    static final String PAGES = "https://m.service.example/csyy/outpage/";

    static void register(AppServer server) {
        final ServerState state = server.state;
        state.securityPageUrl = PAGES + "security.html";
        state.findPages.add(findPage(0, "大转盘，天天抽奖", "wheel/index.html", "1"));
        state.findPages.add(findPage(0, "新手指南", "guide.html", "0"));
        state.findPages.add(findPage(1, "意见反馈", "", "0"));
        state.releases.put("android", new String[]{"1.0", "1.0", "首个版本"});

        server.register("adSecurity/getFindPage", params -> {
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("h5Url", state.securityPageUrl);
            data.put("pageList", state.findPages);
            return ServerState.ok(data);
        });

        // title: what the user wrote; content: the score of a rating (stars x 2), or "0"
        server.register("system/feedBack", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            String title = params.get("title") == null ? "" : params.get("title").trim();
            String content = params.get("content") == null ? "0" : params.get("content");
            if (title.isEmpty() && "0".equals(content)) {
                return ServerState.refuse("请输入反馈内容");
            }
            List<String[]> sent = state.feedbacks.get(user.mobile);
            if (sent == null) {
                sent = new ArrayList<String[]>();
                state.feedbacks.put(user.mobile, sent);
            }
            sent.add(new String[]{title, content});
            return ServerState.ok(null);
        });

        server.register("userInfo/getUserData", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            List<Map<String, Object>> bankList = new ArrayList<Map<String, Object>>();
            for (ServerState.Card card : user.cards) {
                Map<String, Object> bank = new LinkedHashMap<String, Object>();
                bank.put("bankName", card.bankName);
                bank.put("cardCode", card.cardNumber.substring(card.cardNumber.length() - 4));
                bankList.add(bank);
            }
            Map<String, Object> userData = new LinkedHashMap<String, Object>();
            userData.put("mobileNumber", user.mobile);
            userData.put("realName", user.realName);
            userData.put("hasLoginPassword", user.passwordHash == null ? 0 : 1);
            userData.put("hasPayPassword", user.payPasswordHash == null ? 0 : 1);
            userData.put("hasBindBankCard", user.cards.isEmpty() ? 0 : 1);
            userData.put("isCertificateAuthen", user.realName == null ? 0 : 1);
            userData.put("bankList", bankList);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("userData", userData);
            return ServerState.ok(data);
        });

        // a version older than the oldest one served for the channel must be updated first
        server.register("system/validVersion", params -> {
            String[] release = state.releases.get(params.get("channel"));
            if (release == null) {
                return ServerState.refuse("未知的渠道");
            }
            String clientVersion = params.get("clientVersion");
            if (clientVersion == null || !clientVersion.matches("\\d{1,6}(\\.\\d{1,6})*")) {
                return ServerState.refuse("版本号有误");
            }
            if (compareVersions(clientVersion, release[1]) < 0) {
                return ServerState.refuse("当前版本已停止使用，请更新到 v" + release[0]);
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("appName", "理财");
            data.put("appVersion", release[0]);
            data.put("title", "v" + release[0]);
            data.put("content", release[2]);
            return ServerState.ok(data);
        });

        server.register("stuActivity/addRouletteCount", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            Integer count = state.rouletteCounts.get(user.mobile);
            state.rouletteCounts.put(user.mobile, count == null ? 1 : count + 1);
            return ServerState.ok(null);
        });
    }

    /** An entry of the find page: a web page (isNative 0) or the app's feedback screen (1). */
    private static Map<String, Object> findPage(int isNative, String title, String page, String shareAble) {
        Map<String, Object> entry = new LinkedHashMap<String, Object>();
        entry.put("isNative", isNative);
        entry.put("title", title);
        entry.put("h5Url", page.isEmpty() ? "" : PAGES + page);
        entry.put("imageUrl", PAGES + "images/find" + title.hashCode() + ".png");
        entry.put("shareAble", shareAble);
        entry.put("shareIcon", PAGES + "images/share.png");
        entry.put("shareContent", title);
        entry.put("status", 1);
        return entry;
    }

    /** Compares dotted version numbers part by part: "1.10" is newer than "1.9". */
    static int compareVersions(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
