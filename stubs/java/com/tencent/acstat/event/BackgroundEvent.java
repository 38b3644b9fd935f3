// Stand-in for the statistics SDK (acstat, not served): the app went to the back after this long (s) in front.
package com.tencent.acstat.event;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundEvent extends Event {
    private final long duration;

    public BackgroundEvent(Context context, int sessionId, long duration) {
        super(context, sessionId);
        this.duration = duration;
    }

    @Override
    protected String type() {
        return "bg";
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        json.put("du", duration);
    }
}
