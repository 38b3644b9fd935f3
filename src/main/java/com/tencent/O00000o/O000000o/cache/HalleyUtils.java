/*
 * Static helpers used for event reporting and downloads: reading integer settings with an
 * app-level then global lookup, choosing report sampling denominators per event name and result
 * code, zlib compression, IPv4 and IPv6 text checks, free-space queries, download file naming and
 * file removal. getSampleRate and getSelfReportRate both get their numbers through
 * getClampedConfig, which reads through getConfigString. File naming runs getFileName, then the
 * Content-Disposition value, then the URL, then a generic name, with addNameSuffix inserting a
 * caller suffix before any extension. The class also acts as a config listener that pushes changes
 * into HalleyCore.
 */
package com.tencent.O00000o.O000000o.cache;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.StatFs;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.halley.common.AppContext;
import com.tencent.halley.common.config.ConfigHelper;
import com.tencent.halley.common.config.ConfigManager;
import com.tencent.halley.common.config.store.impl.ConfigStore;
import com.tencent.halley.common.net.SslStats;
import com.tencent.halley.common.report.Reporter;
import com.tencent.halley.common.util.NumberUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.Deflater;

public class HalleyUtils implements ConfigListener {

    /**
     * Static string shared by setConfigValue and getRequest; every caller sees the last value
     * written.
     */
    private static String configValue;

    /**
     * Looks the key up for the current app id, retries with app id 0 when that gives an empty
     * string, and parses the result. A null, empty or non-numeric value, or any failure in the
     * lookup, makes i3 the value, which is then handed with bounds i and i2 and fallback i3 to
     * NumberUtils.clamp.
     */
    public static int getClampedConfig(String str, int i, int i2, int i3) {
        int configInt;
        try {
            String configString = getConfigString(str, AppContext.getAppId());
            if (TextUtils.isEmpty(configString)) {
                configString = getConfigString(str, 0);
            }
            configInt = Integer.parseInt(configString);
        } catch (Throwable th) {
            configInt = i3;
        }
        return NumberUtils.clamp(configInt, i, i2, i3);
    }

    /**
     * Reads the stored blob under NetConfig's store key and the formatted raw key, and asks the
     * settings object for key str scoped by app id i, app version and channel.
     */
    private static String getConfigString(String str, int i) {
        String storedConfig = ConfigStore.getInstance().getConfig(NetConfig.getStoreKey());
        String formattedKey = ConfigHelper.format(NetConfig.getRawKey());
        return ConfigManager.getInstance().getSettings()
                .getString(str, i, AppContext.getAppVersion(), AppContext.channel, storedConfig, formattedKey);
    }

