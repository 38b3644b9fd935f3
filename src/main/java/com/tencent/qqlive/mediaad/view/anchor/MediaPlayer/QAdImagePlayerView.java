/*
 * Shows a corner-ad bitmap and cycles it through play, hide and stop states, driven by messages on
 * a main-looper Handler. playAd adds the image, records startTime and posts MSG_PLAY. play then
 * schedules MSG_HIDE for whole ads, which repeat after each interval, or MSG_STOP for single
 * showings, until elapsed time plus interval reaches the play time. Each state goes into
 * mPlayerInfo through setPlayStatus, and the listener gets onShow, onHide and onCompletion.
 * pauseAd cancels pending messages, and resumeAd runs play again unless playback has stopped.
 */
package com.tencent.qqlive.mediaad.view.anchor.MediaPlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.IntDef;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdCornerPlayerInfo;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadutils.QAdLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 角标图片播放器
 * 依赖携带的播放信息进行循环播放
 */

public class QAdImagePlayerView extends QAdBasePlayerView {

    private static final String TAG = "QAdImagePlayerView";

    /**
     * Used only until setQAdCornerPlayerInfo copies the info's duration.
     */
    private static final int DEFAULT_PLAY_TIME = 8000; // 默认播放时长 8s

    private long pauseTime;
    /**
     * Set in playAd; every elapsed-time check in play and hide measures from it.
     */
    private long startTime;
    /**
     * Length of one visible stint, in milliseconds; on resume after a pause play replaces it with
     * the time left.
     */
    private long duration = DEFAULT_PLAY_TIME;
    private boolean isCornerPause = false; // 角标广告是否在播放中被暂停
    /**
     * Set by stop and stopAd and cleared by playAd; resumeAd does nothing while it is true.
     */
    private boolean isAdStopped = false;

