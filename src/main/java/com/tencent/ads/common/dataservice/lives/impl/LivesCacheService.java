/*
 * Caches request results in two lazily opened blob caches that share one SQLite file, lview.db,
 * under the app's files directory. Offline LivesRequests go to the cache built with version "c0v1"
 * and every other request goes to the "c1v1" cache. Each CacheService call picks a cache through
 * getCache and delegates to it. Opening a cache and close() are synchronized, and close() drops
 * both caches so the next call reopens them. Results from execSync are wrapped by the inner
 * subclass, which deserializes the stored bytes with Java serialization into a LivesCacheResponse
 * that carries both the raw bytes and the object.
 */
package com.tencent.ads.common.dataservice.lives.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.common.dataservice.Request;
import com.tencent.ads.common.dataservice.RequestHandler;
import com.tencent.ads.common.dataservice.cache.CacheResponse;
import com.tencent.ads.common.dataservice.cache.CacheService;
import com.tencent.ads.common.dataservice.cache.impl.BlobCacheResponse;
import com.tencent.ads.common.dataservice.cache.impl.BlobCacheService;
import com.tencent.ads.common.dataservice.lives.LivesRequest;
import com.tencent.caster.lib.StringOptimizer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.ObjectInputStream;

public class LivesCacheService implements CacheService {

    private final static String TAG = LivesCacheService.class.getSimpleName();

    private Context context;

    /**
     * Cache for offline LivesRequests; null until cache0() first runs and again after close().
     */
    private MyBlobCacheService cache0;

    /**
     * Cache for all other requests; null until cache1() first runs and again after close().
     */
    private MyBlobCacheService cache1;

    public LivesCacheService(Context context) {
        this.context = context;
    }

    /**
     * Nulling the fields after closing lets later calls build fresh caches through
     * cache0()/cache1() instead of using closed ones.
     */
    public synchronized void close() {
        if (cache0 != null) {
            cache0.close();
            cache0 = null;
        }
        if (cache1 != null) {
            cache1.close();
            cache1 = null;
        }
    }

    /**
     * Only the non-offline cache is trimmed by count, and only if it is already open; otherwise 0
     * is returned and nothing is opened.
     */
    public int trimToCount(int maxcount) {
        int count = 0;
        if (cache1 != null) {
            count = cache1.trimToCount(maxcount);
        }
        return count;
    }

    /**
     * Only the offline cache is trimmed by age, and only if it is already open; otherwise 0 is
     * returned.
     */
    public int trimToTime(long time) {
        int count = 0;
        if (cache0 != null) {
            count = cache0.trimToTime(time);
        }
        return count;
    }

    /**
     * If opening the database throws, db stays null and the cache is still created and kept, so
     * later calls do not try to open the file again.
     */
    private synchronized BlobCacheService cache0() {
        if (cache0 == null) {
            SQLiteDatabase db = null;
            File file = null;
            try {
                file = getCacheFile(context);
                db = SQLiteDatabase.openOrCreateDatabase(file, null);
            } catch (Exception e) {
                String path = (file == null) ? "path is null" : file.getAbsolutePath();
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("cannot open database (").append(path).append(")");
                StringOptimizer.recycleStringBuilder(builder);
                SLog.e(TAG, builder.toString(), e);
            }
            // The two caches use the same database file and differ only in the version string
            // passed here.
            cache0 = new MyBlobCacheService(db, "c0v1");
        }
        return cache0;
    }

    private synchronized BlobCacheService cache1() {
        if (cache1 == null) {
            SQLiteDatabase db = null;
            File file = null;
            try {
                file = getCacheFile(context);
                db = SQLiteDatabase.openOrCreateDatabase(file, null);
            } catch (Exception e) {
                String path = (file == null) ? "path is null" : file.getAbsolutePath();
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("cannot open database (").append(path).append(")");
                StringOptimizer.recycleStringBuilder(builder);
                SLog.e(TAG, builder.toString(), e);
            }
            cache1 = new MyBlobCacheService(db, "c1v1");
        }
        return cache1;
    }

