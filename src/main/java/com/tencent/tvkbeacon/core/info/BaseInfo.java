/*
 * Collects app and device identifiers once, in a lazily built singleton, and hands them to callers
 * through getters. The constructor reads brand and model from Observer2 after calling its init,
 * and gets the device ID from newInstance.readDeviceId. It reads the app key from manifest
 * meta-data. It reads the channel from an assets properties file, falls back to the manifest, and
 * keeps the channel Base64-encoded. The app key, device ID and channel getters first return a
 * non-empty public static override, then the stored value; the app key falls back further to the
 * package name. updateSdkVersion compares the SDK version constant with the copy kept in shared
 * preferences and reports whether it changed.
 */
package com.tencent.tvkbeacon.core.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tvkbeacon.core.util.Base64Helper;
import com.tencent.tvkbeacon.core.util.BeaconLogger;
import com.tencent.tvkbeacon.core.util.StringUtil;
import com.tencent.tvkbeacon.core.storage.SpHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class BaseInfo {
    /**
     * Built only by getInstance, which holds the class lock, so at most one instance is created
     * through that path.
     */
    private static volatile BaseInfo instance = null;
    private Context context = null;
    private long timestamp;

    // 设备相关信息
    private String deviceBrand = "";
    private String deviceModel = "";
    /**
     * Stays -1 only until the constructor sets it to 1.
     */
    private byte platformType =  - 1;// 平台

    // 程序相关信息
    private String packageName = "";
    private String deviceId = "";
    private String sdkName = "";
    private String sdkVersion = "";

    // 网络相关信息
    private String networkType = "";

    private String appKey = "";
    private String channel = "";

    // 非空时优先于 appKey 使用
    public static String appKeyCache = null;
    // 非空时优先于 deviceId 使用
    public static String deviceIdCache = null;
    // 非空时优先于 channel 使用
    public static String channelCache = null;

    /**
     * A null context still builds an object: readAppKey returns "", and the channel branch below
     * skips both readers.
     */
    public BaseInfo(Context context) {
        this.context = context;

        Observer2.init(context);

        deviceBrand = Observer2.getBrand();
        deviceModel = Observer2.getModel();
        platformType = 1;
        deviceId = newInstance.readDeviceId(context);

        sdkName = "tvkbeacon";
        sdkVersion = "3.2.1.7-tvk";

        networkType = "unknown";

        appKey = readAppKey(context);

        // 先从 assets 读取渠道号，读不到再从 manifest 读取
        String channelValue;
        // readChannel calls context.getAssets() without a null check, so this guard keeps a null
        // context away from it.
        if (context == null) {
            channelValue = "";
        } else {
            channelValue = readChannel(context);
            if (StringUtil.isEmpty(channelValue)) {
                channelValue = readManifestChannel(context);
            }
        }
        // The stored channel is always Base64-encoded, but channelCache, when set, is returned by
        // getChannel as it stands and is not encoded.
        channel = Base64Helper.encode(channelValue);
    }

    /**
     * A null context returns null and builds nothing. The first non-null context fixes the
     * singleton, and any context passed later is ignored.
     */
    public static synchronized BaseInfo getInstance(Context context) {
        if (context == null) {
            return null;
        }

        if (instance == null) {
            instance = new BaseInfo(context);
        }
        return instance;
    }

    public final synchronized String getPackageName() {
        if (context == null) {
            return "";
        }

        // Read again from the context on every call; the field only mirrors the last result.
        packageName = context.getPackageName();
        return packageName;
    }

    public synchronized final String getAppKey() {
        // Copying the unsynchronized static field into a local makes the empty check and the
        // return see the same value, even if another thread reassigns it in between.
        String appKeyCacheCopy = appKeyCache;
        if (! StringUtil.isEmpty(appKeyCacheCopy)) {
            return appKeyCacheCopy;
        }

        String appKeyCopy = appKey;
        if (! StringUtil.isEmpty(appKeyCopy)) {
            return appKeyCopy;
        }

        // Fallback order, for example: appKeyCache null and appKey "" give the package name; with
        // a null context as well, the result is "".
        return getPackageName();
    }

    public synchronized String getChannel(String channelIdCache) {
        if (! StringUtil.isEmpty(channelCache)) {
            return channelCache;
        }

        return channel;
    }

    public synchronized String getDeviceId(String defaultValue) {
        String deviceIdCacheCopy = deviceIdCache;
        if (! StringUtil.isEmpty(deviceIdCacheCopy)) {
            return deviceIdCacheCopy;
        }

        return deviceId;
    }

    public final synchronized String getSdkName() {
        return sdkName;
    }

    public final synchronized String getSdkVersion() {
        return sdkVersion;
    }

    public final synchronized byte getPlatformType() {
        return platformType;
    }

    public synchronized String getNetworkType() {
        return networkType;
    }

    /**
     * Stays 0 until setTimestamp is called.
     */
    public synchronized long getTimestamp() {
        return timestamp;
    }

    public final String getDeviceBrand() {
        return deviceBrand;
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final Context getContext() {
        return context;
    }

    public final void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public final synchronized void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * If the app declares no meta-data, metaData is null and the get throws; the Throwable catch
     * turns that, or a missing package, into a warning and "". A value that is found is trimmed.
     */
    private static String readAppKey(Context context) {
        if (context == null) {
            return "";
        }

        try {
            Object metaValue = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                    .get("APPKEY_DENGTA");

            if (metaValue != null) {
                return metaValue.toString().trim();
            }
        } catch (Throwable e) {
            BeaconLogger.warn("[core] not set 'APPKEY_DENGTA' in manifest");
        }
        return "";
    }

    /**
     * The asset path is remembered in preferences under key_channelpath, defaults to channel.ini,
     * and is saved when empty. An empty CHANNEL property returns "", so the caller then tries the
     * manifest.
     */
    private static String readChannel(Context context) {

        String channel = "";
        String channelPath = "";

        AssetManager assetManager = context.getAssets();
        InputStream stream = null;

        SpHelper sp = SpHelper.getInstance(context);

        try {
            channelPath = sp.getString("key_channelpath", "");
            if (StringUtil.isEmpty(channelPath)) {
                channelPath = "channel.ini";
                sp.edit().put("key_channelpath", (Object) "channel.ini").apply();
            }
            BeaconLogger.info("[core] channel path: %s", channelPath);
            if (! channelPath.equals("")) {
                stream = assetManager.open(channelPath);
                Properties properties = new Properties();
                properties.load(stream);
                channel = properties.getProperty("CHANNEL", "");
                BeaconLogger.log("[core] channel from assets " + channel);
                if (! StringUtil.isEmpty(channel)) {
                    return channel;
                }
            }

        } catch (Exception e) {
            // Any read failure, such as a missing asset, resets the stored path to "", so the next
            // call falls back to channel.ini again.
            sp.edit().put("key_channelpath", (Object) "").apply();
            BeaconLogger.error("[core] get app channel fail!");
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    BeaconLogger.log(e);
                }
            }
        }

        return channel;
    }

    /**
     * Unlike the app key, the manifest channel is not trimmed, and a missing entry yields "".
     */
    private static String readManifestChannel(Context context) {
        String channel = "";
        try {
            Object metaValue = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                    .get("CHANNEL_DENGTA");
            if (metaValue != null) {
                channel = metaValue.toString();
            }
        } catch (Throwable e) {
            BeaconLogger.warn("[core] not set 'CHANNEL_DENGTA' in manifest");
        }

        return channel;
    }

    public final synchronized boolean updateSdkVersion() {
        boolean isNewSDKVersion = false;

        if (context == null) {
            return isNewSDKVersion;
        }

        try {
            SharedPreferences sharedPrefs = SpHelper.getInstance(context).getPreferences();
            // 得到本地保存的SDK版本号
            StringBuilder contextBuffer = StringOptimizer.obtainStringBuilder()
                    .append(newInstance.getKeyPrefix(context)).append("_SDKVER_DENGTA");
            StringOptimizer.recycleStringBuilder(contextBuffer);
            String key = contextBuffer.toString();

            String versionName = sharedPrefs.getString(key, null);

            if (versionName == null || ! versionName.equals(sdkVersion)) {
                isNewSDKVersion = true;
                sharedPrefs.edit().putString(key, sdkVersion).apply();
                isNewSDKVersion = true;
            }
        } catch (Exception e) {
            BeaconLogger.warn("[core] updateLocalSDKVER fail!");
            BeaconLogger.log(e);
        }
        BeaconLogger.info("[core] isNewSDKVersion: %s", isNewSDKVersion);

        return isNewSDKVersion;
    }
}
