/*
 * Downloads one URL synchronously, writes the body into the offline cache under the strategy's
 * cache key, and saves an OfflineFileRecord for it while filling a DownloadStats with timings,
 * size and result. download times the request and then handleResponse, which records the headers
 * and passes on to saveBody; isCached is the matching lookup both download tasks call first.
 * Result codes are 0 for a saved file, 1 for an IO error, null response or null body, and 2 when
 * the cache stored no bytes.
 */
package com.tencent.offline.preload.download;

import android.util.Log;

import okhttp3.Response;
import okhttp3.ResponseBody;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.offline.cache.OfflineCacheConfig;
import com.tencent.offline.cache.WebOfflineManager;
import com.tencent.offline.db.OfflineDbManager;
import com.tencent.offline.db.OfflineFileRecord;
import com.tencent.O0000OOo.util.DataConvertUtils;
import com.tencent.O0000OOo.util.FileUtils;
import com.tencent.O0000OOo.util.HttpUtils;

import java.io.File;
import java.io.IOException;

public class FileDownloadHelper {

    private WebOfflineManager logger = WebOfflineManager.getInstance();

    /**
     * Timings are System.nanoTime differences divided by 1,000,000, so 250,000,000 ns becomes 250
     * ms. fetchTime covers getSync and writeTime covers handleResponse, including saving and any
     * hashing. When getSync throws, neither time is set.
     */
    public int download(String url, DownloadStats downloadStats) {

        int resultCode;
        long currTime;

        try {

            currTime = System.nanoTime();

            Response response = HttpUtils.getSync(url);

            long prevTime =  currTime;
            currTime = System.nanoTime();

            downloadStats.setFetchTime((currTime - prevTime) / 1000000);

            if (response != null) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(url).append(" download code is ").append(response.code());
                StringOptimizer.recycleStringBuilder(builder);
                logger.log(Log.DEBUG, "webOffline_preload_fileDownloadHelper", builder.toString());

                resultCode = handleResponse(url, response, downloadStats);

                prevTime =  currTime;
                currTime = System.nanoTime();

                downloadStats.setWriteTime((currTime - prevTime) / 1000000);

            } else {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(url).append(" download failed response is null");
                StringOptimizer.recycleStringBuilder(builder);
                logger.log(Log.ERROR, "webOffline_preload_fileDownloadHelper", builder.toString());
                resultCode = 1;
            }
        } catch (IOException e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(url).append(" download failed ").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            logger.log(Log.ERROR, "webOffline_preload_fileDownloadHelper", builder.toString());
            resultCode = 1;
        }

        // Both the normal path and the caught IOException reach here, setting status and errorCode
        // to the returned code.
        downloadStats.setStatus(resultCode);
        downloadStats.setErrorCode(resultCode);

        return resultCode;
    }

    /**
     * A URL counts as cached only when the database has a record for its cache key and the file at
     * the record's path still exists, so a deleted file leads to a fresh download.
     */
    public boolean isCached(String url) {
        String              cacheKey    = logger.getConfig().getStrategy().getCacheKey(url);
        OfflineFileRecord   record      = OfflineDbManager.getInstance().getFileRecord(cacheKey);

        return ((record != null) && ((new File(record.getPath())).exists()));
    }

    private int handleResponse(String url, Response response, DownloadStats downloadStats) {
        int                 resultCode;
        ResponseBody        body        = response.body();

        if (body != null) {
            OfflineFileRecord record = new OfflineFileRecord();
            // This is the same strategy key isCached looks up, so a saved record makes later runs
            // skip the URL.
            record.setCacheKey(logger.getConfig().getStrategy().getCacheKey(url));

            recordResponseHeaders(record, url, response);
            resultCode = saveBody(record, url, body, downloadStats);

        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(url).append(" download failed body is null");
            StringOptimizer.recycleStringBuilder(builder);
            logger.log(Log.ERROR, "webOffline_preload_fileDownloadHelper", builder.toString());
            resultCode  = 1;
        }

        return resultCode;
    }

    private void recordResponseHeaders(OfflineFileRecord record, String url, Response response) {
        record.setHead(DataConvertUtils.headersToJson(response.headers()));
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(url).append(" responseHead is ").append(record.getHead());
        StringOptimizer.recycleStringBuilder(builder);
        logger.log(Log.DEBUG, "webOffline_preload_fileDownloadHelper", builder.toString());
    }

    private int saveBody(OfflineFileRecord  record, String url, ResponseBody body, DownloadStats downloadStats) {
        int                 resultCode;
        OfflineCacheConfig  config      = logger.getConfig();
        String              cacheKey    = record.getCacheKey();
        // The returned byte count drives everything after it: the record size, the stats size and
        // the choice of result code.
        long                fileSize    = config.getCacheSettings().saveContent(cacheKey, body.byteStream(), true);

        record.setSize(fileSize);
        downloadStats.setSize(fileSize);

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(url).append(" size is ").append(fileSize);
        StringOptimizer.recycleStringBuilder(builder);
        logger.log(Log.DEBUG, "webOffline_preload_fileDownloadHelper", builder.toString());

        // Only a positive size saves a record; zero returns code 2 with no record, so isCached
        // keeps treating the URL as missing.
        if (fileSize > 0) {
            String  filePath    = config.getCacheSettings().getFilePath(cacheKey);
            record.setPath(filePath);

            // The threshold is 2*1024*100 = 204,800 bytes: a 300,000-byte file gets the MD5 of its
            // saved copy, and a 100,000-byte file is stored without a hash.
            if (fileSize > (2 * 1024 * 100)) {//大于200K的文件，计算哈希值
                String  hash    = FileUtils.getFileMD5(new File(filePath));

                StringBuilder hashBuilder = StringOptimizer.obtainStringBuilder().append(url).append(" hash code is ").append(hash);
                StringOptimizer.recycleStringBuilder(hashBuilder);
                logger.log(Log.DEBUG, "webOffline_preload_fileDownloadHelper", hashBuilder.toString());

                record.setHashCode(hash);
            }

            OfflineDbManager.getInstance().saveFileRecord(record);
            resultCode  = 0;

        } else {
            resultCode  = 2;
        }

        return resultCode;
    }
}
