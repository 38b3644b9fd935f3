/*
 * Serves matched page resources from an MD5-checked local file cache, falling back to a JavaScript
 * bridge and then to an optional external WebViewClient. Both shouldInterceptRequest overloads
 * lead into interceptRequest, which tests the request URL against the regex keys of h5Resources.
 * On a match, the mapped resource URL gives a cache file path; the file is returned if its digest
 * equals the URL's md5 parameter, and otherwise it is deleted and downloaded again by doJsRequest.
 * The page lifecycle callbacks call super, forward to the external client and log. The static
 * state is a cache directory computed lazily once and a type-to-MIME map filled in the static
 * block.
 */
package com.tencent.qqlive.qadcore.qadwrapper.adwebview.adapter.client;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.js.AdCoreJsBridge;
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

public class QADAdCoreJsWebViewClient extends WebViewClient {

    private static final String TAG = "AdJs.AdJsWebViewClient";

    /**
     * Asked in interceptRequest only after the h5 cache step has produced no response; may be
     * null, in which case that step is skipped.
     */
    protected AdCoreJsBridge adJsBridge = null;
    /**
     * Receives each forwarded page callback and is the last fallback of interceptRequest; null
     * means no forwarding.
     */
    private WebViewClient mExternWebViewClient;
    /**
     * Shared by all instances and set by getCacheDir; once non-null it is never recomputed.
     */
    private static String cacheDir = null;
    /**
     * Maps the type keys "js" and "css" to MIME strings; filled in the static block at the end of
     * the class.
     */
    private static Map<String, String> cacheFileMime = new HashMap<>();

    private static final String CHARACTER_DIVIDER = File.separator;

    public QADAdCoreJsWebViewClient(AdCoreJsBridge adJsBridge) {
        this.adJsBridge = adJsBridge;
    }

    public void setExternWebViewClient(WebViewClient externWebViewClient) {
        this.mExternWebViewClient = externWebViewClient;
    }

    /**
     * Keys are regular expressions tested against each requested URL, and values are the resource
     * URLs to download and cache; a null or empty map skips the cache step entirely.
     */
    private HashMap<String, String> h5Resources = null;

    public void setH5Resources(HashMap<String, String> h5Resources) {
        this.h5Resources = h5Resources;
    }

