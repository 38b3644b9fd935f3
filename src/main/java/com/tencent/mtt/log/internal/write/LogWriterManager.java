/*
 * Routes every log call through a fixed sequence of checks: the SDK core must be initialised,
 * startLog must have run, and the tag must pass the whitelist unless the category is a special "#"
 * category. The call then reaches a writer, which is looked up in or lazily added to a static
 * cache keyed by write mode, level name, tag and category. The writer kind depends on the current
 * writer type: 1 gives XlogWriter, and any other value gives LogDispatcher. A single
 * lowest-priority HandlerThread supplies the looper that new writers receive. It also runs the
 * tasks from runWithFlush, which first asks the cached writers to flush. The whitelist is rebuilt
 * from tagFilters and selectedTags whenever either of them changes.
 */
package com.tencent.mtt.log.internal.write;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.SdkLauncher;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.internal.storage.SettingsHelper2;
import com.tencent.mtt.log.util.CollectionUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An enum singleton, so that INSTANCE itself can serve as the Handler.Callback of the worker
 * handler built in getWorkerHandler.
 */
public enum LogWriterManager implements Handler.Callback {
    INSTANCE;

    /**
     * 日志等级对应名称
     * verbose
     * debug
     * info
     * warn
     * error
     * useraction
     * recorder
     */
    public final static ConcurrentHashMap levelNames;

    static {
        // Maps log levels 1 to 7 to the names used in writer keys; levelName falls back to
        // "verbose" for any level missing here.
        levelNames = new ConcurrentHashMap();
        levelNames.put(1, "verbose");
        levelNames.put(2, "debug");
        levelNames.put(3, "info");
        levelNames.put(4, "warn");
        levelNames.put(5, "error");
        levelNames.put(6, "useraction");
        levelNames.put(7, "recorder");
    }

    /**
     * 持有已创建的 writer 对象缓存
     */
    private static final ConcurrentMap<String, LogWriter> writerCache = new ConcurrentHashMap();
    /**
     * 记录写入方式 logWriterType
     */
    private static final AtomicInteger writerType = new AtomicInteger(0);

    /**
     * Set by startLog and cleared by stopLog; while it is false, log and logTest drop every
     * message.
     */
    private final static AtomicBoolean started = new AtomicBoolean(false);

    /**
     * runWithFlush 提交的任务是否还在执行中
     */
    final static AtomicBoolean processing = new AtomicBoolean(false);

    /**
     * 挂起标记
     */
    final static AtomicBoolean paused = new AtomicBoolean(false);

    /**
     * 根据 logWriterType 创建 Log Writer
     */
    private static LogWriter createWriter(int type, WriterKey writerKey, Looper worker) {
        LogWriter writer;
        // Must stay in step with writerClass. Otherwise selectWriterType would evict writers of
        // the kind that was just selected.
        switch (type) {
            case 1:
                writer = XlogWriter.create(worker, writerKey);
                break;
            default:
                writer = LogDispatcher.create(worker, writerKey);
                break;
        }
        return writer;
    }

    /**
     * 根据不同写入方式和写入类别，缓存 Log Writer
     */
    private LogWriter getWriter(final int writeMode, String category, int level, String tag) {
        // Resolved before taking the lock; this can be null if starting the worker thread threw,
        // and XlogWriter.create then returns null.
        final Looper worker = this.getLooper();

        // Serialises the check-then-create, so that two threads logging with the same key do not
        // build two writers.
        synchronized (lock) {
            /*
             * writerKey 用于获取 LogWriter， 也用于区分不用的 LogWriter 对象
             * 由写入模式、日志等级、标签以及类别组成
             */
            final String writerKey = WriterKey.buildKey(writeMode, levelName(level), tag, category);
            // For example, mode 7, level 3, tag "net" and category "#ALLTOGETHER" give the key
            // "info_net_#ALLTOGETHER".
            LogWriter writer = writerCache.get(writerKey);

            // writer 还没有创建，先创建写日志的对象，再写日志对象持有起来
            if (writer == null) {
                final WriterKey wk = new WriterKey(writerKey, writeMode, level, tag);
                // The writer type is read at creation time. A null writer is not cached, so the
                // next call with the same key tries again.
                writer = createWriter(writerType.get(), wk, worker);
                if (null != writer) {
                    writerCache.put(writerKey, writer);
                }
            }
            return writer;
        }
    }

