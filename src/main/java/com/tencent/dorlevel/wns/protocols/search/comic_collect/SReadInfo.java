/*
 * Holds one read record as a flat set of public fields and converts it to and from the JCE tagged
 * binary format. Each field owns a fixed tag, 0 to 23 in declaration order. writeTo and readFrom
 * walk those tags in the same ascending order, so the field list and both methods must change
 * together. Constructors only preset fields before writeTo. readFrom overwrites fields in place,
 * so one instance can be reused for decoding. SRecentReadRsp decodes lists of this type through a
 * default-constructed prototype element.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Every field starts with a non-null default, so a freshly created instance emits all 24 tags.
 * Only string fields that are null, whether from a constructor argument or from decoding, are left
 * out of the output.
 */
public final class SReadInfo extends JceStruct {

    /**
     * Explicit Java serialization version id. It plays no part in the JCE encoding below, and no
     * other struct here declares one.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Tag 0, a string that writeTo emits only when it is non-null. After readFrom it is null if
     * the stream lacked tag 0, not the "" it starts with.
     */
    public String id = "";

    /**
     * Tag 1, handled the same way as id: skipped on write when null, and set to null on read when
     * absent.
     */
    public String name = "";

    /**
     * Tag 2, a long that is always written. readFrom keeps the field's current value when the tag
     * is missing.
     */
    public long type = 0L;

    /**
     * 封面图地址
     */
    public String coverImg = "";

    /**
     * Tag 4, declared int while its neighbours type and isPrivate are long. writeTo and readFrom
     * pick their overloads from the declared type, so a type change here must be applied to both
     * calls together.
     */
    public int isCollect = 0;

    /**
     * Tag 5, a string that is null-guarded on write.
     */
    public String categoryType = "";

    /**
     * Tag 6, an int that is written even when it is zero.
     */
    public int sectionCount = 0;

    /**
     * Tag 7. It begins a run of four long fields, tags 7 to 10, that are written back to back with
     * no null checks.
     */
    public long uiOriginStatus = 0L;

    public long uiStatus = 0L;

    /**
     * Tag 9, a long. The no-argument constructor leaves it 0, and 0 is still encoded under its
     * tag.
     */
    public long maxTs = 0L;

    public long updateTs = 0L;

    /**
     * Tag 11, an int, while the sourceName string that follows uses tag 12.
     */
    public int source = 0;

    public String sourceName = "";

    /**
     * Tag 13. It is declared long and initialised with the int literal 0, which Java widens, so it
     * is encoded through the long overload.
     */
    public long isPrivate = 0;

    /**
     * Tags 14 to 16 are three consecutive strings, each written only when non-null.
     */
    public String sectionId = "";

    public String sectionName = "";

    public String pageId = "";

    /**
     * Tag 17, a long that is read back with its current value as the fallback.
     */
    public long pageOffset = 0L;

    /**
     * Tag 18, an int.
     */
    public int player = 0;

    /**
     * Tags 19 and 20 are strings that follow the same null-skip rule on write.
     */
    public String cloudUrl = "";

    public String jumpUrl = "";

    /**
     * Tags 21 and 22 are ints that are always written.
     */
    public int bgImgStyle = 0;

    public int comicSource = 0;

    /**
     * Tag 23, the highest tag in use. A field added after it takes tag 24 onward, with its write
     * and read appended at the end of both methods.
     */
    public String quickJumpUrl = "";

    /**
     * No-argument form used before decoding: readFrom fills it in, and SRecentReadRsp uses one as
     * its list prototype.
     */
    public SReadInfo() {
    }

    /**
     * This and each constructor below set a prefix of the fields in declaration order and leave
     * the rest at their defaults. Passing null for any string argument drops that tag from writeTo
     * output.
     */
    public SReadInfo(String id) {
        this.id = id;
    }

    public SReadInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Example: new SReadInfo("7", "x", 2L) sets tags 0 to 2. coverImg stays "" and is still
     * written at tag 3, and isCollect stays 0 and is written at tag 4.
     */
    public SReadInfo(String id, String name, long type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public SReadInfo(String id, String name, long type, String coverImg) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
    }

