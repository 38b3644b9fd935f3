/*
 * Static helpers for the native canvas ad widgets: unit and screen size conversion, bitmap loading
 * from assets and files, a drawable cache keyed by asset path and scale, reflective field writes,
 * MD5 hex digests of strings and files, opening streams from URLs and files, network type
 * detection and widget id generation. Drawables built by drawableFromAssets stay in a static map
 * for the life of the process. fromFileToBitmap first reads only the image bounds through
 * getOptions, then decodes with the sample size chosen there. getDeviceSize takes the app context
 * from LNManager and falls back to the system metrics when that context is null. Failures in I/O,
 * decoding, reflection and network lookups are caught and turned into null, false or "unknown"
 * instead of being thrown.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.utils;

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

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNManager;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNWidget;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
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
    private static final String TAG = Utils.class.getSimpleName();
    /**
     * Holds each drawable made by drawableFromAssets, keyed by the asset path followed by the
     * scale, e.g. "icon.png1.5".
     */
    private static final HashMap<String, Drawable> CACHE = new HashMap<>();
    /**
     * Atomic so that concurrent makeWidgetId calls get distinct numbers; it starts at 0, so the
     * first id ends in "_1".
     */
    private static final AtomicLong WIDGET_SEQ = new AtomicLong();

    /**
     * Uses the density of the system resources, not of an app context; with density 3.0, 10 dp
     * gives 30 px.
     */
    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Uses the scaled density, which includes the user's font size setting, so the result can
     * differ from dpToPx for the same number.
     */
    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static int deviceWidth() {
        return getDeviceSize().x;
    }

    public static int deviceHeight() {
        return getDeviceSize().y;
    }

    /**
     * Starts from the metrics size, then raises each axis separately to the raw display size when
     * that is at least as large.
     */
    private static Point getDeviceSize() {
        Point outSize = new Point();
        outSize.x = Resources.getSystem().getDisplayMetrics().widthPixels;
        outSize.y = Resources.getSystem().getDisplayMetrics().heightPixels;
        Context context = LNManager.getAppContext();
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    Point realSize = new Point();
                    // Use the raw display size where it is larger than the metrics size
                    if (Build.VERSION.SDK_INT >= 17) {
                        // On API 17 and above the public getRealSize call fills the raw size.
                        display.getRealSize(realSize);
                    } else if (Build.VERSION.SDK_INT >= 14) {
                        try {
                            // On API 14 to 16 the raw size is read through the reflected
                            // getRawWidth and getRawHeight methods; if that fails, or on older
                            // versions, realSize stays 0 by 0 and the metrics size is kept.
                            Method method = Display.class.getMethod("getRawWidth");
                            realSize.x = (Integer) method.invoke(display);
                            realSize.y = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
                        } catch (Exception e) {
                            // This resolves to the (message, Throwable) overload, so TAG is logged
                            // as the message text.
                            Log.e(TAG, e);
                        }
                    }
                    // For example, metrics of 1080x1794 and a real size of 1080x1920 give
                    // 1080x1920.
                    if (realSize.x >= outSize.x) {
                        outSize.x = realSize.x;
                    }
                    if (realSize.y >= outSize.y) {
                        outSize.y = realSize.y;
                    }
                }
            }
        }
        return outSize;
    }

    public static float deviceDensity() {
        // Rounds the density to two decimals: 2.625 becomes 262.5, rounds to 263 and is returned
        // as 2.63.
        return Math.round(Resources.getSystem().getDisplayMetrics().density * 100) / 100f;
    }

    /**
     * The url is a path inside the app's assets; a missing asset, a null context or undecodable
     * data gives null, and the stream is closed in every case.
     */
    public static Bitmap bitmapFromAssets(final Context context, final String url) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            is = context.getAssets().open(url);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("bitmapFromAssets error.").append(e.toString());
            StringOptimizer.recycleStringBuilder(sb);
            Log.w(TAG, sb.toString());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }


    /**
     * The cache is checked before any asset is read, so repeated calls with the same path and
     * scale return the same Drawable instance.
     */
    public static Drawable drawableFromAssets(Context context, String url, float scale) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(url).append(scale);
        StringOptimizer.recycleStringBuilder(sb);
        String key = sb.toString();

        if (CACHE.containsKey(key)) {
            return CACHE.get(key);
        }
        Bitmap bitmap = bitmapFromAssets(context, url);
        if (scale != 1.0f && bitmap != null) {
            try {
                // The sizes are truncated: a 101x50 image at scale 1.5 becomes 151x75; if a side
                // truncates to 0, createScaledBitmap throws, the exception is logged and the
                // unscaled bitmap is used instead.
                int M = (int) (bitmap.getHeight() * scale);
                int N = (int) (bitmap.getWidth() * scale);
                Bitmap postMat = Bitmap.createScaledBitmap(bitmap, N, M, true);
                // createScaledBitmap can return the same instance when the size does not change,
                // so the source is recycled only when a new bitmap was made; recycling it
                // otherwise would recycle the bitmap being returned.
                if (postMat != bitmap) {
                    bitmap.recycle();
                }
                bitmap = postMat;
            } catch (Exception e) {
                Log.e(e.getMessage());
            }
        }
        if (bitmap != null) {
            Drawable temp = new BitmapDrawable(context.getResources(), bitmap);
            // Only successful loads are stored, so a failed path is tried again on the next call.
            CACHE.put(key, temp);
            return temp;
        }
        return null;
    }

    /**
     * Errors are logged rather than thrown: a field that cannot be found ends the call early, and
     * a failed write, such as a value of the wrong type, is caught.
     */
    public static void setFieldValue(Object object, String fieldName, Object value) {
        Field field = getDeclaredField(object, fieldName);
        if (field == null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("getDeclaredField faile, not find field:").append(fieldName);
            StringOptimizer.recycleStringBuilder(sb);
            Log.e(TAG, sb.toString());
            return;
        }
        try {
            field.setAccessible(true);
            field.set(object, value);
        } catch (Throwable t) {
            Log.e(TAG, t);
        }
    }

    /**
     * Walks from the object's runtime class up to, but not including, Object, and stops at the
     * first class that declares the name, so a subclass field hides a superclass field with the
     * same name. Each class that lacks the field prints a stack trace, null comes back if none
     * declares it, and a null object throws.
     */
    public static Field getDeclaredField(Object object, String fieldName) {
        Field field = null;
        Class<?> clazz = object.getClass();
        for (; clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                field = clazz.getDeclaredField(fieldName);
                break;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return field;
    }

    /**
     * Hashes the UTF-8 bytes of data and returns 32 lowercase hex digits; only the two checked
     * exceptions are caught, and either one gives null.
     */
    public static String toMd5(String data) {
        String retVal = null;
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(data.getBytes("UTF-8"));
            byte[] mds = md5.digest();
            retVal = toHexString(mds, "");
            return retVal;
        } catch (NoSuchAlgorithmException e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("Md5 encode failed! ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(sb);
            Log.e(sb.toString());
        } catch (UnsupportedEncodingException e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("Md5 encode failed! ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(sb);
            Log.e(sb.toString());
        }
        return retVal;
    }

    /**
     * Each byte becomes two lowercase hex digits followed by the separator, including after the
     * last byte: {0x0A, 0xFF} with ":" gives "0a:ff:".
     */
    public static String toHexString(byte[] ab, String seperator) {
        StringBuilder sb = new StringBuilder();
        for (byte b : ab) {
            // Java bytes are signed, so 0xFF arrives as -1; the mask turns it back into 255.
            int val = b & 255;
            if (val < 0x10) {
                sb.append("0").append(Integer.toHexString(val)).append(seperator);
            } else {
                sb.append(Integer.toHexString(val)).append(seperator);
            }
        }
        return sb.toString();
    }

    /**
     * Resolves a drawable by resource name in the context's own package; getIdentifier returns 0
     * when no such resource exists.
     */
    public static int getDrawableId(Context context, String fileName) {
        return context.getResources().getIdentifier(fileName, "drawable", context.getPackageName());
    }

    /**
     * Reads in 16 KB chunks so the whole file is never held in memory; a path that is not a
     * regular file, or any read error, gives null.
     */
    public static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[16 * 1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, buffer.length)) != -1)
                digest.update(buffer, 0, len);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        // digest is non-null here because every failure before this point has already returned
        // null.
        return toHexString(digest.digest(), "");
    }


    /**
     * Gives null when the file does not exist, cannot be opened, or decoding fails or runs out of
     * memory; those errors are not rethrown.
     */
    public static Bitmap fromFileToBitmap(String url) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("fromFileToBitmap: ").append(url);
        StringOptimizer.recycleStringBuilder(sb);
        Log.d(TAG, sb.toString());

        boolean isExisted = new File(url).exists();
        Bitmap bitmap = null;

        if (isExisted) {
            BufferedInputStream in = null;
            try {
                final BitmapFactory.Options op = getOptions(url);
                in = new BufferedInputStream(new FileInputStream(url));
                bitmap = BitmapFactory.decodeStream(in,
                        null, op);
            } catch (OutOfMemoryError e) {
            } catch (IllegalArgumentException e) {
            } catch (FileNotFoundException e) {
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * Runs a bounds-only decode of the file, then picks a sample size from the image width
     * compared with the screen width.
     */
    private static BitmapFactory.Options getOptions(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        final int screenWidth = Utils.deviceWidth();
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            // A plain FileInputStream does not support mark, so it is wrapped in an 8 KB buffered
            // stream that does.
            if (!in.markSupported()) {
                in = new BufferedInputStream(in, 8 * 1024);
            }
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            Log.e(e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The sample size grows by 1 each time the threshold doubles: with a 1080 px screen and a
        // 3000 px image, num goes 1080, 2160, 4320, giving 3; images no wider than the screen get
        // 1, and if the bounds could not be read the sample size is left unset.
        if (options.outHeight > 0 && options.outWidth > 0) {
            options.inSampleSize = 1;
            int num = screenWidth;
            while ((options.outWidth > num)) {
                num <<= 1;
                ++options.inSampleSize;
            }
        }
        // Cleared so that the second decode in fromFileToBitmap returns pixels and not just
        // bounds.
        options.inJustDecodeBounds = false;

        return options;
    }

    /**
     * Connect and read time out after 6 s. Returns null for an empty url or any
     * failure; the caller must close the returned stream.
     */
    public static InputStream getStreamFromUrl(String url) {
        // On success the connection stays open behind the returned stream; on any exception,
        // including an HTTP error status raised by getInputStream, it is disconnected and null is
        // returned.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        InputStream is = null;
        HttpURLConnection conn = null;
        try {
            URL picUrl = new URL(url);
            // The cast expects an http or https URL; another scheme makes it throw, which is
            // caught and gives null.
            conn = (HttpURLConnection) picUrl.openConnection();
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            is = conn.getInputStream();
        } catch (Exception e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("getStreamFromUrl: ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(sb);
            Log.i(TAG, sb.toString());
            if (conn != null) {
                conn.disconnect();
            }
        }
        return is;
    }

    /**
     * Gives null for an empty path, a missing file or a failed open; the caller owns and must
     * close the stream.
     */
    public static InputStream getStreamFromFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        InputStream inStream = null;
        try {
            File file = new File(path);
            if (file.exists()) {
                inStream = new FileInputStream(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inStream;
    }

    /**
     * 判断wifi是否已连接
     *
     * @param context 上下文
     * @return true or false
     */
    public static boolean isWifiConnected(Context context) {
        // Only the Wi-Fi network is checked, and only the CONNECTED state counts, so a link that
        // is still connecting gives false.
        boolean result = false;
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (networkInfo != null) {
                        NetworkInfo.State wifi = networkInfo.getState();
                        result = wifi == NetworkInfo.State.CONNECTED;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

    /**
     * 返回当前设备的网络类型
     *
     * @param context 上下文
     * @return wifi/2g/3g/4g/unknown
     */
    public static String getNetStatus(Context context) {
        // Wi-Fi is checked first and returns "wifi" at once; otherwise the mobile network's
        // subtype is mapped to a generation label.
        String netType = "unknown";
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (networkInfo != null) {
                        NetworkInfo.State wifi = networkInfo.getState();
                        if (wifi == NetworkInfo.State.CONNECTED) {
                            netType = "wifi";
                            return netType;
                        }
                    }
                    networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    // isConnectedOrConnecting also accepts a mobile link that is still being set
                    // up, so it is classified before it is fully up.
                    if ((networkInfo != null) && (networkInfo.isConnected() || networkInfo.isConnectedOrConnecting())) {
                        switch (networkInfo.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_UNKNOWN: {
                                netType = "unknown";
                            }
                            break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                // kReachableVia3G
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                // kReachableVia3G
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                                // kReachableVia3G
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                                // kReachableVia3G
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                                // kReachableVia3G
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                                // kReachableVia3G
                                netType = "3g";
                                break;
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                                // kReachableVia2G
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                                // kReachableVia2G
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                                // kReachableVia2G
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                                // kReachableVia2G
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                netType = "2g";
                                break;
                            // kReachableVia4G
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                netType = "4g";
                                break;
                            // Any subtype not listed above, such as NETWORK_TYPE_HSPAP, is
                            // reported as "3g".
                            default:
                                netType = "3g";
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return netType;
    }

    /**
     * A new Random is built on every call; the class name and timestamp can repeat within the
     * process, so distinct ids depend on the sequence number, and a null widget throws.
     */
    public static String makeWidgetId(LNWidget lnWidget) {
        // The id is the simple class name, milliseconds since boot, a random 0..98 and a
        // per-process sequence number, separated by "_", e.g. "Text12345_67_1".
        return lnWidget.getClass().getSimpleName() + SystemClock.elapsedRealtime() + "_"
                + new Random().nextInt(99) + "_" + WIDGET_SEQ.incrementAndGet();
    }
}
