// Stand-in for the statistics SDK (acstat, not served): one statistics event of a session; its text (toString)
// is the JSON the service sends and the key it stores the event under while it can't be sent.
package com.tencent.acstat.event;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Event {
    protected final Context context;
    protected final int sessionId;
    protected final long timestamp = System.currentTimeMillis();
    protected String targetAppKey;

    protected Event(Context context, int sessionId) {
        this.context = context;
        this.sessionId = sessionId;
    }

    public void setTargetAppKey(String appKey) {
        targetAppKey = appKey;
    }

    /** The event's kind and its own fields. */
    protected abstract String type();

    protected abstract void fill(JSONObject json) throws JSONException;

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("et", type()).put("si", sessionId).put("ts", timestamp);
            if (targetAppKey != null) {
                json.put("ky", targetAppKey);
            }
            fill(json);
        } catch (JSONException e) {
            return json.toString();
        }
        return json.toString();
    }
}
