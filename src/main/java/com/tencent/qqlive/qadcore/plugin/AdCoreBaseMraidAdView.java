/*
 * Provides the abstract base for a rich-media ad view that lives in a FrameLayout. It holds the
 * Context and the owning AdCoreRichMediaAdView, and keeps a mute flag for the system music stream.
 * mute and unmute call AudioManager only when the flag actually changes, and detaching from the
 * window always calls unmute. Subclasses supply loading, lifecycle, touch and JavaScript injection
 * through the abstract methods.
 */
package com.tencent.qqlive.qadcore.plugin;

import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qqlive.qadutils.QAdLog;

public abstract class AdCoreBaseMraidAdView extends FrameLayout {
    private static final String TAG = "BaseMraidAdView";

    protected Context mContext;
    protected AdCoreRichMediaAdView mRichMediaAdView;
    /**
     * Records whether this view muted the music stream. Repeated mute or unmute calls skip
     * AudioManager, and unmute does nothing unless this view set the mute.
     */
    private boolean isMute;

    public AdCoreBaseMraidAdView(Context context) {
        this(context, null);
        mContext = context;
    }

    public void setRichMediaAdView(AdCoreRichMediaAdView richMediaAdView) {
        mRichMediaAdView = richMediaAdView;
    }

    /**
     * Both fields may be null; setRichMediaAdView can supply the parent view later.
     */
    public AdCoreBaseMraidAdView(Context context, AdCoreRichMediaAdView richMediaAdView) {
        super(context);
        mContext = context;
        mRichMediaAdView = richMediaAdView;
    }

    public void onNetworkStatusChange(String onlineStatus) {
    }

    /**
     * The flag is set before the AudioManager call. Without a Context nothing happens and isMute
     * stays false.
     */
    public void mute() {
        QAdLog.d(TAG, "mute, isMute: " + isMute);
        if (mContext != null && !isMute) {
            AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            isMute = true;
            am.setStreamMute(AudioManager.STREAM_MUSIC, isMute);
        }
    }

    public void unmute() {
        QAdLog.d(TAG, "unmute, isMute: " + isMute);
        if (mContext != null && isMute) {
            AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            isMute = false;
            am.setStreamMute(AudioManager.STREAM_MUSIC, isMute);
        }
    }

    public boolean isMute() {
        return isMute;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // 恢复静音
        QAdLog.d(TAG, "onDetachedFromWindow, unmute.");
        // Restores the music stream when the view leaves the window. This is a no-op if mute was
        // never applied or was already undone.
        unmute();
    }

    public abstract void loadRichAdUrl(final String url);

    public abstract void onVideoDurationChanged(final int duration);

    public abstract void onVideoClosed();

    public abstract void stop();
    public abstract void destroy();

    public abstract void onLandingPageClosed();

    public abstract void onApplicationResignActive(Enum<ActiveType> activeType);

    public abstract void onApplicationBecomeActive(Enum<ActiveType> activeType);

    public abstract boolean onTouchEvent(View view, MotionEvent event);

    public abstract void injectJavaScript(String jsCodes);

    /**
     * Passed to onApplicationResignActive and onApplicationBecomeActive so that subclasses can
     * tell which kind of event lies behind the change.
     */
    public enum ActiveType {
        BACKGROUND,
        SCREEN_LOCK,
        SCREEN_LIGTH,
        LANDING_PAGE
    }
}
