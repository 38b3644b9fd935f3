/*
 * Caches app and user identity for the statistics SDK in static fields. Each value is read lazily
 * from the manifest, package info, preferences or device services, with empty values as the
 * fallback when a source fails. init fills the app key, version and channel, then resolves the
 * user against the record kept by OdkPlayer. A missing record creates a new one; otherwise the
 * stored id, version label and timestamp decide the user status and are written back when they
 * change. nextEventIndex hands out increasing event numbers whose high-water mark is persisted in
 * blocks of 1000. The server clock offset set by SystemConfig is also held here for readers.
 */
package com.tencent.config.store;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.core.StatService;
import com.tencent.stats.model.EventRecord;
import com.tencent.odk.player.event.OdkPlayer;
import com.tencent.odk.player.event.OmgIdReader;
import com.tencent.net.util.OdkLog;
import com.tencent.net.util.PreferenceStore;

/**
 * <meta-data
 *      android:name="InstallChannel"
 *      android:value ="your custom channel"/>
 * <p>
 * 用户行为信息源。管理用户的统计行为.
 */
public class UserRepository {

    private static String appKey = "";

    private static String userId = "";

    /**
     * Time of the last status change in ms, taken from the user record or set to now when init
     * changes the status.
     */
    private static long lastSessionTime = 0;

    private static long eventIndex = 0;

    private static String customUid = "";

    /**
     * Set by init to 0 for a newly inserted user, 2 after a version change, 1 once more than a day
     * has passed since the last change, and otherwise the stored count.
     */
    private static int userStatus = 1;

    private static String appVersion = "";

    /**
     * Preference key under which setInstallChannel persists the channel and getInstallChannel
     * looks it up.
     */
    private static String channelKey = "mta_channel";

    private static String installChannel = "";

    private static String extraInfo = "";

    private static String buildId = "";

    /**
     * reserved field.
     */
    private static String reserved = "";

    /**
     * 服务器和客户端的时间差.
     */
    private static long timeOffset;

    /**
     * Makes the manifest fallback in getInstallChannel run at most once per process, even when it
     * yields nothing.
     */
    private static boolean channelFallbackDone = false;

    private static String deviceId = null;

    private static String uniqueId = "";

    private static String androidId = "";

    public static void init(Context context) {

        try {
            if (TextUtils.isEmpty(UserRepository.extraInfo)) {
                UserRepository.extraInfo = "";
            }

            if (TextUtils.isEmpty(UserRepository.appKey)) {
                UserRepository.appKey = readAppKeyFromManifest(context);
            }

            if (TextUtils.isEmpty(UserRepository.appVersion)) {
                UserRepository.appVersion = readVersionName(context);
            }

            if (TextUtils.isEmpty(UserRepository.installChannel)) {
                UserRepository.installChannel = readInstallChannelFromManifest(context);
            }

            // The user is resolved once per process: the record stored by OdkPlayer is looked up
            // and compared with the current versionName.
            if(TextUtils.isEmpty(UserRepository.userId)) {
                EventRecord user = OdkPlayer.getInstance(context).queryUser();

                String curVersion_ = readVersionName(context);

                if (user == null) {

                    // Records whether the id came from the telephony device id rather than the
                    // Android id; it is saved with the new record.
                    boolean real_uid = false;

                    // 得到userid
                    String u_id = readDeviceId(context);
                    if (TextUtils.isEmpty(u_id)) { // 如果解析不出来就用android id
                        u_id = getAndroidId(context);
                    } else { // 可以用真实的uuid
                        real_uid = true;
                    }
                    userId = u_id;
                    userStatus = 0;

                    lastSessionTime = System.currentTimeMillis();

                    EventRecord newUser = new EventRecord(userId, userStatus, curVersion_, lastSessionTime, real_uid);
                    OdkPlayer.getInstance(context).insertUser(newUser);
                } else {

                    String u_id = "";
                    if (!user.isUploaded()) { // 如果没有标记为上报成功了，100%没有读取到真实的uuid
                        u_id = readDeviceId(context);
                        if(TextUtils.isEmpty(u_id)) {
                            userId = getAndroidId(context);
                            // 上次保存用户的时候是用的android id
                            user.setUploaded(false);
                        } else {
                            // 上次保存用户的时候是用的读取到真实的deviceid呢
                            userId = u_id;
                            // These in-memory changes reach storage only through the updateUser
                            // calls below, which run on a version change or after a day.
                            user.setName(userId);
                            user.setUploaded(true);
                        }

                    } else { // 已经标记为上报成功了
                        userId = user.getName();
                        user.setUploaded(true);
                    }

                    userStatus = user.getCount();
                    lastSessionTime = user.getTimestamp();

                    // A stored label that differs from the running versionName, e.g. 1.0 against
                    // 1.1, sets status 2, restarts the timer and saves the new label.
                    if (!TextUtils.equals(curVersion_, user.getLabel())) {
                        userStatus = 2; // new version
                        lastSessionTime = System.currentTimeMillis();

                        user.setCount(userStatus);
                        user.setLabel(curVersion_);
                        user.setTimestamp(lastSessionTime);

                        OdkPlayer.getInstance(context).updateUser(user);
                    }

                    long curTime_ = System.currentTimeMillis();
                    // Example: status 2 with lastSessionTime 25 hours ago gives an interval above
                    // 86400000 ms (one day), so status becomes 1 and the record is updated. At 10
                    // hours it stays 2.
                    if (userStatus != 1) {
                        long interval = curTime_ - lastSessionTime;
                        // 超过一天
                        if (interval > 86400000L) {
                            userStatus = 1;

                            lastSessionTime = System.currentTimeMillis();

                            user.setCount(userStatus);
                            user.setTimestamp(lastSessionTime);

                            OdkPlayer.getInstance(context).updateUser(user);
                        }
                    }
                }
            }

        } catch (Throwable ex) {
            OdkLog.logErrorThrowable("user re init", ex);
            StringBuilder errorSb = StringOptimizer.obtainStringBuilder().append("UserRepository init ")
                    .append(ex.toString());
            StringOptimizer.recycleStringBuilder(errorSb);
            // Failures are reported with code 1001 and leave whichever fields were already set.
            StatService.reportException(context, errorSb.toString(), ex, 1001);
        }
    }

