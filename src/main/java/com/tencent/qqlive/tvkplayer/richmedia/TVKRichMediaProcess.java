/*
 * Gives callers on any thread a front end to a rich-media processor whose work has to run on one
 * given Looper. Each public call is logged, then packed into a Message by internalMessage and
 * either handled at once (when the caller is already on that Looper) or posted to EventHandler.
 * Calls that return a value take the write side of mLock, post, and wait up to
 * API_CALL_TIME_OUT_MS for the handler to signal. The handler stores the result in a field before
 * it signals, and the caller reads that field after the wait. Posting threads hold the read side
 * of the same lock while they build and send the message.
 */
package com.tencent.qqlive.tvkplayer.richmedia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.richmedia.ITVKRichMediaProcess;
import com.tencent.qqlive.tvkplayer.api.richmedia.requestinfo.TVKRichMediaRequestInfo;
import com.tencent.qqlive.tvkplayer.api.richmedia.richmediainfo.TVKRichMediaInfo;
import com.tencent.qqlive.tvkplayer.richmedia.utils.TVKRichMediaParamValidator;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKReadWriteLock;

import java.util.ArrayList;
import java.util.HashMap;

public class TVKRichMediaProcess implements ITVKRichMediaProcess, ITVKInnerRichMediaProcess {
    private static final boolean ENV_DEBUG = false;
    /**
     * Upper bound in milliseconds on how long requestMediaInfo and getAllRichMediaInfos wait for
     * the handler before reading their result fields.
     */
    private static final int API_CALL_TIME_OUT_MS = 500;
    private static final String TAG = "TVKRichMedia[TVKRichMediaProcess.java]";
    /**
     * Thread affinity key: comparing it with Looper.myLooper() decides whether a call runs inline
     * or is posted, and whether any locking happens.
     */
    private Looper mLooper;
    private EventHandler mEventHandler;
    /**
     * Receives every call, but only from handleEventMessage, so it is only driven on mLooper's
     * thread or by a caller already on it.
     */
    private TVKRichMediaProcessInternal mRichMediaProcessInternal;
    /**
     * Written by the handler and read by getAllRichMediaInfos after its wait; starts as an empty
     * list, so a first call whose wait ends before the handler runs returns that empty list rather
     * than null.
     */
    private ArrayList<TVKRichMediaInfo> mRichMediaInfos;
    /**
     * Result slot for requestMediaInfo, written on the handler side and read by the calling thread
     * after the wait.
     */
    private int mRequestId;

    /**
     * Read side guards posting in internalMessage; write side plus its condition carry the
     * hand-off for calls that return a value.
     */
    private TVKReadWriteLock mLock;

    /**
     * Base for the message ids, so ids run from 17 (request) to 27 (flow id) and stay unique
     * within this handler.
     */
    private static final int MSG_INDEX = 0x010;

    private static final int MSG_RETURN_REQUEST_MEDIA_INFO = MSG_INDEX + 1;
    private static final int MSG_NO_RETURN_STOP_REQUEST = MSG_INDEX + 2;
    private static final int MSG_NO_RETURN_SET_ON_INNER_RICH_MEDIA_PROCESS_LISTENER = MSG_INDEX + 3;
    private static final int MSG_NO_RETURN_SET_VIDEO_INFO = MSG_INDEX + 4;
    private static final int MSG_NO_RETURN_SET_VIDEO_WIDTH_AND_HEIGHT = MSG_INDEX + 5;
    private static final int MSG_NO_RETURN_SET_VIEW_WIDTH_AND_HEIGHT = MSG_INDEX + 6;
    private static final int MSG_NO_RETURN_SET_X_YAXIS = MSG_INDEX + 7;
    private static final int MSG_NO_RETURN_UPDATE_POSITION_MS = MSG_INDEX + 8;
    private static final int MSG_NO_RETURN_SET_ON_RICH_MEDIA_PROCESS_LISTENER = MSG_INDEX + 9;
    private static final int MSG_RETURN_GET_ALL_RICH_MEDIA_INFOS = MSG_INDEX + 10;
    private static final int MSG_NO_RETURN_SET_FLOW_ID = MSG_INDEX + 11;

