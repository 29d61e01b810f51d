// Stand-in for Umeng feedback's SyncListener (com.umeng.fb), which no registry serves.
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

/** Hears what a Conversation.sync brought: the developer's new replies and the user's sent ones. */
public interface SyncListener {

    void onReceiveDevReply(List<Reply> replies);

    void onSendUserReply(List<Reply> replies);
}
