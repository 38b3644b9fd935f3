/*
 * Turns player events into VR report messages and handles them one at a time on a dedicated
 * handler thread, where subclasses build the actual report records. onEvent looks up the player
 * event id in the static mEventMaps table, wraps the arguments and a timestamp in a ReportMessage,
 * and posts it with inform. EvHandler then passes it through handleMessageReal to the executor
 * that msgFunctionInit registered for that id, and the executor calls one of the abstract handle
 * methods. The disk cache and the one-time FIRST_ENTER replay of earlier data are shared by every
 * instance in the process; the thread, handler, play type and dispatch table belong to each
 * instance. release, called directly or triggered by player event 11000, stops new posts and shuts
 * the thread down.
 */
package com.tencent.qqlive.tvkplayer.plugin.report.vrreport;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.plugin.ITVKPluginBase;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.plugin.report.options.TVKReportOptions;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKDiskReadWrite;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKHandlerThreadPool;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogReporter;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply handleLastMsg and one handler per report message. Every one of them is called
 * on mSyncThread, so calls made from this class run one after another and never overlap.
 */
public abstract class TVKVrReportBase implements ITVKPluginBase, ITVKVrReport {
    public static final String TAG = "TVKReport-vrreport[TVKVrReportBase.java]";
    private static final int REPORT_PLATFORM_ANDROID = 10;
    private static final int REPORT_PLATFORM_TV = 50;
    /**
     * FIRST_ENTER and EXIT_THR are Integer.MAX_VALUE minus 3 and minus 2, above every report id
     * used here, so EvHandler can tell these control messages apart from report messages.
     */
    private static final int FIRST_ENTER = 2147483644;
    private static final int EXIT_THR = 2147483645;
    /**
     * Disk store shared by all instances. The first instance whose init runs creates it, and this
     * class never resets it.
     */
    public static TVKDiskReadWrite mCache = null;
    /**
     * Maps a player event id to the report message id posted to the handler; onEvent drops any
     * event missing from it. It is filled only in the static block below and only read afterwards.
     * Some targets are shared: 10107 and 10108 both become 5196, and 10102 and 10601 both become
     * 5147.
     */
    private static Map<Integer, Integer> mEventMaps = new HashMap<>();
    /**
     * Process-wide flag, so only the first instance to run init posts FIRST_ENTER. Later instances
     * skip the replay of earlier data.
     */
    private static boolean mInit = false;

    // 播放器事件 -> vr上报消息
    static {
        mEventMaps.put(10005, 4104);
        mEventMaps.put(10201, 4097);
        mEventMaps.put(10303, 4105);
        mEventMaps.put(10304, 4106);
        mEventMaps.put(10100, 5097);
        mEventMaps.put(10101, 5098);
        mEventMaps.put(10102, 5147);
        mEventMaps.put(10103, 14100);
        mEventMaps.put(10104, 14098);
        mEventMaps.put(10107, 5196);
        mEventMaps.put(10108, 5196);
        mEventMaps.put(10109, 5176);
        mEventMaps.put(10110, 5177);
        mEventMaps.put(14000, 14101);
        mEventMaps.put(10111, 5166);
        mEventMaps.put(10112, 5167);
        mEventMaps.put(10200, 5116);
        mEventMaps.put(10300, 5106);
        mEventMaps.put(10302, 5108);
        mEventMaps.put(10400, 5126);
        mEventMaps.put(10401, 5127);
        mEventMaps.put(10500, 5137);
        mEventMaps.put(10501, 5138);
        mEventMaps.put(10502, 5139);
        mEventMaps.put(10503, 5140);
        mEventMaps.put(10600, 5146);
        mEventMaps.put(10601, 5147);
        mEventMaps.put(10700, 5156);
        mEventMaps.put(10701, 5157);
        mEventMaps.put(10800, 5186);
        mEventMaps.put(10802, 5187);
        mEventMaps.put(10900, 14106);
        mEventMaps.put(10901, 14107);
        mEventMaps.put(10016, 14116);
        mEventMaps.put(16550, 14117);
        mEventMaps.put(15300, 14196);
        mEventMaps.put(15302, 14197);
        mEventMaps.put(15501, 14296);
        mEventMaps.put(15502, 14297);
        mEventMaps.put(15504, 14298);
        mEventMaps.put(15503, 14299);
        mEventMaps.put(16200, 14396);
        mEventMaps.put(16201, 14397);
        mEventMaps.put(16500, 14496);
        mEventMaps.put(16501, 14597);
        mEventMaps.put(16700, 14696);
        mEventMaps.put(16701, 14697);
        mEventMaps.put(15800, 14796);
        mEventMaps.put(15801, 14797);
        mEventMaps.put(15802, 14798);
        mEventMaps.put(15803, 14799);
        // These four targets are handled by the download-progress, position, proxy and
        // update-param executors in msgFunctionInit.
        mEventMaps.put(15505, 4101);
        mEventMaps.put(16000, 4102);
        mEventMaps.put(13004, 4103);
        mEventMaps.put(16551, 4107);
    }

