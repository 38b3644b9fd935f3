/*
 * Provides a FrameLayout base for corner-ad players that holds the playback listener and the
 * player data. Its play, stop, pause, resume and seek methods do nothing here and are overridden
 * by players that need them. getRemainDisplayTime returns 0 unless a subclass overrides it.
 */
package com.tencent.qqlive.mediaad.view.anchor.MediaPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.mediaad.view.anchor.data.QAdCornerPlayerInfo;
import com.tencent.qqlive.mediaad.view.anchor.listener.QAdSuperCornerListener;

public class QAdBasePlayerView extends FrameLayout {

    /**
     * Can be null; subclasses check it before calling back.
     */
    protected QAdSuperCornerListener listener;

    /**
     * Set only through setQAdCornerPlayerInfo; subclasses read it to drive playback.
     */
    protected QAdCornerPlayerInfo mPlayerInfo;

    public QAdBasePlayerView(@NonNull Context context) {
        super(context);
    }

    public QAdBasePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QAdBasePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置角标播放回调监听
     */
    public void setListener(QAdSuperCornerListener listener) {
        this.listener = listener;
    }

    /**
     * 设置播放数据
     */
    public void setQAdCornerPlayerInfo(QAdCornerPlayerInfo playerInfo) {
        this.mPlayerInfo = playerInfo;
    }

    /**
     * 播放广告
     */
    public void playAd() {
    }

    /**
     * 停止播放
     */
    public void stopAd() {
    }

    /**
     * 暂停播放
     */
    public void pauseAd() {
    }

    /**
     * 继续播放
     */
    public void resumeAd() {
    }

    /**
     * 更新播放位置
     */
    public void setBegin(int pos) {}

    /**
     * 获取剩余展示时间
     */
    public long getRemainDisplayTime() { return 0; }
}
