package com.tencent.dorlevel.av.controller.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tencent.dorlevel.av.controller.data.VideoDefinition;
import com.tencent.dorlevel.av.controller.data.VideoSection;
import com.tencent.dorlevel.av.controller.data.VideoShareInfo;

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
}
