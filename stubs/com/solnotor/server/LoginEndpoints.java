package com.solnotor.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Logging in and out (by password, by SMS code, by a partner-platform account, and again by itself
 * with what a login stored), registering, and the login and pay passwords: changing them, and
 * setting new ones after a security check by SMS code (and ID number for the pay password).
 */
class LoginEndpoints {

    static void register(AppServer server) {
        final ServerState state = server.state;

        server.register("login/doLogin", params -> {
            ServerState.User user = state.users.get(params.get("userName"));
            if (user == null || user.passwordHash == null || !user.passwordHash.equals(params.get("password"))) {
                return ServerState.refuse("手机号或密码错误");
            }
            return login(state, user);
        });

        // approach "1": register (the number must be new; with the picture code read from the
        // picture of sign_key, when sent), "2"/"3": find the login/pay password and "4": log in
        // (it must be known)
        server.register("message/sendCheckCode", params -> {
            String mobile = params.get("mobileNumber");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return ServerState.refuse("请输入正确的手机号");
            }
            boolean known = state.users.containsKey(mobile);
            if ("1".equals(params.get("approach")) && known) {
                return ServerState.refuse("该手机号已注册");
            }
            if ("1".equals(params.get("approach")) && params.containsKey("sign_key")
                    && !takePictureCode(state, params.get("sign_key"), params.get("imgcode"))) {
                return ServerState.refuse("图片验证码错误");
            }
            if (("2".equals(params.get("approach")) || "3".equals(params.get("approach"))
                    || "4".equals(params.get("approach"))) && !known) {
                return ServerState.refuse("该手机号尚未注册");
            }
            String sessionId = state.token(32);
            state.sendCode(mobile, params.get("approach"), sessionId);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("sessionId", sessionId);
            return ServerState.ok(data);
        });

        // with inputCheckCode and the sendCheckCode session, or with the credential of the last one
        server.register("login/doLoginByCheckCode", params -> {
            String mobile = params.get("userName");
            ServerState.User user = state.users.get(mobile);
            if (user == null) {
                return ServerState.refuse("该手机号尚未注册");
            }
            if (params.containsKey("cyperText")) {
                if (user.credential == null || !user.credential.equals(params.get("cyperText"))) {
                    return ServerState.refuse("登录已失效，请重新登录");
                }
            } else if (!state.takeCode(params.get("sessionId"), mobile, params.get("inputCheckCode"))) {
                return ServerState.refuse("验证码错误");
            } else {
                user.credential = state.token(24);
            }
            return login(state, user);
        });

