// Stand-in for the hot-fix component's crash guard (its util package is missing from the tree): with no patch
// ever loaded there is no patch to blame for a crash, so the crash goes on to the handler that was set before.
package com.tencent.qgame.component.hotfix.util;

public class QgameUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        } else {
            throwable.printStackTrace();
        }
    }
}
