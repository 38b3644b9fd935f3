/*
 * Serves resources to the web view from a local disk cache for request URLs that match configured
 * regular expressions. The cached copy is downloaded from a mapped source URL and is used only
 * while its MD5 equals the md5 parameter of that source URL. Both shouldInterceptRequest overloads
 * funnel into interceptRequest, which tries three sources in order: the h5 cache, then the JS
 * bridge, then an optional external client. Page start, finish and resource-load callbacks are
 * passed to that external client and logged. The cache root is computed lazily once in a static
 * field and shared by every instance.
 */
package com.tencent.qqlive.qadcore.qadwrapper.appwebview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.js.AdCoreJsBridge;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class QADAppJsWebViewClient extends WebViewClient
{
    private static final String TAG = "AdJs.AppJsWebViewClient";

    public static final String JS_FILE = "js";
    public static final String JS_MIME_TYPE = "application/x-javascript";
    private static final String JS_FILE_NAME = ".js";
    public static final String CSS_FILE = "css";
    public static final String CSS_MIME_TYPE = "text/css";
    private static final String CSS_FILE_NAME = ".css";

    /**
     * Null until getCacheDir finds a context with external storage, so every path helper below can
     * return null and callers must handle that.
     */
    private static String cacheDir = null;
    /**
     * Maps the file-type key chosen in interceptRequest ("js" or "css") to the MIME type put on
     * the cached response; a null key yields a null MIME type.
     */
    private static Map<String, String> cacheFileMime = new HashMap<String, String>();
    private static final String CHARACTER_DIVIDER = File.separator;
    private static final String CACHE_JS_SUFFIX = ".js";
    private static final String CACHE_JS_DIR;
    private static final String CACHE_CSS_SUFFIX = ".css";
    private static final String CACHE_CSS_DIR;

    static
    {
        // Relative subdirectory names, e.g. "js_cache/" on a '/' separator, appended after the
        // cache root to form each cache file's directory.
        StringBuilder jsDirBuilder = StringOptimizer.obtainStringBuilder().append("js_cache").append(CHARACTER_DIVIDER);
        StringOptimizer.recycleStringBuilder(jsDirBuilder);
        CACHE_JS_DIR = jsDirBuilder.toString();
        StringBuilder cssDirBuilder = StringOptimizer.obtainStringBuilder().append("css_cache").append(CHARACTER_DIVIDER);
        StringOptimizer.recycleStringBuilder(cssDirBuilder);
        CACHE_CSS_DIR = cssDirBuilder.toString();
        cacheFileMime.put(JS_FILE, JS_MIME_TYPE);
        cacheFileMime.put(CSS_FILE, CSS_MIME_TYPE);
    }

    protected AdCoreJsBridge adJsBridge = null;

    /**
     * Receives every forwarded page callback and is the last source asked in interceptRequest.
     */
    private WebViewClient mExternWebViewClient;

    /**
     * Keys are regular expressions tested against each requested URL, and values are the source
     * URLs whose content is cached and served instead; null or empty turns the cache step off.
     */
    private HashMap<String, String> h5Resources = null;

    public QADAppJsWebViewClient(AdCoreJsBridge adJsBridge)
    {
        this.adJsBridge = adJsBridge;
    }

    public void setExternWebViewClient(WebViewClient wvc)
    {
        mExternWebViewClient = wvc;
    }

    public void setH5Resources(HashMap<String, String> h5Resources)
    {
        this.h5Resources = h5Resources;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon)
    {
        super.onPageStarted(webView, url, favicon);
        if (mExternWebViewClient != null)
        {
            mExternWebViewClient.onPageStarted(webView, url, favicon);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageStarted: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
    }

    @Override
    public void onPageFinished(WebView webView, String url)
    {
        super.onPageFinished(webView, url);
        if (mExternWebViewClient != null)
        {
            mExternWebViewClient.onPageFinished(webView, url);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onPageFinished: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
    }

    @Override
    public void onLoadResource(WebView webView, String url)
    {
        super.onLoadResource(webView, url);
        if (mExternWebViewClient != null)
        {
            mExternWebViewClient.onLoadResource(webView, url);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onLoadResource: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        // A request whose Uri is null has nothing to match, so it goes straight to the default
        // handling.
        Uri url = request.getUrl();
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("shouldInterceptRequest WebResourceRequest: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        if (null != url)
        {
            WebResourceResponse response = interceptRequest(view, url.toString());
            return response != null ? response : super.shouldInterceptRequest(view, request);
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url)
    {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("shouldInterceptRequest: ").append(url);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());
        WebResourceResponse response = interceptRequest(webView, url);
        return response != null ? response : super.shouldInterceptRequest(webView, url);
    }

    protected WebResourceResponse interceptRequest(WebView webView, String UrlString)
    {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("interceptRequest: ").append(UrlString);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d(TAG, builder.toString());

        if (h5Resources != null && h5Resources.size() > 0)
        {
            Iterator<Map.Entry<String, String>> entryIterator = h5Resources.entrySet().iterator();
            String fileType = null;
            // Checked in order by plain substring search, so a URL holding both, e.g.
            // "style.css?from=a.js", is typed as JS; a URL with neither leaves fileType null.
            if (UrlString.indexOf(JS_FILE_NAME) > -1)
            {
                fileType = JS_FILE;
            } else if (UrlString.indexOf(CSS_FILE_NAME) > -1)
            {
                fileType = CSS_FILE;
            }
            while (entryIterator.hasNext())
            {
                Map.Entry<String, String> entry = entryIterator.next();
                // Each key is compiled on every call and find() accepts a match anywhere in the
                // URL. Entries follow HashMap order, and when a matched entry yields no stream the
                // loop moves on to the next entry.
                if (Pattern.compile(entry.getKey()).matcher(UrlString).find())
                {
                    String srcUrl = entry.getValue();
                    // The expected digest comes from the mapped source URL, not from the URL the
                    // page requested.
                    String md5InUrl = getMd5FromUrl(srcUrl);
                    QAdLog.i(TAG, "h5 resource regex matched: " + entry.getKey() + " with url: " + srcUrl);
                    // The cache path is derived from the source URL, so every requested URL
                    // matching the same entry shares one file; it is null when there is no cache
                    // root.
                    String cacheJsFileName = getCacheJsFileName(srcUrl);
                    if (cacheJsFileName != null)
                    {
                        //查看本地缓存，是否有下载成功过，这里需要下载过，且下载成功过
                        File cacheFile = new File(cacheJsFileName);
                        if (cacheFile.exists())
                        {
                            String cacheMd5 = AdCoreUtils.getFileMD5(cacheFile);
                            // If the source URL has no md5 parameter, md5InUrl is null and this
                            // never matches, so the file is deleted and fetched again on every
                            // hit.
                            if (null != cacheMd5 && cacheMd5.equalsIgnoreCase(md5InUrl))
                            {
                                try
                                {
                                    FileInputStream is = new FileInputStream(cacheFile);
                                    StringBuilder hitBuilder = StringOptimizer.obtainStringBuilder().append("h5 resource cache hint successfully: ").append(cacheJsFileName);
                                    StringOptimizer.recycleStringBuilder(hitBuilder);
                                    QAdLog.i(TAG, hitBuilder.toString());
                                    return new WebResourceResponse(cacheFileMime.get(fileType), "utf-8", is);
                                } catch (Exception e)
                                {
                                    StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("Read cache exception ： ").append(e.getMessage());
                                    StringOptimizer.recycleStringBuilder(errorBuilder);
                                    QAdLog.e(TAG, errorBuilder.toString());
                                }
                            }
                            // Reached on a digest mismatch or a failed open; the file is deleted
                            // so the download below writes it afresh.
                            StringBuilder failBuilder = StringOptimizer.obtainStringBuilder().append("h5 resource cache hint failed: ").append(cacheJsFileName);
                            StringOptimizer.recycleStringBuilder(failBuilder);
                            QAdLog.i(TAG, failBuilder.toString());
                            //缓存异常，需要删除缓存
                            if (!cacheFile.delete())
                            {
                                StringBuilder deleteBuilder = StringOptimizer.obtainStringBuilder().append("h5 resource cache delete file failed:").append(cacheFile.getAbsolutePath());
                                StringOptimizer.recycleStringBuilder(deleteBuilder);
                                QAdLog.d(TAG, deleteBuilder.toString());
                            }
                        }
                        //促发js资源下载
                        InputStream is = doJsRequest(srcUrl, cacheJsFileName);
                        if (is != null)
                        {
                            StringBuilder loadBuilder = StringOptimizer.obtainStringBuilder().append("load h5 resource to: ").append(cacheJsFileName);
                            StringOptimizer.recycleStringBuilder(loadBuilder);
                            QAdLog.i(TAG, loadBuilder.toString());
                            return new WebResourceResponse(cacheFileMime.get(fileType), "utf-8", is);
                        }
                    }
                }
            }
        }
        // Reached when no entry matched or every matched entry failed.
        WebResourceResponse response = null;
        if (adJsBridge != null)
        {
            InputStream inputStream = adJsBridge.handleInterceptRequest(UrlString);
            if (inputStream != null)
            {
                // Bridge streams are always labelled as JavaScript, whatever the URL.
                response = new WebResourceResponse("text/javascript", "UTF-8", inputStream);
            }
        }
        if (response == null && mExternWebViewClient != null)
        {
            // The external client is asked only when the bridge produced nothing.
            WebResourceResponse externResponse = mExternWebViewClient.shouldInterceptRequest(webView, UrlString);
            if (externResponse != null)
            {
                response = externResponse;
            }
        }
        return response;
    }

    /**
     * Path is root + "js_cache/" + MD5 of the url + ".js", e.g. root ".../ad/h5/" gives
     * ".../ad/h5/js_cache/<md5>.js". Null when getCacheDir is null. The directory is not created
     * here; doJsRequest does that.
     */
    public static String getCacheJsFileName(String url)
    {
        String fileName = null;
        String dir = QADAppJsWebViewClient.getCacheDir();
        if (dir != null)
        {
            String md5 = AdCoreUtils.toMd5(url);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(dir).append(CACHE_JS_DIR).append(md5).append(CACHE_JS_SUFFIX);
            StringOptimizer.recycleStringBuilder(builder);
            fileName = builder.toString();
        }
        return fileName;
    }

    /**
     * Same scheme as getCacheJsFileName, but under "css_cache/" with a ".css" suffix.
     */
    public static String getCacheCssFileName(String url)
    {
        String fileName = null;
        String dir = QADAppJsWebViewClient.getCacheDir();
        if (dir != null)
        {
            String md5 = AdCoreUtils.toMd5(url);
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(dir).append(CACHE_CSS_DIR).append(md5).append(CACHE_CSS_SUFFIX);
            StringOptimizer.recycleStringBuilder(builder);
            fileName = builder.toString();
        }
        return fileName;
    }

    /**
     * Resolves to <external files dir>/ad/h5/ with a trailing separator. While the context or
     * external directory is missing it stays null and is retried on the next call; once set, it is
     * never recomputed.
     */
    public static String getCacheDir()
    {
        if (cacheDir == null && AdCoreUtils.CONTEXT != null)
        {
            File dir = AdCoreUtils.CONTEXT.getExternalFilesDir(null);
            if (dir != null)
            {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(dir.getAbsoluteFile()).append(CHARACTER_DIVIDER).append("ad").append(CHARACTER_DIVIDER).append("h5").append(CHARACTER_DIVIDER);
                StringOptimizer.recycleStringBuilder(builder);
                cacheDir = builder.toString();
                File childFile = new File(cacheDir);
                //父路径如果不存在，尝试创建一次，但是若创建失败不做处理，不影响
                if (!childFile.exists())
                {
                    // A failed mkdirs is only logged; the path is still stored and returned.
                    boolean flag = childFile.mkdirs();
                    if (!flag)
                    {
                        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("getCacheDir make path failed:").append(childFile.getAbsolutePath());
                        StringOptimizer.recycleStringBuilder(logBuilder);
                        QAdLog.d(TAG, logBuilder.toString());
                    }
                }
            }
        }
        return cacheDir;
    }


    /**
     * Takes the value after "md5=" up to the next "&" or the end of the URL. A value at index 0
     * is not accepted, because a URL starting with the marker has no resource part. Both markers
     * are five characters long, so one length serves either.
     */
    public final String getMd5FromUrl(String url)
    {
        String md5 = null;
        if (!TextUtils.isEmpty(url))
        {
            int unit = 1;
            int md5Start = url.indexOf("?md5=");
            if (md5Start < 0)
            {
                md5Start = url.indexOf("&md5=");
            }
            if (md5Start > 0)
            {
                md5 = url.substring(md5Start + "?md5=".length() * unit);
                int end = md5.indexOf('&');
                if (end >= 0)
                {
                    md5 = md5.substring(0, end);
                }
            }
        }
        return md5;
    }

    /**
     * Fetches the url, copies the stream into the cache file and returns a new stream over that
     * file. Returns null for a null url, a failed fetch or any exception while writing or opening.
     * cacheJsFile must be non-null once the fetch succeeds, since the File is built outside the
     * try.
     */
    public static InputStream doJsRequest(String url, String cacheJsFile)
    {
        InputStream inputStream = null;
        if (url != null)
        {
            InputStream is = AdCoreUtils.fetchUrl(url);
            if (is != null)
            {
                File cacheFile = new File(cacheJsFile);
                try
                {
                    // A failed mkdirs or createNewFile is only logged; the copy below still runs
                    // and decides success.
                    if (!cacheFile.exists())
                    {
                        //父路径如果不存在，尝试创建一次，但是若创建失败不做处理，不影响
                        if (cacheFile.getParentFile() != null && !cacheFile.getParentFile().exists())
                        {
                            boolean flag = cacheFile.getParentFile().mkdirs();
                            if (!flag)
                            {
                                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doJsRequest make parent failed:").append(cacheFile.getAbsolutePath());
                                StringOptimizer.recycleStringBuilder(builder);
                                QAdLog.d(TAG, builder.toString());
                            }
                        }
                        //创建文件
                        boolean flag = cacheFile.createNewFile();
                        if (!flag)
                        {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doJsRequest make new file failed:").append(cacheFile.getAbsolutePath());
                            StringOptimizer.recycleStringBuilder(builder);
                            QAdLog.d(TAG, builder.toString());
                        }
                    }
                    AdCoreUtils.inputStream2File(is, cacheJsFile);
                    inputStream = new FileInputStream(cacheJsFile);
                } catch (Exception e)
                {
                    QAdLog.i(TAG, e.getMessage());
                    try
                    {
                        // On failure the fetched stream is closed here, and close errors are
                        // ignored.
                        is.close();
                    } catch (Exception closeException)
                    {
                    }
                    //异常删除缓存，下次通过原始链接请求
                    if (cacheFile.exists())
                    {
                        // Removes a partial file, so the next request finds no stale copy and
                        // fetches again.
                        boolean flag = cacheFile.delete();
                        if (!flag)
                        {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("doJsRequest delete file failed:").append(cacheFile.getAbsolutePath());
                            StringOptimizer.recycleStringBuilder(builder);
                            QAdLog.d(TAG, builder.toString());
                        }
                    }
                }
            }
        }
        return inputStream;
    }
}
