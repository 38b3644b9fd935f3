/*
 * Downloads each URL of a JSON string array into the offline cache. The array comes from the body
 * fetched at listUrl or, when listUrl is empty, from configUrl's own text parsed as JSON. Unlike
 * ConfigDownloadTask it stores no config and has no callback: results are only logged, and files
 * fetched from the network are reported through ReportManager2 at the end of run. The setters must
 * be called before run, as MetaJsBridge does.
 */
package com.tencent.offline.preload.download;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.offline.cache.ReportManager2;
import com.tencent.offline.cache.WebOfflineManager;
import com.tencent.offline.model.ModuleInfo;
import com.tencent.O0000OOo.util.HttpUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class MetaConfigDownloadTask implements Runnable {

    private String                  listUrl         = "";
    private String                  configUrl       = "";
    private String                  cacheDir        = "";
    private WebOfflineManager       logger          = WebOfflineManager.getInstance();
    private FileDownloadHelper      fileHelper      = new FileDownloadHelper();
    private ArrayList<ModuleInfo>   pendingFiles    = new ArrayList<>();

    @Override
    public void run() {
        try {
            // listUrl wins when both are set; with both empty the task does nothing.
            if (!TextUtils.isEmpty(listUrl)) {
                loadMetaList();
            } else if (!TextUtils.isEmpty(configUrl)) {
                processList(configUrl);
            }
        } catch (Exception e) {
            // An exception stops the remaining downloads and is only logged; items already queued
            // are still reported below.
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("download error ").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            logger.log(Log.ERROR, "webOffline_preload_metaConfigDownloadTask", builder.toString());
        }

        if (!pendingFiles.isEmpty()) {
            ReportManager2.reportPreFetch(pendingFiles);
        }
    }

    private void loadMetaList() throws Exception {
        String      respText    = HttpUtils.getSync(listUrl).body().string();

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(listUrl).append(" content is ").append(respText);
        StringOptimizer.recycleStringBuilder(builder);
        logger.log(Log.INFO, "webOffline_preload_metaConfigDownloadTask", builder.toString());

        processList(respText);
    }

    private void processList(String text) throws Exception {
        JSONArray   list    = new JSONArray(text);

        for (int i=0; i<list.length(); i++)
            downloadOne(list.getString(i));
    }

    /**
     * Cached URLs are skipped without a report item; every fetched URL is queued whatever its
     * result.
     */
    private void downloadOne(String url) {
        if (fileHelper.isCached(url)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(url).append(" already downloaded");
            StringOptimizer.recycleStringBuilder(builder);
            logger.log(Log.DEBUG, "webOffline_preload_metaConfigDownloadTask", builder.toString());
            return;
        }

        ModuleInfo  fileInfo    = createFileInfo();
        fileInfo.setName(url);

        // the report item itself collects the download statistics
        int             result      = fileHelper.download(url, fileInfo);

        pendingFiles.add(fileInfo);

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(url).append(" downloaded result is ").append(result);
        StringOptimizer.recycleStringBuilder(builder);
        logger.log(Log.DEBUG, "webOffline_preload_metaConfigDownloadTask", builder.toString());
    }

    /**
     * Items from this task carry version 1 and the cacheDir string as hash.
     */
    private ModuleInfo createFileInfo() {
        ModuleInfo  fileInfo    = new ModuleInfo();
        fileInfo.setVersion(1);
        fileInfo.setUrl(logger.getConfig().getUrl());
        fileInfo.setHash(cacheDir);
        return fileInfo;
    }

    public void setListUrl(String url) {
        listUrl = url;
    }

    public void setConfigUrl(String url) {
        configUrl = url;
    }

    public void setCacheDir(String dir) {
        cacheDir = dir;
    }
}
