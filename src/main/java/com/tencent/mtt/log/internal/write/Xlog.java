package com.tencent.mtt.log.internal.write;

/**
 * JNI binding of libmarsxlog.so, which XlogSoLoader loads; one instance writes the files of one
 * prefix. Used only after the library is loaded.
 */
class Xlog implements XlogApi {
    private final String prefix;

    Xlog(String prefix) {
        this.prefix = prefix;
    }

    static native void init(int level, int mode, String cacheDir, String logDir, int cacheDays, String pubKey, String nameprefix);

    private static native boolean nativeOpen(String prefix);

    private static native void nativeClose(String prefix);

    private static native void nativeLog(String prefix, int level, String tag, String filename, String funcname, int lineStart, int pid, long tid, long maintid, String log);

    private static native void nativeFlush(String prefix, boolean isSync);

    @Override
    public boolean open() {
        return nativeOpen(prefix);
    }

    @Override
    public void close() {
        nativeClose(prefix);
    }

    @Override
    public void log(int level, String tag, String filename, String funcname, int lineStart, int pid, long tid, long maintid, String log) {
        nativeLog(prefix, level, tag, filename, funcname, lineStart, pid, tid, maintid, log);
    }

    @Override
    public void appenderFlush(boolean isSync) {
        nativeFlush(prefix, isSync);
    }
}
