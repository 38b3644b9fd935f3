/*
 * Represents one selectable playback quality option. The constructor takes an integer clarify
 * level and derives a short definition code and a display label from it. Other fields, such as
 * source, media type and the VIP and downloaded flags, are only stored and read back through
 * setters and getters. Instances sort by clarify level in descending order, so the best quality
 * comes first in a sorted list.
 */
package com.tencent.dorlevel.av.controller.data;

import com.tencent.dorlevel.widget.common.SelectableItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class VideoDefinition extends SelectableItem implements Comparable<VideoDefinition> {
    public static final int CLARIFY_FLU = 1;
    public static final int CLARIFY_SD = 2;
    public static final int CLARIFY_HD = 3;
    public static final int CLARIFY_SHD = 4;
    public static final int CLARIFY_FHD = 5;
    /**
     * getDefinition does not match this value, so clarify 0 and any value outside 1 to 5 fall back
     * to the "sd" code.
     */
    public static final int CLARIFY_UNKNOWN = 0;
    public static final String DEF_FLU = "flu";
    public static final String DEF_SD = "sd";
    public static final String DEF_HD = "hd";
    public static final String DEF_SHD = "shd";
    public static final String DEF_FHD = "fhd";
    public static final int MEDIA_TYPE_UNKNOWN = 0;
    public static final int MEDIA_TYPE_RTMP = 1;
    public static final int MEDIA_TYPE_LIVE_FLV = 2;
    public static final int MEDIA_TYPE_LIVE_HLS = 3;//m3u8
    public static final int MEDIA_TYPE_LIVE_MP4 = 4;

    public static final Companion Companion = new Companion(null);

    private int index;
    private int clarify;
    private String definition;
    private String name;
    private String displayName;
    private String source;
    private int mediaType;
    private boolean isVip;
    private boolean isDownloaded;

    /**
     * The order of derivation matters: definition depends on clarify, and name depends on
     * definition. For example, clarify 4 gives "shd" and that code's label. displayName starts
     * equal to name but can later be replaced on its own.
     */
    public VideoDefinition(int index, int clarify) {
        this.index = index;
        this.clarify = clarify;
        this.definition = getDefinition(this.clarify);
        this.name = getDefinitionName(this.definition);
        this.displayName = name;
    }

    public final int getClarify() {
        return clarify;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Only the raw level changes here. definition, name and displayName keep the values computed
     * in the constructor, so callers must set them too if they should match.
     */
    public final void setClarify(int clarify) {
        this.clarify = clarify;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final String getDefinition() {
        return definition;
    }

    public final void setDefinition(String definition) {
        this.definition = definition;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final String getSource() {
        return source;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final int getMediaType() {
        return mediaType;
    }

    public final void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public final boolean isVip() {
        return isVip;
    }

    public final void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    public final boolean isDownloaded() {
        return isDownloaded;
    }

    public final void setDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    /**
     * This nested conditional reads as a switch: 1 is flu, 2 is sd, 3 is hd, 4 is shd, 5 is fhd,
     * and anything else is sd.
     */
    private final String getDefinition(int clarify) {
        return (clarify) != 1 ? (clarify) != 2 ? (clarify) != 3 ? (clarify) != 4 ? (clarify) != 5 ? "sd" : "fhd" : "shd" : "hd" : "sd" : "flu";
    }

    private final String getDefinitionName(String definition) {
        if (definition != null) {
            switch (definition) {
                case "fhd":
                    return "蓝光";
                case "shd":
                    return "超清";
                case "hd":
                    return "高清";
                case "flu":
                    return "流畅";
                case "sd":
                    return "标清";
            }
        }
        // Reached for null or for any code not listed above, so unknown definitions get the same
        // label as "sd".
        return "标清";
    }

    @NotNull
    public String toString() {
        return "VideoDefinition(index=" + index + ", clarify=" + clarify + ", definition=" + definition +
                ", name=" + name + ", displayName=" + displayName + ", source=" + source + ", mediaType=" + mediaType + ")";
    }

    @Override
    public int compareTo(@NotNull VideoDefinition other) {
        // The arguments are swapped to sort in descending order. With this at 5 and other at 2,
        // Integer.compare(2, 5) is negative, so this one sorts first.
        return Integer.compare(other.clarify, clarify);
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
