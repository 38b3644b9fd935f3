/*
 * Shared static helpers for the ad core: screen metrics, hashing, preferences, query-string
 * building, file, zip, asset and network I/O, and URL interception checks. initParams stores the
 * application context and screen metrics in public static fields. The preference, external-storage
 * and asset helpers and dip2px read those fields, so initParams must run first or those calls see
 * a null context or zero density. Asset drawables are memoised in a process-wide map keyed by path
 * and scale factor. Most helpers log and swallow failures, then return null, 0, false or an empty
 * string instead of throwing.
 */
package com.tencent.qqlive.qadcore.utility;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.adcore.utility.EncryptUtil;
import com.tencent.qqlive.qadcore.common.utils.QAdGuardianUtil;
import com.tencent.qqlive.qadcore.service.AdCoreStore;
import com.tencent.qqlive.qadcore.service.AppAdCoreConfig;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadreport.adaction.baseaction.VideoReportInfo;
import com.tencent.qqlive.qadreport.advrreport.VRReportDefine;
import com.tencent.qqlive.qadutils.QAdLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AdCoreUtils {

    private static final String TAG = "AdCoreUtils";
    /**
     * Holds the shorter and longer screen edge in pixels, whatever the orientation. Both stay 0
     * until initParams reads a display, and they are only ever raised, never lowered.
     */
    public static int sWidth = 0;// 屏幕宽
    public static int sHeight = 0;// 屏幕高
    /**
     * Density rounded to two decimals; it stays 0 until initParams runs, so dip2px returns 0 for
     * small inputs before then.
     */
    public static float sDensity = 0f;// 渲染密度
    public static float sDpi = 0f;// dpi
    public static float sxDpi = 0;
    public static float syDpi = 0;
    /**
     * Cache for getAppName: null means not yet looked up, and an empty string means the lookup
     * failed and will not be retried.
     */
    private static String appName;

    /**
     * Must be set by initParams before any preference helper runs, because those dereference it
     * without a null check.
     */
    public static Context CONTEXT = null;
    private static final String PREFERNCE_NAME = "ads.utility.Utils";

    /**
     * Fills CONTEXT and the screen fields from the given context. A null context skips everything
     * except the log line, and any failure while reading the display keeps the earlier values.
     */
    public static void initParams(Context context) {
        if (context != null) {
            // Falls back to the passed context only when getApplicationContext returns null.
            CONTEXT = context.getApplicationContext();
            if(null == CONTEXT){
                CONTEXT = context;
            }
            try {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (wm != null) {
                    Display display = wm.getDefaultDisplay();
                    if (display != null) {
                        Point point = new Point();
                        // API 17+ reports the full display size through getRealSize. API 14–16
                        // reach the raw size through reflection on getRawWidth and getRawHeight.
                        // On older versions the point stays 0,0, so the width and height fields
                        // are left unchanged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            display.getRealSize(point);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            // The unboxing casts below throw if reflection fails, which the outer
                            // catch logs.
                            Method method1 = Display.class.getMethod("getRawWidth");
                            Method method2 = Display.class.getMethod("getRawHeight");
                            point.x = (int) method1.invoke(display);
                            point.y = (int) method2.invoke(display);
                        }
                        // Normalising with min and max makes the result independent of rotation: a
                        // landscape 2340×1080 reading stores sWidth=1080 and sHeight=2340.
                        int tempW = Math.min(point.x, point.y);
                        int tempH = Math.max(point.x, point.y);
                        // A later, smaller reading (e.g. after a second call) never shrinks the
                        // stored size.
                        if (tempW >= sWidth) {
                            sWidth = tempW;
                        }
                        if (tempH >= sHeight) {
                            sHeight = tempH;
                        }

                        DisplayMetrics dm = new DisplayMetrics();
                        display.getMetrics(dm);
                        // 保留两位小数
                        sDensity = Math.round(dm.density * 100) / (float) 100;
                        sDpi = dm.densityDpi;

                        sxDpi = dm.xdpi;
                        syDpi = dm.ydpi;
                    }
                }
            } catch (Throwable throwable) {
                // Reflection and display errors land here; the metric fields keep whatever they
                // held before.
                QAdLog.e(TAG, throwable);
            }
        }

        // Runs even when context is null, logging the current, possibly zero, values.
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("initParams, sWidth: ")
                .append(sWidth)
                .append(", sHeight: ")
                .append(sHeight)
                .append(", sDensity: ")
                .append(sDensity)
                .append(", sDpi: ")
                .append(sDpi)
                .append(", sXDpi: ")
                .append(sxDpi)
                .append(", syDpi: ")
                .append(syDpi);
        StringOptimizer.recycleStringBuilder(builder);

        QAdLog.d(TAG, builder.toString());
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex characters through toHexString. Any
     * failure, including a null argument, yields the literal "error" instead of null.
     */
    public static String toMd5(String temp) {
        String str = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(temp.getBytes("UTF-8"));
            str = toHexString(digest.digest(), "");
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("Md5 encode failed! ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.e(TAG, builder.toString());
            str = "error";
        }
        return str;
    }

    /**
     * Writes each byte as two lowercase hex digits followed by the separator, including after the
     * last byte: {0x0A, 0xFF} with ":" gives "0a:ff:". An empty array gives "".
     */
    public static String toHexString(byte data[], String separator) {
        StringBuilder result = new StringBuilder();

        for (byte aData : data) {
            // Masking with 0xff maps negative bytes to 0x80–0xff. Values below 0x10 need a leading
            // zero so every byte takes exactly two digits.
            if ((aData & 0xff) < 0x10) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("0").append(Integer.toHexString(aData & 0xff));
                StringOptimizer.recycleStringBuilder(builder);
                result.append(builder.toString() + separator);
            } else {
                result.append(Integer.toHexString(aData & 0xff) + separator);
            }
        }

        return result.toString();
    }

    /**
     * True only for a non-empty run of ASCII digits: "007" is true, while "-1", "1.5" and "" are
     * false.
     */
    public static boolean isNumeric(String str) {
        if (str == null || "".equals(str)) {
            return false;
        }
        // The [0-9]* pattern would match the empty string, which is why the empty check above is
        // needed.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * All four preference helpers share one private preferences file and need CONTEXT to be
     * non-null.
     */
    public static String getPreference(String key, String defaultValue) {
        return AdCoreUtils.CONTEXT.getSharedPreferences(PREFERNCE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putPreference(String key, String value) {
        // From API 9 the write uses apply, which commits asynchronously; before that it blocks on
        // commit.
        if (Build.VERSION.SDK_INT >= 9) {
            AdCoreUtils.CONTEXT.getSharedPreferences(PREFERNCE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        } else {
            AdCoreUtils.CONTEXT.getSharedPreferences(PREFERNCE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
        }
    }

    public static long getPreference(String key, long defaultValue) {
        return AdCoreUtils.CONTEXT.getSharedPreferences(PREFERNCE_NAME, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static void putPreference(String key, long value) {
        if (Build.VERSION.SDK_INT >= 9) {
            AdCoreUtils.CONTEXT.getSharedPreferences(PREFERNCE_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
        } else {
            AdCoreUtils.CONTEXT.getSharedPreferences(PREFERNCE_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
        }
    }

    /**
     * Puts requestid into the map returned by getUserMap, only when requestId is non-empty, then
     * encodes and encrypts the map.
     */
    public static String getUserData(String requestId) {
        Map<String, String> map = AdCoreSystemUtil.getUserMap();

        if (!TextUtils.isEmpty(requestId)) {
            map.put("requestid", requestId);
        }

        return getEncryptData(map);
    }

    /**
     * Builds "key=value&…" in the map's iteration order, removes the trailing '&', then passes the
     * string to EncryptUtil.encryptUserData. Keys are appended as they are; values are URL-encoded
     * as UTF-8. Example: {a:"x y", b:null} becomes "a=x%20y&b=". An empty map encrypts "".
     */
    public static String getEncryptData(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry != null) {
                String value = "";
                try {
                    // URLEncoder turns spaces into '+', so replacing '+' with %20 gives
                    // percent-encoded spaces. A literal '+' was already encoded as %2B and is
                    // unaffected.
                    if (entry != null && !TextUtils.isEmpty(entry.getValue()))
                        value = URLEncoder.encode(entry.getValue(), "UTF-8").replace("+", "%20");
                } catch (Exception e) {

                }
                // Null or empty values, and values whose encoding throws, are still emitted with
                // an empty value so the key remains present.
                sb.append(entry.getKey() + "=" + value + "&");
            }
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String before = sb.toString();
        String result = EncryptUtil.encryptUserData(before);

        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("getEncryptData before: ")
                .append(before)
                .append("  result: ")
                .append(result);
        StringOptimizer.recycleStringBuilder(builder);

        QAdLog.d(TAG, builder.toString());

        return result;
    }

    public static String nonNullString(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Normally a random UUID string. If that throws, the fallback joins current time, IMEI and a
     * random double with underscores, so the result then has a different format.
     */
    public static String getUUID() {
        String uuid = null;
        try {
            uuid = UUID.randomUUID().toString();
        } catch (Throwable e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(System.currentTimeMillis())
                    .append("_")
                    .append(AdCoreSystemUtil.getImei())
                    .append("_")
                    .append(String.valueOf(Math.random()));
            StringOptimizer.recycleStringBuilder(builder);

            uuid = builder.toString();
        }
        return uuid;
    }

    /**
     * 字符串转化成输入流
     *
     * @param jsonDoc 字符串
     * @return InputStream 输入流
     * @throws Exception
     */
    public static InputStream string2InputStreamUtf(String jsonDoc) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(jsonDoc.getBytes("utf-8"));
        return bais;
    }

    /**
     * 判断集合是否为空
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }

    /**
     * 判断Map是否为空
     */
    public static boolean isEmpty(Map<?, ?> collection) {
        return collection == null || collection.size() == 0;
    }

    /**
     * 判断数组是否为空
     */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * 判断是否是http的url
     */
    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 判断SD卡是否存在
     */
    public static boolean isSDCardExist() {
        boolean isExist = false;
        try {
            isExist = android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
        } catch (Exception e) {
            QAdLog.e(TAG, e.getMessage());
        }
        return isExist;
    }

    /**
     * 获取应用外部的存储空间路径
     */
    public static String getExternalStoragePath() {
        // Returns the "ad" subfolder of the app's external files directory with a trailing
        // separator. It returns null when CONTEXT is null or external storage is unavailable.
        String path = null;
        if (CONTEXT != null) {
            // The path is returned even when mkdirs fails; that failure is only logged.
            File dir = CONTEXT.getExternalFilesDir(null);
            if (dir != null) {
                File adDir = new File(dir, "ad");
                if (!adDir.exists()) {
                    if (!adDir.mkdirs()) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder();
                        builder.append("make dir failed:").append(adDir.getAbsolutePath());
                        StringOptimizer.recycleStringBuilder(builder);
                        QAdLog.d(TAG, builder.toString());
                    }
                }
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append(adDir.getAbsolutePath()).append(File.separator);
                StringOptimizer.recycleStringBuilder(builder);
                path = builder.toString();
            }
        }
        return path;
    }

    /**
     * Deletes recursively, children before the directory itself, because File.delete fails on a
     * non-empty directory. Failures are logged and never thrown, so a partial delete is possible.
     */
    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                boolean result = file.delete();
                if (!result) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder();
                    builder.append("delete file failed:").append(file.getAbsolutePath());
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.d(TAG, builder.toString());
                }
            } else if (file.isDirectory()) {
                // listFiles returns null on an I/O error; isEmpty treats that like an empty
                // directory.
                File[] files = file.listFiles();
                if (!isEmpty(files)) {
                    for (int i = 0; i < files.length; i++) {
                        deleteFile(files[i]);
                    }
                }

                boolean result = file.delete();
                if (!result) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder();
                    builder.append("delete file failed:").append(file.getAbsolutePath());
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.d(TAG, builder.toString());
                }
            }
        }
    }

    public static String getDeviceInfo() {
        return AdCoreUtils.getEncryptData(AdCoreSystemUtil.getDeviceMap());
    }

    /**
     * Returns the raw (not URL-decoded) value of the first parameter whose name ends with the
     * given name, or null. Example: link "a?x=1&cid=2", name "id" → "2", because "cid" ends with
     * "id".
     */
    public static String getValueFromLink(String link, String name) {
        if (TextUtils.isEmpty(link) || TextUtils.isEmpty(name)) {
            return null;
        }

        // Without a '?', the whole link is parsed as the parameter list.
        int index = link.indexOf("?");
        if (index >= 0 && link.length() > index) {
            link = link.substring(index + 1);
        }

        String[] linkParams = link.split("&");
        String tmpParams[] = null;
        for (String param : linkParams) {
            tmpParams = param.split("=");
            // Pairs with no value ("k=") or with extra '=' signs split into a length other than 2
            // and are skipped.
            if (tmpParams.length == 2 && null != tmpParams[0] && tmpParams[0].endsWith(name)) {
                return tmpParams[1];
            }
        }
        return null;
    }

    /**
     * 判断应用是否已经安装
     *
     * @param context 上下文
     * @param pkgName 应用的包名
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        // getPackageInfo throws when the package is absent; that exception is caught and logged,
        // so the result stays false.
        boolean installed = false;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo pkgInfo = manager.getPackageInfo(pkgName, 0);
            if (pkgInfo != null) {
                installed = true;
            }
            if (installed) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("packageName: ").append(pkgInfo.packageName).append(", versionCode: ").append(pkgInfo.versionCode);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.v(TAG, builder.toString());
            }
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("").append(e);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.v(TAG, builder.toString());
        }
        return installed;
    }

    /**
     * 启动应用
     *
     * @param context 上下文
     * @param pkgName 应用的包名
     */
    public static void startApp(Context context, String pkgName) {
        try {
            QAdLog.v(TAG, "startApp");
            QAdGuardianUtil.launchAPP(context, pkgName);
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("").append(e);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.v(TAG, builder.toString());
        }
    }

    /**
     * 启动应用
     *
     * @param context 上下文
     * @param pkgName 应用的包名
     */
    public static void startApp(Context context, String pkgName, VideoReportInfo videoReportInfo, @VRReportDefine.SCENE_TYPE int sceneType) {
        try {
            QAdLog.v(TAG, "startApp");
            QAdGuardianUtil.launchAPP(context, pkgName, videoReportInfo, sceneType);
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("").append(e);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.v(TAG, builder.toString());
        }
    }

    /**
     * 解析登录 cookie 并保存其中的登录信息
     *
     * @param cookieString
     */
    public static void handleLoginCookie(String cookieString) {
        // Every field is written to AdCoreStore even if absent from the cookie. A null or
        // unparsable cookie therefore clears all six to "". When a name repeats, the later value
        // wins.
        String skey = "";
        String openId = "";
        String qqOpenId = "";
        String consumerId = "";
        String appId = "";
        String qqAppId = "";
        try {
            // 当前cookie是A=B;C=D的形式
            if (cookieString != null) {
                // Each "name=value" segment is trimmed. A value that itself contains '=' splits
                // into more than two parts and is ignored.
                String[] cookieArray = cookieString.split(";");
                for (String cookieStr : cookieArray) {
                    String[] nameAndValue = cookieStr.split("=");
                    if (nameAndValue.length == 2 && nameAndValue[0] != null) {
                        final String name = nameAndValue[0].trim();
                        String value = nameAndValue[1].trim();
                        if (name.equals("skey")) {
                            skey = value;
                        } else if (name.equals("openid")) {
                            openId = value;
                        } else if (name.equals("open_openid")) {
                            qqOpenId = value;
                        } else if (name.equals("oauth_consumer_key")) {
                            consumerId = value;
                        } else if (name.equals("appid")) {
                            appId = value;
                        } else if (name.equals("open_appid")) {
                            qqAppId = value;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        // These setters run after the parse on every path, including when parsing threw, so stored
        // login data always reflects this cookie.
        AdCoreStore.getInstance().setSkey(skey);
        AdCoreStore.getInstance().setOpenId(openId);
        AdCoreStore.getInstance().setQqOpenid(qqOpenId);
        AdCoreStore.getInstance().setConsumerId(consumerId);
        AdCoreStore.getInstance().setAppId(appId);
        AdCoreStore.getInstance().setQqAppid(qqAppId);
    }

    /**
     * Hashes the file in 16 KB chunks and returns lowercase hex. It returns null when the path is
     * not a regular file or reading fails. The argument must be non-null. The finally block closes
     * the stream on both the return and the error path.
     */
    public static String getFileMD5(File file) {
        String value = null;
        if (file.isFile()) {
            MessageDigest digest = null;
            FileInputStream in = null;
            byte buffer[] = new byte[16384];
            int len;
            try {
                digest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                while ((len = in.read(buffer, 0, 16384)) != -1) {
                    digest.update(buffer, 0, len);
                }
                return toHexString(digest.digest(), "");
            } catch (Exception e) {
                e.printStackTrace();
                return value;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return value;
    }

    /**
     * 从目标url获取InputStream
     */
    public static InputStream fetchUrl(String urlAddress) {
        // Returns the body stream only for HTTP 200; the caller must read and close it. Any other
        // status or exception returns null.
        InputStream result = null;
        HttpClient httpClient = null;
        try {
            httpClient = new DefaultHttpClient();
            HttpGet getMethod = new HttpGet(urlAddress);
            HttpResponse resp = httpClient.execute(getMethod);

            if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity entity = resp.getEntity();
                result = entity.getContent();
            }
        } catch (Exception e) {

        } finally {
            // The connection manager is shut down only when no stream is returned. Shutting it
            // down would close the connection behind a stream handed to the caller.
            if (result == null && httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }

        return result;
    }

    /**
     * 将 InputStream转换成file文件
     */
    public static File inputStream2File(InputStream inputStream, String to) {
        // Copies the stream to the path in 8 KB chunks and returns the file, or null on an empty
        // path or any error. The input stream is not closed here.
        File result = null;

        if (!TextUtils.isEmpty(to)) {
            File toFile = new File(to);
            FileOutputStream output = null;
            try {
                output = new FileOutputStream(toFile);
                byte buffer[] = new byte[8192];
                int len = -1;
                while ((len = inputStream.read(buffer, 0, 8192)) != -1) {
                    output.write(buffer, 0, len);
                }
                output.flush();

                result = toFile;
            } catch (Throwable throwable) {
            } finally {
                if (output != null) {
                    try {
                        output.close();
                    } catch (Throwable throwable) {
                    }
                }
            }
        }

        return result;
    }

    /**
     * 是否支持H5
     */
    public static boolean isH5Supported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    @SuppressWarnings("deprecation")
    public static android.graphics.drawable.Drawable drawableFromAssets(String assetsPath, float factor) {
        // Looks up CACHE first. On a miss it decodes the asset, scales it by factor, wraps it and
        // caches it. It returns null when CONTEXT is unset, the path is empty or decoding fails.
        android.graphics.drawable.Drawable drawable = null;
        Bitmap bitmap;
        String key;

        if (AdCoreUtils.CONTEXT != null && !TextUtils.isEmpty(assetsPath)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append(assetsPath).append(factor);
            StringOptimizer.recycleStringBuilder(builder);
            key = builder.toString();
            // The key is the path followed by the factor, e.g. "icon.png" with 1.5 →
            // "icon.png1.5", so each scale is cached separately.
            if (CACHE.containsKey(key)) {
                drawable = CACHE.get(key);
            } else {
                bitmap = bitmapFromAssets(AdCoreUtils.CONTEXT, assetsPath);

                // Width and height are truncated after scaling: 101×101 at 0.5 becomes 50×50. If
                // scaling fails, the unscaled bitmap is still cached under the scaled key.
                if (1.0f != factor && null != bitmap) {
                    try {
                        Bitmap temp = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * factor), (int) (bitmap.getHeight() * factor), true);
                        // createScaledBitmap may return the same instance when the size is
                        // unchanged; recycling it then would destroy the bitmap being returned.
                        if (temp != bitmap) {
                            bitmap.recycle();
                            bitmap = temp;
                        }
                    } catch (Exception e) {
                        QAdLog.e(TAG, e.getMessage());
                    } catch (OutOfMemoryError e) {
                        QAdLog.e(TAG, e.getMessage());
                    }
                }

                // Failed decodes are not cached, so the next call retries.
                if (null != bitmap) {
                    drawable = new BitmapDrawable(CONTEXT.getResources(), bitmap);
                    CACHE.put(key, drawable);
                }
            }
        }

        return drawable;
    }

    /**
     * 从Assets目录下获取图片
     *
     * @param name
     */
    @SuppressWarnings("deprecation")
    public static Bitmap bitmapFromAssets(Context ctx, String name) {
        // Decodes an image from assets, returning null on any failure.
        InputStream inputStream = null;
        AssetManager am = null;
        Bitmap bitmap = null;

        // A configured assets path switches from the app's own assets to a separately created
        // AssetManager.
        String jarPath = AppAdCoreConfig.getInstance().getAssetsPath();
        if (jarPath == null) {
            am = ctx.getAssets();
        } else {
            // 通过反射创建 AssetManager 并加入指定的资源路径
            try {
                //noinspection SuspiciousClassForApiLevel
                am = (AssetManager) AssetManager.class.newInstance();
                // When the file at that path does not exist, the reflected AssetManager is used
                // without the path added.
                File file = new File(jarPath);
                if (file.exists()) {
                    Method addAssetPath = am.getClass().getMethod("addAssetPath", String.class);
                    addAssetPath.invoke(am, jarPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The finally block closes the asset stream whether or not decoding succeeded.
        if (am != null) {
            try {
                inputStream = am.open(name);
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (Exception e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("bitmapFromAssets error.").append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.w(TAG, builder.toString());
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return bitmap;
    }

    /**
     * Decides from the stored pattern list whether a URL is intercepted. An empty URL is always
     * intercepted. A missing or empty list intercepts nothing. Otherwise the first pattern that
     * fully matches returns !isWhiteList; with no match the result is isWhiteList. In whitelist
     * mode a listed URL is allowed (false) and any other is intercepted (true).
     */
    public static boolean isIntercepted(String url) {
        // Empty or null URLs are treated as intercepted in both modes.
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        boolean result = false;
        List<String> list = AdCoreStore.getInstance().getInterceptList();
        boolean isWhiteList = AdCoreStore.getInstance().isWhiteList();
        if (null == list || 0 == list.size()) {
            result = false;
        } else {
            Iterator<String> iterator = list.iterator();
            if (null != iterator) {
                boolean match;
                while (iterator.hasNext()) {
                    String rx = iterator.next();
                    if (!TextUtils.isEmpty(rx)) {
                        try {
                            match = url.matches(rx);
                            if (match) {
                                result = !isWhiteList;
                                break;
                            }
                        } catch (PatternSyntaxException e) {
                            // A pattern that fails to compile is removed from the list held by
                            // AdCoreStore, so later calls skip it.
                            iterator.remove();
                        }
                    }

                    // This check runs after every element, including a removed or empty last
                    // pattern, so reaching the end without a match always produces isWhiteList.
                    if (!iterator.hasNext()) {
                        result = isWhiteList;
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Delegates to the float overload.
     */
    public static int dip2px(int dip) {
        return dip2px(dip * 1.0f);
    }

    /**
     * Adds 0.5 before truncation to round positive values half up: with sDensity 2.63, 10 dip →
     * 26.3 + 0.5 = 26.8 → 26 px. Before initParams, sDensity is 0 and every small input gives 0.
     */
    public static int dip2px(float dip) {
        return (int) (sDensity * dip + 0.5f);
    }


    /**
     * Process-wide, unbounded drawable memo used only by drawableFromAssets; entries are never
     * evicted.
     */
    private static final HashMap<String, android.graphics.drawable.Drawable> CACHE = new HashMap<String, android.graphics.drawable.Drawable>();

    /**
     * Extracts every entry of the archive into targetDir, creating it first if needed. Any open or
     * copy error closes the archive and rethrows.
     */
    public static void unZipFile(String zipFile, File targetDir) throws Exception {
        if (!targetDir.exists()) {
            boolean result = targetDir.mkdirs(); // 创建该压缩包的解压目录
            if (!result) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("unzip folder create failed:").append(targetDir.getAbsolutePath());
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d(TAG, builder.toString());
            }
        }
        ZipFile zipFile2;
        zipFile2 = new ZipFile(zipFile); // 创建ZIP
        ZipEntry entry;
        String zipEntryName;
        Enumeration<? extends ZipEntry> em = zipFile2.entries(); // 得到zip包里的文件列表
        byte buffer[] = new byte[1024];
        while (em.hasMoreElements()) {
            entry = em.nextElement();
            zipEntryName = entry.getName();
            // Entries whose name contains "../" are skipped without being extracted.
            if (zipEntryName != null && zipEntryName.contains("../")) {
                continue;
            }
            // Directory entries use a single mkdir, so their parent must already exist. A failure
            // is only logged, and later file entries still create their parents through
            // getRealFileName.
            if (entry.isDirectory()) { // 如果entry为文件夹，创建文件夹，否则创建文件
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append(targetDir).append(File.separator).append(entry.getName());
                StringOptimizer.recycleStringBuilder(builder);
                String name = builder.toString();
                // Re-decodes the path's ISO-8859-1 bytes as GB2312, the same conversion
                // getRealFileName applies to file paths.
                name = new String(name.getBytes("8859_1"), "GB2312");
                File mkDir = new File(name);
                // mkdir also returns false when the directory already exists, which is logged as a
                // failure.
                boolean result = mkDir.mkdir();
                if (!result) {
                    builder = StringOptimizer.obtainStringBuilder();
                    builder.append("unzip folder create failed:").append(mkDir.getAbsolutePath());
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.d(TAG, builder.toString());
                }
            } else {
                OutputStream os;
                try {
                    // Opening the output creates the file or truncates an existing one before any
                    // data is read.
                    os = new BufferedOutputStream(new FileOutputStream(getRealFileName(targetDir.getAbsolutePath(), entry.getName())));
                } catch (Exception e) {
                    // The archive is closed before rethrowing so an open failure does not leave it
                    // open.
                    zipFile2.close();
                    throw e;
                }
                InputStream is;
                try {
                    is = zipFile2.getInputStream(entry); // 输入流
                } catch (Exception e) {
                    os.close();
                    zipFile2.close();
                    throw e;
                }

                // The one 1 KB buffer is reused for every entry.
                InputStream is2 = new BufferedInputStream(is);
                int len = -1;
                try {
                    // The finally block closes both streams per entry; on a read or write error
                    // the archive is also closed and the error propagates.
                    while ((len = is2.read(buffer, 0, 1024)) != -1) {
                        os.write(buffer, 0, len);
                    }
                } catch (Exception e) {
                    zipFile2.close();
                    throw e;
                } finally {
                    is2.close();
                    os.close();
                    is.close();
                }
            }
        }
        zipFile2.close();
    }

    /**
     * Maps a '/'-separated entry name onto baseDir and creates the parent directories. Example:
     * baseDir "/d", name "a/b.txt" → /d/a/b.txt, with /d/a created.
     */
    public static java.io.File getRealFileName(String baseDir, String absFileName) {
        String[] dirs = absFileName.split("/");
        File ret = new File(baseDir);
        String substr = null;
        // With more than one segment, every segment is re-decoded from ISO-8859-1 bytes as GB2312.
        // If that charset is unsupported, the segment keeps its original name.
        if (dirs.length > 1) {
            for (int i = 0; i < dirs.length - 1; i++) {
                substr = dirs[i];
                try {
                    substr = new String(substr.getBytes("8859_1"), "GB2312");
                } catch (UnsupportedEncodingException e) {
                    // 编码不支持时保留原名
                }
                ret = new File(ret, substr);

            }
            // Parents are created here so that the FileOutputStream in unZipFile can open the
            // file.
            if (!ret.exists()) {
                ret.mkdirs();
            }
            substr = dirs[dirs.length - 1];
            try {
                substr = new String(substr.getBytes("8859_1"), "GB2312");
            } catch (UnsupportedEncodingException e) {
                // 编码不支持时保留原名
            }
            ret = new File(ret, substr);

        } else if (dirs.length == 1) {
            // A name without '/' (or with only a trailing one, e.g. "a/" → ["a"]) is used as it
            // stands, without charset conversion.
            substr = dirs[0];
            ret = new File(ret, substr);
        }
        return ret;
    }

    /**
     * Decodes the stream as UTF-8 and joins its lines without line terminators, so "a\nb" becomes
     * "ab". The stream is not closed here.
     */
    public static String readInputStreamAsString(InputStream in) throws java.io.IOException {
        InputStreamReader inroid = new InputStreamReader(in, "UTF-8");
        BufferedReader bfr = null;

        StringBuilder result = new StringBuilder();
        String line;

        bfr = new BufferedReader(inroid);
        line = bfr.readLine();
        while (line != null) {
            result.append(line);
            line = bfr.readLine();
        }

        return result.toString();
    }

    /**
     * 读取输入流的内容
     *
     * @param in
     */
    public static byte[] read(InputStream in) {
        // Reads to end of stream into memory. A null stream or any IOException gives null,
        // discarding the bytes read so far. The stream is not closed.
        if (in == null) {
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte buffer[] = new byte[1024];
        int len;
        try {
            while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            return null;
        }

        return out.toByteArray();
    }

    /**
     * Posts to the UI thread after the delay; a null runnable is ignored.
     */
    public static void runOnUiThread(final Runnable r, long delayMillis) {
        if (r != null) {
            QAdThreadManager.INSTANCE.execOnUiThreadDelay(r, delayMillis);
        }
    }

    /**
     * Downloads url to path. It returns 1 when saved and -1 when the file already exists, in which
     * case no request is made. It returns 0 for an empty argument, a malformed URL, an error
     * status or an I/O failure.
     */
    public static int imageUrlToFile(String url, String path) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(url)) {
            return 0;
        }

        File file = new File(path);
        // An existing file counts as already downloaded, whatever its contents.
        if (file.exists()) {
            return -1;
        }

        int result = 0;
        URL imgUrl = null;
        try {
            imgUrl = new URL(url);
        } catch (Exception e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("imageUrlToFile, url error.").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.e(TAG, builder.toString());
            return 0;
        }

        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) imgUrl.openConnection();

            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.connect();

            // getResponseCode returns -1 for an unparsable response, which the range check below
            // rejects.
            int response = connection.getResponseCode(); // 可以获得状态码
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("imageUrlToFile, download start, responseCode: ").append(response);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());

            // Codes 0–399 are accepted, so a 3xx that was not followed is saved like a 200.
            if (response >= 0 && response < 400) {
                inputStream = connection.getInputStream();
                if (inputStream != null) {
                    outputStream = new FileOutputStream(file);
                    byte byte_in[] = new byte[16 * 1024];
                    int num;
                    while ((num = inputStream.read(byte_in)) != -1) {
                        outputStream.write(byte_in, 0, num);
                    }
                    outputStream.flush();
                    result = 1;
                    builder = StringOptimizer.obtainStringBuilder();
                    builder.append("imageUrlToFile, save file success, path: ").append(path);
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.d(TAG, builder.toString());
                }
            }
        } catch (IOException e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("imageUrlToFile, image download error.").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.e(TAG, builder.toString());
            // Removes a partially written file so the exists() check above does not treat it as a
            // finished download later.
            if (file != null) {
                file.delete();
            }
            result = 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

        return result;
    }

    /**
     * 检查权限
     *
     * @param thePermission
     */
    public static boolean checkPermission(Context context, String thePermission) {
        // Starts at 0, the value of PERMISSION_GRANTED, so below API 23 every permission is
        // reported as granted without a check.
        int permission = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permission = ContextCompat.checkSelfPermission(context,
                    thePermission);
        }

        // From API 23 the runtime check result decides.
        return permission == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * url编码
     */
    public static String urlEncode(Object object) {
        // Encodes value.toString() as UTF-8 with spaces as %20: "a b+c" → "a%20b%2Bc". Null, empty
        // or failing input gives "".
        if (object == null) {
            return "";
        }
        String content = object.toString();
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        String result = "";
        try {
            result = URLEncoder.encode(content, "UTF-8").replace("+", "%20");
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * 返回程序应用名称
     *
     * @param context
     */
    public static String getAppName(Context context) {
        // Only the first call does the lookup, and later calls return the cached label whichever
        // context they pass.
        if (appName == null) {
            try {
                Context appContext = context.getApplicationContext();

                PackageManager pm = appContext.getPackageManager();
                ApplicationInfo applicationInfo = pm.getApplicationInfo(
                        appContext.getPackageName(), 0);
                appName = pm.getApplicationLabel(applicationInfo)
                        .toString();
            } catch (Exception ex) {
                // A failed lookup caches "", so the label is never looked up again in this
                // process.
                appName = "";
            }
        }
        return appName;
    }
}
