// Stand-in for Umeng feedback's Conversation (com.umeng.fb.model), which no registry serves.
package com.umeng.fb.model;

import com.umeng.fb.SyncListener;

import java.util.ArrayList;

/**
 * A feedback conversation. No feedback server is reached, so a sync finds no user reply waiting
 * to be sent and no new reply from the developer: the listener hears two empty lists.
 */
public class Conversation {

    public void sync(SyncListener listener) {
        listener.onSendUserReply(new ArrayList<Reply>());
        listener.onReceiveDevReply(new ArrayList<Reply>());
    }
}
