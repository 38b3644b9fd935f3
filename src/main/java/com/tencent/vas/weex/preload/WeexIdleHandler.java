/*
 * Flips a process-wide flag the first time the message queue goes idle, and always returns false,
 * so the queue removes it after one run; isExecuted reports whether that run has happened.
 */
package com.tencent.vas.weex.preload;

import android.os.MessageQueue;

public class WeexIdleHandler implements MessageQueue.IdleHandler
{

    /**
     * Static and never reset, so once it is set, later handlers change nothing.
     */
    private static boolean sIsExecuted = false;

    public static boolean isExecuted()
    {
        return sIsExecuted;
    }

    @Override
    public boolean queueIdle()
    {
        if (sIsExecuted)
        {
            return false;
        }
        sIsExecuted = true;
        return false;
    }
}
