/*
 * Holds the settings for one corner ad player as plain fields with getters and setters and no
 * checks: type and path, play time, duration and interval, size and position, display flags, an
 * image or video file, a range and a seek start. QAdCornerBaseView reads it to decide whether
 * touches count as clicks, and recycles its bitmap on close.
 */
package com.tencent.qqlive.mediaad.view.anchor.data;

import android.graphics.Bitmap;

import com.tencent.qqlive.ona.protocol.jce.AdActionBtnControlInfo;

import java.io.File;

public class QAdCornerPlayerInfo {

    /**
     * Set to false explicitly; every other field starts at Java's zero, false or null until its
     * setter runs.
     */
    private boolean isWhole = false;
    private int type;
    private String path;

    private long playTime;
    private long duration;
    private long interval;

    // 组件坐标位置
    private float width;
    private float height;
    private float posX;
    private float posY;
    private float posW;
    private float posH;

    private float ratio;

    private boolean showCloseBtn;   // 是否显示关闭按钮
    private boolean enableClick;    // 是否允许被点击
    private boolean showAdMark;     // 是否显示广告标

    /**
     * The corner view calls recycle on this bitmap when the ad closes, so it must not be drawn
     * after that.
     */
    private Bitmap bitmap;
    private File video;

    private int playStatus;

    /**
     * The only value with meaning here is 1, through isRealTime; the range begin and end are
     * stored unchecked.
     */
    private int rangeType;
    private long rangeBegin;
    private long rangeEnd;

    private int cornerAdType;
    private int seekBeginPos;   // seek到指定位置
    private AdActionBtnControlInfo actionBtnInfo;   // 控制项配置

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public boolean isWhole() {
        return isWhole;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public long getPlayTime() {
        return playTime;
    }

    public long getDuration() {
        return duration;
    }

    public long getInterval() {
        return interval;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public float getPosW() {
        return posW;
    }

    public float getPosH() {
        return posH;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean isShowCloseBtn() {
        return showCloseBtn;
    }

    /**
     * Read on each touch of the player view; while this is false, the corner ignores touches.
     */
    public boolean isEnableClick() {
        return enableClick;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public File getVideo() {
        return video;
    }

    public void setWhole(boolean whole) {
        isWhole = whole;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public void setPosY(float posY) {
        this.posY = posY;
    }

    public void setPosW(float posW) {
        this.posW = posW;
    }

    public void setPosH(float posH) {
        this.posH = posH;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setShowCloseBtn(boolean showCloseBtn) {
        this.showCloseBtn = showCloseBtn;
    }

    public void setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }

    /**
     * Keeps the reference passed in without copying it, so recycling it on close also affects the
     * caller's bitmap.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setVideo(File video) {
        this.video = video;
    }

    public boolean isShowAdMark() {
        return showAdMark;
    }

    public void setShowAdMark(boolean showAdMark) {
        this.showAdMark = showAdMark;
    }

    /**
     * True only when the range type was set to 1; with the default of 0 it is false.
     */
    public boolean isRealTime() {
        return rangeType == 1;
    }

    public long getRangeBegin() {
        return rangeBegin;
    }

    public long getRangeEnd() {
        return rangeEnd;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }

    public void setRangeBegin(long rangeBegin) {
        this.rangeBegin = rangeBegin;
    }

    public void setRangeEnd(long rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    public int getCornerAdType() {
        return cornerAdType;
    }

    public void setCornerAdType(int mCornerAdType) {
        this.cornerAdType = mCornerAdType;
    }

    public void setSeekBeginPos(int seekBeginPos) {
        this.seekBeginPos = seekBeginPos;
    }

    public int getSeekBeginPos() {
        return seekBeginPos;
    }

    public AdActionBtnControlInfo getActionBtnInfo() {
        return actionBtnInfo;
    }

    /**
     * Keeps the reference passed in, so later changes to that object show through this getter.
     */
    public void setActionBtnInfo(AdActionBtnControlInfo actionBtnInfo) {
        this.actionBtnInfo = actionBtnInfo;
    }
}