    public TVKRichMediaProcess(Looper looper) {
        mLooper = looper;
        mEventHandler = new EventHandler(mLooper);

        mLock = new TVKReadWriteLock();
        mRichMediaInfos = new ArrayList<>();
        // Built with the same Looper as EventHandler, matching the rule that it is driven only on
        // that Looper's thread.
        mRichMediaProcessInternal = new TVKRichMediaProcessInternal(looper);
    }

    /**
     * 设置RichMedia代理后的回调
     *
     * @param onRichMediaProcessListener 回调函数
     */
    @Override
    public void setOnRichMediaProcessListener(
            ITVKRichMediaProcess.OnRichMediaProcessListener onRichMediaProcessListener) {
        StringBuilder logInfo =
                StringOptimizer.obtainStringBuilder()
                    .append("api call : setOnRichMediaProcessListener:")
                    .append(onRichMediaProcessListener);
        StringOptimizer.recycleStringBuilder(logInfo);
        TVKLogUtil.i(TAG, logInfo.toString());
        // Every setter here passes filterObj and removeFirst as false with no delay, so each call
        // is queued in order and none replaces an earlier one.
        internalMessage(MSG_NO_RETURN_SET_ON_RICH_MEDIA_PROCESS_LISTENER, 0, 0, onRichMediaProcessListener, false, false, 0);
    }

    @Override
    @Nullable
    public ArrayList<TVKRichMediaInfo> getAllRichMediaInfos() {
        TVKLogUtil.i(TAG, "api call : getAllRichMediaInfos");
        // Taken before posting, so on another thread the handler's later write-lock-and-signal
        // cannot finish until this thread is waiting on the condition.
        writeLockIfNeed();
        internalMessage(MSG_RETURN_GET_ALL_RICH_MEDIA_INFOS, 0, 0, null, false, false, 0);
        // Skipped when the caller is on mLooper, because the message was already handled inline by
        // internalMessage and nothing will signal.
        internalWLockWait("api call : getAllRichMediaInfos", API_CALL_TIME_OUT_MS);

        unWriteLockIfNeed();

        // Returns whatever list the handler last stored; if the wait ended before the handler ran,
        // this is the previous result.
        return mRichMediaInfos;
    }

    /**
     * 请求RichMediaInfo信息
     */
    @Override
    public int requestMediaInfo(@NonNull TVKRichMediaRequestInfo richMediaRequestInfo)
            throws IllegalArgumentException {
        StringBuilder logInfo =
                StringOptimizer.obtainStringBuilder()
                    .append("api call : requestMediaInfo:")
                    .append(richMediaRequestInfo);
        StringOptimizer.recycleStringBuilder(logInfo);
        TVKLogUtil.i(TAG, logInfo.toString());
        // Runs before any lock is taken, so an IllegalArgumentException from validation leaves
        // mLock untouched.
        TVKRichMediaParamValidator.validRequestInfo(richMediaRequestInfo);
        writeLockIfNeed();
        // Cleared first so that, if the wait ends before the handler stores an id, the caller gets
        // 0 rather than the id from an earlier request.
        mRequestId = 0;
        internalMessage(MSG_RETURN_REQUEST_MEDIA_INFO, 0, 0, richMediaRequestInfo, false, false, 0);
        // Blocks until the handler signals after internalRequestMediaInfo has set mRequestId, or
        // until 500 ms pass.
        internalWLockWait("api call : requestMediaInfo", API_CALL_TIME_OUT_MS);

        unWriteLockIfNeed();

        return mRequestId;
    }

    /**
     * 停止RichMediaInfo信息请求
     */
    @Override
    public void stopRequest(int mRequestId) {
        StringBuilder logInfo =
                StringOptimizer.obtainStringBuilder().append("api call : stopRequest:").append(mRequestId);
        StringOptimizer.recycleStringBuilder(logInfo);
        TVKLogUtil.i(TAG, logInfo.toString());
        // The id travels in arg1, so it needs no boxing and is read back as msg.arg1 by the
        // handler.
        internalMessage(MSG_NO_RETURN_STOP_REQUEST, mRequestId, 0, null, false, false, 0);
    }

