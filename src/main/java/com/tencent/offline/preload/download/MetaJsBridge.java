/*
 * Receives named HTML fragments from page JavaScript through onHtml and turns the two recognised
 * names into a MetaConfigDownloadTask, handed to the host's execute and tagged with the page URL
 * set beforehand.
 */
package com.tencent.offline.preload.download;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.offline.cache.WebOfflineManager;

public class MetaJsBridge {

    private String              pageUrl = "";
    private WebOfflineManager   logger  = WebOfflineManager.getInstance();

    @JavascriptInterface
    public void onHtml(String name, String html) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("name is ").append(name).append(" content is ").append(html);
        StringOptimizer.recycleStringBuilder(builder);
        logger.log(Log.DEBUG, "webOffline_preload_readMetaJsObject", builder.toString());

        MetaConfigDownloadTask  task    = null;
        // For "offline-cache-list" the html text is itself the JSON array of file URLs, while
        // "offline-cache-config" supplies a URL whose response holds that array; any other name
        // starts nothing.
        if (name.equals("offline-cache-list")) {
            StringBuilder listBuilder = StringOptimizer.obtainStringBuilder().append("receive metaList: ").append(html);
            StringOptimizer.recycleStringBuilder(listBuilder);
            logger.log(Log.INFO, "webOffline_preload_readMetaJsObject", listBuilder.toString());

            task    = new MetaConfigDownloadTask();
            task.setConfigUrl(html);

        } else if (name.equals("offline-cache-config")) {
            StringBuilder configBuilder = StringOptimizer.obtainStringBuilder().append("receive metaConfig: ").append(html);
            StringOptimizer.recycleStringBuilder(configBuilder);
            logger.log(Log.INFO, "webOffline_preload_readMetaJsObject", configBuilder.toString());

            task    = new MetaConfigDownloadTask();
            task.setListUrl(html);

        }

        if (task != null) {
            // pageUrl becomes the hash of every report item the task creates, so setPageUrl must
            // run before the page sends its fragments.
            task.setCacheDir(pageUrl);
            logger.getHost().execute(task);
        }
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
