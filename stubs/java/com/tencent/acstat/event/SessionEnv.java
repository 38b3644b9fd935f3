// Stand-in for the statistics SDK (acstat, not served): a new session, with the config versions the app holds.
package com.tencent.acstat.event;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionEnv extends Event {
    private final JSONObject config;

    public SessionEnv(Context context, int sessionId, JSONObject config) {
        super(context, sessionId);
        this.config = config;
    }

    @Override
    protected String type() {
        return "se";
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        json.put("cfg", config);
    }
}
