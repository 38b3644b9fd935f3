/*
 * Hands HTTP connections to one background thread that disconnects them, so callers never wait on
 * teardown. The first getInstance call creates the single instance and starts its worker. enqueue
 * only adds to the shared static queue, so connections queued before any getInstance call wait
 * until a worker exists.
 */
package com.tencent.downloader.core.net.stream;

import com.tencent.caster.thread.ThreadOptimizer;

import java.net.HttpURLConnection;
import java.util.concurrent.LinkedBlockingQueue;

// Disconnects queued connections on a background thread.
public final class ConnectionCloser implements Runnable {
    /**
     * The queue has no practical capacity limit, so put does not wait for the worker to catch up.
     */
    private static final LinkedBlockingQueue<HttpURLConnection> connections = new LinkedBlockingQueue<HttpURLConnection>();
    private static ConnectionCloser instance;
    private static Thread worker;

    public static synchronized ConnectionCloser getInstance() {
        if (instance == null) {
            instance = new ConnectionCloser();
            worker = new Thread(instance, "halley-downloader-ConnectionCloser");
            ThreadOptimizer.start(worker,
                    "/data/landun/workspace/app/build/intermediates/transforms/FrescoFixPlugin/release/2.jar",
                    "com.tencent.halley.downloader.a.a.b", "a", "()V");
        }
        return instance;
    }

    public static void enqueue(HttpURLConnection connection) {
        try {
            connections.put(connection);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void run() {
        while (true) {
            try {
                // take blocks until a connection arrives; an interrupt while waiting ends the loop
                // and the worker thread.
                HttpURLConnection connection = connections.take();
                try {
                    connection.disconnect();
                    connection.getInputStream().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }
}
