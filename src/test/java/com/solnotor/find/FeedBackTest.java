/*
 * Exercises feedback four ways against a server seeded per test. A user sends text from the find
 * tab's third entry and closes the thank-you dialog. A logged-out user is sent to login, and blank
 * text is refused. Replies passed in the starting intent are shown. The purchase receipt shows a
 * rating dialog. Sent feedback is read back from the server state, keyed by mobile number; each
 * entry is an array holding the text and the score.
 */
package com.solnotor.find;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solnotor.AppDriver;
import com.solnotor.R;
import com.solnotor.ServerStandIn;
import com.solnotor.server.ServerState;
import com.solnotor.ui.FindFragment;
import com.solnotor.ui.MainActivity;
import com.solnotor.ui.invest.InvestSuccessActivity;
import com.solnotor.ui.setting.FeedBackActivity;
import com.solnotor.ui.userInfo.CaiShenLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    /**
     * JUnit creates a fresh rule instance for each test, and each test seeds and reads
     * standIn.server.state.
     */
    @Rule
    public ServerStandIn standIn = new ServerStandIn();

    /** The find tab's feedback entry, the third of the server's find page. */
    private Activity openFeedbackEntry() throws Exception {
        MainActivity main = FindScreens.launch();
        FindFragment find = FindScreens.tab(main, R.id.tab_find, FindFragment.class);
        // Row 2 of the find list is the feedback entry. The screen that it opens depends on
        // whether the user is logged in.
        return FindScreens.tapRow(main, (ListView) find.getView().findViewById(R.id.listView), 2);
    }

    @Test
    public void aUserSendsFeedbackFromTheFindTabAndIsThanked() throws Exception {
        ServerState.User user = FindScreens.loggedIn(standIn.server.state);
        Activity feedback = openFeedbackEntry();
        assertTrue(feedback instanceof FeedBackActivity);

        ((EditText) feedback.findViewById(R.id.et_feedback_input)).setText("希望增加更多产品");
        FindScreens.tap(feedback, R.id.btn_submit_feedback);
        // The server keeps a list of arrays per mobile number, with the text at index 0.
        assertEquals("希望增加更多产品", standIn.server.state.feedbacks.get(user.mobile).get(0)[0]);
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());

        thanks.findViewById(R.id.btn_ok).performClick();
        assertFalse(thanks.isShowing());
        // The OK button both closes the dialog and finishes the feedback screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackAsksALoggedOutUserToLogInAndSendsNoBlankText() throws Exception {
        // A logged-out user tapping the entry gets the login screen instead.
        assertTrue(openFeedbackEntry() instanceof CaiShenLoginActivity);

        FindScreens.loggedIn(standIn.server.state);
        // After logging in, the test starts the feedback screen directly by intent, skipping the
        // find tab.
        Activity feedback = AppDriver.follow(new Intent(FindScreens.app(), FeedBackActivity.class));
        EditText input = (EditText) feedback.findViewById(R.id.et_feedback_input);
        input.setText("   ");
        FindScreens.tap(feedback, R.id.btn_submit_feedback);
        // Whitespace-only text counts as blank. It puts an error on the field and creates no
        // server entry for the phone.
        assertEquals("请不要提交空的建议.谢谢", input.getError().toString());
        assertNull(standIn.server.state.feedbacks.get(FindScreens.PHONE));
    }

    @Test
    public void theRepliesThatANotificationBringsAreShownUnderTheForm() throws Exception {
        FindScreens.loggedIn(standIn.server.state);
        Intent intent = new Intent(FindScreens.app(), FeedBackActivity.class);
        // A created_at of 0 is the Unix epoch, which the reply text shows as 1970-01-01 under its
        // heading.
        intent.putExtra("reply", "[{\"content\":\"已为您转交产品部门\",\"created_at\":0}]");
        TextView replies = (TextView) AppDriver.follow(intent).findViewById(R.id.tv_fb_reply);

        assertEquals(View.VISIBLE, replies.getVisibility());
        assertTrue(replies.getText().toString().startsWith("最新回复:\n1970-01-01"));
        assertTrue(replies.getText().toString().contains("已为您转交产品部门"));
    }

    @Test
    public void theReceiptOfASecondPurchaseAsksForARatingWhichIsSentWithTheComment() throws Exception {
        ServerState.User user = FindScreens.loggedIn(standIn.server.state);
        Intent receipt = new Intent(FindScreens.app(), InvestSuccessActivity.class);
        // The showScore extra makes the receipt open the rating dialog.
        receipt.putExtra("showScore", "1");
        AppDriver.follow(receipt);
        Dialog rating = ShadowDialog.getLatestDialog();
        // Submitting without a comment only shows a toast, and the dialog stays open.
        rating.findViewById(R.id.submit_btn).performClick();
        FindScreens.settle();
        assertEquals("请输入反馈内容", FindScreens.toast());
        assertTrue(rating.isShowing());

        ((ViewGroup) rating.findViewById(R.id.rating_bar)).getChildAt(3).performClick();
        ((EditText) rating.findViewById(R.id.feedback_input)).setText("到账很快");
        rating.findViewById(R.id.submit_btn).performClick();
        FindScreens.settle();
        assertEquals("到账很快", standIn.server.state.feedbacks.get(user.mobile).get(0)[0]);
        assertEquals("8", standIn.server.state.feedbacks.get(user.mobile).get(0)[1]);
        assertFalse(rating.isShowing());
        assertEquals("感谢你的建议.", FindScreens.toast());
    }
}
