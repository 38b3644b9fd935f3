// Stand-in for the IM SDK (not served): only the members the app calls; messages are kept in memory.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.List;

/** One conversation; its messages live in memory, oldest first. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private long unread;
    private TIMMessageDraft draft;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public synchronized long getUnreadMessageNum() {
        return unread;
    }

    public synchronized TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * A text message goes to the peer through the IM service; one without text (a picture) is kept
     * on this device only. The callback runs on the main thread.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null || user.isEmpty()) {
            msg.status = TIMMessageStatus.SendFail;
            if (cb != null) cb.onError(6014, "not logged in");
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < msg.getElementCount(); i++) {
            if (msg.getElement(i) instanceof TIMTextElem) text.append(((TIMTextElem) msg.getElement(i)).getText());
        }
        msg.conversation = this;
        msg.sender = user;
        msg.self = true;
        msg.status = TIMMessageStatus.Sending;
        ImService.POOL.execute(() -> {
            long time = System.currentTimeMillis() / 1000;
            if (text.length() > 0) {
                ImWire req = new ImWire();
                req.identifier = user;
                req.userSig = TIMManager.getInstance().getUserSig();
                req.peer = peer;
                req.text = text.toString();
                try {
                    time = ImService.call("sendmsg", req).time;
                } catch (ImService.Failure f) {
                    ImService.onMain(() -> {
                        msg.status = TIMMessageStatus.SendFail;
                        if (cb != null) cb.onError(f.code, f.getMessage());
                    });
                    return;
                }
            }
            long sent = time;
            ImService.onMain(() -> {
                msg.timestamp = sent;
                msg.status = TIMMessageStatus.SendSucc;
                synchronized (this) {
                    messages.remove(msg);
                    messages.add(msg);
                }
                if (cb != null) cb.onSuccess(msg);
            });
        });
    }

    /** An online message is delivered but not kept. */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        msg.conversation = this;
        msg.sender = TIMManager.getInstance().getLoginUser();
        msg.self = true;
        msg.status = TIMMessageStatus.SendSucc;
        if (cb != null) cb.onSuccess(msg);
    }

    /** Up to {@code count} messages older than {@code last} (all when null), newest first. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> out = new ArrayList<>();
        synchronized (this) {
            int end = last == null ? messages.size() : messages.indexOf(last);
            if (end < 0) end = messages.size();
            for (int i = end - 1; i >= 0 && out.size() < count; i--) {
                out.add(messages.get(i));
            }
        }
        if (cb != null) cb.onSuccess(out);
    }

    public void getLocalMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        getMessage(count, last, cb);
    }

    public void setReadMessage(TIMMessage msg, TIMCallBack cb) {
        synchronized (this) {
            unread = 0;
        }
        if (cb != null) cb.onSuccess();
    }

    public synchronized boolean hasDraft() {
        return draft != null;
    }

    public synchronized TIMMessageDraft getDraft() {
        return draft;
    }

    public synchronized void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    synchronized boolean removeMessage(TIMMessage msg) {
        return messages.remove(msg);
    }

    /** A message of the history the service keeps: from the signed-in user (self) or the peer. */
    synchronized void keep(TIMMessage msg, boolean self) {
        msg.conversation = this;
        msg.sender = self ? TIMManager.getInstance().getLoginUser() : peer;
        msg.self = self;
        msg.status = TIMMessageStatus.SendSucc;
        messages.add(msg);
        if (!self) unread++;
    }

    /** A message from the peer: kept and counted unread. */
    synchronized void receive(TIMMessage msg) {
        msg.conversation = this;
        msg.sender = peer;
        msg.self = false;
        msg.status = TIMMessageStatus.SendSucc;
        messages.add(msg);
        unread++;
    }
}
