/*
 * Settings screen. Every id in ROWS, the back button included, sends its tap to onClick, which
 * picks by view id: open a sub-screen, start the version check, or log out. The version check
 * passes the stored client version and type to ValidVersionPresenter; when it answers through
 * showValidVersion, the update checker runs. A successful logout reopens MainActivity with
 * needChange set and closes this screen.
 */
package com.solnotor.ui.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.user.ValidVersionBean;
import com.solnotor.mvp.presenter.account.LogoutPresenter;
import com.solnotor.mvp.presenter.user.ValidVersionPresenter;
import com.solnotor.mvp.presenter.user.ValidVersionPresenter$ValidVersionView;
import com.solnotor.support.helper.VersionChecker;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.utils.PreferencesUtils;

/**
 * Settings of a logged-in user: account and security, feedback, the about page, the version check
 * and logging out.
 */
public class SettingActivity extends ProgressActivity implements LogoutPresenter.LogoutView,
        ValidVersionPresenter$ValidVersionView {

    /**
     * Each id here must exist in the layout, since the findViewById result is used without a null
     * check. Each also needs a branch in onClick to do anything.
     */
    private static final int[] ROWS = {R.id.bar_back, R.id.setting_account_safe, R.id.setting_feedback,
            R.id.setting_about, R.id.setting_version, R.id.setting_logout};

    private LogoutPresenter logoutPresenter;
    private ValidVersionPresenter versionPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onInitViews() {
        ((TextView) findViewById(R.id.bar_title)).setText(R.string.setting);
        for (int row : ROWS) {
            findViewById(row).setOnClickListener(this);
        }
        // Presenters get their views here, before any tap can reach them.
        logoutPresenter = new LogoutPresenter(this);
        logoutPresenter.setView(this);
        versionPresenter = new ValidVersionPresenter(this);
        versionPresenter.setView(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bar_back) {
            finish();
        } else if (id == R.id.setting_account_safe) {
            startActivity(new Intent(this, AccountAndSafeActivity.class));
        } else if (id == R.id.setting_feedback) {
            startActivity(new Intent(this, FeedBackActivity.class));
        } else if (id == R.id.setting_about) {
            startActivity(new Intent(this, AboutCaiShenActivity.class));
        } else if (id == R.id.setting_version) {
            // The server says whether this version is still valid for the channel; a valid one
            // then asks the update service for a newer one.
            versionPresenter.checkVersion(PreferencesUtils.getString(this, "client_version", ""),
                    PreferencesUtils.getString(this, "client_type", ""));
        } else if (id == R.id.setting_logout) {
            logoutPresenter.logout();
        }
    }

    @Override
    public void showValidVersion(ValidVersionBean validVersionBean) {
        // Runs only after the server has answered the validity check; the bean itself is not read.
        VersionChecker.getInstance().checkUpdate(this, false);
    }

    /** Back to the tabs, which load again as logged out. */
    @Override
    public void onLogoutSuccess() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("needChange", true);
        startActivity(intent);
        // Finishing removes settings, so Back from the main screen does not land on this page
        // after logout.
        finish();
    }
}
