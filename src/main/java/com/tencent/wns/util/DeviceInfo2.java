/*
 * Builds and caches a description of the device as "key=value&" pairs, covering hardware, network
 * and app state. The single instance is created eagerly and registers itself as a network
 * listener, so each network change rebuilds the cached part through getDeviceInfo(true). Only the
 * hardware and network part is cached. The persisted extra string, the in-memory extra pairs and
 * the app-state flag are appended afresh on every call, so changes to them appear without a
 * rebuild. getDeviceInfo holds the instance lock, while extraParams is guarded by its own monitor,
 * so putExtraParam does not wait for a rebuild.
 */
package com.tencent.wns.util;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.base.AppContext;
import com.tencent.base.os.info.NetworkChangeListener;
import com.tencent.base.os.info.NetworkState;
import com.tencent.base.os.info.NetworkUtil;
import com.tencent.base.os.info.ScreenUtil;
import com.tencent.base.os.SystemPropertyReader;
import com.tencent.base.util.TextUtils2;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.data.PrefsStore;
import com.tencent.wns.log2.WnsLogger;
import com.tencent.wns.service.AppRuntimeState;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfo2 implements NetworkChangeListener {

    /**
     * Created when the class loads, so the listener registration in the constructor happens once.
     */
    private static DeviceInfo2 INSTANCE = new DeviceInfo2();

    /**
     * Device part of the string, ending in "&". Empty or null means it has not been built yet.
     */
    private String cachedDeviceInfo = null;
    /**
     * Id kept across rebuilds. It is set by setDeviceId or from the caller-supplied extra, but not
     * from the telephony id, which is read again on each rebuild.
     */
    private String cachedDeviceId = null;
    /**
     * Ad hoc key/value pairs appended to every returned string; guarded by synchronizing on the
     * map itself.
     */
    private Map<String, String> extraParams;

    private DeviceInfo2() {
        extraParams = new HashMap<String, String>();
        //添加监听器
        NetworkUtil.registerListener(this);
    }

    public static synchronized DeviceInfo2 getInstance() {
        return INSTANCE;
    }

    public synchronized String getDeviceInfo(boolean force) {
        String deviceInfo = "";
        // Rebuilds when forced, as on a network change, or when nothing is cached yet. Otherwise
        // only the fresh suffix is added to the cached part.
        if (force || TextUtils.isEmpty(cachedDeviceInfo)) {
            final Context context = AppContext.getContext();
            // Without a context nothing can be queried, so the previously cached part is returned
            // with the current suffix and the cache is left as it was.
            if (context == null) {//没context直接返回
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(cachedDeviceInfo).append(getAppStateParam()).append("&");
                StringOptimizer.recycleStringBuilder(stringBuilder);
                return stringBuilder.toString();
            }

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            TelephonyManager telephonyManager = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            if (wm != null && wm.getDefaultDisplay() != null) {
                wm.getDefaultDisplay().getMetrics(dm);
            }

            StringBuilder deviceInfoSb = new StringBuilder();

            //设备id
            try {
                // Id precedence: the cached id, then the value under KEY_WNS_BUSI_DEVICE_ID in the
                // app extras, then the telephony device id. The result is "N/A" when all of these
                // are empty or any step throws.
                if (TextUtils.isEmpty(cachedDeviceId)) {
                    String id = null;
                    final Map<String, String> extras = AppContext.getExtraHolder().getExtras();
                    if ((extras != null) && !extras.isEmpty() && extras.containsKey("KEY_WNS_BUSI_DEVICE_ID")) {
                        //如果上层调用了
                        id = extras.get("KEY_WNS_BUSI_DEVICE_ID");
                    }

                    if (TextUtils.isEmpty(id)) {
                        //如果上层没有调用
                        id = telephonyManager.getDeviceId();
                    } else {
                        // Only the caller-supplied id is cached; a telephony id goes into this
                        // string alone.
                        cachedDeviceId = id;
                    }

                    if (TextUtils.isEmpty(id)) {
                        //取不到id，放N/A
                        deviceInfoSb.append("i=").append("N/A").append('&');
                    } else {
                        //取到了id，放id
                        deviceInfoSb.append("i=").append(id).append('&');
                    }
                } else {
                    //设备id已经被缓存了
                    deviceInfoSb.append("i=").append(cachedDeviceId).append('&');
                }
            } catch (Exception  e) {
                deviceInfoSb.append("i=").append("N/A").append('&');
            }

            deviceInfoSb.append("m=").append(Build.MODEL).append('&');//设备型号
            deviceInfoSb.append("o=").append(Build.VERSION.RELEASE).append('&');//os版本 4.4.4
            deviceInfoSb.append("a=").append(Build.VERSION.SDK_INT).append('&');//android版本 19,KITKAT Android 4.4

            NetworkState netState = NetworkUtil.getNetworkState();
            String networkType;
            // Any network type not listed here is reported as "wan".
            switch (netState.getNetworkType()) {
                case MOBILE_3G:
                    networkType = "3g";
                    break;
                case MOBILE_2G:
                    networkType = "2g";
                    break;
                case MOBILE_4G:
                    networkType = "4g";
                    break;
                case WIFI:
                    networkType = "wifi";
                    break;
                case ETHERNET:
                    networkType = "ethernet";
                    break;
                default:
                    networkType = "wan";
                    break;
            }
            deviceInfoSb.append("n=").append(networkType).append('&');//网络类型

            boolean sc = ScreenUtil.isScreenOn();
            int sctmp = sc ? 1 : 0;
            deviceInfoSb.append("sc=").append(sctmp).append('&');//屏幕状态,1/0值
            String sd = "0";
            // The sd field is always sent as "0".
            deviceInfoSb.append("sd=").append(sd).append('&');
            // Resolution is written as width*height in pixels, for example "p=1080*1920". If no
            // display could be queried, the freshly created metrics keep width, height and density
            // at 0.
            deviceInfoSb.append("p=").append(dm.widthPixels).append('*').append(dm.heightPixels).append('&');
            deviceInfoSb.append("f=").append(Build.MANUFACTURER).append("&");
            deviceInfoSb.append("d=").append(dm.density).append("&");

            String packageName = AppContext.getContext().getPackageName();
            deviceInfoSb.append("pid=").append(packageName).append("&");
            deviceInfoSb.append("aid=").append(getAndroidId()).append("&");
            /*
             设备的编译信息，格式厂商定制ROM信息,系统版本号,编译版本号
             示例 ro.build.description=yulong_cp5511j-user 4.4.2 KOT49H 20140506 test-keys
             说明 厂商名_定制ROM信息 AndroidOS类型 AndroidOS版本号 编译版本号  编译版本描述
            */

            deviceInfoSb.append("rom=").append(getRomInfo()).append("&");
            // CPU count, maximum frequency and total memory come from PerformanceUtil, which
            // caches each value; frequency and memory read -1 when they could not be obtained.
            deviceInfoSb.append("cc=").append(PerformanceUtil.getCpuCount()).append("&");
            deviceInfoSb.append("cf=").append(PerformanceUtil.getMaxCpuFreq()).append("&");
            deviceInfoSb.append("mm=").append(PerformanceUtil.getTotalMemory()).append("&");

            deviceInfo = deviceInfoSb.toString();

            // The cache holds the device part without the suffix, so later calls can append a
            // current app state.
            cachedDeviceInfo = deviceInfo;

            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(cachedDeviceInfo).append(getAppStateParam()).append("&");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            deviceInfo = stringBuilder.toString();

            StringBuilder t = StringOptimizer.obtainStringBuilder().append("device=").append(deviceInfo);
            StringOptimizer.recycleStringBuilder(t);
            WnsLogger.log(4, "DeviceInfos", t.toString(), null);

        } else {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(cachedDeviceInfo).append(getAppStateParam()).append("&");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            deviceInfo = stringBuilder.toString();
        }

        return deviceInfo;
    }

    /**
     * Suffix for every returned string: the output of getExtraParams, followed by appState, which
     * is 0 while AppRuntimeState reports the app inactive and 1 otherwise.
     */
    private String getAppStateParam(){
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(getExtraParams()).append("&appState=").append(AppRuntimeState.isInactive() ? 0 : 1);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }



    @Override
    public void onNetworkChanged(NetworkState oldNetworkState, NetworkState newNetworkState) {
        getDeviceInfo(true);
    }

    /**
     * 设备的编译信息，格式厂商定制ROM信息,系统版本号,编译版本号 示例
     * ro.build.description=yulong_cp5511j-user 4.4.2 KOT49H
     * 20140506 test-keys 说明 厂商名_定制ROM信息 AndroidOS类型 AndroidOS版本号
     * 编译版本号 编译版本描述
     */
    private String getRomInfo() {
        String build = SystemPropertyReader.getProperty(
                "ro.build.description", "", 1500);
        return parseRomInfo(build);
    }

    /**
     * Takes the second and third whitespace-separated tokens of the build description, so
     * "yulong_cp5511j-user 4.4.2 KOT49H 20140506 test-keys" yields "4.4.2,KOT49H". An empty
     * description, or one with fewer than three tokens, yields an empty string.
     */
    private String parseRomInfo(String original) {
        String result = "";
        if (!TextUtils2.isEmpty(original)) {
            String[] split = original.split("\\s+");
            if (split.length > 2) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(split[1]).append(",").append(split[2]);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                result = stringBuilder.toString();
            }
        }
        return result;
    }

    /**
     * Starts from the string saved by setExtraDeviceInfos, adding "&" when it is non-empty. It
     * then appends each in-memory pair as "key=value&"; HashMap gives these pairs no fixed order.
     */
    private String getExtraParams() {
        String tmp = PrefsStore.getString("extra_deviceinfos", "");
        if (!TextUtils.isEmpty(tmp)) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(tmp).append("&");
            StringOptimizer.recycleStringBuilder(stringBuilder);
            tmp = stringBuilder.toString();
        }
        synchronized (extraParams) {
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                String tmpEntry = entry.getKey() + "=" + entry.getValue() + "&";
                tmp += tmpEntry;
            }
        }
        return tmp;
    }

    // 用"&"分割键值对，例如"key0=val0&key1=val1&key2=val2"
    public void setExtraDeviceInfos(String infos) {
        // Saved under the key that getExtraParams reads, and stored exactly as given. Because the
        // extras are appended per call rather than cached, the new string appears from the next
        // getDeviceInfo call without a forced rebuild.
        PrefsStore.putString("extra_deviceinfos", infos).commit();
    }

    /**
     * 返回 AndroidID
     */
    public String getAndroidId() {
        // Stays an empty string when the lookup throws, for example when no context is available
        // yet.
        String androidId = "";
        try {
            ContentResolver cr = AppContext.getContext().getContentResolver();
            androidId = Settings.System.getString(cr, Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
        }
        return androidId;
    }

    public void putExtraParam(String key, String value) {
        synchronized (extraParams) {
            // Pairs added here last for the life of the process and appear in every later result;
            // a repeated key replaces the earlier value.
            extraParams.put(key, value);
        }
    }

    public synchronized void setDeviceId(String deviceId) {
        // Replaces the id used by the next rebuild. The cached string keeps the old id until
        // getDeviceInfo runs with force or the network changes.
        cachedDeviceId = deviceId;
    }
}
