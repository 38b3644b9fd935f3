package com.tencent.dorlevel.av.controller.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tencent.dorlevel.av.controller.data.VideoDefinition;
import com.tencent.dorlevel.av.controller.data.VideoSection;
import com.tencent.dorlevel.av.controller.data.VideoShareInfo;
import com.tencent.dorlevel.av.controller.data.VideoSpeed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VideoViewModel extends ViewModel {
    private List<VideoDefinition> definitionList;
    private boolean isPanelVisible;
    private String reportDanmakuId;
    private String reportDanmakuText;
    private boolean reversed;
    private List<VideoSection> sectionList;
    private VideoShareInfo shareInfo;
    private int currentSectionIndex = -1;
    private int currentDefinitionIndex = -1;
    private boolean isLocked;
    private boolean isLockShowing;
    private boolean isFinish;

    public final boolean isPanelVisible() {
        return this.isPanelVisible;
    }

    public final void setPanelVisible(boolean isPanelVisible) {
        this.isPanelVisible = isPanelVisible;
    }

    public final List<VideoSection> getSectionList() {
        return this.sectionList;
    }

    public final void setSectionList(List<VideoSection> sectionList) {
        this.sectionList = sectionList;
    }

    public final int getCurrentSectionIndex() {
        return this.currentSectionIndex;
    }

    public final void setCurrentSectionIndex(int currentSectionIndex) {
        this.currentSectionIndex = currentSectionIndex;
    }

    public final boolean hasSection() {
        Collection collection = this.sectionList;
        return collection != null ? true ^ collection.isEmpty() : false;
    }

    public final VideoSection getSectionByIndex(int index) {
        List list = this.sectionList;
        return list != null ? (VideoSection) CollectionsKt.getOrNull(list, index) : null;
    }

    public final VideoSection getSectionById(String id) {
        List list = this.sectionList;
        if (list == null) {
            return null;
        }
        Iterator it = list.iterator();
        VideoSection videoSection;
        do {
            if (!it.hasNext()) {
                videoSection = null;
                break;
            }
            videoSection = (VideoSection) it.next();
        } while (!Intrinsics.areEqual(((VideoSection) videoSection).getSectionId(), (Object) id));
        return videoSection;
    }

    public final int getSectionIndexBySource(String source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        List<VideoSection> list = this.sectionList;
        if (list == null) {
            return 0;
        }
        int i = 0;
        for (VideoSection section : list) {
            if (Intrinsics.areEqual((Object) source, section.getVideoUrl())) {
                return i;
            }
            i++;
        }
        return -1;
    }

    // A section is the last one when the next section in play order does not continue the video index by one.
    public final boolean isLastSection(int index) {
        VideoSection videoSection;
        List list = this.sectionList;
        boolean z = true;
        int videoIndex = (list == null || (videoSection = (VideoSection) CollectionsKt.getOrNull(list, index)) == null) ? 0 : videoSection.getVideoIndex();
        VideoSection videoSection2;
        if (this.reversed) {
            List list2 = this.sectionList;
            int videoIndex2 = (list2 == null || (videoSection2 = (VideoSection) CollectionsKt.getOrNull(list2, index - 1)) == null) ? videoIndex : videoSection2.getVideoIndex();
            if (videoIndex2 - videoIndex == 1) {
                z = false;
            }
            return z;
        }
        List list3 = this.sectionList;
        int videoIndex3 = (list3 == null || (videoSection2 = (VideoSection) CollectionsKt.getOrNull(list3, index + 1)) == null) ? videoIndex : videoSection2.getVideoIndex();
        if (videoIndex3 - videoIndex == 1) {
            z = false;
        }
        return z;
    }

    public final boolean isLastSection() {
        return isLastSection(this.currentSectionIndex);
    }

    public final int nextSectionIndex() {
        return this.reversed ? this.currentSectionIndex - 1 : this.currentSectionIndex + 1;
    }

    public final void reverse() {
        this.reversed = !this.reversed;
        List list = this.sectionList;
        if (list != null && !list.isEmpty()) {
            this.currentSectionIndex = (list.size() - 1) - this.currentSectionIndex;
        }
    }

    public final List<VideoDefinition> getDefinitionList() {
        return this.definitionList;
    }

    public final void setDefinitionList(List<VideoDefinition> definitionList) {
        this.definitionList = definitionList;
    }

    public final int getCurrentDefinitionIndex() {
        return this.currentDefinitionIndex;
    }

    public final void setCurrentDefinitionIndex(int currentDefinitionIndex) {
        this.currentDefinitionIndex = currentDefinitionIndex;
    }

    public final boolean hasDefinition() {
        Collection collection = this.definitionList;
        return collection != null ? true ^ collection.isEmpty() : false;
    }

    public final int getDefinitionIndexByClarify(int clarify) {
        List<VideoDefinition> list = this.definitionList;
        if (list != null) {
            int i2 = 0;
            for (VideoDefinition definition : list) {
                if (definition.getClarify() == clarify) {
                    return i2;
                }
                i2++;
            }
            return -1;
        }
        return 0;
    }

    public final VideoDefinition getDefinitionByIndex(int index) {
        List list = this.definitionList;
        return list != null ? (VideoDefinition) CollectionsKt.getOrNull(list, index) : null;
    }

    public final VideoDefinition getCurrentDefinition() {
        return getDefinitionByIndex(this.currentDefinitionIndex);
    }

    public final boolean isDefinitionInitialized() {
        return (this.currentDefinitionIndex == -1 || this.definitionList == null) ? false : true;
    }

    public final VideoShareInfo getShareInfo() {
        return this.shareInfo;
    }

    public final void setShareInfo(VideoShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public final boolean hasShareInfo() {
        return this.shareInfo != null;
    }

    public final String getReportDanmakuId() {
        return this.reportDanmakuId;
    }

    public final void setReportDanmakuId(String reportDanmakuId) {
        this.reportDanmakuId = reportDanmakuId;
    }

    public final String getReportDanmakuText() {
        return this.reportDanmakuText;
    }

    public final void setReportDanmakuText(String reportDanmakuText) {
        this.reportDanmakuText = reportDanmakuText;
    }

    // Locked: the controller ignores gestures and shows only the lock bar.
    public final boolean isLocked() {
        return this.isLocked;
    }

    public final void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public final boolean isLockShowing() {
        return this.isLockShowing;
    }

    public final void setLockShowing(boolean isLockShowing) {
        this.isLockShowing = isLockShowing;
    }

    // Finish: the whole video (last section included) has been played to its end.
    public final boolean isFinish() {
        return this.isFinish;
    }

    public final void setFinish(boolean isFinish) {
        this.isFinish = isFinish;
    }

    // A next section exists when the video has sections and the current one is not the last in play order.
    public final boolean hasNextSection() {
        return hasSection() && !isLastSection();
    }

    // The play speeds of the speed panel; index 2 is the normal speed.
    private static final float[] SPEED_RATES = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
    private List<VideoSpeed> speedRateDataList;
    private int speedIndex = 2;
    // The info panel shown last (its id) and whether one shows now.
    private int infoPanelId;
    private boolean isInfoPanelShow;
    private boolean nativeShareEnabled = true;
    private Object postData;
    private boolean isLoadFailed;

    public final int getSpeedIndex() {
        return this.speedIndex;
    }

    public final void setSpeedIndex(int speedIndex) {
        this.speedIndex = speedIndex;
        List<VideoSpeed> list = getSpeedRateDataList();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(i == speedIndex);
        }
    }

    public final List<VideoSpeed> getSpeedRateDataList() {
        if (this.speedRateDataList == null) {
            List<VideoSpeed> list = new ArrayList<>();
            for (int i = 0; i < SPEED_RATES.length; i++) {
                VideoSpeed speed = new VideoSpeed(SPEED_RATES[i] + "X", SPEED_RATES[i]);
                speed.setSelected(i == this.speedIndex);
                list.add(speed);
            }
            this.speedRateDataList = list;
        }
        return this.speedRateDataList;
    }

    // The panel the controller shows (or showed last), by its info panel id.
    public final int getPanelType() {
        return this.infoPanelId;
    }

    public final int getInfoPanelId() {
        return this.infoPanelId;
    }

    public final void setInfoPanelId(int infoPanelId) {
        this.infoPanelId = infoPanelId;
    }

    public final boolean isInfoPanelShow() {
        return this.isInfoPanelShow;
    }

    public final void setInfoPanelShow(boolean isInfoPanelShow) {
        this.isInfoPanelShow = isInfoPanelShow;
    }

    // The share panel shares through the app's own share (true) or hands the item to the page's js.
    public final boolean isNativeShareEnabled() {
        return this.nativeShareEnabled;
    }

    public final void setNativeShareEnabled(boolean nativeShareEnabled) {
        this.nativeShareEnabled = nativeShareEnabled;
    }

    // The post the video belongs to (a view.data.PostData), for a post's video.
    public final Object getPostData() {
        return this.postData;
    }

    public final void setPostData(Object postData) {
        this.postData = postData;
    }

    public final VideoSection getSection(int index) {
        return getSectionByIndex(index);
    }

    public final void selectSection(int index) {
        this.currentSectionIndex = index;
    }

    public final void reverseSections() {
        reverse();
    }

    // The last load of the video failed (cleared once a load succeeds).
    public final boolean isLoadFailed() {
        return this.isLoadFailed;
    }

    public final void setLoadFailed(boolean isLoadFailed) {
        this.isLoadFailed = isLoadFailed;
    }
}
