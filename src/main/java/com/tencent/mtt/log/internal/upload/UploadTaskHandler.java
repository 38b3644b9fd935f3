/*
 * Lazily owns the background thread on which upload work runs. The first send or post creates a
 * HandlerThread and a Handler bound to its looper and to the given callback, which UploadManager
 * supplies so messages reach its handleMessage. Later calls reuse that Handler. If creation fails,
 * work goes to a handler on the main looper instead.
 */
package com.tencent.mtt.log.internal.upload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.tencent.mtt.log.internal.error.InitException;
import com.tencent.mtt.log.internal.logger.InternalLog;

class UploadTaskHandler
{
    private final Handler.Callback callback;
    private volatile Handler handler;
    private volatile HandlerThread handlerThread;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    UploadTaskHandler(Handler.Callback callback)
    {
        this.callback = callback;
    }

    private synchronized void createHandler() throws InitException
    {
        // Being synchronized, with volatile fields, means concurrent first calls create one thread
        // and one Handler; getHandler's unlocked check only skips this once the handler exists.
        if (handler == null)
        {
            if (handlerThread == null)
            {
                handlerThread = new HandlerThread("LogSDKHelper", 0x13);
                handlerThread.setPriority(1);
                handlerThread.start();
            }

            // getLooper waits until the started thread has prepared its looper, and returns null
            // if the thread is not alive, which leads to the InitException below.
            final Looper looper = handlerThread.getLooper();
            if (looper != null)
            {
                handler = new Handler(looper, callback);
                InternalLog.debug("LOGSDK_UploadTaskHandler", "init, create new Handler");
            }
        }

        if (handler == null)
        {
            // 无法创建handler
            throw new InitException(7002, "INIT_ERROR_CREATE_HANDLER_FAILED");
        }
    }

    Handler getHandler()
    {
        if (handler == null)
        {
            try
            {
                createHandler();
            }
            catch (InitException e)
            {
                return mainHandler;
            }
        }
        return handler;
    }

    public void sendMessage(int what)
    {
        Handler handler = getHandler();
        handler.sendMessage(handler.obtainMessage(what, null));
    }

    public void sendMessageWithObject(int what, Object obj)
    {
        Handler handler = getHandler();
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public void postDelayed2(Runnable command, long delayMills)
    {
        getHandler().postDelayed(command, delayMills);
    }
}