    /**
     * 设置内部代理的回调
     *
     * @param onInnerProcessListener 回调函数
     */
    @Override
    public void setOnInnerRichMediaProcessListener(
            ITVKInnerRichMediaProcess.OnInnerRichMediaProcessListener onInnerProcessListener) {
        StringBuilder logInfo =
                StringOptimizer.obtainStringBuilder()
                    .append("api call : setOnInnerRichMediaProcessListener:")
                    .append(onInnerProcessListener);
        StringOptimizer.recycleStringBuilder(logInfo);
        TVKLogUtil.i(TAG, logInfo.toString());
        internalMessage(MSG_NO_RETURN_SET_ON_INNER_RICH_MEDIA_PROCESS_LISTENER, 0, 0, onInnerProcessListener, false
                , false, 0);
    }

    /**
     * 设置内部代理视频信息
     */
    @Override
    public void setVideoInfo(TVKNetVideoInfo tvkNetVideoInfo) {
        StringBuilder logInfo =
                StringOptimizer.obtainStringBuilder()
                    .append("api call : setVideoInfo:")
                    .append(tvkNetVideoInfo);
        StringOptimizer.recycleStringBuilder(logInfo);
        TVKLogUtil.i(TAG, logInfo.toString());
        internalMessage(MSG_NO_RETURN_SET_VIDEO_INFO, 0, 0, tvkNetVideoInfo, false, false, 0);
    }

    /**
     * 设置视频的宽和高
     */
    @Override
    public void setVideoWidthAndHeight(int videoWidth, int videoHight) {
        StringBuilder logInfo =
                StringOptimizer.obtainStringBuilder()
                    .append("api call : setVideoWidthAndHeight:")
                    .append(videoWidth)
                    .append(", ")
                    .append(videoHight);
        StringOptimizer.recycleStringBuilder(logInfo);
        TVKLogUtil.i(TAG, logInfo.toString());
        // Width goes in arg1 and height in arg2, the order internalSetVideoWidthAndHeight reads
        // them.
        internalMessage(MSG_NO_RETURN_SET_VIDEO_WIDTH_AND_HEIGHT, videoWidth, videoHight, null, false, false, 0);
    }

    /**
     * 设置View的宽和高
     */
    @Override
    public void setViewWidthAndHeight(int viewWidth, int viewHeight) {
        StringBuilder logInfo =
                StringOptimizer.obtainStringBuilder()
                    .append("api call : setViewWidthAndHeight:")
                    .append(viewWidth)
                    .append(", ")
                    .append(viewHeight);
        StringOptimizer.recycleStringBuilder(logInfo);
        TVKLogUtil.i(TAG, logInfo.toString());
        internalMessage(MSG_NO_RETURN_SET_VIEW_WIDTH_AND_HEIGHT, viewWidth, viewHeight, null, false, false, 0);
    }

    /**
     * 设置View的位置
     */
    @Override
    public void setXYaxis(int orientation) {
        StringBuilder logInfo =
                StringOptimizer.obtainStringBuilder().append("api call : setXYaxis:").append(orientation);
        StringOptimizer.recycleStringBuilder(logInfo);
        TVKLogUtil.i(TAG, logInfo.toString());
        internalMessage(MSG_NO_RETURN_SET_X_YAXIS, orientation, 0, null, false, false, 0);
    }

    @Override
    public void setFlowId(String flowId) {
        StringBuilder logInfo =
                StringOptimizer.obtainStringBuilder().append("api call : setFlowId:").append(flowId);
        StringOptimizer.recycleStringBuilder(logInfo);
        TVKLogUtil.i(TAG, logInfo.toString());
        internalMessage(MSG_NO_RETURN_SET_FLOW_ID, 0, 0, flowId, false, false, 0);
    }

    /**
     * 更新当前播放进度（毫秒）
     */
    @Override
    public void updatePositionMs(long currentPositionMs) {
        StringBuilder logInfo =
                StringOptimizer.obtainStringBuilder()
                    .append("api call : updatePositionMs:")
                    .append(currentPositionMs);
        StringOptimizer.recycleStringBuilder(logInfo);
        TVKLogUtil.i(TAG, logInfo.toString());
        // The long is boxed into msg.obj because arg1 and arg2 are ints; handleEventMessage
        // unboxes it with a (long) cast.
        internalMessage(MSG_NO_RETURN_UPDATE_POSITION_MS, 0, 0, currentPositionMs, false, false, 0);
    }

