/*
 * Checks the app's version check under Robolectric. After a logged-in user opens settings, the
 * check made on entry shows no up-to-date toast, while tapping the version row shows a checking
 * toast and then the result. When the server state's releases entry for android is set, the tap
 * instead says the running version is stopped and names the newest one, with no checking toast.
 * The last test builds the update dialog directly and compares its optional and forced forms.
 */
package com.solnotor.find;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.support.helper.VersionChecker;
import com.solnotor.ui.setting.SettingActivity;
import com.umeng.update.UpdateResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    @Test
    public void theAppChecksSilentlyAtStartAndAloudWhenTheUserAsksInSettings() throws Exception {
        FindScreens.loggedIn(standIn.server.state);
        SettingActivity settings = SettingsTest.openSettings();
        // Settings are open yet no up-to-date toast appeared, so the check made on entry stays
        // silent.
        assertFalse(ShadowToast.showedToast("当前已是最新版本"));

        FindScreens.tap(settings, R.id.setting_version);
        assertTrue(ShadowToast.showedToast("正在检测新版本..."));
        assertEquals("当前已是最新版本", FindScreens.toast());
    }

    @Test
    public void aVersionThatTheServerNoLongerServesIsToldToUpdate() throws Exception {
        FindScreens.loggedIn(standIn.server.state);
        // Of the three strings, only the first shows in the expected toast below, as v1.2.
        standIn.server.state.releases.put("android", new String[]{"1.2", "1.1", "修复问题"});
        SettingActivity settings = SettingsTest.openSettings();

        FindScreens.tap(settings, R.id.setting_version);
        assertEquals("当前版本已停止使用，请更新到 v1.2", FindScreens.toast());
        // showedToast looks at every toast of the test, so this proves the checking message never
        // appeared on this path.
        assertFalse(ShadowToast.showedToast("正在检测新版本..."));
    }

    @Test
    public void anOfferedUpdateMayBePutOffUnlessItIsForced() throws Exception {
        FindScreens.loggedIn(standIn.server.state);
        Activity settings = SettingsTest.openSettings();
        UpdateResponse offer = new UpdateResponse();
        offer.version = "1.2";
        // 5242880 bytes is 5 × 1024 × 1024, which the dialog shows as 5.00M.
        offer.target_size = "5242880";
        offer.updateLog = "修复问题";

        MaterialDialog optional = VersionChecker.getInstance().buildUpdateDialog(settings, offer, false);
        assertEquals(View.VISIBLE, optional.getActionButton(DialogAction.NEGATIVE).getVisibility());
        assertEquals("  1.2", ((TextView) optional.findViewById(R.id.tv_app_version)).getText().toString());
        assertEquals("  5.00M", ((TextView) optional.findViewById(R.id.tv_app_size)).getText().toString());

        // The same offer with the third argument true hides the negative button, so the user
        // cannot put the update off.
        MaterialDialog forced = VersionChecker.getInstance().buildUpdateDialog(settings, offer, true);
        assertEquals(View.GONE, forced.getActionButton(DialogAction.NEGATIVE).getVisibility());
    }
}
