/*
 * Wraps a render surface so its lifecycle callbacks reach one outside listener on the handler's
 * looper thread, not on the thread that fired them. The constructor registers an inner callback on
 * the wrapped surface. The create and size-change events are posted and return at once. The
 * destroy event is posted too, but the firing thread holds the write lock of a shared
 * TVKReadWriteLock and waits on its condition until the posted work signals or the timeout ends.
 * recycle unregisters, drops pending posts and signals any waiter.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKReadWriteLock;
import com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface;

class TVKPlayerWrapperRenderSurface implements ITVKPlayerLogged, ITVKPlayerRecycled, ITVKRenderSurface {

    /**
     * Milliseconds that onSurfaceDestroy waits for the posted destroy work before it goes on
     * anyway.
     */
    private static final long timeout = 500;

    private String mTag = "TVKPlayer[TVKPlayerWrapper]";

    private ITVKRenderSurface.IVideoSurfaceCallBack mInnerCallback;

    /**
     * Only one outside listener is kept; it is read on the looper thread and set from the calling
     * thread.
     */
    private ITVKRenderSurface.IVideoSurfaceCallBack mCallback;

    private ITVKRenderSurface mRealSurface;

    private TVKReadWriteLock mCallbackLock;

    private Handler mHandler;

    TVKPlayerWrapperRenderSurface(@NonNull ITVKRenderSurface renderSurface, @NonNull final Looper looper) {
        this.mRealSurface = renderSurface;
        this.mCallbackLock = new TVKReadWriteLock();
        this.mHandler = new Handler(looper);
        this.mInnerCallback = new ITVKRenderSurface.IVideoSurfaceCallBack() {

            @Override
            public void onSurfaceCreated(final Object surfaceOrHolder) {
                TVKLogUtil.i(mTag, "TVKPlayerWrapperRenderSurface onSurfaceCreated");
                // on create可以外抛调用
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback != null) {
                            mCallback.onSurfaceCreated(surfaceOrHolder);
                        }
                    }
                });
            }

            @Override
            public void onSurfaceDestroy(final Object surfaceOrHolder) {
                TVKLogUtil.i(mTag, "TVKPlayerWrapperRenderSurface onSurfaceDestroy start");
                // The write lock is taken before posting, so the condition wait below runs under
                // this lock and pairs with the signal sent at the end of the posted run.
                mCallbackLock.write();
                // on destroy调用在post的线程中执行，并且阻塞当前流程等待其完成或超时
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        TVKLogUtil.i(mTag, "TVKPlayerWrapperRenderSurface run");
                        if (mCallback != null) {
                            mCallback.onSurfaceDestroy(surfaceOrHolder);
                        }
                        // The listener has returned by now, so the waiting thread is signalled
                        // only after the listener has handled the destroy.
                        mCallbackLock.write();
                        TVKLogUtil.i(mTag, "TVKPlayerWrapperRenderSurface writeLockCondSignalAll");
                        mCallbackLock.writeLockCondSignalAll();
                        mCallbackLock.unWriteLock();
                    }
                });
                // Blocks the surface's thread for at most 500 ms; on timeout it logs "is timeout
                // :true" and returns all the same.
                surfaceCallbackWait("player_surface_destroyed");
                mCallbackLock.unWriteLock();
                TVKLogUtil.i(mTag, "TVKPlayerWrapperRenderSurface onSurfaceDestroy end");
            }

            @Override
            public void onSurfaceChanged(final Object surfaceOrHolder, final int width, final int height) {
                TVKLogUtil.i(mTag, "TVKPlayerWrapperRenderSurface onSurfaceChanged");
                // on size changed可以外抛调用
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback != null) {
                            mCallback.onSurfaceChanged(surfaceOrHolder, width, height);
                        }
                    }
                });
            }
        };
        // The constructor only registers when given a surface; the other methods also accept a
        // null one.
        if (mRealSurface != null) {
            mRealSurface.addSurfaceCallBack(mInnerCallback);
        }
    }

    @Override
    public Surface getRenderObject() {
        return (mRealSurface != null) ? mRealSurface.getRenderObject() : null;
    }

    @Override
    public boolean isSurfaceReady() {
        return (mRealSurface != null) ? mRealSurface.isSurfaceReady() : false;
    }

    @Override
    public void addSurfaceCallBack(ITVKRenderSurface.IVideoSurfaceCallBack callBack) {
        // Replaces any earlier listener rather than adding to a list.
        mCallback = callBack;
    }

    @Override
    public void removeSurfaceCallBack(ITVKRenderSurface.IVideoSurfaceCallBack callBack) {
        // Clears only when the same instance is passed, so removing a stale listener leaves the
        // current one in place.
        if (mCallback == callBack) {
            mCallback = null;
        }
    }

    @Override
    public void setFixedSize(int width, int height) {
        if (mRealSurface != null) {
            mRealSurface.setFixedSize(width, height);
        }
    }

    @Override
    public void logContext(TVKPlayerLogContext context) {
        // Later log lines use the tag built from the player's log context.
        this.mTag = TVKPlayerLogContext.commonPlayerTag(context);
    }

    private void surfaceCallbackWait(String action) {
        long timeStart = System.currentTimeMillis();
        boolean isSuccess = mCallbackLock.writeLockCondWait(timeout);
        // Elapsed wall time in milliseconds, logged together with whether the wait ended by
        // timeout.
        long coastTime = System.currentTimeMillis() - timeStart;
        String tag = this.mTag;
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
            .append(action)
            .append(" , process done , coast time : ")
            .append(coastTime)
            .append(", is timeout :")
            .append(!isSuccess);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(tag, builder.toString());
    }

    @Override
    public void recycle() {
        TVKLogUtil.i(mTag, "TVKPlayerWrapperRenderSurface recycle");
        if (mRealSurface != null) {
            mRealSurface.removeSurfaceCallBack(mInnerCallback);
        }
        // Drops posted create, change and destroy runs that have not yet executed, so none of them
        // reaches the listener after recycle.
        mHandler.removeCallbacksAndMessages(null);
        mCallbackLock.write();
        TVKLogUtil.i(mTag, "TVKPlayerWrapperRenderSurface release writeLockCondSignalAll");
        // Wakes a thread still waiting in onSurfaceDestroy, whose destroy run may just have been
        // dropped, so it does not sit out the full timeout.
        mCallbackLock.writeLockCondSignalAll();
        mCallbackLock.unWriteLock();
        mCallback = null;
    }

}