    private void internalSetOnRichMediaProcessListener(
            ITVKRichMediaProcess.OnRichMediaProcessListener onRichMediaProcessListener) {
        mRichMediaProcessInternal.setOnRichMediaProcessListener(onRichMediaProcessListener);
    }

    private void internalGetAllRichMediaInfos() {
        // Replaces the field with the processor's list; the calling thread reads this field after
        // its wait.
        mRichMediaInfos = mRichMediaProcessInternal.getAllRichMediaInfos();
    }

    private void internalRequestMediaInfo(
            @NonNull TVKRichMediaRequestInfo richMediaRequestInfo) {
        // Stores the processor's id for requestMediaInfo to return once the signal arrives.
        mRequestId = mRichMediaProcessInternal.requestMediaInfo(richMediaRequestInfo);
    }

    private void internalStopRequest(int mRequestId) {
        mRichMediaProcessInternal.stopRequest(mRequestId);
    }

    private void internalSetOnInnerRichMediaProcessListener(
            ITVKInnerRichMediaProcess.OnInnerRichMediaProcessListener onInnerProcessListener) {
        mRichMediaProcessInternal.setOnInnerRichMediaProcessListener(onInnerProcessListener);
    }

    private void internalSetVideoInfo(TVKNetVideoInfo tvkNetVideoInfo) {
        mRichMediaProcessInternal.setVideoInfo(tvkNetVideoInfo);
    }

    private void internalSetVideoWidthAndHeight(int videoWidth, int videoHight) {
        mRichMediaProcessInternal.setVideoWidthAndHeight(videoWidth, videoHight);
    }

    private void internalSetViewWidthAndHeight(int viewWidth, int viewHeight) {
        mRichMediaProcessInternal.setViewWidthAndHeight(viewWidth, viewHeight);
    }

    private void internalSetXYaxis(int orientation) {
        mRichMediaProcessInternal.setXYaxis(orientation);
    }

    private void internalSetFlowId(String flowId) {
        mRichMediaProcessInternal.setFlowId(flowId);
    }

    private void internalUpdatePositionMs(long currentPositionMs) {
        mRichMediaProcessInternal.updatePositionMs(currentPositionMs);
    }

    /**
     * Dispatches on msg.what to the matching internal call; fromeEventHandler is true only when
     * called from EventHandler.handleMessage, and false for the inline path used on mLooper.
     */
    private void handleEventMessage(Message msg, boolean fromeEventHandler) {
        switch (msg.what) {
            case MSG_RETURN_REQUEST_MEDIA_INFO: {
                internalRequestMediaInfo((TVKRichMediaRequestInfo) msg.obj);
                // Signals only after the result field is set, so the waiting caller reads the new
                // id; on the inline path there is no waiter and no lock.
                unWriteLockAndConditionIfFromEventHandler(fromeEventHandler);
            }
            break;
            case MSG_RETURN_GET_ALL_RICH_MEDIA_INFOS: {
                internalGetAllRichMediaInfos();
                unWriteLockAndConditionIfFromEventHandler(fromeEventHandler);
            }
            break;
            case MSG_NO_RETURN_SET_ON_RICH_MEDIA_PROCESS_LISTENER:
                internalSetOnRichMediaProcessListener((OnRichMediaProcessListener) msg.obj);
                break;
            case MSG_NO_RETURN_STOP_REQUEST:
                internalStopRequest(msg.arg1);
                break;
            case MSG_NO_RETURN_SET_ON_INNER_RICH_MEDIA_PROCESS_LISTENER:
                internalSetOnInnerRichMediaProcessListener((OnInnerRichMediaProcessListener) msg.obj);
                break;
            case MSG_NO_RETURN_SET_VIDEO_INFO:
                internalSetVideoInfo((TVKNetVideoInfo) msg.obj);
                break;
            case MSG_NO_RETURN_SET_VIDEO_WIDTH_AND_HEIGHT:
                internalSetVideoWidthAndHeight(msg.arg1, msg.arg2);
                break;
            case MSG_NO_RETURN_SET_VIEW_WIDTH_AND_HEIGHT:
                internalSetViewWidthAndHeight(msg.arg1, msg.arg2);
                break;
            case MSG_NO_RETURN_SET_X_YAXIS:
                internalSetXYaxis(msg.arg1);
                break;
            case MSG_NO_RETURN_SET_FLOW_ID:
                internalSetFlowId((String) msg.obj);
                break;
            case MSG_NO_RETURN_UPDATE_POSITION_MS:
                // Cast back from the Long boxed by updatePositionMs.
                internalUpdatePositionMs((long) msg.obj);
                break;
            // Reached by any id outside 17 to 27; it is logged as an error and otherwise ignored.
            default: {
                StringBuilder logInfo =
                        StringOptimizer.obtainStringBuilder()
                            .append(msg.what)
                            .append(" not implement");
                StringOptimizer.recycleStringBuilder(logInfo);
                TVKLogUtil.e(TAG, logInfo.toString());
            }
        }
    }

