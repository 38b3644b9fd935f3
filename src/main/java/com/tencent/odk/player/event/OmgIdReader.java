/*
 * Reads a stored identifier for the current process from SharedPreferences and returns one field
 * of its decoded JSON. Any missing value, empty decoding or parse failure along the way results in
 * an empty string. The preference key is decoded on the first call and cached in a static field.
 */
package com.tencent.odk.player.event;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.tencent.config.store.DeviceInfo2;
import com.tencent.event.storage.task.SqliteEventDao;
import com.tencent.net.util.OdkLog;
import com.tencent.caster.lib.StringOptimizer;

import org.json.JSONObject;

public class OmgIdReader {
    /**
     * Computed lazily on the first call and reused after that.
     */
    private static String omgidKey = null;

    public static String getOmgid(Context context) {
        if (omgidKey == null) {
            omgidKey = SqliteEventDao.decodeContent("");
        }
        // The per-process preferences file is checked first, and the app's default preferences
        // only when it holds nothing.
        StringBuilder encryData = StringOptimizer.obtainStringBuilder().append("pre_omgid_").append(DeviceInfo2.getProcessName(context));
        StringOptimizer.recycleStringBuilder(encryData);
        String omgid = context.getSharedPreferences(encryData.toString(), 0).getString(omgidKey, "");
        if (TextUtils.isEmpty(omgid)) {
            omgid = PreferenceManager.getDefaultSharedPreferences(context).getString(omgidKey, "");
        }
        if (TextUtils.isEmpty(omgid)) {
            return "";
        }
        // The stored value is itself encoded; an empty decoding gives an empty id, and malformed
        // JSON is logged and also gives an empty string.
        String jsonData = SqliteEventDao.decodeContent(omgid);
        if (TextUtils.isEmpty(jsonData)) {
            return "";
        }
        String result = "";
        try {
            JSONObject json = new JSONObject(jsonData);
            result = json.optString("");
        } catch (Exception e) {
            OdkLog.logErrorThrowable("getOmgid", e);
        }
        return result;
    }
}