    /**
     * These values are both the Handler message codes and the status passed to setPlayStatus.
     */
    @IntDef({PlayAdStatus.MSG_PLAY,
            PlayAdStatus.MSG_HIDE,
            PlayAdStatus.MSG_STOP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayAdStatus {
        int MSG_PLAY = 1;
        int MSG_HIDE = 2;
        int MSG_STOP = 3;
    }

    public QAdImagePlayerView(Context context) {
        super(context);
    }

    public void play() {
        QAdLog.d(TAG, "play");
        setPlayStatus(PlayAdStatus.MSG_PLAY);
        long currentTime = System.currentTimeMillis();
        long playTime = mPlayerInfo.getPlayTime();
        long interval = mPlayerInfo.getInterval();

        // The resume path applies only after a recorded pause, and the last condition keeps the
        // delay positive. With playTime 15000, a pause 6000 ms after start gives duration 9000,
        // and STOP fires 9000 ms later without onShow or a HIDE.
        if (isCornerPause && pauseTime > 0 && playTime > (pauseTime - startTime)) {
            duration = playTime - pauseTime + startTime;
            mHandler.sendEmptyMessageDelayed(PlayAdStatus.MSG_STOP, duration);
            isCornerPause = false;
            pauseTime = 0;
        } else {
            // Type 7 always shows. Other types show only if another stint plus interval still
            // fits: with playTime 30000 and interval 5000, 26000 ms elapsed gives 31000, which is
            // not below 30000, so STOP is sent at once.
            if (mPlayerInfo.getCornerAdType() == 7 || (currentTime - startTime) + interval < playTime) {
                if (getVisibility() != VISIBLE) {
                    setVisibility(VISIBLE);
                }
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("duration = ").append(duration);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                QAdLog.i(TAG, stringBuilder.toString());
                // Whole ads go to HIDE and keep cycling; others stop after this one stint.
                if (mPlayerInfo.isWhole()) {
                    mHandler.sendEmptyMessageDelayed(PlayAdStatus.MSG_HIDE, duration);
                } else {
                    mHandler.sendEmptyMessageDelayed(PlayAdStatus.MSG_STOP, duration);
                }
                if (listener != null) {
                    QAdLog.d(TAG, "begin show");
                    listener.onShow();
                }
            } else {
                mHandler.sendEmptyMessage(PlayAdStatus.MSG_STOP);
            }
        }
    }

    private void hide() {
        QAdLog.d(TAG, "pause");
        setPlayStatus(PlayAdStatus.MSG_HIDE);
        long currentTime = System.currentTimeMillis();
        long playTime = mPlayerInfo.getPlayTime();
        long interval = mPlayerInfo.getInterval();
        // Stops once another interval no longer fits inside playTime. Otherwise, with interval
        // 5000 and 8000 ms elapsed out of 30000, play runs again 5000 ms later.
        if ((currentTime - startTime) + interval >= playTime) {
            mHandler.sendEmptyMessage(PlayAdStatus.MSG_STOP);
        } else {
            if (interval == 0) {
                // A zero interval replays at once and returns before onHide, so the listener is
                // not told about the hide.
                mHandler.sendEmptyMessage(PlayAdStatus.MSG_PLAY);
                return;
            } else {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("hide, interval = ").append(interval);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                QAdLog.d(TAG, stringBuilder.toString());
                mHandler.sendEmptyMessageDelayed(PlayAdStatus.MSG_PLAY, interval);
            }
        }
        if (listener != null) listener.onHide();
    }

    private void stop() {
        QAdLog.d(TAG, "stop");
        // The stop is final: resumeAd now returns early, and onCompletion passes this player to
        // the listener.
        isAdStopped = true;
        setPlayStatus(PlayAdStatus.MSG_STOP);
        if (listener != null) listener.onCompletion(this);
    }

    public void setPlayStatus(int status) {
        if (mPlayerInfo != null) mPlayerInfo.setPlayStatus(status);
    }

    @Override
    public void setQAdCornerPlayerInfo(QAdCornerPlayerInfo playerInfo) {
        super.setQAdCornerPlayerInfo(playerInfo);

        if (mPlayerInfo != null) {
            // If the info is null, duration keeps its previous value.
            duration = mPlayerInfo.getDuration();
        }
    }

    @Override
    public void playAd() {
        if (mPlayerInfo == null) {
            QAdLog.d(TAG, "playInfo not set");
            return;
        }
        // If the bitmap is missing, createAdView adds nothing, but the timing cycle below still
        // starts.
        createAdView(mPlayerInfo);
        startTime = System.currentTimeMillis();
        isAdStopped = false;
        // Sends a message rather than calling play, so the first play runs from the main-looper
        // Handler like every later step.
        mHandler.sendEmptyMessage(PlayAdStatus.MSG_PLAY);
    }

    /**
     * 创建广告view
     */
    private void createAdView(QAdCornerPlayerInfo playerInfo) {
        if (playerInfo == null) {
            QAdLog.w(TAG, "createAdView fail: QAdCornerPlayerInfo is null");
            return;
        }
        if (playerInfo.getBitmap() == null) {
            QAdLog.w(TAG, "createAdView fail: image resourse is null");
            return;
        }
        QAdLog.d(TAG, "createAdView");
        Bitmap bitmap = playerInfo.getBitmap();
        // Corner radius of 5dp, converted to pixels with the density.
        QAdRoundedImageView imageView = new QAdRoundedImageView(getContext(), (int) (5 * QADUtil.sDensity));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        this.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void pauseAd() {
        // Removing all three message types ensures that no pending timer fires while paused.
        mHandler.removeMessages(PlayAdStatus.MSG_PLAY);
        mHandler.removeMessages(PlayAdStatus.MSG_HIDE);
        mHandler.removeMessages(PlayAdStatus.MSG_STOP);

        setPlayStatus(PlayAdStatus.MSG_HIDE);
        // Only type 7 records pauseTime for the remaining-time resume. Other types go through
        // play's normal branch on resume, and their elapsed time still counts from the original
        // startTime.
        if (mPlayerInfo != null && mPlayerInfo.getCornerAdType() == 7) {
            isCornerPause = true;
            pauseTime = System.currentTimeMillis();
        }
    }

    @Override
    public void resumeAd() {
        if (isAdStopped) {
            return;
        }
        play();
    }

    @Override
    public void stopAd() {
        // Works like stop, cancelling pending messages as well, but does not notify onCompletion.
        mHandler.removeMessages(PlayAdStatus.MSG_PLAY);
        mHandler.removeMessages(PlayAdStatus.MSG_HIDE);
        mHandler.removeMessages(PlayAdStatus.MSG_STOP);

        QAdLog.d(TAG, "stopAd");
        isAdStopped = true;
        setPlayStatus(PlayAdStatus.MSG_STOP);
    }

    /**
     * Bound to the main looper, so play, hide and stop always run on the UI thread, whichever
     * thread sent the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PlayAdStatus.MSG_PLAY) {
                play();
            } else if (msg.what == PlayAdStatus.MSG_HIDE) {
                hide();
            } else if (msg.what == PlayAdStatus.MSG_STOP) {
                stop();
            }
        }
    };


}
