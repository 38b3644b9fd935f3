package com.tencent.dorlevel.av.controller.data;

/**
 * What the player learns of a video before playing it: whether only a free preview of it may be
 * played (prePlay) and how long that preview lasts, in milliseconds.
 */
public class VideoInfo {

    private boolean prePlay;

    private long preViewTime;

    public boolean isPrePlay() {
        return prePlay;
    }

    public void setPrePlay(boolean prePlay) {
        this.prePlay = prePlay;
    }

    public long getPreViewTime() {
        return preViewTime;
    }

    public void setPrePlayTime(long preViewTime) {
        this.preViewTime = preViewTime;
    }
}