    /**
     * Adds isCollect as an int. A long literal passed here would not compile, unlike for type just
     * before it.
     */
    public SReadInfo(String id, String name, long type, String coverImg, int isCollect) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
    }

    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
    }

    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
    }

    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
    }

    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
    }

    /**
     * Arguments of the same type sit next to each other. uiOriginStatus, uiStatus and maxTs are
     * all long, so the compiler cannot catch them being passed in the wrong order.
     */
    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
    }

    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
        this.updateTs = updateTs;
    }

    /**
     * From here on, every additional argument is assigned after updateTs in declaration order,
     * matching the tag numbers 11 and up.
     */
    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
        this.updateTs = updateTs;
        this.source = source;
    }

    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
        this.updateTs = updateTs;
        this.source = source;
        this.sourceName = sourceName;
    }

    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
        this.updateTs = updateTs;
        this.source = source;
        this.sourceName = sourceName;
        this.isPrivate = isPrivate;
    }

    /**
     * sectionId and sectionName are adjacent String arguments; swapping them compiles but writes
     * each value under the other's tag, 14 or 15.
     */
    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
        this.updateTs = updateTs;
        this.source = source;
        this.sourceName = sourceName;
        this.isPrivate = isPrivate;
        this.sectionId = sectionId;
    }

    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
        this.updateTs = updateTs;
        this.source = source;
        this.sourceName = sourceName;
        this.isPrivate = isPrivate;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
    }

    /**
     * pageId at tag 16 is the last of three consecutive String arguments, which makes order
     * mistakes easy to miss.
     */
    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
        this.updateTs = updateTs;
        this.source = source;
        this.sourceName = sourceName;
        this.isPrivate = isPrivate;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
    }

    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
        this.updateTs = updateTs;
        this.source = source;
        this.sourceName = sourceName;
        this.isPrivate = isPrivate;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
    }

    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
        this.updateTs = updateTs;
        this.source = source;
        this.sourceName = sourceName;
        this.isPrivate = isPrivate;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.player = player;
    }

    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
        this.updateTs = updateTs;
        this.source = source;
        this.sourceName = sourceName;
        this.isPrivate = isPrivate;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.player = player;
        this.cloudUrl = cloudUrl;
    }

    /**
     * cloudUrl and jumpUrl are adjacent strings at tags 19 and 20; their order matters for the
     * same reason.
     */
    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl, String jumpUrl) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
        this.updateTs = updateTs;
        this.source = source;
        this.sourceName = sourceName;
        this.isPrivate = isPrivate;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.player = player;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
    }

    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl, String jumpUrl, int bgImgStyle) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
        this.updateTs = updateTs;
        this.source = source;
        this.sourceName = sourceName;
        this.isPrivate = isPrivate;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.player = player;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.bgImgStyle = bgImgStyle;
    }

    /**
     * bgImgStyle and comicSource are both int and sit side by side, so tags 21 and 22 depend
     * entirely on argument order.
     */
    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl, String jumpUrl, int bgImgStyle, int comicSource) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
        this.updateTs = updateTs;
        this.source = source;
        this.sourceName = sourceName;
        this.isPrivate = isPrivate;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.player = player;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.bgImgStyle = bgImgStyle;
        this.comicSource = comicSource;
    }

    /**
     * Full form covering all 24 fields in tag order 0 to 23. Each shorter constructor is this one
     * truncated, and adding a field extends the chain in the same way.
     */
    public SReadInfo(String id, String name, long type, String coverImg, int isCollect, String categoryType, int sectionCount, long uiOriginStatus, long uiStatus, long maxTs, long updateTs, int source, String sourceName, long isPrivate, String sectionId, String sectionName, String pageId, long pageOffset, int player, String cloudUrl, String jumpUrl, int bgImgStyle, int comicSource, String quickJumpUrl) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.coverImg = coverImg;
        this.isCollect = isCollect;
        this.categoryType = categoryType;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.maxTs = maxTs;
        this.updateTs = updateTs;
        this.source = source;
        this.sourceName = sourceName;
        this.isPrivate = isPrivate;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.player = player;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.bgImgStyle = bgImgStyle;
        this.comicSource = comicSource;
        this.quickJumpUrl = quickJumpUrl;
    }

    /**
     * Writes each field under its tag in ascending order. String fields are guarded and skipped
     * when null, while the 13 numeric fields are always written. The output therefore holds 13
     * tags plus one tag for each non-null string, 24 at most.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The guard keeps a string that decoding left null from being passed to the string write.
        // It makes an absent tag on input stay absent on output.
        if (null != id) {
            jceOutputStream.write(id, 0);
        }
        if (null != name) {
            jceOutputStream.write(name, 1);
        }
        // Numeric fields need no guard, and a zero value is still emitted under its tag.
        jceOutputStream.write(type, 2);
        if (null != coverImg) {
            jceOutputStream.write(coverImg, 3);
        }
        jceOutputStream.write(isCollect, 4);
        if (null != categoryType) {
            jceOutputStream.write(categoryType, 5);
        }
        jceOutputStream.write(sectionCount, 6);
        jceOutputStream.write(uiOriginStatus, 7);
        jceOutputStream.write(uiStatus, 8);
        jceOutputStream.write(maxTs, 9);
        jceOutputStream.write(updateTs, 10);
        jceOutputStream.write(source, 11);
        if (null != sourceName) {
            jceOutputStream.write(sourceName, 12);
        }
        // isPrivate goes through the long overload, matching its declared type.
        jceOutputStream.write(isPrivate, 13);
        if (null != sectionId) {
            jceOutputStream.write(sectionId, 14);
        }
        if (null != sectionName) {
            jceOutputStream.write(sectionName, 15);
        }
        if (null != pageId) {
            jceOutputStream.write(pageId, 16);
        }
        jceOutputStream.write(pageOffset, 17);
        jceOutputStream.write(player, 18);
        if (null != cloudUrl) {
            jceOutputStream.write(cloudUrl, 19);
        }
        if (null != jumpUrl) {
            jceOutputStream.write(jumpUrl, 20);
        }
        jceOutputStream.write(bgImgStyle, 21);
        jceOutputStream.write(comicSource, 22);
        // The final guarded write ends the struct's fields. The JCE stream framing around a struct
        // is handled by the caller that writes this object.
        if (null != quickJumpUrl) {
            jceOutputStream.write(quickJumpUrl, 23);
        }
    }

    /**
     * Decodes every tag as optional, in the same ascending order as writeTo, because the reader
     * scans the stream forward. For a missing tag, string fields become null, while numeric fields
     * keep the value they held before the call, which is passed in as the default.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A missing tag 0 sets id to null rather than "", so code that reads id after decoding
        // must handle null.
        id = jceInputStream.readString(0, false);
        name = jceInputStream.readString(1, false);
        // The current type is passed as the default, so an instance reused for decoding keeps its
        // old value when tag 2 is absent. Example: type is 5 and the stream lacks tag 2, so type
        // stays 5.
        type = jceInputStream.read(type, 2, false);
        coverImg = jceInputStream.readString(3, false);
        isCollect = jceInputStream.read(isCollect, 4, false);
        categoryType = jceInputStream.readString(5, false);
        sectionCount = jceInputStream.read(sectionCount, 6, false);
        uiOriginStatus = jceInputStream.read(uiOriginStatus, 7, false);
        uiStatus = jceInputStream.read(uiStatus, 8, false);
        maxTs = jceInputStream.read(maxTs, 9, false);
        updateTs = jceInputStream.read(updateTs, 10, false);
        source = jceInputStream.read(source, 11, false);
        sourceName = jceInputStream.readString(12, false);
        // The long overload is chosen because isPrivate is declared long. The fallback is its
        // pre-decode value, 0 on a new instance.
        isPrivate = jceInputStream.read(isPrivate, 13, false);
        sectionId = jceInputStream.readString(14, false);
        sectionName = jceInputStream.readString(15, false);
        pageId = jceInputStream.readString(16, false);
        pageOffset = jceInputStream.read(pageOffset, 17, false);
        player = jceInputStream.read(player, 18, false);
        cloudUrl = jceInputStream.readString(19, false);
        jumpUrl = jceInputStream.readString(20, false);
        bgImgStyle = jceInputStream.read(bgImgStyle, 21, false);
        comicSource = jceInputStream.read(comicSource, 22, false);
        // Example: a stream holding only tags 0 and 2 sets id and type. It sets name and every
        // other string to null, and leaves every other numeric field unchanged.
        quickJumpUrl = jceInputStream.readString(23, false);
    }
}
