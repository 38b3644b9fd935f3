/*
 * Holds one favorites entry as a JCE struct with twenty-six public fields, and converts it to and
 * from JCE's tagged binary form. Callers fill the fields directly or through the chain of
 * constructors; the constructor taking n arguments sets exactly the fields whose tags are 0 to
 * n-1. writeTo emits each field under its own tag, in ascending order from 0 to 25, and readFrom
 * reads the same tags back in the same order. Strings and the nested struct are skipped on write
 * when null, while numeric fields are always written. The static appExclusiveInfoCache is shared
 * by every instance, and in this class it is used only as the type prototype when tag 23 is read.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.comic_center.SAppExclusiveInfo;

public final class SFavInfo extends JceStruct {
    /**
     * Static, so every SFavInfo shares this one object. readFrom hands it to the input stream as
     * the template for tag 23, so the reader knows which struct type to build. Nothing in this
     * class writes the cache back into a field, but code that mutates it would affect every later
     * read in any thread.
     */
    static SAppExclusiveInfo appExclusiveInfoCache = new SAppExclusiveInfo();
    /**
     * Pins the serialized form of the class to a fixed version number, so Java serialization does
     * not compute one from the class shape.
     */
    private static final long serialVersionUID = 0;
    /**
     * The only field that starts as null, so a default-built instance omits tag 23 entirely from
     * writeTo's output. By contrast, the string fields start as empty strings and are therefore
     * written.
     */
    public SAppExclusiveInfo appExclusiveInfo = null;
    /**
     * String fields default to the empty string rather than null. Because writeTo skips only null
     * strings, an untouched string is still sent under its tag as an empty value. To leave a tag
     * out of the output, set the field to null.
     */
    public String author = "";
    /**
     * Numeric fields mix int and long. Both writeTo and readFrom choose the stream overload from
     * the field's Java type, so changing a field's type changes the overload used in both methods
     * at once.
     */
    public int bgImgStyle = 0;
    public String cloudUrl = "";
    public int comicSource = 0;
    public String coverImg = "";
    public String id = "";
    public long isPrivate = 0;
    public String jumpUrl = "";
    public String latestSectionId = "";
    public long maxTs = 0L;
    public String name = "";
    public String pageId = "";
    public long pageOffset = 0L;
    public int player = 0;
    public String quickJumpUrl = "";
    public String readUrl = "";
    public long sectionCount = 0L;
    public String sectionId = "";
    public String sectionName = "";
    public int source = 0;
    public String sourceName = "";
    public long type = 0L;
    public long uiOriginStatus = 0L;
    public long uiStatus = 0L;
    public long updateTs = 0L;

    /**
     * Leaves every field at its declared default. This is the form readFrom is normally applied
     * to, since each read replaces or keeps one field.
     */
    public SFavInfo() {}

    /**
     * First of a chain of constructors, each adding the next field in tag order. Any field a
     * constructor does not take keeps its declared default. For example, new SFavInfo("a", "b",
     * 5L) sets tags 0 to 2 and leaves tags 3 to 25 at their defaults. Arguments are stored as
     * given, so a null string passed here is later skipped by writeTo.
     */
    public SFavInfo(String id) {
        this.id = id;
    }

    public SFavInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public SFavInfo(String id, String name, long maxTs) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
    }

    public SFavInfo(String id, String name, long maxTs, long type) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
    }

    /**
     * Arguments follow tag order, not the alphabetical order of the field declarations. This holds
     * for every constructor in the chain, so positional calls must match tags 0, 1, 2 and onward.
     */
    public SFavInfo(String id, String name, long maxTs, long type, String coverImg) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId) {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.pageId = pageId;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset) {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount) {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus) {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus) {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs) {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId) {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl) {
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
        this.readUrl = readUrl;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source) {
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
        this.readUrl = readUrl;
        this.source = source;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName) {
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
        this.readUrl = readUrl;
        this.source = source;
        this.sourceName = sourceName;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author) {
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
        this.readUrl = readUrl;
        this.source = source;
        this.sourceName = sourceName;
        this.author = author;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate) {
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
        this.readUrl = readUrl;
        this.source = source;
        this.sourceName = sourceName;
        this.author = author;
        this.isPrivate = isPrivate;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player) {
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
        this.readUrl = readUrl;
        this.source = source;
        this.sourceName = sourceName;
        this.author = author;
        this.isPrivate = isPrivate;
        this.player = player;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl) {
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
        this.readUrl = readUrl;
        this.source = source;
        this.sourceName = sourceName;
        this.author = author;
        this.isPrivate = isPrivate;
        this.player = player;
        this.cloudUrl = cloudUrl;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl, String jumpUrl) {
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
        this.readUrl = readUrl;
        this.source = source;
        this.sourceName = sourceName;
        this.author = author;
        this.isPrivate = isPrivate;
        this.player = player;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl, String jumpUrl, int bgImgStyle) {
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
        this.readUrl = readUrl;
        this.source = source;
        this.sourceName = sourceName;
        this.author = author;
        this.isPrivate = isPrivate;
        this.player = player;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.bgImgStyle = bgImgStyle;
    }

    /**
     * Stores the given SAppExclusiveInfo reference itself, so later changes to that object through
     * the caller's reference show up in this entry and in what writeTo emits. Passing null drops
     * tag 23 from the output.
     */
    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl, String jumpUrl, int bgImgStyle, SAppExclusiveInfo appExclusiveInfo) {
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
        this.readUrl = readUrl;
        this.source = source;
        this.sourceName = sourceName;
        this.author = author;
        this.isPrivate = isPrivate;
        this.player = player;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.bgImgStyle = bgImgStyle;
        this.appExclusiveInfo = appExclusiveInfo;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl, String jumpUrl, int bgImgStyle, SAppExclusiveInfo appExclusiveInfo, int comicSource) {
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
        this.readUrl = readUrl;
        this.source = source;
        this.sourceName = sourceName;
        this.author = author;
        this.isPrivate = isPrivate;
        this.player = player;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.bgImgStyle = bgImgStyle;
        this.appExclusiveInfo = appExclusiveInfo;
        this.comicSource = comicSource;
    }

    /**
     * The longest constructor, covering all twenty-six fields from tag 0 to tag 25. A new field
     * would need a new tag in writeTo and readFrom and, to keep the pattern, a constructor one
     * argument longer.
     */
    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl, String jumpUrl, int bgImgStyle, SAppExclusiveInfo appExclusiveInfo, int comicSource, String quickJumpUrl) {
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
        this.readUrl = readUrl;
        this.source = source;
        this.sourceName = sourceName;
        this.author = author;
        this.isPrivate = isPrivate;
        this.player = player;
        this.cloudUrl = cloudUrl;
        this.jumpUrl = jumpUrl;
        this.bgImgStyle = bgImgStyle;
        this.appExclusiveInfo = appExclusiveInfo;
        this.comicSource = comicSource;
        this.quickJumpUrl = quickJumpUrl;
    }

    /**
     * Serializes by writing each field with its tag number in ascending order, matching readFrom
     * tag for tag. Example: new SFavInfo("c1", "Name").writeTo(os) emits strings under tags 0 and
     * 1, then zeros under tags 2 and 3, and empty strings under tags 4 to 7. Numbers and empty
     * strings follow for the remaining tags, except tag 23, which is absent because
     * appExclusiveInfo is null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Each object-typed field is guarded by a null check, so a null value produces no entry
        // for its tag rather than failing inside the stream's write call. The reader then finds
        // that tag missing and treats it as optional.
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        if (this.name != null) {
            _os.write(this.name, 1);
        }
        // Primitive fields cannot be null, so they are written unconditionally. Their tags are
        // therefore present in every encoded SFavInfo, even when the value is zero.
        _os.write(this.maxTs, 2);
        _os.write(this.type, 3);
        if (this.coverImg != null) {
            _os.write(this.coverImg, 4);
        }
        if (this.sectionId != null) {
            _os.write(this.sectionId, 5);
        }
        if (this.sectionName != null) {
            _os.write(this.sectionName, 6);
        }
        if (this.pageId != null) {
            _os.write(this.pageId, 7);
        }
        _os.write(this.pageOffset, 8);
        _os.write(this.sectionCount, 9);
        _os.write(this.uiOriginStatus, 10);
        _os.write(this.uiStatus, 11);
        _os.write(this.updateTs, 12);
        if (this.latestSectionId != null) {
            _os.write(this.latestSectionId, 13);
        }
        if (this.readUrl != null) {
            _os.write(this.readUrl, 14);
        }
        _os.write(this.source, 15);
        if (this.sourceName != null) {
            _os.write(this.sourceName, 16);
        }
        if (this.author != null) {
            _os.write(this.author, 17);
        }
        _os.write(this.isPrivate, 18);
        _os.write(this.player, 19);
        if (this.cloudUrl != null) {
            _os.write(this.cloudUrl, 20);
        }
        if (this.jumpUrl != null) {
            _os.write(this.jumpUrl, 21);
        }
        _os.write(this.bgImgStyle, 22);
        // The nested struct is written under tag 23 only when set. Since the field starts as null,
        // an entry built by the constructors with fewer than twenty-four arguments never includes
        // this tag.
        if (this.appExclusiveInfo != null) {
            _os.write(this.appExclusiveInfo, 23);
        }
        // Numeric tags after the optional struct are still written every time, so skipping tag 23
        // does not shift any later tag number.
        _os.write(this.comicSource, 24);
        if (this.quickJumpUrl != null) {
            _os.write(this.quickJumpUrl, 25);
        }
    }

    /**
     * Deserializes by reading tags 0 to 25 in the same ascending order that writeTo writes them.
     * Every read passes false as the required flag, so input from an encoder that omits some tags
     * still parses. A field added later must use the same tag here as in writeTo, or its value
     * would be lost on a round trip.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // String tags are read without a default argument, so each string field is replaced by
        // whatever readString returns for the tag, whether or not the tag is present. The field's
        // previous value plays no part.
        this.id = _is.readString(0, false);
        this.name = _is.readString(1, false);
        // Numeric reads pass the field's current value as the default. When the tag is absent, the
        // read falls back to that value instead of a fixed zero. For example, an instance with
        // maxTs set to 7 that reads data lacking tag 2 keeps 7.
        this.maxTs = _is.read(this.maxTs, 2, false);
        this.type = _is.read(this.type, 3, false);
        this.coverImg = _is.readString(4, false);
        this.sectionId = _is.readString(5, false);
        this.sectionName = _is.readString(6, false);
        this.pageId = _is.readString(7, false);
        this.pageOffset = _is.read(this.pageOffset, 8, false);
        this.sectionCount = _is.read(this.sectionCount, 9, false);
        this.uiOriginStatus = _is.read(this.uiOriginStatus, 10, false);
        this.uiStatus = _is.read(this.uiStatus, 11, false);
        this.updateTs = _is.read(this.updateTs, 12, false);
        this.latestSectionId = _is.readString(13, false);
        this.readUrl = _is.readString(14, false);
        this.source = _is.read(this.source, 15, false);
        this.sourceName = _is.readString(16, false);
        this.author = _is.readString(17, false);
        this.isPrivate = _is.read(this.isPrivate, 18, false);
        this.player = _is.read(this.player, 19, false);
        this.cloudUrl = _is.readString(20, false);
        this.jumpUrl = _is.readString(21, false);
        this.bgImgStyle = _is.read(this.bgImgStyle, 22, false);
        // Passes the shared static prototype so the stream can decode tag 23 as an
        // SAppExclusiveInfo. The generic result is then cast back. Unlike the numeric reads, this
        // does not pass the field's current value as the default.
        this.appExclusiveInfo = (SAppExclusiveInfo) _is.read(appExclusiveInfoCache, 23, false);
        this.comicSource = _is.read(this.comicSource, 24, false);
        // Last tag read. It must stay in step with the last write in writeTo so that the highest
        // tag round-trips.
        this.quickJumpUrl = _is.readString(25, false);
    }
}
