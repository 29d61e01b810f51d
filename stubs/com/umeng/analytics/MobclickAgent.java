// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics), which no registry serves. It
// reaches no analytics server: events are not recorded and there are no online parameters.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }

    public static void updateOnlineConfig(Context context) {
    }

    /** An online parameter; with no server to fetch them from, every key is unset (""). */
    public static String getConfigParams(Context context, String key) {
        return "";
    }
}
