/*
 * A WebViewClient base that can answer resource requests itself, from a local cache or from other
 * sources, before the WebView loads them in the normal way. Both shouldInterceptRequest overloads
 * feed interceptRequest. It tries, in order, a regex table that swaps matching URLs for a cached
 * or freshly fetched copy checked by MD5, then script injection from jsBridge, then
 * delegateClient; only when all of them give null does the base WebViewClient handle the request.
 * Cached files live under a directory that getCacheDir builds once from the app's external files
 * directory and keeps in a static field shared by all instances. Page lifecycle callbacks are
 * passed on to delegateClient and logged.
 */
package com.tencent.adwebview.client;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class JsCacheWebViewClient extends WebViewClient {

    private static final String TAG = "AdJs.AppJsWebViewClient";

    /**
     * Set lazily by getCacheDir and then reused; stays null while no Context or external files
     * directory is available.
     */
    private static String h5CacheDir = null;
    /**
     * Maps the extension chosen in interceptRequest to the MIME type of a cache response; only
     * "js" and "css" are filled in, by the static block.
     */
    private static Map<String,String> mimeTypes = new HashMap<>();
    private static final String fileSeparator = File.separator;
    /**
     * Relative subdirectory with a trailing separator, e.g. "js_cache/" on a system where the
     * separator is "/".
     */
    private static final String jsCacheDir;
    private static final String cssCacheDir;

    /**
     * Optional WebViewClient that receives the same page callbacks and is asked last in
     * interceptRequest.
     */
    private WebViewClient delegateClient;
    /**
     * Keys are regular expressions tested against each request URL; values are the URLs of the
     * resources to serve in their place.
     */
    private HashMap<String, String> resourceRegexMap;
    /**
     * Protected so subclasses can install it; when non-null it is consulted after the regex table
     * and before delegateClient.
     */
    protected AdCoreJsBridge jsBridge;

    static {
        StringBuilder jsBuilder = StringOptimizer.obtainStringBuilder().append("js_cache").append(fileSeparator);
        StringOptimizer.recycleStringBuilder(jsBuilder);
        jsCacheDir = jsBuilder.toString();
        StringBuilder cssBuilder = StringOptimizer.obtainStringBuilder().append("css_cache").append(fileSeparator);
        StringOptimizer.recycleStringBuilder(cssBuilder);
        cssCacheDir = cssBuilder.toString();
        mimeTypes.put("js", "application/x-javascript");
        mimeTypes.put("css", "text/css");
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // The base handling runs first, then the delegate, then the log line; the other two page
        // callbacks keep this order.
        super.onPageStarted(webView, url, bitmap);
        if (delegateClient != null) {
            delegateClient.onPageStarted(webView, url, bitmap);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageStarted: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (delegateClient != null) {
            delegateClient.onPageFinished(webView, url);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageFinished: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
        if (delegateClient != null) {
            delegateClient.onLoadResource(webView, url);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onLoadResource: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        Uri uri = webResourceRequest.getUrl();
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("shouldInterceptRequest WebResourceRequest: ").append(uri);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        // A null URL skips interception and goes straight to the base client.
        if (uri != null) {
            WebResourceResponse response = interceptRequest(webView, uri.toString());
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    /**
     * Declared final, so subclasses cannot bypass interceptRequest for the String overload; a null
     * result falls through to the base client.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("shouldInterceptRequest: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        WebResourceResponse interceptResponse = interceptRequest(webView, url);
        if (interceptResponse != null) {
            return interceptResponse;
        }
        return super.shouldInterceptRequest(webView, url);
    }

    private WebResourceResponse interceptRequest(WebView view, String url) {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("interceptRequest: ").append(url);
        StringOptimizer.recycleStringBuilder(logBuilder);
        SLog.d(TAG, logBuilder.toString());
        WebResourceResponse response = null;

        // js拦截模块
        if (resourceRegexMap != null && resourceRegexMap.size() > 0) {
            String resourceExt = null;
            // The regex table only runs when it has entries; a request that no pattern matches, or
            // whose matches produce no stream, moves on to the bridge.
            Iterator<Map.Entry<String, String>> iterator = resourceRegexMap.entrySet().iterator();
            // The extension comes from the requested URL, not from the replacement URL: ".js"
            // anywhere in it wins over ".css", and with neither the response gets a null MIME type
            // because mimeTypes has no null key.
            if (url.indexOf(".js") > -1) {
                resourceExt = "js";
            } else if (url.indexOf(".css") > -1) {
                resourceExt = "css";
            }
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // Each pattern is compiled on every request and tested with find(), so it may
                // match any part of the URL; HashMap iteration order decides which of several
                // matching entries is tried first.
                Pattern pattern = Pattern.compile(entry.getKey());
                if (pattern.matcher(url).find()) {
                    String resourceUrl = entry.getValue();
                    // The expected digest comes from the md5 parameter of the replacement URL;
                    // without one it is null, which makes every cached copy fail the check below.
                    String md5 = getMd5FromUrl(resourceUrl);
                    SLog.i(TAG, "h5 resource regex matched: " + entry.getKey() + " with url: " + resourceUrl);

                    // The file name is the MD5 of the whole replacement URL, so a URL with a new
                    // md5 parameter maps to a new file.
                    String cacheFilePath = getCacheFilePath(resourceUrl);
                    if (cacheFilePath != null) {
                        File cacheFile = new File(cacheFilePath);
                        if (cacheFile.exists()) {
                            InputStream cached = readMatchingMd5(cacheFile, md5);
                            if (cached != null) { // md5匹配
                                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("h5 resource cache hint successfully:").append(" ").append(cacheFilePath);
                                StringOptimizer.recycleStringBuilder(builder);
                                SLog.i(TAG, builder.toString());
                                return new WebResourceResponse(mimeTypes.get(resourceExt), "utf-8", cached);
                            }
                            StringBuilder failedBuilder = StringOptimizer.obtainStringBuilder().append("h5 resource cache hint failed: ").append(cacheFilePath);
                            StringOptimizer.recycleStringBuilder(failedBuilder);
                            SLog.i(TAG, failedBuilder.toString());
                            // A cached copy whose digest does not match is deleted so the fetch
                            // below can write a fresh one.
                            if (!cacheFile.delete()) {
                                StringBuilder deleteBuilder = StringOptimizer.obtainStringBuilder().append("h5 resource cache delete file failed:").append(cacheFile.getAbsolutePath());
                                StringOptimizer.recycleStringBuilder(deleteBuilder);
                                SLog.d(TAG, deleteBuilder.toString());
                            }
                        }
                        // Reached both when no cached file exists and when the cached copy failed
                        // the check.
                        InputStream is = fetchAndCache(resourceUrl, cacheFilePath);
                        // With an expected digest, the fresh download is closed and re-read
                        // through readMatchingMd5, and a file that fails the check is deleted, so
                        // only verified bytes are served; with no digest the fetched stream is
                        // served unchecked.
                        if (is != null && md5 != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                SLog.e(TAG, "Read cache exception", e);
                            }
                            is = readMatchingMd5(cacheFile, md5);
                            if (is == null && cacheFile.exists() && !cacheFile.delete()) {
                                StringBuilder deleteBuilder = StringOptimizer.obtainStringBuilder().append("h5 resource cache delete file failed:").append(cacheFile.getAbsolutePath());
                                StringOptimizer.recycleStringBuilder(deleteBuilder);
                                SLog.d(TAG, deleteBuilder.toString());
                            }
                        }
                        // A null stream here leaves this entry and lets the loop try the next
                        // matching pattern.
                        if (is != null) {
                            StringBuilder loadBuilder = StringOptimizer.obtainStringBuilder().append("load h5 resource to: ").append(cacheFilePath);
                            StringOptimizer.recycleStringBuilder(loadBuilder);
                            SLog.i(TAG, loadBuilder.toString());
                            return new WebResourceResponse(mimeTypes.get(resourceExt), "utf-8", is);
                        }
                    }
                }
            }
        }

        // native bridge模块执行注入过程
        if (jsBridge != null) {
            // Any stream the bridge returns is served as JavaScript in UTF-8.
            InputStream inputStream = jsBridge.handleInterceptRequest(url);
            if (inputStream != null) {
                return new WebResourceResponse("text/javascript", "UTF-8", inputStream);
            }
        }

        // 交给委托的WebViewClient处理
        if (delegateClient != null) {
            // The delegate is asked last; its null answer keeps response null, which sends the
            // caller to the base client.
            WebResourceResponse delegateResponse = delegateClient.shouldInterceptRequest(view, url);
            if (delegateResponse != null) {
                response = delegateResponse;
            }
        }

        return response;
    }

    /**
     * Reads the whole file into memory, hashes it with MD5, and returns a stream over the bytes
     * already read, so the file itself is closed before the caller uses the result.
     */
    private static InputStream readMatchingMd5(File file, String md5) {
        // A null digest means there is nothing to check against, so the file is treated as a miss
        // without being opened.
        if (md5 == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            byte[] data = out.toByteArray();
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each digest byte becomes two lowercase hex digits: b & 0xff turns byte -1 into
                // 255, giving "ff", and the zero padding turns 10 into "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            // The comparison ignores case, so an uppercase md5 parameter still matches.
            return hex.toString().equalsIgnoreCase(md5) ? new ByteArrayInputStream(data) : null;
        } catch (Exception e) {
            // Any failure, including a missing file or an unavailable MD5 algorithm, is logged and
            // treated as a miss.
            SLog.e(TAG, "Read cache exception", e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Returns null when getCacheDir does; otherwise the path is the cache directory, then
     * js_cache, then the MD5 of url plus ".js", whatever the resource type.
     */
    public static String getCacheFilePath(String url) {
        String filePath = null;
        String h5CacheDir = getCacheDir();
        if (h5CacheDir != null) {
            String urlMd5 = AdCoreUtils.toMd5(url);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(h5CacheDir).append(jsCacheDir).append(urlMd5).append(".js");
            StringOptimizer.recycleStringBuilder(builder);
            filePath = builder.toString();
        }
        return filePath;
    }

    public static String getCacheDir() {
        // Only computed while still null, so once set the path is reused; if no Context or
        // external files directory is available, null is returned and the next call tries again.
        if (h5CacheDir == null && AdCoreUtils.CONTEXT != null) {
            File externalFilesDir = AdCoreUtils.CONTEXT.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append(externalFilesDir.getAbsoluteFile())
                        .append(fileSeparator)
                        .append("ad")
                        .append(fileSeparator)
                        .append("h5")
                        .append(fileSeparator);
                StringOptimizer.recycleStringBuilder(builder);
                h5CacheDir = builder.toString();
                File dirs = new File(h5CacheDir);
                // A failed mkdirs is only logged: the path is still stored and returned, and later
                // file creation under it may then fail.
                if (!dirs.exists() && !dirs.mkdirs()){
                    StringBuilder failedBuilder = StringOptimizer.obtainStringBuilder().append("getCacheDir make path failed:").append(dirs.getAbsolutePath());
                    StringOptimizer.recycleStringBuilder(failedBuilder);
                    SLog.d(TAG, failedBuilder.toString());
                }
            }
        }
        return h5CacheDir;
    }

    /**
     * The value runs from the first "?md5=", or from "&md5=" when there is none, up to the next
     * "&" or the end of the URL. E.g. "a.js?md5=abc" and "a.js?md5=abc&v=2" both give "abc". A
     * null or empty url gives null.
     */
    public final String getMd5FromUrl(String url) {
        String md5 = null;
        if (!TextUtils.isEmpty(url)) {
            String param = "?md5=";
            int index = url.indexOf(param);
            if (index < 0) {
                param = "&md5=";
                index = url.indexOf(param);
            }
            // Index 0 is excluded, so a url that starts with "?md5=" or "&md5=" yields null.
            if (index > 0) {
                // The value starts right after the five-character parameter name, e.g. index 4 in
                // "a.js?md5=abc" gives substring(9), which is "abc".
                md5 = url.substring(param.length() + index);
                int end = md5.indexOf('&');
                if (end >= 0) {
                    md5 = md5.substring(0, end);
                }
            }
        }
        return md5;
    }

    /**
     * Downloads url with AdCoreUtils.fetchUrl, writes it to path, and returns a new stream over
     * the written file; a null url, a failed fetch, or any exception while writing gives null.
     */
    public static InputStream fetchAndCache(String url, String path) {
        InputStream inputStream = null;
        if (url != null) {
            InputStream is = AdCoreUtils.fetchUrl(url);
            if (is != null) {
                File file = new File(path);
                try {
                    if (!file.exists()) {
                        // Missing parent directories and the file are created first; a failure
                        // here is only logged and the write below is still attempted.
                        if (file.getParentFile() != null && !file.getParentFile().exists() && !file.getParentFile().mkdirs()){
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doJsRequest make parent failed:").append(file.getAbsolutePath());
                            StringOptimizer.recycleStringBuilder(builder);
                            SLog.d(TAG, builder.toString());
                        }
                        if (!file.createNewFile()) {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doJsRequest make new file failed:").append(file.getAbsolutePath());
                            StringOptimizer.recycleStringBuilder(builder);
                            SLog.d(TAG, builder.toString());
                        }
                    }
                    AdCoreUtils.inputStream2File(is, path);
                    inputStream = new FileInputStream(path);
                } catch (Exception e) {
                    // On failure the downloaded stream is closed and any partly written file is
                    // removed, so a half-written file is not left in the cache.
                    SLog.i(TAG, e.getMessage());
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                    if (file.exists() && !file.delete()) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doJsRequest delete file failed:").append(file.getAbsolutePath());
                        StringOptimizer.recycleStringBuilder(builder);
                        SLog.d(TAG, builder.toString());
                    }
                }
            }
        }
        return inputStream;
    }
}
