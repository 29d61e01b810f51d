// Stand-in for Umeng feedback's FeedbackAgent (com.umeng.fb), which no registry serves.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

/** Hands out the app's one feedback conversation, kept for the life of the process. */
public class FeedbackAgent {

    private static final Conversation defaultConversation = new Conversation();

    public FeedbackAgent(Context context) {
    }

    public Conversation getDefaultConversation() {
        return defaultConversation;
    }
}
