/*
 * Runs a draw-a-shape ad gesture as a single shared instance. createDrawGestureView stores the
 * ad's gesture config and adds a disabled, full-size GestureOverlayView to a container.
 * startEnableDrawAfterAdShow then posts handler messages that enable the overlay and, optionally,
 * disable it later. When a stroke ends, checkGestureResult tests it against the stored config,
 * vibrates on a hit and passes the result and the first stroke's end points to the gesture
 * listeners. A second listener list serves the bonus page: openBonusPage starts
 * QAdBonusPageActivity, and dispatchBonusPageEvent turns int event codes into per-event callbacks.
 * release clears the view, the gesture listeners and pending messages, but keeps the config and
 * the bonus listeners.
 */
package com.tencent.qqlive.qadcommon.gesture;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.GestureStroke;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdGestureInfo;
import com.tencent.qqlive.qadcommon.gesture.bonus.QAdBonusPageActivity;
import com.tencent.qqlive.qadcommon.gesture.bonus.QAdBonusPageParams;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 手势画框业务管理
 */

public class QAdDrawGestureManager implements GestureOverlayView.OnGestureListener, GestureOverlayView.OnGesturePerformedListener {
    private static final String TAG = "QAdDrawGestureManager";
    /**
     * Message codes read by mHandler. Any other code takes the disable path, because isEnable
     * starts as false.
     */
    private static final int MSG_ENABLE_DRAW = 1;
    private static final int MSG_DISABLE_DRAW = 2;

    /**
     * Fallback stroke colour used when the config colour is null or empty; it is parsed by
     * Color.parseColor.
     */
    private static final String DEFAULT_PAINT_COLOR = "#FF6022";
    /**
     * Stroke width in dp, converted to pixels once when the overlay is built.
     */
    private static final int DEFAULT_PATH_WIDTH_DP = 8;
    /**
     * Vibration length in milliseconds, used only when a stroke hits.
     */
    private static final int DEFAULT_VIBRATE_DURATION = 200;

    /**
     * Set only by createDrawGestureView. startTime and endTime are in seconds, and the object is
     * also the match target in checkGestureResult.
     */
    private AdGestureInfo mGestureInfo;           // 手势画框具体信息
    /**
     * While this is non-null, createDrawGestureView does nothing. release nulls it, so a later
     * create builds a fresh overlay.
     */
    private GestureOverlayView mDrawGestureView;  // 手势画框view
    private Vibrator mVibrator;                   // 震动控制

    /**
     * Copy-on-write iteration uses a snapshot, so a listener may add or remove gesture listeners
     * from inside a callback. There is no duplicate check, so a listener added twice is called
     * twice.
     */
    private List<QAdDrawGestureListener> mGestureListeners = new CopyOnWriteArrayList<>();
    /**
     * A plain ArrayList, so bonus callbacks must not add or remove bonus listeners while a
     * dispatch loop is running. It is emptied by Event_DESTROY, not by release.
     */
    private List<QAdDrawGestureBonusPageListener> mBonusPageListeners = new ArrayList<>();

    private static QAdDrawGestureManager mInstance = null;

    private QAdDrawGestureManager() {

    }

    /**
     * synchronized, so concurrent first calls still create exactly one instance.
     */
    public static synchronized QAdDrawGestureManager getInstance() {
        if (mInstance == null) {
            mInstance = new QAdDrawGestureManager();
        }
        return mInstance;
    }

    /**
     * 添加手势画框监听器
     * @param listener 监听器
     */
    public void addListener(QAdDrawGestureListener listener) {
        // Null is ignored. Adding the same listener again stores it again.
        if (listener != null) {
            mGestureListeners.add(listener);
        }
    }

    /**
     * 删除手势画框监听器
     * @param listener 监听器
     */
    public void removeListener(QAdDrawGestureListener listener) {
        if (listener != null) {
            mGestureListeners.remove(listener);
        }
    }

    /**
     * 添加上报广告页监听器
     * @param bonusPageListener 上报广告页监听器
     */
    public void addBonusPageListener(QAdDrawGestureBonusPageListener bonusPageListener) {
        if (bonusPageListener != null) {
            mBonusPageListeners.add(bonusPageListener);
        }
    }

