/*
 * Shows the feedback screen, where the user types a suggestion that FeedBackPresenter submits,
 * with earlier support replies listed above the input. The replies come from two sources that
 * share the replies list: a JSON "reply" extra parsed at start-up, and a conversation sync whose
 * SyncReplyListener appends whatever arrives. Both sources redraw through showReplies. A
 * successful submit shows a thank-you dialog whose only exit is its OK button, which also finishes
 * the activity.
 */
package com.solnotor.ui.setting;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.presenter.user.FeedBackPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.DateUtilsPro;
import com.solnotor.utils.GsonParseUtil;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈界面
 */
public class FeedBackActivity extends ProgressActivity implements FeedBackPresenter.FeedBackView {

    @Override
    protected int getLayoutId() {
        return R.layout.ui_feed_back;
    }

    EditText feedbackInput;
    private FeedbackAgent feedbackAgent;
    private Conversation conversation;
    TextView replyTextView;
    /**
     * Shared by loadSavedReplies and SyncReplyListener; both append to it and then redraw the
     * whole list.
     */
    List<Reply> replies = new ArrayList<Reply>();
    private FeedBackPresenter feedBackPresenter;

    @OnClick(R.id.btn_submit_feedback)
    void submitFeedBack() {
        String content = feedbackInput.getText().toString().trim();

        // Input that is empty or only whitespace is rejected with an error on the field, and
        // nothing is sent.
        if (validateInput()) {
            feedBackPresenter.submitFeedBack(content, "0");
        }
    }

    @Override
    protected void onInitViews() {
        replyTextView = (TextView) findViewById(R.id.tv_fb_reply);
        feedbackInput = (EditText) findViewById(R.id.et_feedback_input);

        ImageView ivLeft = (ImageView)findViewById(R.id.iv_left);
        ivLeft.setOnClickListener( new CloseClickListener(this));

        ((TextView)findViewById(R.id.tv_center)).setText("意见反馈");

        // Views are looked up first because showReplies writes to replyTextView; saved replies
        // load before the sync starts, so synced replies land after them.
        loadSavedReplies();
        initFeedbackAgent();
        initPresenter();
    }

    private void initPresenter() {
        feedBackPresenter = new FeedBackPresenter(this);
        feedBackPresenter.showLoading();
        feedBackPresenter.setView(this);
        addPresenter(feedBackPresenter);
    }

    private void loadSavedReplies() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(100);
        String strReply = getIntent().getStringExtra("reply");
        // Any exception here is only logged; showReplies is then skipped, and the reply view keeps
        // the visibility the layout gives it.
        try {
            List<Reply> replyList = GsonParseUtil.parseList(strReply, new ReplyListType(this));
            this.replies.addAll(replyList);
            showReplies(replies);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFeedbackAgent() {
        try {
            feedbackAgent = new FeedbackAgent(this);
            conversation = feedbackAgent.getDefaultConversation();
            syncConversation();
        } catch (Exception e) {
            e.printStackTrace();
            // Without a conversation the screen cannot sync, so a failure closes it.
            finish();
        }
    }

    private boolean validateInput() {
        String value = feedbackInput.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            CommonUtil.showError(feedbackInput, "请不要提交空的建议.谢谢");
            return false;
        }
        return true;
    }

    @Override
    public void onFeedBackSuccess() {
        // 反馈成功提示
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.dialog_with_message_ok, null);

        Button submitBtn = (Button) layout.findViewById(R.id.btn_ok);
        TextView message = (TextView) layout.findViewById(R.id.tv_message);
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(layout, false)
                .callback((MaterialDialog.ButtonCallback) null)
                .build();
        // Neither back nor a touch outside closes the dialog; ThanksDialogClickListener on the OK
        // button dismisses it and finishes the activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        // The text is set after show, which still works because the views are held directly.
        message.setText("  感谢您的热线反馈，如您需要在线咨询，请点击“设置”-“常见问题”-“客户服务”查看在线客服联系方式，进行咨询。");
        submitBtn.setOnClickListener(new ThanksDialogClickListener(this, dialog));
    }

    void showReplies(List<Reply> replies) {
        if (replies == null || replies.size() == 0) {
            this.replyTextView.setVisibility(View.GONE);
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("最新回复" + ":\n");
            for (Reply reply : replies) {
                // Example: two replies give the header line, then for each a yyyy-MM-dd  HH:mm
                // date line and the content, each block followed by a blank line.
                builder.append(DateUtilsPro.formatDate(reply.created_at, "yyyy-MM-dd  HH:mm") + "\n").append(reply.content + "\n\n");
            }
            this.replyTextView.setText(builder.toString());
            this.replyTextView.setVisibility(View.VISIBLE);
        }
    }

    void syncConversation() {
        SyncReplyListener replyListener = new SyncReplyListener(this);
        // Replies from the sync arrive in SyncReplyListener.onReceiveDevReply.
        this.conversation.sync(replyListener);
    }

}