    public static File getLogFile(String dirName, String fileName) {
        return LogFileHandler.createEncryptedFile(dirName, fileName);
    }

    public static String formatLogRecord(int level, String tag, String msg) {
        // Formats a record stamped with the current time and the calling thread's id, without
        // going through any writer.
        final LogEntry logEntry = new LogEntry(
            msg,
            System.currentTimeMillis(),
            level,
            tag,
            Thread.currentThread().getId());
        final StringBuffer sb = LogFileHandler.formatLogEntry(logEntry);

        return sb.toString();
    }

    /**
     * 表示进入可工作状态
     */
    public static synchronized void startLog() {
        InternalLog.info("LOGSDK_LogWriterManager", "startLog");
        // Must run before log or logTest will pass anything to a writer.
        started.set(true);
    }

    /**
     * 选择写入方式时，需要清理已创建的 Writer 中不属于该写入方式的 Writer
     */
    public static void selectWriterType(int writerType) {
        final StringBuilder sb = StringOptimizer.obtainStringBuilder()
            .append("selectWriterType, ")
            .append(writerType);
        StringOptimizer.recycleStringBuilder(sb);
        InternalLog.debug("LOGSDK_LogWriterManager", sb.toString());

        // The type is set before the cache is pruned, so any writer created for a key after it is
        // removed below uses the new type.
        LogWriterManager.writerType.set(writerType);

        // 判断当前正在使用的 writerClass 类别，若不是这个类的实例则删除
        final Class writerClass = writerClass(writerType);

        // Writers of the other class are removed from the cache, and the next log call for their
        // key creates one of the selected type. ConcurrentHashMap iteration tolerates removal
        // while it traverses the map.
        for (ConcurrentMap.Entry<String, LogWriter> entry : writerCache.entrySet()) {
            final String key = entry.getKey();
            final LogWriter writer = entry.getValue();

            if (writer == null || !writerClass.isInstance(writer)) {
                writerCache.remove(key);
            }
        }
    }

    /**
     * 通知所有 writer flush 缓存的数据，再在工作线程中执行 r
     */
    public static synchronized void runWithFlush(Runnable r) {
        // Raised before the flushes and the post, and cleared in handleMessage's finally block
        // once r has run.
        setProcessing(true);

        // XlogWriter.flush posts to a handler on the same worker looper, so its flush messages are
        // queued ahead of the task posted below.
        CollectionUtils.forEachValue(writerCache, new WriterFlushCallback());

        // The worker handler is created lazily here on first use, together with the thread if
        // needed.
        getWorkerHandler().obtainMessage(MSG_RUNNABLE, r).sendToTarget();
    }

    public static void setProcessing(boolean processing) {
        LogWriterManager.processing.set(processing);
    }

    // 写入方式对应的 Writer Class
    private static Class writerClass(int writerType) {
        Class clz;
        // Mirrors the mapping in createWriter: 1 maps to XlogWriter, and anything else maps to
        // LogDispatcher.
        switch (writerType) {
            case 1:
                clz = XlogWriter.class;
                break;
            default:
                clz = LogDispatcher.class;
                break;
        }
        return clz;
    }

    public static synchronized void stopLog() {
        InternalLog.info("LOGSDK_LogWriterManager", "stopLog");

        // Only a started manager hands its cached writers to the close callback; a second call
        // only writes the info log.
        if (started.get()) {
            started.set(false);

            // 关闭所有缓存的 writer
            CollectionUtils.forEachValue(writerCache, new WriterCloseCallback());
        }
    }

    /* *********************************** internal methods ********************************** */

    private static String levelName(int level) {
        // Unknown levels such as 0 or 8 resolve to "verbose", so they share keys with level 1.
        final String name = (String) levelNames.get(level);

        return name == null ? "verbose" : name;
    }

    private static boolean isSpecialTag(String category) {
        // A category starting with "#" other than "#ALLTOGETHER" (for example "#crash") bypasses
        // the tag whitelist. Callers must pass a non-null category; log guarantees this by
        // replacing an empty one first.
        return (
            !TextUtils.equals("#ALLTOGETHER", category)
                && category.startsWith("#")
        );
    }

    public static int getWriterType() {
        return writerType.get();
    }

