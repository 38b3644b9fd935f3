/*
 * Keeps HTTP cookies in memory as a two-level map, domain then cookie name, and mirrors them into
 * a private SharedPreferences file as hex text of Java-serialized cookie objects. The constructor
 * loads that file once, keeping only cookies whose stored expiry is still in the future. add()
 * checks the cookie's domain against the request host, and addCookie() then stores it with a
 * computed expiry. get() collects matching cookies, including login cookies built from the
 * configured login domain, and drops expired ones as it goes. Mutations change only memory, except
 * clear(), so persistentCookies() must be called to write the current set back to the file.
 */
package com.tencent.adcore.network;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.qqlive.qadcore.service.AdCoreStore;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdCorePersistentCookieStore implements CookieStore
{
    private static final String TAG = "AdCorePersistentCookieStore";
    private static final String COOKIE_PREFS = "ad.CookiePrefsFile";
    /**
     * Backing file opened in private mode; each key is the domain followed directly by the cookie
     * name, and each value is the hex-encoded serialized cookie.
     */
    private final SharedPreferences cookiePrefs;
    /**
     * Outer key is the cookie domain as stored (with any leading dot), inner key is the cookie
     * name, so a second cookie with the same domain and name replaces the first.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<String, AdCoreCompatibleCookie>> cookies;

    public AdCorePersistentCookieStore()
    {
        // AdCoreUtils.CONTEXT must already be set before this store is built, since the file is
        // opened here.
        cookiePrefs = AdCoreUtils.CONTEXT.getSharedPreferences(COOKIE_PREFS, 0);
        cookies = new ConcurrentHashMap<String, ConcurrentHashMap<String, AdCoreCompatibleCookie>>();
        Map<String, ?> cookiesMap = cookiePrefs.getAll();
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("AdCorePersistentCookieStore, cookiesMap: ").append(cookiesMap == null ? null : cookiesMap.keySet());
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        if (cookiesMap != null)
        {
            for (Map.Entry<String, ?> entry : cookiesMap.entrySet())
            {
                Object cookieValue = entry.getValue();
                if (cookieValue != null && (cookieValue instanceof String))
                {
                    // A value that fails to decode yields null and is skipped, so one corrupt
                    // entry does not stop the rest from loading.
                    AdCoreSerializableCookie decodedSerCookie = decodeSerCookie((String) cookieValue);
                    if (decodedSerCookie == null)
                    { continue; }
                    HttpCookie decodedCookie = decodedSerCookie.getCookie();
                    Date ExpiryDate = decodedSerCookie.getExpiryDate();
                    // A positive result means the expiry is still ahead; an expiry equal to now
                    // counts as expired, matching the <= 0 tests used elsewhere.
                    int t = ExpiryDate.compareTo(new Date());
                    StringBuilder decodedBuilder = StringOptimizer.obtainStringBuilder().append("AdCorePersistentCookieStore, decodedCookie: ").append(decodedCookie != null ? decodedCookie.getName() : null)
                            .append(", t: ").append(t).append(", decodedSerCookie: ").append(decodedSerCookie);
                    StringOptimizer.recycleStringBuilder(decodedBuilder);
                    SLog.d(TAG, decodedBuilder.toString());
                    if (decodedCookie != null && t > 0)
                    {
                        if (decodedCookie != null)
                        {
                            String domain = decodedCookie.getDomain();
                            if (domain != null)
                            {
                                // Domains are created lazily, so the outer map only holds domains
                                // that had at least one cookie at some point.
                                ConcurrentHashMap<String, AdCoreCompatibleCookie> map = cookies.get(domain);
                                if (map == null)
                                {
                                    map = new ConcurrentHashMap<String, AdCoreCompatibleCookie>();
                                    cookies.put(domain, map);
                                }

                                String name = decodedCookie.getName();
                                map.put(name, new AdCoreCompatibleCookie(decodedCookie, ExpiryDate));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores a cookie in memory only; the domain and name must be non-null because
     * ConcurrentHashMap rejects null keys, which add() ensures by filling an empty domain with the
     * host.
     */
    public void addCookie(HttpCookie cookie){
      String domain = cookie.getDomain();
      String name = cookie.getName();
  
      ConcurrentHashMap<String, AdCoreCompatibleCookie> map = cookies.get(domain);
      if (map == null) {
        map = new ConcurrentHashMap<String, AdCoreCompatibleCookie>();
        cookies.put(domain, map);
      }
      // An already expired cookie is not stored and instead deletes any existing cookie of the
      // same name in that domain, which is how a server-sent expired cookie removes a value.
      boolean hasExpired = cookie.hasExpired();
      StringBuilder builder = StringOptimizer.obtainStringBuilder().append("addCookie, domain: ").append(domain).append(", name: ").append(name).append(", hasExpired: ").append(hasExpired);
      StringOptimizer.recycleStringBuilder(builder);
      SLog.d(TAG, builder.toString());
      if (!hasExpired) {
        Date ExpiryDate;
        // getMaxAge() is -1 when the cookie gave no lifetime, so such cookies get a fixed far-off
        // expiry instead of ending with the session.
        if (cookie.getMaxAge() == -1L) {
          ExpiryDate = new Date(2147483647000L);
        }
        else {
          // Max-age is in seconds, so a max-age of 3600 gives an expiry of now plus 3,600,000 ms.
          ExpiryDate = new Date(System.currentTimeMillis() + cookie.getMaxAge() * 1000L);
        }
  
        map.put(name, new AdCoreCompatibleCookie(cookie, ExpiryDate));
      } else {
        map.remove(name);
      }
    }

    /**
     * Unlike the other mutators this writes to disk at once, synchronously through commit(),
     * before emptying memory.
     */
    public void clear()
    {
        SharedPreferences.Editor prefsWriter = cookiePrefs.edit();
        prefsWriter.clear();
        prefsWriter.commit();
        cookies.clear();
    }

    /**
     * Works on memory only; removing entries while iterating is allowed because ConcurrentHashMap
     * iterators are weakly consistent and do not throw.
     */
    public boolean clearExpired(Date date)
    {
        boolean cleared = false;
        for (String domain : ((AbstractMap<String, ConcurrentHashMap<String, AdCoreCompatibleCookie>>) cookies).keySet())
        {
            for (Map.Entry<String, AdCoreCompatibleCookie> entry : cookies.get(domain).entrySet())
            {
                if (entry != null)
                {
                    String name = entry.getKey();
                    AdCoreCompatibleCookie compatibleCookie = entry.getValue();
                    if (compatibleCookie != null && compatibleCookie.getExpiredTime().compareTo(date) <= 0)
                    {
                        cookies.get(domain).remove(name);
                        cleared = true;
                    }
                }
            }
        }
        return cleared;
    }

    @Override
    public List<HttpCookie> getCookies()
    {
        return null;
    }

    /**
     * Returns null for a null cookie or any serialization failure; otherwise the serialized bytes
     * as uppercase hex.
     */
    protected String encodeCookie(AdCoreSerializableCookie cookie)
    {
        if (cookie == null)
        { return null; }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try
        {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        }
        catch (Exception e)
        {
            return null;
        }

        return byteArrayToHexString(os.toByteArray());
    }

    /**
     * Any failure, including null or malformed input or a stored class that no longer matches, is
     * logged and gives null rather than an exception.
     */
    protected AdCoreSerializableCookie decodeSerCookie(String cookieString)
    {
        ByteArrayInputStream bis = null;
        ObjectInputStream ois = null;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("decodeSerCookie, cookieString length: ").append(cookieString == null ? 0 : cookieString.length());
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        try
        {
            byte[] bytes = hexStringToByteArray(cookieString);
            bis = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bis);
            AdCoreSerializableCookie cookie = (AdCoreSerializableCookie) ois.readObject();
            return cookie;
        }
        catch (Throwable e)
        {
            SLog.e("AdCorePersistentCookieStore", "decodeCookie failed", e);
        }
        finally
        {
            if (bis != null)
            {
                try
                {
                    bis.close();
                }
                catch (Throwable e)
                {
                }
            }
            if (ois != null)
            {
                try
                {
                    ois.close();
                }
                catch (Throwable e)
                {
                }
            }
        }

        return null;
    }

    /**
     * Each byte becomes exactly two uppercase hex digits, so byte 10 gives "0A" and byte -1 gives
     * "FF" after masking with 0xff.
     */
    protected String byteArrayToHexString(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes)
        {
            int v = element & 0xff;
            // Values below 16 produce a single digit from toHexString, so a leading '0' keeps
            // every byte two characters wide for the fixed-step decoder.
            if (v < 16)
            {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Reads two characters per byte, so "0A" gives (0 << 4) + 10 = 10; an odd-length string makes
     * charAt throw on its last pair, which decodeSerCookie catches.
     */
    protected byte[] hexStringToByteArray(String s)
    {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2)
        {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
      if (uri == null || cookie == null){
        return;
      }
  
      String host = uri.getHost();
      StringBuilder builder = StringOptimizer.obtainStringBuilder().append("add, host: ").append(host);
      StringOptimizer.recycleStringBuilder(builder);
      SLog.d(TAG, builder.toString());
      if (TextUtils.isEmpty(host)) {
        return;
      }
      String hostDomain = cookie.getDomain();
      StringBuilder domainBuilder = StringOptimizer.obtainStringBuilder().append("add, domain: ").append(hostDomain);
      StringOptimizer.recycleStringBuilder(domainBuilder);
      SLog.d(TAG, domainBuilder.toString());
      // With host "ads.example.com", domain ".example.com" matches through the suffix test, while
      // "other.com" does not and is ignored.
      if (TextUtils.isEmpty(hostDomain) || hostMatchesDomain(host, hostDomain)) {
        if (TextUtils.isEmpty(hostDomain)){
          // The passed cookie object itself is changed here, so the caller's cookie now carries
          // the host as its domain.
          cookie.setDomain(host);
        }
        addCookie(cookie);
      }
    }
  
    @SuppressLint("DefaultLocale")
    @Override
    public List<HttpCookie> get(URI uri) {
      StringBuilder builder = StringOptimizer.obtainStringBuilder().append("get, uri: ").append(uri);
      StringOptimizer.recycleStringBuilder(builder);
      SLog.d(TAG, builder.toString());
      List<HttpCookie> result = new ArrayList<HttpCookie>();
      if (uri != null){
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
          return result;
        }
  
        // Login cookies are not merged by name with stored ones, so a stored cookie sharing a name
        // with a login cookie is returned alongside it.
        List<HttpCookie> loginCookies = getLoginCookie(host);
        if (loginCookies != null){
          result.addAll(loginCookies);
        }
        for (String domain : ((AbstractMap<String, ConcurrentHashMap<String, AdCoreCompatibleCookie>>) cookies).keySet()) {
          if (hostMatchesDomain(host, domain)) {
            ConcurrentHashMap<String, AdCoreCompatibleCookie> domainCookies = cookies.get(domain);
            if (domainCookies != null) {
              for (Map.Entry<String, AdCoreCompatibleCookie> entry : domainCookies.entrySet()) {
                if (entry != null) {
                  AdCoreCompatibleCookie compatibleCookie = entry.getValue();
                  if (compatibleCookie != null) {
                    HttpCookie httpCookie = compatibleCookie.getCookie();
                    if (httpCookie != null) {
                      String name = entry.getKey();
                      int t = compatibleCookie.getExpiredTime().compareTo(new Date());
                      StringBuilder cookieBuilder = StringOptimizer.obtainStringBuilder().append("get, cookie: ").append(httpCookie.getName()).append(", t: ").append(t);
                      StringOptimizer.recycleStringBuilder(cookieBuilder);
                      SLog.d(TAG, cookieBuilder.toString());
                      // Expired cookies are removed from memory while being read, so a read can
                      // shrink the store; the file keeps them until the next persistentCookies().
                      if (t <= 0) {
                        cookies.get(domain).remove(name);
                      }
                      else {
                        result.add(httpCookie);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      return result;
    }
  
  /**
   * The parameter is a host name; returns null unless it equals the configured login domain or
   * ends with it as a dot-prefixed suffix and a login cookie string is available.
   */
  private List<HttpCookie> getLoginCookie (String uri) {
      List<HttpCookie> result = null;
      String lqqDomain = AdCoreConfig.getlQqDomain();
      if (uri != null && !TextUtils.isEmpty(lqqDomain)
              && (uri.equals(lqqDomain) || uri.endsWith(lqqDomain.startsWith(".") ? lqqDomain : "." + lqqDomain))) {
          String loginCookie = AdCoreStore.getInstance().getLoginCookie();
          if (!TextUtils.isEmpty(loginCookie)) {
              result = new ArrayList<>();
              // The login string is split on ';' into single name=value pieces, so "a=1; b=2"
              // gives two cookies; pieces HttpCookie.parse cannot read are skipped.
              String[] cookieArr = loginCookie.split(";");
              for (String s : cookieArr) {
                  try {
                      String trim = s.trim();
                      if (!TextUtils.isEmpty(trim)) {
                          List<HttpCookie> cookieList = HttpCookie.parse(trim);
                          if (cookieList != null) {
                              result.addAll(cookieList);
                          }
                      }
                  } catch (Exception ignored) {}
              }
          }
      }
      return result;
  }

    /**
     * Strips one leading dot from the domain and then requires an exact match or a dot-bounded
     * suffix, so ".example.com" covers "example.com" and "x.example.com".
     */
    private static boolean hostMatchesDomain(String host, String domain)
    {
        String matchDomain = domain.startsWith(".") ? domain.substring(1) : domain;
        return host.equals(matchDomain) || host.endsWith("." + matchDomain);
    }

    @Override
    public List<URI> getURIs()
    {
        return null;
    }

    /**
     * Removes the cookie's name from every stored domain that covers the URI host and returns true
     * if at least one was removed; the file is untouched until persistentCookies().
     */
    @Override
    public boolean remove(URI uri, HttpCookie cookie)
    {
        boolean returnValue = false;
        String removeDomain = uri.getHost();
        for (String domain : ((AbstractMap<String, ConcurrentHashMap<String, AdCoreCompatibleCookie>>) cookies).keySet())
        {
            if (hostMatchesDomain(removeDomain, domain) && cookies.get(domain) != null
                    && cookies.get(domain).remove(cookie.getName()) != null)
            {
                returnValue = true;
            }
        }

        return returnValue;
    }

    @Override
    public boolean removeAll()
    {
        // The emptiness check has to happen before clear(), which empties the map and would always
        // make the result false.
        boolean changed = !cookies.isEmpty();
        clear();
        return changed;
    }

    /**
     * Replaces the whole file with the current in-memory set: the editor is cleared first, so
     * cookies removed from memory also vanish from disk.
     */
    public void persistentCookies()
    {
        SharedPreferences.Editor editor = cookiePrefs.edit();
        editor.clear();
        Set<String> domainSet = ((AbstractMap<String, ConcurrentHashMap<String, AdCoreCompatibleCookie>>) cookies).keySet();
        for (String domain : domainSet)
        {
            for (Map.Entry<String, AdCoreCompatibleCookie> entry : cookies.get(domain).entrySet())
            {
                if (entry != null)
                {
                    String name = entry.getKey();
                    AdCoreCompatibleCookie compatibleCookie = entry.getValue();
                    if (compatibleCookie != null)
                    {
                        HttpCookie httpCookie = compatibleCookie.getCookie();
                        if (httpCookie != null)
                        {
                            Date expiredTime = compatibleCookie.getExpiredTime();
                            int t = expiredTime.compareTo(new Date());
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("persistentCookies, name: ").append(name).append(", ExpiredTime: ").append(expiredTime).append(", compare ret: ").append(t);
                            StringOptimizer.recycleStringBuilder(builder);
                            SLog.d(TAG, builder.toString());
                            // Expired cookies are dropped from memory here as well as left out of
                            // the file.
                            if (t <= 0)
                            {
                                cookies.get(domain).remove(name);
                            }
                            else
                            {
                                try
                                {
                                    // The key joins domain and name with no separator, so domain
                                    // ".example.com" and name "sid" give ".example.comsid".
                                    StringBuilder keyBuilder = StringOptimizer.obtainStringBuilder().append(domain).append(name);
                                    StringOptimizer.recycleStringBuilder(keyBuilder);
                                    String ckey = keyBuilder.toString();
                                    editor.putString(ckey, encodeCookie(new AdCoreSerializableCookie(httpCookie, expiredTime)));
                                }
                                catch (Throwable e)
                                {
                                }
                            }
                        }
                    }
                }
            }
        }
        // apply() writes asynchronously, so the file may not be updated yet when this method
        // returns.
        editor.apply();
    }

    /**
     * Returns the value of a cookie named "appuser", in any letter case, from a domain ending with
     * the configured login domain, or null if none exists.
     */
    public String getAppUserFromLQQDomain(){
        String result = null;
        for (String domain : ((AbstractMap<String, ConcurrentHashMap<String, AdCoreCompatibleCookie>>) cookies).keySet())
        {
            for (Map.Entry<String, AdCoreCompatibleCookie> entry : cookies.get(domain).entrySet())
            {
                AdCoreCompatibleCookie compatibleCookie = entry.getValue();
                if (compatibleCookie != null)
                {
                    HttpCookie httpCookie = compatibleCookie.getCookie();
                    if (httpCookie != null ){
                        if("appuser".equalsIgnoreCase(httpCookie.getName()) &&  domain!=null && domain.endsWith(AdCoreConfig.L_QQ_DOMAIN) ){
                            // Every match overwrites the previous one, and ConcurrentHashMap has
                            // no fixed order, so with several matches which value is returned is
                            // not defined.
                            result = httpCookie.getValue();
                        }
                    }
                }

            }

        }
        return result;
    }
}