    /**
     * 投递消息；与处理线程同一Looper时直接同步处理
     *
     * @param filterObj   为true时obj为空则不投递
     * @param removeFirst 为true时先移除队列中同类消息
     */
    private void internalMessage(int messageId, int arg1, int arg2, Object obj, boolean filterObj, boolean removeFirst, long delay) {
        // The read lock lets many threads post at once while excluding a thread that holds the
        // write lock, so posting is serialized against the hand-off of a value-returning call.
        readLockIfNeed();
        // Each early return releases the read lock first, keeping lock and unlock paired on every
        // path.
        if (null == mEventHandler) {
            StringBuilder logInfo =
                    StringOptimizer.obtainStringBuilder()
                        .append(stringOfMsg(messageId))
                        .append(" , send failed , handler null");
            StringOptimizer.recycleStringBuilder(logInfo);
            TVKLogUtil.i(TAG, logInfo.toString());
            unReadLockIfNeed();
            return;
        }
        // With filterObj set, a null payload drops the message; for example a null flow id would
        // not be sent if the flag were true.
        if (filterObj && null == obj) {
            StringBuilder logInfo =
                    StringOptimizer.obtainStringBuilder()
                        .append(stringOfMsg(messageId))
                        .append(", send failed , params null");
            StringOptimizer.recycleStringBuilder(logInfo);
            TVKLogUtil.i(TAG, logInfo.toString());
            unReadLockIfNeed();
            return;
        }
        if (removeFirst) {
            mEventHandler.removeMessages(messageId);
        }
        Message msg = mEventHandler.obtainMessage();
        msg.what = messageId;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;
        // On mLooper the message is handled right away with fromeEventHandler false, so the
        // caller's own thread does the work and no signalling is needed.
        if (isSameLooper()) {
            handleEventMessage(msg, false);
        } else {
            // Posted with the given delay, always 0 in the shown calls; the handler later runs
            // handleEventMessage with fromeEventHandler true.
            mEventHandler.sendMessageDelayed(msg, delay);
        }
        unReadLockIfNeed();
    }

    private void internalWLockWait(String api, long timeout) {
        // Only a caller off mLooper waits, because only then was the message posted rather than
        // handled inline.
        if (!isSameLooper()) {
            internalWLockWaitNormal(timeout);
        }
    }

    /**
     * Times the condition wait with wall-clock milliseconds and logs the elapsed time together
     * with the negated return value of writeLockCondWait.
     */
    private void internalWLockWaitDebug(String api, long timeout) {
        long callTime = System.currentTimeMillis();
        boolean isTimeOut = mLock.writeLockCondWait(timeout);
        long endCallTime = System.currentTimeMillis();
        StringBuilder logInfo =
                StringOptimizer.obtainStringBuilder()
                    .append("api ：")
                    .append(api)
                    .append(" , notified , coast time : ")
                    .append(endCallTime - callTime)
                    .append(", is timeout :'")
                    .append(!isTimeOut);
        StringOptimizer.recycleStringBuilder(logInfo);
        TVKLogUtil.i(TAG, logInfo.toString());
    }

    private void internalWLockWaitNormal(long timeout) {
        // The timeout caps the wait so a handler that never runs cannot block the caller without
        // limit.
        mLock.writeLockCondWait(timeout);
    }

