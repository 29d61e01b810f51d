/*
 * Receives the results of the feedback conversation sync: non-empty support replies are appended
 * to the activity's list and the whole list is redrawn, while replies the user sent are ignored.
 */
package com.solnotor.ui.setting;

import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

class SyncReplyListener implements SyncListener {
    final FeedBackActivity activity;

    SyncReplyListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveDevReply(List<Reply> replies) {
        // A null or empty result leaves the current display untouched.
        if (replies != null && replies.size() != 0) {
            activity.replies.addAll(replies);
            activity.showReplies(activity.replies);
        }
    }

    @Override
    public void onSendUserReply(List<Reply> replies) {
    }
}
