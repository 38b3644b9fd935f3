/*
 * Defines a feed record that JCE encodes and decodes by numbered tag. Twenty-five fields map to
 * tags 0 to 24. writeTo emits them in ascending tag order, and readFrom reads the same tags back
 * in the same order, every one optional. Object fields that are null, such as levelList and mtags
 * by default, are left out of the encoding, while numeric fields are always written. The static
 * prototypes cache_levelList and cache_mtags are handed to the decoder for the two nested fields,
 * and the telescoping constructors fill a leading run of fields in that same tag order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Every string field starts as the empty string and every number as zero, but levelList and mtags
 * start as null. A freshly built feed therefore encodes every tag except 7 and 10.
 */
public final class SPUGCFeed extends JceStruct {
    private static final long serialVersionUID = 0;
    // Prototypes that tell the decoder the types of the nested fields.
    static SLevelList cache_levelList = new SLevelList();
    /**
     * Filled by the static block below with one entry, so the map's contents can show the key type
     * and the list element type when tag 10 is decoded.
     */
    static Map<String, ArrayList<String>> cache_mtags = new HashMap();
    public String classification = "";
    public String content = "";
    public String coverUrl = "";
    public long coverUrlHeight = 0;
    public long coverUrlWidth = 0;
    public long createTime = 0;
    public long duration = 0;
    public String fileId = "";
    public String head = "";
    public long id = 0;
    public int isFamous = 0;
    public int isOriginal = 0;
    public int isRecommend = 0;
    /**
     * Null unless set by a constructor that takes it or by readFrom; while it is null, writeTo
     * leaves tag 7 out.
     */
    public SLevelList levelList = null;
    /**
     * Null unless set by a constructor that takes it or by readFrom; while it is null, writeTo
     * leaves tag 10 out.
     */
    public Map<String, ArrayList<String>> mtags = null;
    public String nickname = "";
    public int serialId = 0;
    public long size = 0;
    public String title = "";
    public String uin = "";
    /**
     * Holds tag 21. The longer constructors take it as the lowercase parameter videoResolution.
     */
    public long VideoResolution = 0;
    public long videoHeight = 0;
    public int videoType = 0;
    public long videoWidth = 0;

    static {
        // Runs once when the class is loaded, before any readFrom can use cache_mtags. It puts one
        // list holding a single string under a string key, so the map shows a string key type and
        // a list-of-strings value type.
        ArrayList<String> list = new ArrayList();
        list.add("");
        cache_mtags.put("", list);
    }

    /**
     * Declared after the static block, yet it is an ordinary instance field set on each
     * construction like the fields above. It holds tag 12.
     */
    public String videoUrl = "";

    /**
     * Leaves every field at its default, so encoding the result writes 23 of the 25 tags.
     */
    public SPUGCFeed() {}

    /**
     * Each constructor below adds one parameter to the previous one, following tag order upward
     * from uin at tag 0. Fields past the last parameter keep their defaults.
     */
    public SPUGCFeed(String uin) {
        this.uin = uin;
    }

    public SPUGCFeed(String uin, String nickname) {
        this.uin = uin;
        this.nickname = nickname;
    }

