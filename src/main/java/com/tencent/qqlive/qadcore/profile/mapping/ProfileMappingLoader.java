/*
 * Loads a profile mapping JSON for a key, first from a local cache file and otherwise through a
 * ProfileLoadProvider, and reports progress to a ProfileLoadListener. Each loadMapping call builds
 * a Task that runs on the ProfileUtils executor. The task checks the cached file's age, parses and
 * validates it, and falls back to the provider when the cache is missing, stale or invalid.
 * Provider results come back through the Task's MappingLoadListener callbacks and are parsed on
 * the IO executor. Valid results are written back to the cache. A per-task Session carries the
 * url, listener, error code and parsed result to the handler that invokes the listener.
 */
package com.tencent.qqlive.qadcore.profile.mapping;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.qqlive.qadcore.profile.ProfileLog;
import com.tencent.qqlive.qadcore.profile.ProfileUtils;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 负责 mapping json 缓存读取 和 网络请求
 * 读取缓存和网络请求 是异步进行的
 * 优先加载缓存文件, 缓存不存在或无效时交给 ProfileLoadProvider 加载
 */
public class ProfileMappingLoader {

    private static final String TAG = ProfileMappingLoader.class.getSimpleName();

    /**
     * Lazily created under the class lock by getInstance; the constructor is public, so other
     * instances can still exist alongside it.
     */
    private static ProfileMappingLoader mInstance;

    /**
     * Messages are delivered with dispatchMessage, which calls handleMessage directly on the
     * calling thread, so listener callbacks run on the task's worker or IO thread rather than
     * being queued to the main looper.
     */
    private final Handler mainHandler;


    /**
     * Source-only retention: the annotation marks the int message codes used as Message.what and
     * does not exist at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {
        int START = 0;
        int FAILED = 1;
        int FINISH = 2;
    }

    public static synchronized ProfileMappingLoader getInstance() {
        if (mInstance == null) {
            mInstance = new ProfileMappingLoader();
        }

        return mInstance;
    }

    public ProfileMappingLoader() {
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only messages whose obj is a Session are handled; a Session with a null listener
                // is dropped silently.
                if (msg.obj instanceof Session) {

                    Session session = (Session) msg.obj;
                    if (session.listener != null) {
                        if (msg.what == MessageType.START) {
                            session.listener.onLoadStart(session.url);
                        } else if (msg.what == MessageType.FAILED) {
                            session.listener.onLoadFailed(session.url, session.code);
                        } else if (msg.what == MessageType.FINISH && session.result != null) {
                            session.listener.onLoadFinish(session.url, session.result);
                        }
                    }
                }
            }
        };
    }

    /**
     * 加载城市mapping文件
     *
     * @param url      mapping json 地址
     * @param listener 回调接口
     */
    public void loadMapping(String url, final ProfileLoadListener<ProfileMapping> listener) {
        // A null or empty url is ignored without any callback, so the listener never receives
        // START or FAILED.
        if (!TextUtils.isEmpty(url)) {
            Task task = new Task(url, listener);
            ProfileUtils.execTask(task);
            ProfileLog.d(TAG, "loadMapping: " + url);
        }
    }

    /**
     * @param provider Mapping 提供者,包含 mapping 下载地址, 缓存文件过期返回, 非预下载类型
     * @param listener 回调接口
     */
    public void loadMapping(ProfileLoadProvider provider, final ProfileLoadListener<ProfileMapping> listener) {
        // A null provider is ignored without any callback.
        if (provider != null) {
            Task task = new Task(provider, listener);
            ProfileUtils.execTask(task);
            ProfileLog.d(TAG, "loadMapping: " + provider.profileKey());
        }

    }

    /**
     * Only delegates to the provider; a Task already running for it is not cancelled here and
     * still sends whatever callbacks the provider triggers.
     */
    public void abortLoad(ProfileLoadProvider provider) {
        if (null != provider) {
            provider.abortLoad();
        }
    }

    /**
     * 加载任务执行
     */
    public class Task implements MappingLoadListener, Runnable {

        /**
         * 缓存过期时间
         */
        long cacheExpiredTime = 8 * 60 * 60 * 1000L;

        /**
         * Created at the start of run and then shared by the IO runnable in onLoadFinish and by
         * the provider callbacks, which all write code or result into it.
         */
        Session session;
        ProfileLoadProvider provider;

        String url;
        ProfileLoadListener<ProfileMapping> listener;