    /**
     * True when the current thread's Looper is the processing Looper; a thread without a Looper
     * gets null from myLooper and so counts as a different thread.
     */
    private boolean isSameLooper() {
        return Looper.myLooper() == mLooper;
    }

    /**
     * Each of the four IfNeed helpers checks isSameLooper, so threads on mLooper never take or
     * release mLock on either side.
     */
    private void unReadLockIfNeed() {
        if (!isSameLooper()) {
            mLock.readLock().unlock();
        }
    }

    private void readLockIfNeed() {
        if (!isSameLooper()) {
            mLock.readLock().lock();
        }
    }

    private void writeLockIfNeed() {
        if (!isSameLooper()) {
            mLock.write();
        }
    }

    private void unWriteLockIfNeed() {
        if (!isSameLooper()) {
            mLock.unWriteLock();
        }
    }

    /**
     * The three FromEventHandler helpers run only for posted messages, because on the inline path
     * no thread is waiting on the condition.
     */
    private void writeLockIfFromEventHandler(boolean fromeEventHandler) {
        if (fromeEventHandler) {
            mLock.write();
        }
    }

    private void writeLockCondSignalAllIfFromEventHandler(boolean fromeEventHandler) {
        if (fromeEventHandler) {
            mLock.writeLockCondSignalAll();
        }
    }

    private void unWriteLockIfFromeEventHandler(boolean fromeEventHandler) {
        if (fromeEventHandler) {
            mLock.unWriteLock();
        }
    }

    /**
     * Takes the write lock, signals all waiters, then releases, in that order; since the caller
     * holds the write lock from before posting until it waits, this signal cannot come before the
     * caller is waiting.
     */
    private void unWriteLockAndConditionIfFromEventHandler(boolean fromeEventHandler) {
        writeLockIfFromEventHandler(fromeEventHandler);
        writeLockCondSignalAllIfFromEventHandler(fromeEventHandler);
        unWriteLockIfFromeEventHandler(fromeEventHandler);
    }

    /**
     * Static table from message id to the public method name, used only to make log lines
     * readable.
     */
    private static HashMap<Integer, String> sMassgeNameMap = new HashMap<>();

    static {
        sMassgeNameMap.put(MSG_RETURN_REQUEST_MEDIA_INFO, "requestMediaInfo");
        sMassgeNameMap.put(MSG_NO_RETURN_STOP_REQUEST, "stopRequest");
        sMassgeNameMap.put(MSG_NO_RETURN_SET_ON_INNER_RICH_MEDIA_PROCESS_LISTENER, "setOnInnerRichMediaProcessListener");
        sMassgeNameMap.put(MSG_NO_RETURN_SET_VIDEO_INFO, "setVideoInfo");
        sMassgeNameMap.put(MSG_NO_RETURN_SET_VIDEO_WIDTH_AND_HEIGHT, "setVideoWidthAndHeight");
        sMassgeNameMap.put(MSG_NO_RETURN_SET_VIEW_WIDTH_AND_HEIGHT, "setViewWidthAndHeight");
        sMassgeNameMap.put(MSG_NO_RETURN_SET_X_YAXIS, "setXYaxis");
        sMassgeNameMap.put(MSG_NO_RETURN_UPDATE_POSITION_MS, "updatePositionMs");
        sMassgeNameMap.put(MSG_NO_RETURN_SET_ON_RICH_MEDIA_PROCESS_LISTENER, "setOnRichMediaProcessListener");
        sMassgeNameMap.put(MSG_RETURN_GET_ALL_RICH_MEDIA_INFOS, "getAllRichMediaInfos");
        sMassgeNameMap.put(MSG_NO_RETURN_SET_FLOW_ID, "setFlowId");
    }

    /**
     * Falls back to the decimal id for unknown values, e.g. 27 maps to "setFlowId" and 99 to "99".
     */
    private String stringOfMsg(int what) {
        return !sMassgeNameMap.containsKey(what) ? String.format("%s", what) : sMassgeNameMap.get(what);
    }

    /**
     * Bound to mLooper, so handleMessage runs on that Looper's thread, the only place posted work
     * reaches the processor.
     */
    private class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Passes true so that value-returning messages wake the thread waiting in
            // internalWLockWait.
            handleEventMessage(msg, true);
        }
    }
}
