/*
 * Abstract FrameLayout base for the ad views that show rich media content. Subclasses implement
 * loading, script injection, video, touch and application lifecycle callbacks. The base class
 * itself mutes and unmutes the music stream through AudioManager, tracking the state in isMute,
 * and unmutes when the view is detached from its window.
 */
package com.tencent.adcore.plugin;

import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.plugin.AdCoreRichMediaAdView;

public abstract class AdCoreBaseMraidAdView extends FrameLayout {

    private static final String TAG = "BaseMraidAdView";
    /**
     * Null when the one-argument constructor is used, until setRichMediaAdView supplies it.
     */
    protected AdCoreRichMediaAdView mRichMediaAdView;
    protected Context mContext;
    private boolean isMute;

    public AdCoreBaseMraidAdView(Context context) {
        // Delegates with no rich media view. The assignment after it stores the same context
        // again.
        this(context, null);
        this.mContext = context;
    }
    
    public AdCoreBaseMraidAdView(Context context, AdCoreRichMediaAdView richMediaAdView) {
        super(context);
        this.mContext = context;
        this.mRichMediaAdView = richMediaAdView;
    }
    
    public void setRichMediaAdView(AdCoreRichMediaAdView richMediaAdView) {
        this.mRichMediaAdView = richMediaAdView;
    }
   
    public abstract void loadRichAdUrl(String adUrl);

    public abstract void injectJavaScript(String string);

    public abstract void stop();
    
    public abstract void destroy();

    public abstract void onVideoDurationChanged(int duration);

    public abstract void onVideoClosed();
    
    public abstract boolean onTouchEvent(View view, MotionEvent event);

    public abstract void onApplicationBecomeActive(Enum<ActiveType> activeType);
    
    public abstract void onApplicationResignActive(Enum<ActiveType> activeType);
    
    public abstract void onLandingPageClosed(); 
    
    /**
     * Empty by default; subclasses may override it to react to network changes.
     */
    public void onNetworkStatusChange(String networkStatus) {
        
    }
    
    /**
     * Acts only when a context exists and the view has not already muted. The isMute flag keeps
     * repeated calls from issuing the system call again.
     */
    public void mute() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("mute, isMute: ").append(isMute);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        SLog.d(TAG, stringBuilder.toString());
        if (mContext == null ||
            isMute) {
            return;
        }
        final AudioManager audioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
        // The flag is set before the call and passed as the mute argument, so the flag and the
        // requested stream state match.
        isMute = true;
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, isMute);
    }
    
    /**
     * The mirror of mute: it acts only when this view has muted the stream itself and a context
     * exists.
     */
    public void unmute() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("unmute, isMute: ").append(isMute);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        SLog.d(TAG, stringBuilder.toString());
        
        if (mContext == null ||
            !isMute) {
            return;
        }
        final AudioManager audioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
        isMute = false;
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, isMute);
    }
    
    public boolean isMute() {
        return isMute;
    }
    
    /**
     * Unmutes on detach so a stream muted by this view does not stay muted after it leaves the
     * window. If the view never muted, unmute returns early.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SLog.d(TAG, "onDetachedFromWindow, unmute.");
        unmute();
    }
    
    /**
     * Values passed to onApplicationBecomeActive and onApplicationResignActive to say why the
     * application changed state.
     */
    public enum ActiveType {
        BACKGROUND,
        SCREEN_LOCK,
        SCREEN_LIGTH,
        LANDING_PAGE;
    }
}