    /**
     * Report thread taken from the shared pool in init. It stays null when reporting is disabled
     * at construction, and release sets it back to null once the thread has been joined.
     */
    public HandlerThread mSyncThread;
    /**
     * Handler bound to mSyncThread's looper. It stays null when report_vr_enable was false at
     * construction, and then inform does nothing.
     */
    private EvHandler mEvHandler;
    /**
     * Per-instance table from report message id to executor. msgFunctionInit fills it before init
     * starts the thread, and afterwards it is only read, on the report thread.
     */
    private Map<Integer, MessageExecutor> mMessageHandler = new HashMap<>();
    private Context mCtx;

    private TVKLogReporter mLocalLogReporter;

    /**
     * Monitor for older Android versions: release waits on it until EvHandler reaches EXIT_THR,
     * sets mQuit and notifies.
     */
    private final Object mExitThread = new Object();
    /**
     * Copied into every ReportMessage that onEvent builds.
     */
    private long mCurrentPosition = 0;
    /**
     * Written by the report thread and read by the releasing thread. Both accesses happen inside
     * synchronized(mExitThread), so the waiting loop sees the write.
     */
    private boolean mQuit = false;
    /**
     * Once true, inform posts nothing more. It is never cleared, so an instance cannot report
     * again after release.
     */
    private boolean mRelease = false;
    /**
     * Play type of the last opened media, set when message 4104 is handled; it starts at 0. While
     * it equals 1, handleMessageReal drops every report message, including later ones, until
     * another 4104 changes it.
     */
    private int mPlayType;

    /**
     * When report_vr_enable is false, the constructor leaves the handler, thread and tables empty,
     * so release returns at once. onEvent also reads the flag again on each call.
     */
    public TVKVrReportBase(Context ctx) {
        mCtx = ctx;
        if (TVKMediaPlayerConfig.PlayerConfig.report_vr_enable.getValue()) {
            mLocalLogReporter = new TVKLogReporter();
            // msgFunctionInit must run before init so the dispatch table is complete before
            // FIRST_ENTER or any report message can reach the thread.
            msgFunctionInit();
            init();
        }
    }

    /**
     * 初始化
     */
    public void init() {
        // The class lock makes the null check and the creation one step across instances
        // constructed on different threads, so only one store is built.
        synchronized (TVKVrReportBase.class) {
            if (mCache == null) {
                mCache = new TVKDiskReadWrite(mCtx, "TVKVrReport");
            }
        }
        // Each instance gets its own thread and handler. The thread is started before getLooper,
        // which waits until the looper is ready, so the handler can be bound to it.
        mSyncThread = TVKHandlerThreadPool.getInstance().obtain("TVK-VrReportThread");
        mSyncThread.start();
        mEvHandler = new EvHandler(mSyncThread.getLooper());
        // FIRST_ENTER is posted only after mEvHandler is set, because inform drops messages while
        // the handler is null. Only the first instance in the process posts it, so handleLastMsg
        // runs once per process, on that instance's thread.
        synchronized (TVKVrReportBase.class) {
            if (!mInit) {
                mInit = true;
                inform(FIRST_ENTER, null);
            }
        }
    }

