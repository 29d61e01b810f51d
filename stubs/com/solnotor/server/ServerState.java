package com.solnotor.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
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

        User(String mobile, String passwordHash, String userCode) {
            this.mobile = mobile;
            this.passwordHash = passwordHash;
            this.userCode = userCode;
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
