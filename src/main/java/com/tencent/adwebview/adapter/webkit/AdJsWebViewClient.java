/*
 * Serves selected page resources to a WebView from a cache on external storage instead of the
 * network. Each request goes through interceptRequest, which searches every regex in urlPatterns
 * against the URL. On a match, the cache file for the mapped replacement URL is served when its
 * digest equals that URL's md5 parameter; otherwise the replacement is downloaded to that file,
 * rechecked and served. Requests no pattern serves go to the JS bridge, then to the optional
 * delegate client, then to the platform default. Page lifecycle callbacks are forwarded to the
 * delegate and logged.
 */
package com.tencent.adwebview.adapter.webkit;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.adcore.js.AdCoreJsBridge;
import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.adcore.utility.SLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AdJsWebViewClient extends WebViewClient {
    private static final String separator = File.separator;
    /**
     * Subdirectory, ending in a separator, under the cache directory; it holds every downloaded
     * replacement resource, JS or CSS alike.
     */
    private static final String jsCacheDir = new StringBuilder().append("js_cache").append(separator).toString();
    private static final String cssCacheDir = new StringBuilder().append("css_cache").append(separator).toString();
    private WebViewClient delegate;
    protected AdCoreJsBridge jsBridge;
    /**
     * Maps a regular expression, searched anywhere in a requested URL, to the URL whose content is
     * served instead. That URL may carry an md5 query parameter used to verify the cached copy.
     */
    private HashMap<String, String> urlPatterns;
    /**
     * Computed lazily by getCacheDir and shared by all instances. Stays null until a context and
     * an external files directory are available.
     */
    private static String cacheDir = null;
    /**
     * Keyed by the type string interceptRequest derives from the request URL; gives the MIME type
     * of a served cache file.
     */
    private static Map<String, String> mimeTypes = new HashMap<String, String>();

    static {
        mimeTypes.put("js", "application/x-javascript");
        mimeTypes.put("css", "text/css");
    }

    /**
     * The three page callbacks run the base implementation, then the delegate if one is set, then
     * log the URL.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon);
        }
        SLog.d("AdJs.AdJsWebViewClient", new StringBuilder().append("onPageStarted: ").append(url).toString());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (delegate != null) {
            delegate.onPageFinished(view, url);
        }
        SLog.d("AdJs.AdJsWebViewClient", new StringBuilder().append("onPageFinished: ").append(url).toString());
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (delegate != null) {
            delegate.onLoadResource(view, url);
        }
        SLog.d("AdJs.AdJsWebViewClient", new StringBuilder().append("onLoadResource: ").append(url).toString());
    }

    /**
     * Overload for callers that pass a request object. A null intercept result leaves the request
     * to the base class, so the WebView loads it itself.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        SLog.d("AdJs.AdJsWebViewClient", new StringBuilder().append("shouldInterceptRequest WebResourceRequest: ").append(uri).toString());
        if (uri != null) {
            // Reroute to native side.
            WebResourceResponse response = interceptRequest(view, uri.toString());
            if (response != null) return response;
        }
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Final, so subclasses cannot replace the string-based entry point; it shares interceptRequest
     * with the request-object overload.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        SLog.d("AdJs.AdJsWebViewClient", new StringBuilder().append("shouldInterceptRequest: ").append(url).toString());
        WebResourceResponse response = interceptRequest(view, url);
        if (response == null) {
            response = super.shouldInterceptRequest(view, url);
        }
        return response;
    }

    /**
     * Returns null when nothing intercepts the URL. Pattern entries are tried in HashMap iteration
     * order, which has no defined order. A matching pattern whose resource cannot be served falls
     * through to the next match instead of stopping the search.
     */
    private WebResourceResponse interceptRequest(WebView view, String url) {
        SLog.d("AdJs.AdJsWebViewClient", new StringBuilder().append("interceptRequest: ").append(url).toString());
        if (urlPatterns != null && urlPatterns.size() > 0) {
            Set<Entry<String, String>> entrys = urlPatterns.entrySet();
            String type = null;
            // The type comes from the requested URL, not the replacement. A URL containing neither
            // .js nor .css leaves type null, so the response gets a null MIME type. A URL
            // containing both is treated as js.
            if (url.indexOf(".js") > -1) {
                type = "js";
            } else if (url.indexOf(".css") > -1) {
                type = "css";
            }

            for (Iterator<Entry<String, String>> iterator = entrys.iterator(); iterator.hasNext();) {
                Entry<String, String> entry = iterator.next();
                Pattern p = Pattern.compile(entry.getKey());
                Matcher m = p.matcher(url);
                if (m.find()) {
                    String url2 = entry.getValue();
                    //------begin validate md5
                    String checkMd5 = extractMd5(url2);
                    SLog.i("AdJs.AdJsWebViewClient", new StringBuilder().append("h5 resource regex matched: ").append(entry.getKey())
                            .append(" with url: ").append(url2).toString());

                    // The cache file is keyed by the replacement URL, not the request. It is null
                    // when no external cache directory exists, and then this pattern is skipped.
                    String cachePath = getCachePath(url2);
                    if (cachePath != null) {
                        //local exists
                        File file = new File(cachePath);
                        if (file.exists()) {
                            String md5 = AdCoreUtils.getFileMD5(file);
                            // With no md5 in the URL, equalsIgnoreCase(null) is false. An existing
                            // cache file is then never served directly; it is deleted and
                            // downloaded again.
                            if (md5 != null && md5.equalsIgnoreCase(checkMd5)) {
                                try {
                                    InputStream fileIs = new FileInputStream(file);
                                    SLog.i("AdJs.AdJsWebViewClient", new StringBuilder().append("h5 resource cache hint successfully: ").append(cachePath).toString());
                                    return new WebResourceResponse(mimeTypes.get(type), "utf-8", fileIs);
                                } catch (Exception e) {
                                    SLog.e("AdJs.AdJsWebViewClient", "Read cache exception", e);
                                }
                            }
                            SLog.i("AdJs.AdJsWebViewClient", new StringBuilder().append("h5 resource cache hint failed: ").append(cachePath).toString());
                            // A cache file whose digest differs, or that failed to open, is
                            // removed before the download recreates it.
                            boolean deleteSuccess = file.delete();
                            if (!deleteSuccess) {
                                SLog.d("AdJs.AdJsWebViewClient", new StringBuilder().append("h5 resource cache delete file failed:").append(file.getAbsolutePath()).toString());
                            }
                        }
                        // download
                        InputStream new_is = downloadToFile(url2, cachePath);
                        // The download is rehashed only when an expected md5 exists. On a mismatch
                        // the stream is closed and the file deleted, so the bad copy is neither
                        // served nor kept.
                        if (new_is != null && checkMd5 != null) {
                            String downloadedMd5 = AdCoreUtils.getFileMD5(file);
                            if (downloadedMd5 == null || !downloadedMd5.equalsIgnoreCase(checkMd5)) {
                                SLog.i("AdJs.AdJsWebViewClient", new StringBuilder().append("h5 resource md5 mismatch: ").append(cachePath).toString());
                                try {
                                    new_is.close();
                                } catch (Exception e) {
                                    SLog.e("AdJs.AdJsWebViewClient", "Close cache exception", e);
                                }
                                new_is = null;
                                if (file.exists() && !file.delete()) {
                                    SLog.d("AdJs.AdJsWebViewClient", new StringBuilder().append("h5 resource cache delete file failed:").append(file.getAbsolutePath()).toString());
                                }
                            }
                        }
                        if (new_is != null) {
                            SLog.i("AdJs.AdJsWebViewClient", new StringBuilder().append("load h5 resource to: ").append(cachePath).toString());
                            return new WebResourceResponse(mimeTypes.get(type), "utf-8", new_is);
                        }
                    }
                }
            }
        }
        // Unmatched URLs, and matches that could not be served, are offered to the bridge; any
        // stream it returns is labelled JavaScript.
        if (jsBridge != null) {
            InputStream is = jsBridge.handleInterceptRequest(url);
            if (is != null) {
                return new WebResourceResponse("text/javascript", "UTF-8", is);
            }
        }

        WebResourceResponse response = null;
        if (delegate != null) {
            response = delegate.shouldInterceptRequest(view, url);
        }
        return response;
    }

    /**
     * Builds <cacheDir>js_cache/<MD5 of url2>.js, with the same .js suffix for every resource
     * type. Returns null when getCacheDir does.
     */
    public static String getCachePath(String url2) {
        String cachePath = null;
        String cacheDir = getCacheDir();
        if (cacheDir != null) {
            String fileName = AdCoreUtils.toMd5(url2);
            cachePath = new StringBuilder().append(cacheDir).append(jsCacheDir).append(fileName).append(".js").toString();
        }
        return cachePath;
    }

    /**
     * Resolves <external files dir>/ad/h5/ once and keeps it in the static field. A failed mkdirs
     * is only logged, and the path is still returned. A null context or storage directory returns
     * null, so a later call tries again.
     */
    public static String getCacheDir() {
        if (cacheDir == null && AdCoreUtils.CONTEXT != null) {
            File file = AdCoreUtils.CONTEXT.getExternalFilesDir(null);
            if (file != null) {
                cacheDir = new StringBuilder().append(file.getAbsoluteFile()).append(separator).append("ad").append(separator).append("h5").append(separator).toString();
                File dir = new File(cacheDir);
                if (!dir.exists()) {
                    boolean mkdirSuccess = dir.mkdirs();
                    if (!mkdirSuccess) {
                        SLog.d("AdJs.AdJsWebViewClient", new StringBuilder().append("getCacheDir make path failed:").append(dir.getAbsolutePath()).toString());
                    }
                }
            }
        }
        return cacheDir;
    }

    /**
     * Returns the text after the first ?md5= (or else &md5=) up to the next &; for example,
     * x.js?md5=ab12&t=3 gives ab12. Both markers are five characters long, so one length serves
     * both. A marker at index 0 is ignored, and the result is null for an empty URL or when no
     * marker is found.
     */
    public final String extractMd5(String url) {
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
     * Fetches url, creates any missing parent directories and the file, copies the stream into it,
     * and returns a new stream over the written file. Returns null when url is null, the fetch
     * yields nothing, or writing fails. On a write failure the network stream is closed and any
     * partial file deleted.
     */
    public static InputStream downloadToFile(String url, String file) {
        if (url != null) {
            InputStream new_is = AdCoreUtils.fetchUrl(url);
            if (new_is != null) {
                File localFile = new File(file);
                try {
                    if (!localFile.exists()) {
                        if (localFile.getParentFile() != null && !localFile.getParentFile().exists()) {
                            boolean mkdirsForParentSuccess = localFile.getParentFile().mkdirs();
                            if (!mkdirsForParentSuccess) {
                                SLog.d("AdJs.AdJsWebViewClient", new StringBuilder().append("doJsRequest make parent failed:").append(localFile.getAbsolutePath()).toString());
                            }
                        }
                        boolean mkdirSuccess = localFile.createNewFile();
                        if (!mkdirSuccess) {
                            SLog.d("AdJs.AdJsWebViewClient", new StringBuilder().append("doJsRequest make new file failed:").append(localFile.getAbsolutePath()).toString());
                        }
                    }
                    AdCoreUtils.inputStream2File(new_is, file);
                    InputStream fileIs = new FileInputStream(file);
                    return fileIs;
                } catch (Exception e) {
                    SLog.i("AdJs.AdJsWebViewClient", e.getMessage());
                    try {
                        new_is.close();
                    } catch (Exception closeException) {
                        SLog.e("AdJs.AdJsWebViewClient", "Close stream exception", closeException);
                    }
                    if (localFile.exists()) {
                        boolean deleteSuccess = localFile.delete();
                        if (!deleteSuccess) {
                            SLog.d("AdJs.AdJsWebViewClient", new StringBuilder().append("doJsRequest delete file failed:").append(localFile.getAbsolutePath()).toString());
                        }
                    }
                }
            }
        }
        return null;
    }
}
