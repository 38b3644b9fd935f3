/*
 * Shows a floating voice-command control over a video ad. The user long-presses a round button and
 * speaks, and if the recognized text matches the configured keyword, the configured action runs:
 * skipping the current ad or opening more. Touches on the button image drive recording through the
 * DsrManager singleton, which reports back through the IDsrStatusListener callbacks. Those
 * callbacks end in updateStatus, which swaps the visible children for the PREPARING, RECORDING,
 * THINKING, SUCCESS and FAILED states. A main-looper Handler sequences the delayed steps:
 * collapsing the tip after 5 s, acting 600 ms after a match, and returning to PREPARING 1 s after
 * a failure. While recording, the pill-shaped container repaints a radial volume meter, and
 * network changes, visibility changes and destroy() switch the control on, off and down.
 */
package com.tencent.ads.v2.ui.view;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.adcore.tad.serverproxy.DsrServerProxy;
import com.tencent.adcore.tad.service.dsr.DsrManager;
import com.tencent.adcore.tad.service.dsr.IDsrStatusListener;
import com.tencent.adcore.utility.AdAudioRecorder;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.view.AdServiceListener;
import com.tencent.ads.data.DsrInfo;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.v2.videoad.VideoAdView;
import com.tencent.ads.view.AdServiceHandler;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callbacks that change child views post the change through runOnUiThread, so the listener methods
 * do not rely on being called on the main thread.
 */
public class AdDsrView extends FrameLayout implements IDsrStatusListener {

    private LinearLayout dsrContainer;
    private FrameLayout floatContainer;
    private ImageView tipImg;
    private ImageView thinkingImg;
    private ImageView successImg;
    private ImageView thinkingDot;
    private FrameLayout tipContainer;
    private LinearLayout tipRecordContainer;
    private TextView tipDsr;
    private TextView tipRecord;
    private TextView tipSucces;
    private TextView tipFailed;
    private TextView tipThinking;

    private View fakeImg;

    /**
     * True from the moment a long press starts recording until the finger lifts or the recording
     * times out; it keeps one press from starting a second recording.
     */
    private boolean startRecord = false;
    /**
     * Whether the text tip beside the button is expanded; showTip and hideTip set it, and a plain
     * tap toggles it.
     */
    private boolean tipShow = true;
    /**
     * Last volume passed to onDsrVolumeUpdate. DsrContainer.onDraw divides it by 100 to get the
     * meter's reach as a fraction of the radius, so 60 draws bands out to 0.6.
     */
    public double currentVolume;
    /**
     * Frame delay that destroy() writes back to the global ValueAnimator setting.
     */
    public long oldFrameRate;

    /**
     * Solid paint for the pill background, colored with the manager's back color in the
     * constructor.
     */
    public Paint fillPaint = new Paint();
    /**
     * Gets a new RadialGradient shader on every draw made during RECORDING.
     */
    public Paint gradientPaint = new Paint();

    /**
     * Minimum press time in milliseconds, counted from ACTION_DOWN, before a move starts
     * recording.
     */
    private int con_longClick;
    /**
     * Band count for the volume meter. volumeColors and getVolumePoints both size their arrays
     * from it, so colors and stops stay the same length.
     */
    private int con_volumeLayers;
    private int[] volumeColors;

    private static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Last status passed to updateStatus; onRecordSuccess drops a finished recording if this is
     * back at PREPARING.
     */
    private DsrManager.DsrStatus currentStatus = DsrManager.DsrStatus.PREPARING;