    /**
     * Runs on the caller's thread and only translates and posts; all handling happens later on
     * mSyncThread. Example: what 10201 maps to 4097, so a ReportMessage stamped with the current
     * wall-clock time is posted and later reaches handleGetVinfoResponse. An unmapped id leaves
     * msg at -1, and nothing is posted.
     */
    @Override
    public void onEvent(int what, int arg1, int arg2, String extra, Object obj) {
        if (!TVKMediaPlayerConfig.PlayerConfig.report_vr_enable.getValue()) {
            return;
        }

        int msg = -1;
        // Event 11000 starts an asynchronous release and posts no report message, because msg
        // stays -1.
        if (11000 == what) {
            // 释放线程
            reportRelease();
        } else if (mEventMaps.get(what) != null) {
            // Every value in mEventMaps is positive, so the msg > 0 test below passes exactly for
            // mapped events.
            msg = mEventMaps.get(what);
        }
        if (msg > 0) {
            ITVKVrReport.ReportMessage reportMessage = new ITVKVrReport.ReportMessage();
            reportMessage.mCurrentTime = System.currentTimeMillis();
            reportMessage.mCurrentPosition = mCurrentPosition;
            reportMessage.eventArg1 = arg1;
            reportMessage.eventArg2 = arg2;
            reportMessage.eventArg3 = extra;
            reportMessage.eventObject = obj;
            inform(msg, reportMessage);
        }
    }

