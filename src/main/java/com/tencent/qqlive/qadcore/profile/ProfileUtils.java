/*
 * Helpers for the landing-page preload cache: they pick a MIME type from a URL's extension, decide
 * whether to cache it, fetch bodies over HTTP or from files, write strings and streams to disk and
 * build the on-disk layout. The layout starts at getCacheRootDir, which builds and stores an
 * ad/preload folder under the app's external files directory on first use. getCacheDir places one
 * folder per page URL, named by its MD5, and getCacheMappingFile and getCacheResourceFile place
 * files inside that folder. The class also holds two JavaScript snippets that read page timings,
 * plus thin wrappers over thread, MD5 and Wi-Fi utilities.
 */
package com.tencent.qqlive.qadcore.profile;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadcore.utility.AdCoreSystemUtil;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadview.qadimageview.QAdFileManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class ProfileUtils {

    private static final String TAG = ProfileUtils.class.getSimpleName();
    /**
     * Root path stored by getCacheRootDir. Once it is non-null it is never recomputed.
     */
    private static String mCacheDir = null;

    /**
     * In a page this evaluates to loadEventEnd minus navigationStart in milliseconds. It gives
     * null when performance is absent or the difference is negative; for example, before the load
     * event ends loadEventEnd is 0, so the result is null.
     */
    public static final String LOAD_END_SCRIPT = "(function getLoadEndTime() {\n" +
            "\n" +
            "let pageLoadTime = null;\n" +
            "\n" +
            "if (window.performance) {\n" +
            "\n" +
            "let performance = window.performance;\n" +
            "\n" +
            "let duration = (performance.timing.loadEventEnd - performance.timing.navigationStart);\n" +
            "\n" +
            "return duration >=0 ? duration : null;\n" +
            "\n" +
            "} else {\n" +
            "\n" +
            "console.log(\"Performance timing isn't supported.\");\n" +
            "\n" +
            "}\n" +
            "\n" +
            "return pageLoadTime;\n" +
            "\n" +
            "})();";

    /**
     * Evaluates to the startTime of the paint entry named first-contentful-paint, or null if no
     * such entry has been recorded or performance is unavailable.
     */
    public static final String FCP_SCRIPT = "(function getFirstContentfulPaintTiming() {\n" +
            "\n" +
            "let fcp = null;\n" +
            "\n" +
            "if (window.performance) {\n" +
            "\n" +
            "let performance = window.performance;\n" +
            "\n" +
            "let performanceEntries = performance.getEntriesByType(\"paint\");\n" +
            "\n" +
            "performanceEntries.forEach(performanceEntry => {\n" +
            "\n" +
            "if (performanceEntry.name === \"first-contentful-paint\") {\n" +
            "\n" +
            "fcp = performanceEntry.startTime;\n" +
            "\n" +
            "}\n" +
            "\n" +
            "});\n" +
            "\n" +
            "} else {\n" +
            "\n" +
            "console.log(\"Performance entry isn't supported.\");\n" +
            "\n" +
            "}\n" +
            "\n" +
            "return fcp;\n" +
            "\n" +
            "})();";

    /**
     * Only the path is tested, never the query, in this order: css, then js, then image
     * extensions, with text/html as the fallback. For example, a URL whose path is /a/style.css
     * followed by ?v=2 gives text/css.
     */
    public static String getMime(String url) {
        String mime = "text/html";

        String urlPath = Uri.parse(url).getPath();
        if (urlPath.contains(".css")) {
            mime = "text/css";
        } else if (urlPath.contains(".js")) {
            mime = "application/x-javascript";
        } else if (urlPath.contains(".jpg") || urlPath.contains(".gif") || urlPath.contains(".png") || urlPath.contains(".jpeg") || urlPath.contains(".webp") || urlPath.contains(".bmp")) {
            mime = "image/*";
        }

        return mime;
    }

    /**
     * Uses the same extension tests as getMime and returns true for any css, js or image match. A
     * null path yields false.
     */
    public static boolean isNeedCache(String url) {
        boolean needCache = false;
        String urlPath = Uri.parse(url).getPath();
        if (urlPath != null) {
            if (urlPath.contains(".css")) {
                needCache = true;
            } else if (urlPath.contains(".js")) {
                needCache = true;
            } else if (urlPath.contains(".jpg") || urlPath.contains(".gif") || urlPath.contains(".png") || urlPath.contains(".jpeg") || urlPath.contains(".webp") || urlPath.contains(".bmp")) {
                needCache = true;
            }
        }
        return needCache;
    }

    /**
     * Sends a GET with 3000 ms connect and read timeouts and returns the response body only for
     * status 200; the client stays open in that case because the returned stream reads from its
     * connection. Any other status, or any exception, shuts down the connection manager and
     * returns null.
     */
    public static InputStream fetchUrl(String url) {
        HttpClient client = null;
        try {
            HttpGet be = new HttpGet(url);
            HttpParams hpp = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(hpp, 3000);
            HttpConnectionParams.setSoTimeout(hpp, 3000);
            client = new DefaultHttpClient(hpp);
            HttpResponse response = client.execute(be);
            if (response.getStatusLine().getStatusCode() == 200) {
                return response.getEntity().getContent();
            }
        } catch (Exception e) {
            ProfileLog.e(TAG, e, "fetchUrl failed: " + url);
        }
        if (client != null) {
            client.getConnectionManager().shutdown();
        }
        return null;
    }

    /**
     * Returns null instead of throwing when the file cannot be opened. The caller owns the
     * returned stream and must close it.
     */
    public static InputStream fetchFile(File file) {
        InputStream result = null;
        try {
            result = new FileInputStream(file);
        } catch (Exception e) {
            ProfileLog.e(TAG, e, "fetchFile failed");
        }
        return result;
    }


    /**
     * Converts the string to bytes with the platform default charset and writes only when filePath
     * is non-empty. Failures are logged, not thrown.
     */
    public static void cacheStringToFile(String dataContent, String filePath) {
        try {
            InputStream inputStream = new ByteArrayInputStream(dataContent.getBytes());
            if (!TextUtils.isEmpty(filePath)) {
                QAdFileManager.saveFile(inputStream, filePath, false);
            }
        } catch (Exception e) {
            ProfileLog.e(TAG, e, "cacheStringToFile failed");
        }
    }

    /**
     * Returns true once saveFile returns without throwing. A null file gives false without
     * touching the stream.
     */
    public static boolean cacheInputStreamToFile(InputStream inputStream, File file) {
        boolean success = false;
        if (file != null) {
            try {
                QAdFileManager.saveFile(inputStream, file.getPath(), false);
                success = true;
            } catch (Exception e) {
                ProfileLog.e(TAG, e, "cacheInputStreamToFile failed");
            }
        }
        return success;
    }

    /**
     * Reads the stream as UTF-8 line by line and joins the lines without their line breaks, so a
     * and b on two lines become ab. Returns null on any failure, and the caller keeps ownership of
     * the stream.
     */
    public static String inputStreamToString(InputStream inputStream) {
        String value = null;
        try {
            InputStreamReader is = new InputStreamReader(inputStream, "UTF-8");
            StringBuilder sb = new StringBuilder();
            BufferedReader br = new BufferedReader(is);
            String read = br.readLine();

            while (read != null) {
                sb.append(read);
                read = br.readLine();
            }
            value = sb.toString();
        } catch (Exception e) {
            ProfileLog.e(TAG, e, "inputStreamToString failed");
        }
        return value;
    }

    /**
     * The page folder path is the root, which already ends in a separator, followed directly by
     * the MD5 of the URL. It is null when the root cannot be resolved.
     */
    public static String getCacheDir(String url) {
        String rootDir = ProfileUtils.getCacheRootDir();
        String path;
        if (rootDir != null) {
            String md5 = AdCoreUtils.toMd5(url);
            // String builders come from a shared pool and go back right after toString, so tmp
            // must not be used after it is recycled.
            StringBuilder tmp = StringOptimizer.obtainStringBuilder().append(rootDir).append(md5);
            path = tmp.toString();
            StringOptimizer.recycleStringBuilder(tmp);
        } else {
            path = null;
        }
        return path;
    }

    /**
     * 清除缓存目录
     */
    public static boolean clearCacheDir(String url) {
        // With a URL, only that page's MD5 folder is removed. With null, every entry under the
        // root is removed but the root folder stays. Returns false only when the needed path
        // cannot be built; the deletions themselves are not checked.
        String cacheDir;
        File file;
        if (url != null) {
            cacheDir = ProfileUtils.getCacheDir(url);
            if (cacheDir == null) {
                return false;
            }
            file = new File(cacheDir);
            AdCoreUtils.deleteFile(file);
            ProfileLog.d(TAG, "clear cache url: " + url + ", file: " + file);
        } else {
            // An empty root also counts as unavailable here, while getCacheDir checks only for
            // null.
            cacheDir = ProfileUtils.getCacheRootDir();
            if (TextUtils.isEmpty(cacheDir)) {
                return false;
            }
            file = new File(cacheDir);
            if (file.exists()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File tmpFile : files) {
                        if (tmpFile != null) {
                            ProfileLog.d(TAG, "clear file: " + tmpFile);
                            AdCoreUtils.deleteFile(tmpFile);
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * The root is built once per process. When the manager has no Context or external storage is
     * unavailable, this returns null without storing anything, so a later call can still succeed.
     */
    public static String getCacheRootDir() {
        if (mCacheDir == null) {
            Context context = ProfileManager.getInstance().getContext();
            if (context == null) {
                return null;
            }
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir == null) {
                return null;
            }
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(externalFilesDir.getAbsoluteFile())
                    .append(File.separator)
                    .append("ad")
                    .append(File.separator)
                    .append("preload")
                    .append(File.separator);
            mCacheDir = stringBuilder.toString();
            StringOptimizer.recycleStringBuilder(stringBuilder);
            File file = new File(mCacheDir);
            // A failed mkdirs is only logged; the path is still stored and returned.
            if (!file.exists() && !file.mkdirs()) {
                ProfileLog.d(TAG, "getCacheRootDir make path failed:" + file.getAbsolutePath());
            }
        }
        return mCacheDir;
    }


    /**
     * The mapping key is hashed the same way as a page URL, so the file ends up at root, then
     * md5(mapping), then a file literally named mapping.
     */
    public static String getCacheMappingFile(String mapping) {
        String filePath = null;
        if (!TextUtils.isEmpty(mapping)) {
            String cacheDir = ProfileUtils.getCacheDir(mapping);
            if (cacheDir != null) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(cacheDir)
                        .append(File.separator)
                        .append("mapping");
                filePath = stringBuilder.toString();
                StringOptimizer.recycleStringBuilder(stringBuilder);
            }
        }
        return filePath;
    }

    /**
     * Each resource file sits inside its page folder and is named by the MD5 of the resource URL,
     * as in root/md5(page)/md5(resource). The result is null if either URL is empty or a path part
     * is missing.
     */
    public static String getCacheResourceFile(String url, String resourceURL) {
        String filePath = null;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(resourceURL)) {
            String cacheDir = ProfileUtils.getCacheDir(url);
            String urlMd5 = AdCoreUtils.toMd5(resourceURL);
            if (cacheDir != null && !TextUtils.isEmpty(urlMd5)) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(cacheDir)
                        .append(File.separator)
                        .append(urlMd5);
                filePath = stringBuilder.toString();
                StringOptimizer.recycleStringBuilder(stringBuilder);
            }
        }
        return filePath;
    }

    /**
     * Joins labeled parts with no separators and uses only the first destination URL. orderId is
     * always written, so orderId 1 with creativeId 2 and no URLs gives orderId=1creativeId=2.
     * Returns null only when all three inputs are null.
     */
    public static String makeProfileKey(String orderId, String creativeId, ArrayList<String> destUrls) {
        if (orderId == null && creativeId == null && destUrls == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("orderId=").append(orderId);
        if (creativeId != null) {
            sb.append("creativeId=").append(creativeId);
        }
        if (destUrls != null && destUrls.size() > 0) {
            sb.append("destUrl=").append(destUrls.get(0));
        }
        return sb.toString();
    }

    /**
     * execTask and execIo both forward to the matching method of the shared thread manager.
     */
    public static void execTask(Runnable runnable) {
        QAdThreadManager.INSTANCE.execTask(runnable);
    }

    public static void execIo(Runnable runnable) {
        QAdThreadManager.INSTANCE.execIo(runnable);
    }


    public static String getFileMD5(File file) {
        return AdCoreUtils.getFileMD5(file);
    }

    public static boolean isWifi() {
        return AdCoreSystemUtil.isWifiConnected();
    }
}
