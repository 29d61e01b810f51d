package com.solnotor.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Logging in and out (by password, by SMS code, and again by itself with what a login stored),
 * and the login password.
 */
class LoginEndpoints {

    static void register(AppServer server) {
        final ServerState state = server.state;

        server.register("login/doLogin", params -> {
            ServerState.User user = state.users.get(params.get("userName"));
            if (user == null || !user.passwordHash.equals(params.get("password"))) {
                return ServerState.refuse("手机号或密码错误");
            }
            return login(state, user);
        });

        // approach "1": register (the number must be new), "4": log in (it must be known)
        server.register("message/sendCheckCode", params -> {
            String mobile = params.get("mobileNumber");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return ServerState.refuse("请输入正确的手机号");
            }
            boolean known = state.users.containsKey(mobile);
            if ("1".equals(params.get("approach")) && known) {
                return ServerState.refuse("该手机号已注册");
            }
            if ("4".equals(params.get("approach")) && !known) {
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
            if (!user.passwordHash.equals(params.get("oldPassword"))) {
                return ServerState.refuse("原密码错误");
            }
            user.passwordHash = params.get("newPassword");
            return ServerState.ok(null);
        });

        server.register("login/logout", params -> {
            state.sessions.remove(params.get("sessionId"));
            return ServerState.ok(null);
        });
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
