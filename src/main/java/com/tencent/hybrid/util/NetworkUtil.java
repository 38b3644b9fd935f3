/*
 * Builds a JSON description of the current network and derives a carrier code from the subscriber
 * id. getNetworkInfo maps the active connection's type and subtype to a small code.
 * getOperatorType maps an id that begins with 460 to a code from the two digits after that prefix.
 * getSubscriberId fills a static cache once through a chain of fallbacks, each tried only while
 * the value is still empty, and always returns a non-null string. Later calls reuse the cached
 * value, even an empty one.
 */
package com.tencent.hybrid.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtil {
    /**
     * Process-wide cache; null means not looked up yet, and an empty string means nothing was
     * found and the lookup is not retried.
     */
    private static String subscriberId;

    public NetworkUtil() {
    }

    public static JSONObject getNetworkInfo(Context ctx) {
        // "connectivity" is the string value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager)ctx.getSystemService("connectivity");
        // Result codes: 0 means no connected network, 1 wifi, 2, 3 or 4 a grouped mobile subtype,
        // and -1 an unrecognised type or subtype.
        int type = 0;
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. Mobile subtypes
                // are TelephonyManager network-type constants, and only subtype 13 (LTE) gives 4.
                switch(info.getType()) {
                    case 0:
                        switch(info.getSubtype()) {
                            case 1:
                            case 2:
                            case 4:
                            case 7:
                            case 11:
                                type = 2;
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                                type = 3;
                                break;
                            case 13:
                                type = 4;
                                break;
                            default:
                                type = -1;
                        }
                        break;
                    case 1:
                        type = 1;
                        break;
                    default:
                        type = -1;
                }
            }
        }

        // The same carrier code is written as data.radio and as top-level carriertype, giving
        // {"data":{"type":1,"radio":2},"carriertype":2}. The second getSubscriberId call is served
        // from the cache.
        int radio = getOperatorType(getSubscriberId(ctx));
        JSONObject jData = new JSONObject();
        JSONObject jObject = new JSONObject();

        try {
            jData.put("type", type);
            jData.put("radio", radio);

            jObject.put("data", jData);
            jObject.put("carriertype", getOperatorType(getSubscriberId(ctx)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jObject;
    }

    /**
     * Returns 0 unless the id is longer than five characters and starts with 460. Then 00, 02, 04
     * or 07 give 1; 01, 06 or 09 give 2; 03 or 05 give 3; 20 gives 4; anything else gives 0. For
     * example, "460011234" gives 2, but the five-character "46001" gives 0.
     */
    public static int getOperatorType(String imsi) {
        int carrierType = 0;
        if (!TextUtils.isEmpty(imsi) && imsi.length() > 5 && imsi.startsWith("460")) {
            // substring(3, 5) takes the two characters right after the 460 prefix.
            String operator = imsi.substring(3, 5);
            if (!operator.equals("00") && !operator.equals("02") && !operator.equals("04") && !operator.equals("07")) {
                if (!operator.equals("01") && !operator.equals("06") && !operator.equals("09")) {
                    if (!operator.equals("03") && !operator.equals("05")) {
                        if (operator.equals("20")) {
                            carrierType = 4;
                        }
                    } else {
                        carrierType = 3;
                    }
                } else {
                    carrierType = 2;
                }
            } else {
                carrierType = 1;
            }
        }

        return carrierType;
    }

    @SuppressLint({"MissingPermission"})
    private static void cacheSubscriberId(Context context, TelephonyManager telephonyManager) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (context.checkSelfPermission("android.permission.READ_PHONE_STATE") == 0) {
                subscriberId = telephonyManager.getSubscriberId();
            } else {
                subscriberId = "";
            }
        } else {
            subscriberId = telephonyManager.getSubscriberId();
        }

    }

    public static String getSubscriberId(Context context) {
        // Any non-null cached value, including an empty one, is returned without another lookup.
        if (subscriberId != null) {
            return subscriberId;
        } else {
            try {
                // "phone" is the string value of Context.TELEPHONY_SERVICE.
                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
                cacheSubscriberId(context, telephonyManager);
                if (TextUtils.isEmpty(subscriberId)) {
                    // First fallback is the SIM operator code. Such a code is usually five or six
                    // characters, so a five-character one maps to 0 in getOperatorType.
                    subscriberId = telephonyManager.getSimOperator();
                }

                // These reflection arguments are shared by both hidden-method fallbacks: one int
                // parameter with value 1.
                Class[] pTypes = new Class[]{Integer.TYPE};
                Integer p = new Integer(1);
                Object[] param = new Object[]{p};
                if (TextUtils.isEmpty(subscriberId)) {
                    try {
                        // getDeclaredMethod finds only methods declared on the TelephonyManager's
                        // runtime class itself. Any failure resets the cache to empty so the next
                        // fallback runs.
                        Method defaultImsi = telephonyManager.getClass().getDeclaredMethod("getSubscriberIdGemini", pTypes);
                        defaultImsi.setAccessible(true);
                        subscriberId = (String)defaultImsi.invoke(telephonyManager, param);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        subscriberId = "";
                    }
                }

                if (TextUtils.isEmpty(subscriberId)) {
                    try {
                        // Asks the internal PhoneFactory for the service name at index 1, then
                        // repeats the permission-checked lookup on that TelephonyManager.
                        Class phoneFactory = Class.forName("com.android.internal.telephony.PhoneFactory");
                        Method getServiceName = phoneFactory.getMethod("getServiceName", String.class, Integer.TYPE);
                        String serviceName = (String)getServiceName.invoke(phoneFactory, "phone", 1);
                        cacheSubscriberId(context, (TelephonyManager)context.getSystemService(serviceName));
                    } catch (Throwable e) {
                        e.printStackTrace();
                        subscriberId = "";
                    }
                }

                if (TextUtils.isEmpty(subscriberId)) {
                    try {
                        // Last fallback: whatever getSimSerialNumber(int) returns is cached and
                        // later treated by getOperatorType like any other id.
                        Method serialNumber = telephonyManager.getClass().getDeclaredMethod("getSimSerialNumber", pTypes);
                        serialNumber.setAccessible(true);
                        subscriberId = (String)serialNumber.invoke(telephonyManager, param);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        subscriberId = "";
                    }
                }

                // Turns a null result from any step into an empty string, so the cache ends up
                // non-null.
                if (TextUtils.isEmpty(subscriberId)) {
                    subscriberId = "";
                }
            } catch (Throwable e) {
                subscriberId = "";
            }

            return subscriberId;
        }
    }
}
