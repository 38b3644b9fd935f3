/*
 * Wraps one playback section node from the player protocol as a selectable item, copying its
 * fields into mutable properties at construction. Some fields are normalized along the way: an
 * empty cloud URL falls back to the section id, duration is converted to milliseconds, and a
 * missing format map becomes an empty one. After construction the setters change only these
 * copies, never the wrapped node. Sections sort by position index in ascending order, and getTitle
 * chooses between the title and the name.
 */
package com.tencent.dorlevel.av.controller.data;

import android.text.TextUtils;

import com.tencent.dorlevel.widget.common.SelectableItem;
import com.tencent.dorlevel.wns.protocols.player.VideoContentListNode;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VideoSection extends SelectableItem implements Comparable<VideoSection> {
    public static final int DISABLE_PLAY = 0;
    public static final int CAN_PLAY = 1;
    public static final int CAN_PRE_PLAY = 2;

    public static final Companion Companion = new Companion(null);

    /**
     * Keeps the original node. toString prints its canRead and permission values, so they can
     * differ from the fields after setCanRead or setPermission.
     */
    @NotNull
    private final VideoContentListNode section;
    private final int videoIndex;
    private int canRead;
    private String sectionId;
    private String videoUrl;
    private String sectionName;
    private String sectionTitle;
    private int duration;
    @NotNull
    private Map<String, Long> lengthMap;
    private String coverImage;
    private int freeTime;
    private int permission;
    private boolean isDownloaded;

    public VideoSection(@NotNull VideoContentListNode section, int videoIndex) {
        // Throws for a null node before any field is read, so the copies below can dereference it
        // without further checks.
        Intrinsics.checkParameterIsNotNull(section, "section");

        this.section = section;
        this.videoIndex = videoIndex;

        this.canRead = this.section.canRead;
        this.sectionId = this.section.sectionId;
        // TextUtils.isEmpty treats both null and an empty string as empty, so in either case the
        // section id is used as the URL.
        this.videoUrl = TextUtils.isEmpty(this.section.cloudUrl) ? sectionId : this.section.cloudUrl;
        this.sectionName = this.section.sectionName;
        this.sectionTitle = this.section.sectionTitle;
        // For example, 95 seconds becomes 95000. This is int arithmetic, so node durations above
        // 2147483 seconds would overflow.
        this.duration = this.section.duration * 1000;//秒转毫秒
        // A non-null map from the node is shared by reference, not copied, so changes made through
        // getLengthMap also reach the node's map.
        this.lengthMap = this.section.mapFormat == null ? new HashMap<String, Long>()
                : this.section.mapFormat;
        this.coverImage = this.section.coverImg;
        this.freeTime = this.section.freeTime;
        this.permission = this.section.permission;
    }

    @NotNull
    public final VideoContentListNode getSection() {
        return section;
    }

    public final int getVideoIndex() {
        return videoIndex;
    }

    public final int getCanRead() {
        return canRead;
    }

    public final void setCanRead(int canRead) {
        this.canRead = canRead;
    }

    public final String getSectionId() {
        return sectionId;
    }

    public final void setSectionId(String setId) {
        this.sectionId = setId;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final String getSectionName() {
        return sectionName;
    }

    public final void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public final String getSectionTitle() {
        return sectionTitle;
    }

    public final void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public final int getDuration() {
        return duration;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    @NotNull
    public final Map<String, Long> getLengthMap() {
        return lengthMap;
    }

    /**
     * The generated null check rejects null, which keeps the getter's non-null contract.
     */
    public final void setLengthMap(@NotNull Map<String, Long> map) {
        Intrinsics.checkParameterIsNotNull(map, "<set-?>");
        this.lengthMap = map;
    }

    public final String getCoverImage() {
        return coverImage;
    }

    public final void setCoverImage(String coverImg) {
        this.coverImage = coverImg;
    }

    public final int getFreeTime() {
        return freeTime;
    }

    public final void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public final int getPermission() {
        return permission;
    }

    public final void setPermission(int permission) {
        this.permission = permission;
    }

    public final boolean isDownloaded() {
        return isDownloaded;
    }

    public final void setDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public final String getTitle() {
        // Prefers the title. When the title is null or empty, the section name is returned
        // instead, and that may itself be null.
        return TextUtils.isEmpty(sectionTitle) ? sectionName : sectionTitle;
    }

    @Override
    public int compareTo(@NotNull VideoSection other) {
        Intrinsics.checkParameterIsNotNull(other, "other");

        // Orders by videoIndex only, in ascending order. Sections with equal indices compare as 0,
        // whatever their other fields hold.
        if (videoIndex < other.videoIndex) {
            return -1;
        } else if (videoIndex > other.videoIndex) {
            return 1;
        } else {
            return 0;
        }
    }

    @NotNull
    @Override
    public String toString() {
        return "VideoSection(videoIndex=" + videoIndex + ", sectionId=" + sectionId +
                ", videoUrl=" + videoUrl + ", sectionName=" + sectionName + ", sectionTitle=" + sectionTitle +
                ", canRead=" + section.canRead + ", freeTime=" + freeTime + " permission=" + section.permission +
                ", duration=" + duration +
                ", lengthMap=" + lengthMap + ", coverImage=" + coverImage + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        // Used by the static Companion instance above.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
