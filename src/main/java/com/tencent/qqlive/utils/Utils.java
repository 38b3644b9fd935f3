/*
 * Static helpers for an Android app, gathered in one class with no instance state. They cover
 * null-safe emptiness, default and collection helpers, and text formatting: clock durations,
 * comma-grouped numbers, badge counts and full-width to half-width conversion. They also cover
 * two-pass bitmap decoding, audio-state queries, resource lookups and span builders that put an
 * icon before text. Most platform calls get their Context from UtilsConfig.getAppContext(), and
 * resource helpers go through getResources(). Two pieces of static state are shared: the public
 * domainIpMap cache used by getIp and the block set used by isChineseCharacter. Each bitmap
 * decoder follows the same order: a bounds-only decode fills the options, calculateInSampleSize
 * picks a power of two, then the real decode runs.
 */
package com.tencent.qqlive.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.tencent.qqlive.qaduikit.R;

import com.tencent.caster.lib.StringOptimizer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class Utils {

    private final static int SBC_CASE_SPACE = 12288;// 全角空格12288   全角：ASCII的全宽形式，  =距离65248 如 1的全角是 ＇１＇ 65297

    private final static int SBC_CASE_CHAR_START = 65280;// 全角字符开始
    private final static int SBC_CASE_CHAR_END = 65375;// 全角字符结束

    private final static int SBC_TO_DBC_DIFFERENCE = 65248; // 全角字符和半角字符差值
    private final static int DBC_CASE_SPACE = 32;// 半角空格

    /**
     * Used as a set: only the keys matter and every value is null, so isChineseCharacter tests
     * membership with containsKey; seven blocks are added, within the initial capacity of 10.
     */
    private static final ArrayMap<Character.UnicodeBlock, Object> CHINESE_UNICODE_BLOCKS = new ArrayMap<Character.UnicodeBlock, Object>(10);

    static {
        // The set includes punctuation blocks and the full-width forms as well as ideographs, so a
        // full-width letter or a general punctuation mark also counts as Chinese.
        CHINESE_UNICODE_BLOCKS.put(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS, null);
        CHINESE_UNICODE_BLOCKS.put(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS, null);
        CHINESE_UNICODE_BLOCKS.put(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A, null);
        CHINESE_UNICODE_BLOCKS.put(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B, null);
        CHINESE_UNICODE_BLOCKS.put(Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION, null);
        CHINESE_UNICODE_BLOCKS.put(Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS, null);
        CHINESE_UNICODE_BLOCKS.put(Character.UnicodeBlock.GENERAL_PUNCTUATION, null);
    }

    /**
     * 浮点型之间相减时的误差值，认为被减数与减数之差的绝对值小于该值，被减数就等于减数
     */
    private static final float MIN_FLOAT_DELTA = 0.000000001f;

    private static final String TAG = "Utils";

    public static boolean isEmpty(String str) {
        return BaseUtils.isEmpty(str);
    }

    public static boolean isEmpty(CharSequence str) {
        return BaseUtils.isEmpty(str);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return BaseUtils.isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return BaseUtils.isEmpty(map);
    }

    /**
     * Unlike the neighbouring overloads, this one and the SparseArray one check locally: null or
     * zero length counts as empty.
     */
    public static boolean isEmpty(byte[] data) {
        return data == null || data.length <= 0;
    }

    public static boolean isEmpty(String[] data) {
        return BaseUtils.isEmpty(data);
    }

    public static boolean isEmpty(SparseArray array) {
        return array == null || array.size() <= 0;
    }

    /**
     * A ListenerMgr with size 0 counts as empty just like a null one.
     */
    public static boolean isEmpty(ListenerMgr<?> mgr) {
        return mgr == null || mgr.size() == 0;
    }

    /**
     * get() relies on this, so a null list behaves as a list of size zero.
     */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    /**
     * 获取List元素，如果list为空或i大于list长度，返回null
     *
     * @param list
     * @param i
     * @param <E>
     * @return
     */
    public static <E> E get(List<E> list, int i) {
        // Both bounds are checked: with 3 items, i = -1 and i = 3 give null and i = 2 gives the
        // last item; a null list always gives null through size().
        return i < 0 || size(list) <= i ? null : list.get(i);
    }

    /**
     * A null view counts as detached.
     */
    public static boolean isAttachedToWindow(View convertView) {
        if (convertView == null) {
            return false;
        }
        // From KitKat the public View API answers; before that the view's private mAttachInfo
        // field, read through ReflectUtil.getField, is used, and a non-null value is taken as
        // attached.
        if (AndroidUtils.hasKitKat()) {
            return convertView.isAttachedToWindow();
        } else if (ReflectUtil.getField(View.class, "mAttachInfo", convertView) != null) {
            return true;
        }
        return false;
    }

    /**
     * The adapter is notified only while the view is attached, and the return value says whether
     * it was; a null view or adapter, or a detached view, returns false without touching the
     * adapter.
     */
    public static boolean notifyDataSetChanged(View targetView, BaseAdapter adapter) {
        if (targetView == null || adapter == null || !Utils.isAttachedToWindow(targetView)) {
            return false;
        } else {
            adapter.notifyDataSetChanged();
            return true;
        }
    }

    public static int nullAs(Integer i, int defaultValue) {
        return BaseUtils.nullAs(i, defaultValue);
    }

    public static long nullAs(Long i, long defaultValue) {
        return BaseUtils.nullAs(i, defaultValue);
    }

    public static boolean nullAs(Boolean i, boolean defaultValue) {
        return BaseUtils.nullAs(i, defaultValue);
    }

    public static String nullAs(String str, String defaultValue) {
        return BaseUtils.nullAs(str, defaultValue);
    }

    public static String emptyAs(String str, String defaultValue) {
        return BaseUtils.emptyAs(str, defaultValue);
    }

    /**
     * Null maps to 0 here and in the Long overload, and to the empty string in the String
     * overload.
     */
    public static int nullAsNil(Integer i) {
        return i == null ? 0 : i;
    }

    public static long nullAsNil(Long i) {
        return i == null ? 0 : i;
    }

    public static String nullAsNil(String str) {
        return str == null ? "" : str;
    }

    /**
     * Parsing is left to BaseUtils.optInt with 0 as the fallback.
     */
    public static int optInt(String str) {
        return optInt(str, 0);
    }

    public static int optInt(String str, int defaultValue) {
        return BaseUtils.optInt(str, defaultValue);
    }

    public static long optLong(String str, long defaultValue) {
        return BaseUtils.optLong(str, defaultValue);
    }

    /**
     * Hours appear only when at least one full hour is present: 3725 splits into 1 h, 2 min, 5 s
     * and gives "1:02:05", while 125 gives "02:05" with two-digit minutes. Zero returns the empty
     * string rather than "00:00".
     */
    public static String time2String(long seconds) {
        String ret = "";
        if (seconds == 0) {
            return ret;
        }
        StringBuffer sb = new StringBuffer();

        long this_seconds = seconds % 60;
        long minutes = (seconds / 60) % 60;
        // Hours are not wrapped at 24, so 90000 seconds gives "25:00:00".
        long hours = seconds / 3600;

        if (hours > 0) {
            return extracted(sb).format("%d:%02d:%02d", hours, minutes, this_seconds).toString();
        }
        return extracted(sb).format("%02d:%02d", minutes, this_seconds).toString();
    }

    /**
     * The Formatter writes straight into sb using the default locale, so toString() on it returns
     * the buffer's text.
     */
    public static Formatter extracted(StringBuffer sb) {
        return new Formatter(sb, Locale.getDefault());
    }

    /**
     * int 转换为带逗号的字符串
     *
     * @param i
     * @return
     */
    public static String intToSpecialString(int i) {
        // Works on the decimal text of i and inserts a comma before every group of three digits,
        // counted from the right.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(i).append("");
        StringOptimizer.recycleStringBuilder(builder);
        String s = builder.toString();
        int length = s.length();
        // Number of commas needed. One leading digit is kept apart, or a minus sign plus a digit
        // for negatives. For 1234567 this gives (7 - 1) / 3 = 2, for -1234 it gives (5 - 2) / 3 =
        // 1, and for 123 it gives 0, so the text is returned unchanged.
        int length1 = (length - (i < 0 ? 2 : 1)) / 3;
        if (length1 > 0) {
            // length keeps the original length, so each cut point length - (k+1)*3 still lies left
            // of the commas already inserted. Trace for 1234567: k = 0 cuts at 4 giving
            // "1234,567", then k = 1 cuts at 1 giving "1,234,567". For -1234, k = 0 cuts at 2
            // giving "-1,234".
            for (int k = 0; k < length1; k++) {
                StringBuilder partBuilder = StringOptimizer.obtainStringBuilder().append(s.substring(0, length - (k + 1) * 3))
                        .append(",").append(s.substring(length - (k + 1) * 3, s.length()));
                StringOptimizer.recycleStringBuilder(partBuilder);
                s = partBuilder.toString();
            }
        }
        return s;
    }

    /**
     * 根据URL返回 域名
     *
     * @param url
     * @return
     */
    public static String getDomainName(String url) {
        // Null is returned for an empty url, when nothing matches, or when matching throws.
        String domainName = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                Pattern p = Pattern.compile("[^//]*?\\.(com|cn|net|org|biz|info|cc|tv)", Pattern.CASE_INSENSITIVE);
                Matcher matcher = p.matcher(url);


                if (matcher.find()) {
                    domainName = matcher.group();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return domainName;
    }


    /**
     * 用于缓存已经查询过的IP地址
     * 存放格式 <域名 , IP>
     */
    public static final HashMap<String, String> domainIpMap = new HashMap<String, String>();

    /**
     * 根据域名获取IP地址，查询结果缓存在domainIpMap中
     *
     * @param domain
     * @return
     */
    public static String getIp(String domain) {
        // Null is returned for an empty domain. The cache is read and written in two separate
        // synchronized blocks, so the lookup itself runs without holding the lock. Two threads
        // asking for the same new domain may both resolve it, and the later put replaces the
        // earlier entry.
        String ip = null;
        if (!TextUtils.isEmpty(domain)) {
            // The cache is checked first. Entries are never removed.
            synchronized (domainIpMap) {
                ip = domainIpMap.get(domain);
            }
            if (TextUtils.isEmpty(ip)) { // 缓存中无此域名, ip 需要查询
                try {
                    // For a name that is not a literal address, InetAddress.getByName waits on a
                    // network lookup, so getIp blocks its caller for that time.
                    ip = InetAddress.getByName(domain).getHostAddress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed lookup returns this non-empty text in place of an address and is not
                // cached, so later calls try again.
                if (TextUtils.isEmpty(ip)) {
                    ip = "ip address not found!";
                } else {
                    synchronized (domainIpMap) {
                        domainIpMap.put(domain, ip);
                    }
                }
            }
        }
        return ip;
    }

    /**
     * 去掉浮点数末尾无效0
     *
     * @param s
     * @return
     */
    public static String subZeroAndDot(String s) {
        // s must not be null. Only text with a dot after its first character is trimmed: "100"
        // keeps its zeros, and ".50", whose dot is at index 0, is also returned unchanged.
        if (s.indexOf(".") > 0) {
            // The end anchor makes the reluctant quantifier still remove every trailing zero:
            // "1.500" becomes "1.5" and "2.000" becomes "2.", which the next line turns into "2".
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * 根据图片宽度和期望高度来计算相应的在内存中被缩小到2的多少次方
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        // outHeight and outWidth must already hold the image size, normally from a decode with
        // inJustDecodeBounds set. With the default zeros and non-negative requested sizes, 1 is
        // returned.
        final int width = options.outWidth;
        // The loop doubles this until both scaled sides fit, so the result is a power of two and
        // stays 1 when the image already fits. For a 1000 x 800 image with 300 x 300 requested: 1
        // fails (1000 > 300), 2 fails (500 > 300), and 4 gives 250 x 200, so 4 is returned.
        int inSampleSize = 1;

        // 这个压缩方式，是2倍2倍跳
        while (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Two passes over one stream: the first reads only the image size into options, and the second
     * decodes pixels with the sample size derived from it. Null is returned for a null stream, a
     * failed rewind, or an OutOfMemoryError in the full decode.
     */
    public static Bitmap decodeSampledBitmap(InputStream inputStream, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        if (inputStream != null) {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // 这里用到一个Input流的特性，read一次就被消耗掉了，所以这儿分别start和stop来各用一次流
            if (inputStream.markSupported()) {
                // The mark keeps everything the bounds-only decode reads, so reset() below can
                // rewind the stream.
                inputStream.mark(Integer.MAX_VALUE);
            }

            BitmapFactory.decodeStream(inputStream, null, options);

            // reset回inputstream的头位置，可供后续的使用
            if (inputStream.markSupported()) {
                // A failed reset ends the method with null before any pixels are decoded.
                try {
                    inputStream.reset();
                } catch (IOException e) {
                    return bitmap;
                }
            }

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // Must be cleared; otherwise the second decode would again read only the size and
            // return no bitmap.
            options.inJustDecodeBounds = false;

            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } catch (OutOfMemoryError e) {

            }
        }

        return bitmap;
    }

    /**
     * Runs only the bounds pass. The returned options carry outWidth, outHeight and the MIME type
     * but no pixels. When the stream supports mark it is rewound, so the caller can decode it
     * again.
     */
    public static BitmapFactory.Options decodeStream(InputStream inputStream) {
        BitmapFactory.Options options = null;
        if (inputStream != null) {
            // First decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            // 这里用到一个Input流的特性，read一次就被消耗掉了，所以这儿分别start和stop来各用一次流
            if (inputStream.markSupported()) {
                inputStream.mark(Integer.MAX_VALUE);
            }

            BitmapFactory.decodeStream(inputStream, null, boundsOptions);

            // reset回inputstream的头位置，可供后续的使用
            if (inputStream.markSupported()) {
                try {
                    inputStream.reset();
                } catch (IOException e) {
                    return options;
                }
            }
            // options is assigned only after a successful rewind or when mark is unsupported, so a
            // failed reset returns null rather than the filled bounds.
            options = boundsOptions;
        }

        return options;
    }

    /**
     * Resource version of the same two-pass decode; each decodeResource call reads the resource
     * anew, so nothing needs rewinding. Only the second pass catches OutOfMemoryError, returning
     * null in that case.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bm = null;
        try {
            bm = BitmapFactory.decodeResource(res, resId, options);
        } catch (OutOfMemoryError e) {
        }
        return bm;
    }

    /**
     * File version: both passes read the file at path separately and both catch OutOfMemoryError;
     * a missing or unreadable file leads to null.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError oom) {
        }
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bm = null;
        try {
            bm = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError oom) {
        }
        return bm;
    }

    /**
     * 0 is the default.
     */
    public static int getInt(JSONObject json, String key) {
        return getInt(json, key, 0);
    }

    /**
     * 从Json对象里获得int
     *
     * @param json
     * @param key
     * @param defaultValue
     * @return
     */
    public static int getInt(JSONObject json, String key, int defaultValue) {
        // Any exception from json.getInt gives defaultValue: a missing key, a non-numeric value or
        // a null json object.
        int ret = defaultValue;
        try {
            ret = json.getInt(key);
        } catch (Exception e) {
            ret = defaultValue;
        }
        return ret;
    }

    /**
     * Builds "SimpleName@identityHash", such as "ArrayList@12345678". identityHashCode ignores an
     * overridden hashCode, so equal but distinct objects typically get different text.
     * toString(Object) below uses hashCode() instead.
     */
    public static String getObjectIdentity(Object o) {
        if (o == null) {
            return null;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(o.getClass().getSimpleName()).append('@').append(System.identityHashCode(o));
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /***** 声音 ******/
    public static void adjustStreamVolume(int streamType, int direction, int flags) {
        ((AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(streamType, direction, flags);
    }

    /**
     * Like the other audio helpers, it fetches AudioManager from the application context on every
     * call; unlike the guarded queries below, this method and getStreamVolume let exceptions
     * propagate.
     */
    public static void setStreamVolume(int streamType, int index, int flags) {
        ((AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(streamType, index, flags);
    }

    public static int getStreamVolume(int streamType) {
        return ((AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(streamType);
    }

    public static int getMaxStreamVolume(int streamType) {
        // 10 is returned whenever the query throws.
        int result = 10;
        try {
            result = ((AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(streamType);
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * 是否在使用外接音响
     * <p/>
     * 出错时默认返回true
     *
     * @return
     */
    public static boolean isSpearkOn() {
        // The true default is kept whenever the AudioManager call throws.
        boolean result = true;
        try {
            result = ((AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn();
        } catch (Throwable e) {

        }
        return result;
    }

    /**
     * 是否链接了设备（有线或者蓝牙）
     *
     * @return
     */
    public static boolean isHeadSetOn() {
        // True when either a wired headset or Bluetooth A2DP output is on; any failure reports
        // false.
        boolean result = false;
        try {
            AudioManager localAudioManager = (AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            if (localAudioManager.isWiredHeadsetOn() || localAudioManager.isBluetoothA2dpOn()) { //有线或者蓝牙
                result = true;
            }
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Single-source counterparts of isHeadSetOn; each reports false on any failure.
     */
    public static boolean isWiredHeadsetOn() {
        boolean result = false;
        try {
            AudioManager localAudioManager = (AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            result = localAudioManager.isWiredHeadsetOn();
        } catch (Throwable e) {
        }
        return result;
    }

    public static boolean isBluetoothA2dpOn() {
        boolean result = false;
        try {
            AudioManager localAudioManager = (AudioManager) UtilsConfig.getAppContext().getSystemService(Context.AUDIO_SERVICE);
            result = localAudioManager.isBluetoothA2dpOn();
        } catch (Throwable e) {
        }
        return result;
    }

    public static int getScreenWidth() {
        // Pixel size comes from the application Resources' display metrics; on a worker thread
        // getResources may wait until resources exist.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Half of the screen height left after the status bar: a 1920 px screen with a 60 px bar gives
     * 930. A null activity uses the 50 px fallback of getStatusBarHeight.
     */
    public static int getScreenCenter(Activity activity) {
        return (getScreenHeight() - getStatusBarHeight(activity)) / 2;
    }

    /**
     * True only when PackageManager finds the package. An empty name returns false without a
     * lookup, and a missing package logs the same fixed message whatever name was asked for.
     */
    public static boolean isInstalled(String packageName) {
        boolean installed = false;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                PackageManager pkManager = UtilsConfig.getAppContext().getPackageManager();
                PackageInfo packageInfo = pkManager.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    installed = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.i(TAG, "mobile qq is not installed");
            }
        }
        return installed;
    }

    public static void openApp(String schema, Context context) {
        if (context != null && !TextUtils.isEmpty(schema)) {
            // The schema is parsed as a URI and opened with an ACTION_VIEW intent; a null context
            // or empty schema does nothing.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schema));
            context.startActivity(intent);
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param activity
     * @return
     */
    public static int getStatusBarHeight(Activity activity) {
        // 50 is the fallback height when no activity is given.
        if (activity == null) {
            return 50;
        }
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top edge of the window's visible display frame is taken as the status bar height, so
        // it is 0 when nothing is laid over the top of the window.
        int statusBarHeight = frame.top;
        return statusBarHeight;
    }

    /**
     * Returns the versionName of this app's own package, or null when the lookup throws.
     */
    public static String getVersion() {
        String version = null;
        try {
            version = UtilsConfig.getAppContext().getPackageManager().
                    getPackageInfo(UtilsConfig.getAppContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }

    public static boolean isUIThread() {
        // Compares the current thread with the main looper's thread. isInMainThread answers the
        // same question by comparing loopers, and isSubThread is this method's negation.
        return Thread.currentThread().equals(Looper.getMainLooper().getThread());
    }

    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    /**
     * 获取颜色值
     *
     * @param resId
     * @return
     */
    public static String getStringColor(int resId) {
        // Alpha is masked off and six lowercase hex digits are written, so 0xFF336699 becomes
        // "#336699" and 0x800000FF becomes "#0000ff".
        int color = getResources().getColor(resId);
        StringBuffer sb = new StringBuffer();
        sb.append("#");
        sb.append(String.format(Locale.US, "%06x", 0xFFFFFF & color));
        return sb.toString();
    }

    /**
     * 比较两个列表是否相等
     *
     * @param lhs
     * @param rhs
     * @return
     */
    public static boolean equals(List lhs, List rhs) {
        // Two nulls are equal and one null is not; otherwise the sizes must match, and elements
        // are compared by position with the null-aware equals(Object, Object).
        if (lhs == null && rhs == null) {
            return true;
        }
        if (lhs == null || rhs == null) {
            return false;
        }
        if (lhs.size() != rhs.size()) {
            return false;
        }
        int size = lhs.size();
        for (int i = 0; i < size; ++i) {
            Object l = lhs.get(i);
            Object r = rhs.get(i);
            if (!equals(l, r)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two nulls count as equal; otherwise the left operand's equals decides.
     */
    public static boolean equals(Object lhs, Object rhs) {
        if (lhs == null && rhs == null) {
            return true;
        }
        if (lhs != null && rhs != null) {
            return lhs.equals(rhs);
        }
        return false;
    }


    /**
     * A NaN operand always gives false, because NaN never compares less than anything.
     */
    public static boolean equals(float lhs, float rhs) {
        //尽管float类型采用科学计数法避免大数溢出，但其表示的精度依然有限
        //采用累加累减等加工结果不可避免造成精度流失
        //所以可以认为 两者之差的绝对值小于MIN_FLOAT_DELTA 二者在一定误差范围内是相等的
        return Math.abs(lhs - rhs) < MIN_FLOAT_DELTA;
    }

    /**
     * 返回Bitmap是否有效
     *
     * @param bmp 传入的Bitmap
     * @return 并且没有被销毁，则返回True，否则返回False
     */
    public static boolean isValidBitmap(Bitmap bmp) {
        return bmp != null && !bmp.isRecycled();
    }

    public static boolean isTrue(int flag) {
        // Only exactly 1 is true: 2 or -1 are false here and true in isFalse.
        return 1 == flag;
    }

    public static boolean isFalse(int flag) {
        return !isTrue(flag);
    }

    /**
     * 获取资源
     *
     * @return
     */
    public static Resources getResources() {
        // On a worker thread a null result is retried every 5 ms until it is non-null, and
        // interrupts are swallowed so the wait goes on. On the main thread null is returned at
        // once, so the UI thread never sleeps here.
        Resources resources = UtilsConfig.getAppContext().getResources();
        // 子线程中资源尚未就绪时，等待直到可用
        boolean waitForResources = resources == null && isSubThread();
        while (resources == null && waitForResources) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e1) {
            }
            resources = UtilsConfig.getAppContext().getResources();
        }
        return resources;
    }

    /**
     * 返回当前是否子线程
     *
     * @return false: 主线程   true: 子线程
     */
    public static boolean isSubThread() {
        // Reference comparison of the current thread with the main looper's thread.
        return Thread.currentThread() != Looper.getMainLooper().getThread();
    }

    public static String getString(int resId) {
        String ret = "";
        try {
            // Any exception, such as an unknown resource id, gives the empty string; the formatted
            // overload below has no such guard.
            ret = getResources().getString(resId);
        } catch (Exception e) {
        }

        return ret;
    }

    public static String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public static LayoutInflater getInflater() {
        // The inflater is bound to the application context from UtilsConfig, not to an activity.
        return LayoutInflater.from(UtilsConfig.getAppContext());
    }

    /**
     * 高亮部分文字
     *
     * @param original
     * @param start
     * @param len
     * @param colorResId
     * @return
     */
    public static SpannableString getHighlightText(CharSequence original, int start, int len, int colorResId) {
        // The span covers [start, start + len) and is exclusive at both ends, so text later
        // inserted at either edge is not coloured. The range must lie inside original, or setSpan
        // throws.
        int color = getResources().getColor(colorResId);
        SpannableString sp = new SpannableString(original);
        sp.setSpan(new ForegroundColorSpan(color), start, start + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * 字符串 全角转换为半角
     *
     * @param input
     * @return
     */
    public static String toDBC(String input) {
        // input must not be null. The full-width space becomes the ASCII space. Characters
        // strictly between the two bounds, 65281 to 65374, are shifted down to 33 to 126: '１'
        // (65297) becomes 49, '1'. Everything else, including 65280 itself, is copied unchanged.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == SBC_CASE_SPACE) {
                c[i] = ((char) DBC_CASE_SPACE);
            } else if (c[i] > SBC_CASE_CHAR_START && c[i] < SBC_CASE_CHAR_END) {
                c[i] = ((char) (c[i] - SBC_TO_DBC_DIFFERENCE));
            }
        }
        return new String(c);
    }

    public static String formatDate(String format, long millis) {
        // Zero or negative times give the empty string. Each call builds its own SimpleDateFormat
        // with the default locale and time zone, so no formatter is shared between threads.
        if (millis <= 0) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(millis));
    }

    public static boolean inRange(Collection<?> list, int index) {
        // True only for 0 <= index < size on a non-null, non-empty collection.
        return !(list == null || list.size() == 0) && 0 <= index && index < list.size();
    }

    public static int getUid(String packageName) {
        PackageManager pm = UtilsConfig.getAppContext().getPackageManager();
        ApplicationInfo info = null;
        try {
            info = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // 0 is returned when the package is not found.
        return info != null ? info.uid : 0;
    }

    /**
     * 检查字符是否为中文字符
     *
     * @param c
     * @return
     */
    public static boolean isChineseCharacter(char c) {
        // A character counts as Chinese when its Unicode block is one of the keys added in the
        // static block: '中' and the full-width comma '，' are, 'A' is not.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return CHINESE_UNICODE_BLOCKS.containsKey(ub);

    }

    public static <T> T getReferredObject(WeakReference<T> ref) {
        // A null reference and a cleared referent both give null.
        return ref != null ? ref.get() : null;
    }

    /**
     * 根据文字和需要的图片等属性, 加载SpannableStringBuilder
     *
     * @param drawableId
     * @param startPadding
     * @param originalText
     * @param imgWidth
     * @param imgHeight
     * @param verticalOffset
     * @return
     */
    public static SpannableStringBuilder getDrawableLeftText(
            int drawableId, int startPadding,
            CharSequence originalText, int imgWidth, int imgHeight, float verticalOffset) {

        // The placeholder "imgpadding" gives 10 characters to hang image spans on. The range [0,
        // 3) is drawn as the icon and [3, 10) as a transparent image startPadding wide. The images
        // replace the letters, and the caller's text starts at index 10.
        String keyWord = "img";
        String maskText = "padding";
        StringBuilder showTxtBuilder = StringOptimizer.obtainStringBuilder().append(keyWord).append(maskText);
        StringOptimizer.recycleStringBuilder(showTxtBuilder);
        String showTxt = showTxtBuilder.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(showTxt);
        int keyWordStart = 0;
        // The icon span is added only when the drawable loads; otherwise the letters "img" stay
        // visible as text.
        Drawable drawable = ContextCompat.getDrawable(UtilsConfig.getAppContext(), drawableId);
        if (drawable != null) {
            // The icon is sized to imgWidth x imgHeight rather than its intrinsic size.
            drawable.setBounds(0, 0, imgWidth, imgHeight);
            ssb.setSpan(new CenterTextViewImageSpan(drawable, 2), keyWordStart, keyWordStart + keyWord.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        Drawable transparent = ContextCompat.getDrawable(UtilsConfig.getAppContext(), R.drawable.transparent);
        if (transparent != null) {
            // The transparent drawable's width alone sets the gap between the icon and the text.
            transparent.setBounds(0, 0, startPadding, 2);
            ssb.setSpan(new ImageSpan(transparent), keyWord.length(), showTxt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        ssb.append(originalText);
        // VerticalCenterSpan covers exactly the appended text, from index 10 to 10 plus its
        // length. originalText must not be null, because both append and length() use it.
        ssb.setSpan(new VerticalCenterSpan(verticalOffset), showTxt.length(), showTxt.length() + originalText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 根据文字和需要的图片等属性, 加载SpannableStringBuilder
     *
     * @param drawableId
     * @param startPadding
     * @param originalText
     * @return
     */
    public static SpannableStringBuilder getDrawableLeftText(
            int drawableId, int startPadding,
            CharSequence originalText) {

        // Same layout as the overload above, except that the icon keeps its intrinsic size, uses
        // CenterImageSpan, and the appended text gets no vertical span.
        String keyWord = "img";
        String maskText = "padding";
        StringBuilder showTxtBuilder = StringOptimizer.obtainStringBuilder().append(keyWord).append(maskText);
        StringOptimizer.recycleStringBuilder(showTxtBuilder);
        String showTxt = showTxtBuilder.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(showTxt);
        int keyWordStart = 0;
        Drawable drawable = ContextCompat.getDrawable(UtilsConfig.getAppContext(), drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ssb.setSpan(new CenterImageSpan(drawable, 2), keyWordStart, keyWordStart + keyWord.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        Drawable transparent = ContextCompat.getDrawable(UtilsConfig.getAppContext(), R.drawable.transparent);
        if (transparent != null) {
            transparent.setBounds(0, 0, startPadding, 2);
            ssb.setSpan(new ImageSpan(transparent), keyWord.length(), showTxt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        ssb.append(originalText);
        return ssb;
    }

    /**
     * for each element in {@code paramCollection},  visit it
     *
     * @param visitor function to invoke
     * @param <T>
     */
    public static <T> void forEach(Collection<T> paramCollection, Visitor<T> visitor) {
        // Every element is visited, nulls included.
        forEach(paramCollection, visitor, false);
    }

    /**
     * for each element in {@code paramCollection} which is not null,  visit it
     *
     * @param visitor function to invoke
     * @param <T>
     */
    public static <T> void forEachNotNull(Collection<T> paramCollection, Visitor<T> visitor) {
        // Same walk, with null elements skipped.
        forEach(paramCollection, visitor, true);
    }

    /**
     * Callback that forEach and forEachNotNull invoke once per visited element.
     */
    public interface Visitor<T> {
        /**
         * visit paramCollection element.
         *
         * @param item paramCollection element.
         */
        void visit(T item);
    }

    /**
     * for each element in {@code paramCollection},  visit it
     *
     * @param paramCollection
     * @param visitor         function to invoke
     * @param isSkipNull      if need to skip null element
     * @param <T>
     */
    public static <T> void forEach(Collection<T> paramCollection, Visitor<T> visitor, boolean isSkipNull) {
        // A null collection or visitor makes the call a no-op.
        if (paramCollection == null || visitor == null) {
            return;
        }

        for (T e : paramCollection) {
            // Nulls reach the visitor unless isSkipNull is set.
            if (!isSkipNull || e != null) {
                visitor.visit(e);
            }
        }
    }

    public static <T> ArrayList<T> copy(List<T> src) {
        // Shallow copy sized to the source, holding the same element references. A null source
        // gives null, not an empty list.
        ArrayList<T> copy = (src == null) ? null : new ArrayList<T>(src.size());
        if (copy != null) {
            copy.addAll(src);
        }
        return copy;
    }

    public static boolean contains(String[] strings, String target) {
        // A null or empty array gives false. Matching uses the null-aware equals, so a null target
        // matches a null entry.
        if (isEmpty(strings)) {
            return false;
        }
        for (String s : strings) {
            if (equals(s, target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Single-method callback; any() uses it with a Boolean result.
     */
    public interface Function<T, R> {
        R call(T t);
    }

    /**
     * 判断 集合中 是否存在 一项满足 condition
     *
     * @param collection
     * @param condition  判断是否满足某一条件的函数，其中一项满足就会马上返回true
     * @param <T>
     * @return
     */
    public static <T> boolean any(Collection<T> collection, Function<T, Boolean> condition) {
        // Stops at the first element for which condition returns true, and a null collection gives
        // false. condition must not return null, since unboxing a null Boolean throws.
        if (collection != null) {
            for (T t : collection) {
                if (condition.call(t)) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface Filter<T> {
        boolean accept(T t);
    }

    /**
     * Always returns a new list, empty for a null collection, holding the accepted elements in
     * iteration order.
     */
    public static <T> ArrayList<T> filter(Collection<T> collection, Filter<T> filter) {
        ArrayList<T> result = new ArrayList<T>();
        if (collection != null) {
            for (T t : collection) {
                if (filter.accept(t)) {
                    result.add(t);
                }
            }
        }
        return result;
    }

    /**
     * Accepts every non-null element; filterNull uses it.
     */
    private static class NullFilter<T> implements Filter<T> {
        @Override
        public boolean accept(T t) {
            return t != null;
        }
    }

    public static <T> ArrayList<T> filterNull(Collection<T> collection) {
        return filter(collection, new NullFilter<T>());
    }


    public static <T> ArrayList<T> arrayOf(T... ts) {
        // The result is a new, resizable ArrayList sized to the arguments, unlike the fixed-size
        // list that Arrays.asList returns.
        ArrayList<T> result = new ArrayList<T>(ts.length);
        result.addAll(Arrays.asList(ts));
        return result;
    }

    public static <T> void addIfAbsent(Collection<T> collection, T t) {
        // The check uses contains, so equality is by equals and lists are scanned linearly; a null
        // collection is ignored.
        if (collection != null && !collection.contains(t)) {
            collection.add(t);
        }
    }

    /**
     * 取得List 中的最后一个元素，区分LinkList，优化效率
     *
     * @return
     */
    public static <T> T lastElement(List<T> list) {
        // A null or empty list gives null. A LinkedList is asked for getLast, while other lists
        // use get(size - 1).
        if (isEmpty(list)) {
            return null;
        }
        if (list instanceof LinkedList) {
            return ((LinkedList<T>) list).getLast();
        } else {
            return list.get(list.size() - 1);
        }
    }

    public static String toString(Object o) {
        if (o == null) {
            return "null";
        }
        // Gives "[SimpleName, hashCode]" using the object's own, possibly overridden hashCode,
        // unlike getObjectIdentity; null gives the text "null".
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("[").append(o.getClass().getSimpleName()).append(", ").append(o.hashCode()).append("]");
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    public static boolean isInMainThread() {
        // Compares loopers: a thread without a looper gets null from myLooper, so it counts as not
        // main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static String getMsgCountString(int unreadCount) {
        // Caps the badge text: 0 or less gives "", 5 gives "5", 99 gives "99", and 100 or more
        // gives "99+".
        if (unreadCount <= 0) {
            return "";
        } else if (unreadCount <= 99) {
            return String.valueOf(unreadCount);
        } else {
            return "99+";
        }
    }

    /**
     * 获取红点显示
     *
     * @param unreadCount
     * @return
     */
    public static String getMsgCountWithParenthese(int unreadCount) {
        String unreadMsg = getMsgCountString(unreadCount);
        // No count means no parentheses either, so 0 gives "" and 150 gives "(99+)".
        if (isEmpty(unreadMsg)) {
            return "";
        }

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("(")
                .append(unreadMsg).append(")");
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /**
     * 获取包的 meta-data meta-inf
     *
     * @param ctx
     * @param metaName
     * @return
     */
    public static String getMetaInfo(Context ctx, String metaName) {
        String ret = null;
        try {
            // Reads this package's meta-data bundle; null is returned when the bundle or key is
            // missing or the package lookup fails.
            ApplicationInfo appInfo = ctx.getPackageManager()
                    .getApplicationInfo(ctx.getPackageName(),
                            PackageManager.GET_META_DATA);
            ret = appInfo.metaData != null ? appInfo.metaData.getString(metaName) : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 通过比较器，比较两个集合是否相等
     *
     * @param c1
     * @param c2
     * @param comparator
     * @return
     */
    public static <T> boolean equals(Collection<T> c1, Collection<T> c2, Comparator<T> comparator) {
        // The same reference, including both being null, is equal; a single null is not.
        if (c1 == c2) {
            return true;
        }

        if (c1 == null || c2 == null) {
            return false;
        }

        if (c1.size() != c2.size()) {
            return false;
        }

        // Elements are paired in iteration order, so for collections without a fixed order the
        // result depends on how each one iterates. A comparator result of 0 means the pair
        // matches.
        Iterator<T> iterator1 = c1.iterator();
        Iterator<T> iterator2 = c2.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            if (comparator.compare(iterator1.next(), iterator2.next()) != 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * 从列表中取出其中一段
     *
     * @param list
     * @param startIndex
     * @param endIndex
     * @return
     */
    public static <T> ArrayList<T> subArray(ArrayList<T> list, int startIndex, int endIndex) {
        // Copies the half-open range [startIndex, endIndex) into a new list, so later changes to
        // either list do not reach the other. Bounds follow List.subList, and invalid ones throw.
        return new ArrayList<T>(list.subList(startIndex, endIndex));
    }

    /**
     * 执行某些回调接口方法，若非在ui线程统一抛入UI线程执行
     *
     * @param runnable
     */
    public static void excuteInUiThread(Runnable runnable) {

        // On the main thread the runnable runs before this method returns; otherwise it is passed
        // to HandlerUtils.post.
        if (Utils.isInMainThread()) {
            runnable.run();
        } else {
            HandlerUtils.post(runnable);
        }

    }

    /**
     * 判断一个整数是不是奇数
     *
     * @param cookie 要判断的整数
     * @return 奇数返回True
     */
    public static boolean isOdd(int cookie) {
        // A bit test rather than % 2, so negatives work too: -3 & 1 is 1, while -3 % 2 would be
        // -1.
        return (cookie & 1) != 0;
    }

    /**
     * cookie是否属于cookies集合中的一个
     *
     * @param cookies
     * @return 在返回True
     */
    public static boolean isIntInArray(int cookie, int[] cookies) {
        boolean isExist = false;
        // A null or empty array gives false; otherwise a linear scan stops at the first match.
        if (cookies == null || (cookies.length <= 0)) {
            return isExist;
        }
        for (int i : cookies) {
            if (i == cookie) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }


    /**
     * 当ArrayList 非空且index<size的情况下，删除某个指定index 的元素
     *
     * @param list
     * @param index
     */
    public static void delete(ArrayList<?> list, int index) {
        // A null or empty list, or an index at or past size, leaves the list unchanged.
        if (!isEmpty(list) && index < list.size()) {
            list.remove(index);
        }
    }
}
