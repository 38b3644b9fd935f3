/*
 * Reads and writes order-check options and saved results in the shared cache store, reached
 * through getOptionStore on every call. A check result is turned into JSON with fixed field names
 * and passed through HashUtil.encode before storing. On reading, it goes through HashUtil.decode
 * before parsing, so toJson and fromJson must stay in step field by field. Up to two stored
 * results are filtered to the current calendar month and ordered newest first, and a separate key
 * holds a single saved result. clearAll resets options and results together. Every method is
 * static except getSortedResults, which callers reach through the singleton.
 */
package talvarix.internal;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import talvarix.internal.KeyConstants.KcstKeys;

import org.json.JSONObject;

/** Order persistence and caching manager. */
public class OrderStore {

    private static volatile OrderStore instance = null;

    private OrderStore() {
    }

    /**
     * Double-checked locking on a volatile field, the same pattern as the event handler singleton.
     */
    public static OrderStore getInstance() {
        if (instance == null) {
            synchronized (OrderStore.class) {
                if (instance == null) {
                    instance = new OrderStore();
                }
            }
        }
        return instance;
    }

    /**
     * The store is looked up on every call rather than cached, so each option access goes through
     * the locator.
     */
    public static CacheStore getOptionStore() {
        return ServiceLocator.get(ConfigService2.class).getCacheStore();
    }

    // --- Simple getters/setters ---

    /** Save long option. */
    public static void saveLongOption(long value) {
        getOptionStore().put(KcstKeys.kcstKey19, value);
    }

    /** Save int option. */
    public static void saveIntOption(int value) {
        getOptionStore().put(KcstKeys.kcstKey20, value);
    }

    /** Get stored long value, -1 if unset. */
    public static long getDefaultLong() {
        return getOptionStore().get(KcstKeys.kcstKey25, -1L);
    }

    /** Get stored value, 1800 if unset. */
    public static long getRetryInterval() {
        // Returns 1800 when the key has never been written.
        return getOptionStore().get(KcstKeys.kcstKey23, 1800L);
    }

    /** Save alternate int option. */
    public static void saveAltIntOption(int value) {
        getOptionStore().put(KcstKeys.kcstKey38, value);
    }

    /**
     * Whether the timestamp lies within the stored lifetime in seconds
     * (falls back to a second key defaulting to one day, then to one week).
     */
    public static boolean isRecent(long timestamp) {
        // The lifetime is in seconds; a stored 0 counts as unset and moves on to the next key.
        long ttl = getOptionStore().get(KcstKeys.kcstKey6, 0L);
        if (ttl == 0) {
            ttl = getOptionStore().get(KcstKeys.kcstKey5, 86400L);
        }
        if (ttl == 0) {
            // Reached only when the second key is stored as 0; 604800 seconds is seven days.
            ttl = 604800L;
        }
        long elapsed = System.currentTimeMillis() - timestamp;
        // Converts seconds to milliseconds. With 86400, a timestamp 23 hours old gives true and
        // one 25 hours old gives false; a future timestamp makes elapsed negative and also gives
        // true.
        return elapsed < ttl * 1000L;
    }

    /** Save string option. */
    public static void saveStringOption(String value) {
        getOptionStore().put(KcstKeys.kcstKey12, value);
    }

    /** Save alternate string option (KcstKeys.kcstKey8). */
    public static void saveAltStringOption(String value) {
        getOptionStore().put(KcstKeys.kcstKey8, value);
    }

    // --- Month-based check tracking ---

