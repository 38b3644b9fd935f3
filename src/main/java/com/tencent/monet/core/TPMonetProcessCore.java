/*
 * Owns one worker thread and the EGL context created on it, and hands that thread's handler to
 * every process model, render model and plugin it creates, so their GL work runs on the same
 * thread and context. init must succeed before the create methods return anything. deinit releases
 * the EGL context on the thread and then stops the thread.
 */
package com.tencent.monet.core;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;

import com.tencent.monet.api.MonetEngine;
import com.tencent.monet.api.MonetPlugin;
import com.tencent.monet.api.ProcessModel;
import com.tencent.monet.api.RenderModel;
import com.tencent.monet.egl.EglCore;
import com.tencent.monet.log.BlockingHandler;
import com.tencent.monet.log.MonetLog;
import com.tencent.monet.plugin.PluginFactory;

/**
 * @Description: 渲染处理核心；
 *               在独立线程上管理 EGL 上下文，并创建处理模型、渲染模型和插件
 */
public class TPMonetProcessCore implements MonetEngine {

    private static final String TAG = "[Monet]TPMonetProcessCore";

    /**
     * Written on the worker thread inside init and read from caller threads, hence volatile; the
     * create methods return null while it is false.
     */
    private volatile boolean mInited = false;

    private HandlerThread mHandlerThread = null;
    private BlockingHandler mProcessHandler = null;
    private EglCore mTPMonetEGLContext = null;
    private Context mContext = null;

    public TPMonetProcessCore(Context context) {
        mContext = context;
        mInited = false;
        mTPMonetEGLContext = new EglCore();

        try {
            mHandlerThread = new HandlerThread("TP-Monet");
            mHandlerThread.start();
            // If the started thread has no looper, work falls back to the main thread's looper
            // instead of failing.
            if (mHandlerThread.getLooper() != null) {
                mProcessHandler = new BlockingHandler(mHandlerThread.getLooper());
            } else {
                mProcessHandler = new BlockingHandler(Looper.getMainLooper());
            }
        } catch (Throwable e) {
            MonetLog.i(TAG, "create TPMonetProcessCore failed!");
        }
    }

    @Override
    public EGLContext init(final EGLContext shareContext) {
        // Blocks until the worker thread has tried to create the EGL context sharing with
        // shareContext, so mInited is settled when it is checked below; on failure init returns
        // null.
        mProcessHandler.runAndWait(new Runnable() {
            @Override
            public void run() {
                mInited = mTPMonetEGLContext.init(shareContext, null);
            }
        });

        if (mInited) {
            return mTPMonetEGLContext.getContext();
        } else {
            return null;
        }
    }

    @Override
    public ProcessModel createProcessModel() {

        if (!mInited) {
            MonetLog.i(TAG, "create createProcessModel failed! no init");
            return null;
        }

        return new TPMonetProcessModel(mContext, mProcessHandler);
    }

    @Override
    public RenderModel createRenderModel() {
        if (!mInited) {
            MonetLog.i(TAG, "create createRenderModel failed! no init");
            return null;
        }

        return new TPMonetRenderModel(mContext, mTPMonetEGLContext, mProcessHandler);
    }

    @Override
    public MonetPlugin createMonetPlugin(int type) {

        if (!mInited) {
            MonetLog.i(TAG, "create createRenderModel failed! no init");
            return null;
        }

        return PluginFactory.create(mContext, type, mProcessHandler);
    }

    @Override
    public void deinit() {
        // Cleared first so any create call made during teardown returns null.
        mInited = false;

        MonetLog.i(TAG, "ProcessCore deinit start!");

        mProcessHandler.runAndWait(new Runnable() {
            @Override
            public void run() {
                MonetLog.i(TAG, "ProcessCore deinit!");
                mTPMonetEGLContext.release();
            }
        });

        MonetLog.i(TAG, "ProcessCore deinit end!");
        if (null != mHandlerThread) {

            // quitSafely exists only from API level 18; it lets messages already due run first,
            // while quit drops pending messages.
            if (Build.VERSION.SDK_INT >= 18) {
                mHandlerThread.quitSafely();
            } else {
                mHandlerThread.quit();
            }
            mHandlerThread = null;
        }
    }

    @Override
    public void runOnEglContext(Runnable runnable, boolean sync) {
        // With sync true the caller blocks until the runnable has run on the worker thread;
        // otherwise it is only queued. Nothing runs if no handler was created.
        if (mProcessHandler != null) {
            if (sync) {
                mProcessHandler.runAndWait(runnable);
            } else {
                mProcessHandler.post(runnable);
            }
        }
    }

}
