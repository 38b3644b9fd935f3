/*
 * A half-screen panel that hosts an ad landing page supplied through IAdSplitPageWebView; it
 * slides up from the bottom of its parent and slides back down on close. While attached it listens
 * to split-page events and to app-wide activity lifecycle callbacks, passing page timing, URL and
 * launch events on to an AdSplitPageH5Statistics. After the ad-finished event (14), touches,
 * scrolls and page-load finishes each restart a countdown of mDelayCloseTime seconds that closes
 * the panel. A download event (15) restarts that countdown at any time, and event 13 cancels it.
 * Detaching tears down the web view, the statistics and every registration.
 */
package com.tencent.qqlive.qadcommon.split_page.h5;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcommon.split_page.AdSplitPageParams;
import com.tencent.qqlive.qadcommon.split_page.event.AdSplitPageEvent;
import com.tencent.qqlive.qadcommon.split_page.event.SplitPageEventListener;
import com.tencent.qqlive.qadcommon.split_page.event.SplitPageEventObserver;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.R;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.ObjectAnimatorUtils;

public class AdHalfPageWebView extends LinearLayout implements SplitPageEventListener {
    private static final String TAG = "AdHalfPageWebView";

    /**
     * Holds every pending auto-close runnable. removeCallbacksAndMessages(null) clears them all at
     * once.
     */
    private Handler autoCloseHandler = new Handler();
    private TextView titleView;
    /**
     * Seconds, multiplied by 1000 when posting; the default of 15 gives a 15000 ms delay.
     */
    private int mDelayCloseTime = 15;
    private IAdSplitPageWebView mAdSplitPageWebView;
    /**
     * Created with the view and set to null on detach, which is why every use checks for null.
     */
    private AdSplitPageH5Statistics mH5Statistics = new AdSplitPageH5Statistics();
    private AdSplitPageParams mParams;
    /**
     * Set on detach, after which show and close return at once.
     */
    private boolean isDetached;

    /**
     * Latches true on event 14 and is never reset. It decides whether touches, scrolls and load
     * finishes restart the countdown.
     */
    private boolean isAdFinished;

    public AdHalfPageWebView(Context context) {
        super(context);
        initView();
    }

    public AdHalfPageWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdHalfPageWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Needs the container inflated by initView, which every constructor runs, and the view's
     * Context must be an Activity for the cast in initWebView.
     */
    public void setAdSplitPageWebView(IAdSplitPageWebView adSplitPageWebView, AdSplitPageParams params) {
        this.mAdSplitPageWebView = adSplitPageWebView;
        this.mParams = params;
        initWebView();
        if (mH5Statistics != null) {
            mH5Statistics.setData(mParams);
        }
    }

    public void setDelayCloseTime(int mDelayCloseTime) {
        this.mDelayCloseTime = mDelayCloseTime;
    }


    /**
     * Passes the URL to the web view with a first argument of 0. It does nothing until
     * setAdSplitPageWebView has supplied one.
     */
    public void loadUrl(String url) {
        if (mAdSplitPageWebView != null) {
            mAdSplitPageWebView.onGetLandingPageUrl(0, url);
        }
    }

