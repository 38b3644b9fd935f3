/*
 * Relays ad manager and frame ad callbacks to one delegate IQAdMgrListener held in
 * mQAdMgrListener. Most void callbacks wrap the call in a Runnable posted through ThreadManager,
 * so delivery is deferred and the delegate is looked up only when the runnable runs; nothing is
 * delivered if the field is null at that moment. Methods that return a value, plus onFinishAd,
 * call the delegate at once on the caller's thread. The frame ad callbacks, single-argument
 * onAdCompletion and onInteractAdPlaying have empty bodies, and this class only reads the field,
 * never assigns it.
 */
package com.tencent.qqlive.mediaad.impl;

import com.tencent.qqlive.playerinterface.IQAdMgrListener;
import com.tencent.qqlive.playerinterface.QAdErrorInfo;
import com.tencent.qqlive.playerinterface.QAdVideoItem;
import com.tencent.qqlive.utils.ThreadManager;

import java.util.List;

public class QAdAbstractMgrListener implements IQAdFrameAd.IFrameAdListener, IQAdMgrListener {

    /**
     * Every method reads this once into a local so the null check and the call use the same
     * reference even if another thread swaps or clears the field in between; volatile makes a
     * write from any thread visible to the posted runnables.
     */
    protected volatile IQAdMgrListener mQAdMgrListener;

    /**
     * Parameters are final so the anonymous Runnable can capture them; the listener is read when
     * the runnable runs, not when the event arrives, so a listener cleared in between receives
     * nothing.
     */
    @Override
    public void onAdRequestBegin(final int adType, final String aidInfo) {
        ThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onAdRequestBegin(adType, aidInfo);
                }
            }
        });
    }

    @Override
    public void onAdReceived(final int adType, final long allDuration, final List<QAdVideoItem> playList) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onAdReceived(adType, allDuration, playList);
                }
            }
        });
    }

    @Override
    public void onAdPrepared(final int adType, final long duration) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onAdPrepared(adType, duration);
                }
            }
        });
    }

    @Override
    public void onAdPlaying(final int adType, final long position) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onAdPlaying(adType, position);
                }
            }
        });
    }

    @Override
    public void onAdPause(final int adType, final long position) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onAdPause(adType, position);
                }
            }
        });
    }

    @Override
    public void onAdCompletion(final int adType, final long position) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onAdCompletion(adType, position);
                }
            }
        });
    }

    /**
     * Unlike the two-argument overload, this one forwards nothing, so a completion reported
     * without a position never reaches the delegate.
     */
    @Override
    public void onAdCompletion(int adType) {

    }

    /**
     * All four values, including the errorInfo reference, reach the delegate unchanged.
     */
    @Override
    public void onAdError(final int adType, final int type, final int errorCode, final QAdErrorInfo errorInfo) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onAdError(adType, type, errorCode, errorInfo);
                }
            }
        });
    }

    @Override
    public void onAdDownloaded(final int adType) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onAdDownloaded(adType);
                }
            }
        });
    }

    /**
     * Frame ad results are not forwarded; the delegate interface is not consulted for them.
     */
    @Override
    public void onReceivedFrameAd(final int type, final Object obj) {

    }

    @Override
    public void onGetFrameAdError(final int type, final int errorCode, final String errorMsg) {

    }

    /**
     * Always reports false without consulting the delegate.
     */
    @Override
    public boolean onCloseFrameAd(final int type) {
        return false;
    }

    @Override
    public void onClickSkip(final int adType, final long position, final boolean directSkip, final boolean isWarnerCopyRight) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onClickSkip(adType, position, directSkip, isWarnerCopyRight);
                }
            }
        });
    }

    @Override
    public void onReturnClick(final int adType, final long position) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onReturnClick(adType, position);
                }
            }
        });
    }

    @Override
    public void onFullScreenClick(final int adType) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onFullScreenClick(adType);
                }
            }
        });
    }

    @Override
    public void onExitFullScreenClick(final int adType) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onExitFullScreenClick(adType);
                }
            }
        });
    }

    /**
     * Not forwarded; the delegate never hears of interactive ad playback through this class.
     */
    @Override
    public void onInteractAdPlaying(int adType, boolean hasFrameAds) {

    }

    @Override
    public void onWarnerTipClick(final int adType) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onWarnerTipClick(adType);
                }
            }
        });
    }

    @Override
    public void onLandingViewWillPresent(final int adType) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onLandingViewWillPresent(adType);
                }
            }
        });
    }

    @Override
    public void onLandingViewClosed(final int adType) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onLandingViewClosed(adType);
                }
            }
        });
    }

    /**
     * Pause and resume notifications are posted like the other events, so they reach the delegate
     * after this method has returned.
     */
    @Override
    public void onPauseAdApplied(final int adType) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onPauseAdApplied(adType);
                }
            }
        });
    }

    @Override
    public void onResumeAdApplied(final int adType) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onResumeAdApplied(adType);
                }
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread because a value must be returned; 0 when no
     * listener is set.
     */
    @Override
    public long onGetPlayerPosition() {
        IQAdMgrListener listener = mQAdMgrListener;
        return (listener != null) ? listener.onGetPlayerPosition() : 0;
    }

    @Override
    public void onMidAdCountDownStart(int adType, final long duration, final long position) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onMidAdCountDownStart(adType, duration, position);
                }
            }
        });
    }

    @Override
    public void onMidAdCountDown(int adType, final long duration, final long position) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onMidAdCountDown(adType, duration, position);
                }
            }
        });
    }

    @Override
    public void onMidAdCountDownCompletion(final int adType) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onMidAdCountDownCompletion(adType);
                }
            }
        });
    }

    /**
     * Neither videoItem nor posInfo is copied; the delegate receives the same object references,
     * cast to nothing, exactly as passed.
     */
    @Override
    public void onSwitchScrollAd(int adType, Object videoItem, Object posInfo) {
        ThreadManager.getInstance().post(new Runnable(){
            @Override
            public void run() {
                IQAdMgrListener listener = mQAdMgrListener;
                if (listener != null) {
                    listener.onSwitchScrollAd(adType, videoItem, posInfo);
                }
            }
        });
    }

    /**
     * Uses the delegate's no-argument position query, so the result matches onGetPlayerPosition()
     * for any adType; 0 without a listener.
     */
    @Override
    public long onGetPlayerPosition(int adType) {
        IQAdMgrListener listener = mQAdMgrListener;
        return (listener != null) ? listener.onGetPlayerPosition() : 0;
    }

    /**
     * Unlike the other void callbacks, this calls the delegate directly on the caller's thread
     * instead of posting, so the delegate has handled it before this method returns.
     */
    @Override
    public void onFinishAd (int adType) {
        IQAdMgrListener listener = mQAdMgrListener;
        if (listener != null) {
            listener.onFinishAd(adType);
        }
    }

    /**
     * Synchronous because it hands back the delegate's result; null when no listener is set.
     */
    @Override
    public Object onCustomCommand(int adType, String command, Object data) {
        IQAdMgrListener listener = mQAdMgrListener;
        return (listener != null) ? listener.onCustomCommand(adType, command, data) : null;
    }
}
