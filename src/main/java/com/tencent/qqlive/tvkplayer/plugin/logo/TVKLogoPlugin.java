/*
 * Turns player events into messages on a pooled handler thread and drives a TVKLogoMgr from that
 * thread, so every manager call and redraw runs in order on one looper. onEvent maps each known
 * event id to a message code, copies both int arguments and the object, and posts the message. The
 * handler dispatches to private methods that update the manager and usually post a refresh. A
 * refresh cancels any pending draw and schedules one after a scene-dependent delay, and a failed
 * draw posts another refresh for a bounded number of retries. A release message clears the queue
 * and returns the thread to the pool.
 */
package com.tencent.qqlive.tvkplayer.plugin.logo;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.plugin.ITVKPluginBase;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.plugin.logo.config.TVKLogoCommonDefine;
import com.tencent.qqlive.tvkplayer.plugin.logo.utils.TVKLogoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKHandlerThreadPool;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

public class TVKLogoPlugin implements ITVKPluginBase {
    private static String TAG = "TVKPlayer";
    private static String FILENAME = "[TVKLogoPlugin.java]";

    /**
     * Internal message codes used by the handler; they differ from the event ids that onEvent
     * receives.
     */
    public static final int LOGO_START = 1001;
    public static final int LOGO_UPDATE_INFO = 1002;
    /**延时触发logo绘制*/
    public static final int LOGO_REFRESH = 1003;
    /**logo绘制*/
    public static final int LOGO_DRAW = 1004;
    /**重置logo*/
    public static final int LOGO_RESET = 1005;
    public static final int LOGO_SET_DISPLAY_MODE = 1006;
    public static final int LOGO_VIDEO_SIZE_CHANGE = 1007;
    public static final int LOGO_UPDATE_VIEW = 1008;
    public static final int LOGO_INFO_CHANGE = 1009;
    public static final int LOGO_VIEW_SIZE_CHANGE = 1010;
    /**重置起始时间*/
    public static final int LOGO_RESET_REALTIME = 1011;
    public static final int LOGO_UPDATE_POSITION = 1012;
    public static final int LOGO_RELASE = 1013;

    /**
     * Number of extra refreshes allowed after consecutive failed draws. mCount tracks progress
     * toward this limit and is cleared only by a successful draw.
     */
    private static int MAX_RETRY_COUNT = 5;

    private HandlerThread mHandlerThread = null;

    private TVKLogoEventHandler mEventHandler = null;

    private TVKLogoMgr mLogoMgr = null;

    /**
     * Scene taken from the scene info event. It chooses the draw delay in onRefresh and is also
     * pushed into the manager.
     */
    private int mScene = 0;

    private int mCount = 0;

    /**
     * If the pooled thread cannot be obtained, neither the handler nor the manager is created.
     * onEvent then drops every event, so no handler method runs with those fields null.
     */
    public TVKLogoPlugin(Context context, ViewGroup viewGroup) {
        try {
            mHandlerThread = TVKHandlerThreadPool.getInstance().obtainShareThread("TVK-LogoThread");
        }catch(OutOfMemoryError e){
            TVKLogUtil.i(TAG, e.toString());
        }

        if(mHandlerThread == null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(FILENAME)
                    .append("create HandlerThread Failed!");
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(TAG, builder.toString());
        }
        else{
            mEventHandler = new TVKLogoEventHandler(mHandlerThread.getLooper());
            mLogoMgr = new TVKLogoMgr(context, viewGroup);
        }
    }

    @Override
    public void onEvent(int msgId, int params1, int params2, String params3, Object object) {
        // Taken from the global message pool. An id not listed below leaves what at 0, which
        // matches no handler case, so the message is posted but ignored.
        Message msg = Message.obtain();

        switch (msgId) {
            case 10103:
                msg.what = LOGO_START;
                break;
            case 10110:
                msg.what = LOGO_RESET_REALTIME;
                break;
            case 10201:
                msg.what = LOGO_UPDATE_INFO;
                break;
            case 10701:
                msg.what = LOGO_RESET_REALTIME;
                break;
            case 10901:
                msg.what = LOGO_RESET_REALTIME;
                break;
            case 11000:
                msg.what = LOGO_RELASE;
                break;
            case 12001:
                msg.what = LOGO_RESET;
                break;
            case 13000:
                msg.what = LOGO_VIEW_SIZE_CHANGE;
                break;
            case 13001:
                msg.what = LOGO_SET_DISPLAY_MODE;
                break;
            case 13002:
                msg.what = LOGO_UPDATE_VIEW;
                break;
            case 13003:
                msg.what = LOGO_VIDEO_SIZE_CHANGE;
                break;
            case 16000:
                msg.what = LOGO_UPDATE_POSITION;
                break;
            case 16550:
                msg.what = LOGO_INFO_CHANGE;
                break;
            default:
                break;
        }

        // Each message carries both ints and the object whether or not its handler reads them.
        // Size changes use arg1 and arg2, display mode and info key use arg1, and start, logo
        // info, view and position use obj.
        msg.arg1 = params1;
        msg.arg2 = params2;
        msg.obj = object;

        if(mEventHandler != null) {
            mEventHandler.sendMessage(msg);
        }
    }

