package com.tencent.shareprefrence.xml;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds a single process-wide, thread-safe queue of Runnables that callers add to and remove from.
 * Nothing here runs or drains them.
 */
public class RunnableQueue {

    private static final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public static void enqueue(Runnable r) {
        queue.add(r);
    }

    public static void dequeue(Runnable r) {
        queue.remove(r);
    }
}
