package com.tencent.acstat.common;

import android.app.Application;
import android.content.Context;

import com.tencent.acstat.StatMultiAccount;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in (the statistics SDK's helper, not served): a key is kept per process (another process's keys get its
 * name); the SDK's log, the device record of the user, session ids, the next day's start, the SDK version as a
 * number, the kept accounts as JSON and back. The server's clock can't be had, so no time difference is learnt.
 */
public final class StatCommonHelper {
    private static final StatLogger LOGGER = new StatLogger("MtaSDK");
    private static final Random RANDOM = new Random();
    private static DeviceInfo user;

    public static String getTagForConcurrentProcess(Context context, String tag) {
        String process = Application.getProcessName();
        return process == null || process.equals(context.getPackageName()) ? tag : tag + "_" + process;
    }

    public static StatLogger getLogger() {
        return LOGGER;
    }

    public static synchronized DeviceInfo getUser(Context context) {
        if (user == null) {
            user = DeviceInfo.readFromSP(context);
        }
        return user;
    }

    public static int getNextSessionID() {
        return RANDOM.nextInt(Integer.MAX_VALUE - 1) + 1;
    }

    public static long getTomorrowStartMilliseconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /** "3.4.2" as 3004002 (three digits a part), 0 when it is no version. */
    public static long getSDKLongVersion(String version) {
        long value = 0;
        try {
            for (String part : version.split("\\.")) {
                value = value * 1000 + Long.parseLong(part);
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return value;
    }

    public static long getDiffTime(Context context, boolean refresh) {
        return 0;
    }

    public static String getCurProcessName(Context context) {
        return Application.getProcessName();
    }

    public static JSONArray multiAccountMapToJSONArray(Map<StatMultiAccount.AccountType, StatMultiAccount> accounts) {
        JSONArray array = new JSONArray();
        for (StatMultiAccount account : accounts.values()) {
            try {
                array.put(account.toJson());
            } catch (Exception e) {
                LOGGER.e(e);
            }
        }
        return array;
    }

    public static Map<StatMultiAccount.AccountType, StatMultiAccount> multiAccounStrToMap(String text) {
        Map<StatMultiAccount.AccountType, StatMultiAccount> map = new HashMap<>();
        try {
            JSONArray array = new JSONArray(text == null || text.isEmpty() ? "[]" : text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                StatMultiAccount.AccountType type = StatMultiAccount.AccountType.valueOf(json.getString("t"));
                map.put(type, new StatMultiAccount(type, json.optString("a")));
            }
        } catch (Exception e) {
            LOGGER.e(e);
        }
        return map;
    }
}