    /**
     * release
     */
    private void reportRelease() {
        // release is handed to a pool thread because it blocks while joining mSyncThread, and on
        // older Android also waits for EXIT_THR; running it here would stall the caller of
        // onEvent. If submitting the task throws OutOfMemoryError, the release does not happen and
        // only a warning is logged.
        try {
            TVKThreadUtil.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    release();
                }
            });
        } catch (OutOfMemoryError e) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reportRelease:").append(e.toString());
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.w(TAG, builder.toString());
        }
    }

    /**
     * 投递用户事件给Handler线程
     */
    @Override
    public void inform(int eventId, Object data) {
        // Posts eventId as Message.what and data as Message.obj to the report thread. Calls made
        // after release, or on an instance built with reporting disabled, are ignored.
        if (!mRelease && mEvHandler != null) {
            mEvHandler.obtainMessage(eventId, data).sendToTarget();
        }
    }

    /**
     * 发送用户事件
     */
    @Override
    public void sendEventInner(Context context, String cmdKey, TVKProperties msgMap) {
        // Tracking and logging each have their own try, so a failed tracking call still lets the
        // log line run. A null msgMap, or a null mSyncThread after release, raises an exception
        // that is only logged or printed.
        try {
            TVKReportOptions.trackCustomKVEvent(context, cmdKey, msgMap.getProperties());
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }

        try {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("Thread id =").append(mSyncThread.getThreadId()).append(",Cmd:").append(cmdKey).append(",vrreport Msg Content =>").append(msgMap.toString());
            StringOptimizer.recycleStringBuilder(builder);
            TVKLogUtil.i(TAG, builder.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        // mRelease is set before anything else so that no new message is posted while the thread
        // shuts down.
        mRelease = true;
        TVKLogUtil.i(TAG, "release");
        // Reporting was disabled at construction, or an earlier release already finished.
        if (mSyncThread == null) {
            return;
        }

        // On API 18 and later, quitSafely lets the looper handle messages that are already due and
        // then stop. Older versions lack it, so an EXIT_THR message is queued behind pending
        // reports, and the caller waits for the handler to reach it before calling quit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mSyncThread.quitSafely();
        } else {
            synchronized (mExitThread) {
                // mQuit is reset and the message sent while holding the lock, so the handler
                // cannot notify before this thread starts waiting. The loop checks mQuit again
                // after every wakeup or 5-second timeout, which also covers spurious wakeups.
                mQuit = false;
                Message msg = Message.obtain();
                msg.what = EXIT_THR;
                mEvHandler.sendMessage(msg);

                while (!mQuit) {
                    try {
                        mExitThread.wait(5000, 0);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged, and the loop keeps waiting until mQuit is
                        // true.
                        TVKLogUtil.e(TAG, e);
                    }
                }
            }

            mSyncThread.quit();
        }

        try {
            // Waits for the report thread to exit so that no handler runs after release returns.
            // An interrupt here is logged, and release still clears the field.
            mSyncThread.join();
        } catch (InterruptedException e) {
            TVKLogUtil.e(TAG, e);
        }

        mSyncThread = null;
    }

    /**
     * vr主线消息分发
     */
    private void handleMessageReal(Message msg) {
        // 打开媒体时记录playType
        if (msg.what == 4104) {
            // Precondition: for 4104, obj is a ReportMessage whose eventObject is an
            // OpenMediaParam, which is what onEvent builds for player event 10005. Any other
            // payload makes these casts throw on the report thread.
            Object object = ((ReportMessage) msg.obj).eventObject;
            TVKEventParams.OpenMediaParam openMediaParam = (TVKEventParams.OpenMediaParam) object;
            TVKPlayerVideoInfo videoInfo = openMediaParam.mPlayerVideoInfo;
            // When the video info is missing, the previous play type is kept.
            if (null != videoInfo) {
                mPlayType = videoInfo.getPlayType();
            }
        }
        // playType为1时不分发
        if (mPlayType == 1) {
        } else {
            // This check comes after the 4104 update, so the open-media message itself is already
            // filtered by the new play type. Ids with no executor are ignored, and that includes a
            // second FIRST_ENTER, which falls through EvHandler to here.
            final MessageExecutor executor = mMessageHandler.get(msg.what);
            if (executor != null) {
                executor.execute(msg);
            }
        }
    }


    /**
     * msg行为派发表
     */
    private void msgFunctionInit() {
        // Registers one executor per report message id, each forwarding to one abstract handler.
        // Three ids registered here, 4099, 14099 and 5168, are not targets in mEventMaps, so their
        // handlers run only when those ids are posted through inform directly.
        mMessageHandler.put(4104, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleOpenMedia(msg);
            }
        });
        // get vinfo服务器返回
        mMessageHandler.put(4097, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleGetVinfoResponse(msg);
            }
        });
        // clip开始事件
        mMessageHandler.put(4105, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleClipStart(msg);
            }
        });
        // clip结束事件
        mMessageHandler.put(4106, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleClipEof(msg);
            }
        });
        mMessageHandler.put(4099, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handleDeviceInfo(msg);
            }
        });
        // 4101, 4102 and 4103 come from player events 15505, 16000 and 13004.
        mMessageHandler.put(4101, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleDownloadProgressUpdate(msg);
            }
        });
        mMessageHandler.put(4102, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handlePositionUpdate(msg);
            }
        });
        mMessageHandler.put(4103, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleIsUseProxy(msg);
            }
        });
        mMessageHandler.put(5097, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handlePlayerCreateStart(msg);
            }
        });
        mMessageHandler.put(5098, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handlePlayerCreateEnd(msg);
            }
        });
        mMessageHandler.put(5106, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handleAdCGIStart(msg);
            }
        });
        mMessageHandler.put(5108, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
               handleAdCGIEnd(msg);
            }
        });
        // 获取vinfo开始
        mMessageHandler.put(5116, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleGetVinfoStart(msg);
            }
        });
        // 获取vkey开始
        mMessageHandler.put(5126, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handleGetVKeyStart(msg);
            }
        });
        // 获取vkey结束
        mMessageHandler.put(5127, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handleGetVKeyEnd(msg);
            }
        });
        mMessageHandler.put(5137, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleAdLoadingLoadingStart(msg);
            }
        });
        mMessageHandler.put(5138, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleAdLoadingLoadingEnd(msg);
            }
        });
        mMessageHandler.put(5139, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleAdLoadingPlayStart(msg);
            }
        });
        mMessageHandler.put(5140, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleAdLoadingPlayEnd(msg);
            }
        });
        // videoloading开始
        mMessageHandler.put(5146, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
               handleVideoLoadingStart(msg);
            }
        });
        // videoloading结束
        mMessageHandler.put(5147, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleVideoLoadingEnd(msg);
            }
        });
        // play模式
        mMessageHandler.put(14100, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handlePlayerPlay(msg);
            }
        });
        // pause模式
        mMessageHandler.put(14098, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
               handlePlayerPause(msg);
            }
        });
        // resume模式
        mMessageHandler.put(14099, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
               handlePlayerResume(msg);
            }
        });
        // second buffering开始
        mMessageHandler.put(5166, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleSecondBufferingStart(msg);
            }
        });
        mMessageHandler.put(5167, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleSecondBufferingEnd(msg);
            }
        });
        mMessageHandler.put(5168, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleSecondBufferingFin(msg);
            }
        });
        mMessageHandler.put(5176, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
               handleSeekStart(msg);
            }
        });
        // seek end
        mMessageHandler.put(5177, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handleSeekEnd(msg);
            }
        });
        mMessageHandler.put(14101, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handlePlayerSpeedRatioChanged(msg);
            }
        });
        mMessageHandler.put(5156, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handleSwitchDefLoadingStart(msg);
            }
        });
        mMessageHandler.put(5157, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handleSwitchDefLoadingEnd(msg);
            }
        });
        mMessageHandler.put(5186, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
               handleSwitchDefStart(msg);
            }
        });
        mMessageHandler.put(5187, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleSwitchDefEnd(msg);
            }
        });
        mMessageHandler.put(5196, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handlePlayVideoFinish(msg);
            }
        });
        mMessageHandler.put(14106, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handlePlayerExitBackground(msg);
            }
        });
        mMessageHandler.put(14107, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handlePlayerEnterForeground(msg);
            }
        });
        mMessageHandler.put(14116, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
               handlePlayerSaveReportData(msg);
            }
        });
        // 实时打点信息
        mMessageHandler.put(14117, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handlePlayerRealtimeInfoChanged(msg);
            }
        });
        // decode mode
        mMessageHandler.put(14196, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handlePlayerDecodeMode(msg);
            }
        });
        mMessageHandler.put(14197, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handlePlayerSubDecodeMode(msg);
            }
        });
        mMessageHandler.put(14296, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleDownloadKitCdnUrlUpdate(msg);
            }
        });
        mMessageHandler.put(14297, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleDownloadKitCdnInfoUpate(msg);
            }
        });
        mMessageHandler.put(14298, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleDownloadKitProtocolUpdate(msg);
            }
        });
        mMessageHandler.put(14299, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleDownloadKitDownLoadStatusUpdate(msg);
            }
        });
        // video首帧解码打点
        mMessageHandler.put(14396, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleVideoFirstVideoDecodeStart(msg);
            }
        });
        // video首帧开始渲染打点
        mMessageHandler.put(14397, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleVideoFirstFrameStart(msg);
            }
        });
        // video画面跳帧打点
        mMessageHandler.put(14496, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleVideoPtsSkip(msg);
            }
        });
        // audio跳帧打点
        mMessageHandler.put(14597, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleAudioPtsSkip(msg);
            }
        });
        mMessageHandler.put(14696, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleSubTitleLoadStart(msg);
            }
        });
        mMessageHandler.put(14697, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleSubTitleLoadEnd(msg);
            }
        });
        // multi audio switch start
        mMessageHandler.put(14796, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleSwitchAudioStart(msg);
            }
        });
        // multi audio switch io
        mMessageHandler.put(14797, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handleSwitchAudioStartToPlayer(msg);
            }
        });
        // multi audio switch buffer
        mMessageHandler.put(14798, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                 handleSwitchAudioLoadingStart(msg);
            }
        });
        // multi audio switch end
        mMessageHandler.put(14799, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
              handleSwitchAudioEnd(msg);
            }
        });
        mMessageHandler.put(4107, new MessageExecutor() {
            @Override
            public void execute(Message msg) {
                handleUpdateParam(msg);
            }
        });
    }

    /**
     * Runs on mSyncThread and separates the two control messages from report messages. mFirst
     * makes handleLastMsg run at most once per handler, even if FIRST_ENTER arrives again.
     */
    private class EvHandler extends Handler {
        private boolean mFirst = true;

        EvHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == FIRST_ENTER && mFirst) {
                // 处理上次的数据
                handleLastMsg(mCtx);
                mFirst = false;
            } else if (msg.what == EXIT_THR) {
                // mQuit is set and notify called under the same lock the releaser waits on, so the
                // woken waiter always sees mQuit as true.
                synchronized (mExitThread) {
                    mExitThread.notify();
                    mQuit = true;
                }
            } else {
                // vr子线消息分发
                handleMessageReal(msg);
            }
        }
    }

    /**
     * Single-method callback stored in mMessageHandler; each entry passes the Message on
     * unchanged.
     */
    interface MessageExecutor {
        void execute(Message msg);
    }

    /**
     * Called once per process, on the first instance's report thread, with the Context given to
     * the constructor. Its message is queued in init, ahead of any report message that instance
     * can post.
     */
    public abstract void handleLastMsg(Context mCtx);

    /**
     * Called for 4104 after mPlayType has been updated, and only when that play type is not 1.
     */
    public abstract void handleOpenMedia(Message msg);

    /**
     * Like the other handlers below, runs on mSyncThread; obj holds the ReportMessage from onEvent
     * when the message came from a player event. Reached from event 10201.
     */
    public abstract void handleGetVinfoResponse(Message msg);

    public abstract void handleClipStart(Message msg);

    public abstract void handleClipEof(Message msg);

    /**
     * Reached only when 4099 is posted through inform, since no player event maps to it.
     */
    public abstract void handleDeviceInfo(Message msg);

    public abstract void handleDownloadProgressUpdate(Message msg);

    public abstract void handlePositionUpdate(Message msg);

    public abstract void handleIsUseProxy(Message msg);

    public abstract void handlePlayerCreateStart(Message msg);

    public abstract void handlePlayerCreateEnd(Message msg);

    public abstract void handleAdCGIStart(Message msg);

    public abstract void handleAdCGIEnd(Message msg);

    public abstract void handleGetVinfoStart(Message msg);

    public abstract void handleGetVKeyStart(Message msg);

    public abstract void handleGetVKeyEnd(Message msg);

    public abstract void handleAdLoadingLoadingStart(Message msg);

    public abstract void handleAdLoadingLoadingEnd(Message msg);

    public abstract void handleAdLoadingPlayStart(Message msg);

    public abstract void handleAdLoadingPlayEnd(Message msg);

    public abstract void handleVideoLoadingStart(Message msg);

    /**
     * Reached from both 10102 and 10601. msg.what is 5147 either way, so it cannot tell which
     * player event fired.
     */
    public abstract void handleVideoLoadingEnd(Message msg);

    public abstract void handlePlayerPlay(Message msg);

    public abstract void handlePlayerPause(Message msg);

    /**
     * Reached only when 14099 is posted through inform.
     */
    public abstract void handlePlayerResume(Message msg);

    public abstract void handleSecondBufferingStart(Message msg);

    public abstract void handleSecondBufferingEnd(Message msg);

    /**
     * Reached only when 5168 is posted through inform.
     */
    public abstract void handleSecondBufferingFin(Message msg);

    public abstract void handleSeekStart(Message msg);

    public abstract void handleSeekEnd(Message msg);

    /**
     * Reached from player event 14000 through 14101.
     */
    public abstract void handlePlayerSpeedRatioChanged(Message msg);

    public abstract void handleSwitchDefLoadingStart(Message msg);

    public abstract void handleSwitchDefLoadingEnd(Message msg);

    public abstract void handleSwitchDefStart(Message msg);

    public abstract void handleSwitchDefEnd(Message msg);



    /**
     * Reached from both 10107 and 10108 through 5196.
     */
    public abstract void handlePlayVideoFinish(Message msg);


    public abstract void handlePlayerEnterForeground(Message msg);

    public abstract void handlePlayerExitBackground(Message msg);

    /**
     * Reached from player event 10016 through 14116.
     */
    public abstract void handlePlayerSaveReportData(Message msg);

    /**
     * Reached from player event 16550 through 14117.
     */
    public abstract void handlePlayerRealtimeInfoChanged(Message msg);

    public abstract void handlePlayerDecodeMode(Message msg);

    public abstract void handlePlayerSubDecodeMode(Message msg);

    public abstract void handleDownloadKitCdnUrlUpdate(Message msg);

    public abstract void handleDownloadKitCdnInfoUpate(Message msg);

    public abstract void handleDownloadKitProtocolUpdate(Message msg);

    public abstract void handleDownloadKitDownLoadStatusUpdate(Message msg);

    public abstract void handleVideoFirstVideoDecodeStart(Message msg);

    public abstract void handleVideoFirstFrameStart(Message msg);

    public abstract void handleVideoPtsSkip(Message msg);

    public abstract void handleAudioPtsSkip(Message msg);

    public abstract void handleSubTitleLoadStart(Message msg);

    public abstract void handleSubTitleLoadEnd(Message msg);

    public abstract void handleSwitchAudioStart(Message msg);

    public abstract void handleSwitchAudioStartToPlayer(Message msg);

    public abstract void handleSwitchAudioLoadingStart(Message msg);

    public abstract void handleSwitchAudioEnd(Message msg);

    /**
     * Reached from player event 16551 through 4107.
     */
    public abstract void handleUpdateParam(Message msg);
}
