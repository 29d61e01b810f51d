package com.solnotor;

import android.content.Context;

import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.mvp.model.account.LoginBean;
import com.solnotor.mvp.presenter.account.EditLoginPswPresenter;
import com.solnotor.mvp.presenter.account.EditLoginPswPresenter.ChangeLoginPswMvpView;
import com.solnotor.server.ServerState;
import com.solnotor.support.dataWarpper.LoginDataWarpper;
import com.solnotor.utils.MD5Util;
import com.solnotor.utils.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    private final Context context = Robolectric.buildActivity(android.app.Activity.class).setup().get();

    /** What a password login leaves behind (LoginStep2Presenter), with the given session id. */
    private void storeLogin(String sessionId) {
        LoginBean bean = new LoginBean();
        bean.setData(new LoginBean.DataEntity());
        bean.getData().setSessionId(sessionId);
        bean.getData().setMobileNumber("13800000001");
        bean.getData().setPassword(MD5Util.md5("old-pass1"));
        LoginDataWarpper.saveLoginBean(context, bean);
        PreferencesUtils.putInt(context, "loginType", 1);
    }

    private View changePassword() throws Exception {
        final View view = new View();
        EditLoginPswPresenter presenter = new EditLoginPswPresenter(context);
        presenter.setView(view);
        presenter.changePassword("old-pass1", "new-pass2");
        // Either callback ends the wait, so a refusal stops it as well as a success; the view's
        // fields are read only after this returns.
        ServerStandIn.await(() -> view.changed || view.error != null);
        return view;
    }

    @Test
    public void aPresentersRequestReachesTheStandInAndItsAnswerTheView() throws Exception {
        ServerState.User user = standIn.server.state.addUser("13800000001", MD5Util.md5("old-pass1"));
        storeLogin(standIn.server.state.newSession(user));

        assertTrue(changePassword().changed);
        assertEquals(MD5Util.md5("new-pass2"), user.passwordHash);
    }

    @Test
    public void anExpiredSessionLogsInAgainByItselfAndSendsTheRequestAgain() throws Exception {
        ServerState.User user = standIn.server.state.addUser("13800000001", MD5Util.md5("old-pass1"));
        storeLogin("expired-session");

        assertTrue(changePassword().changed);
        assertEquals(MD5Util.md5("new-pass2"), user.passwordHash);
        assertNotEquals("expired-session", LoginDataWarpper.getSessionId(context));
        assertEquals("13800000001", standIn.server.state.sessions.get(LoginDataWarpper.getSessionId(context)));
    }

    @Test
    public void aRefusalReachesTheViewAsAnError() throws Exception {
        // The user's hash is of other-pass while the presenter sends old-pass1, so the change is
        // refused and the stored hash stays as it was.
        ServerState.User user = standIn.server.state.addUser("13800000001", MD5Util.md5("other-pass"));
        storeLogin(standIn.server.state.newSession(user));

        View view = changePassword();
        assertEquals("原密码错误", view.error.msg);
        assertEquals(MD5Util.md5("other-pass"), user.passwordHash);
    }

    /**
     * Records only the two outcomes the tests check; the loading, toast and progress callbacks do
     * nothing.
     */
    static class View implements EditLoginPswPresenter.ChangeLoginPswMvpView {
        boolean changed;
        BaseResponseInfo error;

        public void onPasswordChanged() {
            changed = true;
        }

        public void showError(BaseResponseInfo errorInfo) {
            error = errorInfo;
        }

        public void showLoading(boolean show) {
        }

        public void showToast(String msg) {
        }

        public void hideLoading() {
        }

        public void dismissProgress() {
        }
    }
}
