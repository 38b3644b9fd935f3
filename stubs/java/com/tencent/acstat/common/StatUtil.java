package com.tencent.acstat.common;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in (the statistics SDK's helper, not served): a permission check and a JSON put that skips empty values. */
public final class StatUtil {
    public static boolean checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void jsonPut(JSONObject json, String key, String value) throws JSONException {
        if (value != null && value.length() > 0) json.put(key, value);
    }
}