    /** Stored results fetched in the current month, newest first. */
    public final List<OrderCheckResult2> getSortedResults() {
        List<OrderCheckResult2> results = new ArrayList<>();
        try {
            // Two slots are read; an unset or unparseable slot yields null from fromJson and is
            // skipped.
            String json1 = getOptionStore().get(KcstKeys.kcstKey1);
            String json2 = getOptionStore().get(KcstKeys.kcstKey2);
            OrderCheckResult2 r1 = fromJson(json1);
            OrderCheckResult2 r2 = fromJson(json2);
            if (r1 != null && isSameMonth(r1.fetchTime)) {
                results.add(r1);
            }
            if (r2 != null && isSameMonth(r2.fetchTime)) {
                results.add(r2);
            }
            // The comparator orders by descending fetchTime, so index 0 is the newest; equal times
            // keep their order because Collections.sort is stable.
            if (results.size() > 1) {
                Collections.sort(results, new Comparator<OrderCheckResult2>() {
                    @Override
                    public int compare(OrderCheckResult2 a, OrderCheckResult2 b) {
                        if (a.fetchTime > b.fetchTime) {
                            return -1;
                        }
                        if (a.fetchTime < b.fetchTime) {
                            return 1;
                        }
                        return 0;
                    }
                });
            }
        } catch (Throwable t) {
            // ignore
        }
        // Any failure returns whatever was collected so far, possibly an empty list, never null.
        return results;
    }

    public static boolean isSameMonth(long timestamp) {
        // Both calendars use the device's default time zone, so a timestamp near a month boundary
        // is judged by local time.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        Calendar now = Calendar.getInstance();
        // The year must match too, so the same month of last year is rejected.
        return cal.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && cal.get(Calendar.MONTH) == now.get(Calendar.MONTH);
    }

    // --- Result persistence ---

    /** Save a third int option. */
    public static void saveIntOption3(int value) {
        getOptionStore().put(KcstKeys.kcstKey40, value);
    }

    /** Get saved result as OrderCheckResult2. */
    public static OrderCheckResult2 getSavedResult() {
        String json = getOptionStore().get(KcstKeys.kcstKey4);
        // Null or empty stored text returns null without decoding.
        return TextUtils.isEmpty(json) ? null : fromJson(json);
    }

    /** Save result. */
    public static void saveResult(OrderCheckResult2 result) {
        try {
            // toJson returns null on failure, so a failed encode writes null to the slot.
            String json = toJson(result);
            getOptionStore().put(KcstKeys.kcstKey4, json);
        } catch (Throwable t) {
            // ignore
        }
    }

    // --- Clear ---

    /** Reset stored options and results. */
    public static void clearAll() {
        // Each reset writes a value: 0 for the long option, -1 for the int option, null for the
        // string options and result slots.
        saveLongOption(0);
        saveIntOption(-1);
        saveStringOption(null);
        // The two result slots share one try, so a failure on the first skips the second; the
        // later slots have their own tries and still run. The option saves above and
        // saveAltStringOption below sit outside any try, so their exceptions reach the caller.
        try {
            getOptionStore().put(KcstKeys.kcstKey1, null);
            getOptionStore().put(KcstKeys.kcstKey2, null);
        } catch (Throwable t) {
            // ignore
        }
        try {
            getOptionStore().put(KcstKeys.kcstKey3, null);
        } catch (Throwable t) {
            // ignore
        }
        try {
            getOptionStore().put(KcstKeys.kcstKey4, null);
        } catch (Throwable t) {
            // ignore
        }
        saveAltStringOption(null);
    }

    // --- Serialization ---