    /**
     * 删除上报广告页监听器
     * @param bonusPageListener 上报广告页监听器
     */
    public void removeBonusPageListener(QAdDrawGestureBonusPageListener bonusPageListener) {
        if (bonusPageListener != null) {
            mBonusPageListeners.remove(bonusPageListener);
        }
    }

    /**
     * 广告开始播放后，延迟一段时间再显示手势画框，或直接画框
     * @param isNow 是否立即展示手势
     */
    public void startEnableDrawAfterAdShow(boolean isNow) {
        QAdLog.d(TAG, "startEnableDrawAfterAdShow");
        // Nothing is scheduled until createDrawGestureView has stored a config.
        if (mGestureInfo == null) {
            return;
        }

        // The immediate path sets no disable timer, so the overlay stays enabled until release.
        if (isNow) {
            // 立即显示
            mHandler.sendEmptyMessage(MSG_ENABLE_DRAW);
        } else {
            // 广告开始播放后，延迟一段时间再显示手势画框
            int showTime = 0; //default is 0, means show instantly
            // A zero or negative startTime keeps showTime at 0. For example, startTime -3 enables
            // the overlay on the next handler turn.
            if (mGestureInfo.startTime > 0) {
                showTime = mGestureInfo.startTime;
            }
            // Seconds become milliseconds here: startTime 3 gives a 3000 ms delay.
            mHandler.sendEmptyMessageDelayed(MSG_ENABLE_DRAW, showTime * 1000L);

            // 打印log
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
                    .append("startEnableDrawAfterAdShow: enable draw in ")
                    .append(showTime).append("s later");
            StringOptimizer.recycleStringBuilder(logBuilder);
            QAdLog.d(TAG, logBuilder.toString());

            // 广告开始播放后，延迟一段时间取消显示手势画框
            // 如果配置消失时间小于等于创建时间，那么手势一直点亮，直到用户触发成功
            if (mGestureInfo.endTime > 0 && mGestureInfo.endTime > mGestureInfo.startTime) {
                // Both delays count from this call, not from the enable. With startTime 3 and
                // endTime 10, drawing is live from 3 s to 10 s, a 7 s window. With endTime 2 and
                // startTime 3, no disable is posted and the overlay stays on.
                mHandler.sendEmptyMessageDelayed(MSG_DISABLE_DRAW, mGestureInfo.endTime * 1000L);

                // 打印log
                StringBuilder disableLogBuilder = StringOptimizer.obtainStringBuilder()
                        .append("startEnableDrawAfterAdShow: disable draw in ")
                        .append(mGestureInfo.endTime).append("s later");
                StringOptimizer.recycleStringBuilder(disableLogBuilder);
                QAdLog.d(TAG, disableLogBuilder.toString());
            }
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the manager, meaning
     * the first getInstance caller. All enable and disable changes run on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean isEnable = false;
            // There is no default branch: an unknown code leaves isEnable false and disables the
            // overlay.
            switch (msg.what) {
                case MSG_ENABLE_DRAW:
                    isEnable = true;
                    break;
                case MSG_DISABLE_DRAW:
                    isEnable = false;
                    break;
            }

            // A message that arrives after release, or before any overlay exists, changes nothing.
            if (mDrawGestureView != null) {
                mDrawGestureView.setEnabled(isEnable);

                // 打印日志
                StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().
                        append("mHandler mDrawGestureView.setEnabled:");
                logBuilder.append(isEnable);
                StringOptimizer.recycleStringBuilder(logBuilder);
                QAdLog.d(TAG, logBuilder.toString());
            }
        }
    };

