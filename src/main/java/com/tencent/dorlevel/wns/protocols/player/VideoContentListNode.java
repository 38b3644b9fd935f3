/*
 * Carries one entry of a video content list as a JCE struct and converts it to and from the tagged
 * binary format. Fields are filled by a constructor or by direct assignment. writeTo then emits
 * them under tags 0 to 14 in field order, and readFrom refills the same fields from a stream using
 * the same tag numbers. The static cache map is built once in the static initializer and shared by
 * every instance as a decoding template. A tag number changed in writeTo must be changed in
 * readFrom as well, or encoded data no longer decodes into the same fields.
 */
package com.tencent.dorlevel.wns.protocols.player;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class VideoContentListNode extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * Prototype map handed to the JCE reader for tag 11. Its single entry gives the reader the key
     * type (String) and value type (Long) to decode. Being static, one instance serves every
     * readFrom call.
     */
    static Map<String, Long> cache_mapFormat = new HashMap<String, Long>();
    static int cache_downloadPermission;

    static {
        cache_mapFormat.put("", 0L);
        cache_downloadPermission = 0;
    }
    /**
     * Integer fields default to 0 and are always written, so an unset value still goes on the wire
     * as 0.
     */
    public int canRead = 0;
    public int player = 0;
    public int imgType = 0;
    public int duration = 0;
    public int permission = 0;
    /**
     * String fields start non-null but may be set to null, in which case writeTo leaves their tag
     * out of the stream entirely.
     */
    @Nullable
    public String imgVersion = "";
    @Nullable
    public String cloudUrl = "";
    @Nullable
    public String coverImg = "";
    @Nullable
    public String sectionId = "";
    @Nullable
    public String sectionName = "";
    @Nullable
    public String sectionTitle = "";
    @Nullable
    public Map<String, Long> mapFormat = null;
    public int freeTime = 0;
    /**
     * This is the only field with a non-zero default. Nodes built by any constructor with fewer
     * than fourteen arguments carry 1 here, not 0.
     */
    public int downloadPermission = 1;
    public int index = 0;

    /**
     * Leaves every field at its declared default; readFrom later uses those defaults as fallbacks
     * only for the integer fields.
     */
    public VideoContentListNode() {}

    /**
     * The constructors form a chain in tag order, each taking one more field than the previous,
     * and every field after the last argument keeps its declared default. For example, new
     * VideoContentListNode(1, 2) sets canRead to 1 and player to 2, while imgType through index
     * keep their defaults, so downloadPermission stays 1.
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

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion,
                                String cloudUrl) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
        this.permission = permission;
        this.imgVersion = imgVersion;
        this.cloudUrl = cloudUrl;
    }

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion,
                                String cloudUrl, String coverImg) {
        this.canRead = canRead;
        this.player = player;
        this.imgType = imgType;
        this.duration = duration;
        this.permission = permission;
        this.imgVersion = imgVersion;
        this.cloudUrl = cloudUrl;
        this.coverImg = coverImg;
    }

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion,
                                String cloudUrl, String coverImg, String sectionId) {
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

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion,
                                String cloudUrl, String coverImg, String sectionId, String sectionName) {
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

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion,
                                String cloudUrl, String coverImg, String sectionId, String sectionName, String sectionTitle) {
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
     * Stores the caller's map reference itself, so later changes to that map show up in what
     * writeTo emits.
     */
    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion,
                                String cloudUrl, String coverImg, String sectionId, String sectionName, String sectionTitle, Map<String, Long> mapFormat) {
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

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion, String cloudUrl,
                                String coverImg, String sectionId, String sectionName, String sectionTitle, Map<String, Long> mapFormat, int freeTime) {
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

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion, String cloudUrl, String coverImg,
                                String sectionId, String sectionName, String sectionTitle, Map<String, Long> mapFormat, int freeTime, int downloadPermission) {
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

    public VideoContentListNode(int canRead, int player, int imgType, int duration, int permission, String imgVersion, String cloudUrl, String coverImg,
                                String sectionId, String sectionName, String sectionTitle, Map<String, Long> mapFormat, int freeTime, int downloadPermission, int index) {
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
     * Writes each field under its tag in ascending order from 0 to 14. Integers are written
     * unconditionally, while the six strings and the map are written only when non-null. A node
     * whose mapFormat is null therefore produces tags 0 to 10 and 12 to 14 only.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(canRead, 0);
        _os.write(player, 1);
        _os.write(imgType, 2);
        _os.write(duration, 3);
        _os.write(permission, 4);
        // A null string is expressed by leaving its tag out rather than by writing a value for it.
        if (imgVersion != null) {
            _os.write(imgVersion, 5);
        }
        if (cloudUrl != null) {
            _os.write(cloudUrl, 6);
        }
        if (coverImg != null) {
            _os.write(coverImg, 7);
        }
        if (sectionId != null) {
            _os.write(sectionId, 8);
        }
        if (sectionName != null) {
            _os.write(sectionName, 9);
        }
        if (sectionTitle != null) {
            _os.write(sectionTitle, 10);
        }
        if (mapFormat != null) {
            _os.write(mapFormat, 11);
        }
        _os.write(freeTime, 12);
        _os.write(downloadPermission, 13);
        _os.write(index, 14);
    }

    /**
     * Every tag is read as optional (the false argument), so a stream that lacks any tag still
     * decodes. Each integer read passes the field's current value, and the reader returns that
     * value when the tag is absent. For example, decoding an empty stream into a freshly
     * constructed node leaves downloadPermission at 1 and the other integers at 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.canRead = _is.read(canRead, 0, false);
        this.player = _is.read(player, 1, false);
        this.imgType = _is.read(imgType, 2, false);
        this.duration = _is.read(duration, 3, false);
        this.permission = _is.read(permission, 4, false);
        // String reads get no fallback argument, so a field's value before the call is not carried
        // over when its tag (5 to 10) is absent.
        this.imgVersion = _is.readString(5, false);
        this.cloudUrl = _is.readString(6, false);
        this.coverImg = _is.readString(7, false);
        this.sectionId = _is.readString(8, false);
        this.sectionName = _is.readString(9, false);
        this.sectionTitle = _is.readString(10, false);
        // The template-based read returns Object, which is cast unchecked to Map<String, Long>.
        // The element types decoded come from the entry in cache_mapFormat, not from this field.
        this.mapFormat = (Map<String, Long>) _is.read(cache_mapFormat, 11, false);
        this.freeTime = _is.read(freeTime, 12, false);
        this.downloadPermission = _is.read(downloadPermission, 13, false);
        this.index = _is.read(index, 14, false);
    }
}
