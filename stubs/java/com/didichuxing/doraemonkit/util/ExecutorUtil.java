// Stand-in for DoKit's executor (debug tool kit, not served in this generation): runs work on one background
// thread.
package com.didichuxing.doraemonkit.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorUtil {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
