// Stand-in for the statistics SDK (acstat, not served): a page shown, the page before it and how long (s).
package com.tencent.acstat.event;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class PageView extends Event {
    private final String referPage;
    private final String page;
    private final long duration;

    public PageView(Context context, String referPage, String page, int sessionId, long duration) {
        super(context, sessionId);
        this.referPage = referPage;
        this.page = page;
        this.duration = duration;
    }

    @Override
    protected String type() {
        return "pv";
    }

    @Override
    protected void fill(JSONObject json) throws JSONException {
        json.put("rf", referPage).put("pi", page).put("du", duration);
    }
}
