package com.tencent.mtt.log.plugin.useraction;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in (the log SDK's user-action plug-in, not served): one user action on a view, written as JSON for the action log. */
final class ActionRecord {
    String action;
    String actionParams;
    String viewText;
    String viewClass;
    String viewResourceId;
    String viewLocation;
    String xpath;

    String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("action", action).put("params", actionParams).put("text", viewText).put("class", viewClass)
                    .put("id", viewResourceId).put("location", viewLocation).put("xpath", xpath);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }
}
