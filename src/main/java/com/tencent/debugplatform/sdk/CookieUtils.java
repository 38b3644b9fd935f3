package com.tencent.debugplatform.sdk;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


import org.json.JSONArray;
import org.json.JSONObject;

public final class CookieUtils {
    private static String COOKIE_TAG = "vasDebugPlatform_CookieUtils";

    static {
        COOKIE_TAG = DebugEngine.Companion.getDEBUG_SDK_LOG_PREFIX() + "CookieUtils";
    }

    public static final String getCOOKIE_TAG() {
        return COOKIE_TAG;
    }

    @SuppressWarnings("unchecked")
    public static final JSONArray getCookieByHost(String host) throws SQLiteException {
        try {
            JSONArray result = null;
            if (!TextUtils.isEmpty(host)) {
                List cookies = DebugEngine.Companion.getInstance().getDebugRuntime().getCookieByHost(host);
                // Fall back to reading the WebView cookie database directly
                if (cookies == null) {
                    String dbPath = DebugEngine.Companion.getInstance().getDebugRuntime().getContext()
                            .getDir("webview", 0).getPath() + "/Cookies";
                    String dotHost;
                    if (!host.startsWith(".")) {
                        dotHost = "." + host;
                    } else {
                        dotHost = host;
                    }
                    String[] columns = {"host_key", "name", "value", "path", "expires_utc", "secure", "httponly",
                            "has_expires", "persistent", "priority"};
                    SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
                    Cursor cursor = db.query("cookies", columns, null, null, null, null, null);
                    List<Map<String, Object>> dbCookies = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        String domain = cursor.getString(0);
                        if (!dotHost.endsWith(domain.startsWith(".") ? domain : "." + domain) && !dotHost.equals(domain)) {
                            continue;
                        }
                        Map<String, Object> cookie = new HashMap<>();
                        for (int i = 0; i < columns.length; i++) {
                            // The first four columns are read as text, the rest as numbers
                            cookie.put(columns[i], i <= 3 ? cursor.getString(i) : Integer.valueOf(cursor.getInt(i)));
                        }
                        dbCookies.add(cookie);
                    }
                    cursor.close();
                    db.close();
                    cookies = dbCookies;
                    DebugEngine.Companion.getInstance().getDebugRuntime()
                            .log(COOKIE_TAG, 3, "getCookieByHost host = " + host + ", cookieSize = " + cookies.size());
                }
                result = new JSONArray();
                for (Map cookie : (List<Map>) cookies) {
                    JSONObject cookieJson = new JSONObject();
                    for (String key : (Set<String>) cookie.keySet()) {
                        cookieJson.put(key, cookie.get(key));
                    }
                    result.put(cookieJson);
                }
            }
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static final boolean deleteCookies(List<String> domains, List<String> keys) throws SQLiteException {
        if (domains == null || domains.isEmpty() || keys == null || keys.isEmpty()) {
            return false;
        }
        if (!DebugEngine.Companion.getInstance().getDebugRuntime().deleteCookieByHost(domains, keys)) {
            String dbPath = DebugEngine.Companion.getInstance().getDebugRuntime().getContext().getDir("webview", 0).getPath();
            SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath + "/Cookies", null, SQLiteDatabase.OPEN_READWRITE);
            try {
                for (String domain : domains) {
                    for (String key : keys) {
                        db.delete("cookies", "host_key=? and name=?", new String[]{domain, key});
                    }
                }
            } finally {
                db.close();
            }
        }
        return true;
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
