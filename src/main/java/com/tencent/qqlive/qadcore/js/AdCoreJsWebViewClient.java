/*
 * Abstract WebViewClient that serves selected H5 resources from a local file cache, hands other
 * requests to an AdCoreJsBridge, and forwards page callbacks and unhandled requests to an optional
 * external client. h5Resources maps regex patterns to real resource URLs. When a requested URL
 * matches a pattern, the real URL's file is looked up under <filesDir>/ad/h5/js_cache/ and checked
 * against the md5 query parameter of that URL. The file is downloaded again when missing or stale.
 * Static helpers build the cache paths, create the cache directory lazily and do the
 * download-and-save step.
 */
package com.tencent.qqlive.qadcore.js;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AdCoreJsWebViewClient extends WebViewClient {
    private static final String TAG = "AdJs.AdJsWebViewClient";

    public static final String JS_FILE = "js";
    public static final String CSS_FILE = "css";

    private static final String JS_FILE_NAME = ".js";
    private static final String CSS_FILE_NAME = ".css";

    public static final String JS_MIME_TYPE = "application/x-javascript";
    public static final String CSS_MIME_TYPE = "text/css";

    // cache js and css
    private static final String CACHE_JS_SUFFIX = ".js";
    private static final String CACHE_CSS_SUFFIX = ".css";

    /**
     * Set lazily by getCacheDir and then shared by all instances; stays null until a context with
     * a files directory is available.
     */
    private static String cacheDir = null;

    /**
     * Maps the resource type picked in shouldInterceptRequest ("js" or "css") to the MIME type
     * used for the cached response.
     */
    private static Map<String, String> cacheFileMime = new HashMap<String, String>();

    private static final String CHARACTER_DIVIDER = File.separator;
    private static final String CACHE_JS_DIR = "js_cache" + CHARACTER_DIVIDER;
    private static final String CACHE_CSS_DIR = "css_cache" + CHARACTER_DIVIDER;

    private AdCoreJsBridge adJsBridge = null;
    /**
     * Keys are regular expressions tested against each requested URL with find(), so a partial
     * match counts; values are the URLs actually downloaded and cached.
     */
    private HashMap<String, String> h5Resources = null;
    private WebViewClient mExternWebViewClient;

    static {
        cacheFileMime.put(JS_FILE, JS_MIME_TYPE);
        cacheFileMime.put(CSS_FILE, CSS_MIME_TYPE);
    }

    public AdCoreJsWebViewClient(AdCoreJsBridge adJsBridge) {
        super();
        this.adJsBridge = adJsBridge;
    }

    public void setExternWebViewClient(WebViewClient client) {
        mExternWebViewClient = client;
    }

    /**
     * The map is kept by reference, so later changes by the caller affect interception.
     */
    public void setH5Resources(HashMap<String, String> h5Resources) {
        this.h5Resources = h5Resources;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mExternWebViewClient != null) {
            mExternWebViewClient.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mExternWebViewClient != null) {
            mExternWebViewClient.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (mExternWebViewClient != null) {
            mExternWebViewClient.onLoadResource(view, url);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (h5Resources != null && h5Resources.size() > 0) {
            Iterator<Map.Entry<String, String>> it = h5Resources.entrySet().iterator();
            // get resource type
            String resType = null;
            // The type is chosen by substring, checking ".js" before ".css". For example,
            // /a.css?v=b.js counts as JS, and a URL with neither gets a null type, which makes the
            // MIME lookup below return null.
            if (url.indexOf(JS_FILE_NAME) > -1) {
                resType = JS_FILE;
            } else if (url.indexOf(CSS_FILE_NAME) > -1) {
                resType = CSS_FILE;
            }
            while (it.hasNext()) {
                Map.Entry<String, String> h5Res = it.next();
                // Each pattern is compiled anew on every request, and entries are tried in the
                // map's iteration order; the first match that yields a stream wins. If both the
                // cache and the download fail for a match, the loop moves on to the next entry.
                Pattern pattern = Pattern.compile(h5Res.getKey());
                Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    String realH5Url = h5Res.getValue();
                    // 获取md5
                    String h5UrlMd5 = getMd5FromUrl(realH5Url);
                    QAdLog.i(TAG, "h5 resource regex matched: " + h5Res.getKey() + " with url: " + realH5Url);

                    // 检查js的缓存
                    String cacheJsFileName = getCacheJsFileName(realH5Url);
                    if (cacheJsFileName != null) {
                        File cache = new File(cacheJsFileName);
                        if (cache.exists()) {
                            String currentCacheMd5 = AdCoreUtils.getFileMD5(cache);
                            // The comparison ignores case, so hex digits in either case match.
                            if (currentCacheMd5 != null
                                    && currentCacheMd5.equalsIgnoreCase(h5UrlMd5)) {
                                try {
                                    InputStream inputStream = new FileInputStream(cache);
                                    StringBuilder s = StringOptimizer.obtainStringBuilder();
                                    s.append("h5 resource cache hint successfully: ")
                                            .append(cacheJsFileName);
                                    StringOptimizer.recycleStringBuilder(s);
                                    QAdLog.i(TAG, s.toString());

                                    String mime = cacheFileMime.get(resType);
                                    WebResourceResponse response = new WebResourceResponse(mime,
                                            "utf-8", inputStream);
                                    return response;
                                    // webview请求后，流会自动关闭
                                } catch (Exception e) {
                                    StringBuilder s = StringOptimizer.obtainStringBuilder();
                                    s.append("Read cache exception")
                                            .append(e.getMessage());
                                    StringOptimizer.recycleStringBuilder(s);
                                    QAdLog.e(TAG, s.toString());
                                }
                            }
                            // Reached on an md5 mismatch or a failed read. The stale file is
                            // deleted so the download below starts afresh.
                            StringBuilder s = StringOptimizer.obtainStringBuilder();
                            s.append("h5 resource cache hint failed: ")
                                    .append(cacheJsFileName);
                            StringOptimizer.recycleStringBuilder(s);
                            QAdLog.i(TAG, s.toString());
                            if (!cache.delete()) {
                                s = StringOptimizer.obtainStringBuilder();
                                s.append("h5 resource cache delete file failed:")
                                        .append(cache.getAbsolutePath());
                                StringOptimizer.recycleStringBuilder(s);
                                QAdLog.d(TAG, s.toString());
                            }
                        }

                        // Runs whether or not a cached file existed; the returned stream reads the
                        // newly saved file, not the network.
                        InputStream inputStream = doJsRequest(realH5Url, cacheJsFileName);
                        if (inputStream != null) {
                            StringBuilder s = StringOptimizer.obtainStringBuilder();
                            s.append("load h5 resource to: ")
                                    .append(cacheJsFileName);
                            StringOptimizer.recycleStringBuilder(s);
                            QAdLog.i(TAG, s.toString());
                            String mime = cacheFileMime.get(resType);
                            WebResourceResponse response = new WebResourceResponse(mime, "utf-8",
                                    inputStream);
                            return response;
                            // webview请求后，流会自动关闭
                        }
                    }
                }
            }
        }

        if (adJsBridge != null) {
            // Bridge streams are always labelled text/javascript in UTF-8, whatever the URL's
            // extension.
            InputStream stream = adJsBridge.handleInterceptRequest(url);
            if (stream != null) {
                WebResourceResponse response = new WebResourceResponse("text/javascript", "UTF-8",
                        stream);
                return response;
            }
        }

        // 如果对外有接口，优先从该接口获取返回值
        if (mExternWebViewClient != null) {
            WebResourceResponse response = mExternWebViewClient.shouldInterceptRequest(view, url);
            if (response != null) {
                return response;
            }
        }

        return super.shouldInterceptRequest(view, url);
    }

    /**
     * Returns <cacheDir>js_cache/<md5 of url>.js, or null when no cache directory can be resolved;
     * the same url always maps to the same path.
     */
    public static String getCacheJsFileName(String url) {
        String cacheJsFileName = null;
        String cacheDir = getCacheDir();
        if (cacheDir != null) {
            String name = AdCoreUtils.toMd5(url);
            StringBuilder s = StringOptimizer.obtainStringBuilder();
            s.append(cacheDir)
                    .append(CACHE_JS_DIR)
                    .append(name)
                    .append(CACHE_JS_SUFFIX);
            StringOptimizer.recycleStringBuilder(s);
            cacheJsFileName = s.toString();
        }
        return cacheJsFileName;
    }

    /**
     * Same scheme as getCacheJsFileName, but under css_cache with a .css suffix.
     */
    public static String getCacheCssFileName(String url) {
        String cacheJsFileName = null;
        String cacheDir = getCacheDir();
        if (cacheDir != null) {
            String name = AdCoreUtils.toMd5(url);
            StringBuilder s = StringOptimizer.obtainStringBuilder();
            s.append(cacheDir)
                    .append(CACHE_CSS_DIR)
                    .append(name)
                    .append(CACHE_CSS_SUFFIX);
            StringOptimizer.recycleStringBuilder(s);
            cacheJsFileName = s.toString();
        }
        return cacheJsFileName;
    }

    /**
     * Computed once and kept in the static field. A failed mkdirs is only logged and the path is
     * still returned; doJsRequest creates missing parent directories on its own.
     */
    public static String getCacheDir() {
        if (cacheDir == null && AdCoreUtils.CONTEXT != null) {
            File filesDir = AdCoreUtils.CONTEXT.getFilesDir();
            if (filesDir != null) {
                StringBuilder s = StringOptimizer.obtainStringBuilder();
                s.append(filesDir.getAbsoluteFile())
                        .append(CHARACTER_DIVIDER)
                        .append("ad")
                        .append(CHARACTER_DIVIDER)
                        .append("h5")
                        .append(CHARACTER_DIVIDER);
                StringOptimizer.recycleStringBuilder(s);
                cacheDir = s.toString();
                File file = new File(cacheDir);
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        s = StringOptimizer.obtainStringBuilder();
                        s.append("getCacheDir make path failed:")
                                .append(file.getAbsolutePath());
                        StringOptimizer.recycleStringBuilder(s);
                        QAdLog.d(TAG, s.toString());
                    }
                }
            }
        }
        return cacheDir;
    }

    /**
     * Takes the text after the first "?md5=", or else after the first "&md5=", up to the next '&'
     * or the end. Both markers are five characters long, so one offset serves either. An empty
     * url, no marker, or a marker at index 0 gives null.
     */
    public final String getMd5FromUrl(String url) {
        String md5 = null;
        if (!TextUtils.isEmpty(url)) {
            int md5Index = url.indexOf("?md5=");
            if (md5Index < 0) {
                md5Index = url.indexOf("&md5=");
            }
            if (md5Index > 0) {
                md5 = url.substring(md5Index + "?md5=".length());
                int end = md5.indexOf('&');
                if (end >= 0) {
                    md5 = md5.substring(0, end);
                }
            }
        }
        return md5;
    }

    /**
     * Downloads url with AdCoreUtils.fetchUrl, writes it to saveFileAbsPath and returns a new
     * stream over the saved file, which the caller owns. Returns null for a null url, a failed
     * fetch or any exception while saving; in that last case the network stream is closed and the
     * partial file removed. saveFileAbsPath must be non-null, because the File is built outside
     * the try.
     */
    public static InputStream doJsRequest(String url, String saveFileAbsPath) {
        if (url != null) {
            InputStream networkInputStream = AdCoreUtils.fetchUrl(url);
            if (networkInputStream != null) {
                InputStream cacheInputStream = null;
                File file = new File(saveFileAbsPath);
                try {
                    if (!file.exists()) {
                        if (file.getParentFile() != null && !file.getParentFile().exists()) {
                            if (!file.getParentFile().mkdirs()) {
                                StringBuilder s = StringOptimizer.obtainStringBuilder();
                                s.append("doJsRequest make parent failed:")
                                        .append(file.getAbsolutePath());
                                StringOptimizer.recycleStringBuilder(s);
                                QAdLog.d(TAG, s.toString());
                            }
                        }

                        if (!file.createNewFile()) {
                            StringBuilder s = StringOptimizer.obtainStringBuilder();
                            s.append("doJsRequest make new file failed:")
                                    .append(file.getAbsolutePath());
                            StringOptimizer.recycleStringBuilder(s);
                            QAdLog.d(TAG, s.toString());
                        }
                    }
                    AdCoreUtils.inputStream2File(networkInputStream, saveFileAbsPath);
                    cacheInputStream = new FileInputStream(saveFileAbsPath);
                    return cacheInputStream;
                } catch (Exception e) {
                    QAdLog.i(TAG, e.getMessage());
                    try {
                        networkInputStream.close();
                    } catch (Exception closeException) {
                    }
                    if (file.exists()) {
                        if (!file.delete()) {
                            StringBuilder s = StringOptimizer.obtainStringBuilder();
                            s.append("doJsRequest delete file failed:")
                                    .append(file.getAbsolutePath());
                            StringOptimizer.recycleStringBuilder(s);
                            QAdLog.d(TAG, s.toString());
                        }
                    }
                }
            }
        }
        return null;
    }
}