    @Override
    public void onPageStarted(WebView view, String s, Bitmap bitmap) {
        super.onPageStarted(view, s, bitmap);
        if (mExternWebViewClient != null) {
            mExternWebViewClient.onPageStarted(view, s, bitmap);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageStarted: ").append(s);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
    }

    @Override
    public void onPageFinished(WebView view, String s) {
        super.onPageFinished(view, s);
        if (null != mExternWebViewClient) {
            mExternWebViewClient.onPageFinished(view, s);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageFinished: ").append(s);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (mExternWebViewClient != null) {
            mExternWebViewClient.onLoadResource(view, url);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onLoadResource: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
    }

    // API >= 21
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Only this API 21+ overload can see a null Uri, which goes straight to super; any other
        // URL takes the same path as the String overload.
        Uri url = request.getUrl();
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("shouldInterceptRequest WebResourceRequest: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        if (url == null) {
            return super.shouldInterceptRequest(view, request);
        }

        WebResourceResponse intercept = interceptRequest(view, url.toString());
        return intercept != null ? intercept : super.shouldInterceptRequest(view, request);
    }

    /**
     * Final, so subclasses change interception by overriding interceptRequest, which both
     * overloads call.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("shouldInterceptRequest: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());

        WebResourceResponse intercept = interceptRequest(view, url);
        return intercept == null ? super.shouldInterceptRequest(view, url) : intercept;
    }

    /**
     * Returns the first response found among the h5 cache, the bridge and the external client, or
     * null so the caller falls back to super and the WebView loads the URL itself.
     */
    protected WebResourceResponse interceptRequest(WebView view, String url) {
        WebResourceResponse webResponse = null;
        String mimeType = null;

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("interceptRequest: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());

        if (null != h5Resources && h5Resources.size() > 0) {
            Iterator<HashMap.Entry<String, String>> it = h5Resources.entrySet().iterator();

            // The MIME key comes from the request URL, not the cached file: "main.js?v=1" contains
            // ".js" and gets "application/x-javascript". ".js" is tested first, so "data.json"
            // also counts as js. A URL with neither suffix leaves the key null, and
            // cacheFileMime.get(null) then gives a null MIME type.
            if (url.indexOf(JS_FILE_NAME) > -1) {
                mimeType = JS_FILE;
            } else if (url.indexOf(CSS_FILE_NAME) > -1) {
                mimeType = CSS_FILE;
            }

            // Entries are tried in HashMap order. A match with no cache directory, or with a
            // failed download, moves on to the next entry instead of returning.
            while (it.hasNext()) {
                HashMap.Entry<String, String> urlMapItem = it.next();
                // Each pattern is compiled again on every request, and find() accepts a match
                // anywhere in the URL, not only a whole-URL match.
                Pattern pattern = Pattern.compile(urlMapItem.getKey());
                Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    String resourceUrl = urlMapItem.getValue();
                    // If the resource URL has no md5 parameter, md5 is null and equalsIgnoreCase
                    // fails, so any cached file is treated as stale and fetched again.
                    String md5 = getMd5FromUrl(resourceUrl);
                    QAdLog.i(TAG, "h5 resource regex matched: " + urlMapItem.getKey() + " with url: " + resourceUrl);

                    // The path always comes from getCacheJsFileName, so CSS resources are also
                    // stored under js_cache with a ".js" suffix.
                    String cacheFileName = getCacheJsFileName(resourceUrl);
                    if (cacheFileName != null) {
                        File cacheFile = new File(cacheFileName);
                        if (cacheFile.exists()) {
                            String fileMD5 = AdCoreUtils.getFileMD5(cacheFile);
                            if (fileMD5 != null && fileMD5.equalsIgnoreCase(md5)) {
                                try {
                                    FileInputStream fileInputStream = new FileInputStream(cacheFile);
                                    StringBuilder hitBuilder = StringOptimizer.obtainStringBuilder().append("h5 resource cache hint successfully: ").append(cacheFileName);
                                    StringOptimizer.recycleStringBuilder(hitBuilder);
                                    QAdLog.i(TAG, hitBuilder.toString());
                                    // The open file stream is handed to the WebView, which reads
                                    // it, and the method returns at once.
                                    return new WebResourceResponse(cacheFileMime.get(mimeType),
                                            "utf-8", fileInputStream);
                                } catch (Exception e) {
                                    StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("Read cache exception : ").append(e.getMessage());
                                    StringOptimizer.recycleStringBuilder(errorBuilder);
                                    QAdLog.e(TAG, errorBuilder.toString());
                                }
                            }

                            // Reached on a digest mismatch or on an open failure. Deleting the
                            // stale file lets doJsRequest create and write a fresh one.
                            StringBuilder missBuilder = StringOptimizer.obtainStringBuilder().append("h5 resource cache hint failed: ").append(cacheFileName);
                            StringOptimizer.recycleStringBuilder(missBuilder);
                            QAdLog.i(TAG, missBuilder.toString());
                            if (!cacheFile.delete()) {
                                StringBuilder deleteBuilder = StringOptimizer.obtainStringBuilder().append("h5 resource cache delete file failed:").append(cacheFile.getAbsolutePath());
                                StringOptimizer.recycleStringBuilder(deleteBuilder);
                                QAdLog.d(TAG, deleteBuilder.toString());
                            }
                        }

                        // A null stream (fetch or write failed) falls through to the next map
                        // entry.
                        InputStream inputStream = doJsRequest(resourceUrl, cacheFileName);
                        if (inputStream != null) {
                            StringBuilder loadBuilder = StringOptimizer.obtainStringBuilder().append("load h5 resource to: ").append(cacheFileName);
                            StringOptimizer.recycleStringBuilder(loadBuilder);
                            QAdLog.i(TAG, loadBuilder.toString());
                            return new WebResourceResponse(cacheFileMime.get(mimeType),
                                    "utf-8", inputStream);
                        }
                    }
                }
            }
        }

        // AdCoreJsBridge
        if (this.adJsBridge != null) {
            // Any bridge stream is always served as "text/javascript", whatever the URL.
            InputStream inputStream = this.adJsBridge.handleInterceptRequest(url);
            if (inputStream != null) {
                return new WebResourceResponse("text/javascript",
                        "UTF-8", inputStream);
            }
        }

        // WebViewClient
        return mExternWebViewClient != null ? mExternWebViewClient.shouldInterceptRequest(view, url) : webResponse;
    }

    /**
     * Builds cacheDir + "js_cache/" + md5(url) + ".js", for example ".../ad/h5/js_cache/<md5>.js".
     * It returns null while no cache directory is available.
     */
    public static String getCacheJsFileName(String url) {
        String cacheFileName = null;
        String cacheDir = getCacheDir();
        if (null != cacheDir) {
            String md5 = AdCoreUtils.toMd5(url);
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(cacheDir)
                    .append(CACHE_JS_DIR)
                    .append(md5)
                    .append(JS_FILE_NAME);
            StringOptimizer.recycleStringBuilder(builder);
            cacheFileName = builder.toString();
        }

        return cacheFileName;
    }

    /**
     * Same layout as getCacheJsFileName, but with "css_cache/" and a ".css" suffix.
     */
    public static String getCacheCssFileName(String url) {
        String cacheFileName = null;
        String cacheDir = getCacheDir();
        if (null != cacheDir) {
            String md5 = AdCoreUtils.toMd5(url);
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(cacheDir)
                    .append(CACHE_CSS_DIR)
                    .append(md5)
                    .append(CSS_FILE_NAME);
            StringOptimizer.recycleStringBuilder(builder);
            cacheFileName = builder.toString();
        }

        return cacheFileName;
    }

    /**
     * Resolves <external files dir>/ad/h5/ from AdCoreUtils.CONTEXT. A null context or an
     * unavailable external storage returns null and is tried again on the next call.
     */
    public static String getCacheDir() {
        if (null == cacheDir && null != AdCoreUtils.CONTEXT) {
            File parent = AdCoreUtils.CONTEXT.getExternalFilesDir(null);
            if (parent != null) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append(parent.getAbsoluteFile())
                        .append(CHARACTER_DIVIDER)
                        .append("ad")
                        .append(CHARACTER_DIVIDER)
                        .append("h5")
                        .append(CHARACTER_DIVIDER);
                StringOptimizer.recycleStringBuilder(builder);
                cacheDir = builder.toString();
                File dir = new File(cacheDir);
                // Failing to create the directory is only logged; cacheDir stays set, and later
                // file writes report their own errors.
                if (!dir.exists() && !dir.mkdirs()) {
                    StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("getCacheDir make path failed:").append(dir.getAbsolutePath());
                    StringOptimizer.recycleStringBuilder(logBuilder);
                    QAdLog.d(TAG, logBuilder.toString());
                }
            }
        }
        return cacheDir;
    }

