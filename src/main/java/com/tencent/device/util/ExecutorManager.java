package com.tencent.device.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The analytics SDK's threads: one scheduler for timed and short jobs, one thread for the event
 * database (jobs run in order) and a small pool for sending.
 */
public class ExecutorManager {
    public static final ScheduledExecutorService scheduledExecutor =
            Executors.newSingleThreadScheduledExecutor(new NamedDaemonFactory("stat_scheduler"));
    public static final ExecutorService dbExecutor =
            Executors.newSingleThreadExecutor(new NamedDaemonFactory("stat_db"));
    private static final ExecutorService sendExecutor =
            Executors.newFixedThreadPool(2, new NamedDaemonFactory("stat_send"));

    public static void execute(Runnable job) {
        sendExecutor.execute(job);
    }

    private static final class NamedDaemonFactory implements java.util.concurrent.ThreadFactory {
        private final String name;
        private int count;

        NamedDaemonFactory(String name) {
            this.name = name;
        }

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread t = new Thread(r, name + "_" + (++count));
            t.setDaemon(true);
            return t;
        }
    }
}
