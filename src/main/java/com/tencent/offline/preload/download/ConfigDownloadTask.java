/*
 * Fetches a JSON offline config from one URL. If the host uin passes the config's gray rule, it
 * stores the config, pre-downloads the files it lists and passes its template URLs to the host's
 * prefetch. run drives downloadConfig, which chooses between a first insert, a version change,
 * resuming an incomplete download or doing nothing. It ends by calling the callback with a code
 * and the success and failed URL lists that downloadFiles filled. Each file fetched from the
 * network leaves a ModuleInfo in pendingFiles, which run reports even after an error.
 */
package com.tencent.offline.preload.download;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.offline.cache.ReportManager2;
import com.tencent.offline.cache.WebOfflineManager;
import com.tencent.offline.db.OfflineConfig;
import com.tencent.offline.db.OfflineDbManager;
import com.tencent.offline.model.ModuleInfo;
import com.tencent.O0000OOo.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigDownloadTask implements Runnable {

    private DownloadCallback       callback;
    private String                 configUrl    = "";
    /**
     * Previously stored config for configUrl, or null when none exists; null sends downloadConfig
     * down the first-insert path instead of handleVersion.
     */
    private OfflineConfig          localConfig  = null;
    private OfflineDbManager       configStore  = OfflineDbManager.getInstance();
    private WebOfflineManager      logger       = WebOfflineManager.getInstance();
    private FileDownloadHelper     fileHelper   = new FileDownloadHelper();
    /**
     * Report items only for files actually fetched in this run; files found by isCached are not
     * added.
     */
    private ArrayList<ModuleInfo>  pendingFiles = new ArrayList<>();
    /**
     * successUrls also receives files skipped because they were already cached, so it lists every
     * file now available rather than only new downloads.
     */
    private List<String>           successUrls  = new ArrayList<>();
    private List<String>           failedUrls   = new ArrayList<>();

    public ConfigDownloadTask(String url, OfflineConfig config, DownloadCallback listener) {
        configUrl   = url;
        localConfig = config;
        callback    = listener;
    }

    @Override
    public void run() {
        // Any exception from fetching, parsing or downloading ends the task with code 2 and null
        // lists, but report items queued before the failure are still sent below.
        try {
            downloadConfig();
        } catch (Exception e) {
            notifyError(e);
        }

        if (!pendingFiles.isEmpty()) {
            ReportManager2.reportPreFetch(pendingFiles);
        }
    }

    private void downloadConfig() throws Exception {
        String  respText  = HttpUtils.getSync(configUrl).body().string();

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(configUrl).append(" config content is ").append(respText);
        StringOptimizer.recycleStringBuilder(builder);
        logger.log(Log.INFO, "webOffline_preload_configDownloadTask", builder.toString());

        OfflineConfig config  = parseConfig(respText);

        // A uin outside the gray rule gets code 1 with both lists empty, and nothing is stored,
        // downloaded or prefetched.
        if (!isInGrayList(config.getGray())) {
            StringBuilder notGrayBuilder = StringOptimizer.obtainStringBuilder().append(logger.getHost().getUin()).append(" is not in grayList");
            StringOptimizer.recycleStringBuilder(notGrayBuilder);
            logger.log(Log.INFO, "webOffline_preload_configDownloadTask", notGrayBuilder.toString());

            if (callback != null) {
                callback.onResult(1, successUrls, failedUrls, null);
            }

            return;
        }

        StringBuilder grayBuilder = StringOptimizer.obtainStringBuilder().append(logger.getHost().getUin()).append(" is in grayList");
        StringOptimizer.recycleStringBuilder(grayBuilder);
        logger.log(Log.INFO, "webOffline_preload_configDownloadTask", grayBuilder.toString());

        boolean isDone;

        // After this block isDone is true for a first insert, a version change or a resumed
        // download, and false only when the stored config has the same version and is complete;
        // false is reported as code 3.
        if (localConfig != null) {
            isDone = handleVersion(config);
        } else {
            StringBuilder oldDataBuilder = StringOptimizer.obtainStringBuilder().append(config.getUrl()).append(" not have oldData");
            StringOptimizer.recycleStringBuilder(oldDataBuilder);
            logger.log(Log.INFO, "webOffline_preload_configDownloadTask", oldDataBuilder.toString());

            // A new config is inserted before its files are fetched, so an interrupted or partly
            // failed run leaves a status-0 row that a later run with the same version resumes;
            // this path reports 0 even when some files failed.
            configStore.insertConfig(config);
            downloadFiles(config);

            isDone = true;
        }

        // Template prefetch runs on every path past the gray check, including when handleVersion
        // found nothing to do.
        prefetchUrls(config.getSonicTemplate());

        if (callback != null) {
            callback.onResult(isDone ? 0 : 3, successUrls, failedUrls, null);
        }
    }

    /**
     * Returns true when the rule is empty or its key is not "uin"; otherwise reg is searched in
     * the uin with find, which matches any substring, so reg "88" admits uin "128845". Malformed
     * JSON or an invalid pattern throws, which run reports as code 2.
     */
    private boolean isInGrayList(String grayInfo) throws JSONException {
        if (!TextUtils.isEmpty(grayInfo)) {
            JSONObject  grayObj   = new JSONObject(grayInfo);

            if ("uin".equals(grayObj.optString("key"))) {
                Pattern     pattern   = Pattern.compile(grayObj.optString("reg"));
                Matcher     matcher   = pattern.matcher(logger.getHost().getUin());

                return matcher.find();
            }
        }

        return true;
    }


    /**
     * urls is a JSON array; each element goes to the host's prefetch in order, and unparsable text
     * throws before any prefetch happens.
     */
    private void prefetchUrls(String urls) throws JSONException {
        if (!TextUtils.isEmpty(urls)) {
            JSONArray   array   = new JSONArray(urls);

            for (int i=0; i<array.length(); i++)
                logger.getHost().prefetch(array.getString(i));
        }
    }

    private OfflineConfig parseConfig(String respText) throws JSONException {
        JSONObject      respObj     = new JSONObject(respText);
        OfflineConfig   config      = new OfflineConfig();

        // The row is keyed by the requested URL. The status 0 set here is what handleVersion reads
        // as not fully downloaded, and downloadFiles replaces it with 1 on full success.
        config.setUrl(configUrl);
        config.setStatus(0);
        config.fillFromJson(respObj);
        return config;
    }

    /**
     * A different version overwrites the stored row with a fresh save time and downloads the new
     * file list. The same version with stored status 0 resumes from localConfig's own list,
     * relying on isCached to skip saved files. Example: stored version 5 with status 1 against a
     * fetched 5 returns false, giving code 3, while a fetched 6 triggers a download.
     */
    private boolean handleVersion(OfflineConfig config) throws JSONException {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(config.getUrl()).append(" oldVersion is ").append(localConfig.getVersion()).append("newVersion is ").append(config.getVersion());
        StringOptimizer.recycleStringBuilder(builder);
        logger.log(Log.INFO, "webOffline_preload_configDownloadTask", builder.toString());

        if (config.getVersion() != localConfig.getVersion()) {
            config.setSaveTime(System.currentTimeMillis());
            configStore.updateConfig(config);

            downloadFiles(config);

        } else if (localConfig.getStatus() == 0) {
            StringBuilder continueBuilder = StringOptimizer.obtainStringBuilder().append(localConfig.getUrl()).append(" is not download complete continue");
            StringOptimizer.recycleStringBuilder(continueBuilder);
            logger.log(Log.INFO, "webOffline_preload_configDownloadTask", continueBuilder.toString());

            downloadFiles(localConfig);

        } else {
            return false;
        }

        return true;
    }

    /**
     * Each URL lands in exactly one of the two task lists. Only an error count of zero, which
     * includes an empty list, sets status 1 and writes the config back. Example: 3 files with 1
     * failure leave status 0, so the next run with the same version retries.
     */
    private void downloadFiles(OfflineConfig config) throws JSONException {
        JSONArray   fileList    = new JSONArray(config.getFileList());

        int         errorCount  = 0;

        for (int i=0; i<fileList.length(); i++) {
            String  url     = fileList.getString(i);

            if (!downloadFile(url)) {
                errorCount ++;
                failedUrls.add(url);
            } else {
                successUrls.add(url);
            }
        }

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(config.getUrl()).append(" errorCount is ").append(errorCount);
        StringOptimizer.recycleStringBuilder(builder);
        logger.log(Log.INFO, "webOffline_preload_configDownloadTask", builder.toString());

        if (errorCount == 0) {
            config.setStatus(1);
            configStore.updateConfig(config);
        }
    }

    /**
     * A cached file counts as success without a fetch or report item; otherwise the
     * FileDownloadHelper result must be 0, and the report item is queued whatever the result, so
     * failed fetches are reported too.
     */
    private boolean downloadFile(String url) {
        if (fileHelper.isCached(url)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(url).append(" already downloaded");
            StringOptimizer.recycleStringBuilder(builder);
            logger.log(Log.DEBUG, "webOffline_preload_configDownloadTask", builder.toString());
            return true;
        }

        ModuleInfo   fileInfo    = createFileInfo();
        fileInfo.setName(url);

        // the report item itself collects the download statistics
        int             result      = fileHelper.download(url, fileInfo);

        pendingFiles.add(fileInfo);

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(url).append(" downloaded result is ").append(result);
        StringOptimizer.recycleStringBuilder(builder);
        logger.log(Log.DEBUG, "webOffline_preload_configDownloadTask", builder.toString());

        return (result == 0);
    }

    /**
     * ModuleInfo is passed where FileDownloadHelper expects DownloadStats, so the item also
     * receives timings, size and result. Items from this task carry this config URL as hash and
     * version 2.
     */
    private ModuleInfo createFileInfo() {
        ModuleInfo fileInfo    = new ModuleInfo();
        fileInfo.setHash(configUrl);
        fileInfo.setUrl(logger.getConfig().getUrl());
        fileInfo.setVersion(2);
        return fileInfo;
    }

    private void notifyError(Exception e) {
        if (callback != null)
            callback.onResult(2, null, null, e.toString());

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("download error ").append(e.toString());
        StringOptimizer.recycleStringBuilder(builder);
        logger.log(Log.ERROR, "webOffline_preload_configDownloadTask", builder.toString());
    }
}
