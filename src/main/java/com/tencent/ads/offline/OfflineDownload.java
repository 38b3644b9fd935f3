package com.tencent.ads.offline;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Runs the downloads of offline ad videos one after another, and tells whether a download round
// is running (start() to stop()).
public class OfflineDownload {
    private static final OfflineDownload INSTANCE = new OfflineDownload();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile boolean running;

    public static OfflineDownload get() {
        return INSTANCE;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
