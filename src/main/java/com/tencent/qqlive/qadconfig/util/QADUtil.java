/*
 * Gathers static helpers used across the ad modules: environment lookups that delegate to the
 * inherited AdCoreUtils and AdCoreSystemUtil, file hashing, date values, Gson-based JSON
 * conversion, string and device identifier checks, quiet closing of resources, guarded dialog show
 * and dismiss, and blocking HTTP GET and POST reports. initParams passes the context to
 * AdCoreUtils.initParams and then copies its screen size into sWidth and sHeight, so those copies
 * hold values only after it runs. The mutable state is those two copies and the cached status bar
 * height. Many helpers catch their own failures and return a default such as "", null, false or 0
 * instead of throwing.
 */
package com.tencent.qqlive.qadconfig.util;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.qqlive.qadcommon.util.QAdDeviceUtils;
import com.tencent.qqlive.qadcore.service.AdCoreStore;
import com.tencent.qqlive.qadcore.service.QADCoreCookie;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadcore.utility.AdCoreSystemUtil;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadcore.view.AdCorePage;
import com.tencent.qqlive.qadreport.core.listener.IQADHttpReportListener;
import com.tencent.qqlive.qadutils.QAdLog;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class QADUtil extends AdCoreUtils{
    private static final String TAG = "QADUtil";
    /**
     * 512 KiB read buffer for hashing, so a large file is digested in chunks instead of being
     * loaded whole.
     */
    private static final int BUFFER_LEN = 1024 * 512;

    public static final String LOST_SPLASH = "splash";
    public static final String ICON_NORMAL = "广告";
    public static final String ICON_SKIP = "跳过";
    /**
     * Cache for getStatusBarHeight; 0 means the value has not been resolved yet, so the lookup is
     * retried.
     */
    private static int statusBarHeight = 0;
    private static final String FMT_MSD = "msd";
    private static final String FMT_SD = "sd";
    private static final String FMT_HD = "hd";
    /**
     * Copies of AdCoreUtils.sWidth and sHeight, refreshed only by initParams.
     */
    public static int sWidth;
    public static int sHeight;

    public static void initParams(Context context) {
        QAdLog.d(TAG, "initParams, context: " + context);
        // Runs before the copies below, so sWidth and sHeight read the values this call has just
        // set.
        AdCoreUtils.initParams(context);
        QAdDeviceUtils.initDeviceInfo();
        sWidth = AdCoreUtils.sWidth;
        sHeight = AdCoreUtils.sHeight;
    }

    public static String getNetStatus() {
        return AdCoreSystemUtil.getNetStatus(CONTEXT);
    }

    public static String getTimestamp() {
        // Seconds since the epoch, truncated; for example 1700000000999 ms gives "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getQq() {
        return AdCoreStore.getInstance().getUin();
    }

    public static String getSdkVersion() {
        return AdCoreSystemUtil.getSdkVersion();
    }

    /**
     * 计算整个文件的md5值，失败或不是文件时返回null
     */
    public static String toMd5(File f) {
        String retString = null;
        if (f.isFile()) {
            RandomAccessFile ras = null;
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                ras = new RandomAccessFile(f, "r");
                int len;
                byte[] buf = new byte[BUFFER_LEN];
                // Only the len bytes actually read are hashed, so the last, shorter chunk does not
                // add leftover bytes from the buffer.
                while ((len = ras.read(buf)) != -1) {
                    md.update(buf, 0, len);
                }
                // An MD5 digest is 16 bytes, which is passed to the inherited toHexString with an
                // empty separator.
                retString = toHexString(md.digest(), "");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(ras);
            }
        } else {
            QAdLog.d(TAG, "toMd5, is not file.");
        }
        return retString;
    }

    public static String getTodayDate() {
        // Uses the default time zone and locale, so the date follows the device's current
        // settings.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * 获取当天0点时间戳
     */
    public static long getTodayTimestamp() {
        // Local midnight in the default time zone, as epoch milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static boolean isWifi() {
        return AdCoreSystemUtil.isWifiConnected();
    }

    public static String toJson(Object object) {
        String json = "";
        try {
            if (object != null) {
                // HTML escaping is disabled, so characters such as <, > and & stay literal in the
                // output. A null object or any error gives "".
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                json = gson.toJson(object);
            }
        } catch (Throwable e) {
            QAdLog.d(TAG, "toJson, error=" + e.getMessage());
        }
        return json;
    }

    public static <T> T fromJson(String json, Class<T> tClass) {
        T t = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                // Returns null for empty input or on any parse error, which is logged rather than
                // thrown.
                t = gson.fromJson(json, tClass);
            }
        } catch (Throwable e) {
            QAdLog.e(TAG, "fromJson, error=" + e.getMessage());
        }
        return t;
    }

    /**
     * Synchronized on the class, so concurrent existence checks run one at a time.
     */
    public static synchronized boolean isFileExist(String filePath) {
        boolean ret = false;
        if (!TextUtils.isEmpty(filePath)) {
            ret = new File(filePath).exists();
        }
        return ret;
    }

    /**
     * Two nulls count as equal; a null compared with a non-null string is not.
     */
    public static boolean isSameIgnoreCase(String str1, String str2) {
        if (null == str1) {
            return null == str2;
        }
        return str1.equalsIgnoreCase(str2);
    }

    public static String getApkName() {
        return AdCoreSystemUtil.getApkName();
    }

    public static boolean isSame(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equals(str2);
    }

    public static boolean isHttp(String url) {
        boolean ret = false;
        if (null != url) {
            url = url.toLowerCase();
            ret = (url.startsWith("http://") || url.startsWith("https://")) ? true : false;
        }
        return ret;
    }

    /**
     * 获取画质
     */
    public static String getFmt() {
        String fmt = FMT_HD;
        int level = QADVcSystemInfo.getPlayerLevel();
        if (level <= 11) {
            fmt = FMT_MSD;
        } else if (level == 16) {
            fmt = FMT_SD;
        }
        return fmt;
    }

    public static String getSafeString(String value) {
        return value == null ? "" : value;
    }

    /**
     * Resolves the system "status_bar_height" dimension once and caches it; if lookup fails or
     * finds nothing, 0 is returned and the lookup runs again on the next call.
     */
    public static int getStatusBarHeight() {
        int height = 0;
        if (statusBarHeight > 0) {
            height = statusBarHeight;
        } else {
            try {
                Context context = CONTEXT;
                Resources resources = context.getResources();
                int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = resources.getDimensionPixelSize(resourceId);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            height = statusBarHeight;
        }
        return height;
    }

    /**
     * Returns the failure from close instead of throwing it, or null when close succeeded or the
     * argument was null.
     */
    public static Throwable close(Closeable closeable) {
        Throwable throwable = null;
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                throwable = e;
            }
        }
        return throwable;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
                QAdLog.e(TAG, t.getMessage());
            }
        }
    }

    public static void disConnectQuietly(HttpURLConnection urlConnection) {
        if (urlConnection != null) {
            try {
                urlConnection.disconnect();
            } catch (Throwable t) {
                QAdLog.e(TAG, t.getMessage());
            }
        }
    }

    /**
     * Returns defaultValue for empty or unparsable text; for example "12a" with default 5 gives 5.
     */
    public static int parseInt(String target, int defaultValue) {
        int value = defaultValue;
        if (!TextUtils.isEmpty(target)) {
            try {
                value = Integer.parseInt(target);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    public static void safeRemoveChildView(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            try {
                ((ViewGroup) view.getParent()).removeView(view);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Blocks the calling thread for up to 15 s to connect plus 15 s per read. The listener is
     * always called once after cleanup, with 0 for a response code from 0 to 399 and -827
     * otherwise; result holds the body, or "" on failure. HttpURLConnection throws from
     * getInputStream for error codes, so the body is not read then.
     */
    public static void sendGetRequest(String reportUrl, IQADHttpReportListener reportInterface) {
        boolean isSucc = false;
        String result = "";
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        URL url = null;
        try {
            url = new URL(reportUrl);
            QADCoreCookie.getInstance().initCookie();
            connection = (HttpURLConnection) url.openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();
            isSucc = responseCode > -1 && responseCode < 400;
            QAdLog.d(TAG, "get response code=" + responseCode);
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                result = QADUtil.readInputStreamAsString(inputStream);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            QAdLog.e(TAG, "report failed: " + url + ", with exception" + t.getLocalizedMessage());
        } finally {
            QADUtil.disConnectQuietly(connection);
            QADUtil.closeQuietly(inputStream);
        }
        if (reportInterface != null) {
            reportInterface.onFinish(isSucc ? 0 : -827, result);
        }
    }

    /**
     * Same timeouts, success rule and callback as sendGetRequest. The JSON body is sent as UTF-8
     * only when jsonParams is non-empty; getOutputStream already opens the connection, so the
     * later connect() then has no further effect.
     */
    public static void sendPostRequest(String reportUrl, String jsonParams, IQADHttpReportListener reportInterface) {
        boolean isSucc = false;
        String result = "";
        HttpURLConnection connection = null;
        DataOutputStream outputStream = null;
        InputStream inputStream = null;
        URL url = null;
        try {
            url = new URL(reportUrl);
            QADCoreCookie.getInstance().initCookie();
            connection = (HttpURLConnection) url.openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type", "application/json");
            if (!TextUtils.isEmpty(jsonParams)) {
                connection.setDoOutput(true);
                outputStream = new DataOutputStream(connection.getOutputStream());
                outputStream.write(jsonParams.getBytes("UTF-8"));
                outputStream.flush();
            }
            connection.connect();
            int responseCode = connection.getResponseCode();
            isSucc = responseCode > -1 && responseCode < 400;
            QAdLog.d(TAG, "post response code=" + responseCode);
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                result = QADUtil.readInputStreamAsString(inputStream);
            }
        } catch (Throwable t) {
            QAdLog.e(TAG, "report failed: " + url + ", with exception" + t.getLocalizedMessage());
        } finally {
            QADUtil.disConnectQuietly(connection);
            QADUtil.closeQuietly(outputStream);
            QADUtil.closeQuietly(inputStream);
        }
        if (reportInterface != null) {
            reportInterface.onFinish(isSucc ? 0 : -827, result);
        }
    }

    public static boolean isValidMac(String mac) {
        // Only length is checked: 12 or more characters passes, null fails.
        return mac != null && mac.length() >= 12;
    }

    public static boolean isValidImei(String imei) {
        return imei != null && imei.length() >= 12;
    }

    public static boolean isValidAndroidId(String androidId) {
        // Requires at least 14 characters and rejects one fixed value, compared ignoring case.
        return androidId != null && androidId.length() >= 14 && !androidId.equalsIgnoreCase("9774d56d682e549c");
    }

    /**
     * Cuts at the last dot: "a.tar.gz" gives "a.tar", ".cfg" gives "", and a name without a dot or
     * a null file gives "".
     */
    public static String getFileNameNoSuffix(File file) {
        if (file != null) {
            String fileName = file.getName();
            int dot = fileName.lastIndexOf(".");
            String pureFileName;
            if (dot > -1) {
                pureFileName = fileName.substring(
                        0, dot);
                return pureFileName;
            }
        }
        return "";
    }

    /**
     * 86,400,000 ms, which fits in an int, so the multiplication does not overflow.
     */
    private static final long ONE_DAY = 1 * 24 * 60 * 60 * 1000;

    /**
     * True only if the two times are less than 24 h apart and fall on the same whole day counted
     * from the epoch, with day boundaries at UTC midnight; for example 86,399,999 and 86,400,000
     * are 1 ms apart but give false.
     */
    public static boolean isSameDay(long time1, long time2) {
        return Math.abs(time1 - time2) < ONE_DAY
                && (time1 / ONE_DAY == time2 / ONE_DAY);
    }

    /**
     * Asks the service handler first and falls back to the application's private preferences;
     * returns null if neither source is available.
     */
    public static SharedPreferences getSharedPreferences(String name) {
        SharedPreferences sp = null;
        QADServiceHandler handler = QADUtilsConfig.getServiceHandler();
        if (handler != null) {
            sp = handler.getSharedPreferences(name);
        }
        if (sp == null) {
            Application application = QADUtilsConfig.getAppContext();
            if (application != null) {
                sp = application.getSharedPreferences(name, Context.MODE_PRIVATE);
            }
        }
        return sp;
    }

    /**
     * 获得类的简单名称
     */
    public static String getClassName(Object clazz) {
        // Takes an object, not a class: passing a Class instance returns "Class".
        return clazz == null ? "null" : clazz.getClass().getSimpleName();
    }

    public static void showDialog(Dialog dialog) {
        if (dialog != null) {
            try {
                Context context = dialog.getContext();
                // Unwraps one wrapper layer, since a dialog's context is usually a wrapper around
                // the Activity that owns it.
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // Showing is skipped unless that base context is an Activity that is not
                // finishing; exceptions from show are logged, not thrown.
                if (context instanceof Activity &&
                        !((Activity) context).isFinishing()) {
                    QAdLog.d("DialogException", "real show dialog.");
                    dialog.show();
                }
            } catch (Exception e) {
                QAdLog.d("DialogException", e, "showDialog");
            }
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            try {
                Context context = dialog.getContext();
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // 只有绑定了Activity、Activity未结束且dialog正在显示时，才执行dialog dismiss
                if (context instanceof Activity &&
                        !((Activity) context).isFinishing() &&
                        dialog.isShowing()) {
                    QAdLog.d("DialogException", "real dismiss dialog.");
                    dialog.dismiss();
                }
            } catch (Exception e) {
                QAdLog.d("DialogException", e, "dismissDialog");
            }
        }
    }

    /**
     * Adds each page field only when non-empty, then maps reportType to action. Because that put
     * comes last, it overwrites a field with the same key. A null page gives an empty map.
     */
    public static HashMap<String, String> getCoreReportParams(AdCorePage page, String reportType, String action) {
        final HashMap<String, String> param = new HashMap<>();
        if (null != page) {
            if (!TextUtils.isEmpty(page.getOid())) {
                param.put("oid", page.getOid());
            }
            if (!TextUtils.isEmpty(page.getSoid())) {
                param.put("soid", page.getSoid());
            }
            if (!TextUtils.isEmpty(page.getAdReportKey())) {
                param.put("adReportKey", page.getAdReportKey());
            }
            if (!TextUtils.isEmpty(page.getAdReportParams())) {
                param.put("adReportParams", page.getAdReportParams());
            }
            param.put(reportType, action);
        }
        return param;
    }

    public static ArrayList<String> toArrayList(List<String> list) {
        // Returns null rather than an empty list when the inherited isEmpty reports the input
        // empty; otherwise returns a new list holding the same elements.
        return isEmpty(list) ? null : new ArrayList<>(list);
    }
}