    /**
     * Deactivates the control when the network drops and reactivates it when the network returns.
     * It is registered in the constructor and unregistered in destroy().
     */
    private BroadcastReceiver mAppStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CONNECTIVITY_CHANGE_ACTION.equals(intent.getAction())) {
                if (!SystemUtil.isNetworkAvailable()) {
                    deactive();
                } else {
                    active();
                }
            }
        }
    };

    /**
     * Message codes for mHandler, each posted with a delay elsewhere in this class.
     */
    private static final int START_ACTION = 5000;
    private static final int HIDE_TIP = 5001;
    private static final int SHOW_TIP = 5002;
    private static final int RETRY_ONCE = 5003;
    private static final String DSR_STATUS_TIP_RECORD = "长按说话 松开识别";
    private static final String DSR_STATUS_TIP_ANALYZING = "分析中，请稍等......";
    private static final String DSR_STATUS_TIP_FAILED = "说的不对哦，继续观看";

    /**
     * Bound to the main looper, so delayed steps run on the UI thread whichever thread posted
     * them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }

            switch (msg.what) {
                case START_ACTION:
                    startAction();
                    break;
                case HIDE_TIP:
                    hideTip();
                    break;
                case SHOW_TIP:
                    showTip();
                    break;
                case RETRY_ONCE:
                    updateStatus(DsrManager.DsrStatus.PREPARING);
                    break;
                default:
                    break;
            }

        }
    };
    private AdMonitor adMonitor;
    private long lastDownTime;
    private boolean isMoved = false;
    private boolean isPermitted = false;
    private AdServiceHandler adServiceHandler;
    private VideoAdView adView;

    /**
     * The caller must later call destroy() to unregister the network receiver and release the
     * manager.
     */
    public AdDsrView(Context context, DsrInfo dsrInfo,
                     boolean scroll, AdMonitor monitor, VideoAdView adView, AdServiceHandler adServiceHandler) {
        super(context);

        this.adView = adView;
        this.adServiceHandler = adServiceHandler;
        this.dsrInfo = dsrInfo;
        adMonitor = monitor;

        // Solid fill with no shader, colored from the manager's back color.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setShader(null);
        fillPaint.setColor(DsrManager.getInstance().getBackColor());
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setAntiAlias(true);
        // The children must exist before updateUI sizes them and updateStatus toggles their
        // visibility.
        initView(context);

        updateUI(scroll);
        // PREPARING shows the record hint and starts the 5 s timer that hides the tip.
        updateStatus(DsrManager.DsrStatus.PREPARING);
        // Without delayed authorization, the control stays hidden until onAuthorized(true). With
        // delayed authorization, it shows at once and authorization starts on the first touch
        // down.
        if (!DsrManager.getInstance().isDelayAuth() && !DsrManager.getInstance().isAuthorized()) {
            setVisibility(INVISIBLE);
        }

        if (DsrManager.getInstance().needHideDetail()) {
            // Object 2 on the ad view stays hidden for as long as this control lives; destroy()
            // makes it viewable again.
            adView.setObjectViewable(2, false);
        }
        con_longClick = DsrManager.getInstance().getLongClickTime();
        con_volumeLayers = DsrManager.getInstance().getVolumeLayers();
        // The colors are computed once here and reused on every meter draw.
        volumeColors = getVolumeColors(DsrManager.getInstance().getStartColor(), DsrManager.getInstance().getEndColor(), con_volumeLayers);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("dsr volumeColors:").append(Arrays.toString(volumeColors));
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(builder.toString());

        // Registers this view for the recording, recognition, volume and authorization callbacks
        // below.
        DsrManager.getInstance().setDsrStatusListener(this);

        // A failed registration is swallowed, which leaves the control with no reaction to network
        // changes.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(CONNECTIVITY_CHANGE_ACTION);
            context.registerReceiver(mAppStatusReceiver, filter);
        } catch (Throwable e) {
        }
    }

    /**
     * 获取颜色数组用于色谱显示，层数为0或1时特殊处理
     */
    private int[] getVolumeColors(int startColor, int endColor, int layers) {
        // Builds 2 * layers + 2 colors for the meter gradient. Each band's color is written twice
        // so the band is flat, and the array ends with two transparent entries. With 0 layers the
        // array is start, end, transparent, transparent; with 1 layer both leading entries are
        // start.
        int[] colors;
        if (layers == 0) {
            colors = new int[]{startColor, endColor, 0, 0};
        } else if (layers == 1) {
            colors = new int[]{startColor, startColor, 0, 0};
        } else {
            colors = new int[2 * layers + 2];

            // 计算各通道颜色增长的步长
            int pA = ((endColor >>> 24) - (startColor >>> 24)) / (layers - 1);
            // Each channel step is a truncated integer division, so the last band can stop short
            // of endColor. For example, start 0xFF000000 and end 0xFF0000FF with 3 layers give a
            // blue step of 255 / 2 = 127 and band colors 0xFF000000, 0xFF00007F and 0xFF0000FE.
            int pR = ((endColor << 8 >>> 24) - (startColor << 8 >>> 24)) / (layers - 1);
            int pG = ((endColor << 16 >>> 24) - (startColor << 16 >>> 24)) / (layers - 1);
            int pB = ((endColor << 24 >>> 24) - (startColor << 24 >>> 24)) / (layers - 1);

            // 写入颜色值数组
            for (int i = 0; i < layers; i++) {
                // The scaled steps are shifted into their channels and added on top of startColor.
                // With 3 layers the array becomes c0, c0, c1, c1, c2, c2, 0, 0.
                colors[i * 2 + 1] = (pA * i << 24) + startColor + (pR * i << 16) + (pG * i << 8) + pB * i;
                colors[i * 2] = colors[i * 2 + 1];
            }

            // 最后一个颜色置为透明
            colors[2 * layers] = 0;
            colors[2 * layers + 1] = 0;
        }
        return colors;
    }

    /**
     * 获取色谱点数组
     */
    private float[] getVolumePoints(int range, float level, int layers) {
        // Returns gradient stops that match getVolumeColors in length. Each band is level / layers
        // wide, and its closing stop sits 1 / range past the next band's start, where range is the
        // container width. For example, 3 layers, level 0.6 and width 200 give stops 0, 0.205,
        // 0.2, 0.405, 0.4, 0.605, 0.6, 1, so c0 to c2 fill out to 0.6 and everything beyond is
        // transparent. With 0 or 1 layers the stops are 0, level, level, 1.
        float[] positions;
        if (layers == 0 || layers == 1) {
            positions = new float[]{0, level, level, 1};
        } else {
            positions = new float[2 * layers + 2];
            float step = level / (layers * 1f);
            float rangeT = 1 / (1f * range);
            for (int i = 1; i < layers + 1; i++) {
                positions[i * 2 - 1] = i * step + rangeT;
                positions[i * 2] = i * step;
            }
            positions[0] = 0;
            positions[2 * layers + 1] = 1;
        }
        return positions;
    }

    /**
     * 开始转圈圈的动画效果
     */
    private void startThinkingAnimation() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Spins the white dot one turn per second without end. The pivot is given in
                // pixels from the dot's top-left corner, half the pill's height below it.
                Animation rotateAnimation = new RotateAnimation(0, 359, Animation.ABSOLUTE, 0,
                        Animation.ABSOLUTE, dsrContainer.getHeight() / 2);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setDuration(1000);
                rotateAnimation.setRepeatMode(Animation.RESTART);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                if (thinkingDot != null) {
                    thinkingDot.startAnimation(rotateAnimation);
                }
            }
        });
    }

    /**
     * 结束转圈圈的动画效果
     */
    private void cancelThiningAnimation() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Stops only the rotation; updateStatus hides the dot itself separately.
                if (thinkingDot != null) {
                    thinkingDot.clearAnimation();
                }
            }
        });

    }

    /**
     * 处理触屏事件
     */
    private boolean handleTouchEvent(MotionEvent event) {
        // 检测权限
        if (!isPermitted || event.getAction() == MotionEvent.ACTION_DOWN) {
            // Permission is checked again on every down, and on any event while it is still
            // missing, so a grant made elsewhere takes effect on the next press.
            isPermitted = adServiceHandler.checkPermission(Utils.CONTEXT, Manifest.permission.RECORD_AUDIO);
            // Only a down returns early here, after asking for the permission. Other events
            // continue to the switch below.
            if (!isPermitted && event.getAction() == MotionEvent.ACTION_DOWN) {
                requestRecordPermission();
                return true;
            }
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Remembers whether the tip was open at the press, so ACTION_UP knows whether a
                // drag should collapse it.
                tipInitShow = tipShow;
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("dsr handle down: startRecord[").append(startRecord)
                        .append("]isPrepared[").append(DsrManager.getInstance().isPrepared())
                        .append("]tipShow[").append(tipShow).append("]");
                StringOptimizer.recycleStringBuilder(builder);
                SLog.d(getClass().getName(), builder.toString());
                // Stops parent views such as scrolling containers from taking over the gesture
                // while the button is held.
                requestDisallowInterceptTouchEvent(true);
                lastDownTime = System.currentTimeMillis();
                isMoved = false;
                // Cancels any pending hide, so the tip stays open while the finger is down.
                mHandler.removeMessages(HIDE_TIP);

                // A new press while a recording is still running cancels it and resets the control
                // to PREPARING. This path passes false to stopRecord, while the release path
                // passes true.
                if (DsrManager.getInstance().isRecording()) {
                    updateStatus(DsrManager.DsrStatus.PREPARING);
                    startRecord = false;
                    DsrManager.getInstance().stopRecord(false);
                }
                if (!DsrManager.getInstance().isPrepared()) {
                    DsrManager.getInstance().prepareRecord();
                }
                // With delayed authorization, the first press is what starts authorization.
                if (DsrManager.getInstance().isDelayAuth() && !DsrManager.getInstance().isAuthorized()) {
                    DsrManager.getInstance().startAuthorization();
                }

                break;
            }
            case MotionEvent.ACTION_MOVE:
                isMoved = true;
                if (!tipShow) {
                    showTip();
                }
                // A long press is detected only on ACTION_MOVE. The first move at least
                // con_longClick ms after the down starts recording. With 500 ms, a move at 300 ms
                // does nothing and a move at 520 ms starts recording.
                if (lastDownTime > 0 && System.currentTimeMillis() - lastDownTime >= con_longClick && !startRecord) {
                    startRecord = true;
                    mHandler.removeMessages(HIDE_TIP);

                    //KPI
                    if (adMonitor.curVoice != null) {
                        // Pings code 10701 with the current voice entry's oid, counts the try, and
                        // starts the timer that fireDsrSuccess and fireDsrFailed later read.
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(adMonitor.curVoice.oid).append("");
                        StringOptimizer.recycleStringBuilder(builder);
                        AdPing.doMindPing(builder.toString(), "10701");
                        adMonitor.curVoice.tryCount++;
                        startTime = System.currentTimeMillis();
                        adMonitor.curVoice.addPerform(adView.getCurAdPosition());
                    }

                    // Playback stays paused while the user speaks. The failure paths,
                    // startAction's two actions, active() and deactive() resume it.
                    adView.pause();
                    // The status changes only after the manager has been told to record.
                    DsrManager.getInstance().startRecord(true);
                    updateStatus(DsrManager.DsrStatus.RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("dsr handle up: startRecord[").append(startRecord)
                        .append("]isPrepared[").append(DsrManager.getInstance().isPrepared())
                        .append("]tipShow[").append(tipShow).append("]isMoved[")
                        .append(isMoved).append("]");
                StringOptimizer.recycleStringBuilder(builder);
                SLog.d(getClass().getName(), builder.toString());
                requestDisallowInterceptTouchEvent(false);
                // A drag collapses the tip only if the tip was open at the press and no recording
                // started. A plain tap toggles the tip.
                if (isMoved) {
                    isMoved = false;
                    if (!startRecord && tipInitShow) {
                        hideTip();
                    }
                } else {
                    if (tipShow) {
                        hideTip();
                    } else {
                        showTip();
                    }
                }
                // Releasing after a started recording stops it. Clearing the flag first lets the
                // next long press start a fresh one.
                if (startRecord) {
                    startRecord = false;

                    DsrManager.getInstance().stopRecord(true);
                }

                break;
            }
            default:
                break;
        }
        // Always consumes the event, so the button keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * 请求录音的安全权限
     */
    private void requestRecordPermission() {
        // Looks for an Activity in turn: this view's context, then the ad view's context, then
        // Utils.getActivity. The cast below needs one of them to succeed.
        Context context = getContext();
        if (!(context instanceof Activity) && adView != null) {
            context = adView.getContext();
        }
        if (!(context instanceof Activity)) {
            context = Utils.getActivity(this);
        }

        adServiceHandler.requestPermission((Activity) context, Manifest.permission.RECORD_AUDIO, new AdServiceListener() {

            @Override
            protected boolean handlePermissionResponse(JSONObject response) {
                // The response is only logged; the next ACTION_DOWN checks the permission again
                // itself.
                try {
                    boolean isGranted = response.getBoolean("permissionGranted");
                    String permission = response.getString("permissionKey");
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("requestRecordPermission:isGranted[").append(isGranted).append("]permission[")
                            .append(permission).append("]");
                    StringOptimizer.recycleStringBuilder(builder);
                    SLog.d(getClass().getName(), builder.toString());
                } catch (JSONException e) {
                }

                return true;
            }
        });
    }

    /**
     * 响应语音识别结果
     */
    private void startAction() {
        // Runs 600 ms after a match through START_ACTION. skip resumes playback and skips the
        // current ad; page_landing resumes, opens more with an empty argument and resets to
        // PREPARING. Any other action only sends the ping below.
        SLog.d(getClass().getName(), "dsr start action");
        switch (dsrInfo.action) {
            case skip:
                adView.resume();
                adView.skipCurAd(false);
                break;
            case page_landing:
                adView.resume();
                adView.viewMore("");
                updateStatus(DsrManager.DsrStatus.PREPARING);
                break;
            default:
                break;
        }

        // KPI
        if (adMonitor.curVoice != null) {
            // Ping 10703 records that the action ran.
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(adMonitor.curVoice.oid).append("");
            StringOptimizer.recycleStringBuilder(builder);
            AdPing.doMindPing(builder.toString(), "10703");
        }
    }

    /**
     * 隐藏TIP
     */
    private void hideTip() {
        // Collapses the tip horizontally to nothing over 300 ms. The pivot is the center of the
        // round button: the container width minus half the float circle's width. The button lives
        // in floatContainer, outside dsrContainer, so it stays visible.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("dsr tip hide:tipShow[").append(tipShow).append("]");
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(getClass().getName(), builder.toString());
        // Before initView has built the views there is nothing to animate, and tipShow is left as
        // it was.
        if (dsrContainer == null || floatContainer == null) {
            return;
        }

        tipShow = false;

        // Clears any running show or hide animation so the new one starts from its own start
        // values.
        dsrContainer.clearAnimation();
        Animation showTip = new ScaleAnimation(1f, 0, 1f, 1f, Animation.ABSOLUTE,
                dsrContainer.getWidth() - floatContainer.getWidth() / 2, Animation.ABSOLUTE, dsrContainer.getHeight() / 2);
        // fillAfter keeps the collapsed scale after the animation ends; otherwise the tip would
        // snap back open.
        showTip.setFillAfter(true);
        showTip.setDuration(300);
        dsrContainer.startAnimation(showTip);

    }

    /**
     * 展现TIP，同时启动超时自动消失
     */
    private void showTip() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("sdsr how tip:tipShow[").append(tipShow).append("]");
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(getClass().getName(), builder.toString());
        // The hide timer is posted before the null check, so it is set even when nothing can be
        // shown.
        mHandler.sendEmptyMessageDelayed(HIDE_TIP, 5000);// hide timer

        if (dsrContainer == null || floatContainer == null) {
            return;
        }

        tipShow = true;

        dsrContainer.clearAnimation();

        // Mirror of hideTip: scales X from 0 to 1 around the same pivot.
        Animation showTip = new ScaleAnimation(0f, 1f, 1f, 1f, Animation.ABSOLUTE,
                dsrContainer.getWidth() - floatContainer.getWidth() / 2, Animation.ABSOLUTE, dsrContainer.getHeight() / 2);
        showTip.setFillAfter(true);
        showTip.setDuration(300);
        dsrContainer.startAnimation(showTip);
    }

    /**
     * 音量更新
     */
    @Override
    public void onDsrVolumeUpdate(double volume) {
        // postInvalidate lets a caller on any thread request the redraw in which
        // DsrContainer.onDraw reads this value.
        currentVolume = volume;
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("record volume update:").append(volume);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(getClass().getName(), builder.toString());
        dsrContainer.postInvalidate();
    }

    public void destroy() {
        // KPI
        if (adMonitor.curVoice != null && adMonitor.curVoice.tokenCost == 0) {
            // Records the authorization time only once, and only if it is still 0.
            adMonitor.curVoice.tokenCost = DsrManager.getInstance().getAuthorCostTime();
        }

        DsrManager.getInstance().release();
        // Restores the global ValueAnimator frame delay to oldFrameRate.
        ValueAnimator.setFrameDelay(oldFrameRate);
        // Unregistering throws if the receiver was never registered, for example after a failed
        // registration in the constructor, so the error is swallowed.
        try {
            if (getContext() != null) {
                getContext().unregisterReceiver(mAppStatusReceiver);
            }
        } catch (Throwable c) {
        }
        if (DsrManager.getInstance().needHideDetail()) {
            // Undoes the constructor's hiding of object 2 on the ad view, posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adView != null) {
                        adView.setObjectViewable(2, true);
                    }
                }
            });
        }
    }

    /**
     * 授权结果回调
     */
    @Override
    public void onAuthorized(boolean result) {
        // Ignores a failed authorization, and any call once the control is already visible.
        // Otherwise it shows the control, which the constructor hid while unauthorized, and sets
        // the 5 s tip hide timer.
        if (!result || getVisibility() == VISIBLE) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
                mHandler.sendEmptyMessageDelayed(HIDE_TIP, 5000);
            }
        });

    }

    /**
     * 录音完成回调
     */
    @Override
    public void onRecordSuccess(final AdAudioRecorder.RecordParam recordParam, final byte[] pcmData) {
        SLog.d(getClass().getName(), "onRecordSuccess");
        // A recording that finishes after the state has gone back to PREPARING (through a new
        // press, deactive() or a retry) is dropped without recognition.
        if (currentStatus == DsrManager.DsrStatus.PREPARING) {
            return;
        }

        // Start of recognition; fireDsrSuccess and fireDsrFailed turn it into recogCost.
        thinkingTime = System.currentTimeMillis();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateStatus(DsrManager.DsrStatus.THINKING);
            }
        });

        // Hands the audio to the manager for recognition, then starts the dot spinner shown by
        // THINKING.
        DsrManager.getInstance().doThinking(recordParam, pcmData);
        startThinkingAnimation();
    }

    @Override
    public void onRecordFailed(String errCode, String errMsg) {
        SLog.d(getClass().getName(), "onRecordFailed");
        // Shows FAILED and schedules the return to PREPARING. It then pings "recognize error:
        // code_msg".
        fireRecordError();

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(ERROR).append(errCode).append("_").append(errMsg);
        StringOptimizer.recycleStringBuilder(builder);
        AdPing.doExcptionPing(builder.toString());
    }

    /**
     * Prefix for the exception pings sent by onRecordFailed and onDsrFailed.
     */
    public static final String ERROR = "recognize error: ";

    @Override
    public void onDsrFailed(String errCode, String errMsg) {
        SLog.d(getClass().getName(), "onDsrFailed");
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(errCode).append(":").append(errMsg);
        StringOptimizer.recycleStringBuilder(builder);
        // Takes the same failure path as an unmatched result, then sends an exception ping.
        fireDsrFailed("", builder.toString());
        StringBuilder pingBuilder = StringOptimizer.obtainStringBuilder().append(ERROR).append(errCode).append("_").append(errMsg);
        StringOptimizer.recycleStringBuilder(pingBuilder);
        AdPing.doExcptionPing(pingBuilder.toString());
    }

    @Override
    public void onDsrFinished(final ArrayList<DsrServerProxy.DsrResult> dsrResults) {
        SLog.d(getClass().getName(), "onDsrFinished");

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each candidate text is scored against the keyword, and the first one to reach
                // dsrInfo.confidence wins. A higher score counts as closer, since only a score at
                // or above the threshold succeeds.
                float confidence = 0;
                boolean success = false;
                cancelThiningAnimation(); // 结束动画
                if (dsrResults != null && dsrResults.size() > 0) {
                    for (int i = 0; i < dsrResults.size(); i++) {
                        String recoText = dsrResults.get(i).text;
                        // With an empty keyword the score is never computed and stays 0, so a
                        // candidate passes only when the threshold is 0 or below.
                        if (!TextUtils.isEmpty(dsrInfo.textWords)) {
                            confidence = Utils.getLevenshteinDisForPinyin(dsrInfo.textWords, recoText);
                            // The fuzzy retry drops the keyword's first character and scores
                            // again. It runs only when fuzzy matching is on, the first score fell
                            // short and the keyword is at least as long as the recognized text.
                            if (DsrManager.getInstance().needFuzzyMatch()
                                    && confidence < dsrInfo.confidence
                                    && !TextUtils.isEmpty(dsrInfo.textWords)
                                    && dsrInfo.textWords.length() >= recoText.length()) {
                                confidence = Utils.getLevenshteinDisForPinyin(dsrInfo.textWords.substring(1), recoText);// 去掉首字后再模糊匹配一次
                            }
                        }

                        if (confidence >= dsrInfo.confidence) {
                            success = true;
                            break;
                        }
                    }
                }

                if (success) {
                    // The score is multiplied by 100 and truncated, so 0.857 is reported as 85.
                    fireDsrSuccess((int) (100 * confidence));
                } else {
                    // Null, empty and unmatched results all take the failure path.
                    fireDsrFailed("", "no vaid response");
                }
            }
        });

    }

    @Override
    public void onRecordTimeOut() {
        // Clears startRecord so the later ACTION_UP does not stop the recording a second time.
        startRecord = false;
        DsrManager.getInstance().stopRecord(true);
    }

    /**
     * 录音失败 刷新UI界面更新为失败界面
     */
    private void fireRecordError() {
        // Shows FAILED, resumes playback, and after 1 s RETRY_ONCE returns the control to
        // PREPARING. Unlike fireDsrFailed, it leaves the performance record untouched.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateStatus(DsrManager.DsrStatus.FAILED);
            }
        });
        adView.resume();
        mHandler.sendEmptyMessageDelayed(RETRY_ONCE, 1000);
    }

    private void fireDsrSuccess(final int confidence) {
        //KPI log
        if (adMonitor.curVoice != null) {
            // Counts the success and fills the current performance record. timeCost runs from the
            // start of the long press, recogCost from the end of the recording, and ret is 1.
            adMonitor.curVoice.sucCount++;
            AdMonitor.VoicePerformance performance = adMonitor.curVoice.curPerform;
            if (performance != null) {
                performance.timeCost = System.currentTimeMillis() - startTime;
                performance.recogCost = System.currentTimeMillis() - thinkingTime;
                performance.confidence = confidence;
                performance.ret = 1;
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateStatus(DsrManager.DsrStatus.SUCCESS);
                cancelThiningAnimation();   // 停止动画
            }
        });
        // START_ACTION fires after 600 ms, so the SUCCESS state stays on screen briefly before the
        // action runs.
        mHandler.sendEmptyMessageDelayed(START_ACTION, 600);
        //KPI
        if (adMonitor.curVoice != null) { // 匹配到打点
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(adMonitor.curVoice.oid).append("");
            StringOptimizer.recycleStringBuilder(builder);
            // Ping 10702 marks a matched keyword.
            AdPing.doMindPing(builder.toString(), "10702");
        }
    }

    private void fireDsrFailed(String token, String response) {
        // Records ret 0 and confidence 0, with the same two durations as a success.
        if (adMonitor.curVoice != null) {
            AdMonitor.VoicePerformance performance = adMonitor.curVoice.curPerform;
            if (performance != null) {
                performance.timeCost = System.currentTimeMillis() - startTime;
                performance.recogCost = System.currentTimeMillis() - thinkingTime;
                performance.confidence = 0;
                performance.ret = 0;
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateStatus(DsrManager.DsrStatus.FAILED);
                cancelThiningAnimation();
            }
        });
        adView.resume();
        // The same 1 s return to PREPARING as fireRecordError.
        mHandler.sendEmptyMessageDelayed(RETRY_ONCE, 1000);
    }

    public void deactive() {
        SLog.d(getClass().getName(), "dsr deactive");
        // Dropping a pending START_ACTION stops a match made just before deactivation from
        // skipping or leaving the ad.
        mHandler.removeMessages(START_ACTION);
        DsrManager.getInstance().cancelAll();
        // Resumes playback in case it was paused for speech when the control was switched off.
        adView.resume();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateStatus(DsrManager.DsrStatus.PREPARING);
                cancelThiningAnimation();
                mHandler.removeMessages(HIDE_TIP);
            }
        });
    }

    public void active() {
        // Does nothing while the ad view has no parent.
        if (adView == null || adView.getParent() == null) {
            return;
        }
        SLog.d(getClass().getName(), "dsr active");
        adView.resume();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the control only if it is already authorized; otherwise visibility waits
                // for onAuthorized.
                if (DsrManager.getInstance().isAuthorized() && getVisibility() != VISIBLE) {
                    setVisibility(VISIBLE);
                }
                updateStatus(DsrManager.DsrStatus.PREPARING);
            }
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // INVISIBLE and GONE deactivate, and only once authorized. Only VISIBLE calls
        // active().
        if (visibility != VISIBLE) {
            if (DsrManager.getInstance().isAuthorized()) {
                deactive();
            }
        } else {
            active();
        }
    }

    /**
     * 拼一个SpannableString 用来显示关键词
     */
    private SpannableString createTipText() {

        // Joins the prompt text, the quoted keyword and the action text.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(dsrInfo.textSay).append("“").append(dsrInfo.textWords).append("”").append(dsrInfo.textAction);
        StringOptimizer.recycleStringBuilder(builder);
        String tipStr = builder.toString();
        int startIndex = tipStr.indexOf(dsrInfo.textWords);
        int endIndex = startIndex + dsrInfo.textWords.length();
        SpannableString ss;
        ss = new SpannableString(tipStr);
        // Colors the keyword orange from its first occurrence (indexOf) in the joined string, for
        // the keyword's length.
        ss.setSpan(new ForegroundColorSpan(0xffff7000), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public void updateStatus(DsrManager.DsrStatus status) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("dsr status update:").append((status != null ? status.name() : "null"));
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(getClass().getName(), builder.toString());
        // A null status is logged and ignored, leaving the state unchanged.
        if (status == null) {
            return;
        }

        // This method changes child views directly, so it must run on the UI thread. Callbacks
        // from other threads reach it through runOnUiThread or mHandler.
        currentStatus = status;

        switch (status) {
            // PREPARING shows the record hint and the microphone image. It reopens the tip if
            // collapsed; otherwise it restarts the 5 s hide timer.
            case PREPARING:
                tipThinking.setVisibility(GONE);
                tipSucces.setVisibility(GONE);
                tipFailed.setVisibility(GONE);
                successImg.setVisibility(GONE);
                thinkingImg.setVisibility(GONE); // 隐藏loading
                thinkingDot.setVisibility(GONE); // 隐藏动画属性
                tipRecordContainer.setVisibility(VISIBLE);
                tipImg.setVisibility(VISIBLE);
                mHandler.removeMessages(HIDE_TIP);
                if (!tipShow) {
                    showTip();
                } else {
                    mHandler.sendEmptyMessageDelayed(HIDE_TIP, 5000);// hide timer
                }
                break;
            // RECORDING keeps the same views as PREPARING but marks the tip open without animating
            // it and sets no hide timer.
            case RECORDING:
                tipThinking.setVisibility(GONE);
                tipSucces.setVisibility(GONE);
                tipFailed.setVisibility(GONE);
                successImg.setVisibility(GONE);
                thinkingImg.setVisibility(GONE); // 隐藏loading
                thinkingDot.setVisibility(GONE); // 隐藏动画
                tipRecordContainer.setVisibility(VISIBLE);
                tipImg.setVisibility(VISIBLE);
                tipShow = true;
                break;
            case THINKING:
                // INVISIBLE, unlike GONE, keeps the record hint's size, so the tip keeps its width
                // while the shorter state texts show.
                tipRecordContainer.setVisibility(INVISIBLE);
                tipSucces.setVisibility(GONE);
                tipFailed.setVisibility(GONE);
                successImg.setVisibility(GONE);
                tipImg.setVisibility(GONE);
                thinkingDot.setVisibility(VISIBLE); // 显示了动画
                tipThinking.setVisibility(VISIBLE);
                thinkingImg.setVisibility(VISIBLE); // 显示loading

                tipShow = true;
                break;
            case SUCCESS:
                tipRecordContainer.setVisibility(INVISIBLE);
                tipThinking.setVisibility(GONE);
                tipFailed.setVisibility(GONE);
                tipImg.setVisibility(GONE);
                thinkingImg.setVisibility(GONE); // 隐藏loading
                thinkingDot.setVisibility(GONE); // 隐藏动态
                tipSucces.setVisibility(VISIBLE);
                successImg.setVisibility(VISIBLE);
                tipShow = true;
                break;
            // FAILED reuses thinkingImg as its image, with the spinner dot hidden.
            case FAILED:
                tipRecordContainer.setVisibility(INVISIBLE);
                tipThinking.setVisibility(GONE);
                tipSucces.setVisibility(GONE);
                tipImg.setVisibility(GONE);
                successImg.setVisibility(GONE);
                thinkingDot.setVisibility(GONE); // 隐藏动态
                tipFailed.setVisibility(VISIBLE);
                thinkingImg.setVisibility(VISIBLE); // 显示
                tipShow = true;
                break;
            default:
                break;
        }
        // DsrContainer.onDraw reads dsrStatus to decide whether to paint the volume meter.
        dsrStatus = status;
        // Applies the layout params that updateUI changed in place.
        requestLayout();
    }

    private void initView(Context context) {
        // DsrContainer paints the pill background and the meter. setWillNotDraw(false) is needed
        // because a LinearLayout skips onDraw by default.
        dsrContainer = new DsrContainer(context);
        dsrContainer.setWillNotDraw(false);
        dsrContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams containerLp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        containerLp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        addView(dsrContainer, containerLp);
        /** DSR 说话提示语*/
        tipContainer = new FrameLayout(context);
        LinearLayout.LayoutParams tipContainerLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        dsrContainer.addView(tipContainer, tipContainerLp);
        // tipContainer is a FrameLayout, so the record hint and the three state texts overlap and
        // updateStatus shows one at a time.
        addTipRecordContainer(context, tipContainer);
        addOtherTips(context, tipContainer);
        /** Fake View 占位的View*/
        fakeImg = new View(context);
        LinearLayout.LayoutParams fakeLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The fake view reserves the pill's right end, where floatContainer's round button is
        // drawn on top; updateUI sets its width to the button size.
        dsrContainer.addView(fakeImg, fakeLp);
        // floatContainer is added after dsrContainer, so it draws above the pill.
        addFloatContainer(context);

        /** Dot View */
        ShapeDrawable ellipswShape = new ShapeDrawable(new OvalShape());
        // A white oval dot, made 3 dp square by updateUI, is spun during THINKING. It is added
        // last so it draws above the button.
        ellipswShape.getPaint().setColor(0xffffffff);
        thinkingDot = new ImageView(context);
        thinkingDot.setBackgroundDrawable(ellipswShape);

        LayoutParams dotlp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotlp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        addView(thinkingDot, dotlp);
    }

    private void addTipRecordContainer(Context context, FrameLayout tipContainer) {
        // Two stacked lines: the highlighted keyword prompt and the hold-to-speak hint.
        tipRecordContainer = new LinearLayout(context);
        tipRecordContainer.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams tipRecordContainerLp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipRecordContainerLp.gravity = Gravity.CENTER;
        tipContainer.addView(tipRecordContainer, tipRecordContainerLp);

        tipDsr = new TextView(context);
        tipDsr.setText(createTipText());
        tipDsr.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams tipDsrLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipDsrLp.gravity = Gravity.CENTER_HORIZONTAL;
        tipRecordContainer.addView(tipDsr, tipDsrLp);

        tipRecord = new TextView(context);
        tipRecord.setText(DSR_STATUS_TIP_RECORD);
        tipRecord.setTextColor(0x99ffffff);
        LinearLayout.LayoutParams tipRecordLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipRecordLp.gravity = Gravity.CENTER_HORIZONTAL;
        tipRecordContainer.addView(tipRecord, tipRecordLp);
    }

    private void addOtherTips(Context context, FrameLayout tipContainer) {
        // Three centered texts for the analyzing, success and failure states. The success text is
        // the keyword itself, in the same orange as the prompt highlight.
        tipThinking = new TextView(context);
        tipThinking.setText(DSR_STATUS_TIP_ANALYZING);
        tipThinking.setTextColor(Color.WHITE);
        tipThinking.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams tipThinkingLp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipThinkingLp.gravity = Gravity.CENTER;
        tipContainer.addView(tipThinking, tipThinkingLp);

        tipSucces = new TextView(context);
        tipSucces.setText(dsrInfo.textWords);
        tipSucces.setTextColor(0xffff7000);
        FrameLayout.LayoutParams tipSuccesLp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipSuccesLp.gravity = Gravity.CENTER;
        tipContainer.addView(tipSucces, tipSuccesLp);

        tipFailed = new TextView(context);
        tipFailed.setText(DSR_STATUS_TIP_FAILED);
        tipFailed.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams tipFailedLp = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipFailedLp.gravity = Gravity.CENTER;
        tipContainer.addView(tipFailed, tipFailedLp);
    }

    private void addFloatContainer(Context context) {
        // Three images stacked in the round button. updateStatus shows tipImg while preparing or
        // recording, thinkingImg while thinking or failed, and successImg on success.
        floatContainer = new FrameLayout(context);
        FrameLayout.LayoutParams floatContainerLp = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        floatContainerLp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        addView(floatContainer, floatContainerLp);

        thinkingImg = new ImageView(context);
        Drawable d2 = Utils.drawableFromAssets("images/ad_dsr_thinking.png", Utils.sDensity);
        thinkingImg.setImageDrawable(d2);
        FrameLayout.LayoutParams thinkingImgLp = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        floatContainer.addView(thinkingImg, thinkingImgLp);

        tipImg = new ImageView(context);
        Drawable drawable = Utils.drawableFromAssets("images/ad_dsr.png", Utils.sDensity);
        tipImg.setImageDrawable(drawable);
        FrameLayout.LayoutParams tipLp = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        floatContainer.addView(tipImg, tipLp);

        successImg = new ImageView(context);
        Drawable dsrSuccessImg = Utils.drawableFromAssets("images/ad_dsr_success.png", Utils.sDensity);
        successImg.setImageDrawable(dsrSuccessImg);
        FrameLayout.LayoutParams dsrSuccessImgLp = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        floatContainer.addView(successImg, dsrSuccessImgLp);

        // Only the microphone image receives touches, so a gesture starts on the button and not on
        // the tip text.
        tipImg.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleTouchEvent(event);
            }
        });
    }

    /**
     * 按参数调整各控件尺寸
     *
     * @param scroll 为false时尺寸放大1.2倍
     */
    public void updateUI(boolean scroll) {
        // Sizes are in dp and are converted to pixels with Utils.sDensity. With scroll false,
        // height 44 becomes 53 and the right margin 18; text 12 becomes 14 and 10 becomes 12;
        // paddings 18 and 6 become 22 and 7; the margin 6 becomes 7.
        int totalHeight = 44, totalRightMargin = 17;

        int tipTextSize = 12;
        int tipRecordTextSize = 10;
        int tipLeftPadding = 18, tipRightPadding = 6;
        int tipMargin = 6;

        if (scroll) {
            tipLeftPadding = 18;
            tipRightPadding = 6;
            tipMargin = 6;
        } else {
            totalHeight = Math.round(totalHeight * 1.2f);
            totalRightMargin = 18;

            tipTextSize = Math.round(tipTextSize * 1.2f);
            tipRecordTextSize = Math.round(tipRecordTextSize * 1.2f);
            tipLeftPadding = Math.round(tipLeftPadding * 1.2f);
            tipRightPadding = Math.round(tipRightPadding * 1.2f);
            tipMargin = Math.round(tipMargin * 1.2f);
        }

        // Layout params are changed in place only when present and of the expected type. The
        // constructor's later updateStatus call requests the layout that applies them.
        if (dsrContainer != null && dsrContainer.getLayoutParams() != null
                && (dsrContainer.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            FrameLayout.LayoutParams contaninerlp = (FrameLayout.LayoutParams) dsrContainer.getLayoutParams();
            contaninerlp.height = Math.round(totalHeight * Utils.sDensity);
            contaninerlp.rightMargin = Math.round(totalRightMargin * Utils.sDensity);
        }
        if (fakeImg != null && fakeImg.getLayoutParams() != null
                && (fakeImg.getLayoutParams() instanceof LinearLayout.LayoutParams)) {

            LinearLayout.LayoutParams fakeLp = (LinearLayout.LayoutParams) fakeImg.getLayoutParams();
            // The fake view is as wide as the button's diameter, so the tip text ends where the
            // button begins.
            fakeLp.width = Math.round(totalHeight * Utils.sDensity);
        }
        if (thinkingDot != null && thinkingDot.getLayoutParams() != null
                && (thinkingDot.getLayoutParams() instanceof LayoutParams)) {
            LayoutParams dotlp = (LayoutParams) thinkingDot.getLayoutParams();

            // The dot is 3 dp square, and its right margin centers it horizontally on the button:
            // with scroll, 17 + (44 - 3) / 2 = 37.5 dp.
            dotlp.width = Math.round(3 * Utils.sDensity);
            dotlp.height = Math.round(3 * Utils.sDensity);
            dotlp.rightMargin = Math.round((totalRightMargin + (totalHeight - 3) / 2f) * Utils.sDensity);
            dotlp.bottomMargin = Math.round((totalHeight - 3 / 2f) / 2f * Utils.sDensity);
        }

        if (tipContainer != null) {
            tipContainer.setPadding(Math.round(tipLeftPadding * Utils.sDensity), tipContainer.getPaddingTop(),
                    Math.round(tipRightPadding * Utils.sDensity), tipContainer.getPaddingBottom());
        }

        // The helpers below repeat the null and type guards because they touch views built in
        // initView.
        updateTipRecordContainer(tipTextSize, tipRecordTextSize, tipMargin);
        updateOtherTips(tipTextSize);
        updateFloatContainer(totalHeight, totalRightMargin);
    }

    private void updateTipRecordContainer(int tipTextSize, int tipRecordTextSize, int tipMargin) {
        if (tipDsr != null) {
            tipDsr.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tipTextSize);
            if (tipDsr.getLayoutParams() != null && tipDsr.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams tipRecordLp = (LinearLayout.LayoutParams) tipDsr.getLayoutParams();
                tipRecordLp.bottomMargin = Math.round(tipMargin * Utils.sDensity);
            }
        }
        if (tipRecord != null) {
            tipRecord.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tipRecordTextSize);
        }
    }

    private void updateOtherTips(int tipTextSize) {
        if (tipThinking != null) {
            tipThinking.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tipTextSize);
        }
        if (tipSucces != null) {
            tipSucces.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tipTextSize);
        }
        if (tipFailed != null) {
            tipFailed.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tipTextSize);
        }
    }

    /**
     * floatRadius is used as the full diameter for both width and height. These sizes are
     * truncated by the cast rather than rounded, so 53 dp at density 1.5 gives 79 px.
     */
    private void updateFloatContainer(int floatRadius, int floatRightMargin) {
        if (floatContainer != null && floatContainer.getLayoutParams() != null
                && floatContainer.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams floatContainerLp = (FrameLayout.LayoutParams) floatContainer
                    .getLayoutParams();
            floatContainerLp.width = (int) (floatRadius * Utils.sDensity);
            floatContainerLp.height = (int) (floatRadius * Utils.sDensity);
            floatContainerLp.rightMargin = (int) (floatRightMargin * Utils.sDensity);
        }
    }



    /**
     * Written by updateStatus next to currentStatus; DsrContainer.onDraw reads this one.
     */
    private DsrManager.DsrStatus dsrStatus;
    private DsrInfo dsrInfo;
    /**
     * startTime is set when a long press starts recording, thinkingTime when a recording succeeds;
     * both feed the KPI durations.
     */
    private long startTime, thinkingTime;
    /**
     * Copy of tipShow taken at ACTION_DOWN.
     */
    private boolean tipInitShow = false;

    private void runOnUiThread(Runnable r) {
        // Always posts, even when already on the main thread, so the runnable runs after the
        // current call returns.
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Inner class, so it reads the outer view's volume, colors, status and floatContainer while
     * drawing.
     */
    class DsrContainer extends LinearLayout {

        public DsrContainer(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            RectF rect = new RectF(0, 0, getWidth(), getHeight());
            // The pill is a rounded rect with corner radius half its height, drawn here before the
            // children so the text sits on top.
            canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, fillPaint);
            if (dsrStatus == DsrManager.DsrStatus.RECORDING) {
                // The meter is drawn only during RECORDING; a volume of 60 gives level 0.6.
                float level = (float) (currentVolume / 100D);

                int startX = getWidth();
                if (floatContainer != null) {
                    // The gradient center is the button's center x, the width minus half the
                    // circle, and the radius equals that x, so the rings reach the pill's left
                    // edge.
                    startX -= floatContainer.getWidth() / 2;
                }
                RadialGradient gradientMaterial = new RadialGradient(
                        startX, getHeight() / 2, startX, volumeColors,
                        getVolumePoints(getWidth(), level, con_volumeLayers), Shader.TileMode.REPEAT);
                gradientPaint.setShader(gradientMaterial);
                canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, gradientPaint);
            }
            // Restores the canvas state saved at the start of the method.
            canvas.restore();
            super.onDraw(canvas);
        }

    }
}