    /**
     * Each call starts a new HandlerThread named halley_<appId>_<str> with priority value 10 and
     * returns a Handler bound to its looper; the thread is not stopped here, so callers own its
     * lifetime.
     */
    public static Handler createHandler(String str, int i) {
        HandlerThread handlerThread = new HandlerThread("halley_" + AppContext.getAppId() + "_" + str, 10);
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    public static String getRequest() {
        return configValue;
    }

    public static void setConfigValue(String str) {
        configValue = str;
    }

    /**
     * Returns true whether Reporter.report returns or throws, since a throwable is only printed;
     * false comes back only if printing itself throws. The last two arguments sent to the reporter
     * are fixed at false and true.
     */
    public static boolean sendReport(String str, boolean z, Map<String, String> map, boolean z2, boolean z3) {
        if (map != null) {
            for (String str2 : map.keySet()) {
            }
        }
        try {
            Reporter.getInstance().report(str, z, map, false, true);
            return true;
        } catch (Throwable th) {
            try {
                th.printStackTrace();
                return true;
            } catch (Throwable th2) {
                return false;
            }
        }
    }

    /**
     * Returns a sampling denominator for event str with result code i2: 0 means drop, 1 means keep
     * every event, and n means keep about one in n via isSampled. Type 2, and HLHttpDirect events
     * whose map has B15 set to event, use the self-report rates instead; known event names map to
     * a config key and a default denominator, and unknown names return 0 at once.
     */
    public static int getSampleRate(String str, int i, int i2, Map<String, String> map) {
        // i3 holds the default denominator for the chosen key; i6 stays -1 unless an unknown event
        // forces an immediate 0.
        int i3 = 100;
        int i6 = -1;
        if (i == 2) {
            return getSelfReportRate(str, i2);
        }
        if ("HLHttpDirect".equals(str) && map != null && "event".equals(map.get("B15"))) {
            return getSelfReportRate(str, i2);
        }
        if ("HLConnEvent".equals(str)) {
            if (i2 == 0) {
                str = "report_conn_succ_denominator_value";
            } else if (i2 == -4 || i2 == -3 || i2 == -288) {
                str = "report_conn_nonet_fail_denominator_value";
            } else {
                str = "report_conn_other_fail_denominator_value";
                i3 = 1;
            }
        } else if ("HLSecurityEvent".equals(str)) {
            if (i2 == 0) {
                str = "report_security_req_succ_denominator_value";
            } else {
                str = "report_security_req_fail_denominator_value";
            }
            if (i2 != 0) {
                i3 = 1;
            }
        } else if ("HLDisconnEvent".equals(str)) {
            str = "report_disconn_denominator_value";
            i3 = 2;
        } else if ("HLReqRspEvent".equals(str) || "HLHttpAgent".equals(str) || "HLHttpDirect".equals(str)) {
            // On success, a first SSL request as judged by SslStats marks the caller's map with
            // B28 set to 1 before picking its own key, so the map passed in is changed.
            if (i2 == 0 && map != null && SslStats.isFirstSsl(str, i, map)) {
                map.put("B28", "1");
                str = "report_req_ssl_first_denominator_value";
            } else if (i2 == 0) {
                str = "report_req_succ_denominator_value";
            } else if (i2 == -4 || i2 == -3 || i2 == -288) {
                str = "report_req_nonet_fail_denominator_value";
            } else {
                str = "report_req_other_fail_denominator_value";
                i3 = 1;
            }
        } else if ("HLPushEvent".equals(str)) {
            str = "report_push_denominator_value";
            i3 = 10;
        } else if ("B_DLSDK_Result".equals(str)) {
            str = "report_mass_download_denominator_value";
            i3 = 1;
        } else if ("HLDownTiny".equals(str)) {
            str = "report_ease_download_denominator_value";
            i3 = 10;
        } else if ("HLMsgClickEvent".equals(str) || "HLMsgProcessEvent".equals(str) || "HLMsgDispatchEvent".equals(str)) {
            if (i2 == 0) {
                str = "report_msg_push_succ_denominator_value";
            } else {
                str = "report_msg_push_fail_denominator_value";
            }
            i3 = 1;
        } else {
            i6 = 0;
            str = "";
            i3 = 0;
        }
        if (i6 != -1) {
            return i6;
        }
        // report_all_events is a global override read with bounds -1..1 and fallback 1: 1 keeps
        // every event, -1 drops every event, and 0 falls through to the per-event key. Example:
        // HLPushEvent with override 0 and no push key set uses the fallback 10, so about one push
        // event in ten is sampled.
        int clampedConfig = getClampedConfig("report_all_events", -1, 1, 1);
        if (clampedConfig == 1) {
            return 1;
        }
        if (clampedConfig == -1) {
            return 0;
        }
        return getClampedConfig(str, 0, Integer.MAX_VALUE, i3);
    }

    /**
     * Keeps an event with probability 1/i by drawing from a new Random; i of 0 or below, including
     * the -2 from getSelfReportRate, is never sampled, and i of 1 always is, since nextInt(1) is
     * always 0.
     */
    public static boolean isSampled(int i) {
        return i > 0 && i <= Integer.MAX_VALUE && new Random().nextInt(i) == 0;
    }

    /**
     * HLDisconnEvent gets -2, which isSampled treats as never; other events read a success or
     * failure self-report key with defaults 100 and 2.
     */
    private static int getSelfReportRate(String str, int i) {
        String str2;
        int i2;
        if (str.equals("HLDisconnEvent")) {
            return -2;
        }
        // Failures without a "no network" code are sampled with a smaller denominator
        if (i != 0 && i != -4 && i != -3 && i != -288) {
            str2 = "self_report_fail_denominator_value";
            i2 = 2;
        } else {
            str2 = "self_report_succ_denominator_value";
            i2 = 100;
        }
        return getClampedConfig(str2, 0, Integer.MAX_VALUE, i2);
    }

    /**
     * Deflates the whole input into zlib-format bytes in 256-byte chunks until the deflater
     * reports finished; null or empty input is returned unchanged, and end releases the deflater's
     * native memory.
     */
    public static byte[] compress(byte[] bArr) {
        if (bArr == null || bArr.length == 0) {
            return bArr;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Deflater deflater = new Deflater();
        deflater.setInput(bArr);
        deflater.finish();
        byte[] bArr2 = new byte[256];
        while (!deflater.finished()) {
            byteArrayOutputStream.write(bArr2, 0, deflater.deflate(bArr2));
        }
        deflater.finish();
        deflater.end();
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Needs at least one colon, not at the start, then parses the text before the first colon as
     * hex. Example: 2001:db8:: gives 0x2001 = 8193, and 8193 >> 13 is 1, so true; fe80::1 gives
     * 65152 >> 13 = 7, so false.
     */
    public static boolean isHexSegmentValid(String str) {
        if (str.startsWith(":") || !str.contains(":")) {
            return false;
        }
        try {
            int parseInt = Integer.parseInt(str.split(":")[0], 16);
            // top three bits of the first group must be 001
            return parseInt >= 0 && parseInt <= 65535 && ((parseInt >> 13) ^ 1) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isIpv4Address(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String[] split = str.split("\\.");
        if (split.length != 4) {
            return false;
        }
        for (String parseInt : split) {
            try {
                int parseInt2 = Integer.parseInt(parseInt);
                if (parseInt2 < 0 || parseInt2 > 255) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks IPv6 text first by rules on the :: shorthand, allowing at most one, then by counting
     * groups: i4 is the number of groups and i3 the run of empty parts. Without :: exactly eight
     * groups are needed; with it, eight or fewer.
     */
    public static boolean isIpv6Address(String str) {
        String[] strArr;
        String str2 = str;
        boolean contains = str2.contains("::");
        if (contains && str2.indexOf("::") != str2.lastIndexOf("::")) {
            return false;
        }
        if (str2.startsWith(":") && !str2.startsWith("::")) {
            return false;
        }
        if (str2.endsWith(":") && !str2.endsWith("::")) {
            return false;
        }
        // String.split drops trailing empty strings, so a trailing :: is restored as one empty
        // part, while a leading :: leaves two empty parts and one is removed. Example: ::1 splits
        // to "", "", "1", becomes "", "1", and counts two groups, so it passes.
        String[] split = str2.split(":");
        if (contains) {
            List arrayList = new ArrayList(Arrays.asList(split));
            if (str2.endsWith("::")) {
                arrayList.add("");
            } else if (str2.startsWith("::") && !arrayList.isEmpty()) {
                arrayList.remove(0);
            }
            strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
        } else {
            strArr = split;
        }
        if (strArr.length > 8) {
            return false;
        }
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        while (i2 < strArr.length) {
            String str3 = strArr[i2];
            // An empty part stands for the :: gap and counts as one group; two empty parts in a
            // row are rejected.
            if (str3.length() == 0) {
                i3++;
                if (i3 > 1) {
                    return false;
                }
                i4++;
            } else if (i2 == strArr.length - 1 && str3.contains(".")) {
                if (!isIpv4Address(str3)) {
                    return false;
                }
                // an embedded IPv4 address counts as two groups
                i4 += 2;
                i3 = 0;
            } else if (str3.length() > 4) {
                return false;
            } else {
                try {
                    int group = Integer.parseInt(str3, 16);
                    if (group < 0 || group > 65535) {
                        return false;
                    }
                    i3 = 0;
                    i4++;
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            i2++;
        }
        // Example: 1:2:3:4:5:6:7 has seven groups and no ::, so it fails; 1::7 counts three groups
        // plus ::, so it passes.
        return i4 <= 8 && (i4 >= 8 || contains);
    }

    /**
     * Returns available bytes on the external storage root as available blocks times block size,
     * or -1 if anything throws.
     */
    public static long getExternalFreeSpace() {
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            long blockSize = statFs.getBlockSize();
            return statFs.getAvailableBlocks() * blockSize;
        } catch (Throwable th) {
            th.printStackTrace();
            return -1L;
        }
    }

    /**
     * Same calculation for the app's files directory, calling restat first so the figures are read
     * fresh; -1 signals failure.
     */
    public static long getInternalFreeSpace() {
        long j;
        try {
            String absolutePath = AppContext.getContext().getFilesDir().getAbsolutePath();
            StatFs statFs = new StatFs(absolutePath);
            statFs.restat(absolutePath);
            long availableBlocks = statFs.getAvailableBlocks();
            j = statFs.getBlockSize() * availableBlocks;
        } catch (Throwable th) {
            th.printStackTrace();
            j = -1L;
        }
        return j;
    }

    /**
     * Recognises a full disk only from an IOException whose message contains ENOSPC or the
     * matching text; other types or a null message give false.
     */
    public static boolean isNoSpaceError(Exception exception) {
        if (exception instanceof IOException) {
            String message = exception.getMessage();
            if (message != null) {
                return message.contains("ENOSPC") || message.contains("No space left on device");
            }
        }
        return false;
    }

    /**
     * Picks a name from the Content-Disposition value str3, then from the URL str, then falls back
     * to downloadfile plus suffix str4, adding .apk when MIME type str2 is the Android package
     * type. The characters ? * : \ / " < > | are then stripped, which also removes quotes that
     * surrounded a disposition filename.
     */
    public static String getFileName(String str, String str2, String str3, String str4) {
        String fileNameFromDisposition = getFileNameFromDisposition(str3, str4);
        if (fileNameFromDisposition == null) {
            fileNameFromDisposition = getFileNameFromUrl(str, str4);
            if (fileNameFromDisposition == null) {
                fileNameFromDisposition = "downloadfile" + str4;
                if (!TextUtils.isEmpty(str2) && str2.equalsIgnoreCase("application/vnd.android.package-archive")) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(fileNameFromDisposition).append(".apk");
                    StringOptimizer.recycleStringBuilder(builder);
                    fileNameFromDisposition = builder.toString();
                }
            }
        }
        if (!TextUtils.isEmpty(fileNameFromDisposition)) {
            fileNameFromDisposition = fileNameFromDisposition.replace("?", "").replace("*", "").replace(":", "").replace("\\", "").replace("/", "").replace("\"", "").replace("<", "").replace(">", "").replace("|", "");
        }
        return fileNameFromDisposition;
    }

    /**
     * Takes the text after filename= up to the next ';' or the end, URL-decodes it as UTF-8 (GBK
     * only if UTF-8 is unsupported), keeps the part after the last '/', and inserts the suffix.
     * Example: attachment; filename=dir/a.zip; size=1 with suffix _2 gives a_2.zip. A decode error
     * or any other exception returns null, so the caller moves on to the URL.
     */
    private static String getFileNameFromDisposition(String str, String str2) {
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            int indexOf = str.indexOf("filename=");
            if (-1 != indexOf) {
                int start = indexOf + 9;
                int indexOf2 = str.indexOf(';', start);
                String substring = str.substring(start, indexOf2 == -1 ? str.length() : indexOf2);
                try {
                    substring = URLDecoder.decode(substring, "utf-8");
                } catch (UnsupportedEncodingException e2) {
                    try {
                        substring = URLDecoder.decode(substring, "gbk");
                    } catch (UnsupportedEncodingException e3) {
                    }
                }
                if (!TextUtils.isEmpty(substring)) {
                    indexOf2 = substring.lastIndexOf("/") + 1;
                    if (indexOf2 > 0) {
                        substring = substring.substring(indexOf2);
                    }
                    if (!TextUtils.isEmpty(substring)) {
                        substring = addNameSuffix(substring, str2);
                    }
                    return substring;
                }
            }
            return null;
        } catch (Exception e4) {
            e4.printStackTrace();
            return null;
        }
    }

    private static String getFileNameFromUrl(String str, String str2) {
        String str3 = null;
        try {
            String decoded = Uri.decode(str);
            String name = null;
            if (decoded != null) {
                int indexOf = decoded.indexOf('?');
                if (indexOf > 0) {
                    decoded = decoded.substring(0, indexOf);
                }
                if (!decoded.endsWith("/")) {
                    int start = decoded.lastIndexOf('/') + 1;
                    if (start > 0) {
                        name = decoded.substring(start);
                    }
                }
            }
            if (!TextUtils.isEmpty(name)) {
                str3 = addNameSuffix(name, str2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str3;
    }

    /**
     * Inserts str2 before the extension, where the extension is the last '.' onward only if that
     * dot is neither first nor last. With _1: app.apk gives app_1.apk, README gives README_1,
     * .bashrc gives .bashrc_1, and a. gives a._1.
     */
    private static String addNameSuffix(String str, String str2) {
        String str3;
        int lastIndexOf = str.lastIndexOf(".");
        if (lastIndexOf <= 0 || str.length() <= lastIndexOf + 1) {
            str3 = "";
        } else {
            str3 = str.substring(lastIndexOf);
            str = str.substring(0, lastIndexOf);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(str).append(str2).append(str3);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /**
     * Produces class name, colon, message, e.g. java.io.IOException:boom; a null message appends
     * the text null.
     */
    public static String describeThrowable(Throwable th) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(th.getClass().getName()).append(":")
                .append(th.getMessage());
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }

    /**
     * Returns false when the file is absent; otherwise the result of deleting the renamed file, or
     * of deleting the original if the rename fails.
     */
    public static boolean removeFile(File file) {
        if (!file.exists()) {
            return false;
        }
        // rename before deleting so the original path can be reused at once
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(file.getAbsolutePath()).append("_")
                .append(System.currentTimeMillis());
        StringOptimizer.recycleStringBuilder(builder);
        String str = builder.toString();
        File file2 = new File(str);
        return file.renameTo(file2) ? file2.delete() : file.delete();
    }

    HalleyUtils() {
    }

    /**
     * A nonzero i refreshes HalleyCore, calls getAppId and then stores str as
     * HalleyCore.configSource; a zero i changes nothing.
     */
    @Override
    public final void onConfigChanged(int i, String str) {
        if (i != 0) {
            HalleyCore.refresh();
            HalleyCore.getAppId();
            HalleyCore.configSource = str;
        }
    }
}
