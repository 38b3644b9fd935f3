package com.tencent.hybrid.api;

public interface TaskPoster {
    void cancel(Runnable action);

    void post2(Runnable action);

    /**
     * delay is an int, so it is capped at Integer.MAX_VALUE units.
     */
    void postDelayed3(Runnable action, int delay);
}
