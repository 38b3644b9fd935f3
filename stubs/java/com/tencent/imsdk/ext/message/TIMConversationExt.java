// Stand-in for the IM SDK (not served): only the members the app calls; messages are kept in memory.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/** The older per-conversation calls, over TIMConversation. */
public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public long getUnreadMessageNum() {
        return conversation.getUnreadMessageNum();
    }

    public TIMMessage getLastMsg() {
        return conversation.getLastMsg();
    }

    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        conversation.getMessage(count, last, cb);
    }

    public void getLocalMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        conversation.getLocalMessage(count, last, cb);
    }

    public void setReadMessage(TIMMessage msg, TIMCallBack cb) {
        conversation.setReadMessage(msg, cb);
    }

    public boolean hasDraft() {
        return conversation.hasDraft();
    }

    public TIMMessageDraft getDraft() {
        return conversation.getDraft();
    }

    public void setDraft(TIMMessageDraft draft) {
        conversation.setDraft(draft);
    }
}
