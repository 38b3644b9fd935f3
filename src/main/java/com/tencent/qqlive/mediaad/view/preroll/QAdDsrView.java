/*
 * A push-to-talk voice command widget shown over a preroll ad: the user holds the tip image,
 * recording starts once the hold passes a threshold, and release stops it. The recognized text is
 * compared with the ad's keyword, and a match opens a page or skips the ad. Recording, recognition
 * and authorization run in the `DsrManager` singleton, which reports back through the
 * `IDsrStatusListener` methods. Those callbacks move the view through PREPARING, RECORDING,
 * THINKING, SUCCESS and FAILED, and `updateStatus` toggles the matching tips and images. Timed
 * steps (tip auto-hide, the post-success action, the post-failure reset) are delayed messages on a
 * main-looper handler. Host code supplies data with `updateData`, receives outcomes through
 * `DsrViewCallback`, and calls `destroy` to release the recognizer and unregister the connectivity
 * receiver.
 */
package com.tencent.qqlive.mediaad.view.preroll;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.R;
import com.tencent.qqlive.ona.protocol.jce.AdSpeechInfo;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.adcore.tad.serverproxy.DsrServerProxy;
import com.tencent.qqlive.qadcore.tad.service.dsr.DsrManager;
import com.tencent.adcore.tad.service.dsr.IDsrStatusListener;
import com.tencent.adcore.utility.AdAudioRecorder;
import com.tencent.qqlive.qadcore.utility.AdCoreSystemUtil;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadcore.view.AdServiceListener;
import com.tencent.qqlive.qadreport.adwisdomreport.QAdAdxWisdomReporter;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.QAdUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements `IDsrStatusListener` and registers itself with `DsrManager` in `initView`, so
 * recording and recognition events arrive here, some of them wrapped in main-thread posts before
 * touching views.
 */