    /**
     * Example: with 5000 stored, the first call keeps 5000 in memory, stores 6000 and returns
     * 5001. When memory reaches 6000, 7000 is stored and 6001 is returned. A restart then reads
     * the saved block and continues past it, so numbers already handed out are not reused, at the
     * cost of gaps.
     */
    public static long nextEventIndex(Context context) {

        if (eventIndex > 0) { // 如果内存未被清空。
            // Once the index reaches 2147383647 or more, 0 is stored instead, so the next process
            // start begins again near 1.
            if (eventIndex % 1000 == 0) {
                try {
                    PreferenceStore.putLong(context, "ODK_EVENT_INDEX",
                            eventIndex < 2147383647L ? eventIndex + 1000 : 0);
                } catch (Throwable ex) {
                    OdkLog.logErrorThrowable(ex.getMessage(), ex);
                }
            }
        } else {
            // The first call in a process loads the saved block and immediately reserves the next
            // 1000 numbers.
            eventIndex = PreferenceStore.getLong3(context, "ODK_EVENT_INDEX", 0);
            PreferenceStore.putLong(context, "ODK_EVENT_INDEX", eventIndex + 1000);
        }

        eventIndex += 1;

        return eventIndex;
    }

    public static String getAppKey(Context context) {
        // readAppKeyFromManifest returns null when the key is absent, which TextUtils.isEmpty
        // treats as empty, so the manifest is read again on the next call.
        if (TextUtils.isEmpty(UserRepository.appKey)) {
            UserRepository.appKey = readAppKeyFromManifest(context);
        }
        return UserRepository.appKey;
    }

    /**
     * get userid
     *
     * @return string
     */
    public static String getUserId(Context context) {
        if(TextUtils.isEmpty(UserRepository.userId)) {
            // Used when init has not resolved the id yet; this result is not written to the user
            // record.
            UserRepository.userId = getDeviceIdOrAndroidId(context);
        }
        return userId;
    }

    public static String getCustomUid(Context context) {

        if (TextUtils.isEmpty(UserRepository.customUid)) {
            try {
                // Read from preferences while empty; a ClassCastException from the read is logged
                // and leaves the field as it was.
                UserRepository.customUid = PreferenceStore.getString3(context, "MTA_CUSTOM_UID", "");
            } catch (ClassCastException ex) {
                OdkLog.logErrorThrowable(ex.getMessage(), ex);
            }
        }

        return UserRepository.customUid;
    }

    public static int getUserStatus(Context context) {
        return userStatus;
    }

    public static String getAppVersion(Context context) {
        if (TextUtils.isEmpty(UserRepository.appVersion)) {
            UserRepository.appVersion = readVersionName(context);
        }

        return UserRepository.appVersion;
    }

    public static String getInstallChannel(Context context) {
        // Lookup order is memory, then the preference saved by setInstallChannel, then manifest
        // meta-data at most once per process. The manifest value is kept in memory only.
        if (TextUtils.isEmpty(UserRepository.installChannel)) {
            UserRepository.installChannel = PreferenceStore.getString3(context, channelKey, "");
        }

        if (TextUtils.isEmpty(UserRepository.installChannel) && !channelFallbackDone) {
            UserRepository.installChannel = readInstallChannelFromManifest(context);

            channelFallbackDone = true;

            if (TextUtils.isEmpty(UserRepository.installChannel)) {
                OdkLog.logWarn(
                        "installChannel can not be null or empty, please read Developer's Guide first!");
            }

        }

        return UserRepository.installChannel;
    }

    public static long getTimeOffset(Context context) {
        return timeOffset;
    }

    public static String getExtraInfo(Context context) {
        // Replaces null or empty with "", so callers never receive null.
        if (TextUtils.isEmpty(UserRepository.extraInfo)) {
            UserRepository.extraInfo = "";
        }
        return UserRepository.extraInfo;
    }