    /**
     * runWithFlush 提交的任务是否还在执行中
     */
    static boolean isProcessing() {
        return processing.get();
    }

    /**
     * 是否处于挂起状态
     */
    static boolean isPaused() {
        return paused.get();
    }

    private static volatile HandlerThread workerThread = null;
    private static volatile Handler workerHandler = null;

    private static synchronized HandlerThread getWorkerThread() {
        // Created and started at most once, under the class monitor shared with getWorkerHandler
        // and the other static synchronized methods.
        if (workerThread == null) {
            // Lowest priority both at process level and as a Java thread priority, so that log I/O
            // yields to other work.
            workerThread = new HandlerThread("LogWriter-Handler-Thread", android.os.Process.THREAD_PRIORITY_LOWEST);
            workerThread.setPriority(Thread.MIN_PRIORITY);
            workerThread.start();
        }
        return workerThread;
    }

    private Looper getLooper() {
        // Any exception while starting the thread or fetching its looper is printed, and null is
        // returned.
        Looper looper = null;
        try {
            looper = getWorkerThread().getLooper();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return looper;
    }

    private static synchronized Handler getWorkerHandler() {
        if (workerHandler == null) {
            // Passing INSTANCE as the callback routes MSG_RUNNABLE messages to handleMessage
            // below.
            workerHandler = new Handler(getWorkerThread().getLooper(), INSTANCE);
        }
        return workerHandler;
    }

    /**
     * A map from each allowed tag to its filter key. It is replaced whole by rebuildWhiteList
     * rather than changed in place, and volatile makes the new map visible to readers at once.
     */
    private volatile Map whiteList = new HashMap();
    /**
     * Maps a filter key to its set of tags and is guarded by its own monitor.
     */
    private final Map tagFilters = new HashMap();
    /**
     * The filter keys enabled by settings; setSelectedTags replaces its contents under its own
     * monitor.
     */
    private final Set selectedTags = new HashSet();

    /**
     * 根据 tagFilters 和 selectedTags 重建白名单
     */
    private void rebuildWhiteList() {
        // Copying the selection first means the selectedTags and tagFilters monitors are never
        // held at the same time.
        final Set currentSelectedTags = new HashSet<>();
        synchronized (selectedTags) {
            currentSelectedTags.addAll(selectedTags);
        }

        final Map newWhiteList = new HashMap();
        synchronized (tagFilters) {
            final Set<String> keys = tagFilters.keySet();

            if (keys != null && keys.size() > 0) {
                for (String key : keys) {
                    final Set<String> tags = (Set<String>) tagFilters.get(key);

                    // 优先根据配置过滤一次
                    if (SettingsHelper2.isInitialized()) {
                        if (currentSelectedTags.contains(key)) {
                            CollectionUtils.putAllKeys(newWhiteList, tags, key);
                        }
                    } else {
                        CollectionUtils.putAllKeys(newWhiteList, tags, key);
                    }
                }
            }
        }
        // Publishes the fully built map in a single volatile write.
        whiteList = newWhiteList;
    }


    public void log(int mode, String category, int level, String tag, String msg) {
        // 1. check core init
        if (!SdkLauncher.isCoreInited()) {
            final StringBuilder sb = StringOptimizer.obtainStringBuilder()
                .append("sdk coreInit not finished yet, tag: ")
                .append(tag)
                .append("\tmsg: ")
                .append(msg);
            StringOptimizer.recycleStringBuilder(sb);
            InternalLog.error("LOGSDK_LogWriterManager", sb.toString());
            return;
        }

        // 2. check start flag
        if (!started.get()) {
            InternalLog.error("LOGSDK_LogWriterManager", "log not started");
            return;
        }

        // 3. check tag IN chain
        if (TextUtils.isEmpty(category)) {
            // 未指定类别时写入汇总通道
            category = "#ALLTOGETHER";
        }

        // Whitelist filtering applies only to ordinary categories, including the default
        // "#ALLTOGETHER".
        if (!isSpecialTag(category) && !isTagAllowed(tag)) {
            InternalLog.verbose("LOGSDK_LogWriterManager", "invalid tag");
            return;
        }

        // 4. 写日志
        final LogWriter writer = getWriter(mode, category, level, tag);
        if (writer != null) {
            writer.write(level, tag, msg);
        } else {
            InternalLog.error("LOGSDK_LogWriterManager", "log, writer is null");
        }
    }

    /**
     * 为某个 key 追加需要单独处理的 tag
     */
    public void addTagFilters(String from, String[] to) {
        // A null or empty key or tag array is ignored. Otherwise the new tags are merged with any
        // existing tags for the key and stored as a fresh set, and then the whitelist is rebuilt.
        if (!TextUtils.isEmpty(from) && to != null && to.length > 0) {
            synchronized (tagFilters) {
                final Set<String> toSet = new HashSet<>(Arrays.asList(to));
                final Set<String> selectedTags = (Set<String>) tagFilters.get(from);

                if (selectedTags != null && selectedTags.size() > 0) {
                    toSet.addAll(selectedTags);
                }
                tagFilters.put(from, toSet);
            }
            rebuildWhiteList();
        }
    }

    public void setSelectedTags(Set<String> tags) {
        // A null or empty set clears the selection. Once settings are initialised, this empties
        // the whitelist, so only special categories and the two exempt tags get through.
        if (tags != null && tags.size() > 0) {
            synchronized (selectedTags) {
                selectedTags.clear();
                selectedTags.addAll(tags);
            }
        } else {
            synchronized (selectedTags) {
                selectedTags.clear();
            }
        }
        rebuildWhiteList();
    }

    /**
     * 判断标签是否允许
     */
    boolean isTagAllowed(String tag) {
        // Every tag is allowed until settings are initialised. After that, "UserAction1" and
        // "Properties" are always allowed, and any other tag must be non-empty and present in the
        // current whitelist.
        boolean isTagAllowed = true;

        if (SettingsHelper2.isInitialized()) {
            if (!"UserAction1".equals(tag) && !"Properties".equals(tag)) {
                final Set<String> tags = getWhiteListTags();
                isTagAllowed = !TextUtils.isEmpty(tag) && tags != null && tags.contains(tag);
            }
        }
        return isTagAllowed;
    }

    public String getWhiteListEntry(String tag) {
        // Returns the filter key that put this tag in the whitelist, or null for an empty tag or a
        // tag that is not listed.
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        return (String) whiteList.get(tag);
    }

    void logTest(String tag, String msg) {
        if (!started.get()) {
            return;
        }

        // Mode 5 sets flag bits 1 and 4, so the key is "useraction_#ALLTOGETHER" with no tag part.
        // The core-init and whitelist checks of log are skipped.
        final LogWriter writer = getWriter(5, "#ALLTOGETHER", 6, tag);
        if (writer != null) {
            writer.write(6, tag, msg);
        } else {
            InternalLog.error("LOGSDK_LogWriterManager", "logTest, writer is null");
        }
    }

    /**
     * 重新加载业务 tag 白名单
     */
    public void reloadBusinessWhiteList() {
        InternalLog.debug("LOGSDK_LogWriterManager", "reloadBusinessWhiteList");
        // The selection is replaced with the settings' tag list, which also rebuilds the
        // whitelist.
        setSelectedTags(SettingsHelper2.getLogTagWhiteList());
    }

    public Set getWhiteListTags() {
        // A view of the current map only: a later rebuild publishes a new map, and that change
        // does not show in a view already returned.
        return whiteList.keySet();
    }

    /**
     * The message code that runWithFlush posts and handleMessage recognises.
     */
    private final static int MSG_RUNNABLE = 1001;


    /* ********************************* lock ********************************** */
    private final Object lock = new Object();

    @Override
    public boolean handleMessage(Message msg) {
        final StringBuilder sb = StringOptimizer.obtainStringBuilder()
            .append("handleMessage, what: ")
            .append(msg.what);
        StringOptimizer.recycleStringBuilder(sb);
        InternalLog.debug("LOGSDK_LogWriterManager", sb.toString());

        // Only MSG_RUNNABLE is handled, and only it clears processing. The finally block clears
        // processing even when obj is not a Runnable or the task throws.
        switch (msg.what) {
            case MSG_RUNNABLE:
                try {
                    if (msg.obj instanceof Runnable) {
                        ((Runnable)msg.obj).run();
                    }

                } catch (Throwable t) {
                    InternalLog.errorWithStack("LOGSDK_LogWriterManager", "handleMessage", t);
                } finally {
                    setProcessing(false);
                }
        }
        // Returning false lets Handler go on to call its own, empty handleMessage.
        return false;
    }
}
