/*
 * Static helpers for the widget code. They cover unit conversion and screen size from system
 * display metrics, asset and file bitmap loading with an in-memory drawable cache and width-based
 * downsampling, reflective field writes, and MD5 hex digests. They also open URL and file streams,
 * detect the network type and make widget ids. Many helpers report failure by returning null,
 * false or "unknown" and log through the package Log instead of throwing. getDeviceSize uses
 * LNManager's application context when one is set; drawableFromAssets builds on bitmapFromAssets,
 * fromFileToBitmap on getOptions, and toMd5 and getFileMD5 on toHexString.
 */
package com.tencent.ads.legonative.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.tencent.ads.legonative.LNManager;
import com.tencent.ads.legonative.LNWidget;
import com.tencent.caster.lib.StringOptimizer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public class Utils {

    /**
     * Resolves to "Utils", so two-argument log calls appear under "LegoNative_Utils".
     */
    private static final String TAG = Utils.class.getSimpleName();
    /**
     * Maps an asset name joined with its scale ratio to the drawable built from it; only
     * drawableFromAssets adds entries and this class never removes them, so every loaded drawable
     * stays held for the life of the process.
     */
    private static final HashMap<String, Drawable> CACHE = new HashMap<String, Drawable>();
    /**
     * Shared counter for makeWidgetId; incrementAndGet gives concurrent callers distinct values,
     * starting at 1.
     */
    private static final AtomicLong WIDGET_SEQ = new AtomicLong();


    /**
     * @param dpValue 转换的大小单位 dp
     * @return 转换后的大小单位 px
     */
    public static float dpToPx(float dpValue) {
        // Uses the system resources rather than an app context, so the result follows the device
        // display density; e.g. at density 3.0, 16 dp gives 48 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    public static float spToPx(float spValue) {
        // sp also applies the user font scale, e.g. 14 sp at scaledDensity 3.3 gives 46.2 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, Resources.getSystem().getDisplayMetrics());
    }

    public static float pxToDp(int pxValue) {
        // Plain division with no rounding, so 100 px at density 3.0 gives about 33.33 dp.
        return pxValue / Resources.getSystem().getDisplayMetrics().density;
    }

    public static float pxToSp(int pxValue) {
        return pxValue / Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    public static float dpToSp(float dpValue) {
        // Converts to px, divides by scaledDensity and truncates to a whole number before widening
        // back to float; e.g. 10 dp at density 3.0 and scaledDensity 3.3 gives 30 / 3.3 = 9.09,
        // returned as 9.0.
        return (int) (dpToPx(dpValue) / Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    public static int deviceWidth() {
        return getDeviceSize().x;
    }

    public static int deviceHeight() {
        return getDeviceSize().y;
    }

    /**
     * Starts from the display-metrics size, which can leave out system bars, then takes each
     * dimension of the real display size where it is at least as large; e.g. metrics 1080x2160
     * with a real size of 1080x2340 give 1080x2340. With no app context, the metrics size is
     * returned unchanged.
     */
    private static Point getDeviceSize() {
        Point ret = new Point();
        //优先获取屏幕尺寸
        ret.x = Resources.getSystem().getDisplayMetrics().widthPixels;
        ret.y = Resources.getSystem().getDisplayMetrics().heightPixels;
        // use the real display size where it is larger
        if (LNManager.getAppContext() != null) {
            WindowManager wm = (WindowManager) LNManager.getAppContext().getSystemService(
                    Context.WINDOW_SERVICE);
            if (null != wm) {
                Display display = wm.getDefaultDisplay();
                if (null != display) {
                    Point metricSize = new Point();
                    // API 17 and later expose getRealSize directly and API 14 to 16 read the raw
                    // size through reflection; below 14, metricSize stays 0x0, so the comparisons
                    // below never replace the metrics size.
                    if (Build.VERSION.SDK_INT >= 17) {
                        display.getRealSize(metricSize);
                    } else if (Build.VERSION.SDK_INT >= 14) {
                        //通过反射获取rawwidth与rawheight
                        try {
                            Method method = Display.class.getMethod("getRawWidth");
                            metricSize.x = ((Integer) method.invoke(display)).intValue();
                            method = Display.class.getMethod("getRawHeight");
                            metricSize.y = ((Integer) method.invoke(display)).intValue();
                        } catch (Exception e) {
                            // Resolves to the message-plus-throwable overload, so TAG is logged as
                            // the message with the stack trace; a failure after the width call
                            // leaves only y at 0.
                            Log.e(TAG, e);
                        }
                    }
                    Math.min(ret.x, ret.y);
                    Math.max(ret.x, ret.y);

                    // Each axis is compared on its own, so a raw size that is wider but not taller
                    // updates only x.
                    if (metricSize.x >= ret.x) {
                        ret.x = metricSize.x;
                    }

                    if (metricSize.y >= ret.y) {
                        ret.y = metricSize.y;
                    }
                }
            }
        }

        return ret;
    }

    public static float deviceDensity() {
        // Rounds to two decimals, e.g. 2.625 becomes 262.5, rounds to 263 and returns 2.63.
        return Math.round(Resources.getSystem().getDisplayMetrics().density * 100f) / 100f;
    }

    public static Bitmap bitmapFromAssets(Context context, String fileName) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(fileName);
            // A missing or undecodable asset, or a null context, ends in the catch and returns
            // null with a warning; the stream is closed in finally either way.
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            Log.w(TAG, "bitmapFromAssets error." + e.toString());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignore) {
                    ignore.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public static Drawable drawableFromAssets(Context context, String fileName, float ratio) {
        Drawable drawable = null;
        if (context != null && !TextUtils.isEmpty(fileName)) {

            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(fileName).append(ratio);
            StringOptimizer.recycleStringBuilder(sb);
            // The key is the file name followed by the ratio's float text, e.g. "icon.png" at 1.5
            // gives "icon.png1.5", so one asset used at two ratios is cached twice.
            String cacheKey = sb.toString();

            // A hit hands the same Drawable instance to every caller, so they share its state;
            // failed loads are never stored and are retried on the next call.
            if (CACHE.containsKey(cacheKey)) {
                drawable = CACHE.get(cacheKey);
            } else {
                Bitmap bitmap = bitmapFromAssets(context, fileName);
                // A ratio of exactly 1.0 skips scaling; a 150x40 bitmap at ratio 1.5 becomes
                // 225x60, with each side truncated by the int cast.
                if (ratio != 1.0f && bitmap != null) {
                    Bitmap scale;
                    try {
                        int h = (int) (bitmap.getHeight() * ratio);
                        int w = (int) (bitmap.getWidth() * ratio);
                        scale = Bitmap.createScaledBitmap(bitmap, w, h, true);
                        // createScaledBitmap can return the source itself when the size is
                        // unchanged, so the source is recycled only when a separate bitmap was
                        // made.
                        if (scale != bitmap) {
                            bitmap.recycle();
                        }
                        bitmap = scale;
                    } catch (Exception ex) {
                        // If scaling throws, bitmap still refers to the unscaled original, which
                        // is then cached under the ratio key.
                        Log.e(ex.getMessage());
                    }
                }
                if (bitmap != null) {
                    BitmapDrawable d = new BitmapDrawable(context.getResources(), bitmap);
                    CACHE.put(cacheKey, d);
                    drawable = d;
                }
            }
        }
        return drawable;
    }

    public static boolean setFieldValue(Object object, String fieldName, Object value) {
        boolean success = false;
        // Finds the field anywhere in the class chain; setAccessible lets private fields be
        // written. Returns false when no field matches or set throws, e.g. for a value of the
        // wrong type.
        Field f = getDeclaredField(object, fieldName);
        if (f == null) {
            Log.e(TAG, "getDeclaredField faile, not find field:" + fieldName);
        } else {
            try {
                f.setAccessible(true);
                f.set(object, value);
                success = true;
            } catch (Throwable ex) {
                Log.e(TAG, ex);
            }
        }
        return success;
    }

    public static Field getDeclaredField(Object object, String fieldName) {
        Field field = null;

        // Needs a non-null object. The search begins at the runtime class, so when a subclass and
        // a superclass both declare the name, the subclass field is the one returned.
        Class<?> clazz = object.getClass();

        // Stops before Object, so fields declared on Object itself are never searched and the loop
        // never reaches a null superclass.
        for (; clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                field = clazz.getDeclaredField(fieldName);
                return field;
            } catch (Exception e) {
                // not declared in this class; continue with the superclass
            }
        }

        return null;
    }

    public static String toMd5(String value) {
        String strDes = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // it. The result is 32 lowercase hex characters, null only when MD5 is unavailable,
            // and a null value throws.
            digest.update(value.getBytes());
            byte[] bs = digest.digest();
            strDes = toHexString(bs, "");
        } catch (NoSuchAlgorithmException e) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("Md5 encode failed! ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            Log.e(stringBuilder.toString());
        }
        return strDes;
    }

    public static String toHexString(byte[] b, String seperator) {
        StringBuilder ret = new StringBuilder();
        // The separator follows every byte, including the last, so {1, 2} with ":" gives "01:02:".
        for (byte aB : b) {
            StringBuilder stringBuilder;
            // Masking turns the signed byte into 0 to 255, e.g. -1 gives 255 and "ff"; values
            // under 16 get a leading zero so each byte is two characters, e.g. 10 gives "0a".
            if ((aB & 0xFF) < 0x10) {
                stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("0").append(Integer.toHexString(0xFF & aB));
                StringOptimizer.recycleStringBuilder(stringBuilder);
                ret.append(stringBuilder.toString()).append(seperator);
            } else {
                ret.append(Integer.toHexString(0xFF & aB)).append(seperator);
            }
        }
        return ret.toString();
    }

    public static int getDrawableId(Context ctx, String drawableName) {
        // getIdentifier returns 0 when the app's package has no drawable with that name.
        int resourceId = ctx.getResources().getIdentifier(drawableName, "drawable", ctx.getPackageName());
        return resourceId;
    }

    public static String getFileMD5(File file) {
        // Missing paths and directories return null before any reading.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[4096];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // Reads 4096-byte chunks until read returns -1 and hashes only the bytes actually
            // read, so a short final chunk is handled. Any exception returns null.
            while ((len = in.read(buffer, 0, 4096)) != -1) {
                digest.update(buffer, 0, len);
            }
            byte[] bs = digest.digest();
            return toHexString(bs, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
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

    public static Bitmap fromFileToBitmap(String icon) {

        Log.d(TAG, "fromFileToBitmap: " + icon);
        Bitmap bitmap = null;
        File f = new File(icon);
        // A missing file returns null without opening it; otherwise getOptions reads the header
        // once and the file is opened a second time for the full decode.
        if (!f.exists()) {
            return null;
        } else {
            BufferedInputStream bufferedInputStream = null;
            try {
                BitmapFactory.Options options = getOptions(icon);
                bufferedInputStream = new BufferedInputStream(new FileInputStream(icon));
                bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, options);
            } catch (OutOfMemoryError e) {
                bitmap = null;
            } catch (IllegalArgumentException e) {
                bitmap = null;
            } catch (FileNotFoundException e) {
                bitmap = null;
            } finally {
                if (null != bufferedInputStream) {
                    try {
                        bufferedInputStream.close();
                    } catch (Exception e) {
                    }
                }
            }
            return bitmap;
        }
    }

    /**
     * 根据传入的本地文件路径计算出对应的Options
     *
     * @param filePath file path.
     * @return BitmapFactory.Options
     */
    private static BitmapFactory.Options getOptions(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // The width limit starts at deviceWidth, which already includes the real-size adjustment.
        int maxRatio = Utils.deviceWidth();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the header, filling outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;

        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            // FileInputStream has no mark support, so it is wrapped in an 8 KB buffer before the
            // bounds decode.
            if (!inputStream.markSupported()) {
                inputStream = new BufferedInputStream(inputStream, BUFFERED_SIZE);
            }
            BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    inputStream = null;
                }
            }
        }

        // The sample size grows by one each time the limit doubles; e.g. device width 1080 and
        // image width 4000: 4000 > 1080 gives 2 and a limit of 2160, then 4000 > 2160 gives 3 and
        // 4320, ending at 3. Non-positive bounds leave the default.
        if (options.outHeight > 0 && options.outWidth > 0) {
            int inSampleSize = 1;
            while (options.outWidth > maxRatio) {
                inSampleSize++;
                maxRatio = maxRatio << 1;
            }
            options.inSampleSize = inSampleSize;
        }
        // Reset so the second decode in fromFileToBitmap produces pixels rather than only bounds.
        options.inJustDecodeBounds = false;
        return options;
    }

    /**
     * Buffer size for wrapping the stream in the bounds pass of getOptions.
     */
    private static final int BUFFERED_SIZE = 8 * 1024;

    /**
     * Returns null for an empty URL or any failure. Connect and read time out after 6 s, and the
     * caller owns the returned stream and must close it.
     */
    public static InputStream getStreamFromUrl(String url) {
        InputStream inputStream = null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }


        HttpURLConnection conn = null;
        try {
            URL imageUrl = new URL(url);
            conn = (HttpURLConnection) imageUrl.openConnection();
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            // On success the connection stays open behind the returned stream; connect failures
            // and an HTTP error status, which makes getInputStream throw, go to the catch.
            inputStream = conn.getInputStream();
        } catch (Exception e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("getStreamFromUrl: ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(sb);
            Log.i(TAG, sb.toString());
            if (conn != null) {
                // The connection is disconnected only on failure, since a returned stream still
                // depends on it.
                conn.disconnect();
            }
            inputStream = null;
        }
        return inputStream;
    }

    public static InputStream getStreamFromFile(String path) {
        InputStream inputStream = null;
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                // Returns null for an empty path, a missing file or a path that cannot be opened
                // as a file stream, such as a directory; the caller closes any returned stream.
                if (file.exists()) {
                    inputStream = new FileInputStream(file);
                }
            } catch (Exception e) {
                inputStream = null;
            }
        }
        return inputStream;
    }

    public static boolean isWifiConnected(Context context) {
        boolean ret = false;
        if (null != context) {
            try {
                ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (null != connMgr) {
                    NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (null != networkInfo) {
                        // Only the CONNECTED state counts, so Wi-Fi that is still connecting
                        // returns false; any Throwable along the way also yields false.
                        ret = networkInfo.getState() == NetworkInfo.State.CONNECTED;
                    }
                }
            } catch (Throwable e) {
            }
        }
        return ret;
    }

    public static String getNetStatus(Context context) {

        String netType = "unknown";

        if (null != context) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (null != connectivityManager) {
                    NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // Connected Wi-Fi takes priority; otherwise the mobile network is checked, and
                    // there a connecting state also counts.
                    if (null != wifiNetworkInfo && wifiNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        netType = "wifi";
                    } else {

                        NetworkInfo networkINfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                        if (null != networkINfo && (networkINfo.isConnected() || networkINfo.isConnectedOrConnecting())) {
                            // The listed older subtypes map to "2g", LTE to "4g" and UNKNOWN to
                            // "unknown"; any subtype not listed here maps to "3g".
                            switch (networkINfo.getSubtype()) {
                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                    netType = "2g";
                                    break;
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    netType = "4g";
                                    break;
                                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                                    netType = "unknown";
                                    break;
                                default:
                                    netType = "3g";
                                    break;
                            }
                        }
                    }
                }
            } catch (Throwable ex) {
            }
        }
        // Stays "unknown" with no context or manager, no connected or connecting mobile network,
        // or any Throwable.
        return netType;
    }


    /**
     * A null widget throws. The sequence number is the last segment and is never repeated, so ids
     * within one process stay distinct even when the time and random parts repeat.
     */
    public static String makeWidgetId(LNWidget widget) {
        // The id joins the class name, milliseconds since boot, a random 0–98 and a per-process
        // sequence number, separated by "_", so a widget class Box gives something like
        // "Box123456_42_1".
        return widget.getClass().getSimpleName() + SystemClock.elapsedRealtime() + "_"
                + new Random().nextInt(99) + "_" + WIDGET_SEQ.incrementAndGet();
    }

}
