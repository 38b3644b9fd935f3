package com.tencent.ads.service;

import com.tencent.ads.network.InternetService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// Sends the ad SDK's pings one after another off the calling thread.
public class PingService {
    private static final PingService INSTANCE = new PingService();
    private ExecutorService executor;

    public static PingService getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public void doPing(final ReportEvent event) {
        if (event == null) {
            return;
        }
        start();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                InternetService.doPing(event);
            }
        });
    }
}