    static String toJson(OrderCheckResult2 result) {
        String encoded = null;
        try {
            JSONObject json = new JSONObject();
            json.put("errorCode", result.errorCode);
            json.put("subErrCode", result.subErrCode);
            json.put("isKingCard", result.isKingCard);
            json.put("freeType", result.freeType);
            json.put("requestType", result.requestType);
            json.put("requestParamType", result.requestParamType);
            json.put("requestParamValue", result.requestParamValue);
            json.put("networkCode", result.networkCode);
            json.put("otherData", result.otherData);
            json.put("phoneNum", result.phoneNum);
            json.put("imsi", result.imsi);
            json.put("fetchTime", result.fetchTime);
            // Nested objects are written only when present; fromJson then leaves those fields as
            // the constructor set them.
            if (result.detailInfo != null) {
                JSONObject detail = new JSONObject();
                detail.put("result", result.detailInfo.result);
                detail.put("productIdentity", result.detailInfo.productIdentity);
                detail.put("stateTag", result.detailInfo.stateTag);
                detail.put("stateTime", result.detailInfo.stateTime);
                detail.put("message", result.detailInfo.message);
                json.put("detailInfo", detail);
            }
            if (result.phoneGetResult != null) {
                JSONObject pr = new JSONObject();
                pr.put("errCode", result.phoneGetResult.errCode);
                pr.put("networkCode", result.phoneGetResult.networkCode);
                pr.put("detailSource", result.phoneGetResult.detailSource);
                pr.put("subErrCode", result.phoneGetResult.subErrCode);
                pr.put("ipAddr", result.phoneGetResult.ipAddr);
                pr.put("imsi", result.phoneGetResult.imsi);
                json.put("phoneGetResult", pr);
            }
            // The stored form is the encoded JSON text, not raw JSON; fromJson reverses this with
            // HashUtil.decode.
            encoded = HashUtil.encode(json.toString());
        } catch (Throwable t) {
            // ignore
        }
        return encoded;
    }

    static OrderCheckResult2 fromJson(String data) {
        OrderCheckResult2 result = null;
        try {
            // A null or undecodable input, or text that is not a JSON object, throws and ends as
            // null through the catch.
            String decoded = HashUtil.decode(data);
            JSONObject json = new JSONObject(decoded);
            result = new OrderCheckResult2();
            // The opt getters return 0, false or "" for missing keys, so an older record with
            // fewer fields still parses. A string field that was null when saved is omitted by
            // JSONObject.put and comes back as "".
            result.errorCode = json.optInt("errorCode");
            result.subErrCode = json.optInt("subErrCode");
            result.isKingCard = json.optBoolean("isKingCard");
            result.freeType = json.optInt("freeType");
            result.requestType = json.optInt("requestType");
            result.requestParamType = json.optInt("requestParamType");
            result.requestParamValue = json.optString("requestParamValue");
            result.requestParamValue = json.optString("requestParamValue");
            result.requestParamValue = json.optString("requestParamValue");
            result.networkCode = json.optInt("networkCode");
            result.otherData = json.optString("otherData");
            result.phoneNum = json.optString("phoneNum");
            result.imsi = json.optString("imsi");
            result.fetchTime = json.optLong("fetchTime");
            JSONObject detail = json.optJSONObject("detailInfo");
            if (detail != null) {
                if (result.detailInfo == null) {
                    result.detailInfo = new OrderDetail();
                }
                result.detailInfo.result = detail.optInt("result");
                result.detailInfo.productIdentity = detail.optInt("productIdentity");
                result.detailInfo.stateTag = detail.optString("stateTag");
                result.detailInfo.stateTime = detail.optString("stateTime");
                result.detailInfo.message = detail.optString("message");
            }
            JSONObject pr = json.optJSONObject("phoneGetResult");
            if (pr != null) {
                if (result.phoneGetResult == null) {
                    // PhoneGetResult is an inner class, so it is created through the result
                    // instance.
                    result.phoneGetResult = result.new PhoneGetResult();
                }
                result.phoneGetResult.errCode = pr.optInt("errCode");
                result.phoneGetResult.networkCode = pr.optInt("networkCode");
                result.phoneGetResult.detailSource = pr.optInt("detailSource");
                result.phoneGetResult.subErrCode = pr.optInt("subErrCode");
                result.phoneGetResult.ipAddr = pr.optString("ipAddr");
                result.phoneGetResult.imsi = pr.optString("imsi");
            }
        } catch (Throwable t) {
            result = null;
        }
        return result;
    }
}
