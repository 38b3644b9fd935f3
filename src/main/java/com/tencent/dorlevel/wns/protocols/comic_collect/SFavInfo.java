/*
 * Holds one favourites record as a JCE struct and converts it to and from tagged binary form.
 * writeTo emits each field under a fixed tag, 0 to 28, following field declaration order, and
 * readFrom reads the same tags back, each as optional. A chain of constructors sets any number of
 * leading fields in that same order; every field not passed keeps its declared default. A static
 * block builds three prototype objects, which readFrom hands to the stream so it knows which
 * struct or element type to decode at tags 23, 26 and 27. Tag numbers and field types must stay
 * identical in writeTo and readFrom, or values land in the wrong field or are dropped.
 */
package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.PayCareCenter.SWebWelfareItem;
import com.tencent.dorlevel.wns.protocols.comic_center.SAppExclusiveInfo;
import com.tencent.dorlevel.wns.protocols.comic_center.SWelfareInfo;

/**
 * Every field is public and mutable, and callers set it directly. No validation sits between a
 * field and the wire methods, so any value assigned here is encoded as it stands.
 */
public final class SFavInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Tag 0. Like every String field, it is written only when non-null; the default is the empty
     * string, so it is omitted only after an explicit null is assigned.
     */
    public String id = "";
    public String name = "";
    /**
     * Tag 2. Primitive fields such as this one are written on every call, even while they still
     * hold 0.
     */
    public long maxTs = 0L;
    /**
     * Tag 3, written unconditionally like maxTs.
     */
    public long type = 0L;
    /**
     * Tag 4. A null passed through a constructor is stored unchanged, and tag 4 is then left out
     * of the output.
     */
    public String coverImg = "";
    /**
     * Tags 5, 6 and 7 belong to this field and the next two Strings; each is skipped on write when
     * null.
     */
    public String sectionId = "";
    public String sectionName = "";
    public String pageId = "";
    /**
     * Tags 8 to 12 belong to this field and the four longs after it, ending with updateTs. All
     * five are always written.
     */
    public long pageOffset = 0L;
    public long sectionCount = 0L;
    public long uiOriginStatus = 0L;
    public long uiStatus = 0L;
    public long updateTs = 0L;
    // 最新的section ID
    public String latestSectionId = "";
    // 阅读链接
    public String readUrl = "";
    // 漫画来源
    public int source = 0;
    // 漫画来源名
    public String sourceName = "";
    // 作者
    public String author = "";
    // 是否私有
    public long isPrivate = 0L;
    // 播放器
    public int player = 0;
    /**
     * Tag 20, a String that is skipped on write when null.
     */
    public String cloudUrl = "";
    // 跳转链接
    public String jumpUrl = "";
    // 背景图片样式
    public int bgImgStyle = 0;
    // 应用内专属数据
    public SAppExclusiveInfo appExclusiveInfo = null;
    // 漫画来源
    public int comicSource = 0;
    // 快捷跳转Url
    public String quickJumpUrl = "";
    // 福利信息
    public SWelfareInfo welfareInfo = null;
    // 福利列表
    public java.util.ArrayList<SWebWelfareItem> welfarelist = null;
    // 上报用的feed类型，默认值为3
    public int report_feed_type = 3;

    /**
     * Leaves every field at its declared default: empty strings, numeric zeros, null for the
     * nested struct and list fields, and 3 for report_feed_type.
     */
    public SFavInfo()
    {
    }

    /**
     * Each constructor from here down sets the first n fields in tag order and leaves the rest at
     * their defaults. For example, new SFavInfo("7", "x") gives id "7", name "x", maxTs 0,
     * appExclusiveInfo null and report_feed_type 3.
     */
    public SFavInfo(String id)
    {
        this.id = id;
    }

    public SFavInfo(String id, String name)
    {
        this.id = id;
        this.name = name;
    }

    /**
     * The parameter list follows field order exactly. Swapping two long arguments such as maxTs
     * and type compiles silently and puts each value under the other's tag.
     */
    public SFavInfo(String id, String name, long maxTs)
    {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
    }

    public SFavInfo(String id, String name, long maxTs, long type)
    {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
    }

    /**
     * A null coverImg is accepted without a check; writeTo then omits tag 4 rather than sending an
     * empty string.
     */
    public SFavInfo(String id, String name, long maxTs, long type, String coverImg)
    {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId)
    {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName)
    {
        this.id = id;
        this.name = name;
        this.maxTs = maxTs;
        this.type = type;
        this.coverImg = coverImg;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
    }

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId)
    {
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
     * From here the parameter list mixes Strings and longs. Positional mistakes between two longs,
     * such as pageOffset and sectionCount further on, are not caught by the compiler.
     */
    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset)
    {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount)
    {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus)
    {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus)
    {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs)
    {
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

    /**
     * Adds latestSectionId, the field at tag 13, after the thirteen fields of the previous
     * constructor.
     */
    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId)
    {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl)
    {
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

    /**
     * source is an int while the earlier numeric fields are long. Each value is encoded through
     * the write overload that matches its Java type.
     */
    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source)
    {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName)
    {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author)
    {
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

    /**
     * isPrivate is a long, not a boolean. Whatever number is passed is stored and encoded as
     * given, with no range check.
     */
    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate)
    {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player)
    {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl)
    {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl, String jumpUrl)
    {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl, String jumpUrl, int bgImgStyle)
    {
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
     * First constructor taking a nested struct. The reference is stored directly, so later changes
     * to the passed object appear when this struct is written.
     */
    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl, String jumpUrl, int bgImgStyle, SAppExclusiveInfo appExclusiveInfo)
    {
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

    /**
     * comicSource is a separate int field at tag 24, distinct from source at tag 15; the two are
     * never linked here.
     */
    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl, String jumpUrl, int bgImgStyle, SAppExclusiveInfo appExclusiveInfo, int comicSource)
    {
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

    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl, String jumpUrl, int bgImgStyle, SAppExclusiveInfo appExclusiveInfo, int comicSource, String quickJumpUrl)
    {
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
     * welfareInfo may be null, in which case tag 26 is omitted on write.
     */
    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl, String jumpUrl, int bgImgStyle, SAppExclusiveInfo appExclusiveInfo, int comicSource, String quickJumpUrl, SWelfareInfo welfareInfo)
    {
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
        this.welfareInfo = welfareInfo;
    }

    /**
     * The list is kept by reference, not copied. An empty list is non-null and is still written at
     * tag 27; a null list omits the tag.
     */
    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl, String jumpUrl, int bgImgStyle, SAppExclusiveInfo appExclusiveInfo, int comicSource, String quickJumpUrl, SWelfareInfo welfareInfo, java.util.ArrayList<SWebWelfareItem> welfarelist)
    {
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
        this.welfareInfo = welfareInfo;
        this.welfarelist = welfarelist;
    }

    /**
     * The only constructor that sets report_feed_type. Every shorter one leaves it at 3, so a
     * caller who needs another value must use this one or assign the field afterwards. All 29
     * fields, tags 0 to 28, are set here.
     */
    public SFavInfo(String id, String name, long maxTs, long type, String coverImg, String sectionId, String sectionName, String pageId, long pageOffset, long sectionCount, long uiOriginStatus, long uiStatus, long updateTs, String latestSectionId, String readUrl, int source, String sourceName, String author, long isPrivate, int player, String cloudUrl, String jumpUrl, int bgImgStyle, SAppExclusiveInfo appExclusiveInfo, int comicSource, String quickJumpUrl, SWelfareInfo welfareInfo, java.util.ArrayList<SWebWelfareItem> welfarelist, int report_feed_type)
    {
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
        this.welfareInfo = welfareInfo;
        this.welfarelist = welfarelist;
        this.report_feed_type = report_feed_type;
    }

    /**
     * Writes tags in ascending order. Primitive fields are written unconditionally and reference
     * fields only when non-null. So even an instance whose Strings and objects are all null still
     * carries tags 2, 3, 8 to 12, 15, 18, 19, 22, 24 and 28.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        // Each reference field is copied to a local first, so the null test and the write use the
        // same value.
        String id = this.id;
        if (id != null) {
            // The default empty string is non-null, so a fresh instance writes tag 0 as an empty
            // string rather than skipping it.
            jceOutputStream.write(id, 0);
        }
        String name = this.name;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        // The two longs at tags 2 and 3 are written back to back, with no condition.
        jceOutputStream.write(this.maxTs, 2);
        jceOutputStream.write(this.type, 3);
        String coverImg = this.coverImg;
        if (coverImg != null) {
            jceOutputStream.write(coverImg, 4);
        }
        String sectionId = this.sectionId;
        if (sectionId != null) {
            jceOutputStream.write(sectionId, 5);
        }
        String sectionName = this.sectionName;
        if (sectionName != null) {
            jceOutputStream.write(sectionName, 6);
        }
        String pageId = this.pageId;
        if (pageId != null) {
            jceOutputStream.write(pageId, 7);
        }
        // Tags 8 to 12 follow the four optional Strings at tags 4 to 7. These five longs are
        // written with no checks.
        jceOutputStream.write(this.pageOffset, 8);
        jceOutputStream.write(this.sectionCount, 9);
        jceOutputStream.write(this.uiOriginStatus, 10);
        jceOutputStream.write(this.uiStatus, 11);
        jceOutputStream.write(this.updateTs, 12);
        // Tags 13 and 14 are two Strings, each guarded by its own null test.
        String latestSectionId = this.latestSectionId;
        if (latestSectionId != null) {
            jceOutputStream.write(latestSectionId, 13);
        }
        String readUrl = this.readUrl;
        if (readUrl != null) {
            jceOutputStream.write(readUrl, 14);
        }
        // source goes out through the int overload at tag 15, between the two optional Strings
        // around it.
        jceOutputStream.write(this.source, 15);
        String sourceName = this.sourceName;
        if (sourceName != null) {
            jceOutputStream.write(sourceName, 16);
        }
        String author = this.author;
        if (author != null) {
            jceOutputStream.write(author, 17);
        }
        // isPrivate (long) and player (int) are always written, at tags 18 and 19.
        jceOutputStream.write(this.isPrivate, 18);
        jceOutputStream.write(this.player, 19);
        String cloudUrl = this.cloudUrl;
        if (cloudUrl != null) {
            jceOutputStream.write(cloudUrl, 20);
        }
        String jumpUrl = this.jumpUrl;
        if (jumpUrl != null) {
            jceOutputStream.write(jumpUrl, 21);
        }
        // bgImgStyle at tag 22 is written even when it is 0.
        jceOutputStream.write(this.bgImgStyle, 22);
        // The nested struct at tag 23 is written only when set. Its default is null, so the tag is
        // absent unless a constructor or caller assigned an object.
        SAppExclusiveInfo sAppExclusiveInfo = this.appExclusiveInfo;
        if (sAppExclusiveInfo != null) {
            jceOutputStream.write(sAppExclusiveInfo, 23);
        }
        // comicSource is always written, at tag 24.
        jceOutputStream.write(this.comicSource, 24);
        String quickJumpUrl = this.quickJumpUrl;
        if (quickJumpUrl != null) {
            jceOutputStream.write(quickJumpUrl, 25);
        }
        // The struct at tag 26 follows the same null-skip rule as tag 23.
        SWelfareInfo sWelfareInfo = this.welfareInfo;
        if (sWelfareInfo != null) {
            jceOutputStream.write(sWelfareInfo, 26);
        }
        // The list at tag 27 is written whole when non-null, including when it has zero elements.
        java.util.ArrayList<SWebWelfareItem> arrayList = this.welfarelist;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 27);
        }
        // Written last and always. A freshly built instance sends 3 here, not 0, because of the
        // field's declared default.
        jceOutputStream.write(this.report_feed_type, 28);
    }

    /**
     * Every tag is read as not required, so a stream missing any of them decodes without throwing.
     * The primitive reads receive the field's current value as their fallback, and the String and
     * object reads receive none.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // readString takes no default argument, so its result for tag 0 replaces the field
        // outright. Any earlier value in id is lost, whether or not the tag was present.
        this.id = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
        // Example: if tag 2 is absent, maxTs keeps the value it held before the call, which is 0
        // on a fresh instance.
        this.maxTs = jceInputStream.read(this.maxTs, 2, false);
        this.type = jceInputStream.read(this.type, 3, false);
        this.coverImg = jceInputStream.readString(4, false);
        this.sectionId = jceInputStream.readString(5, false);
        this.sectionName = jceInputStream.readString(6, false);
        this.pageId = jceInputStream.readString(7, false);
        // The same keep-on-absence rule applies to each of the five longs at tags 8 to 12.
        this.pageOffset = jceInputStream.read(this.pageOffset, 8, false);
        this.sectionCount = jceInputStream.read(this.sectionCount, 9, false);
        this.uiOriginStatus = jceInputStream.read(this.uiOriginStatus, 10, false);
        this.uiStatus = jceInputStream.read(this.uiStatus, 11, false);
        this.updateTs = jceInputStream.read(this.updateTs, 12, false);
        this.latestSectionId = jceInputStream.readString(13, false);
        this.readUrl = jceInputStream.readString(14, false);
        // Read with the int overload, matching the int field, with the current value as the
        // fallback.
        this.source = jceInputStream.read(this.source, 15, false);
        this.sourceName = jceInputStream.readString(16, false);
        this.author = jceInputStream.readString(17, false);
        // isPrivate and player keep their prior values when tags 18 and 19 are missing.
        this.isPrivate = jceInputStream.read(this.isPrivate, 18, false);
        this.player = jceInputStream.read(this.player, 19, false);
        this.cloudUrl = jceInputStream.readString(20, false);
        this.jumpUrl = jceInputStream.readString(21, false);
        this.bgImgStyle = jceInputStream.read(this.bgImgStyle, 22, false);
        // The static prototype tells the stream which struct type to decode at tag 23. The result
        // is cast back to the field's type and replaces the field, even when tag 23 is absent.
        this.appExclusiveInfo = (SAppExclusiveInfo) jceInputStream.read(cache_appExclusiveInfo, 23, false);
        this.comicSource = jceInputStream.read(this.comicSource, 24, false);
        this.quickJumpUrl = jceInputStream.readString(25, false);
        // Same pattern as tag 23, using the SWelfareInfo prototype at tag 26.
        this.welfareInfo = (SWelfareInfo) jceInputStream.read(cache_welfareInfo, 26, false);
        // The one-element prototype list gives the stream a sample of the element type to decode
        // for each entry at tag 27. The cast to the list type is unchecked.
        this.welfarelist = (java.util.ArrayList<SWebWelfareItem>) jceInputStream.read((java.lang.Object) cache_welfarelist, 27, false);
        // If tag 28 is absent, report_feed_type keeps its current value, which is 3 on a fresh
        // instance.
        this.report_feed_type = jceInputStream.read(this.report_feed_type, 28, false);
    }

    static {
        // Runs once when the class loads. It assigns fields declared below it, which Java permits
        // for simple-name assignments. Those declarations have no initializers, so nothing later
        // overwrites these values.
        cache_appExclusiveInfo = new SAppExclusiveInfo();
        cache_welfareInfo = new SWelfareInfo();
        cache_welfarelist = new java.util.ArrayList<SWebWelfareItem>();
        // The list is reached through the class name because reading a static field by its simple
        // name before its declaration does not compile. The single element is the type sample that
        // readFrom relies on.
        SFavInfo.cache_welfarelist.add(new SWebWelfareItem());
    }

    /**
     * Shared by every readFrom call as the type sample for tag 23. It is passed to the stream,
     * never assigned to an instance field here.
     */
    static SAppExclusiveInfo cache_appExclusiveInfo;
    static SWelfareInfo cache_welfareInfo;
    /**
     * Static and shared, like the other prototypes. Adding or removing elements here changes the
     * list every later readFrom call passes to the stream.
     */
    static java.util.ArrayList<SWebWelfareItem> cache_welfarelist;
    /**
     * Unlike the three fields above it, this one has an initializer. That initializer runs after
     * the static block, in declaration order; the block never touches this field.
     */
    static int cache_report_feed_type = 0;
}