        /**
         * Takes the key, the expiry window and the not-preload types from the provider, so the
         * 8-hour default applies only to url-only tasks.
         */
        public Task(ProfileLoadProvider loadProvider, ProfileLoadListener<ProfileMapping> listener) {
            this.url = loadProvider.profileKey();
            this.provider = loadProvider;
            this.listener = listener;
            this.cacheExpiredTime = loadProvider.cacheExpiredTime();
        }

        /**
         * With no provider, this task can succeed only from a fresh, valid cache file; otherwise
         * it fails with code 1002.
         */
        public Task(String url, ProfileLoadListener<ProfileMapping> listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void run() {
            InputStream is = null;
            session = new Session();
            session.url = url;
            session.listener = this.listener;

            // START is sent before any disk access, so the listener sees it even when the cache
            // hit finishes the task immediately.
            mainHandler.dispatchMessage(mainHandler.obtainMessage(MessageType.START, session));

            // The cache path is derived from the url key; a null path skips the cache check and
            // goes straight to the provider branch.
            String cacheFileStr = ProfileUtils.getCacheMappingFile(url);
            if (cacheFileStr != null) {
                try {
                    File cacheFile = new File(cacheFileStr);
                    if (cacheFile.exists()) {

                        ProfileLog.d(TAG, "hit cache file: " + cacheFile);
                        long fileTime = cacheFile.lastModified();
                        //  文件是否过期
                        long current = System.currentTimeMillis() - fileTime;
                        // Age is measured from the file's last-modified time. With the default
                        // 28,800,000 ms window, a file written 9 hours ago is expired and its
                        // cache dir is cleared.
                        boolean expired = current > cacheExpiredTime;

                        if (!expired) {
                            is = ProfileUtils.fetchFile(cacheFile);
                            if (null != is) {
                                ProfileLog.i(TAG, "read cache success");
                                String jsonStr = ProfileUtils.inputStreamToString(is);
                                // Parsing also fills session.result on success, which the FINISH
                                // message below relies on.
                                final int errorNo = handlerMappingJson(url, jsonStr);

                                // Returning here skips both the provider load and trimCache on a
                                // cache hit.
                                if (errorNo == 0) {

                                    mainHandler.dispatchMessage(mainHandler.obtainMessage(MessageType.FINISH, session));
                                    return;
                                } else {
                                    // 走网络
                                    ProfileLog.w(TAG, "cache file invalid");
                                    // An invalid or outdated cached mapping is removed before
                                    // falling through to the network path, so it cannot be hit
                                    // again.
                                    ProfileUtils.clearCacheDir(url);
                                }
                            } else {
                                ProfileLog.w(TAG, "fetch file fail: " + cacheFile);
                            }

                        } else {

                            // The whole cache dir for this key is cleared, not just the mapping
                            // file.
                            ProfileLog.w(TAG, "cache file expire: " + current);
                            // 删除所有缓存文件
                            ProfileUtils.clearCacheDir(url);
                        }
                    } else {
                        ProfileLog.w(TAG, "miss cache: " + cacheFileStr);
                    }
                } catch (Exception e) {
                    ProfileLog.w(TAG, e, "check cache failed");
                } finally {
                    if (null != is) {
                        try {
                            is.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }

            // 1002 marks a url-only task whose cache could not be used.
            if (provider == null) {
                session.code = 1002;
                mainHandler.dispatchMessage(mainHandler.obtainMessage(MessageType.FAILED, session));
            } else {
                // The provider reports back through this Task's onLoadStart, onLoadFinish and
                // onLoadFailed, which reuse this session.
                provider.startLoad(this);
                // Stale cache entries for all keys are pruned only on the network path, after the
                // load has been started.
                trimCache();

            }


        }

        /**
         * 解析mapping json
         *
         * @param jsonStr 文件json 字符串
         */
        private int handlerMappingJson(String requestUrl, final String jsonStr) {
            // 解析
            ProfileLog.d(TAG, "handlerMappingJson: " + jsonStr);
            // Result codes are 0 for success, 1001 when the mapping's own fetchTime is older than
            // cacheExpiredTime, and 1000 for any parse failure, including a null result or null
            // items.
            ProfileMapping result = parseMapping(requestUrl, jsonStr);
            if (result != null && result.mappingItems != null) {
                result.profileKey = requestUrl;
                // A missing fetchTime parses as 0, so current is the full epoch offset and the
                // mapping is rejected with 1001. A valid mapping therefore needs a recent
                // fetchTime as well as a recent file.
                long current = System.currentTimeMillis() - result.fetchTime;
                if (current > cacheExpiredTime) {
                    ProfileLog.w(TAG, "parse mapping failed, result.fetchTime expired, fetchTime:" + result.fetchTime + " - cacheExpiredTime:" + cacheExpiredTime);
                    // The key is already set on the result, but session.result stays unset, so no
                    // FINISH can follow.
                    return 1001;
                }
                session.result = result;
                ProfileLog.i(TAG, "task finish");
                return 0;
            } else {
                ProfileLog.w(TAG, "parse mapping failed");
                return 1000;
            }
        }

        private ProfileMapping parseMapping(String requestUrl, String jsonStr) {
            if (jsonStr != null) {

                ProfileMapping mapping = new ProfileMapping();
                List<ProfileMappingItem> items = new ArrayList<>();
                try {
                    final JSONObject jsonObject = new JSONObject(jsonStr);
                    // A missing status reads as 0 and is accepted; only values above zero reject
                    // the document.
                    int error = jsonObject.optInt("status");
                    if (error > 0) {
                        // A positive status is logged with that status code. This method then
                        // returns null, so handlerMappingJson yields 1000.
                        ProfileLog.w(TAG, "mapping status error: " + error);
                        return null;
                    }
                    mapping.version = jsonObject.optString("version");

                    mapping.finalUrl = jsonObject.optString("finalUrl");

                    // fetchTime is later compared against the current time in milliseconds by
                    // handlerMappingJson.
                    mapping.fetchTime = jsonObject.optLong("fetchTime");

                    mapping.requestedUrl = jsonObject.optString("requestedUrl");

                    // A document without an items object yields null, which becomes error 1000.
                    JSONObject itemsObj = jsonObject.optJSONObject("items");
                    if (itemsObj == null) {
                        return null;
                    } else {
                        // Types listed by the provider, comma separated, are skipped. For
                        // "video,image", keys "VIDEO" and "image" are excluded case-insensitively,
                        // but " image" with a leading space would not match because entries are
                        // not trimmed.
                        String notPreLoadType;
                        if (provider == null) {
                            notPreLoadType = "";
                        } else {
                            notPreLoadType = provider.notPreloadType();
                        }

                        String[] notPreloadTypes = notPreLoadType.split(",");

                        ProfileLog.d(TAG, "not preload type: " + notPreLoadType);

                        Iterator<String> iterator = itemsObj.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            boolean pass = true;
                            // Skipped types are logged one at a time, and only the first match
                            // matters because of the break.
                            for (String type : notPreloadTypes) {
                                if (key.equalsIgnoreCase(type)) {
                                    ProfileLog.w(TAG, "type in black preload type config: " + type);
                                    pass = false;
                                    break;
                                }
                            }
                            if (pass) {
                                // Keys whose value is not a JSON array are ignored rather than
                                // failing the parse.
                                JSONArray objArray = itemsObj.optJSONArray(key);
                                if (objArray != null) {
                                    List<ProfileMappingItem> typeItems = parseItem(requestUrl, objArray);
                                    items.addAll(typeItems);
                                }
                            }
                        }
                        // Items from all types are merged and then ordered by ProfileMappingItem's
                        // natural ordering, so the per-type grouping is lost.
                        Collections.sort(items);
                        mapping.mappingItems = items;
                        return mapping;
                    }
                } catch (Throwable e) {
                    ProfileLog.e(TAG, e, "parse mapping failed");
                }
            }
            return null;
        }

        /**
         * 解析数组
         * 每一type 下面是一组mapping item
         */
        private List<ProfileMappingItem> parseItem(String requestUrl, JSONArray objArray) {

            // Missing fields default through optString, optInt and optLong to empty strings or
            // zero.
            List<ProfileMappingItem> items = new ArrayList<>();
            if (objArray != null) {

                for (int i = 0; i < objArray.length(); i++) {
                    ProfileMappingItem item = new ProfileMappingItem();
                    JSONObject obj = objArray.optJSONObject(i);

                    item.setUrl(obj.optString("url"));
                    item.setMimeType(obj.optString("mimeType"));
                    item.setPriority(obj.optInt("priority"));
                    item.setResourceSize(obj.optLong("resourceSize"));
                    item.setResourceType(obj.optString("resourceType"));
                    item.setHeaders(parseHeaders(obj.optJSONObject("headers")));
                    item.setMd5(obj.optString("md5"));
                    // An item is kept only if a cache file name can be derived from the request
                    // key and item url; others are dropped from the mapping.
                    String cacheFileName = ProfileUtils.getCacheResourceFile(requestUrl, item.getUrl());
                    if (!TextUtils.isEmpty(cacheFileName)) {
                        File cacheFile = new File(cacheFileName);
                        item.setCacheFile(cacheFile);
                        items.add(item);
                    }
                }
            }
            return items;
        }

        /**
         * Returns null when the item has no headers object, and an empty map when the object
         * exists but has no usable entries.
         */
        private Map<String, String> parseHeaders(JSONObject obj) {
            if (obj != null) {
                Map<String, String> headers = new HashMap<>();
                Iterator<String> iterator = obj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Headers whose value is empty are dropped, so {"a":"","b":"1"} yields only b.
                    String value = obj.optString(key);
                    if (!TextUtils.isEmpty(value)) {
                        headers.put(key, value);
                    }
                }
                return headers;
            } else {
                return null;
            }
        }

        /**
         * Prunes the cache root by age using this task's cacheExpiredTime. Entries written by
         * tasks with a longer window can still be removed by a task with a shorter one.
         */
        private void trimCache() {
            String folderPath = ProfileUtils.getCacheRootDir();
            if (folderPath != null) {
                File folder;
                try {
                    folder = new File(folderPath);
                    if (folder.exists()) {
                        //提取文件夹里面的所有文件
                        File[] allFiles = folder.listFiles();
                        long current = System.currentTimeMillis();
                        if (null != allFiles) {
                            ProfileLog.d(TAG, "clearCache -> files num: " + allFiles.length + ", files size:" + folder.getTotalSpace());
                            for (File f : allFiles) {
                                if (f != null) {
                                    // Age again comes from lastModified, so for a directory it
                                    // reflects its last entry change rather than its contents'
                                    // ages.
                                    if ((current - f.lastModified()) > cacheExpiredTime) {
                                        // Each entry is a per-key directory, removed with its files.
                                        AdCoreUtils.deleteFile(f);
                                        ProfileLog.d(TAG, "clearCache -> file deleted: " + f.getName());
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    ProfileLog.w(TAG, e, "clearCache failed");
                }
            }
        }


        /**
         * Providers that report a start cause a second START for the same session after the one
         * sent in run.
         */
        @Override
        public void onLoadStart(String url) {
            mainHandler.dispatchMessage(mainHandler.obtainMessage(MessageType.START, session));
        }

        @Override
        public void onLoadFinish(final String url, final String result) {
            // Parsing and the cache write run on the IO executor, so this callback returns at once
            // to the provider.
            ProfileUtils.execIo(new Runnable() {
                @Override
                public void run() {
                    final int errorNo = handlerMappingJson(url, result);

                    if (errorNo == 0) {
                        // The raw response is cached only after it validates, and the file's new
                        // modified time restarts its age for the next run.
                        String cacheFileStr = ProfileUtils.getCacheMappingFile(url);
                        ProfileLog.d(TAG, "cache mapping: " + cacheFileStr);
                        ProfileUtils.cacheStringToFile(result, cacheFileStr);

                        mainHandler.dispatchMessage(mainHandler.obtainMessage(MessageType.FINISH, session));
                    } else {
                        // Parse error codes 1000 and 1001 are reported through the same FAILED
                        // path as provider error codes.
                        session.code = errorNo;
                        mainHandler.dispatchMessage(mainHandler.obtainMessage(MessageType.FAILED, session));
                    }

                }
            });
        }

        /**
         * The provider's code is passed to the listener unchanged.
         */
        @Override
        public void onLoadFailed(String url, int code) {
            session.code = code;
            mainHandler.dispatchMessage(mainHandler.obtainMessage(MessageType.FAILED, session));
        }
    }

    /**
     * Holds the listener, key, error code and result shared by one task's stages until the handler
     * delivers them.
     */
    private class Session {
        public ProfileLoadListener<ProfileMapping> listener;
        /**
         * 请求的 url key
         */
        public String url;

        /**
         * Zero until a failure sets it: 1002 for no provider, 1000 or 1001 from parsing, or a
         * provider-supplied code.
         */
        public int code;
        /**
         * 下载结果
         */
        public ProfileMapping result;
    }

    /**
     * Lets Task receive the provider's raw JSON string and turn it into a ProfileMapping for the
     * outer listener.
     */
    public interface MappingLoadListener extends ProfileLoadListener<String> {
    }


}
