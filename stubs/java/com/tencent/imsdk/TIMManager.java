// Stand-in for the IM SDK (not served): only the members the app calls; messages are kept in memory.
// Signing in, sending and receiving go through the IM service (ImService: the stand-in backend).
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the conversations of the signed-in user in memory. Login asks the service to check the
 * user's signature and takes the user's messages from it; while signed in, the messages others send
 * the user are asked for every ImService.PULL_INTERVAL_MS and handed to the message listeners.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private TIMUserConfig userConfig;
    private boolean inited;
    private String loginUser = "";
    private String userSig = "";
    /** Counts logins and logouts: a pull loop stops when the session it was started for is over. */
    private int session;
    /** The sequence number of the last message taken from the service. */
    private long pulled;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        inited = context != null && config != null;
        return inited;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(TIMUserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (!inited) {
            if (cb != null) cb.onError(6013, "sdk not initialized");
            return;
        }
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            if (cb != null) cb.onError(6017, "invalid identifier or userSig");
            return;
        }
        ImService.POOL.execute(() -> {
            ImWire req = new ImWire();
            req.identifier = identifier;
            req.userSig = userSig;
            int started;
            try {
                ImService.call("login", req);
                synchronized (this) {
                    if (!identifier.equals(loginUser)) {
                        conversations.clear();
                        pulled = 0;
                    }
                    loginUser = identifier;
                    this.userSig = userSig;
                    started = ++session;
                }
                pull(started, false);
            } catch (ImService.Failure f) {
                if (cb != null) ImService.onMain(() -> cb.onError(f.code, f.getMessage()));
                return;
            }
            if (cb != null) ImService.onMain(cb::onSuccess);
            ImService.POOL.execute(() -> pullLoop(started));
        });
    }

    public void logout(TIMCallBack cb) {
        synchronized (this) {
            loginUser = "";
            userSig = "";
            session++;
            conversations.clear();
            pulled = 0;
        }
        if (cb != null) cb.onSuccess();
    }

    private void pullLoop(int started) {
        while (true) {
            try {
                Thread.sleep(ImService.PULL_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
            try {
                if (!pull(started, true)) return;
            } catch (ImService.Failure f) {
                // the service did not answer this time: asked again on the next round
            }
        }
    }

    /**
     * Takes the user's messages after the last one taken. At login (notify false) they are the
     * conversations' history; later, the messages others sent are delivered to the listeners.
     * False when the session is over.
     */
    private boolean pull(int started, boolean notify) throws ImService.Failure {
        ImWire req = new ImWire();
        String user;
        synchronized (this) {
            if (started != session) return false;
            user = loginUser;
            req.identifier = loginUser;
            req.userSig = userSig;
            req.seq = pulled;
        }
        ImWire rsp = ImService.call("pull", req);
        for (ImWire m : rsp.msgs) {
            synchronized (this) {
                if (started != session || m.seq <= pulled) continue;
                pulled = m.seq;
            }
            boolean self = user.equals(m.from);
            if (self && notify) continue; // sent from here: already kept when it was sent
            TIMMessage msg = new TIMMessage();
            TIMTextElem text = new TIMTextElem();
            text.setText(m.text);
            msg.addElement(text);
            msg.timestamp = m.time;
            String peer = self ? m.peer : m.from;
            if (!notify) {
                getConversation(TIMConversationType.C2C, peer).keep(msg, self);
            } else if (!ImService.onMain(() -> receive(TIMConversationType.C2C, peer, msg))) {
                return false;
            }
        }
        return true;
    }

    /** The signature of the signed-in user, for the service. */
    synchronized String getUserSig() {
        return userSig;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation c = conversations.get(key);
        if (c == null) {
            c = new TIMConversation(type, peer);
            conversations.put(key, c);
        }
        return c;
    }

    public synchronized List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(type + "/" + peer) != null;
    }

    /** Delivers a message from {@code peer} to the signed-in user, as the service would. */
    public void receive(TIMConversationType type, String peer, TIMMessage msg) {
        getConversation(type, peer).receive(msg);
        List<TIMMessageListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (TIMMessageListener l : copy) {
            l.onNewMessages(new ArrayList<>(Collections.singletonList(msg)));
        }
    }
}