    /**
     * Several event ids map here. After the renderer's timing is reset, a refresh schedules a
     * redraw.
     */
    private void onResetStartTime() {
        mLogoMgr.resetStartTime();
        mEventHandler.sendEmptyMessage(LOGO_REFRESH);
    }

    private void onViewSizeChange(int width, int height) {
        mLogoMgr.viewSizeChange(width, height);
        mEventHandler.sendEmptyMessage(LOGO_REFRESH);
    }

    private void onVideoSizeChange(int width, int height) {
        mLogoMgr.videoSizeChange(width, height);
        mEventHandler.sendEmptyMessage(LOGO_REFRESH);
    }

    /**
     * Other keys are only logged. For the scene key with an Integer object, the new scene reaches
     * the manager for renderers it builds later, and the local copy changes the draw delay.
     */
    private void onInfoChange(Object object, int infoKey) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(FILENAME)
                .append("PLAYER_STATE_REAL_TIME_INFO_CHANGE:").append(infoKey);
        StringOptimizer.recycleStringBuilder(builder);
        TVKLogUtil.i(TAG, builder.toString());
        // 8: logo场景类型
        if(infoKey == 8 && object != null) {
            try {
                if (object instanceof Integer) {
                    mScene = (Integer) object;
                    StringBuilder sceneBuilder = StringOptimizer.obtainStringBuilder().append("LogoScene:")
                            .append(mScene);
                    StringOptimizer.recycleStringBuilder(sceneBuilder);
                    TVKLogUtil.i(TAG, sceneBuilder.toString());
                    mLogoMgr.setScene(mScene);
                }
            } catch (Exception e) {
                StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("real time info change:")
                        .append(e.toString());
                StringOptimizer.recycleStringBuilder(errorBuilder);
                TVKLogUtil.e(TAG, errorBuilder.toString());
            }
        }
    }

    /**
     * A null logo from the extraction is still passed on, so the manager releases the renderer
     * left from the previous video. Exceptions from extraction or update are logged and swallowed.
     * No refresh is posted here, so the new logo shows at the next scheduled draw.
     */
    private void onUpdateLogoInfo(final TVKEventParams.GetVInfoResponseParam param)
    {
        if(param.videoInfo == null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(FILENAME)
                    .append("onDownload obj is null");
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(TAG, builder.toString());
        }
        else {
            try {
                TVKLogoCommonDefine.TVKLogo logo = TVKLogoUtils.getLogoInfoFromVideoInfo(
                        param.videoInfo);
                if(logo == null) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(FILENAME)
                            .append("onDownload no logo info");
                    StringOptimizer.recycleStringBuilder(builder);
                    TVKLogUtil.i(TAG, builder.toString());
                }

                mLogoMgr.updateLogoInfo(logo);
            }
            catch(Exception e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(FILENAME)
                        .append("onDownload ").append(e.toString());
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(TAG, builder.toString());
            }
        }
    }

    private void onRefresh() {
        // Removing the pending draw first merges several refreshes in a row into one draw timed
        // from the last one. Example: in scene 0, a display mode change and a size change 50 ms
        // apart give a single draw about 300 ms after the second.
        mEventHandler.removeMessages(LOGO_DRAW);
        // Scene 1 draws after 10 ms; every other scene waits 300 ms.
        if(mScene == 1) {
            mEventHandler.sendEmptyMessageDelayed(LOGO_DRAW, 10);
        }
        else {
            mEventHandler.sendEmptyMessageDelayed(LOGO_DRAW, 300);
        }
    }

    private void onStart(Object object) {
        if(object != null && object instanceof TVKEventParams.StartPlayParam) {

            TVKEventParams.StartPlayParam param = (TVKEventParams.StartPlayParam)object;

            // Only the first start initialises the manager and schedules drawing. Later start
            // events, and objects that are not start parameters, are ignored.
            if(param.isFirstStart != true) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(FILENAME)
                        .append("onStart return direct,no first!");
                StringOptimizer.recycleStringBuilder(builder);
                TVKLogUtil.i(TAG, builder.toString());
                return;
            }

            mLogoMgr.start();
            mEventHandler.sendEmptyMessage(LOGO_REFRESH);

        }
    }

    private void onDraw() {
        // Worked retry: when draw keeps failing, the first failure sets mCount to 1 and the fifth
        // sets it to 5, each posting a refresh. The sixth failure finds the count at 5 and stops,
        // so a failing streak runs at most six draws, 300 ms apart in scene 0. Until a success
        // clears the count, later failed draws do not retry either.
        if (mLogoMgr.draw()) {
            mCount = 0;
        }
        else if(mCount < MAX_RETRY_COUNT) {
            ++mCount;
            mEventHandler.sendEmptyMessage(LOGO_REFRESH);
        }
    }

    /**
     * The manager moves to stopped and drops its renderer. No refresh is posted, since draw would
     * return early in that state.
     */
    private void onReset() {
        if(mLogoMgr != null) {
            mLogoMgr.reset();
        }
    }

    private void onUpdateView(Object object) {
        // A non-null object that is not a ViewGroup is ignored. Null detaches the view from the
        // manager without scheduling a draw.
        if(object != null && object instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)object;

            mLogoMgr.updateView(viewGroup);

            mEventHandler.sendEmptyMessage(LOGO_REFRESH);

        }
        else if(object == null) {

            mLogoMgr.updateView(null);
        }
    }

    private void onSetDisplayMode(int params1) {
        mLogoMgr.setDisplayMode(params1);
        mEventHandler.sendEmptyMessage(LOGO_REFRESH);
    }

    /**
     * Clears every pending message, including scheduled draws, before handing the thread and
     * handler back to the pool. Afterwards onEvent finds no handler and drops events.
     */
    private void release() {
        mEventHandler.removeCallbacksAndMessages(null);
        TVKHandlerThreadPool.getInstance().recycle(mHandlerThread, mEventHandler);
        mEventHandler = null;
        mLogoMgr = null;
    }

    private void updatePlayerPosition(long position) {
        if(mLogoMgr != null) {
            mLogoMgr.updatePlayerPosition(position);
        }
    }

    /**
     * Runs on the pooled thread's looper, so the handler methods execute one at a time in posting
     * order, delayed draws included.
     */
    private class TVKLogoEventHandler extends Handler {

        private static final String FILENAME = "[TVKLogoEventHandler]";

        TVKLogoEventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case LOGO_START:
                    TVKLogUtil.i(TAG, FILENAME +
                            "LOGO_START");
                    onStart(msg.obj);
                    break;
                case LOGO_UPDATE_INFO:
                    TVKLogUtil.i(TAG, FILENAME +
                            "LOGO_UPDATE_INFO");
                    onUpdateLogoInfo((TVKEventParams.GetVInfoResponseParam)msg.obj);
                    break;
                case LOGO_REFRESH:
                    TVKLogUtil.i(TAG, FILENAME +
                            "LOGO_REFRESH");
                    onRefresh();
                    break;
                case LOGO_DRAW:
                    TVKLogUtil.i(TAG, FILENAME +
                            "LOGO_DRAW");
                    onDraw();
                    break;
                case LOGO_RESET:
                    TVKLogUtil.i(TAG, FILENAME +
                            "LOGO_RESET");
                    onReset();
                    break;
                case LOGO_SET_DISPLAY_MODE:
                    TVKLogUtil.i(TAG, FILENAME +
                            "LOGO_SET_DISPLAY_MODE");
                    onSetDisplayMode(msg.arg1);
                    break;
                case LOGO_VIDEO_SIZE_CHANGE:
                    TVKLogUtil.i(TAG, FILENAME +
                            "LOGO_VIDEO_SIZE_CHANGE");
                    onVideoSizeChange(msg.arg1, msg.arg2);
                    break;
                case LOGO_UPDATE_VIEW:
                    TVKLogUtil.i(TAG, FILENAME +
                            "LOGO_UPDATE_VIEW");
                    onUpdateView(msg.obj);
                    break;
                case LOGO_INFO_CHANGE:
                    TVKLogUtil.i(TAG, FILENAME +
                            "LOGO_INFO_CHANGE");
                    onInfoChange(msg.obj, msg.arg1);
                    break;
                case LOGO_VIEW_SIZE_CHANGE:
                    TVKLogUtil.i(TAG, FILENAME +
                            "LOGO_VIEW_SIZE_CHANGE");
                    onViewSizeChange(msg.arg1, msg.arg2);
                    break;
                case LOGO_RESET_REALTIME:
                    TVKLogUtil.i(TAG, FILENAME +
                            "LOGO_RESET_REALTIME");
                    onResetStartTime();
                    break;
                case LOGO_UPDATE_POSITION:
                    // Position updates are not logged and do not schedule a redraw.
                    updatePlayerPosition((Long)msg.obj);
                    break;
                case LOGO_RELASE:
                    TVKLogUtil.i(TAG, FILENAME +
                            "LOGO_RELASE");
                    release();
                    break;
                default:
                    break;
            }
        }
    }
}
