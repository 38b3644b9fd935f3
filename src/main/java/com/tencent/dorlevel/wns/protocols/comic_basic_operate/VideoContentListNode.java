/*
 * Describes one entry of a video content list as a JCE struct: access flags, media details,
 * section identity, a format map, free time, download permission, position and aspect ratio.
 * writeTo emits sixteen fields under tags 0 to 15 in ascending order, and readFrom reads them back
 * under the same tags. Adding or renumbering a field therefore means editing both methods
 * together. Strings and the map are written only when non-null, while numbers and the float always
 * are. Decoding the map depends on the static prototype map, which the static initializer fills
 * before any instance exists.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class VideoContentListNode extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Prototype map telling the reader which key/value types to decode for mapFormat
    static Map<String, Long> cache_mapFormat = new HashMap<>();
    static int cache_downloadPermission;
    public int canRead = 0;
    public int player = 0;
    public int imgType = 0;
    public int duration = 0;
    public int permission = 0;
    public String imgVersion = "";
    public String cloudUrl = "";
    public String coverImg = "";
    public String sectionId = "";
    public String sectionName = "";
    public String sectionTitle = "";
    /**
     * Stays null until a constructor or readFrom supplies a map; while it is null, writeTo omits
     * tag 11 entirely.
     */
    public Map<String, Long> mapFormat = null;
    public int freeTime = 0;
    /**
     * Defaults to 1 rather than 0 like the other ints. Because readFrom passes the current value
     * as fallback, a fresh node decoded from data lacking tag 13 ends with downloadPermission 1.
     */
    public int downloadPermission = 1;
    public int index = 0;
    /**
     * Sent as a JCE float at tag 15, the last tag, so it ends every encoded node.
     */
    public float fVideoAspectRatio = 0.0F;

    /**
     * Leaves every field at its declared default, so downloadPermission is 1 and mapFormat is null
     * until set.
     */
    public VideoContentListNode() {
    }

    /**
     * The overloads that follow each take a longer prefix of the fields in tag order, starting
     * from canRead at tag 0; any field not in the parameter list keeps its declared default.
     */
    public VideoContentListNode(int canRead) {
        this.canRead = canRead;
    }

    public VideoContentListNode(int canRead, int player) {
        this.canRead = canRead;
        this.player = player;
    }

    public VideoContentListNode(int canRead, int player, int imgType) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
    }

    public VideoContentListNode(int canRead, int player, int imgType, int duration) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
    }

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
        this.permission = permission;
    }

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
        this.permission = permission;
        this.imgVersion = imgVersion;
    }

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion, String cloudUrl) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
        this.permission = permission;
        this.imgVersion = imgVersion;
        this.cloudUrl = cloudUrl;
    }

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion, String cloudUrl, String coverImg) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
        this.permission = permission;
        this.imgVersion = imgVersion;
        this.cloudUrl = cloudUrl;
        this.coverImg = coverImg;
    }

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion, String cloudUrl, String coverImg, String sectionId) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
        this.permission = permission;
        this.imgVersion = imgVersion;
        this.cloudUrl = cloudUrl;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
    }

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion, String cloudUrl, String coverImg, String sectionId, String sectionName) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
        this.permission = permission;
        this.imgVersion = imgVersion;
        this.cloudUrl = cloudUrl;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
    }

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion, String cloudUrl, String coverImg, String sectionId, String sectionName, String sectionTitle) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
        this.permission = permission;
        this.imgVersion = imgVersion;
        this.cloudUrl = cloudUrl;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.sectionTitle = sectionTitle;
    }

    /**
     * The map is stored by reference, so later changes the caller makes to it show up when this
     * node is written.
     */
    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion, String cloudUrl, String coverImg, String sectionId, String sectionName, String sectionTitle, Map<String, Long> mapFormat) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
        this.permission = permission;
        this.imgVersion = imgVersion;
        this.cloudUrl = cloudUrl;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.sectionTitle = sectionTitle;
        this.mapFormat = mapFormat;
    }

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion, String cloudUrl, String coverImg, String sectionId, String sectionName, String sectionTitle, Map<String, Long> mapFormat, int freeTime) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
        this.permission = permission;
        this.imgVersion = imgVersion;
        this.cloudUrl = cloudUrl;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.sectionTitle = sectionTitle;
        this.mapFormat = mapFormat;
        this.freeTime = freeTime;
    }

    /**
     * From this overload on, downloadPermission comes from the argument, so passing 0 here
     * replaces the default of 1.
     */
    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion, String cloudUrl, String coverImg, String sectionId, String sectionName, String sectionTitle, Map<String, Long> mapFormat, int freeTime, int downloadPermission) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
        this.permission = permission;
        this.imgVersion = imgVersion;
        this.cloudUrl = cloudUrl;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.sectionTitle = sectionTitle;
        this.mapFormat = mapFormat;
        this.freeTime = freeTime;
        this.downloadPermission = downloadPermission;
    }

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion, String cloudUrl, String coverImg, String sectionId, String sectionName, String sectionTitle, Map<String, Long> mapFormat, int freeTime, int downloadPermission, int index) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
        this.permission = permission;
        this.imgVersion = imgVersion;
        this.cloudUrl = cloudUrl;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.sectionTitle = sectionTitle;
        this.mapFormat = mapFormat;
        this.freeTime = freeTime;
        this.downloadPermission = downloadPermission;
        this.index = index;
    }

    /**
     * The one overload covering all sixteen tags, for building a node that goes through writeTo
     * and readFrom with every field set explicitly.
     */
    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion, String cloudUrl, String coverImg, String sectionId, String sectionName, String sectionTitle, Map<String, Long> mapFormat, int freeTime, int downloadPermission, int index, float fVideoAspectRatio) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
        this.permission = permission;
        this.imgVersion = imgVersion;
        this.cloudUrl = cloudUrl;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.sectionTitle = sectionTitle;
        this.mapFormat = mapFormat;
        this.freeTime = freeTime;
        this.downloadPermission = downloadPermission;
        this.index = index;
        this.fVideoAspectRatio = fVideoAspectRatio;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Tags 0 to 4 are always written, so these five ints are present in every encoded node
        // even when they are 0.
        outputStream.write(this.canRead, 0);
        outputStream.write(this.player, 1);
        outputStream.write(this.imgType, 2);
        outputStream.write(this.duration, 3);
        outputStream.write(this.permission, 4);
        // Each string from here to tag 10 is skipped when null, leaving a gap in the tag sequence
        // that readFrom's optional reads tolerate.
        if (this.imgVersion != null) {
            outputStream.write(this.imgVersion, 5);
        }

        if (this.cloudUrl != null) {
            outputStream.write(this.cloudUrl, 6);
        }

        if (this.coverImg != null) {
            outputStream.write(this.coverImg, 7);
        }

        if (this.sectionId != null) {
            outputStream.write(this.sectionId, 8);
        }

        if (this.sectionName != null) {
            outputStream.write(this.sectionName, 9);
        }

        if (this.sectionTitle != null) {
            outputStream.write(this.sectionTitle, 10);
        }

        // Writes the whole String-to-Long map under tag 11. Only null is skipped, so an empty map
        // is still passed to write and stays distinct from an absent one.
        if (this.mapFormat != null) {
            outputStream.write(this.mapFormat, 11);
        }

        // Tags 12 to 15 are written unconditionally after the optional block, keeping the
        // ascending tag order used by the reads below.
        outputStream.write(this.freeTime, 12);
        outputStream.write(this.downloadPermission, 13);
        outputStream.write(this.index, 14);
        outputStream.write(this.fVideoAspectRatio, 15);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each numeric read passes the field's current value as the fallback for a missing tag.
        // Decoding into a node that already holds data therefore keeps old values for any tags
        // absent from the input.
        this.canRead = inputStream.read(this.canRead, 0, false);
        this.player = inputStream.read(this.player, 1, false);
        this.imgType = inputStream.read(this.imgType, 2, false);
        this.duration = inputStream.read(this.duration, 3, false);
        this.permission = inputStream.read(this.permission, 4, false);
        // String reads take no fallback and overwrite the field with whatever readString yields
        // for an absent tag, so the declared default is not kept on this path.
        this.imgVersion = inputStream.readString(5, false);
        this.cloudUrl = inputStream.readString(6, false);
        this.coverImg = inputStream.readString(7, false);
        this.sectionId = inputStream.readString(8, false);
        this.sectionName = inputStream.readString(9, false);
        this.sectionTitle = inputStream.readString(10, false);
        // The static prototype is passed instead of this.mapFormat so the reader has a sample of
        // String keys and Long values. The cast back to Map is unchecked, and the result replaces
        // mapFormat outright.
        this.mapFormat = (Map) inputStream.read((Object) cache_mapFormat, 11, false);
        this.freeTime = inputStream.read(this.freeTime, 12, false);
        this.downloadPermission = inputStream.read(this.downloadPermission, 13, false);
        this.index = inputStream.read(this.index, 14, false);
        this.fVideoAspectRatio = inputStream.read(this.fVideoAspectRatio, 15, false);
    }

    static {
        // The single entry gives the prototype one key and one value for the reader to take types
        // from. It must be in place before readFrom runs, and the class initializer ensures that.
        cache_mapFormat.put("", 0L);
        cache_downloadPermission = 0;
    }
}
