/*
 * Reads and deletes WebView cookies, first through the RaftLogEngine runtime's cookie calls and,
 * when those return null or false, directly in the WebView "Cookies" SQLite database under the
 * app's "webview" directory. getCookieByHost turns each cookie map, from either source, into a
 * JSONObject inside a JSONArray. deleteCookies removes every domain and name pair. Each function
 * opens and closes its own database handle, so calls share no state.
 */
package com.tencent.raftlog.base.device

import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.raftlog.base.RaftLogEngine
import com.tencent.raftlog.base.RaftLogger
import org.json.JSONArray
import org.json.JSONObject

const val COOKIE_TAG = "raftlog_CookieUtils"

/**
 * Returns null for a null or empty host; otherwise a JSONArray, possibly empty, with one object
 * per cookie map.
 */
fun getCookieByHost(host: String?): JSONArray? {
    var jsonCookies: JSONArray? = null
    if (!TextUtils.isEmpty(host)) {
        val cookies: List<Map<String, Any>>? =
            RaftLogEngine.getInstance().getRuntime().queryCookies(host)
        val cookieList = if (cookies == null) {
            // Fall back to reading the WebView cookie database directly
            val sb = StringOptimizer.obtainStringBuilder()
            val dir = RaftLogEngine.getInstance().getRuntime().getContext().getDir("webview", 0)
            sb.append(dir.path).append("/Cookies")
            StringOptimizer.recycleStringBuilder(sb)
            val sDBDatabasePath = sb.toString()
            // host is non-empty here, so the !! cannot throw. The leading dot lets the suffix test
            // below also match the host itself: "example.com" becomes ".example.com", which a
            // host_key of "example.com", dotted to ".example.com", matches.
            var sDomain = host!!
            if (!sDomain.startsWith(".")) {
                val sTempHost = StringOptimizer.obtainStringBuilder()
                sTempHost.append(".").append(host)
                StringOptimizer.recycleStringBuilder(sTempHost)
                sDomain = sTempHost.toString()
            }
            val sColumnHostKey = "host_key"
            val sColumnName = "name"
            val sColumnValue = "value"
            val sColumnPath = "path"
            val sColumnExpire = "expires_utc"
            val sColumnSecure = "secure"
            val sColumnHTTPOnly = "httponly"
            val sColumnExist = "has_expires"
            val sColumnPersist = "persistent"
            val sColumnPriority = "priority"
            // Column order matters: index 0 is read as host_key below, and each column's position
            // decides whether it is read as a string or an int.
            val sUsedColumn = arrayOf(
                sColumnHostKey,
                sColumnName,
                sColumnValue,
                sColumnPath,
                sColumnExpire,
                sColumnSecure,
                sColumnHTTPOnly,
                sColumnExist,
                sColumnPersist,
                sColumnPriority
            )
            val db =
                SQLiteDatabase.openDatabase(sDBDatabasePath, null, SQLiteDatabase.OPEN_READONLY)
            // With every selection argument null, the whole cookies table is read, and rows are
            // filtered in the loop.
            val cursor = db.query(
                "cookies",
                sUsedColumn,
                null, null, null, null, null
            )
            val list: MutableList<Map<String, Any>> = mutableListOf()
            while (cursor.moveToNext()) {
                val sHostKey = cursor.getString(0)
                // A row is kept when its host_key, dotted if it is not, is a suffix of the dotted
                // host. For example, ".example.com" and "a.example.com" both match
                // ".a.example.com".
                if (!TextUtils.isEmpty(sHostKey) && sDomain.endsWith(if (sHostKey.startsWith(".")) sHostKey else "." + sHostKey)) {
                    val sCookie = hashMapOf<String, Any>()
                    for (i in sUsedColumn.indices) {
                        // The first four columns are text, the rest are integers
                        if (i <= 3) {
                            sCookie.put(sUsedColumn[i], cursor.getString(i))
                        } else {
                            sCookie.put(sUsedColumn[i], cursor.getInt(i))
                        }
                    }
                    list.add(sCookie)
                }
            }
            cursor.close()
            db.close()
            val sCookieStrBuilder = StringOptimizer.obtainStringBuilder()
            sCookieStrBuilder.append("getCookieByHost host = ").append(host)
                .append(", cookieSize = ")
                .append(list.size)
            StringOptimizer.recycleStringBuilder(sCookieStrBuilder)
            // Only the fallback path logs, giving the host and the number of matching rows.
            RaftLogger.log(COOKIE_TAG, sCookieStrBuilder.toString())
            list
        } else {
            cookies
        }
        jsonCookies = JSONArray()
        for (cookie in cookieList) {
            val obj = JSONObject()
            for (key in cookie.keys) {
                // With org.json, putting a null value removes the key, so a null column such as a
                // missing value is left out of the object.
                obj.put(key, cookie[key])
            }
            jsonCookies.put(obj)
        }
    }
    return jsonCookies
}

/**
 * Returns false, with nothing deleted, when either list is null or empty; otherwise returns true,
 * whichever path runs. Each domain is paired with each name: 2 domains and 3 names give 6 deletes.
 */
fun deleteCookies(domains: List<String>?, keys: List<String>?): Boolean {
    var ret = false
    if (domains != null && domains.isNotEmpty() && keys != null && keys.isNotEmpty()) {
        ret = true
        // The database fallback runs only when the runtime reports that it did not remove the
        // cookies.
        if (!RaftLogEngine.getInstance().getRuntime().removeCookies(domains, keys)) {
            // Fall back to deleting from the WebView cookie database directly
            val sb = StringOptimizer.obtainStringBuilder()
            val dir = RaftLogEngine.getInstance().getRuntime().getContext().getDir("webview", 0)
            sb.append(dir.path).append("/Cookies")
            StringOptimizer.recycleStringBuilder(sb)
            val sDBDatabasePath = sb.toString()
            val db =
                SQLiteDatabase.openDatabase(sDBDatabasePath, null, SQLiteDatabase.OPEN_READWRITE)
            for (domain in domains) {
                for (name in keys) {
                    // host_key must equal the domain exactly, unlike the suffix match in
                    // getCookieByHost, so "example.com" does not delete rows stored under
                    // ".example.com".
                    db.delete(
                        "cookies",
                        "host_key=? and name=?",
                        arrayOf(
                            domain,
                            name
                        )
                    )
                }
            }
            db.close()
        }
    }
    return ret
}
