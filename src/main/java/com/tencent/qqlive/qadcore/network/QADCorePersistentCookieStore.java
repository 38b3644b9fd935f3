/*
 * Keeps HTTP cookies for the ad network layer in memory, grouped by cookie domain and then by
 * name, and mirrors them into a SharedPreferences file as hex-encoded, Java-serialized cookie
 * objects. The constructor loads every still-valid stored cookie back into the map. add and
 * addCookie update the map, get returns matching cookies and prunes expired ones, and nothing
 * reaches the file until persistentCookies is called. Requests to hosts ending in .l.qq.com also
 * receive cookies parsed from the login cookie string held by AdCoreStore, and those are never
 * stored here. Most reads and writes go through methods synchronized on the instance, and the maps
 * themselves are ConcurrentHashMaps.
 */
package com.tencent.qqlive.qadcore.network;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.service.AdCoreStore;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class QADCorePersistentCookieStore implements CookieStore {
    private static final String COOKIE_PREFS = "qad.CookiePrefsFile";
    private static final String TAG = "QADCorePersistentCookieStore";
    private static final String L_QQ_DOMAIN = ".l.qq.com";
    private final SharedPreferences cookiePrefs;
    /**
     * The outer key is the cookie domain exactly as the cookie carries it, leading dot kept, and
     * the inner key is the cookie name, so a cookie with the same domain and name replaces the
     * earlier one.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, AdCoreCompatibleCookie>> cookies;

    public QADCorePersistentCookieStore() {
        // Mode 0 is the private mode. All stored entries are read only once, here, so entries
        // written to the file later by other code are not seen by this instance.
        cookiePrefs = AdCoreUtils.CONTEXT.getSharedPreferences(
                COOKIE_PREFS, 0);
        cookies = new ConcurrentHashMap<String, ConcurrentHashMap<String, AdCoreCompatibleCookie>>();
        Map<String, ?> cookiesMap = cookiePrefs.getAll();
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("get, cookie: ").append(TAG).append(", ").append("cookiesMap: ").append(cookiesMap);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
        if (null != cookiesMap) {
            // Preference keys are ignored and each value is decoded on its own. Values that are
            // not strings, or that fail to decode, are skipped.
            for (Map.Entry<String, ?> entry : cookiesMap.entrySet()) {
                Object reference = entry.getValue();
                if ((null != reference) && (reference instanceof String)) {
                    AdCoreSerializableCookie serializableCookie = decodeSerCookie((String) reference);
                    if (null != serializableCookie) {
                        HttpCookie decodedCookie = serializableCookie.getCookie();
                        Date expiredTime = serializableCookie.getExpiryDate();
                        AdCoreCompatibleCookie adCoreCompatibleCookie = null;
                        // This is positive only when the stored expiry is still in the future. A
                        // cookie whose expiry equals or precedes now is dropped here, but its
                        // entry stays in the file until the next persistentCookies rewrites it.
                        int t = expiredTime.compareTo(new Date());
                        sb = StringOptimizer.obtainStringBuilder();
                        sb.append("get, cookie: ").append(TAG).
                                append(", ").append("decodedCookie: ").
                                append(decodedCookie).append(", t: ").append(t).
                                append(", decodedSerCookie: ").append(serializableCookie);
                        StringOptimizer.recycleStringBuilder(sb);
                        QAdLog.i(TAG, sb.toString());
                        if ((null != decodedCookie) && (t > 0)) {
                            if (null != decodedCookie) {
                                adCoreCompatibleCookie = new AdCoreCompatibleCookie(decodedCookie,
                                        expiredTime);
                            }
                            if (null != adCoreCompatibleCookie) {
                                String domain = decodedCookie.getDomain();
                                if (null != domain) {
                                    ConcurrentHashMap<String, AdCoreCompatibleCookie> domainCookies = cookies.get(domain);
                                    if (null == domainCookies) {
                                        domainCookies = new ConcurrentHashMap<String, AdCoreCompatibleCookie>();
                                    }
                                    // Two stored entries with the same domain and name collapse
                                    // into one, and whichever the preference map yields last wins.
                                    domainCookies.put(decodedCookie.getName(), adCoreCompatibleCookie);
                                    cookies.put(domain, domainCookies);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public List<HttpCookie> getCookies() {
        return null;
    }

    /**
     * Serializes the wrapper with Java object serialization and hex-encodes the bytes so the
     * result fits in a string preference. Returns null for null input or for any serialization
     * error.
     */
    protected String encodeCookie(AdCoreSerializableCookie cookie) {
        if (cookie == null)
            return null;

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (Exception e) {
            return null;
        }

        return byteArrayToHexString(os.toByteArray());
    }
    /**
     * Reverses encodeCookie: it turns the hex text back into bytes, then deserializes them. Any
     * error, including a class cast failure or malformed hex, is logged and yields null, so the
     * constructor simply skips that entry.
     */
    protected AdCoreSerializableCookie decodeSerCookie(String cookieString) {
        ByteArrayInputStream is;
        ObjectInputStream objectInputStream = null;
        StringBuilder sb;
        is = null;
        try {
            sb = StringOptimizer.obtainStringBuilder();
            sb.append("decodeSerCookie, cookieString: ").append(cookieString);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.i(TAG, sb.toString());
            byte[] bytes = hexStringToByteArray(cookieString);
            is = new ByteArrayInputStream(bytes);
            objectInputStream = new ObjectInputStream(is);
            return (AdCoreSerializableCookie) objectInputStream.readObject();
        } catch (Throwable e) {
            sb = StringOptimizer.obtainStringBuilder();
            sb.append("decodeCookie failed").append(e);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.e(TAG, sb.toString());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {
                }
            }
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (Throwable e) {
                }
            }
        }
        return null;
    }

    /**
     * Produces two upper-case hex digits per byte, padded with a leading zero. For bytes {10, -1}
     * the mask gives 10 and 255, which produces "0AFF".
     */
    protected String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            int v = element & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Reads two characters per byte, high nibble first, so "0AFF" gives 0x0A and 0xFF, that is
     * bytes {10, -1}. An odd-length string makes charAt(i + 1) throw. A non-hex character makes
     * Character.digit return -1, which is folded into the byte without any check.
     */
    protected byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character
                    .digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        if ((null != uri) && (null != cookie)) {
            String host = uri.getHost();
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("add, host: ").append(host);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.i(TAG, sb.toString());
            if (!TextUtils.isEmpty(host)) {
                String domain = cookie.getDomain();
                sb = StringOptimizer.obtainStringBuilder();
                sb.append("add, domain: ").append(domain);
                StringOptimizer.recycleStringBuilder(sb);
                QAdLog.i(TAG, sb.toString());
                if (TextUtils.isEmpty(domain) || hostMatchesDomain(host, domain)) {
                    if (TextUtils.isEmpty(domain)) {
                        cookie.setDomain(host);
                    }
                    addCookie(cookie);
                }
            }
        }
    }

    /**
     * Stores or removes a cookie by domain and name, and a null domain leaves the map untouched.
     * An already-expired cookie, such as one sent with max age 0, deletes any stored cookie of the
     * same name in that domain.
     */
    public synchronized void addCookie(HttpCookie cookie) {
        String domain = cookie.getDomain();
        String name = cookie.getName();
        if (null != domain) {
            ConcurrentHashMap<String, AdCoreCompatibleCookie> domainCookies = cookies.get(domain);
            if (null == domainCookies) {
                domainCookies = new ConcurrentHashMap<String, AdCoreCompatibleCookie>();
                cookies.put(domain, domainCookies);
            }
            boolean isExpire = cookie.hasExpired();
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("addCookie, domain: ").append(domain).append(", name: ").
                    append(name).append(", hasExpired: ").append(isExpire);
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.i(TAG, sb.toString());
            if (!isExpire) {
                Date expiredTime;
                // A max age of -1 means no expiry was given, so the cookie is kept until
                // Integer.MAX_VALUE seconds after the epoch. The long cast makes the
                // multiplication by 1000 run in 64 bits, so the 2147483647000 ms value does not
                // overflow an int.
                if (cookie.getMaxAge() == -1) {
                    expiredTime = new Date(Integer.MAX_VALUE * ((long)1000));
                } else {
                    // Otherwise the expiry is now plus the max age, so a max age of 3600 adds
                    // 3,600,000 ms. The date is fixed at insertion, and later reads compare
                    // against this stored date.
                    expiredTime = new Date(System.currentTimeMillis() + cookie.getMaxAge()
                    * ((long)1000));
                }
                domainCookies.put(name, new AdCoreCompatibleCookie(cookie, expiredTime));
            } else {
                domainCookies.remove(name);
            }
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("get, cookie: get, ").append("uri: ").append(uri);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
        List<HttpCookie> ret = new ArrayList<HttpCookie>();
        if (null != uri) {
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                String url = uri.toString();
                // Matches only hosts ending in ".l.qq.com".
                List<HttpCookie> listLoginCookie = getLoginCookie(host);
                if(listLoginCookie != null){
                    ret.addAll(listLoginCookie);
                }
                sb = StringOptimizer.obtainStringBuilder();
                sb.append("get, cookie: ").append("cookies size = ").append(cookies.size());
                StringOptimizer.recycleStringBuilder(sb);
                QAdLog.i(TAG, sb.toString());
                sb = StringOptimizer.obtainStringBuilder();
                sb.append("get, cookie: ").append("cookies = ").append(cookies);
                StringOptimizer.recycleStringBuilder(sb);
                QAdLog.i(TAG, sb.toString());
                for (String domain : cookies.keySet()) {
                    if (hostMatchesDomain(host, domain)) {
                        ConcurrentHashMap<String, AdCoreCompatibleCookie> domainCookies = cookies.get(domain);
                        Set<Map.Entry<String, AdCoreCompatibleCookie>> datas = domainCookies.entrySet();
                        // ConcurrentHashMap iterators are weakly consistent, so removing expired
                        // entries from this bucket while iterating over it does not throw.
                        for (Map.Entry<String, AdCoreCompatibleCookie> entry : datas) {
                            if(entry == null){
                                QAdLog.i(TAG, "get, cookie: entry null");
                                continue;
                            }
                            AdCoreCompatibleCookie comCookie = entry.getValue();
                            if(comCookie == null){
                                QAdLog.i(TAG, "get, cookie: " + "comCookie = entry.getValue null");
                                continue;
                            }
                            HttpCookie cookie = comCookie.getCookie();
                            if(cookie == null){
                                QAdLog.i(TAG, "get, cookie: " + "comCookie.getCookie null");
                                continue;
                            }
                            String name = entry.getKey();
                            Date expiredTime = comCookie.getExpiredTime();
                            int t = expiredTime.compareTo(new Date());
                            sb = StringOptimizer.obtainStringBuilder();
                            sb.append("get, cookie: ").append(cookie).append(", t: ").
                                    append(t).append(" url = ").append(url);
                            StringOptimizer.recycleStringBuilder(sb);
                            QAdLog.i(TAG, sb.toString());
                            // An expiry equal to now counts as expired, the same as in the
                            // constructor and in persistentCookies.
                            if (t <= 0) {
                                cookies.get(domain).remove(name);
                            } else {
                                ret.add(cookie);
                            }
                        }
                    }
                }
                sb = StringOptimizer.obtainStringBuilder();
                sb.append("get, cookie: ").append("listsz = ").append(ret.size());
                StringOptimizer.recycleStringBuilder(sb);
                QAdLog.i(TAG, sb.toString());
            }
        }
        return ret;
    }

    /**
     * Builds cookies from AdCoreStore's login cookie string, which is split on ';'. Pieces that
     * are blank or fail to parse are skipped. These cookies are not stored. Returns null when the
     * host does not match or there is no login cookie, so callers must check.
     */
    private List<HttpCookie> getLoginCookie(String host) {
        if(host != null && host.endsWith(L_QQ_DOMAIN)){
            String loginCookie = AdCoreStore.getInstance().getLoginCookie();
            if(!TextUtils.isEmpty(loginCookie)){
                List<HttpCookie> listHttpCookies = new ArrayList<HttpCookie>();
                // For "uin=1; skey=abc" the split gives "uin=1" and " skey=abc", and trimming
                // leaves two pieces for HttpCookie.parse. If every piece fails, an empty list is
                // returned rather than null.
                String[] split = loginCookie.split(";");
                for (String s : split) {
                    try{
                        String trimmed = s.trim();
                        if(TextUtils.isEmpty(trimmed)){
                            continue;
                        }
                        List<HttpCookie> parse = HttpCookie.parse(trimmed);
                        if(parse != null){
                            listHttpCookies.addAll(parse);
                        }
                    }catch (Exception e){
                    }
                }
                return listHttpCookies;
            }
        }
        return null;
    }

    /**
     * Strips a leading dot, then requires the host to equal the rest or to end with a dot plus it.
     * For domain ".qq.com", hosts "qq.com" and "a.l.qq.com" match but "xqq.com" does not. The
     * comparison is case-sensitive.
     */
    private static boolean hostMatchesDomain(String host, String domain) {
        String matchDomain = domain.startsWith(".") ? domain.substring(1) : domain;
        return host.equals(matchDomain) || host.endsWith("." + matchDomain);
    }

    @Override
    public List<URI> getURIs() {
        return null;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        String host = uri.getHost();
        boolean ret = false;
        Set<Map.Entry<String, ConcurrentHashMap<String, AdCoreCompatibleCookie>>> cookiesEntries = cookies.entrySet();
        for (Map.Entry<String, ConcurrentHashMap<String, AdCoreCompatibleCookie>> cookiesEntry : cookiesEntries) {
            String domain = cookiesEntry.getKey();
            ConcurrentHashMap<String, AdCoreCompatibleCookie> domainCookies = cookiesEntry.getValue();
            if (hostMatchesDomain(host, domain)) {
                if(null != domainCookies && null != domainCookies.remove(cookie.getName())) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    @Override
    public boolean removeAll() {
        // Computed before clearing, so the result reports whether memory held anything; it does
        // not consider whether the preference file had entries.
        boolean changed = !cookies.isEmpty();
        clear();
        return changed;
    }

    /**
     * Writes each live cookie under key domain+name and drops expired ones from memory. Preference
     * keys of cookies no longer in memory are removed. apply() writes asynchronously.
     */
    public synchronized void persistentCookies() {
        SharedPreferences.Editor prefsWriter = cookiePrefs.edit();
        // Clearing first makes the written file a full snapshot of memory.
        prefsWriter.clear();
        for (String domain : cookies.keySet()) {
            ConcurrentHashMap<String, AdCoreCompatibleCookie> domainCookies = cookies.get(domain);
            Set<Map.Entry<String, AdCoreCompatibleCookie>> datas = domainCookies.entrySet();
            for (Map.Entry<String, AdCoreCompatibleCookie> entry : datas) {
                if(entry == null){
                    continue;
                }
                String name = entry.getKey();
                AdCoreCompatibleCookie comCookie = entry.getValue();
                if(comCookie == null){
                    continue;
                }
                HttpCookie cookie = comCookie.getCookie();
                if(cookie == null){
                    continue;
                }
                Date expiredTime = comCookie.getExpiredTime();
                int t = expiredTime.compareTo(new Date());
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("persistentCookies, name: ").append(name).append(", ").append("cookie: ").
                        append(cookie).append(", ExpiredTime: ").append(expiredTime).
                        append(", compare ret: ").append(t);
                StringOptimizer.recycleStringBuilder(sb);
                QAdLog.i(TAG, sb.toString());
                if (t <= 0) {
                    cookies.get(domain).remove(name);
                } else {
                    try {
                        sb = StringOptimizer.obtainStringBuilder();
                        // The key is the domain and the name joined with no separator, so
                        // ".l.qq.com" plus "appuser" gives ".l.qq.comappuser". The constructor
                        // never reads keys back.
                        sb.append(domain).append(name);
                        StringOptimizer.recycleStringBuilder(sb);
                        // Failures are swallowed, so one cookie that cannot be encoded does not
                        // stop the others from being written.
                        prefsWriter.putString(sb.toString(), encodeCookie(new AdCoreSerializableCookie(
                                cookie, expiredTime)));
                    } catch (Throwable e) {
                    }
                }
            }
        }
        prefsWriter.apply();
    }

    /**
     * Empties the file with commit, which writes synchronously before returning, and then empties
     * memory; removeAll depends on this.
     */
    public synchronized void clear() {
        SharedPreferences.Editor prefsWriter = cookiePrefs.edit();
        prefsWriter.clear();
        prefsWriter.commit();
        cookies.clear();
    }

    /**
     * Scans every bucket for a cookie named appuser, in any letter case, under a domain ending in
     * .l.qq.com and returns its value, or null if there is none. Expiry is not checked. With
     * several matches the last one visited wins, and ConcurrentHashMap iteration has no defined
     * order.
     */
    public synchronized String getAppUserFromLQQDomain() {
        String appuser = null;
        for (String domain : cookies.keySet()) {
            if (null != domain) {
                ConcurrentHashMap<String, AdCoreCompatibleCookie> domainCookies = cookies
                        .get(domain);
                Set<Map.Entry<String, AdCoreCompatibleCookie>> datas = domainCookies
                        .entrySet();
                for (Map.Entry<String, AdCoreCompatibleCookie> entry : datas) {
                    AdCoreCompatibleCookie comCookie = entry.getValue();
                    if (comCookie != null) {
                        HttpCookie cookie = comCookie.getCookie();
                        if (cookie != null
                                && "appuser".equalsIgnoreCase(cookie.getName())
                                && domain.endsWith(".l.qq.com")) {
                            appuser = cookie.getValue();
                        }
                    }
                }
            }
        }
        return appuser;
    }

}
