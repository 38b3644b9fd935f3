/*
 * Holds one content entry as a flat set of public fields and converts it to and from the JCE
 * tagged binary form. writeTo emits each field under a fixed tag from 1 to 21, and readFrom reads
 * the same tags back in the same ascending order, so together the two methods define the wire
 * layout that the other side must share. The constructors only fill fields, and they take their
 * arguments in tag order, so each longer constructor sets exactly one more tagged field than the
 * one before it. Instances are mutable, with no synchronization, and callers can reassign any
 * field directly between construction and writing.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * No field uses tag 0; numbering starts at 1 for id. Any new field must get a fresh tag above 21
 * and be added to both writeTo and readFrom.
 */
public final class ModuleContentInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Fields are declared in a different order from their tags, and the tag each field travels
     * under is set only in writeTo and readFrom. For example, bgImgStyle is declared first but is
     * written third from last, as tag 19.
     */
    public int bgImgStyle;
    /**
     * Strings start as "", so a default-built instance writes every string tag. The null checks in
     * writeTo only drop a string that a constructor argument or a direct assignment has set to
     * null.
     */
    public String coverImg = "";
    public String cloudUrl = "";
    public String id = "";
    public String jumpUrl = "";
    /**
     * Numeric fields default to 0, and writeTo writes them unconditionally. A zero here is still
     * sent as tag 3 rather than left out.
     */
    public long maxTs;
    public String name = "";
    public String pageId = "";
    public long sectionCount;
    public String sectionId = "";
    public String sectionName = "";
    public long type;
    public long uiOriginStatus;
    public long uiStatus;
    public long updateTs;
    public String author = "";
    public String latestSectionId = "";
    public long pageOffset;
    /**
     * player, bgImgStyle and hasRead are int rather than long, so they go through the int
     * overloads of write and read while the other numbers use the long ones.
     */
    public int player;
    /**
     * tagList is one plain string, not a collection, and travels as tag 20 like any other string
     * field.
     */
    public String tagList = "";
    public int hasRead;

    /**
     * When readFrom runs on an instance built this way, any numeric tag missing from the stream
     * leaves its 0 in place, because the current field value is passed as the read default.
     */
    public ModuleContentInfo() {
    }

    /**
     * A null id is stored as given. writeTo then omits tag 1 entirely instead of writing an empty
     * string.
     */
    public ModuleContentInfo(String id) {
        this.id = id;
    }

    public ModuleContentInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * From here on, each constructor adds one parameter to the previous argument list in tag
     * order. maxTs is tag 3, following id at 1 and name at 2.
     */
    public ModuleContentInfo(String id, String name, long maxTs) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
    }

    /**
     * pageOffset is tag 9, right after pageId at 8. Every field not in the argument list keeps its
     * initial "" or 0.
     */
    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.sectionCount = sectionCount;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.updateTs = updateTs;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.updateTs = updateTs;
        this.latestSectionId = latestSectionId;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String author) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.updateTs = updateTs;
        this.latestSectionId = latestSectionId;
        this.author = author;
    }

    /**
     * player is the first int argument in the chain and sets tag 16. cloudUrl, jumpUrl,
     * bgImgStyle, tagList and hasRead keep their defaults.
     */
    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String author, int player) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.updateTs = updateTs;
        this.latestSectionId = latestSectionId;
        this.author = author;
        this.player = player;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String author, int player, String cloudUrl) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.updateTs = updateTs;
        this.latestSectionId = latestSectionId;
        this.author = author;
        this.player = player;
        this.cloudUrl = cloudUrl;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String author, int player, String cloudUrl, String jumpUrl) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.updateTs = updateTs;
        this.latestSectionId = latestSectionId;
        this.author = author;
        this.player = player;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String author, int player, String cloudUrl, String jumpUrl, int bgImgStyle) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.updateTs = updateTs;
        this.latestSectionId = latestSectionId;
        this.author = author;
        this.player = player;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.bgImgStyle = bgImgStyle;
    }

    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String author, int player, String cloudUrl, String jumpUrl, int bgImgStyle, String tagList) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.updateTs = updateTs;
        this.latestSectionId = latestSectionId;
        this.author = author;
        this.player = player;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.bgImgStyle = bgImgStyle;
        this.tagList = tagList;
    }

    /**
     * This is the only constructor that sets all 21 tagged fields. A new tag 22 would be appended
     * to the end of this argument list to keep tag order.
     */
    public ModuleContentInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String author, int player, String cloudUrl, String jumpUrl, int bgImgStyle, String tagList, int hasRead) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
        this.pageOffset = pageOffset;
        this.sectionCount = sectionCount;
        this.uiOriginStatus = uiOriginStatus;
        this.uiStatus = uiStatus;
        this.updateTs = updateTs;
        this.latestSectionId = latestSectionId;
        this.author = author;
        this.player = player;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.bgImgStyle = bgImgStyle;
        this.tagList = tagList;
        this.hasRead = hasRead;
    }

    /**
     * Writes tags 1 through 21 in ascending order. Each string is written only when non-null,
     * while longs and ints are always written. For new ModuleContentInfo("c1", null), the output
     * carries tag 1, skips tag 2, and continues with tag 3 holding maxTs = 0.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Skipping the write for a null id leaves tag 1 absent from the output. readFrom accepts
        // that, because it reads tag 1 as not required.
        if (this.id != null) {
            outputStream.write(this.id, 1);
        }
        if (this.name != null) {
            outputStream.write(this.name, 2);
        }
        // maxTs and type need no guard since primitives cannot be null, and a zero value is still
        // written under its tag.
        outputStream.write(this.maxTs, 3);
        outputStream.write(this.type, 4);
        if (this.coverImg != null) {
            outputStream.write(this.coverImg, 5);
        }
        if (this.sectionId != null) {
            outputStream.write(this.sectionId, 6);
        }
        if (this.sectionName != null) {
            outputStream.write(this.sectionName, 7);
        }
        if (this.pageId != null) {
            outputStream.write(this.pageId, 8);
        }
        // The five longs from tag 9 to tag 13 are written in a fixed sequence that readFrom
        // mirrors line for line. Moving one changes the wire layout for every peer.
        outputStream.write(this.pageOffset, 9);
        outputStream.write(this.sectionCount, 10);
        outputStream.write(this.uiOriginStatus, 11);
        outputStream.write(this.uiStatus, 12);
        outputStream.write(this.updateTs, 13);
        if (this.latestSectionId != null) {
            outputStream.write(this.latestSectionId, 14);
        }
        if (this.author != null) {
            outputStream.write(this.author, 15);
        }
        // player is an int, so the int overload of write is used. Tag 16 sits between the author
        // and cloudUrl strings.
        outputStream.write(this.player, 16);
        if (this.cloudUrl != null) {
            outputStream.write(this.cloudUrl, 17);
        }
        if (this.jumpUrl != null) {
            outputStream.write(this.jumpUrl, 18);
        }
        outputStream.write(this.bgImgStyle, 19);
        if (this.tagList != null) {
            outputStream.write(this.tagList, 20);
        }
        // hasRead at tag 21 is the last field written. Anything added later belongs after it, with
        // a matching read at the end of readFrom.
        outputStream.write(this.hasRead, 21);
    }

    /**
     * Fills every field from the stream by tag. Each read passes false for "required", so a stream
     * that lacks some tag does not fail on that account.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        // Strings are assigned straight from readString, which takes no default. The ""
        // initializer is therefore replaced by whatever that call yields for the tag, whether or
        // not the tag is present.
        this.id = inputStream.readString(1, false);
        this.name = inputStream.readString(2, false);
        // Numeric reads pass the field's current value as the default. An absent tag 3 leaves
        // maxTs as it was: 0 on a fresh instance, or the previous value if this object is reused.
        this.maxTs = inputStream.read(this.maxTs, 3, false);
        this.type = inputStream.read(this.type, 4, false);
        this.coverImg = inputStream.readString(5, false);
        this.sectionId = inputStream.readString(6, false);
        this.sectionName = inputStream.readString(7, false);
        this.pageId = inputStream.readString(8, false);
        // Reads follow the same ascending tag order as writeTo. pageOffset at tag 9 comes straight
        // after pageId at tag 8.
        this.pageOffset = inputStream.read(this.pageOffset, 9, false);
        this.sectionCount = inputStream.read(this.sectionCount, 10, false);
        this.uiOriginStatus = inputStream.read(this.uiOriginStatus, 11, false);
        this.uiStatus = inputStream.read(this.uiStatus, 12, false);
        this.updateTs = inputStream.read(this.updateTs, 13, false);
        this.latestSectionId = inputStream.readString(14, false);
        this.author = inputStream.readString(15, false);
        // player is read through the int overload, matching the int overload writeTo uses for tag
        // 16.
        this.player = inputStream.read(this.player, 16, false);
        this.cloudUrl = inputStream.readString(17, false);
        this.jumpUrl = inputStream.readString(18, false);
        this.bgImgStyle = inputStream.read(this.bgImgStyle, 19, false);
        this.tagList = inputStream.readString(20, false);
        // hasRead is read last, mirroring writeTo. A sender that omits tag 21 leaves hasRead
        // unchanged here.
        this.hasRead = inputStream.read(this.hasRead, 21, false);
    }
}