    /**
     * Returns the value after "?md5=" or "&md5=", up to the next "&". For example,
     * "a.js?md5=abc&v=2" yields "abc". A marker at index 0 is ignored.
     */
    public final String getMd5FromUrl(String url) {
        String md5 = null;
        if (!TextUtils.isEmpty(url)) {
            String md5Marker = "?md5=";
            int index = url.indexOf(md5Marker);
            // "?md5=" wins; "&md5=" is searched only when it is absent, so "a.js?v=1&md5=abc"
            // yields "abc".
            if (index < 0) {
                md5Marker = "&md5=";
                index = url.indexOf(md5Marker);
            }
            if (index > 0) {
                int start = index + md5Marker.length();
                int end = url.indexOf('&', start);
                md5 = end < 0 ? url.substring(start) : url.substring(start, end);
            }
        }

        return md5;
    }

    /**
     * Fetches url, saves it to localCacheFile and returns a new stream over that file rather than
     * the network stream. A null url or a failed fetch returns null.
     */
    public static InputStream doJsRequest(String url, String localCacheFile) {

        if (null == url) {
            return null;
        }

        InputStream inputStream = AdCoreUtils.fetchUrl(url);
        if (null != inputStream) {
            File cacheFile = new File(localCacheFile);
            try {
                // Failing to create the parent or the file is only logged; inputStream2File then
                // succeeds or throws into the catch below.
                if (!cacheFile.exists()) {
                    if (null != cacheFile.getParentFile() && !cacheFile.getParentFile().exists()) {
                        if (!cacheFile.getParentFile().mkdirs()) {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doJsRequest make parent failed:").append(cacheFile.getAbsolutePath());
                            StringOptimizer.recycleStringBuilder(builder);
                            QAdLog.d(TAG, builder.toString());
                        }
                    }
                    if (!cacheFile.createNewFile()) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doJsRequest make new file failed:").append(cacheFile.getAbsolutePath());
                        StringOptimizer.recycleStringBuilder(builder);
                        QAdLog.d(TAG, builder.toString());
                    }
                }
                AdCoreUtils.inputStream2File(inputStream, localCacheFile);
                // The file is reopened so the WebView reads the copy that now sits in the cache.
                inputStream = new FileInputStream(localCacheFile);
            } catch (Exception e) {
                // On any failure the network stream is closed, null is returned, and the partly
                // written file is removed so no truncated copy stays in the cache.
                try {
                    inputStream.close();
                } catch (Exception closeException) {
                }
                inputStream = null;
                QAdLog.i(TAG, e.getMessage());
                if (cacheFile.exists() && !cacheFile.delete()) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doJsRequest delete file failed:").append(cacheFile.getAbsolutePath());
                    StringOptimizer.recycleStringBuilder(builder);
                    QAdLog.d(TAG, builder.toString());
                }
            }
        }

        return inputStream;
    }

    private static final String CACHE_JS_SUFFIX = ".js";
    private static final String CACHE_CSS_SUFFIX = ".css";
    private static final String CACHE_JS_DIR;
    private static final String CACHE_CSS_DIR;

    /**
     * These same suffixes both detect the request type in interceptRequest and end the cache file
     * names.
     */
    private static final String JS_FILE_NAME = CACHE_JS_SUFFIX;
    private static final String CSS_FILE_NAME = CACHE_CSS_SUFFIX;

    public static final String JS_FILE = "js";
    public static final String CSS_FILE = "css";
    public static final String JS_MIME_TYPE = "application/x-javascript";
    public static final String CSS_MIME_TYPE = "text/css";

    static {
        // Builds directory names such as "js_cache/" with the platform separator and fills
        // cacheFileMime; this runs before any static method here can be used.
        StringBuilder jsDirBuilder = StringOptimizer.obtainStringBuilder().append("js_cache").append(CHARACTER_DIVIDER);
        StringOptimizer.recycleStringBuilder(jsDirBuilder);
        CACHE_JS_DIR = jsDirBuilder.toString();
        StringBuilder cssDirBuilder = StringOptimizer.obtainStringBuilder().append("css_cache").append(CHARACTER_DIVIDER);
        StringOptimizer.recycleStringBuilder(cssDirBuilder);
        CACHE_CSS_DIR = cssDirBuilder.toString();
        cacheFileMime.put(JS_FILE, JS_MIME_TYPE);
        cacheFileMime.put(CSS_FILE, CSS_MIME_TYPE);
    }
}
