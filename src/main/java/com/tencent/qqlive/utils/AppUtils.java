/*
 * Static Android helpers: pixel and dp conversion from the display metrics, date and duration
 * text, queries about the device, network and packages through UtilsConfig's application context,
 * window and keyboard changes, reflection on framework internals, small XML parsing into IpRet,
 * and comparison of dotted version strings. The methods do not depend on each other except through
 * small chains such as isValidVersion before compareVersion, getPackageInstaller before
 * isAppInstallForName, or openFilePermission before installApk. The shared state is the per-class
 * click-time map, the cached reflective SystemProperties method, and one StringBuilder and
 * Formatter pair that getTimeToDescExactly reuses. Most failures are caught and turned into a
 * default return value such as "", 0, -1, null or false instead of being thrown.
 */
package com.tencent.qqlive.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.tencent.caster.lib.StringOptimizer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class AppUtils {
    public static final String TAG = "AppUtils";

    public static final int EXIT_REQUEST = 0;
    public static final int EXIT_CODE = 1;

    /**
     * Return codes of getNetWorkType. TYPE_CMNET and TYPE_CMWAP are both mobile connections, told
     * apart by the network's extra info string.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_CMNET = 2;
    public static final int TYPE_CMWAP = 3;
    public static final int TYPE_OTHER = 4;

    /**
     * Results of compareVersion. VERSION_MORE means the first argument is higher, VERSION_LESS
     * means it is lower, and VERSION_INPUT_ERROR means either argument failed isValidVersion.
     */
    public static final int VERSION_EQUAL = 0;
    public static final int VERSION_MORE = 1;
    public static final int VERSION_LESS = -1;
    public static final int VERSION_INPUT_ERROR = -10;

    // 小米设备
    public static final String DIVICE_NAME_XIAOMI = "Xiaomi";

    /**
     * 开启view硬件加速
     *
     * @param activity Activity
     */
    public static void setHardwareAccelerated(Activity activity) {
        // SDK 10 and below are skipped, so the flag is only added for an activity that is not
        // finishing, on API 11 or later.
        if (activity == null || activity.isFinishing() || Build.VERSION.SDK_INT <= 10) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * 修复view被 InputMethodManager.mNextServedView、mServedView、 mCurRootView 直接引用导致 Context 泄露的问题，直接置空
     *
     * @param activity
     */
    public static void fixInputMethodManagerLeak(Activity activity) {
        if (activity == null) {
            return;
        }
        // The manager comes from the application context, and its private fields are then read and
        // cleared by reflection; a null service ends the method.
        InputMethodManager inputMethodManager = (InputMethodManager) UtilsConfig.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager == null){
            return;
        }
        // The names are tried in order. Index 0 is the root-view field, which guards the rest: if
        // it holds a view that is not this activity's decor view, the loop breaks and nothing is
        // cleared. If that first field does not exist, the exception is caught and the remaining
        // fields are cleared without the check.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                // getDeclaredField only searches the runtime class's own fields, so a name that
                // exists only in a superclass lands in the catch and is skipped.
                Field field = inputMethodManager.getClass().getDeclaredField(param);
                if (!field.isAccessible())
                    field.setAccessible(true);

                // 当存在mCurRootView与当前InputMethodManager持有的不一致时跳过
                if (i == 0) {
                    Object decorV = field.get(inputMethodManager);
                    if (decorV != null && decorV instanceof View) {
                        View v = (View) decorV;
                        Window w = activity.getWindow();
                        if(w == null || v != w.getDecorView()){
                            Log.i(TAG, "fixInputMethodManagerLeak break, context is not suitable");
                            break;
                        }
                    }
                }

                // Setting the field to null drops the manager's reference to the view, so the
                // activity's view tree can be collected.
                field.set(inputMethodManager, null);
            } catch (Throwable t) {
                //部分机型不存在某些变量
            }
        }
    }

    /**
     * 返回2012-03-28 13:15:06格式日期
     */
    public static String getCurrentDate() {
        // A new SimpleDateFormat is built on each call, in the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }

    /**
     * 返回2012-03-28 13:15:06:213格式日期
     */
    public static String getCurrentDateMills() {
        // SSS pads milliseconds to three digits, for example 7 ms prints as 007.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        return simpleDateFormat.format(new Date());
    }

    /**
     * Holds the last accepted click time for each class key. Only clicks that isFastDoubleClick
     * accepts are stored, so a burst of rejected clicks does not push the 500 ms window forward.
     */
    private static HashMap<Class, Long> sLastClickTimeMap = new HashMap<Class, Long>();

    /**
     * Clicks at 1000 ms and 1300 ms give timeD 300, which returns true and keeps 1000 stored; a
     * click at 1600 ms gives 600, which returns false and stores 1600. The first call for a class
     * compares against 0 and passes. A clock that moved backwards gives timeD of 0 or less, which
     * also counts as a fresh click.
     */
    public static boolean isFastDoubleClick(Class objClass) {
        long time = System.currentTimeMillis();
        long timeD = time - getLastClickTime(objClass);
        if (0 < timeD && timeD < 500) {
            return true;
        }
        setLastClickTime(objClass, time);
        return false;
    }

    private static long getLastClickTime(Class objClass) {
        Long lastClick = sLastClickTimeMap.get(objClass);
        // A class that was never recorded reads as 0, so its first click is never treated as fast.
        if (lastClick == null) {
            return 0;
        }
        return lastClick.longValue();
    }

    private static void setLastClickTime(Class objClass, long time) {
        sLastClickTimeMap.put(objClass, time);
    }

    public static float getDensity() {
        return Utils.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取屏幕像素宽
     *
     * @return int
     */
    public static int getScreenWidth() {
        return Utils.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕像素高
     *
     * @return int
     */
    public static int getScreenHeight() {
        return Utils.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param dpValue
     * @return
     */
    public static int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest integer. For
        // example, 7 dp at density 1.5 gives 10.5 + 0.5 = 11.0, so 11 px.
        final float scale = Utils.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *
     * @param dpValue
     * @param scale
     * @return
     */
    public static int dip2px(float dpValue, float scale) {
        // Same rounding, but the scale is passed in instead of being read from the display
        // metrics.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float pxValue) {
        // Divides by density with the same half-up rounding, for example 25 px at density 2 gives
        // 12.5 + 0.5, so 13.
        final float scale = Utils.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float scale, float pxValue) {
        // The argument order here is (scale, pxValue), the reverse of dip2px(dpValue, scale).
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * format() writes into the given buffer, so each caller passes a fresh buffer to keep the
     * results separate.
     */
    private static Formatter extracted(StringBuffer mFormatBuilder) {
        return new Formatter(mFormatBuilder, Locale.getDefault());
    }

    /**
     * Takes a count of seconds, and hours are not wrapped at 24. For example, 3725 gives 1:02:05,
     * 125 gives 02:05 and 59 gives 00:59; the hour part is left out while it is zero.
     */
    public static String string2Time(long second) {
        StringBuffer mFormatBuilder = new StringBuffer();
        long secondCount = second % 60;
        long minuteCount = (second / 60) % 60;
        long hourCount = second / 3600;
        if (hourCount > 0) {

            return extracted(mFormatBuilder).format("%d:%02d:%02d", hourCount, minuteCount,
                    secondCount).toString();
        } else {
            return extracted(mFormatBuilder).format("%02d:%02d", minuteCount, secondCount)
                    .toString();
        }
    }

    /**
     * Reads ANDROID_ID through Settings.System.getString with the Settings.Secure key name. An
     * exception leaves the empty string, and a setting that is not found returns null.
     */
    public static String getDeviceId() {
        String id = "";
        try {
            ContentResolver contentResolver = UtilsConfig.getAppContext().getContentResolver();
            id = Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * Version name of this app's own package from PackageManager, or "0" when the lookup throws.
     */
    public static String getAppVersionName(Context context) {
        String version = "0";
        try {
            PackageManager packageManager = UtilsConfig.getAppContext()
                    .getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(UtilsConfig
                    .getAppContext().getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * Path for versions before Marshmallow: asks WifiManager for the MAC address of the current
     * connection. The result stays "" when there is no connection info or anything throws.
     */
    public static String getLowerMarshmallowDeviceMacAddr() {
        String macAddr = "";
        try {
            WifiManager wifiMgr = (WifiManager) UtilsConfig.getAppContext()
                    .getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            if (wifiInfo != null) {
                macAddr = wifiInfo.getMacAddress();
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage());
        }
        return macAddr;
    }

    /**
     * Returns "" until UtilsConfig reports that the user agreed to the privacy terms. On
     * Marshmallow and later it reads the hardware address of the interface named by getWlanName;
     * earlier versions go through WifiManager. If no interface has that name, the result stays "".
     */
    public static String getDeviceMacAddr() {
        if (!UtilsConfig.isIsUserArgeePrivateProtocol()) {
            return "";
        }
        String macAddr = "";
        if (AndroidUtils.hasMarshmallow()) {
            String wlanName = getWlanName();
            try {
                NetworkInterface networkInterface = NetworkInterface.getByName(wlanName);
                if (networkInterface != null) {
                    byte[] addr = networkInterface.getHardwareAddress();
                    StringBuffer buf = new StringBuffer();
                    for (int i = 0, len = addr.length; i < len; i++) {
                        // Masking with 0xFF maps a negative byte to 0–255, so -6 prints as fa
                        // instead of fffffffa.
                        int intMac = addr[i] & 0xFF;
                        String hex = Integer.toHexString(intMac);
                        // Single-digit values get a leading zero so each byte takes two
                        // characters, for example bytes 0x0a and 0xff become "0A:FF" after the
                        // final upper-casing.
                        if (hex.length() == 1) {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(0).append(hex);
                            StringOptimizer.recycleStringBuilder(builder);
                            buf.append(builder.toString());
                        } else {
                            buf.append(hex);
                        }
                        // A colon goes between bytes only, never after the last one.
                        if (i != len - 1) {
                            buf.append(":");
                        }
                    }
                    macAddr = buf.toString().toUpperCase();
                }
            } catch (Throwable e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("Marshmallow Wlan error: ").append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                Log.e(TAG, builder.toString());
            }
        } else {
            macAddr = getLowerMarshmallowDeviceMacAddr();
        }

        return macAddr;
    }

    /**
     * Cached handle to SystemProperties.get(key, default), found by reflection. getWlanName is
     * synchronized, so threads do not race on filling this lazy field.
     */
    private static Method getWlanMethod = null;

    /**
     * Reads the system property wifi.interface with "wlan0" as the property default. If reflection
     * fails, the initial "wlan0" is returned.
     */
    private synchronized static String getWlanName() {
        String ret = "wlan0";
        try {
            if (getWlanMethod == null) {
                getWlanMethod = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            }
            ret = (String) getWlanMethod.invoke(null, "wifi.interface", "wlan0");
        } catch (Throwable e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("Platform error: ").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            Log.e(TAG, builder.toString());
        }
        return ret;
    }

    public static long getTime() {
        Date date = new Date();
        return date.getTime();
    }

    /**
     * versionCode of any installed package by name; 0 when the package is not found or the lookup
     * throws.
     */
    public static int getAppVersionCode(String packageName) {
        try {
            PackageManager packageManager = UtilsConfig.getAppContext()
                    .getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
                    0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * A null NetworkInfo gives TYPE_NONE, Wi-Fi gives TYPE_WIFI, and any other transport gives
     * TYPE_OTHER. Mobile gives TYPE_CMNET unless the extra info is present and is not "cmnet"
     * ignoring case: extra info "CMWAP" gives TYPE_CMWAP, while null extra info keeps TYPE_CMNET.
     */
    public static int getNetWorkType() {
        int type = TYPE_NONE;
        NetworkInfo info = AppNetworkUtils.getNetWorkInfo();
        if (info != null) {
            switch (info.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    type = TYPE_CMNET;
                    if (info.getExtraInfo() != null
                            && !"cmnet".equals(info.getExtraInfo().toLowerCase())) {
                        type = TYPE_CMWAP;
                    }
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    type = TYPE_WIFI;
                    break;
                default:
                    type = TYPE_OTHER;
                    break;
            }
        }
        return type;
    }

    /**
     * Index of the first occurrence of keyWord, or -1. The contains check gives the same result as
     * indexOf alone, and an empty keyWord returns 0.
     */
    public static int getStartIndex(String text, String keyWord) {
        int start = -1;
        if (text.contains(keyWord)) {
            start = text.indexOf(keyWord);
        }
        return start;
    }

    /**
     * Exclusive end index for a start from getStartIndex. A negative start or empty text gives -1;
     * start 3 with text "abc" gives 6.
     */
    public static int getEndIndex(int startIndex, String text) {
        if (startIndex < 0 || TextUtils.isEmpty(text)) {
            return -1;
        }
        return startIndex + text.length();
    }

    /**
     * 日期按指定格式转为日期字符串
     *
     * @param date
     * @return 日期字符串
     */
    public static String dataFormat(Date date, String formate) {
        // A null date gives "". A malformed pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException, which is not caught here.
        if (date == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formate);
        return simpleDateFormat.format(date);
    }

    public static String dataFormat(Date date) {
        return dataFormat(date, "yyyy-MM-dd HH:mm:ss");
    }

    // 用于调试 打印log的dataFormat
    public static String getLongTimeStr() {
        // Produces short stamps such as 03-28 13:15:06.213 for log lines.
        return dataFormat(new Date(), "MM-dd HH:mm:ss.SSS");
    }

    /**
     * 判断是不是标准的http请求, url 为http://xxx 或者 https://xxx的形式
     */
    public static boolean isHttpUrl(String url) {
        boolean isHttp = false;
        try {
            if (startWithHttp(url)) {
                URI uri = URI.create(url);
                isHttp = true;
            }
        } catch (Exception e) {

        }
        return isHttp;
    }

    /**
     * 判断是否是uri
     *
     * @param path
     * @return
     */
    public static boolean isUri(String path) {
        boolean result = false;
        try {
            Uri uri = Uri.parse(path);
            if (!TextUtils.isEmpty(uri.getScheme())) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 是否是http://开头或者https://开头的url
     */
    public static boolean startWithHttp(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 是否安装某个程序
     *
     * @return -1 失败；0为没有安装该程序；>0为已安装，返回对应的版本号
     */
    public static int isAppInstall(String pkname) {
        // An empty name or an unexpected exception keeps -1. A NameNotFoundException sets 0. A
        // found package returns its versionCode, which overrides both.
        int retVal = -1;
        if (!TextUtils.isEmpty(pkname)) {
            PackageInfo localPackageInfo = null;
            try {
                PackageManager pm = UtilsConfig.getAppContext()
                        .getPackageManager();
                localPackageInfo = pm.getPackageInfo(pkname,
                        PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                retVal = 0;
            } catch (Exception exception) {
            }

            if (localPackageInfo != null) {
                retVal = localPackageInfo.versionCode;
            }
        }
        return retVal;
    }

    /**
     * Same lookup as isAppInstall, but returns versionName. An empty name, a missing package or
     * any other failure gives "", and a found package returns whatever its versionName holds,
     * which can be null.
     */
    public static String isAppInstallForName(String pkname) {
        String retVal = "";
        if (!TextUtils.isEmpty(pkname)) {
            PackageInfo localPackageInfo = null;
            try {
                PackageManager pm = UtilsConfig.getAppContext()
                        .getPackageManager();
                localPackageInfo = pm.getPackageInfo(pkname,
                        PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                retVal = "";
            } catch (Exception exception) {
            }

            if (localPackageInfo != null) {
                retVal = localPackageInfo.versionName;
            }
        }
        return retVal;
    }

    public static String getPackageInstallerVer() {
        // Version name of the installer package that getPackageInstaller picks for this device.
        return isAppInstallForName(getPackageInstaller());
    }

    public static String getPackageInstaller() {
        // Lower-cases Build.BRAND and checks two brand substrings in order, each mapped to its own
        // installer package. Any other brand, or an empty brand, falls back to
        // com.android.packageinstaller.
        String brand = Build.BRAND;
        if (!Utils.isEmpty(brand)) {
            brand = brand.toLowerCase();
            if (brand.contains("samsung")) {
                return "com.samsung.android.packageinstaller";
            } else if (brand.contains("xiaomi")) {
                return "com.miui.packageinstaller";
            }
        }
        return "com.android.packageinstaller";
    }

    private static final int SAMSUNG_MARKET_ID = 106;

    public int getSamsungMarketId() {
        return 106;
    }

    /**
     * @return -1 失败，0成功
     */
    public static int launchAPP(final Context context, String packageName) {
        // Returns -1 when the package has no launch intent or startActivity throws, and 0 once the
        // activity was started. FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity
        // start it.
        int retVal = -1;
        try {
            Intent localIntent = context.getPackageManager().getLaunchIntentForPackage(
                    packageName);
            if (localIntent != null) {
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(localIntent);
                retVal = 0;
            }
        } catch (Exception e) {

        }
        return retVal;
    }

    public static String getAppVersion(){
        // A four-part name is cut at its last dot, so 8.2.5.12345 becomes 8.2.5. Names with any
        // other number of parts are returned as they are, and an empty or null name becomes
        // "4.0.0".
        String appVersionName = getAppVersionName();
        if(!TextUtils.isEmpty(appVersionName)){
            String[] sp = appVersionName.split("\\.");
            if(sp.length == 4){
                appVersionName = appVersionName.substring(0, appVersionName.lastIndexOf('.'));
            }
        }else{
            appVersionName = "4.0.0";
        }
        return appVersionName;
    }

    public static int getAppVersionCode() {
        // Comes from UtilsConfig rather than PackageManager, unlike getAppVersionCode(String).
        return UtilsConfig.getVersionCode();
    }

    /**
     * 编译时版本号
     *
     * @return
     */
    public synchronized static String getAppVersionName() {
        return UtilsConfig.getVersionName();
    }

    /**
     * Returns the fourth dot-separated part as an int, so 8.2.5.12345 gives 12345. An empty name,
     * any other part count, or a fourth part that is not numeric gives 0.
     */
    public static int getBuildNumber() {
        String versionName = getAppVersionName();
        int buildNumber = 0;
        if (TextUtils.isEmpty(versionName)) {
            return buildNumber;
        }
        final String[] versions = versionName.split("\\.");
        if (versions == null || versions.length != 4) {
            return buildNumber;
        } else {
            try {
                buildNumber = Integer.parseInt(versions[3]);
            } catch (NumberFormatException e) {
            }
            return buildNumber;
        }
    }

    public static void openFilePermission(File file) {
        // Marks the file and then each ancestor up to the root as readable and executable for all
        // users (ownerOnly false), so another process can walk down to the file. The boolean
        // results of the setters are not checked.
        if (file != null) {
            file.setReadable(true, false);
            file.setExecutable(true, false);
            while (file.getParentFile() != null) {
                file = file.getParentFile();
                file.setReadable(true, false);
                file.setExecutable(true, false);
            }
        }
    }

    /**
     * 安装apk
     *
     * @param filePath
     */
    public static void installApk(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists() && UtilsConfig.getAppContext() != null) {
                try {
                    openFilePermission(file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    UtilsConfig.getAppContext().startActivity(intent);
                } catch (Throwable t) {
                }
            }

        }
    }

    /**
     * %2d pads to width two with a space, so 5 prints as " 5".
     */
    private static final String TIME_FORMAT_WITHOUT_MIN = "%2d秒";

    private static final String TIME_FORMAT_WITHOUT_HOUR_SECEND = "%2d分钟";

    private static final String TIME_FORMAT_WITHOUT_HOUR = "%2d分钟%2d秒";

    private static final String TIME_FORMAT_WITH_HOUR = "%d小时%2d分钟%2d秒";

    /**
     * The buffer and FORMATTER pair is reused only by getTimeToDescExactly; FORMATTER writes into
     * this builder.
     */
    private final static StringBuilder FORMAT_BUILDER = new StringBuilder();

    private final static Formatter FORMATTER = new Formatter(FORMAT_BUILDER, Locale.getDefault());

    /**
     * Example results: 3725 gives "1小时 2分钟 5秒", 125 gives " 2分钟 5秒", 120 gives " 2分钟", 45 gives
     * "45秒" and 0 gives " 0秒". A zero seconds part is left out only in the minutes-only case.
     */
    public static String getTimeToDescExactly(long time) {
        String des = "";
        long sec = time % 60;
        long min = (time / 60) % 60;
        long hour = time / 3600;

        // Clears the shared builder; without this, FORMATTER would append to the previous call's
        // text and return both.
        FORMAT_BUILDER.setLength(0);

        if (hour > 0) {
            des = FORMATTER.format(TIME_FORMAT_WITH_HOUR, hour, min, sec).toString();
        } else {
            if (min > 0 && sec > 0) {
                des = FORMATTER.format(TIME_FORMAT_WITHOUT_HOUR, min, sec).toString();
            } else if (min > 0) {
                des = FORMATTER.format(TIME_FORMAT_WITHOUT_HOUR_SECEND, min).toString();
            } else {
                des = FORMATTER.format(TIME_FORMAT_WITHOUT_MIN, sec).toString();
            }
        }
        return des;
    }

    /**
     * 多少秒转换为几小时/分钟/秒格式
     */
    public static String changeTimeToDescExactly(long time) {
        // Truncates to the largest whole unit: 59 gives 59秒, 150 gives 2分钟 and 7300 gives 2小时.
        if (time < 60) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(time).append("秒");
            StringOptimizer.recycleStringBuilder(builder);
            return builder.toString();
        }

        if (time < 3600) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(time / 60).append("分钟");
            StringOptimizer.recycleStringBuilder(builder);
            return builder.toString();
        }

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(time / 3600).append("小时");
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /**
     * 多少秒转换为刚刚/几分钟前/几小时前
     */
    public static String changeTimeToDesc(long time) {
        // Both time and now are in seconds, and now is truncated to whole seconds so intervalSec
        // is an exact difference. A time in the future gives a negative interval, which falls into
        // the under-60 branch.
        long now = System.currentTimeMillis() / 1000;

        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(now * 1000);

        Calendar calendarTime = Calendar.getInstance();
        Date tDate = new Date(time * 1000);
        calendarTime.setTimeInMillis(time * 1000);

        // Day and year differences compare calendar fields, not elapsed time, so 23:59 and 00:01
        // are one day apart.
        int dayInterval = calendarNow.get(Calendar.DAY_OF_YEAR) - calendarTime.get(Calendar.DAY_OF_YEAR);
        int yearInterval = calendarNow.get(Calendar.YEAR) - calendarTime.get(Calendar.YEAR);

        long intervalSec = now - time;
        String str = "";
        // A different calendar year always prints the full year-month-day date, whatever the
        // interval is.
        if (yearInterval > 0) {
            str = new SimpleDateFormat("yyyy年M月d日").format(tDate);
        } else {
            if (intervalSec < 60) {
                str = "刚刚";
            } else if (intervalSec < 60 * 60) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(intervalSec / 60).append("分钟前");
                StringOptimizer.recycleStringBuilder(builder);
                str = builder.toString();
            } else if (intervalSec < 60 * 60 * 24) {
                // Under a day, hours-ago is used unless at least 12 hours passed and the calendar
                // day changed. At 08:00, a time of 23:00 yesterday is 9 h ago and prints 9小时前,
                // while 18:00 yesterday is 14 h ago on another day and prints 昨天.
                if ((intervalSec < 60 * 60 * 12) || (dayInterval <= 0)) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(intervalSec / 3600).append("小时前");
                    StringOptimizer.recycleStringBuilder(builder);
                    str = builder.toString();
                } else {
                    str = "昨天";
                }
            } else {
                // Past a full day the calendar-day difference decides: 1 gives 昨天, 2 gives 前天, 3
                // to 7 gives N天前, and anything larger prints month and day.
                if (dayInterval == 1) {
                    str = "昨天";
                } else if (dayInterval == 2) {
                    str = "前天";
                } else if (dayInterval < 8 && dayInterval >= 3) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(dayInterval).append("天前");
                    StringOptimizer.recycleStringBuilder(builder);
                    str = builder.toString();
                } else {
                    str = new SimpleDateFormat("M月d日").format(tDate);
                }
            }
        }

        return str;
    }

    /**
     * 粗略时间
     *
     * @param time 时间戳秒
     * @return
     */
    public static String changeTimeToDescRoughly(long time) {


        // Time of day is ignored. A different year prints the full date; within the same year the
        // day-of-year difference 0 gives 今天, 1 gives 昨天 and 2 gives 前天, the last two with a
        // trailing space, and anything else prints month and day. A future date in the same year
        // gives a negative difference and prints month and day.
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTime(new Date());

        Calendar calendarTime = Calendar.getInstance();
        Date tDate = new Date(time * 1000);
        calendarTime.setTime(tDate);


        String str = "";
        if (calendarNow.get(Calendar.YEAR) != calendarTime.get(Calendar.YEAR)) {
            str = new SimpleDateFormat("yyyy年M月d日").format(tDate);
        } else {
            int dayInterval = calendarNow.get(Calendar.DAY_OF_YEAR) - calendarTime.get(Calendar.DAY_OF_YEAR);
            if (dayInterval == 0) {
                str = "今天";
            } else if (dayInterval == 1) {
                str = "昨天 ";
            } else if (dayInterval == 2) {
                str = "前天 ";
            } else {
                str = new SimpleDateFormat("M月d日").format(tDate);
            }
        }

        return str;
    }

    public static int getCurrentDimensionPixelSize(int[] attrs, int defValue) {
        // Reads index 0 of attrs.
        return getCurrentDimensionPixelSize(attrs, 0, defValue);
    }


    public static int getCurrentDimensionPixelSize(int[] attrs, int index, int defValue) {
        // Returns defValue when attrs or ThemeInflater's current theme is null. The attribute is
        // resolved against that theme, converted to pixels by getDimensionPixelSize, and defValue
        // also covers an unset attribute. The TypedArray is recycled after the single read.
        if (attrs == null || ThemeInflater.getCurrentTheme() == null) {
            return defValue;
        }
        TypedArray typedArray = ThemeInflater.getCurrentTheme().obtainStyledAttributes(attrs);
        if (typedArray != null) {
            defValue = typedArray.getDimensionPixelSize(index, defValue);
            typedArray.recycle();
        }
        return defValue;
    }

    /**
     * 获取系统状态栏高度
     *
     * @param context 上下文对象
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the resource id of the internal status_bar_height dimen by reflection on
        // com.android.internal.R$dimen, then resolves it to pixels through Utils.getResources().
        // Any failure, such as a hidden class or missing field, leaves the default of 38.
        Class<?> c = null;
        Object obj = null;
        java.lang.reflect.Field field = null;
        int x = 0, sbar = 38;// 默认为38，貌似大部分是这样的
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = Utils.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
        }
        return sbar;
    }

    /**
     * Adds up Signature.hashCode() for each signature of this app's package. The sum does not
     * depend on order, wraps on int overflow, and is 0 when there are no signatures or the lookup
     * throws.
     */
    public static int getPakageSignatureHash() {
        int hash = 0;
        Context context = UtilsConfig.getAppContext();
        int flags = PackageManager.GET_SIGNATURES;

        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, flags);
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null && signatures.length > 0) {
                for (Signature s : signatures) {
                    hash += s.hashCode();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hash;
    }

    /**
     * 根据不同的样式切换全屏和非全屏
     *
     * @param mainActivity activity
     * @param enable       true - 全屏<br>false - 非全屏
     */
    public static void switchScreenStyle(Activity mainActivity, boolean enable) {
        // Same as the three-argument form with isStatusTrans false.
        switchScreenStyle(mainActivity, enable, false);
    }

    /**
     * 根据不同的样式切换全屏和非全屏
     *
     * @param mainActivity  activity
     * @param enable        true - 全屏<br>false - 非全屏
     * @param isStatusTrans 是否透明状态栏
     */
    public static void switchScreenStyle(Activity mainActivity, boolean enable, boolean isStatusTrans) {
        // Multi-window mode forces the non-fullscreen branch even when enable is true. That branch
        // clears FLAG_FULLSCREEN through the window attributes and clears FLAG_LAYOUT_NO_LIMITS,
        // shows the system bars from KitKat on, and can make the status bar transparent. The other
        // branch sets FLAG_FULLSCREEN and hides the bars.
        if (mainActivity != null) {
            if (MultiWindowObserver.isInMultiWindowMode(mainActivity) || !enable) {
                WindowManager.LayoutParams layoutParams = mainActivity.getWindow().getAttributes();
                layoutParams.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mainActivity.getWindow().setAttributes(layoutParams);
                mainActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                // On Nougat and later, a device-model substring check on the upper-cased
                // Build.MODEL sets a fixed light navigation bar color while the activity is in
                // multi-window mode.
                if ((Build.MODEL.toUpperCase().contains("OPPO")) && AndroidUtils.hasNougat()) {
                    if (mainActivity.isInMultiWindowMode() && AndroidUtils.hasLollipop()) {
                        mainActivity.getWindow().setNavigationBarColor(ColorUtils.parseColor("#fafafa"));
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    AppUIUtils.showSystemBars(mainActivity);
                }
                if (isStatusTrans) {
                    StatusBarUtil.transparentStatusBar(mainActivity);
                }

            } else {
                mainActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    AppUIUtils.hideSystemBars(mainActivity);
                }
            }
        }
    }


    public static boolean isVerticalRatio(float ratio) {
        // Any non-zero ratio below 1 counts as vertical: 0.5625 gives true and 1.78 gives false. A
        // ratio of 0 gives false.
        return ratio != 0 && ratio < 1;
    }

    public static int getVerticalRatioFlag(float ratio){
        boolean isVerticalRatio = isVerticalRatio(ratio);
        // Maps isVerticalRatio to 1 or 0.
        return isVerticalRatio ? 1 : 0;
    }

    public static void setClipTxt(CharSequence clipTxt) {
        // Uses a null label for the clip.
        setClipText(null, clipTxt);
    }

    public static void setClipText(String label, CharSequence clipTxt) {
        // Below API 11 the old text clipboard's setText is used. Otherwise a ClipData with one
        // plain-text item is set as the primary clip under the given label, which may be null.
        if (Build.VERSION.SDK_INT < 11) {
            ClipboardManager clip = (ClipboardManager) UtilsConfig.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(clipTxt);
        } else {
            android.content.ClipboardManager clip = (android.content.ClipboardManager) UtilsConfig.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(new ClipData(label, new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, new ClipData.Item(clipTxt)));
        }
    }

    public static String getStackTraceString() {
        return getStackTraceString(-1);
    }

    /**
     * A depth of 0 or less prints every frame. Otherwise output stops after depth lines, counted
     * from the start of the array, and those first lines include this method's own frame. For
     * example, depth 3 gives exactly three lines.
     */
    public static String getStackTraceString(int depth) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StringBuilder builder = new StringBuilder();
        // depth <= 0 时输出完整堆栈
        if (depth <= 0) {
            depth = Integer.MAX_VALUE;
        }
        for (StackTraceElement element : stackTrace) {
            builder.append(element.toString() + "\n");
            depth--;
            if (depth <= 0) {
                break;
            }
        }
        return builder.toString();
    }

    /**
     * 判断当前进程是否存在
     *
     * @param processName
     * @return
     */
    public static boolean isProcessRunning(String processName) {
        // A null name returns false; otherwise the name must equal a running app process name
        // exactly.
        if (processName == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) UtilsConfig.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();

        if (!Utils.isEmpty(procList)) {
            for (ActivityManager.RunningAppProcessInfo info : procList) {
                if (processName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * app是否在前台运行
     *
     * @return
     */
    public static boolean isAppForeground() {
        // True only when a process whose name is exactly this app's package name has
        // IMPORTANCE_FOREGROUND. Secondary processes, named as the package plus a ":suffix", never
        // match.
        ActivityManager am = (ActivityManager) UtilsConfig.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
        if (!Utils.isEmpty(info)) {
            for (ActivityManager.RunningAppProcessInfo procInfo : info) {
                if (!TextUtils.isEmpty(procInfo.processName) && procInfo.processName.equals(UtilsConfig
                        .getAppContext().getPackageName()) && procInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // 判断app在前台
                    Log.i(TAG, "on user present， app is foreground");
                    return true;
                }
            }
        }
        Log.i(TAG, "on user present， app is background");
        return false;
    }

    /**
     * Takes the first of up to 10 running tasks. Its top activity's class name is returned only
     * when that activity's package starts with the caller's package name; otherwise, or on any
     * exception, the result is "".
     */
    public static String getTopActivity(Context aContext) {
        if (aContext == null) {
            return "";
        }
        String strRet = "";
        try {
            ActivityManager am = (ActivityManager) aContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                String pkg = aContext.getPackageName();
                List<ActivityManager.RunningTaskInfo> taskInf = am.getRunningTasks(10);
                if (taskInf != null) {
                    if (taskInf.size() > 0) {
                        if (taskInf.get(0).topActivity.getPackageName().startsWith(pkg)) {
                            strRet = taskInf.get(0).topActivity.getClassName();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strRet;
    }

    public static boolean isXiaoMiDevice() {
        // Exact, case-sensitive match against Build.MANUFACTURER.
        return DIVICE_NAME_XIAOMI.equals(Build.MANUFACTURER);
    }

    /**
     * Debug dump of touch dispatch. It reads ViewGroup's private mFirstTouchTarget list, a chain
     * of targets linked by its child and next fields, and logs each target with its parent's id
     * and class.
     */
    public static void printTouchEvent(MotionEvent ev, ViewGroup me) {

        try {
            Class<?> cls = Class.forName("android.view.ViewGroup");
            java.lang.reflect.Field field = cls.getDeclaredField("mFirstTouchTarget");
            field.setAccessible(true);
            Object mFirstTouchTarget = field.get(me);

            //dispatchTouchEvent 事件
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("dispatchTouchEvent")
                    .append(ev);
            StringOptimizer.recycleStringBuilder(builder);
            Log.e("xxx", builder.toString());

            if (mFirstTouchTarget != null) {
                Class<?> TouchTarget = mFirstTouchTarget.getClass();
                java.lang.reflect.Field view = TouchTarget.getDeclaredField("child");
                view.setAccessible(true);
                java.lang.reflect.Field next = TouchTarget.getDeclaredField("next");
                next.setAccessible(true);
                while (mFirstTouchTarget != null) {
                    View child = (View) view.get(mFirstTouchTarget);
                    ViewGroup parentm = (ViewGroup) child.getParent();

                    if (child instanceof ViewGroup) {

                        StringBuilder groupBuilder = StringOptimizer.obtainStringBuilder().append("dispatchTouchEvent to viewGroup:")
                                .append(child.getId()).append(",class:").append(child.getClass())
                                .append(",parentid:").append(parentm.getId())
                                .append(",parentlclass:").append(parentm.getClass());
                        StringOptimizer.recycleStringBuilder(groupBuilder);
                        Log.e("xxx", groupBuilder.toString());
                        // For a ViewGroup target, its own first target is followed downward, one
                        // view per level, until a view that is not a ViewGroup ends the inner
                        // loop; sibling targets at deeper levels are not visited.
                        Object tmpTouchTarget = field.get(child);
                        while (tmpTouchTarget != null) {
                            View viewtmp = (View) view.get(tmpTouchTarget);
                            ViewGroup parent = (ViewGroup) child.getParent();
                            StringBuilder childrenBuilder = StringOptimizer.obtainStringBuilder().append("dispatchTouchEvent to children:")
                                    .append(viewtmp.toString()).append(",class:").append(viewtmp.getClass())
                                    .append(",parentid:").append(parent.getId())
                                    .append(",parentlclass:").append(parent.toString());
                            StringOptimizer.recycleStringBuilder(childrenBuilder);
                            Log.e("xxx", childrenBuilder.toString());
                            if (viewtmp instanceof ViewGroup) {
                                tmpTouchTarget = field.get(viewtmp);
                            } else {
                                tmpTouchTarget = null;
                            }
                        }
                    } else {
                        StringBuilder childBuilder = StringOptimizer.obtainStringBuilder().append("dispatchTouchEvent to child:")
                                .append(child.getId()).append(",class:").append(child.getClass())
                                .append(",parentid:").append(parentm.getId())
                                .append(",parentlclass:").append(parentm.getClass());
                        StringOptimizer.recycleStringBuilder(childBuilder);
                        Log.e("xxx", childBuilder.toString());
                    }

                    // Moves to the next target at the level of the group passed in.
                    mFirstTouchTarget = next.get(mFirstTouchTarget);
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Collects the package of each activity that resolves ACTION_MAIN with CATEGORY_HOME, filtered
     * by MATCH_DEFAULT_ONLY.
     */
    private static List<String> getLauncherList(Context context) {
        List<String> names = new ArrayList<String>();
        PackageManager packageManager = context.getPackageManager();
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(home,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolveInfo) {
            names.add(ri.activityInfo.packageName);
        }
        return names;
    }

    /**
     * Returns true only when three checks pass in order: the top task's top activity belongs to a
     * home-screen package, the screen is on, and the keyguard is not in restricted input mode.
     * Each later check runs only after the earlier one passed.
     */
    public static boolean isInLaunch(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // 用来表示手机当前的界面是不是手机桌面
        boolean isInHomeLauncher = false;
        // 获取系统方法，得到正在运行的Activity
        List<ActivityManager.RunningTaskInfo> runTaskInfos = activityManager
                .getRunningTasks(1);
        List<String> launcherList = getLauncherList(context);
        if (launcherList != null && launcherList.size() > 0 && runTaskInfos != null && runTaskInfos.size() > 0) {
            isInHomeLauncher =
                    launcherList.contains(runTaskInfos.get(0).topActivity
                            .getPackageName());
        }

        // 如果系统现在是手机桌面，则进一步判断手机状态
        boolean canStartLimitedApp = false;
        if (isInHomeLauncher) {
            PowerManager powerManager = (PowerManager) context
                    .getSystemService(Context.POWER_SERVICE);
            canStartLimitedApp = powerManager.isScreenOn();// 屏幕是否是亮着的
        }

        // 如果屏幕是亮着的，则进一步判断手机是否锁屏
        if (canStartLimitedApp) {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            canStartLimitedApp = !keyguardManager.inKeyguardRestrictedInputMode();// 是否锁屏
        }
        return canStartLimitedApp;
    }

    /**
     * 分屏模式下 toast偏移
     *
     * @param x
     * @param y
     * @param activity
     * @return
     */
    public static Point getToastOffsetInMultiWindow(int x, int y, Activity activity) {

        // Outside multi-window mode, or without a window or decor view, x and y come back
        // unchanged. In multi-window mode the decor view's screen position at (0,0) marks the left
        // or top pane, and a decor bottom equal to the screen height marks a side-by-side split.
        if (MultiWindowObserver.isInMultiWindowMode(activity) && activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            int activityRight = activity.getWindow().getDecorView().getRight();
            int activityBottom = activity.getWindow().getDecorView().getBottom();

            int width = AppUIUtils.getScreenWidth();
            int height = AppUIUtils.getScreenHeight();

            //分屏情况下的left、top: 左右模式的左窗口和上下模式的上窗口 left、top 得到0
            //而全屏状态为0,0，分屏状态的右窗口和下窗口  来判断是 左右窗口还是上下窗口
            int[] locaiton = new int[2];
            activity.getWindow().getDecorView().getLocationOnScreen(locaiton);
            if (locaiton[0] == 0 && locaiton[1] == 0) {//左右、上下模式
                if (activityBottom == height) {//左右模式
                    // Left pane: x moves left by half the width outside the pane; with a 1080 px
                    // wide screen and the pane's right edge at 540, x drops by 270.
                    x = x - (width - activityRight) / 2;
                } else {//上下模式 底部距离屏幕距离
                    // Top pane: y grows by the gap below the pane; with a 2000 px tall screen and
                    // the pane's bottom at 1000, y increases by 1000.
                    y = y + (height - activityBottom);
                }
            } else {//左右、上下模式
                // Right pane: x moves by half of (screen width minus decor right). A bottom pane
                // in a top-and-bottom split keeps x and y as they are.
                if (activityBottom == height) { //左右模式
                    x = x + (width - activityRight) / 2;
                }
            }
        }

        return new Point(x, y);
    }


    /**
     * 通过反射调用 dispatchDetachedFromWindow 解除view与window的关联
     *
     * @param view 需要解除activity关联关系的view
     */
    public static void detachView(View view) {
        if (view != null) {
            try {
                // A null mAttachInfo means the view is not attached, so no call is made. Otherwise
                // the hidden dispatchDetachedFromWindow is invoked by reflection, and any
                // exception is only logged.
                if (ReflectUtil.getField(View.class, "mAttachInfo", view) == null) {
                    Log.i(TAG, String.format("detachView(%s): mAttachInfo is null, no need to detach", view.getClass()));
                } else {
                    Method method = ReflectUtil.getMethod(view, "dispatchDetachedFromWindow", null);
                    method.invoke(view);
                    Log.i(TAG, String.format("detachView(%s): detach succeeded", view.getClass().getSimpleName()));
                }

            } catch (Exception e) {
                Log.i(TAG, String.format("detachView(%s): exception found, %s", view.getClass().getSimpleName(), e.toString()));
            }
        }
    }

    /**
     * Takes milliseconds and prints each unit, zeros included. For example, 3723456 gives 3723 s
     * and 456 ms, then 62 min and 3 s, then 1 h and 2 min, so "1小时2分钟3秒456毫秒".
     */
    public static String getDurationTime(Long duration) {
        int second = duration.intValue() / 1000;
        int millis = duration.intValue() % 1000;
        int minute = 0;
        int hour = 0;
        if (second >= 60) {
            minute = second / 60;
            second %= 60;
        }

        if (minute >= 60) {
            hour = minute / 60;
            minute %= 60;
        }

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(hour).append("小时").append(minute).append("分钟").append(second).append("秒").append(millis).append("毫秒");
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();

    }

    /**
     * Holds the texts that parseIpRet and parse61Error extract. Both fields start as "", so
     * parse61Error, which sets only code, leaves location empty.
     */
    public static class IpRet {
        String code = "";
        String location = "";

        public String getCode() {
            return code;
        }

        public String getLocation() {
            return location;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }

    /**
     * Parses the string as UTF-8 XML and takes the text of the first exem element as the code and
     * of the first exinfo element as the location. Null input, a parse error, or a missing or
     * empty exem element throw or skip before ipRet is built, so null is returned. When exem is
     * present but exinfo is missing or empty, the exception comes after ipRet was built, and an
     * IpRet with only the code is returned.
     */
    public static IpRet parseIpRet(String xml) {
        InputStream is = null;
        IpRet ipRet = null;
        try {
            if (xml != null) {
                is = new ByteArrayInputStream(xml.getBytes("UTF-8"));
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // This feature name is specific to the parser. If the parser does not support it,
                // setFeature throws, the catch swallows it, and parsing goes on without it.
                try {
                    // 禁止DOCTYPE声明，避免外部实体注入
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (Exception e) {
                }
                DocumentBuilder builder = factory.newDocumentBuilder();
                Element root = builder.parse(is).getDocumentElement();
                String code = root.getElementsByTagName("exem").item(0).getFirstChild().getNodeValue();
                ipRet = new IpRet();
                ipRet.setCode(code);
                String location = root.getElementsByTagName("exinfo").item(0).getFirstChild().getNodeValue();
                ipRet.setLocation(location);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        } finally {
            // The stream is closed in finally on both the success and the failure path.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {

                }
            }
        }

        return ipRet;
    }

    /**
     * Null or empty input gives "". A StringIndexOutOfBoundsException from Html.fromHtml also
     * gives "", while other exceptions propagate to the caller.
     */
    public static CharSequence fromHtml(String str) {
        try {
            if (!TextUtils.isEmpty(str)) {
                return Html.fromHtml(str);
            }
        } catch (StringIndexOutOfBoundsException ex) {
            return "";
        }
        return "";
    }

    /**
     * Same parsing as parseIpRet but reads only the first exem element. Null input or any failure
     * returns null, and a returned IpRet has an empty location.
     */
    public static IpRet parse61Error(String xml) {
        InputStream is = null;
        IpRet ipRet = null;
        try {
            if (xml != null) {
                is = new ByteArrayInputStream(xml.getBytes("UTF-8"));
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                try {
                    // 禁止DOCTYPE声明，避免外部实体注入
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (Exception e) {
                }
                DocumentBuilder builder = factory.newDocumentBuilder();
                Element root = builder.parse(is).getDocumentElement();
                String code = root.getElementsByTagName("exem").item(0).getFirstChild().getNodeValue();
                ipRet = new IpRet();
                ipRet.setCode(code);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {

                }
            }
        }
        return ipRet;
    }

    //检测屏幕旋转是否打开
    public static boolean canAccelerometerRotation() {
        // The default of 1 applies when the setting is absent, so a missing value counts as
        // rotation enabled.
        int accelerometerRotation = Settings.System.getInt(UtilsConfig.getAppContext().getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 1);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("canAccelerometerRotation:").append(accelerometerRotation);
        StringOptimizer.recycleStringBuilder(builder);
        Log.d("AppUtils", builder.toString());
        return accelerometerRotation == 1;
    }

    public static void goDeviceHome() {
        // An ACTION_MAIN intent with CATEGORY_HOME opens the home screen. FLAG_ACTIVITY_NEW_TASK
        // is needed because it is started from the application context, and a failed start is only
        // printed.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            UtilsConfig.getAppContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏或显示键盘
     *
     * @param mActivity activity
     * @param isHide    true - 隐藏<br>false - 显示
     */
    public static void hideInputMethod(Activity mActivity, boolean isHide) {
        // Acts only on the focused view; with nothing focused, or no manager, nothing happens.
        // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with SHOW_FORCED, and
        // SHOW_IMPLICIT asks for an implicit show.
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = mActivity.getCurrentFocus();
        if (currentFocus != null && inputMethodManager != null) {
            if (isHide) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                inputMethodManager.showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public static boolean isSupportPipModeFeature() {
        // Returns false when there is no application context; otherwise it reports whether the
        // system declares the picture-in-picture feature.
        Application app = UtilsConfig.getAppContext();
        if (app == null) {
            return false;
        }
        PackageManager packageManager = app.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    /**
     * 码点在 0～255 之间记为1个长度，其余记为2个长度
     */
    public static int getCharLength(int unicode) {
        // Negative input also falls outside 0–255 and counts as 2.
        if (unicode >= 0 && unicode <= 255) {

            return 1;
        }
        return 2;
    }

    /**
     * Reads the code point at each char index, so "a中" gives 1 + 2 = 3. A character outside the
     * BMP, stored as two chars, adds 2 at each of its indices, 4 in total.
     */
    public static int getWordCount(CharSequence s) {
        int count = 0;
        if (!TextUtils.isEmpty(s)) {
            for (int i = 0; i < s.length(); i++) {
                count += getCharLength(Character.codePointAt(s, i));
            }
        }
        return count;
    }

    /**
     * Returns null when the package is not found or any other exception occurs.
     */
    public static PackageInfo getPackageInfo(String pkname) {

        try {
            PackageManager pm = UtilsConfig.getAppContext()
                    .getPackageManager();
            PackageInfo localPackageInfo = pm.getPackageInfo(pkname,
                    PackageManager.GET_META_DATA);
            return localPackageInfo;
        } catch (PackageManager.NameNotFoundException e) {
        } catch (Exception exception) {
        }
        return null;

    }

    /**
     * 比较版本号的大小
     *
     * @param version1
     * @param version2
     * @return
     */
    public static int compareVersion(String version1, String version2) {
        int result = VERSION_EQUAL;

        if ((!isValidVersion(version1)) || (!isValidVersion(version2))) {
            return VERSION_INPUT_ERROR;
        }

        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");

        int maxLength = Math.max(versionArr1.length, versionArr2.length);
        for (int i = 0; i < maxLength; i++) {

            int director1 = i < versionArr1.length ? stringCoverInt(versionArr1[i]) : 0;
            int director2 = i < versionArr2.length ? stringCoverInt(versionArr2[i]) : 0;

            if (director1 > director2) {
                return VERSION_MORE;
            } else if (director1 < director2) {
                return VERSION_LESS;
            }
        }

        return result;
    }

    /**
     * Empty or non-numeric input gives 0. A part too large for int, such as 2147483648, also fails
     * parseInt and becomes 0.
     */
    public static int stringCoverInt(String string) {
        int result = 0;
        if (Utils.isEmpty(string)) {
            return 0;
        }

        try {
            result = Integer.parseInt(string);
        } catch (NumberFormatException e) {
            Log.e(TAG, "stringCoverInt break");
        }

        return result;
    }


    /**
     * 规则  1.大于0的数字开头， 2.以.分隔，共3段或4段
     */
    public static final String K_VERSION_RULEREGEX = "^([1-9]\\d*)(\\.(0|[1-9][0-9]*)){2,3}$";

    /**
     * K_VERSION_RULEREGEX needs a first part without a leading zero, followed by two or three more
     * parts. 1.0.0 and 8.2.5.12345 match, while 0.1.0, 1.2, 1.02.3 and 1.2.3.4.5 do not. The
     * pattern is compiled again on each call.
     */
    public static boolean isValidVersion(String versionNum) {
        if (Utils.isEmpty(versionNum)) {
            return false;
        }

        Pattern pattern = Pattern.compile(K_VERSION_RULEREGEX);
        return pattern.matcher(versionNum).matches();
    }

    public static boolean needUpdata(String oldVer, String newVer) {
        // True only when oldVer is strictly lower than newVer. Invalid input yields
        // VERSION_INPUT_ERROR and therefore false.
        return compareVersion(oldVer, newVer) == VERSION_LESS;
    }

}