    /**
     * Builds <filesDir>/ad_cache/, creates the directory if it is missing (the mkdirs result is
     * ignored) and returns the lview.db path inside it; it is static so callers can find the file
     * without an instance.
     */
    public static File getCacheFile(Context context) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(context.getFilesDir()).append(File.separator).append("ad_cache").append(File.separator);
        StringOptimizer.recycleStringBuilder(builder);
        final String dirpath = builder.toString();
        File dir = new File(dirpath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dirpath, "lview.db");
    }

    /**
     * Only a LivesRequest with isOffline() true uses cache0; any other request, including one that
     * is not a LivesRequest, uses cache1. Either cache may be opened by this call.
     */
    private CacheService getCache(Request request) {
        CacheService service;
        if (request instanceof LivesRequest && ((LivesRequest) request).isOffline()) {
            service = cache0();
        } else {
            service = cache1();
        }
        return service;
    }

    @Override
    public Object get(Request request) {
        CacheService service = getCache(request);
        return service.get(request);
    }

    @Override
    public long getTime(Request request) {
        CacheService service = getCache(request);
        return service.getTime(request);
    }

    @Override
    public String getExtra(Request request) {
        CacheService service = getCache(request);
        return service.getExtra(request);
    }

    /**
     * Opens both caches if needed, so calling size() can create the database file.
     */
    @Override
    public long size() {
        return cache0().size() + cache1().size();
    }

    @Override
    public boolean put(Request request, Object data, String extra, long time) {
        CacheService service = getCache(request);
        return service.put(request, data, extra, time);
    }

    @Override
    public boolean touch(Request request, long time) {
        CacheService service = getCache(request);
        return service.touch(request, time);
    }

    @Override
    public void remove(Request request) {
        if (SLog.isDebug()) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("lview cache delete ").append(request.url());
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d(TAG, builder.toString());
        }
        CacheService service = getCache(request);
        service.remove(request);
    }

    /**
     * Opens both caches if needed before clearing them.
     */
    @Override
    public void clear() {
        SLog.i(TAG, "mapi cache clear");
        cache0().clear();
        cache1().clear();
    }

    @Override
    public void exec(Request request, RequestHandler<Request, CacheResponse> handler) {
        CacheService service = getCache(request);
        service.exec(request, handler);
    }

    @Override
    public CacheResponse execSync(Request request) {
        CacheService service = getCache(request);
        return service.execSync(request);
    }

    @Override
    public void abort(Request request, RequestHandler<Request, CacheResponse> handler, boolean mayInterruptIfRunning) {
        CacheService service = getCache(request);
        service.abort(request, handler, mayInterruptIfRunning);
    }

    /**
     * Returns null on any deserialization failure, including null input, because every Throwable
     * is caught and logged.
     */
    protected Object parseBean(byte[] bytes) {
        Object obj = null;
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(in);
            obj = ois.readObject();
        } catch (Throwable t) {
            SLog.e(TAG, "deserialize object from bytes failed", t);
        }
        return obj;
    }

    /**
     * A result that is not a byte[] throws ClassCastException and yields a response with only the
     * time and the throwable. A deserialization failure does not throw, so it keeps the bytes and
     * extra with a null object.
     */
    protected LivesCacheResponse makeResponse(Request request, CacheResponse response) {
        LivesCacheResponse lresponse = null;
        try {
            Object object = parseBean((byte[]) response.result());
            lresponse = new LivesCacheResponse(response.time(), (byte[]) response.result(), response.extra(), null, object);
        } catch (Throwable t) {
            lresponse = new LivesCacheResponse(response.time(), null, null, t, null);
        }
        return lresponse;
    }

    class MyBlobCacheService extends BlobCacheService {

        public MyBlobCacheService(SQLiteDatabase database, String version) {
            super(database, version);
        }

        /**
         * A miss (null result) becomes an empty LivesCacheResponse that keeps only the time; a hit
         * goes through the outer makeResponse.
         */
        @Override
        public BlobCacheResponse execSync(Request request) {
            CacheResponse response = super.execSync(request);
            BlobCacheResponse myresponse = null;
            if (response.result() == null) {
                myresponse = new LivesCacheResponse(response.time(), null, null, null, null);
            } else {
                myresponse = LivesCacheService.this.makeResponse(request, response);
            }
            return myresponse;
        }
    }
}
