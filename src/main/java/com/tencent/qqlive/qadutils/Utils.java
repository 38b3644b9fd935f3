/*
 * Static helpers shared by the ad code, with no state of their own. They cover rewriting url query
 * strings and app-link urls, writing to the clipboard, and checking whether an app is installed by
 * package name or by resolving a link. Other helpers build a JSON error report from a Throwable,
 * read screen orientation and network type as codes, and fill Jce structures from bytes. The rest
 * decode image files at a reduced sample size, search int arrays and compare dotted version
 * strings. Each method stands alone. Most of them return a neutral value (false, null, 0 or an
 * empty string) when their input is missing or a call fails.
 */
package com.tencent.qqlive.qadutils;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdShareItem;
import com.tencent.qqlive.qadcommon.encryption.QADAdxEncryDataUtils;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.data.AdShareInfo;
import com.tencent.qqlive.qadcore.utility.AdCoreSystemUtil;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

public class Utils {
    public static String makeNativeUrl(String url) {
        if (url.startsWith("txvideo") || url.startsWith("tenvideo2") || url.startsWith("qqlive")) {
            // The contains check makes the call idempotent: a url that already carries sender=self
            // is returned as is, not tagged twice.
            if (!url.contains("sender=self")) {//过滤掉原生的url
                if (url.contains("?")) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder().append(url).append("&").append("sender=self");
                    StringOptimizer.recycleStringBuilder(sb);
                    url = sb.toString();
                } else {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder().append(url).append("?").append("sender=self");
                    StringOptimizer.recycleStringBuilder(sb);
                    url = sb.toString();
                }
            }
        } else {
            url = null;
        }
        return url;
    }

    /**
     * Uses "&" when url already has a query and "?" otherwise. A null or empty url or addParams
     * returns url unchanged, for example ("a", "") gives "a".
     */
    public static String addParamsAfterUrl(String url, String addParams) {
        if (url != null && addParams != null && url.length() >= 1 && addParams.length() >= 1) {
            StringBuilder sb;
            if (url.contains("?")) {
                sb = StringOptimizer.obtainStringBuilder();
                sb.append(url).append("&").append(addParams);
                StringOptimizer.recycleStringBuilder(sb);
                url = sb.toString();
            } else {
                sb = StringOptimizer.obtainStringBuilder();
                sb.append(url).append("?").append(addParams);
                StringOptimizer.recycleStringBuilder(sb);
                url = sb.toString();
            }
        }

        return url;
    }

    public static void setClipText(final String label, final CharSequence text) {
        // The clipboard write is posted through HandlerUtils instead of done inline, so it may not
        // have happened yet when this method returns.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    // The legacy text ClipboardManager stores plain text only, so label is dropped
                    // on this path.
                    ClipboardManager clipboard = (ClipboardManager) QADUtilsConfig.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setText(text);
                    }
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) QADUtilsConfig
                            .getAppContext().getSystemService(
                                    Context.CLIPBOARD_SERVICE);
                    ClipData clip = new ClipData(label, new String[]{"text/plain"},
                            new ClipData.Item(text));
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                }
            }
        });
    }

    /**
     * 根据AdReportItemId获取广告业务标示
     */
    public static String getAdType(int adReportItemId) {
        // Any id not listed, for example 13, 14 or 16, maps to the empty string.
        switch (adReportItemId) {
            case 1:
                return "WL";
            case 2:
                return "WZ";
            case 3:
                return "WH";
            case 4:
                return "WC";
            case 5:
                return "WI";
            case 6:
                return "WJ";
            case 7:
                return "WD";
            case 8:
                return "WBS";
            case 9:
                return "WSJ";
            case 10:
                return "WVL";
            case 11:
                return "WPB";
            case 12:
                return "WDF";
            case 15:
                return "WC_WJ_WI_WBS_WSJ_CZC";
            case 17:
                return "CZC";
            case 101:// 开屏广告
                return "splash";
            default:
                return "";
        }
    }

    /**
     * Returns true only if the package exists and its versionCode is at least the given value. A
     * missing package makes getPackageInfo throw, and that lands in the catch, so the method
     * returns false.
     */
    public static boolean isAppInstalled(Context context, String pckName, int versionCode) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo pi = packageManager.getPackageInfo(pckName, 0);
            if (pi.versionCode >= versionCode) {
                return true;
            }
            return false;
        } catch (Exception e) {
            QAdLog.e("Utils.isAppInstalled", e);
        }
        return false;
    }

    /**
     * 检查app 是否下载
     *
     * @param link    包名不为空时，直接判断包名是否安装，如果包名没有，则走系统查询安装的逻辑
     * @return true为安装过
     */
    public static boolean isAppInstall(Context context, String packageName, String link) {
        // A non-empty package name decides the result alone, and link is ignored; the link is
        // resolved only when no package name is given.
        if (!TextUtils.isEmpty(packageName)) {
            return AppUtils.isAppInstall(packageName) > 0;
        } else {
            return isAppInstall(context, link);
        }
    }

    /**
     * 检查app 是否下载
     *
     * @return true为安装过
     */
    private static boolean isAppInstall(Context context, String uri) {
        // A null context or uri counts as not installed.
        if (context == null || uri == null) {
            return false;
        }
        // check if the app is installed
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // resolveActivity gives null when no installed activity handles the uri's ACTION_VIEW. The
        // uri therefore counts as installed only if some app can open it.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        if (componentName != null && !TextUtils.isEmpty(componentName.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * Copies the image url, title, subtitle and share url into an AdShareInfo; a null input gives
     * null.
     */
    public static AdShareInfo convertShareInfo(AdShareItem input) {
        if (input != null) {
            return new AdShareInfo(input.shareImgUrl, input.shareTitle, input.shareSubtitle, input.shareUrl);
        }
        return null;
    }

    /**
     * Returns the report as a JSON string holding platform, encrypted request data, app name and
     * the message. When e is given, it also holds the exception class, message, cause and stack
     * frames. Any failure while building it is logged and returns "" instead of partial JSON.
     */
    public static String toJsonObject(Throwable e, String customExMsg, String requestId) {
        JSONObject report = new JSONObject();
        try {
            report.put("pf", AdCoreSystemUtil.getPf());
            report.put("data", QADAdxEncryDataUtils.encryDataWithRequestId(requestId));
            report.put("appname", QADUtil.getApkName());
            // The fixed prefix is added to every message, even when customExMsg is null; in that
            // case StringBuilder appends the text "null".
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append("OMG_SPLASH_SDK: ").append(customExMsg);
            StringOptimizer.recycleStringBuilder(sb);
            String completeMsg = sb.toString();
            if (e == null) {
                report.put("ex_msg", completeMsg);
            } else {
                if (e.getClass() != null) {
                    report.put("ex_name", e.getClass().getName());
                }
                String msg;
                if (TextUtils.isEmpty(completeMsg)) {
                    msg = e.getMessage();
                } else {
                    // e's message comes first and the prefixed custom message second, joined by ",
                    // ".
                    sb = StringOptimizer.obtainStringBuilder().append(e.getMessage()).append(", ").append(completeMsg);
                    StringOptimizer.recycleStringBuilder(sb);
                    msg = sb.toString();
                }
                if (!TextUtils.isEmpty(msg)) {
                    report.put("ex_msg", msg);
                }
                if (e.getCause() != null) {
                    report.put("ex_reason", e.getCause().toString());
                }
                StackTraceElement[] stackElements = e.getStackTrace();
                if (stackElements != null && stackElements.length > 0) {
                    // The index moves only on non-null frames, so the array stays dense even when
                    // some frames are skipped.
                    int indexJsonArray = 0;
                    JSONArray jsonArray = new JSONArray();
                    for (StackTraceElement element : stackElements) {
                        if (element != null) {
                            jsonArray.put(indexJsonArray, element.toString());
                            indexJsonArray++;
                        }
                    }
                    report.put("ex_callStackSymbols", jsonArray);
                }
            }
        } catch (Throwable t) {
            QAdLog.e("Utils.toJsonObject", t);
            return "";
        }
        return report.toString();
    }

    /**
     * 获取屏幕显示方向
     *
     * @return 1:Portrait; 2:Landscape
     */
    public static int getScreenOrientation(Context context) {
        // 0 is returned when the configuration cannot be read, for example with a null context. In
        // that case isPortrait and isLandscape both report false.
        int screenOrientation = 0;
        try {
            screenOrientation = context.getResources().getConfiguration().orientation;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return screenOrientation;
    }

    /**
     * 0 无网络 1 Wi-Fi环境 2 2G 3 3G 4 4G
     */
    public static String getNetworkType(Context context) {
        // A network status that is available but not recognised falls into the last branch and is
        // reported as "3", the same code as 3g.
        String netWorkType;
        if (!AdCoreSystemUtil.isNetworkAvailable()) {
            netWorkType = "0";
        } else {
            String netStatus = AdCoreSystemUtil.getNetStatus(context);
            if ("wifi".equals(netStatus)) {
                netWorkType = "1";
            } else if ("2g".equals(netStatus)) {
                netWorkType = "2";
            } else if ("3g".equals(netStatus)) {
                netWorkType = "3";
            } else if ("4g".equals(netStatus)) {
                netWorkType = "4";
            } else {
                netWorkType = "3";
            }
        }
        return netWorkType;
    }

    public static boolean isPortrait(Context context) {
        return getScreenOrientation(context) == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscape(Context context) {
        return getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Decodes buf into the struct it is given and returns that same instance, not a new one. The
     * result is null when buf or jceStruct is null. Strings in the buffer are read as UTF-8.
     */
    public static <T extends JceStruct> T bytesToJce(byte[] buf, T jceStruct) {
        T t = null;
        if (buf != null && jceStruct != null) {
            JceInputStream fromPackege = new JceInputStream(buf);
            fromPackege.setServerEncoding("UTF-8");
            jceStruct.readFrom(fromPackege);
            t = jceStruct;
        }
        return t;
    }

    /**
     * Returns null when the file is missing or cannot be opened, when decoding fails, or when
     * memory runs out. If QADUtil.sWidth and sHeight are both positive, a first pass reads only
     * the image bounds so a sample size can be chosen. If either is 0 or less, that pass is
     * skipped and the image is decoded at full size.
     */
    public static Bitmap fromFileToBitmap(String fileName) {
        Bitmap bitmap = null;
        File checkFile = new File(fileName);
        if (checkFile.exists()) {
            BufferedInputStream bis = null;
            try {
                int width = QADUtil.sWidth;
                int height = QADUtil.sHeight;
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inSampleSize = 1;
                if (width > 0 && height > 0) {
                    // 取得图片大小
                    opt.inJustDecodeBounds = true;
                    bis = new BufferedInputStream(new FileInputStream(fileName));
                    BitmapFactory.decodeStream(bis, null, opt);
                    opt.inSampleSize = calculateInSampleSize(opt, width, height);
                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The flag must be reset, or the second decode would again return no bitmap.
                opt.inJustDecodeBounds = false;
                opt.inDither = false;
                bis = new BufferedInputStream(new FileInputStream(fileName));
                bitmap = BitmapFactory.decodeStream(bis, null, opt);
            } catch (OutOfMemoryError e) {
            } catch (IllegalArgumentException e) {
            } catch (FileNotFoundException e) {
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (Exception e) {
                    }
                    bis = null;
                }
            }
        }

        return bitmap;
    }

    /**
     * 根据所需分辨率，对图片save压缩
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        int inSampleSize = 1;
        // A null options object or a non-positive target keeps the sample size at 1.
        if (options == null || reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            // Sizes are halved before the loop, and the loop doubles the sample size while both
            // halves, divided by it, stay above the targets. For example, a 4000x4000 image with a
            // 500x500 target gives 2000/1 and 2000/2 above 500, then 2000/4 equal to 500, so the
            // result is 4 and the decode is 1000x1000.
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            while ((heightRatio / inSampleSize) > reqHeight
                    && (widthRatio / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Linear scan that stops at the first match; a null or empty array gives false.
     */
    public static boolean isIntInArray(int i, int[] adCategoryTypes) {
        boolean result = false;
        if (adCategoryTypes != null && adCategoryTypes.length != 0) {
            int[] types = adCategoryTypes;
            int length = types.length;
            int index = 0;

            while (index < length) {
                int categoryType = types[index];
                if (categoryType == i) {
                    result = true;
                    break;
                }

                ++index;
            }
        }

        return result;
    }

    /**
     * Returns 0 when both versions are empty, and a positive number when only version2 is empty or
     * a negative one when only version1 is empty. Otherwise the sign shows which is newer, but the
     * size carries no meaning.
     */
    public static int compareVersion(String version1, String version2) {
        int res = 0;
        if (TextUtils.isEmpty(version1) && TextUtils.isEmpty(version2)) {
            return res;
        } else if (!TextUtils.isEmpty(version1) && TextUtils.isEmpty(version2)) {
            return 1;
        } else if (TextUtils.isEmpty(version1) && !TextUtils.isEmpty(version2)) {
            return -1;
        }

        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");
        int len = Math.min(versionArr1.length, versionArr2.length);
        for (int i = 0; i < len; i++) {
            // Within a segment the longer text wins before any character is compared, so numbers
            // compare correctly without parsing. For example, "1.10" against "1.9" gives 2-1,
            // which is 1.
            res = versionArr1[i].length() - versionArr2[i].length();
            if (res != 0) {
                return res;
            }
            res = versionArr1[i].compareTo(versionArr2[i]);
            if (res != 0) {
                return res;
            }
        }
        // If all shared segments are equal, the version with more segments is newer. For example,
        // "1.2" against "1.2.0" gives -1.
        res = versionArr1.length - versionArr2.length;

        return res;
    }
}
