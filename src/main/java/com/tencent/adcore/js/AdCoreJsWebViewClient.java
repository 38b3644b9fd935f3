/*
 * Serves sub-resources to a WebView from a local file cache selected by URL patterns. If that
 * gives nothing, it asks an ad JS bridge, then an optional host WebViewClient, then the default
 * handling. h5Resources maps regular expressions to download URLs that carry an md5 query
 * parameter. When a request matches, shouldInterceptRequest checks or refreshes a cached copy
 * under the app's external files directory and streams it back. Page lifecycle callbacks are
 * passed on unchanged to the host client, and the cache root is resolved once into a static field
 * used by the static path helpers and by doJsRequest.
 */
package com.tencent.adcore.js;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AdCoreJsWebViewClient extends WebViewClient {

    //外部实现的webViewClient
    private WebViewClient mExternWebViewClient;

    private static final String TAG = "AdJs.AdJsWebViewClient";
    /**
     * File.separator, so on Android the paths built below use "/".
     */
    private static final String CHARACTER_DIVIDER = File.separator;
    /**
     * Set in the static block to "js_cache/" and "css_cache/", subdirectories appended after
     * getCacheDir().
     */
    private static final String CACHE_JS_DIR;
    private static final String CACHE_JS_SUFFIX = ".js";
    private static final String CACHE_CSS_DIR;
    private static final String CACHE_CSS_SUFFIX = ".css";
    private AdCoreJsBridge adJsBridge = null;
    /**
     * Maps a regular expression, tested against each requested URL, to the remote URL of the file
     * that should be served instead. A null or empty map skips the cache step.
     */
    private HashMap<String, String> h5Resources = null;
    /**
     * Maps a file type to its MIME type; filled in the static block and looked up with the type
     * guessed from the request URL.
     */
    private static Map<String, String> cacheFileMime = new HashMap<String, String>();
    /**
     * Absolute cache root ending in a separator. It stays null until a context with an external
     * files directory is available.
     */
    private static String cacheDir = null;
    public static final String JS_FILE = "js";
    public static final String CSS_FILE = "css";
    public static final String JS_MIME_TYPE = "application/x-javascript";
    public static final String CSS_MIME_TYPE = "text/css";
    /**
     * Same value as CACHE_JS_SUFFIX. It serves both as the substring that marks a JS request and
     * as the extension of cache files.
     */
    private static final String JS_FILE_NAME = ".js";
    private static final String CSS_FILE_NAME = ".css";

    static {
        // Runs once when the class loads. Both directory names end with the separator, so a file
        // name can be appended directly.
        StringBuilder jsDirBuilder = StringOptimizer.obtainStringBuilder()
                .append("js_cache").append(CHARACTER_DIVIDER);
        StringOptimizer.recycleStringBuilder(jsDirBuilder);
        CACHE_JS_DIR = jsDirBuilder.toString();
        StringBuilder cssDirBuilder = StringOptimizer.obtainStringBuilder()
                .append("css_cache").append(CHARACTER_DIVIDER);
        StringOptimizer.recycleStringBuilder(cssDirBuilder);
        CACHE_CSS_DIR = cssDirBuilder.toString();
        cacheFileMime.put(JS_FILE, JS_MIME_TYPE);
        cacheFileMime.put(CSS_FILE, CSS_MIME_TYPE);
    }

    public AdCoreJsWebViewClient(AdCoreJsBridge adJsBridge) {
        super();
        this.adJsBridge = adJsBridge;
    }

    public void setExternWebViewClient(WebViewClient webViewClient) {
        this.mExternWebViewClient = webViewClient;
    }

    /**
     * The map is stored by reference, so later changes by the caller affect which requests are
     * intercepted.
     */
    public void setH5Resources(HashMap<String, String> h5Resources) {
        this.h5Resources = h5Resources;
    }

    /**
     * This and the next two callbacks run the default handling first, then pass identical
     * arguments to the host client if one is set.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (null != mExternWebViewClient) {
            mExternWebViewClient.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (null != mExternWebViewClient) {
            mExternWebViewClient.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (null != mExternWebViewClient) {
            mExternWebViewClient.onLoadResource(view, url);
        }
    }

    /**
     * Declared final, which fixes the lookup order: matching cache entries, then the bridge, then
     * the host client, then the default. The first non-null response is returned.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        if (h5Resources != null && h5Resources.size() > 0) {
            String fileType = null;
            Iterator iterable = h5Resources.entrySet().iterator();
            // The type comes from a plain substring test, with JS checked before CSS, so a URL
            // containing ".json" is also typed as JS. A URL with neither extension gets a null
            // type, and cacheFileMime then returns a null MIME type.
            if (url.indexOf(JS_FILE_NAME) > -1) {
                fileType = JS_FILE;
            } else if (url.indexOf(CSS_FILE_NAME) > -1) {
                fileType = CSS_FILE;
            }

            // Entries are tried in HashMap order, which is unspecified. If a matching entry yields
            // no stream, the loop goes on to the next pattern.
            while (iterable.hasNext()) {
                Map.Entry entry = (Map.Entry) iterable.next();
                Pattern pattern = Pattern.compile((String) entry.getKey());
                Matcher matcher = pattern.matcher(url);
                //匹配上正则
                if (matcher.find()) {
                    String pluginUrl = (String) entry.getValue();
                    // The expected hash is taken from the download URL's md5 parameter, and is
                    // null when that parameter is absent.
                    String pluginMd5 = getMd5FromUrl(pluginUrl);
                    SLog.i(TAG, "h5 resource regex matched: " + (String) entry.getKey() + " with url: " + pluginUrl);
                    //MD5匹配本地缓存
                    String localCache = getCacheJsFileName(pluginUrl);
                    if (localCache != null) {
                        File localCacheFile = new File(localCache);
                        if (localCacheFile.exists()) {
                            String localCacheMD5 = AdCoreUtils.getFileMD5(localCacheFile);
                            // A cached copy is served only if its MD5 equals the expected one,
                            // ignoring case. With no expected MD5 this test never passes, so the
                            // file is deleted and fetched again on every request.
                            if (localCacheMD5 != null && localCacheMD5.equalsIgnoreCase(pluginMd5)) {
                                try {
                                    InputStream is = new FileInputStream(localCacheFile);
                                    StringBuilder hitBuilder = StringOptimizer.obtainStringBuilder().append("h5 resource cache hint successfully: ").append(localCache);
                                    StringOptimizer.recycleStringBuilder(hitBuilder);
                                    SLog.i(TAG, hitBuilder.toString());
                                    // The stream is handed to the WebView, which reads from it
                                    // after this method returns.
                                    return new WebResourceResponse(cacheFileMime.get(fileType), "utf-8", is);
                                } catch (Exception ex) {
                                    SLog.e(TAG, "Read cache exception", ex);
                                }
                            }
                            StringBuilder missBuilder = StringOptimizer.obtainStringBuilder().append("h5 resource cache hint failed: ").append(localCache);
                            StringOptimizer.recycleStringBuilder(missBuilder);
                            SLog.i(TAG, missBuilder.toString());

                            // Reached after a hash mismatch or a failed open. The stale file is
                            // removed before the download writes a fresh one to the same path.
                            if (!localCacheFile.delete()) {
                                StringBuilder deleteBuilder = StringOptimizer.obtainStringBuilder().append("h5 resource cache delete file failed:").append(localCacheFile.getAbsolutePath());
                                StringOptimizer.recycleStringBuilder(deleteBuilder);
                                SLog.d(TAG, deleteBuilder.toString());
                            }
                        }
                        // 远程下载
                        InputStream inputStream = doJsRequest(pluginUrl, localCache);
                        // The download is checked only when an expected MD5 exists; without one it
                        // is served unchecked.
                        if (inputStream != null && pluginMd5 != null) {
                            File downloadedFile = new File(localCache);
                            String downloadedMd5 = AdCoreUtils.getFileMD5(downloadedFile);
                            if (downloadedMd5 == null || !downloadedMd5.equalsIgnoreCase(pluginMd5)) {
                                StringBuilder mismatchBuilder = StringOptimizer.obtainStringBuilder().append("h5 resource md5 mismatch: ").append(localCache);
                                StringOptimizer.recycleStringBuilder(mismatchBuilder);
                                SLog.i(TAG, mismatchBuilder.toString());
                                // The stream is closed and dropped so a mismatched download is not
                                // served. The bad file is deleted so the next request fetches
                                // again.
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    SLog.e(TAG, "Close cache stream exception", e);
                                }
                                inputStream = null;
                                if (downloadedFile.exists() && !downloadedFile.delete()) {
                                    StringBuilder deleteBuilder = StringOptimizer.obtainStringBuilder().append("h5 resource cache delete file failed:").append(downloadedFile.getAbsolutePath());
                                    StringOptimizer.recycleStringBuilder(deleteBuilder);
                                    SLog.d(TAG, deleteBuilder.toString());
                                }
                            }
                        }
                        // A null stream here means this entry failed, and the loop then tries the
                        // remaining patterns.
                        if (inputStream != null) {
                            StringBuilder loadBuilder = StringOptimizer.obtainStringBuilder().append("load h5 resource to: ").append(localCache);
                            StringOptimizer.recycleStringBuilder(loadBuilder);
                            SLog.i(TAG, loadBuilder.toString());
                            return new WebResourceResponse(cacheFileMime.get(fileType), "utf-8", inputStream);
                        }
                    }
                }
            }
        }

        //adcore浏览器内建js加载策略
        if (null != adJsBridge) {
            // The bridge's stream is always labeled as JavaScript, whatever the URL.
            InputStream inputStream = adJsBridge.handleInterceptRequest(url);
            if (null != inputStream) {
                return new WebResourceResponse("text/javascript", "UTF-8", inputStream);
            }

        }

        //webViewClient加载策略设置
        WebResourceResponse response;
        if (null != mExternWebViewClient) {
            // The host client is asked only when neither the cache nor the bridge produced a
            // response.
            response = mExternWebViewClient.shouldInterceptRequest(view, url);
            if (null != response) {
                return response;
            }
        }

        response = super.shouldInterceptRequest(view, url);

        return response;
    }

    /**
     * Builds the cache root + "js_cache/" + the MD5 of url + ".js". For example, with the external
     * files directory "/ext/files" the result is "/ext/files/ad/h5/js_cache/<md5>.js". Returns
     * null when getCacheDir() is null.
     */
    public static String getCacheJsFileName(String url) {
        String jsCacheFileName = null;
        String cacheDir = getCacheDir();
        if (cacheDir != null) {
            String md5 = AdCoreUtils.toMd5(url);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(cacheDir).append(CACHE_JS_DIR).append(md5).append(JS_FILE_NAME);
            StringOptimizer.recycleStringBuilder(builder);
            jsCacheFileName = builder.toString();
        }
        return jsCacheFileName;
    }

    /**
     * Works like getCacheJsFileName, but uses "css_cache/" and a ".css" extension.
     */
    public static String getCacheCssFileName(String url) {
        String cssCacheFileName = null;
        String cacheDir = getCacheDir();
        if (cacheDir != null) {
            String md5 = AdCoreUtils.toMd5(url);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(cacheDir).append(CACHE_CSS_DIR).append(md5).append(CSS_FILE_NAME);
            StringOptimizer.recycleStringBuilder(builder);
            cssCacheFileName = builder.toString();
        }
        return cssCacheFileName;
    }

    /**
     * Resolved only once: after the first non-null result, the static value is returned as is.
     * While AdCoreUtils.CONTEXT or its external files directory is null, the result stays null and
     * the next call tries again. A failed mkdirs is only logged, and the path is still returned.
     */
    public static String getCacheDir() {
        if (cacheDir == null && AdCoreUtils.CONTEXT != null) {
            File filePath = null;
            filePath = AdCoreUtils.CONTEXT.getExternalFilesDir(null);

            if (filePath != null) {
                StringBuilder dirBuilder = StringOptimizer.obtainStringBuilder().append(filePath.getAbsoluteFile()).append(CHARACTER_DIVIDER)
                        .append("ad").append(CHARACTER_DIVIDER)
                        .append("h5").append(CHARACTER_DIVIDER);
                StringOptimizer.recycleStringBuilder(dirBuilder);
                cacheDir = dirBuilder.toString();

                File dir = new File(cacheDir);
                if (!dir.exists()) {
                    //build cache dir
                    if (!dir.mkdirs()) {
                        StringBuilder failBuilder = StringOptimizer.obtainStringBuilder().append("getCacheDir make path failed:").append(dir.getAbsolutePath());
                        StringOptimizer.recycleStringBuilder(failBuilder);
                        SLog.d(TAG, failBuilder.toString());
                    }
                }
            }
        }
        return cacheDir;

    }

    public final String getMd5FromUrl(String fullUrl) {
        String md5 = null;
        String SIGN_MD5 = "md5=";
        if (!TextUtils.isEmpty(fullUrl)) {
            int sign = fullUrl.indexOf('?' + SIGN_MD5);
            if (sign < 0) {
                sign = fullUrl.indexOf('&' + SIGN_MD5);
            }
            // Both markers are five characters long, so skipping "?md5=".length() works for either
            // one.
            if (sign > 0) {
                md5 = fullUrl.substring(sign + "?md5=".length());
                int end = md5.indexOf('&');
                if (end >= 0) {
                    md5 = md5.substring(0, end);
                }
            }
        }
        return md5;
    }


    /**
     * Fetches url and copies the body into cacheFile, first creating the parent directories and
     * the file when they are missing. Returns a new stream over the written file, which the caller
     * then owns. Returns null when url is null, when the fetch yields no stream, or when writing
     * fails.
     */
    public static InputStream doJsRequest(String url, String cacheFile) {

        InputStream inputStream = null;

        if (null != url) {
            // 远程下载
            InputStream is = AdCoreUtils.fetchUrl(url);
            if (null != is) {
                File file = new File(cacheFile);
                try {
                    if (!file.exists()) {
                        if (file.getParentFile() != null && !file.getParentFile().exists()) {
                            //make dirs
                            if (!file.getParentFile().mkdirs()) {
                                StringBuilder parentBuilder = StringOptimizer.obtainStringBuilder().append("doJsRequest make parent failed:").append(file.getAbsolutePath());
                                StringOptimizer.recycleStringBuilder(parentBuilder);
                                SLog.d(TAG, parentBuilder.toString());
                            }
                        }
                        if (!file.createNewFile()) {
                            StringBuilder createBuilder = StringOptimizer.obtainStringBuilder().append("doJsRequest make new file failed:").append(file.getAbsolutePath());
                            StringOptimizer.recycleStringBuilder(createBuilder);
                            SLog.d(TAG, createBuilder.toString());
                        }
                    }
                    // 缓存到本地
                    AdCoreUtils.inputStream2File(is, cacheFile);
                    // 成功
                    inputStream = new FileInputStream(cacheFile);
                } catch (Exception e) {
                    // After a write failure, any partial file is deleted so nothing incomplete is
                    // left at the cache path.
                    SLog.i(TAG, e.getMessage());
                    if (file.exists()) {
                        if (!file.delete()) {
                            StringBuilder deleteBuilder = StringOptimizer.obtainStringBuilder().append("doJsRequest delete file failed:").append(file.getAbsolutePath());
                            StringOptimizer.recycleStringBuilder(deleteBuilder);
                            SLog.d(TAG, deleteBuilder.toString());
                        }
                    }
                } finally {
                    // The fetched network stream is closed on every path, because the returned
                    // stream reads from the file instead.
                    try {
                        is.close();
                    } catch (IOException closeException) {
                        SLog.e(TAG, "Close fetch stream exception", closeException);
                    }
                }
            }
        }
        return inputStream;
    }
}
