/*
 * Gson TypeToken subclass that captures List<Reply>, so loadSavedReplies can parse the reply extra
 * into typed objects.
 */
package com.solnotor.ui.setting;

import com.google.gson.reflect.TypeToken;
import com.umeng.fb.model.Reply;

import java.util.List;

class ReplyListType extends TypeToken<List<Reply>> {
    final FeedBackActivity activity;

    ReplyListType(FeedBackActivity activity) {
        this.activity = activity;
    }
}