    /**
     * 开始创建画框背景view，使用手势操作
     * @param context 上下文
     * @param container 手势遮罩容器
     * @param gestureInfo 手势详细信息
     */
    public void createDrawGestureView(Context context, ViewGroup container, AdGestureInfo gestureInfo) {
        // A second call while an overlay exists is ignored, even if it brings a different config.
        // A null config is also ignored.
        if (mDrawGestureView == null && gestureInfo != null) {
            // 记录广告配置
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("createDrawGestureView - gestureInfo（");
            builder.append("startTime:");
            builder.append(gestureInfo.startTime).append(", ");
            builder.append("endTime:");
            builder.append(gestureInfo.endTime).append(", ");
            builder.append("color:");
            builder.append(gestureInfo.color).append(", ");
            builder.append("distance:");
            builder.append(gestureInfo.distance).append(", ");
            builder.append("points:");
            builder.append(gestureInfo.points);
            builder.append(")");
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.d(TAG, builder.toString());
            // The config is stored before the overlay is built, so it stays set even if building
            // the overlay throws.
            mGestureInfo = gestureInfo;

            // 震动
            mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // Any failure while building or attaching the overlay is logged and not rethrown to
            // the caller.
            try {
                // 创建手势画框view，默认不展示手势，等待启动命令到来
                mDrawGestureView = new GestureOverlayView(context);
                // With single-stroke type, each finger lift ends the gesture, so onGestureEnded
                // checks one stroke at a time.
                mDrawGestureView.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_SINGLE);
                // The same colour is used for certain and uncertain strokes, so the path looks the
                // same whatever the recognition state.
                mDrawGestureView.setGestureColor(getGestureColor(gestureInfo));
                mDrawGestureView.setUncertainGestureColor(getGestureColor(gestureInfo));
                int pathWidth = AdCoreUtils.dip2px(DEFAULT_PATH_WIDTH_DP); // 线条的宽度为8dp
                mDrawGestureView.setGestureStrokeWidth(pathWidth);          // 设置绘制路径的画笔宽度
                // With a zero offset and fading off, the drawn path stays on screen after the
                // finger lifts.
                mDrawGestureView.setFadeOffset(0);                          // 设置绘制路径的脏矩形多长时间移除
                mDrawGestureView.setFadeEnabled(false);                     // 设置手势路径是否可以移除
                // The overlay starts disabled; only MSG_ENABLE_DRAW turns it on.
                mDrawGestureView.setEnabled(false);
                // Registering this instance routes stroke start and end events into the dispatch
                // methods below.
                mDrawGestureView.addOnGestureListener(this);
                mDrawGestureView.addOnGesturePerformedListener(this);

                // MATCH_PARENT in both directions makes the overlay cover the whole container.
                ViewGroup.LayoutParams params =
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                container.addView(mDrawGestureView, params);
            } catch (Exception e) {
                StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
                        .append("createVideoAdView --> failed! exception = ")
                        .append(e.getMessage());
                StringOptimizer.recycleStringBuilder(logBuilder);
                QAdLog.e(TAG, logBuilder.toString());
            }
        }
    }

    /**
     * Picks the config colour if it is non-empty, otherwise DEFAULT_PAINT_COLOR. If
     * Color.parseColor rejects the string, for example "#12", the result is Color.WHITE.
     */
    private int getGestureColor(AdGestureInfo gestureInfo) {
        String colorString = DEFAULT_PAINT_COLOR;
        if (gestureInfo != null && !TextUtils.isEmpty(gestureInfo.color)) {
            colorString = gestureInfo.color;
        }

        int color;
        try {
            color = Color.parseColor(colorString);
        } catch (Exception ex) {
            color = Color.WHITE;

            // 打印log
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
                    .append("getGestureColor fail: ").append(gestureInfo.color);
            StringOptimizer.recycleStringBuilder(logBuilder);
            QAdLog.w(TAG, logBuilder.toString());
        }
        return color;
    }

    /**
     * Gesture listeners hear about the start before any result for the same stroke.
     */
    @Override
    public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
        QAdLog.d(TAG, "onGestureStarted");
        dispatchDrawGestureStartEvent();
    }

    @Override
    public void onGesture(GestureOverlayView overlay, MotionEvent event) { }

    /**
     * A null overlay skips the result, so listeners then get a start with no matching result.
     */
    @Override
    public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
        QAdLog.d(TAG, "onGestureEnded");
        if (overlay != null) {
            checkGestureResult(overlay.getGesture());
        }
    }

    @Override
    public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
        QAdLog.d(TAG, "onGestureCancelled");
    }

    /**
     * Left empty: hit testing is done in onGestureEnded through QAdGestureUtils, not through
     * gesture-library recognition.
     */
    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) { }

    /**
     * Listeners are told the outcome on both a hit and a miss; vibration happens only on a hit.
     * The clickInfo passed to them may be null.
     */
    private void checkGestureResult(Gesture gesture) {
        // 判断手势结果
        boolean isHit = QAdGestureUtils.checkGestureHit(gesture, mGestureInfo);

        // 震动提醒
        if (isHit && mVibrator != null) {
            mVibrator.vibrate(DEFAULT_VIBRATE_DURATION);
        }

        // 返回结果
        Map<String, String> clickInfo = makeClickInfo(gesture);
        dispatchDrawGestureResultEvent(isHit, clickInfo);

        // 打印log
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
                .append("checkGestureResult: ").append(isHit ? "匹配成功" : "匹配失败");
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.d(TAG, logBuilder.toString());
    }

    /**
     * GestureStroke.points is a flat x,y array, and only the first stroke is read. For points
     * {10,20,30,40,50,60}, down is (10,20) and up is (50,60). An array of exactly two values gives
     * the same down and up point, and fewer than two values gives null.
     */
    private Map<String, String> makeClickInfo(Gesture gesture) {
        if (gesture == null) {
            return null;
        }

        ArrayList<GestureStroke> strokes = gesture.getStrokes();
        if (strokes == null || strokes.size() == 0) {
            QAdLog.w(TAG, "onGesturePerformed: empty strokes");
            return null;
        }

        GestureStroke firstStroke = strokes.get(0);
        if (firstStroke == null || firstStroke.points == null || firstStroke.points.length < 2) {
            return null;
        }
        float downX = firstStroke.points[0];
        float downY = firstStroke.points[1];
        float upX = firstStroke.points[firstStroke.points.length - 2];
        float upY = firstStroke.points[firstStroke.points.length - 1];

        Map<String, String> clickInfo = new HashMap<>();
        clickInfo.put(ClickInfo.DOWN_X, String.valueOf(downX));
        clickInfo.put(ClickInfo.DOWN_Y, String.valueOf(downY));
        clickInfo.put(ClickInfo.UP_X, String.valueOf(upX));
        clickInfo.put(ClickInfo.UP_Y, String.valueOf(upY));
        return clickInfo;
    }

    /**
     * Source-retention annotation used only as a namespace for the clickInfo map keys.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClickInfo {
        String DOWN_X = "DOWN_X";
        String DOWN_Y = "DOWN_Y";
        String UP_X = "UP_X";
        String UP_Y = "UP_Y";
    }

    /**
     * 打开手势画框后的上报广告页提供业务回调
     * @param context 上下文
     * @param param 上报广告页所需参数
     */
    public boolean openBonusPage(Context context, QAdBonusPageParams param) {
        // param is logged through its toString.
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("openBonusPage - ").append(param);
        StringOptimizer.recycleStringBuilder(logBuilder);
        QAdLog.d(TAG, logBuilder.toString());

        boolean isSuccess = false;
        // The page parameters travel under the extra key "param_page_info".
        Intent intent = new Intent(context, QAdBonusPageActivity.class);
        intent.putExtra("param_page_info", param);
        // Any Throwable from startActivity, such as a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK, becomes a false return instead of propagating.
        try {
            context.startActivity(intent);
            isSuccess = true;
        } catch (Throwable throwable) {
            isSuccess = false;
            QAdLog.w(TAG, "start bonus activity failed!!");
        }
        return isSuccess;
    }

    /**
     * 上报广告页事件分发
     * @param event 事件
     * @param eventData 事件携带数据
     */
    public void dispatchBonusPageEvent(Context context, @BonusPageEvent int event, Object eventData) {
        // Events whose eventData has the wrong type are dropped silently, and unknown codes are
        // ignored.
        switch (event) {
            case BonusPageEvent.Event_Playing_Action_Click:
                if (eventData instanceof Map) {
                    dispatchPlayingActionButtonClick(context, false, (Map) eventData);
                }
                break;
            case BonusPageEvent.Event_End_Action_Click:
                if (eventData instanceof Map) {
                    dispatchEndActionButtonClick(context, false, (Map) eventData);
                }
                break;
            // The landing page auto-open reuses the end-button callback with autoOpenLandingPage
            // true and a null clickInfo.
            case BonusPageEvent.Event_Auto_Open_LandingPage:
                dispatchEndActionButtonClick(context, true, null);
                break;
            case BonusPageEvent.Event_Replay_Click:
                dispatchReplayButtonClick();
                break;
            case BonusPageEvent.Event_Mute_Click:
                if (eventData instanceof Boolean) {
                    dispatchMuteButtonClick((boolean)eventData);
                }
                break;
            case BonusPageEvent.Event_Skip_Click:
                dispatchSkipButtonClick();
                break;
            case BonusPageEvent.Event_Play_Start:
                if (eventData instanceof Boolean) {
                    dispatchPlayStart((boolean)eventData);
                }
                break;
            case BonusPageEvent.Event_Play_Finish:
                if (eventData instanceof Boolean) {
                    dispatchPlayFinish((boolean)eventData);
                }
                break;
            case BonusPageEvent.Event_Play_NotFinish:
                if (eventData instanceof Integer) {
                    dispatchPlayNotFinish((int)eventData);
                }
                break;
            // Removes every bonus listener, so a caller must add its listeners again before the
            // next bonus page.
            case BonusPageEvent.Event_DESTROY:
                if (mBonusPageListeners != null) {
                    mBonusPageListeners.clear();
                }
                break;
            // Shares a callback with Event_Playing_Action_Click; only the isFullscreen flag tells
            // the two apart.
            case BonusPageEvent.Event_Playing_Fullscreen_Action_Click:
                if (eventData instanceof Map) {
                    dispatchPlayingActionButtonClick(context, true, (Map) eventData);
                }
                break;
        }
    }

    /**
     * Source-retention constants for the event argument of dispatchBonusPageEvent; each comment
     * names the eventData type expected.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BonusPageEvent {
        /**
         * 播放中的行动按钮被点击
         * eventData = clickInfo
         */
        int Event_Playing_Action_Click = 1;
        /**
         * 播放完毕后的行动按钮被点击
         * eventData = clickInfo
         */
        int Event_End_Action_Click = 2;
        /**
         * 重播按钮被点击
         * eventData = null
         */
        int Event_Replay_Click = 3;
        /**
         * 用户点击了行动按钮，现在自动打开落地页
         * eventData = null
         */
        int Event_Auto_Open_LandingPage = 4;
        /**
         * 静音按钮被点击
         * eventData = isMute
         */
        int Event_Mute_Click = 5;
        /**
         * 用户点击了跳过按钮
         * eventData = null
         */
        int Event_Skip_Click = 6;
        /**
         * 界面销毁
         * eventData = null
         */
        int Event_DESTROY = 7;
        /**
         * 开始播放视频
         * eventData = isUserActive
         */
        int Event_Play_Start = 8;
        /**
         * 播放视频完成
         * eventData = isUserActive
         */
        int Event_Play_Finish = 9;
        /**
         * 播放视频未完成就停止播放了，cause 表示停止原因
         * eventData = cause
         */
        int Event_Play_NotFinish = 10;
        /**
         * 全屏 播放中的行动按钮被点击
         * eventData = clickInfo
         */
        int Event_Playing_Fullscreen_Action_Click = 11;
    }

    /**
     * Values carried as eventData of Event_Play_NotFinish and passed unchanged to
     * onBonusPageVideoPlayNotFinish.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayNotFinishCause {
        /**
         * 失败
         */
        int Cause_Play_Failed = 1;
        /**
         * 用户点击了跳过
         */
        int Cause_User_Skip = 2;
        /**
         * 用户点击了行动按钮
         */
        int Cause_Action_Click = 3;
    }

    /**
     * Loops over a snapshot of the gesture listeners, skipping null entries.
     */
    private void dispatchDrawGestureStartEvent() {
        if (mGestureListeners != null) {
            for (QAdDrawGestureListener listener : mGestureListeners) {
                if (listener != null) {
                    listener.onGestureStart();
                }
            }
        }
    }

    /**
     * clickInfo is passed through unchanged and may be null when the stroke had no usable points.
     */
    private void dispatchDrawGestureResultEvent(boolean isHit, Map clickInfo) {
        if (mGestureListeners != null) {
            for (QAdDrawGestureListener listener : mGestureListeners) {
                if (listener != null) {
                    listener.onGestureResult(isHit, clickInfo);
                }
            }
        }
    }

    /**
     * isFullscreen is false for Event_Playing_Action_Click and true for
     * Event_Playing_Fullscreen_Action_Click.
     */
    private void dispatchPlayingActionButtonClick(Context context, boolean isFullscreen, Map clickInfo) {
        if (mBonusPageListeners != null) {
            for (QAdDrawGestureBonusPageListener listener : mBonusPageListeners) {
                if (listener != null) {
                    listener.onBonusPagePlayingActionButtonClick(context, isFullscreen, clickInfo);
                }
            }
        }
    }

    /**
     * autoOpenLandingPage is true only for Event_Auto_Open_LandingPage, which always passes a null
     * clickInfo.
     */
    private void dispatchEndActionButtonClick(Context context, boolean autoOpenLandingPage, Map clickInfo) {
        if (mBonusPageListeners != null) {
            for (QAdDrawGestureBonusPageListener listener : mBonusPageListeners) {
                if (listener != null) {
                    listener.onBonusPageEndActionButtonClick(context, autoOpenLandingPage, clickInfo);
                }
            }
        }
    }

    private void dispatchReplayButtonClick() {
        if (mBonusPageListeners != null) {
            for (QAdDrawGestureBonusPageListener listener : mBonusPageListeners) {
                if (listener != null) {
                    listener.onBonusPageReplayButtonClick();
                }
            }
        }
    }

    private void dispatchMuteButtonClick(boolean isMute) {
        if (mBonusPageListeners != null) {
            for (QAdDrawGestureBonusPageListener listener : mBonusPageListeners) {
                if (listener != null) {
                    listener.onBonusPageMuteButtonClick(isMute);
                }
            }
        }
    }

    private void dispatchSkipButtonClick() {
        if (mBonusPageListeners != null) {
            for (QAdDrawGestureBonusPageListener listener : mBonusPageListeners) {
                if (listener != null) {
                    listener.onBonusPageSkipButtonClick();
                }
            }
        }
    }

    /**
     * The flag is the Boolean eventData of Event_Play_Start.
     */
    private void dispatchPlayStart(boolean isUserUsered) {
        if (mBonusPageListeners != null) {
            for (QAdDrawGestureBonusPageListener listener : mBonusPageListeners) {
                if (listener != null) {
                    listener.onBonusPageVideoPlayStart(isUserUsered);
                }
            }
        }
    }

    /**
     * The flag is the Boolean eventData of Event_Play_Finish.
     */
    private void dispatchPlayFinish(boolean isUserUsered) {
        if (mBonusPageListeners != null) {
            for (QAdDrawGestureBonusPageListener listener : mBonusPageListeners) {
                if (listener != null) {
                    listener.onBonusPageVideoPlayFinish(isUserUsered);
                }
            }
        }
    }

    /**
     * cause is the Integer eventData of Event_Play_NotFinish.
     */
    private void dispatchPlayNotFinish(@PlayNotFinishCause int cause) {
        if (mBonusPageListeners != null) {
            for (QAdDrawGestureBonusPageListener listener : mBonusPageListeners) {
                if (listener != null) {
                    listener.onBonusPageVideoPlayNotFinish(cause);
                }
            }
        }
    }

    /**
     * Forgets the overlay and its callbacks but does not remove it from its container.
     * mGestureInfo and the bonus listeners are left as they are.
     */
    public void release() {
        if (mGestureListeners != null) {
            mGestureListeners.clear();
        }

        if (mDrawGestureView != null) {
            mDrawGestureView.removeOnGestureListener(this);
            mDrawGestureView.removeOnGesturePerformedListener(this);
            mDrawGestureView = null;
        }

        // Drops any pending enable or disable message, so a delayed message from
        // startEnableDrawAfterAdShow cannot fire after release.
        mHandler.removeCallbacksAndMessages(null);
    }
}