        server.register("user/changePassword", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            if (user.passwordHash == null || !user.passwordHash.equals(params.get("oldPassword"))) {
                return ServerState.refuse("原密码错误");
            }
            user.passwordHash = params.get("newPassword");
            return ServerState.ok(null);
        });

        server.register("login/logout", params -> {
            state.sessions.remove(params.get("sessionId"));
            return ServerState.ok(null);
        });

        // the older login's first step: a known number logs in, a new one registers
        server.register("user/initWelcomPage", params -> {
            String mobile = params.get("mobileNumber");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return ServerState.refuse("请输入正确的手机号");
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("isOldUser", state.users.containsKey(mobile) ? 1 : 0);
            // user/register takes an invite code, so registration shows its row
            data.put("activitySwitch", 1);
            return ServerState.ok(data);
        });

        // a picture of a new 4-character code, and the sign_key that sendCheckCode sends it back with
        server.register("message/getImageCode", params -> {
            String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            StringBuilder code = new StringBuilder();
            for (char c : state.token(4).toCharArray()) {
                code.append(chars.charAt(c % chars.length()));
            }
            String signKey = state.token(16);
            state.pictureCodes.put(signKey, code.toString());
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("image", picture(code.toString()));
            data.put("sign_key", signKey);
            return ServerState.ok(data);
        });

        server.register("user/register", params -> {
            String mobile = params.get("mobileNumber");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return ServerState.refuse("请输入正确的手机号");
            }
            if (state.users.containsKey(mobile)) {
                return ServerState.refuse("该手机号已注册");
            }
            ServerState.SentCode sent = state.sentCodes.get(params.get("sessionId"));
            if (sent == null || !"1".equals(sent.approach)
                    || !state.takeCode(params.get("sessionId"), mobile, params.get("inputCheckCode"))) {
                return ServerState.refuse("验证码错误");
            }
            String password = params.get("password");
            if (password == null || password.isEmpty()) {
                return ServerState.refuse("请设置登录密码");
            }
            String inviteCode = params.get("inviteCode");
            if (inviteCode != null && !inviteCode.isEmpty() && userOfCode(state, inviteCode) == null) {
                return ServerState.refuse("邀请码不存在");
            }
            return login(state, state.addUser(mobile, password));
        });

        server.register("system/getMaiziLogin", params -> {
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("isOpen", state.partnerLoginOpen ? "1" : "0");
            return ServerState.ok(data);
        });

        // logs in the app's user of the partner account's mobile, who is new to the app the first time
        server.register("nonobind/nonoLogin", params -> {
            if (!state.partnerLoginOpen) {
                return ServerState.refuse("合作平台登录暂未开放");
            }
            ServerState.PartnerAccount account = state.partnerAccounts.get(params.get("loginName"));
            if (account == null || !account.passwordHash.equals(params.get("password"))) {
                return ServerState.refuse("合作平台账号或密码错误");
            }
            ServerState.User user = state.users.get(account.mobile);
            if (user == null) {
                user = state.addUser(account.mobile, null);
            }
            return login(state, user);
        });

        // interfaceType 1: before a new login password (SMS code of approach 2); 2: before a new
        // pay password (SMS code of approach 3 and the user's ID number)
        server.register("user/securityCheck", params -> {
            String mobile = params.get("mobileNumber");
            String type = params.get("interfaceType");
            ServerState.User user = state.users.get(mobile);
            if (user == null) {
                return ServerState.refuse("该手机号尚未注册");
            }
            ServerState.SentCode sent = state.sentCodes.get(params.get("sessionId"));
            String approach = "1".equals(type) ? "2" : "2".equals(type) ? "3" : null;
            if (sent == null || approach == null || !approach.equals(sent.approach)
                    || !state.takeCode(params.get("sessionId"), mobile, params.get("inputCheckCode"))) {
                return ServerState.refuse("验证码错误");
            }
            if ("2".equals(type) && (user.idNo == null || !user.idNo.equalsIgnoreCase(params.get("certificateNumber")))) {
                return ServerState.refuse("身份证号与实名信息不符");
            }
            String sessionId = state.token(32);
            state.passwordResets.put(sessionId, new String[]{mobile, type});
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("sessionId", sessionId);
            return ServerState.ok(data);
        });

        server.register("user/findPassword", params -> {
            ServerState.User user = passedCheck(state, params, "1");
            if (user == null) {
                return ServerState.refuse("安全验证已失效，请重新验证");
            }
            user.passwordHash = params.get("newPassword");
            return ServerState.ok(null);
        });

        server.register("user/findPayPassword", params -> {
            ServerState.User user = passedCheck(state, params, "2");
            if (user == null) {
                return ServerState.refuse("安全验证已失效，请重新验证");
            }
            user.payPasswordHash = params.get("newPassword");
            return ServerState.ok(null);
        });

        server.register("user/changePayPassword", params -> {
            ServerState.User user = state.sessionUser(params);
            if (user == null) {
                return ServerState.expired();
            }
            if (user.payPasswordHash == null) {
                return ServerState.refuse("尚未设置支付密码");
            }
            if (!user.payPasswordHash.equals(params.get("oldPassword"))) {
                return ServerState.refuse("原支付密码错误");
            }
            user.payPasswordHash = params.get("newPassword");
            return ServerState.ok(null);
        });
    }

    /** The user whose security check of this type the request's session passed; the session is used up. */
    private static ServerState.User passedCheck(ServerState state, Map<String, String> params, String interfaceType) {
        String[] reset = state.passwordResets.get(params.get("sessionId"));
        if (reset == null || !reset[0].equals(params.get("mobileNumber")) || !reset[1].equals(interfaceType)) {
            return null;
        }
        state.passwordResets.remove(params.get("sessionId"));
        return state.users.get(reset[0]);
    }

    private static ServerState.User userOfCode(ServerState state, String userCode) {
        for (ServerState.User user : state.users.values()) {
            if (user.userCode.equals(userCode)) {
                return user;
            }
        }
        return null;
    }

    /** Whether the code was read right from the picture of signKey; a picture serves one try. */
    private static boolean takePictureCode(ServerState state, String signKey, String code) {
        String shown = state.pictureCodes.remove(signKey);
        return shown != null && shown.equalsIgnoreCase(code);
    }

    /** The code drawn on a small picture, as the Base64 of a PNG. */
    private static String picture(String code) {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 100, 40);
        graphics.setColor(Color.DARK_GRAY);
        graphics.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        graphics.drawString(code, 18, 29);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** A new session for the user, answered as the app's LoginBean. */
    static Map<String, Object> login(ServerState state, ServerState.User user) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("sessionId", state.newSession(user));
        data.put("mobileNumber", user.mobile);
        data.put("userCode", user.userCode);
        data.put("password", user.credential);
        data.put("isInvest", 0);
        data.put("isStudent", "0");
        data.put("showAddRateType", "3");
        data.put("yesterdayInterest", "0.00");
        data.put("ownerActivityId", "0");
        return ServerState.ok(data);
    }
}