    public static final String getBuildId(Context context) {
        // Reads Build.ID on every call and overwrites the cached field.
        UserRepository.buildId = Build.ID;
        return UserRepository.buildId;
    }

    public static final void setAppKey(final String customedAppkey) {
        // Overrides the manifest key; an empty value makes getAppKey read the manifest again.
        appKey = customedAppkey;
    }

    public static final void setUserId(final String customedUserid) {
        // Stores into customUid, the value getCustomUid returns; the device-based userId is left
        // unchanged.
        customUid = customedUserid;
    }

    public static final void setInstallChannel(final String inumerableChannel) {
        // Kept in memory at once and persisted under channelKey only when OdkPlayer has an
        // application context, so the channel survives restarts.
        installChannel = inumerableChannel;

        Context context = OdkPlayer.getAppContext();
        if (null != context) {
            PreferenceStore.putString(context, UserRepository.channelKey, inumerableChannel);
        }
    }

    public static final void setTimeOffset(final long timeOffset) {
        // Set by SystemConfig.applyConfig as server time minus local time in ms.
        UserRepository.timeOffset = timeOffset;
    }

    private static String readAppKeyFromManifest(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                // metaData is null when the manifest declares no meta-data; the resulting
                // exception is caught and logged like a missing key.
                String appKey2 = ai.metaData.getString("TA_APPKEY");
                if (null != appKey2) {
                    // Also caches the key here, so the callers' own assignment stores the same
                    // value.
                    UserRepository.appKey = appKey2;
                    return appKey2;
                } else {
                    OdkLog.logInfo("Could not read APPKEY meta-data from AndroidManifest.xml");
                }
            }
        } catch (Throwable t) {
            OdkLog.logInfo("Could not read APPKEY meta-data from AndroidManifest.xml");
        }
        return null;
    }

    private static String getDeviceIdOrAndroidId(Context context){
        String devid = readDeviceId(context);
        if (TextUtils.isEmpty(devid)) { // 如果解析不出来就用android id
            devid = getAndroidId(context);
        }
        return devid;
    }

    private static String readDeviceId(Context context) {
        try {
            String permission = "android.permission.READ_PHONE_STATE";
            // The device id is read only when READ_PHONE_STATE is granted; otherwise null is
            // returned and callers fall back to the Android id.
            if(hasPermission(context, permission)){
                TelephonyManager tm = (TelephonyManager)
                        context.getSystemService(Context.TELEPHONY_SERVICE);
                String devId = tm.getDeviceId();
                if (null != devId) {
                    deviceId = devId;
                    return devId;
                }
            } else {
                OdkLog.logDebug("Could not get permission of " + permission);
            }

        } catch (Throwable t) {
            OdkLog.logErrorThrowable("get device id error", t);
        }
        return null;
    }

    private static boolean hasPermission(Context context, String permission){
        boolean flag = false;
        try {
            PackageManager pm = context.getPackageManager();
            // Checks the permission for this package; any exception counts as not granted.
            if (PackageManager.PERMISSION_GRANTED == pm.checkPermission(permission, context.getPackageName())) {
                flag = true;
            }
        }catch(Throwable t){
            OdkLog.logErrorThrowable("checkPermission error", t);
        }
        return flag;
    }

    private static String readVersionName(Context context) {
        String versionName = "";

        try {
            // Returns "" when the package info cannot be read.
            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            OdkLog.logErrorThrowable(e.getMessage(), e);
        }

        return versionName;
    }

    private static String readInstallChannelFromManifest(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                Object channel = ai.metaData.get("InstallChannel");
                if (null != channel) {
                    // toString lets non-string meta-data, such as a value the manifest parses as a
                    // number, serve as the channel.
                    return channel.toString();
                } else {
                    OdkLog.logWarn(
                            "Could not read InstallChannel meta-data from AndroidManifest.xml");
                }
            }
        } catch (Throwable t) {
            OdkLog.logDebug(
                    "Could not read InstallChannel meta-data from AndroidManifest.xml");
        }
        return "";
    }

    public static String getUniqueId(Context context) {
        if (TextUtils.isEmpty(UserRepository.uniqueId)) {
            // Cached once non-empty; an empty result from OmgIdReader is fetched again on the next
            // call.
            UserRepository.uniqueId = OmgIdReader.getOmgid(context);
        }

        return UserRepository.uniqueId;
    }

    public static void setAppVersion(String customVersion){
        // Empty values are ignored, so the versionName-derived value stays.
        if(!TextUtils.isEmpty(customVersion)){
            UserRepository.appVersion = customVersion;
        }
    }

    public static String getAndroidId(Context context){
        try {
            // Only a non-null result is cached; when none is available the field stays "" and that
            // is returned.
            if (TextUtils.isEmpty(UserRepository.androidId)){
                String androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                if (androidId != null) {
                    UserRepository.androidId = androidId;
                }
            }
        } catch(Throwable ex) {
            OdkLog.logWarnThrowable("getAndroidId", ex);
        }
        return androidId;
    }
}