public class QAdDsrView extends FrameLayout implements IDsrStatusListener {
    /**
     * Matched against `mSpeechInfo.openType` in `startAction`; any value other than
     * `OPENTYPE_PAGE` falls into the skip branch through `default`.
     */
    public static final  int     OPENTYPE_PAGE                 = 0;
    public static final  int     OPENTYPE_SKIP                 = 1;
    /**
     * Density multiplier that turns the unit sizes in `updateUI` into pixels; for example a height
     * of 44 at density 3 becomes 132 px.
     */
    public static final  float   SCALE                         = Utils.deviceDensity();
    public static final  String  ERROR                         = "recognize error: ";
    private static final String  TAG                           = "QAdDsrView";
    /**
     * Message codes for `mUiHandler`: START_ACTION is sent 600 ms after a match, HIDE_TIP 5000 ms
     * after the tip is shown, and RETRY_ONCE 1000 ms after a failure to reset to PREPARING.
     */
    private static final int     START_ACTION                  = 5000;
    private static final int     HIDE_TIP                      = 5001;
    private static final int     SHOW_TIP                      = 5002;
    private static final int     RETRY_ONCE                    = 5003;
    private static final String  CONNECTIVITY_CHANGE_ACTION    = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Latest level from `onDsrVolumeUpdate`, copied into `mDsrContainer` so it can draw the
     * recording volume.
     */
    public               double  mCurrentVolume;
    /**
     * True from the moment a long press starts recording in ACTION_MOVE until release, cancel or
     * timeout clears it; this keeps `startRecord` from running twice in one gesture.
     */
    private              boolean mStartRecord                  = false;
    // 提示是否展示
    private              boolean mTipShow                      = true;
    // 是否移动过
    private              boolean mIsMoved                      = false;
    // 记录音权限
    private              boolean mIsPermitted                  = false;
    /**
     * Hold duration in milliseconds, read once from `DsrManager`, that a move event must exceed
     * before recording starts.
     */
    private              int     mConLongClick;
    /**
     * Time of the last ACTION_DOWN; ACTION_MOVE subtracts it from the current time to detect the
     * long press.
     */
    private              long    mLastDownTime;
    /**
     * Tip visibility captured at ACTION_DOWN, so that release after a move can hide a tip that was
     * already showing when the finger went down.
     */
    private              boolean mTipInitShow                  = false;
    private              ImageView mTipImg;
    private              ImageView mThinkingImg;
    private              ImageView mSuccessImg;
    private              ImageView mThinkingDot;
    private              View      mFakeImg;
    private              TextView  mTipDsr;
    private              TextView  mTipRecord;
    private              TextView  mTipThinking;
    private              TextView  mTipSucces;
    private              TextView  mTipFailed;
    private              LinearLayout       mTipRecordContainer;
    private              DsrContainer       mDsrContainer;
    private              FrameLayout        mTipContainer;
    private              FrameLayout        mFloatContainer;
    private              AdSpeechInfo       mSpeechInfo;
    private              QADServiceHandler  mAdServiceHandler;
    private              View               mAdView;
    private              DsrViewCallback    mDsrViewCallback;
    /**
     * Current state, mirrored into `mDsrContainer`; `onRecordSuccess` checks it and drops audio
     * that arrives after the view was reset to PREPARING.
     */
    private              DsrManager.DsrStatus mcurStatus;
    private              Context            mContext;
    private              String             mOrderId;
    private              String             mRequestId;
    /**
     * Bound to the main looper, so delayed messages always run their view work on the UI thread,
     * whatever thread sent them.
     */
    private              Handler            mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            if (msg != null) {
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
        }
    };
    /**
     * On each connectivity change, a lost network cancels all recognition work through `deactive`
     * and a restored one resets the view through `active`; registered in `initView` and
     * unregistered in `destroy`.
     */
    private BroadcastReceiver mAppStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@NonNull Context context, @NonNull Intent intent) {
            final String action = intent.getAction();
            if (CONNECTIVITY_CHANGE_ACTION.equals(action)) {
                if (!AdCoreSystemUtil.isNetworkAvailable()) {
                    deactive();
                } else {
                    active();
                }
            }
        }
    };


    /**
     * Both constructors run the same `init`, so the view works whether it is created in code or
     * inflated from XML.
     */
    public QAdDsrView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public QAdDsrView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The status is set to PREPARING before `initView`, because `initView` passes `mcurStatus` to
     * the container.
     */
    private void init(Context context) {
        mContext = context;
        mAdServiceHandler = QADUtilsConfig.getServiceHandler();
        mcurStatus = DsrManager.DsrStatus.PREPARING;
        initView(context);
    }

    private void initView(Context context) {
        // Inflates the layout directly into this FrameLayout, so the `findViewById` calls below
        // look up its children.
        inflate(context, R.layout.preroll_dsr_view, this);
        mDsrContainer = findViewById(R.id.dsr_container);
        mTipContainer = findViewById(R.id.tip_container);
        mTipRecordContainer = findViewById(R.id.tip_record_container);
        mFloatContainer = findViewById(R.id.float_container);
        mTipThinking = findViewById(R.id.tip_thinking);
        mTipSucces = findViewById(R.id.tip_success);
        mTipFailed = findViewById(R.id.tip_fail);
        mTipDsr = findViewById(R.id.tip_dsr);
        mTipRecord = findViewById(R.id.tip_record);
        mTipImg = findViewById(R.id.img_tip);
        mThinkingImg = findViewById(R.id.img_thinking);
        mSuccessImg = findViewById(R.id.img_success);
        mThinkingDot = findViewById(R.id.thinking_dot);
        mFakeImg = findViewById(R.id.fake_img);
        setupImageView();
        // A ViewGroup skips its own `onDraw` by default; clearing the flag lets the container draw
        // its state and the volume.
        mDsrContainer.setWillNotDraw(false);
        mDsrContainer.setFloatContainer(mFloatContainer);
        mDsrContainer.setCurrentVolume(mCurrentVolume);
        mDsrContainer.setDsrStatus(mcurStatus);
        // The whole gesture on the tip image goes to `handleTouchEvent`, which always returns true
        // so that it keeps receiving the move and up events.
        mTipImg.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                return handleTouchEvent(motionEvent);
            }
        });
        // `mTipShow` starts true, so this PREPARING pass schedules HIDE_TIP and the tip collapses
        // 5 s after creation.
        updateStatus(DsrManager.DsrStatus.PREPARING);
        // Unless authorization is deferred to the first touch, the view stays invisible until
        // `onAuthorized(true)` reveals it.
        if (!DsrManager.getInstance().isDelayAuth() && !DsrManager.getInstance().isAuthorized()) {
            setVisibility(INVISIBLE);
        }
        mConLongClick = DsrManager.getInstance().getLongClickTime();
        DsrManager.getInstance().setDsrStatusListener(this);
        // A failed receiver registration is only logged; the view still works, but it no longer
        // reacts to network changes.
        try {
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(CONNECTIVITY_CHANGE_ACTION);
            mContext.registerReceiver(mAppStatusReceiver, mFilter);
        } catch (Throwable e) {
            QAdLog.e(TAG, e);
        }
    }

    private void setupImageView() {
        mThinkingImg.setImageResource(R.drawable.ad_dsr_thinking);
        mTipImg.setImageResource(R.drawable.ad_dsr);
        mSuccessImg.setImageResource(R.drawable.ad_dsr_success);
    }

    /**
     * Only acts when `data` is a different object from the stored one; passing the same object
     * again leaves the ids, ad view and callback unchanged. Null data is stored and hides the view
     * before any text is set. Otherwise the keyword becomes the success text, the highlighted
     * prompt is built, the voice token goes to `DsrManager`, and sizes are applied. When
     * `DsrManager` asks for the detail to be hidden, the callback marks object 2 not viewable;
     * `destroy` sets it back.
     */
    public void updateData(final AdSpeechInfo data, boolean useDefaultSize, final View adView,
            final DsrViewCallback dsrViewCallback, String orderId, String requestId) {
        if (data != mSpeechInfo) {
            mSpeechInfo = data;
            mOrderId = orderId;
            mRequestId = requestId;
            mAdView = adView;
            mDsrViewCallback = dsrViewCallback;
            if (mSpeechInfo == null) {
                setVisibility(GONE);
                return;
            }
            mTipSucces.setText(mSpeechInfo.adWord);
            mTipDsr.setText(createTipText(mSpeechInfo));
            DsrManager.getInstance().updateAccessToken(mSpeechInfo.voiceToken);
            updateUI(useDefaultSize);
            if(dsrViewCallback != null && DsrManager.getInstance().needHideDetail()) {
                dsrViewCallback.setObjectViewableForDsr(2, false);
            }
        }
    }

    /**
     * Builds mainTitle + “adWord” + subTitle and colors the keyword span. Example: "说出", "打开" and
     * "了解更多" give "说出“打开”了解更多", with start 3 and end 5. `indexOf` finds the first occurrence, so
     * if mainTitle contains the keyword, the color lands there instead. `adWord` must be non-null,
     * since its length is read.
     */
    private SpannableString createTipText(AdSpeechInfo data) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(data.mainTitle).
                append("“").
                append(data.adWord).
                append("”").
                append(data.subTitle);
        StringOptimizer.recycleStringBuilder(sb);
        String output = sb.toString();
        int start = output.indexOf(data.adWord);
        int end = start + data.adWord.length();
        SpannableString spannableString = new SpannableString(output);
        spannableString.setSpan(
                new ForegroundColorSpan(0xFFFF7000),
                start,
                end, 33);
        return spannableString;

    }

    /**
     * Records the status, passes it to the container, and shows only the tip and image for that
     * state; a null status is logged and changes nothing. It touches views, so callers off the
     * main thread go through `runOnUiThread`.
     */
    public void updateStatus(DsrManager.DsrStatus status) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("dsr status update:").
                append(status != null ? status.name() : "null");
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.d(TAG, sb.toString());
        if (status != null) {
            mcurStatus = status;
            mDsrContainer.setDsrStatus(mcurStatus);
            switch (status) {
                // Resets to the idle prompt; any pending auto-hide is cancelled first. Either
                // branch then ends with a HIDE_TIP 5 s later, because `showTip` schedules one
                // itself.
                case PREPARING:
                    mTipThinking.setVisibility(GONE);
                    mTipSucces.setVisibility(GONE);
                    mTipFailed.setVisibility(GONE);
                    mSuccessImg.setVisibility(GONE);
                    mThinkingImg.setVisibility(GONE);
                    mThinkingDot.setVisibility(GONE);
                    mTipRecordContainer.setVisibility(VISIBLE);
                    mTipImg.setVisibility(VISIBLE);
                    mUiHandler.removeMessages(HIDE_TIP);
                    if (!mTipShow)
                        showTip();
                    else
                        mUiHandler.sendEmptyMessageDelayed(HIDE_TIP, 5000);
                    break;
                // Keeps the prompt visible while recording and marks the tip as shown, so a later
                // PREPARING reset schedules a hide rather than replaying the expand animation.
                case RECORDING:
                    mTipThinking.setVisibility(GONE);
                    mTipSucces.setVisibility(GONE);
                    mTipFailed.setVisibility(GONE);
                    mSuccessImg.setVisibility(GONE);
                    mThinkingImg.setVisibility(GONE);
                    mThinkingDot.setVisibility(GONE);
                    mTipRecordContainer.setVisibility(VISIBLE);
                    mTipImg.setVisibility(VISIBLE);
                    mTipShow = true;
                    break;
                case THINKING:
                    mTipRecordContainer.setVisibility(INVISIBLE);
                    mTipSucces.setVisibility(GONE);
                    mTipFailed.setVisibility(GONE);
                    mSuccessImg.setVisibility(GONE);
                    mTipImg.setVisibility(GONE);
                    mThinkingDot.setVisibility(VISIBLE);
                    mTipThinking.setVisibility(VISIBLE);
                    mThinkingImg.setVisibility(VISIBLE);
                    mTipShow = true;
                    break;
                case SUCCESS:
                    mTipRecordContainer.setVisibility(INVISIBLE);
                    mTipThinking.setVisibility(GONE);
                    mTipFailed.setVisibility(GONE);
                    mTipImg.setVisibility(GONE);
                    mThinkingImg.setVisibility(GONE);
                    mThinkingDot.setVisibility(GONE);
                    mTipSucces.setVisibility(VISIBLE);
                    mSuccessImg.setVisibility(VISIBLE);
                    mTipShow = true;
                    break;
                // The failure state reuses `mThinkingImg` next to the failure text; RETRY_ONCE
                // brings the view back to PREPARING 1 s later.
                case FAILED:
                    mTipRecordContainer.setVisibility(INVISIBLE);
                    mTipThinking.setVisibility(GONE);
                    mTipSucces.setVisibility(GONE);
                    mTipImg.setVisibility(GONE);
                    mSuccessImg.setVisibility(GONE);
                    mThinkingDot.setVisibility(GONE);
                    mTipFailed.setVisibility(VISIBLE);
                    mThinkingImg.setVisibility(VISIBLE);
                    mTipShow = true;
                    break;
                default:
                    break;
            }
            // The visibility changes above alter child sizes, so a fresh layout pass is requested.
            requestLayout();
        }
    }

    /**
     * With `useDefaultSize` false, each base size is multiplied by 1.2 and rounded (44→53, 12→14,
     * 10→12, 18→22, 6→7), and the right margin becomes 18 instead of 17. Sizes are then multiplied
     * by `SCALE` into pixels, except text sizes, which are given in dip units.
     */
    public void updateUI(boolean useDefaultSize) {
        int dsrContainerHeight;
        int dsrContainerRight;
        int tipDsrSize;
        int tipRecordSize;
        int tipContainerHorizontalPadding;
        int tipContainerRightPadding;
        int tipDsrBottomMargin;
        if (!useDefaultSize) {
            dsrContainerHeight = Math.round(44 * 1.2f);
            dsrContainerRight = 18;
            tipDsrSize = Math.round(12 * 1.2f);
            tipRecordSize = Math.round(10 * 1.2f);
            tipContainerHorizontalPadding = Math.round(18 * 1.2f);
            tipContainerRightPadding = Math.round(6 * 1.2f);
            tipDsrBottomMargin = Math.round(6 * 1.2f);
        } else {
            dsrContainerHeight = 44;
            dsrContainerRight = 17;
            tipDsrSize = 12;
            tipRecordSize = 10;
            tipContainerHorizontalPadding = 18;
            tipContainerRightPadding = 6;
            tipDsrBottomMargin = 6;
        }
        // Each layout-params block mutates the existing params in place; the type check keeps the
        // cast from throwing when the layout uses a different parent type.
        if (mDsrContainer != null && mDsrContainer.getLayoutParams() != null && mDsrContainer.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDsrContainer.getLayoutParams();
            layoutParams.height = Math.round(dsrContainerHeight * SCALE);
            layoutParams.rightMargin = Math.round(dsrContainerRight * SCALE);
        }
        if (mFakeImg != null && mFakeImg.getLayoutParams() != null && mFakeImg.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFakeImg.getLayoutParams();
            // The placeholder width equals the container height, matching the square float
            // container set in `updateFloatContainer`.
            layoutParams.width = Math.round(dsrContainerHeight * SCALE);
        }
        if (mThinkingDot != null && mThinkingDot.getLayoutParams() != null && mThinkingDot.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mThinkingDot.getLayoutParams();
            layoutParams.width = Math.round(3 * SCALE);
            layoutParams.height = Math.round(3 * SCALE);
            // Centers the 3-unit dot on the float container. With default sizes, rightMargin = 17
            // + 20.5 = 37.5 units, so the dot spans 37.5–40.5 units from the right, centered at
            // 39, which is the float container's center (17 + 44/2). bottomMargin = (44 − 1.5) / 2
            // = 21.25 units, close to the vertical middle.
            layoutParams.rightMargin = Math.round((dsrContainerRight + (dsrContainerHeight - 3) / 2f) * SCALE);
            layoutParams.bottomMargin = Math.round((dsrContainerHeight - (3 / 2f)) / 2 * SCALE);
        }
        // Only the horizontal padding is replaced; the top and bottom padding from the layout are
        // kept.
        if (mTipContainer != null) {
            mTipContainer.setPadding(Math.round(tipContainerHorizontalPadding * SCALE), mTipContainer.getPaddingTop(),
                    Math.round(tipContainerRightPadding * SCALE), mTipContainer.getPaddingBottom());
        }
        updateTipRecordContainer(tipDsrSize, tipRecordSize, tipDsrBottomMargin);
        updateOtherTips(tipDsrSize);
        updateFloatContainer(dsrContainerHeight, dsrContainerRight);
    }

    /**
     * update tip record container
     */
    private void updateTipRecordContainer(int tipDsrSize, int tipRecordSize, int tipDsrBottomMargin) {
        if (mTipDsr != null) {
            mTipDsr.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tipDsrSize);
            if (mTipDsr.getLayoutParams() != null && mTipDsr.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTipDsr.getLayoutParams();
                layoutParams.bottomMargin = Math.round(tipDsrBottomMargin * SCALE);
            }
        }
        if (mTipRecord != null) {
            mTipRecord.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tipRecordSize);
        }
    }

    /**
     * update thinking, success, fail tip
     */
    private void updateOtherTips(int tipDsrSize) {
        if (mTipThinking != null) {
            mTipThinking.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tipDsrSize);
        }
        if (mTipSucces != null) {
            mTipSucces.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tipDsrSize);
        }
        if (mTipFailed != null) {
            mTipFailed.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tipDsrSize);
        }
    }

    /**
     * update floatContainer size
     */
    private void updateFloatContainer(int dsrContainerHeight, int dsrContainerRight) {
        if (mFloatContainer != null && mFloatContainer.getLayoutParams() != null && mFloatContainer.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mFloatContainer.getLayoutParams();
            layoutParams.width = (int) (dsrContainerHeight * SCALE);
            layoutParams.height = (int) (dsrContainerHeight * SCALE);
            layoutParams.rightMargin = (int) (dsrContainerRight * SCALE);
        }
    }

    /**
     * Expands the tip horizontally from zero to full width. The pivot sits at the float
     * container's center, e.g. container width 300 px and float width 132 px give pivotX 234, so
     * the tip grows out of the round button. The auto-hide is scheduled even if the containers are
     * null, and `setFillAfter` keeps the final frame on screen.
     */
    private void showTip() {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("sdsr how tip:mTipShow[").
                append(mTipShow).
                append("]");
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.d(TAG, sb.toString());
        mUiHandler.sendEmptyMessageDelayed(HIDE_TIP, 5000);
        if ((mDsrContainer != null) && (mFloatContainer != null)) {
            mTipShow = true;
            mDsrContainer.clearAnimation();
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 1, 1, Animation.ABSOLUTE, mDsrContainer.getWidth() - mFloatContainer.getWidth() / 2, Animation.ABSOLUTE, mDsrContainer.getHeight() / 2);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(300);
            mDsrContainer.startAnimation(scaleAnimation);
        }
    }

    /**
     * The reverse animation, collapsing the tip into the button; the view stays laid out, and only
     * its drawing scales to zero width because of `setFillAfter`.
     */
    private void hideTip() {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("dsr tip hide:mTipShow[").
                append(mTipShow).
                append("]");
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.d(TAG, sb.toString());
        if ((mDsrContainer != null) && (mFloatContainer != null)) {
            mTipShow = false;
            mDsrContainer.clearAnimation();
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 1, Animation.ABSOLUTE, mDsrContainer.getWidth() - mFloatContainer.getWidth() / 2, Animation.ABSOLUTE, mDsrContainer.getHeight() / 2);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(300);
            mDsrContainer.startAnimation(scaleAnimation);
        }
    }

    @Override
    public void onAuthorized(boolean isAutuored) {
        if (isAutuored && getVisibility() != View.VISIBLE) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setVisibility(View.VISIBLE);
                    mUiHandler.sendEmptyMessageDelayed(HIDE_TIP, 5000);
                }
            });
        }
    }

    @Override
    public void onRecordSuccess(AdAudioRecorder.RecordParam recordParam, byte[] data) {
        QAdLog.d(TAG, "onRecordSuccess");
        if (mcurStatus != DsrManager.DsrStatus.PREPARING) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateStatus(DsrManager.DsrStatus.THINKING);
                }
            });
            DsrManager.getInstance().doThinking(recordParam, data);
            startThinkingAnimation();
        }
    }

    @Override
    public void onRecordFailed(String errCode, String errMsg) {
        // A recording failure takes the same FAILED, resume and retry path as a recognition
        // failure.
        QAdLog.d(TAG, "onRecordFailed");
        fireRecordError();
    }

    @Override
    public void onRecordTimeOut() {
        mStartRecord = false;
        DsrManager.getInstance().stopRecord(true);
    }

    @Override
    public void onDsrFinished(final ArrayList<DsrServerProxy.DsrResult> result) {
        QAdLog.d(TAG, "onDsrFinished");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                float score = 0;
                boolean valid = false;
                cancelThiningAnimation();
                if (result != null && result.size() > 0) {
                    for (int i = 0; i < result.size(); i++) {
                        String response = result.get(i).text;
                        if (mSpeechInfo != null && !TextUtils.isEmpty(mSpeechInfo.adWord)) {
                            String originWord = mSpeechInfo.adWord;
                            score = QAdUtils.getLevenshteinDisForPinyin(originWord, response);
                            if(DsrManager.getInstance().needFuzzyMatch()){
                                if (score < mSpeechInfo.confidence &&
                                        !TextUtils.isEmpty(originWord) &&
                                        originWord.length() >= response.length()) {
                                    String fuzzyWord = originWord.substring(1, originWord.length());
                                    score = QAdUtils.getLevenshteinDisForPinyin(fuzzyWord, response);
                                }
                            }
                        }

                        if (mSpeechInfo != null && score >= mSpeechInfo.confidence) {
                            valid = true;
                            break;
                        }
                    }
                }
                if (valid) {
                    fireDsrSuccess((int) (score * 100));
                } else {
                    fireDsrFailed("", "no vaid response");
                }
            }
        });
    }

    @Override
    public void onDsrFailed(String errCode, String errMsg) {
        QAdLog.d(TAG, "onDsrFailed");
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(errCode).append(":").append(errMsg);
        StringOptimizer.recycleStringBuilder(sb);
        fireDsrFailed("", sb.toString());
    }

    @Override
    public void onDsrVolumeUpdate(double volume) {
        mCurrentVolume = volume;
        mDsrContainer.setCurrentVolume(mCurrentVolume);
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("record volume update:").append(volume);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.d(TAG, sb.toString());
        mDsrContainer.postInvalidate();
    }

    /**
     * Counterpart to the `pauseForDsr` call made when recording starts; every reset, failure and
     * action path calls it, so the host can resume.
     */
    private void notifyResume() {
        if (mDsrViewCallback != null) {
            mDsrViewCallback.resumeForDsr();
        }
    }

    /**
     * Removes a pending START_ACTION, so a match that has not yet acted is dropped. It then
     * cancels all `DsrManager` work, lets the host resume, and resets the UI on the main thread
     * with the spinner stopped and no auto-hide pending.
     */
    public void deactive() {
        QAdLog.d(TAG, "dsr deactive");
        mUiHandler.removeMessages(START_ACTION);
        DsrManager.getInstance().cancelAll();
        notifyResume();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateStatus(DsrManager.DsrStatus.PREPARING);
                cancelThiningAnimation();
                mUiHandler.removeMessages(HIDE_TIP);
            }
        });
    }

    /**
     * Does nothing until `updateData` has supplied an ad view that is attached to a parent. It
     * becomes visible only if already authorized, and it resets to PREPARING.
     */
    public void active() {
        if(mAdView != null && mAdView.getParent() != null) {
            QAdLog.d(TAG, "dsr active");
            notifyResume();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (DsrManager.getInstance().isAuthorized() && getVisibility() != View.VISIBLE) {
                        setVisibility(View.VISIBLE);
                    }
                    updateStatus(DsrManager.DsrStatus.PREPARING);
                }
            });
        }
    }


    /**
     * Spins the dot endlessly, one linear turn per second. The pivot is at the dot's left edge,
     * half the container height below its top, so the dot orbits on a radius of about that half
     * height.
     */
    private void startThinkingAnimation() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, mDsrContainer.getHeight() / 2);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setDuration(1000);
                rotateAnimation.setRepeatMode(Animation.RESTART);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                if (mThinkingDot != null) {
                    mThinkingDot.startAnimation(rotateAnimation);
                }
            }
        });
    }

    /**
     * Posted rather than run inline, so it runs after any start that was posted earlier; the main
     * looper runs posts in order.
     */
    private void cancelThiningAnimation() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mThinkingDot != null) {
                    mThinkingDot.clearAnimation();
                }
            }
        });
    }

    /**
     * Always posts, even on the main thread, so the runnable runs after the current message
     * instead of immediately; each call creates a new main-looper handler.
     */
    private void runOnUiThread(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * 摸
     */
    private boolean handleTouchEvent(MotionEvent event) {
        if (mIsPermitted == false || event.getAction() == MotionEvent.ACTION_DOWN) {
            mIsPermitted = mAdServiceHandler.checkPermission(AdCoreUtils.CONTEXT, Manifest.permission.RECORD_AUDIO);
            if (!mIsPermitted && event.getAction() == MotionEvent.ACTION_DOWN) {
                requestRecordPermission();
                return true;
            }
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTipInitShow = mTipShow;
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("dsr handle down: mStartRecord[").
                        append(mStartRecord).
                        append("]isPrepared[").
                        append(DsrManager.getInstance().isPrepared()).
                        append("]mTipShow[").
                        append(mTipShow).
                        append("]");
                StringOptimizer.recycleStringBuilder(sb);
                QAdLog.d(TAG, sb.toString());
                // Stops a scrolling parent from taking the gesture while the user holds the
                // button; release turns this back off.
                requestDisallowInterceptTouchEvent(true);
                mLastDownTime = System.currentTimeMillis();
                mIsMoved = false;
                mUiHandler.removeMessages(HIDE_TIP);
                // A new press during a recording first resets to PREPARING, then stops with
                // `false`; `onRecordSuccess` ignores audio while in PREPARING.
                if (DsrManager.getInstance().isRecording()) {
                    updateStatus(DsrManager.DsrStatus.PREPARING);
                    mStartRecord = false;
                    DsrManager.getInstance().stopRecord(false); //中断录音
                }
                if (!DsrManager.getInstance().isPrepared()) {
                    DsrManager.getInstance().prepareRecord();
                }
                // When authorization is deferred to the first use and has not happened, this press
                // starts it.
                if (DsrManager.getInstance().isDelayAuth() && !DsrManager.getInstance().isAuthorized()) {
                    //需要延长授权数据，而且没有授权
                    DsrManager.getInstance().startAuthorization();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                sb = StringOptimizer.obtainStringBuilder();
                sb.append("dsr handle move: mStartRecord[").
                        append(mStartRecord).
                        append("]isPrepared[").
                        append(DsrManager.getInstance().isPrepared()).
                        append("]mTipShow[").
                        append(mTipShow).
                        append("]mIsMoved[").
                        append(mIsMoved).
                        append("]");
                StringOptimizer.recycleStringBuilder(sb);
                QAdLog.d(TAG, sb.toString());
                // Recording starts only from a move event. Example: with `mConLongClick` 500, a
                // down at t = 1000 and a move at t = 1400 only show the tip; a move at t = 1520
                // pauses the host, starts recording and switches to RECORDING.
                mIsMoved = true;
                if (!mTipShow) {
                    showTip();
                }
                if (mLastDownTime > 0) {
                    if (System.currentTimeMillis() - mLastDownTime >= mConLongClick) {
                        if (!mStartRecord) {    //长按
                            mStartRecord = true;
                            mUiHandler.removeMessages(HIDE_TIP);
                            QAdAdxWisdomReporter.reportWisdom("10701", mOrderId, mRequestId);
                            if (mDsrViewCallback != null) {
                                mDsrViewCallback.pauseForDsr();
                            }
                            DsrManager.getInstance().startRecord(true);
                            updateStatus(DsrManager.DsrStatus.RECORDING);
                        }


                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sb = StringOptimizer.obtainStringBuilder();
                sb.append("dsr handle up: mStartRecord[").
                        append(mStartRecord).
                        append("]isPrepared[").
                        append(DsrManager.getInstance().isPrepared()).
                        append("]mTipShow[").
                        append(mTipShow).
                        append("]mIsMoved[").
                        append(mIsMoved).
                        append("]");
                StringOptimizer.recycleStringBuilder(sb);
                QAdLog.d(TAG, sb.toString());
                // A release without a move is a tap that toggles the tip. After a move without
                // recording, the tip is hidden only if it was visible at down. An active recording
                // is then stopped with `true`, and the result arrives through `onRecordSuccess` or
                // `onRecordFailed`.
                requestDisallowInterceptTouchEvent(false);
                if (mIsMoved) {
                    mIsMoved = false;
                    if (!mStartRecord && mTipInitShow) {
                        hideTip();
                    }
                } else {
                    if (mTipShow) {
                        hideTip();
                    } else {
                        showTip();
                    }
                }
                if (mStartRecord) {
                    mStartRecord = false;
                    DsrManager.getInstance().stopRecord(true);
                }
                break;
        }
        return true;
    }

    /**
     * 申请录音权限
     */
    private void requestRecordPermission() {
        Context context = this.getContext();
        if (!(context instanceof Activity)) {
            if (mAdView != null) {
                context = mAdView.getContext();
            }
        }
        Activity activity;
        if (!(context instanceof Activity)) {
            activity = (Activity) QAdUtils.getActivity(this);
        } else {
            activity = (Activity) context;
        }
        mAdServiceHandler.requestPermission(activity, Manifest.permission.RECORD_AUDIO,
                new AdServiceListener() {
                    @Override
                    protected boolean handlePermissionResponse(JSONObject jsonObject) {
                        try {
                            boolean isGranted = jsonObject.getBoolean("permissionGranted");
                            String permission = jsonObject.getString("permissionKey");
                            StringBuilder sb = StringOptimizer.obtainStringBuilder();
                            sb.append("requestRecordPermission:isGranted[").
                                    append(isGranted).
                                    append("]permission[").
                                    append(permission).
                                    append("]");
                            StringOptimizer.recycleStringBuilder(sb);
                            QAdLog.d(TAG, sb.toString());
                        } catch (JSONException e) {
                            QAdLog.e(TAG, e);
                        }
                        return true;
                    }
                });

    }

    /**
     * Shows FAILED and resumes the host; RETRY_ONCE returns the view to PREPARING after 1 s.
     */
    private void fireRecordError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateStatus(DsrManager.DsrStatus.FAILED);
            }
        });
        notifyResume();
        mUiHandler.sendEmptyMessageDelayed(RETRY_ONCE, 1000);
    }

    /**
     * Shows SUCCESS and stops the spinner; START_ACTION runs 600 ms later, so the success state is
     * visible before the page opens or the ad is skipped.
     */
    private void fireDsrSuccess(int score) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("fireDsrSuccess ").append(score);
        StringOptimizer.recycleStringBuilder(sb);
        QAdLog.i(TAG, sb.toString());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateStatus(DsrManager.DsrStatus.SUCCESS);
                cancelThiningAnimation();
            }
        });
        mUiHandler.sendEmptyMessageDelayed(START_ACTION, 600);
        QAdAdxWisdomReporter.reportWisdom("10702", mOrderId, mRequestId);
    }

    /**
     * Both parameters are passed in but not read here; each failure looks the same to the user.
     */
    private void fireDsrFailed(String response, String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateStatus(DsrManager.DsrStatus.FAILED);
                cancelThiningAnimation();
            }
        });
        notifyResume();
        mUiHandler.sendEmptyMessageDelayed(RETRY_ONCE, 1000);
    }

    /**
     * Releases the shared `DsrManager` and unregisters the receiver. `View.getContext` returns the
     * constructor context, the same one the receiver was registered on, and an unregister failure
     * is only logged. If detail hiding is active, object 2 is made viewable again.
     */
    public void destroy() {
        DsrManager.getInstance().release();
        try {
            if (getContext() != null) {
                getContext().unregisterReceiver(mAppStatusReceiver);
            }

        } catch (Throwable e) {
            QAdLog.e(TAG, e);
        }
        if(DsrManager.getInstance().needHideDetail()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mDsrViewCallback != null) {
                        mDsrViewCallback.setObjectViewableForDsr(2, true);
                    }
                }
            });
        }
    }

    /**
     * Does nothing when no speech data is set. A page open type resumes the host, requests
     * view-more with an empty argument, and resets to PREPARING for another try. Skip or any other
     * type resumes the host and skips the ad, with no reset.
     */
    private void startAction() {
        QAdLog.d(TAG, "dsr start action");
        if (mSpeechInfo != null) {
            switch (mSpeechInfo.openType) {
                case OPENTYPE_PAGE:
                    if (mDsrViewCallback != null) {
                        mDsrViewCallback.resumeForDsr();
                        mDsrViewCallback.viewMoreForDsr("");
                    }
                    updateStatus(DsrManager.DsrStatus.PREPARING);
                    break;
                case OPENTYPE_SKIP:
                default:
                    if (mDsrViewCallback != null) {
                        mDsrViewCallback.resumeForDsr();
                        mDsrViewCallback.skipCurAdForDsr();
                    }
                    break;
            }
            QAdAdxWisdomReporter.reportWisdom("10703", mOrderId, mRequestId);
        }
    }

    /**
     * Replaces the callback that `updateData` stored, without needing new data.
     */
    public void setDsrViewCallback(DsrViewCallback dsrViewCallback) {
        mDsrViewCallback = dsrViewCallback;
    }

    /**
     * Host hooks: pause and resume wrap the recording, view-more or skip carry out a match, and
     * `setObjectViewableForDsr` is toggled by `updateData` and `destroy`.
     */
    public interface DsrViewCallback {
        void viewMoreForDsr(String viewMore);

        void skipCurAdForDsr();

        void pauseForDsr();

        void resumeForDsr();

        void setObjectViewableForDsr(int objectID, boolean isViewable);
    }
}