    /**
     * Runs from every constructor. The statistics' onCreate stamps the start time that the escape
     * report measures from on detach.
     */
    private void initView() {
        if (mH5Statistics != null) {
            mH5Statistics.onCreate();
        }
        inflate(getContext(), R.layout.qad_half_page_h5_container, this);
        // The empty listener makes the title bar clickable, so taps on it are consumed there.
        findViewById(R.id.title_bar).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        titleView = findViewById(R.id.qad_half_page_title);
        findViewById(R.id.qad_half_page_close_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    private void initWebView() {
        View webContainer = findViewById(R.id.qad_half_page_web_container);
        if (mAdSplitPageWebView != null) {
            mAdSplitPageWebView.onViewCreated((ViewGroup) webContainer, (Activity) getContext(), mParams);
        }
        // The touch listener feeds user activity into the statistics and the auto-close countdown.
        webContainer.setOnTouchListener(mOnTouchListener);
    }

    private void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        QAdLog.d(TAG, "onAttachedToWindow");
        // Paired with the unregister calls in onDetachedFromWindow.
        SplitPageEventObserver.register(this);
        // The callbacks fire for every activity in the application, not only the host, so any
        // activity's resume or pause drives the stay-time report.
        registerActivityLifecycleCallback();
        isDetached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        QAdLog.d(TAG, "onDetachedFromWindow");
        // The flag is set first and pending closes are removed before teardown, so a queued close
        // cannot animate a detached view.
        isDetached = true;
        autoCloseHandler.removeCallbacksAndMessages(null);
        SplitPageEventObserver.unregister(this);
        if (mH5Statistics != null) {
            mH5Statistics.onDestroy();
            // After this, statistics stay null even if the view is attached again.
            mH5Statistics = null;
        }
        if (mAdSplitPageWebView != null) {
            mAdSplitPageWebView.onStop();
            mAdSplitPageWebView.onDestroy();
        }
        unregisterActivityLifecycleCallback();
        super.onDetachedFromWindow();
    }

    private Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void registerActivityLifecycleCallback(){
        // The callback object is created once and reused, so attaching again registers the same
        // instance.
        if (activityLifecycleCallbacks == null) {
            activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    QAdLog.d(TAG, "onActivityResumed");
                    if (mH5Statistics != null) {
                        mH5Statistics.onResume();
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    QAdLog.d(TAG, "onActivityPaused");
                    if (mH5Statistics != null) {
                        mH5Statistics.onPause();
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    QAdLog.d(TAG, "onActivityDestroyed");
                }
            };
        }
        QADUtilsConfig.getAppContext().registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    private void unregisterActivityLifecycleCallback(){
        if(activityLifecycleCallbacks != null){
            QADUtilsConfig.getAppContext().unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        }
    }

    @Override
    public void onSplitPageEvent(AdSplitPageEvent event) {
        // Events are matched by numeric id; the comment on each case names it.
        switch (event.eventId) {
            case 4: // H5_LOAD_FINISH
                // A finished page load restarts the countdown only once the ad has finished.
                if (isAdFinished) {
                    delayClose();
                }
                if (mH5Statistics != null) {
                    mH5Statistics.onH5PageFinished();
                }
                QAdLog.d(TAG, "H5_LOAD_FINISH");
                break;
            case 8: // H5_URL_UPDATED
                if (mH5Statistics != null && event.msg instanceof String) {
                    mH5Statistics.onH5UrlUpdated((String)event.msg);
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                            .append("H5_URL_UPDATED：")
                            .append(event.msg);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    QAdLog.d(TAG, stringBuilder.toString());
                }
                break;
            case 3: // H5 页面开始加载
                if (mH5Statistics != null) {
                    mH5Statistics.onH5PageStarted();
                }
                break;
            case 18: // H5_LAUCH_FROM_APP
                if (mH5Statistics != null && event.msg instanceof String) {
                    mH5Statistics.onLauchfromApp((String)event.msg);
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                            .append("H5_LAUCH_FROM_APP：")
                            .append(event.msg);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    QAdLog.d(TAG, stringBuilder.toString());
                }
                break;
            case 16: // START_SPECIAL_URL
                if (mH5Statistics != null && event.msg instanceof String) {
                    mH5Statistics.onStartSpecialUrl((String) event.msg);
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                            .append("START_SPECIAL_URL：")
                            .append(event.msg);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    QAdLog.d(TAG, stringBuilder.toString());
                }
                break;
            case 12: // 更新半屏标题
                if (event.msg instanceof String) {
                    setTitle((String)event.msg);
                }
                break;
            case 15: // apk 下载
                // Only an Integer payload counts. The countdown restarts even before the ad has
                // finished.
                if (event.msg instanceof Integer) {
                    notifyApkDownload();
                }
                break;
            case 13: // 取消自动关闭
                // Removes every pending close, including the one from notifyAdFinished. A later
                // touch or scroll after the ad finishes starts the countdown again.
                autoCloseHandler.removeCallbacksAndMessages(null);
                break;
            case 2: // H5_SCROLL_DOWN
                QAdLog.d(TAG, "H5_SCROLL_DOWN");
                if (isAdFinished) {
                    delayClose();
                }
                break;
            case 5: // H5_SCROLL_UP
                QAdLog.d(TAG, "H5_SCROLL_UP");
                if (isAdFinished) {
                    delayClose();
                }
                break;
            case 17: // H5_SCROLL_MOVE
                QAdLog.d(TAG, "H5_SCROLL_MOVE");
                if (isAdFinished) {
                    delayClose();
                }
                break;
            case 14: // AD_PLAY_FINISH
                notifyAdFinished();
                QAdLog.d(TAG, "AD_PLAY_FINISH");
                break;
        }
    }

    /**
     * Restarts the countdown by dropping any pending close first, so repeated calls leave one
     * close mDelayCloseTime seconds after the last call. For example, touches at 0 s and 10 s with
     * a 15 s delay close the panel at 25 s.
     */
    private void delayClose() {
        autoCloseHandler.removeCallbacksAndMessages(null);
        autoCloseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                close();
            }
        }, mDelayCloseTime * 1000);
    }

    /**
     * Adds a close without dropping earlier ones. When it fires it clears all remaining callbacks
     * first, so only this run calls close.
     */
    private void delayCloseNoCancel() {
        autoCloseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                autoCloseHandler.removeCallbacksAndMessages(null);
                close();
            }
        }, mDelayCloseTime * 1000);
    }

    /**
     * Places the panel at the parent's bottom edge and animates y to 0 over 200 ms. If the
     * parent's height is still 0, the animation runs from 0 to 0 and no slide is seen.
     */
    public void show() {
        if (isDetached) {
            return;
        }
        setY(((View)getParent()).getHeight());
        setVisibility(View.VISIBLE);
        ValueAnimator animator = ObjectAnimatorUtils.ofFloat(this, "y", getY(), 0);
        animator.setDuration(200);
        animator.start();

    }

    /**
     * Animates y down to the parent's height over 200 ms, then hides the view and removes every
     * child of the parent, not only this one. That removal detaches this view and so runs the
     * teardown in onDetachedFromWindow.
     */
    public void close() {
        if (isDetached) {
            return;
        }
        ValueAnimator animator = ObjectAnimatorUtils.ofFloat(this, "y", getY(), ((View)getParent()).getHeight());
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null){
                    parent.removeAllViews();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Any touch reaching the container marks that the user interacted, which suppresses the escape
     * report on detach. After the ad has finished, it also restarts the countdown.
     */
    private OnTouchListener mOnTouchListener = new OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mH5Statistics != null) {
                mH5Statistics.setUserHasOp();
            }
            if (isAdFinished) {
                delayClose();
            }
            // Returning false leaves the touch unconsumed.
            return false;
        }
    };

    /**
     * Uses the no-cancel variant, so a close already queued by delayClose stays alongside the new
     * one.
     */
    private void notifyAdFinished() {
        QAdLog.d(TAG, "notifyAdFinished");
        isAdFinished = true;
        delayCloseNoCancel();
    }

    private void notifyApkDownload() {
        delayClose();
    }
}