    public SPUGCFeed(String uin, String nickname, String head) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
    }

    /**
     * levelList is stored as the very object passed, not a copy, so later changes by the caller
     * show up here. A null argument keeps tag 7 out of the encoding.
     */
    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
    }

    /**
     * mtags is kept as the map passed, so the caller and this feed share it. A null argument keeps
     * tag 10 out of the encoding.
     */
    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags,
            String fileId) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
        this.fileId = fileId;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags,
            String fileId, String videoUrl) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
        this.fileId = fileId;
        this.videoUrl = videoUrl;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags,
            String fileId, String videoUrl, String coverUrl) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags,
            String fileId, String videoUrl, String coverUrl, long duration) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags,
            String fileId, String videoUrl, String coverUrl, long duration, long size) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags,
            String fileId, String videoUrl, String coverUrl, long duration, long size, long videoWidth) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags,
            String fileId, String videoUrl, String coverUrl, long duration, long size, long videoWidth,
            long videoHeight) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags,
            String fileId, String videoUrl, String coverUrl, long duration, long size, long videoWidth,
            long videoHeight, int isOriginal) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.isOriginal = isOriginal;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags,
            String fileId, String videoUrl, String coverUrl, long duration, long size, long videoWidth,
            long videoHeight, int isOriginal, long coverUrlWidth) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.isOriginal = isOriginal;
        this.coverUrlWidth = coverUrlWidth;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags,
            String fileId, String videoUrl, String coverUrl, long duration, long size, long videoWidth,
            long videoHeight, int isOriginal, long coverUrlWidth, long coverUrlHeight) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.isOriginal = isOriginal;
        this.coverUrlWidth = coverUrlWidth;
        this.coverUrlHeight = coverUrlHeight;
    }

    /**
     * The parameter videoResolution is stored in the field VideoResolution, which is tag 21.
     */
    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags,
            String fileId, String videoUrl, String coverUrl, long duration, long size, long videoWidth,
            long videoHeight, int isOriginal, long coverUrlWidth, long coverUrlHeight, long videoResolution) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.isOriginal = isOriginal;
        this.coverUrlWidth = coverUrlWidth;
        this.coverUrlHeight = coverUrlHeight;
        this.VideoResolution = videoResolution;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags,
            String fileId, String videoUrl, String coverUrl, long duration, long size, long videoWidth,
            long videoHeight, int isOriginal, long coverUrlWidth, long coverUrlHeight, long videoResolution,
            String title) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.isOriginal = isOriginal;
        this.coverUrlWidth = coverUrlWidth;
        this.coverUrlHeight = coverUrlHeight;
        this.VideoResolution = videoResolution;
        this.title = title;
    }

    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags,
            String fileId, String videoUrl, String coverUrl, long duration, long size, long videoWidth,
            long videoHeight, int isOriginal, long coverUrlWidth, long coverUrlHeight, long videoResolution,
            String title, String content) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.isOriginal = isOriginal;
        this.coverUrlWidth = coverUrlWidth;
        this.coverUrlHeight = coverUrlHeight;
        this.VideoResolution = videoResolution;
        this.title = title;
        this.content = content;
    }

    /**
     * Takes all 25 fields in tag order 0 to 24, and is the only constructor that sets createTime.
     */
    public SPUGCFeed(String uin, String nickname, String head, long id, int serialId, int isRecommend, int isFamous,
            SLevelList levelList, int videoType, String classification, Map<String, ArrayList<String>> mtags,
            String fileId, String videoUrl, String coverUrl, long duration, long size, long videoWidth,
            long videoHeight, int isOriginal, long coverUrlWidth, long coverUrlHeight, long videoResolution,
            String title, String content, long createTime) {
        this.uin = uin;
        this.nickname = nickname;
        this.head = head;
        this.id = id;
        this.serialId = serialId;
        this.isRecommend = isRecommend;
        this.isFamous = isFamous;
        this.levelList = levelList;
        this.videoType = videoType;
        this.classification = classification;
        this.mtags = mtags;
        this.fileId = fileId;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.size = size;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.isOriginal = isOriginal;
        this.coverUrlWidth = coverUrlWidth;
        this.coverUrlHeight = coverUrlHeight;
        this.VideoResolution = videoResolution;
        this.title = title;
        this.content = content;
        this.createTime = createTime;
    }

    /**
     * Writes each field under its tag, ascending from 0 to 24. These tag numbers must stay equal
     * to the ones readFrom uses. For example, new SPUGCFeed("a", "b") writes 23 tags: strings at
     * 0, 1 and 2 (head as the empty string); numbers at 3 to 6, 8, 14 to 21 and 24; and strings at
     * 9, 11 to 13, 22 and 23. Tags 7 and 10 are skipped because levelList and mtags are null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Each object field is guarded, so a null value leaves its tag out of the output instead
        // of being passed to the stream.
        if (this.uin != null) {
            _os.write(this.uin, 0);
        }
        if (this.nickname != null) {
            _os.write(this.nickname, 1);
        }
        if (this.head != null) {
            _os.write(this.head, 2);
        }
        // Primitive fields cannot be null and are written every time, zero included.
        _os.write(this.id, 3);
        _os.write(this.serialId, 4);
        _os.write(this.isRecommend, 5);
        _os.write(this.isFamous, 6);
        // The nested struct is written under tag 7 only when present.
        if (this.levelList != null) {
            _os.write(this.levelList, 7);
        }
        _os.write(this.videoType, 8);
        if (this.classification != null) {
            _os.write(this.classification, 9);
        }
        // The map of string keys to string lists goes under tag 10 and is omitted when null.
        if (this.mtags != null) {
            _os.write(this.mtags, 10);
        }
        if (this.fileId != null) {
            _os.write(this.fileId, 11);
        }
        if (this.videoUrl != null) {
            _os.write(this.videoUrl, 12);
        }
        if (this.coverUrl != null) {
            _os.write(this.coverUrl, 13);
        }
        // From here through tag 21, all values are numeric and always written.
        _os.write(this.duration, 14);
        _os.write(this.size, 15);
        _os.write(this.videoWidth, 16);
        _os.write(this.videoHeight, 17);
        _os.write(this.isOriginal, 18);
        _os.write(this.coverUrlWidth, 19);
        _os.write(this.coverUrlHeight, 20);
        _os.write(this.VideoResolution, 21);
        if (this.title != null) {
            _os.write(this.title, 22);
        }
        if (this.content != null) {
            _os.write(this.content, 23);
        }
        // This is the last tag, 24. A new field would need a higher tag here and the same tag in
        // readFrom.
        _os.write(this.createTime, 24);
    }

    /**
     * Reads every tag with the required flag set to false. An encoding missing some tags, such as
     * one from writeTo with a null levelList, still decodes.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Strings are read without a fallback argument, so what an absent string tag yields
        // depends on readString, not on the field's old value.
        this.uin = _is.readString(0, false);
        this.nickname = _is.readString(1, false);
        this.head = _is.readString(2, false);
        // For numbers, the current field value is passed as the fallback, so a missing tag leaves
        // the field as it was. For example, a fresh instance reading a stream that holds only tags
        // 0 to 2 keeps id at 0.
        this.id = _is.read(this.id, 3, false);
        this.serialId = _is.read(this.serialId, 4, false);
        this.isRecommend = _is.read(this.isRecommend, 5, false);
        this.isFamous = _is.read(this.isFamous, 6, false);
        // Decodes tag 7 using the shared prototype cache_levelList to give the struct type. The
        // returned value is what gets stored in levelList.
        this.levelList = (SLevelList) _is.read(cache_levelList, 7, false);
        this.videoType = _is.read(this.videoType, 8, false);
        this.classification = _is.readString(9, false);
        // The prototype map built in the static block tells the decoder to expect string keys with
        // lists of strings. The cast to the raw Map type is unchecked.
        this.mtags = (Map) _is.read((Object) cache_mtags, 10, false);
        this.fileId = _is.readString(11, false);
        this.videoUrl = _is.readString(12, false);
        this.coverUrl = _is.readString(13, false);
        // Tags 14 to 21 follow the same fallback pattern as tag 3.
        this.duration = _is.read(this.duration, 14, false);
        this.size = _is.read(this.size, 15, false);
        this.videoWidth = _is.read(this.videoWidth, 16, false);
        this.videoHeight = _is.read(this.videoHeight, 17, false);
        this.isOriginal = _is.read(this.isOriginal, 18, false);
        this.coverUrlWidth = _is.read(this.coverUrlWidth, 19, false);
        this.coverUrlHeight = _is.read(this.coverUrlHeight, 20, false);
        this.VideoResolution = _is.read(this.VideoResolution, 21, false);
        this.title = _is.readString(22, false);
        this.content = _is.readString(23, false);
        // The final read, matching the last write in writeTo under tag 24.
        this.createTime = _is.read(this.createTime, 24, false);
    }
}
