/*
 * Carries the bonus page's settings through an Intent as a Serializable: the ad's AdEasterEggInfo,
 * a local video path, and a flag for acting when the video ends. Getters read fields from
 * AdEasterEggInfo. Most fall back to fixed defaults when it is null or a text field is empty,
 * while getVid returns null instead.
 */
package com.tencent.qqlive.qadcommon.gesture.bonus;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.ona.protocol.jce.AdEasterEggInfo;

import java.io.Serializable;

public class QAdBonusPageParams implements Serializable {

    /**
     * Defaults used when the info is missing or its field is empty; the colors are hex strings for
     * the button text and background.
     */
    private static final String DEFAULT_ACTION_BUTTON_TEXT = "点击了解详情";
    private static final String DEFAULT_ACTION_BUTTON_TEXT_COLOR = "#FFFFFF";
    private static final String DEFAULT_ACTION_BUTTON_BACKGROUND_COLOR = "#FF6022";

    private AdEasterEggInfo easterEggInfo;
    private String localVideoUrl;
    private boolean isDoActionWhenVideoEnd;

    public void setEasterEggInfo(AdEasterEggInfo easterEggInfo) {
        this.easterEggInfo = easterEggInfo;
    }

    public AdEasterEggInfo getEasterEggInfo() {
        return easterEggInfo;
    }

    public void setLocalVideoUrl(String localVideoUrl) {
        this.localVideoUrl = localVideoUrl;
    }

    public String getLocalVideoUrl() {
        return localVideoUrl;
    }

    public void setDoActionWhenVideoEnd(boolean doActionWhenVideoEnd) {
        isDoActionWhenVideoEnd = doActionWhenVideoEnd;
    }

    public boolean isDoActionWhenVideoEnd() {
        return isDoActionWhenVideoEnd;
    }

    public String getVid() {
        return easterEggInfo == null ? null : easterEggInfo.vid;
    }

    public boolean isMutePlay() {
        // With no info, the video plays muted.
        return easterEggInfo == null ? true : easterEggInfo.muted;
    }

    /**
     * Clamps the integer volume to 0..100 and scales it to 0..1: 35 gives 0.35, 150 gives 1.0, and
     * -5 gives 0. With no info, the ratio is full volume, 1.0.
     */
    public float getVolumeRatio() {
        if (easterEggInfo != null) {
            int volume = easterEggInfo.volumn;
            if (volume < 0) {
                volume = 0;
            } else if (volume > 100) {
                volume = 100;
            }
            return volume / 100.0f;
        }
        return 1.0f;
    }

    public boolean isShowActionButton() {
        // The button is hidden when there is no info.
        return easterEggInfo == null ? false : easterEggInfo.showActionButton;
    }

    /**
     * This getter and the two color getters below return the stored value only when info exists
     * and the string is non-empty; otherwise they return their default.
     */
    public String getActionButtonText() {
        return easterEggInfo != null && !TextUtils.isEmpty(easterEggInfo.actionButtonText) ?
                easterEggInfo.actionButtonText : DEFAULT_ACTION_BUTTON_TEXT;
    }

    public String getActionButtonColor() {
        return easterEggInfo != null && !TextUtils.isEmpty(easterEggInfo.actionButtonColor) ?
                easterEggInfo.actionButtonColor : DEFAULT_ACTION_BUTTON_TEXT_COLOR;
    }

    public String getActionButtonBackgroundColor() {
        return easterEggInfo != null && !TextUtils.isEmpty(easterEggInfo.actionButtonBackgroundColor) ?
                easterEggInfo.actionButtonBackgroundColor : DEFAULT_ACTION_BUTTON_BACKGROUND_COLOR;
    }

    @NonNull
    @Override
    public String toString() {
        // Describes only the easter-egg fields and returns an empty string when info is null.
        // localVideoUrl and the end-action flag are left out.
        StringBuilder info = new StringBuilder();
        if (easterEggInfo != null) {
            info.append("easterEggInfo(").append("vid:").append(easterEggInfo.vid)
                    .append(", enableEasterEggPage:").append(easterEggInfo.enableEasterEggPage)
                    .append(", showActionButton:").append(easterEggInfo.showActionButton)
                    .append(", actionButtonText:").append(easterEggInfo.actionButtonText)
                    .append(", actionButtonColor:").append(easterEggInfo.actionButtonColor)
                    .append(", actionButtonBackgroundColor:").append(easterEggInfo.actionButtonBackgroundColor)
                    .append(", volumn:").append(easterEggInfo.volumn)
                    .append(", muted:").append(easterEggInfo.muted)
                    .append(")");
        }
        return info.toString();
    }
}
