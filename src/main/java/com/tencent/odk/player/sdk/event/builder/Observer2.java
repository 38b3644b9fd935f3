package com.tencent.odk.player.sdk.event.builder;

import android.content.Context;

import com.tencent.config.store.UserRepository;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The session-start event of the player analytics SDK, as the JSON object that EventSender posts
 * (the common fields, the session id, and "ei" naming the event).
 */
public class Observer2 {
    static final String SESSION_EVENT = "session_start";

    private final Context context;
    private final long sessionId;

    public Observer2(Context context, long sessionId) {
        this.context = context;
        this.sessionId = sessionId;
    }

    public String build() throws JSONException {
        JSONObject json = common(context, SESSION_EVENT);
        json.put("session_id", sessionId);
        return json.toString();
    }

    /** The fields every event carries: app key, user, version, channel, event index and time (s). */
    static JSONObject common(Context context, String eventId) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ei", eventId);
        json.put("app_key", UserRepository.getAppKey(context));
        json.put("uid", UserRepository.getUniqueId(context));
        json.put("app_ver", UserRepository.getAppVersion(context));
        json.put("channel", UserRepository.getInstallChannel(context));
        json.put("idx", UserRepository.nextEventIndex(context));
        json.put("ts", System.currentTimeMillis() / 1000);
        return json;
    }
}
