/*
 * Holds one comic's summary record and converts it to and from the tagged binary JCE format.
 * writeTo emits each field under a fixed numeric tag from 0 to 49, and readFrom reads the same
 * tags back in the same ascending order. The constructors form a telescoping chain: one with n
 * arguments fills exactly the fields for tags 0 through n-1 and leaves the rest at their declared
 * defaults. Four static lists, shared by all instances, act only as element-type samples when
 * readFrom decodes the four list fields. String and list fields may be null, in which case writeTo
 * omits their tags, while numeric fields are always written.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A mutable wire record with public fields and no validation of any kind. Whatever values callers
 * put into the fields are sent as they are by writeTo, and whatever the stream yields is stored by
 * readFrom. Field declaration order differs from tag order; for example desc is declared second
 * but travels under tag 36. Only the tag numbers in writeTo and readFrom decide the wire layout,
 * so a field's position in the declarations can change without any effect, but its tag number
 * cannot.
 */
public final class SComicSummaryInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Sample list for tag 32, passed to the stream in readFrom so the decoder knows the element
     * type. It is created inline, while the other three samples are created in the static block.
     * Both paths work because static field initializers and the static block run in textual order
     * when the class loads, before any instance exists.
     */
    static ArrayList<String> cache_comicIDs = new ArrayList<>();
    /**
     * Sample for tag 34. It holds a single default SDepdentSourceInfo added in the static block,
     * so readFrom can tell the stream to build SDepdentSourceInfo entries for this list.
     */
    static ArrayList<SDepdentSourceInfo> cache_sourceList;
    /**
     * Sample for tag 35. It holds a single default STagInfo added in the static block, so decoded
     * category entries come out as STagInfo objects.
     */
    static ArrayList<STagInfo> cache_category;
    /**
     * Sample for tag 33. It holds a single empty string from the static block, which marks the
     * element type as String for the videoIDs list.
     */
    static ArrayList<String> cache_videoIDs;
    /**
     * Every String field starts as an empty string rather than null. A default instance therefore
     * writes all nine of its string tags, and only an explicit null makes writeTo skip one of
     * them.
     */
    public String author = "";
    public String desc = "";
    /**
     * Every list field starts null. A default instance therefore writes none of tags 32 to 35, and
     * a caller that wants those tags sent must assign a list, even an empty one.
     */
    public ArrayList<STagInfo> category = null;
    /**
     * Travels under tag 3, the first numeric tag. Like every numeric field it is written even when
     * zero, so a receiver cannot tell an unset value from an explicit 0.
     */
    public long bgImgStyle = 0;
    public String id = "";
    public String name = "";
    public long chapterCount = 0;
    public long collectCount = 0;
    public String readUrl = "";
    public long comicStatus = 0;
    public String commentTargetId = "";
    public String coverImg = "";
    /**
     * Declared here, but it travels under tag 37, next to appReadStatus under tag 38, not near the
     * tag-7 comicStatus it sits beside in the declarations.
     */
    public long webReadStatus = 0;
    public long discount = 0;
    public String firstSectionId = "";
    /**
     * Travels under tag 12. It is one of a run of long fields, tags 12 through 21, that writeTo
     * emits without any guard.
     */
    public long groupTribeId = 0;
    public long iegComicStatus = 0;
    public long ieg_vipfreestate = 0;
    /**
     * Held as a long, not a boolean. Any long value is stored and sent as given; nothing here
     * limits it to 0 or 1. The same holds for isPrivate and isSensitive under tags 16 and 17.
     */
    public long isFav = 0;
    public long isPrivate = 0;
    public long isSensitive = 0;
    public long likeCount = 0;
    /**
     * Tags 19 and 20 carry this pair of limits. No code here checks that limitEndTime is not
     * before limitStartTime, and constructors that stop at tag 19 leave the end at 0.
     */
    public long limitStartTime = 0;
    public long limitEndTime = 0;
    public long limitFreeLevel = 0;
    public String limitTag = "";
    public long limitType = 0;
    public long permission = 0;
    public long presentSwitch = 0;
    public long readCount = 0;
    public long readPicCount = 0;
    public long sectionCount = 0;
    public long type = 0;
    /**
     * The only float field. It is written and read through the float overloads at tag 30, so
     * changing its type would change which stream method Java picks.
     */
    public float upRate = 0.0f;
    public long updateTime = 0;
    /**
     * Tag 32. The constructors store the caller's list reference itself, so changes the caller
     * makes to that list later are seen by writeTo.
     */
    public ArrayList<String> comicIDs = null;
    public ArrayList<String> videoIDs = null;
    /**
     * Tag 34. Its entries are SDepdentSourceInfo records, handed to the stream along with the
     * list; writeTo does not filter null entries inside a non-null list.
     */
    public ArrayList<SDepdentSourceInfo> sourceList = null;
    public long appReadStatus = 0;
    /**
     * The first int-typed field. From tag 39 onward several fields are int, and writeTo and
     * readFrom pick the int overloads for them, while tags 37, 38, 48 and 49 stay long.
     */
    public int newComicStatus = 0;
    public String discountMsg = "";
    public int isDownloadable = 0;
    /**
     * Tag 42. It is distinct from the int field source under tag 46; both are int and both are
     * always written.
     */
    public int comicSource = 0;
    public String qqComicId = "";
    public int voucherPrice = 0;
    /**
     * The only numeric field with a nonzero default. A fresh instance writes 3 under tag 45, and
     * because readFrom passes the current value as the fallback, a fresh instance decoding a
     * stream without tag 45 also ends with 3.
     */
    public int report_feed_type = 3;
    static int cache_report_feed_type = 0;
    public int source = 0;
    public int powerRank = 0;
    /**
     * Tags 48 and 49 are the last two, both long, and they close the tag sequence that writeTo and
     * readFrom walk in ascending order.
     */
    public long offsetToUpper = 0;
    public long curPowerValue = 0;

    static {
        // Seeds each decode sample list with one element of the right type. readFrom hands these
        // lists to the stream, which takes the element type from that entry, so these entries must
        // stay in place for readFrom to know what to build for tags 32 to 35.
        cache_comicIDs.add("");
        // cache_videoIDs is allocated here rather than inline, so the allocation must come before
        // the add on the next line within this block.
        cache_videoIDs = new ArrayList<>();
        cache_videoIDs.add("");
        cache_sourceList = new ArrayList<>();
        // A default-constructed SDepdentSourceInfo serves purely as a type sample; its field
        // values do not end up in decoded data through this code.
        cache_sourceList.add(new SDepdentSourceInfo());
        cache_category = new ArrayList<>();
        // Same sample pattern for tag 35: one default STagInfo tells the decoder what kind of
        // object each category entry should become.
        cache_category.add(new STagInfo());
    }

    /**
     * Leaves every field at its declared default: empty strings, zero numbers, null lists and
     * report_feed_type 3. An instance built here and passed to readFrom keeps these defaults for
     * any numeric tag the stream lacks, because numeric reads use the current value as their
     * fallback.
     */
    public SComicSummaryInfo() {
    }

    /**
     * Sets only id under tag 0; the other 49 tagged fields keep their defaults. Passing null for
     * id makes writeTo leave out tag 0 entirely instead of writing an empty string.
     */
    public SComicSummaryInfo(String id) {
        this.id = id;
    }

    /**
     * Fills tags 0 and 1. From here on, each constructor repeats every assignment of the previous
     * one and adds the next field in tag order. The argument count of any constructor is therefore
     * one more than the highest tag it sets; here two arguments give tags 0 and 1.
     */
    public SComicSummaryInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Fills tags 0 to 2. The field declarations list author first, but the argument order follows
     * tag order, where author is tag 2, not declaration order.
     */
    public SComicSummaryInfo(String id, String name, String author) {
        this.id = id;
        this.name = name;
        this.author = author;
    }

    /**
     * Adds bgImgStyle under tag 3, the first numeric argument. Passing 0 gives the same wire
     * output as omitting it with the shorter constructor, since writeTo always emits tag 3.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
    }

    /**
     * Adds chapterCount under tag 4. Example: new SComicSummaryInfo("c1", "n", "a", 0, 12) writes
     * 12 under tag 4. The later numeric tags are written as zero, the later strings as empty
     * strings, and report_feed_type as 3.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
    }

    /**
     * Adds collectCount under tag 5; the six arguments map one-to-one onto tags 0 to 5.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
    }

    /**
     * Adds readUrl under tag 6. A null argument here is stored as null, so writeTo drops tag 6,
     * whereas the shorter constructors leave it as an empty string that is still written.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
    }

    /**
     * Adds comicStatus under tag 7. It is a long, and this constructor does not check it against
     * newComicStatus, tag 39, or iegComicStatus, tag 13.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
    }

    /**
     * Adds commentTargetId under tag 8; as with every String argument, null suppresses that tag in
     * writeTo.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
    }

    /**
     * Adds coverImg under tag 9, giving ten arguments for tags 0 through 9.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
    }

    /**
     * Adds discount under tag 10 as a long. The text discountMsg under tag 40 is independent and
     * stays an empty string unless a much longer constructor is used.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
    }

    /**
     * Adds firstSectionId under tag 11, the last string argument before the long run that begins
     * at tag 12.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
    }

    /**
     * Adds groupTribeId under tag 12, the first of ten consecutive long fields ending at tag 21.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
    }

    /**
     * Adds iegComicStatus under tag 13, which is kept separate from comicStatus under tag 7.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
    }

    /**
     * Adds ieg_vipfreestate under tag 14; the name is used as it stands and mapped to tag 14 only
     * by position in writeTo and readFrom.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
    }

    /**
     * Adds isFav under tag 15. Any long is accepted, so a caller could pass 2 and writeTo would
     * send 2.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
    }

    /**
     * Adds isPrivate under tag 16, again a plain long with no range check.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
    }

    /**
     * Adds isSensitive under tag 17, completing the three long flags under tags 15 to 17.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
    }

    /**
     * Adds likeCount under tag 18. The counters here are all long, so values beyond the int range
     * fit without overflow.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
    }

    /**
     * Adds limitStartTime under tag 19 but leaves limitEndTime at 0, so an instance from this
     * constructor sends a start value with a zero end under tag 20.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
    }

    /**
     * Adds limitEndTime under tag 20. Nothing compares it with limitStartTime, so an end earlier
     * than the start is stored and sent unchanged.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
    }

    /**
     * Adds limitFreeLevel under tag 21, the last of the long run that began at tag 12.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
    }

    /**
     * Adds limitTag under tag 22, a string between two long runs. A null here drops tag 22 while
     * tags 21 and 23 are still written.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
    }

    /**
     * Adds limitType under tag 23, starting another long run that continues to tag 29.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
    }

    /**
     * Adds permission under tag 24; the constructor now takes 25 arguments for tags 0 through 24.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
    }

    /**
     * Adds presentSwitch under tag 25, a long rather than a boolean, with no restriction on its
     * value.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
    }

    /**
     * Adds readCount under tag 26. Example: passing 1000 here with all earlier numbers at 0 makes
     * writeTo emit 1000 under tag 26 and 0 under tag 27.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
    }

    /**
     * Adds readPicCount under tag 27, a long counter set independently of readCount under tag 26.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
    }

    /**
     * Adds sectionCount under tag 28. No consistency with chapterCount under tag 4 is enforced, so
     * the two can differ freely.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
    }

    /**
     * Adds type under tag 29, the last long before the float field.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
    }

    /**
     * Adds upRate under tag 30, the only float argument. A caller passing a decimal literal needs
     * the f suffix or a cast, since Java will not narrow a double implicitly.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
    }

    /**
     * Adds updateTime under tag 31, the last scalar before the four list tags 32 to 35.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
    }

    /**
     * Adds comicIDs under tag 32. The list reference is stored as given, so passing null omits tag
     * 32, and passing a list the caller later edits changes what writeTo sends.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
    }

    /**
     * Adds videoIDs under tag 33; like comicIDs, it shares the caller's list rather than holding a
     * separate one.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
    }

    /**
     * Adds sourceList under tag 34. Its SDepdentSourceInfo entries go to the stream along with the
     * list when writeTo runs, with no filtering of null entries.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
    }

    /**
     * Adds category under tag 35, the last list field; 36 arguments now cover tags 0 through 35.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
    }

    /**
     * Adds desc under tag 36. Although desc is the second field declared, it is the 37th
     * constructor argument, because argument order follows tags.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category, String desc) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
        this.desc = desc;
    }

    /**
     * Adds webReadStatus under tag 37, a long that is always written regardless of its value.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category, String desc, long webReadStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
        this.desc = desc;
        this.webReadStatus = webReadStatus;
    }

    /**
     * Adds appReadStatus under tag 38, the last long before the int fields start.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category, String desc, long webReadStatus, long appReadStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
        this.desc = desc;
        this.webReadStatus = webReadStatus;
        this.appReadStatus = appReadStatus;
    }

    /**
     * Adds newComicStatus under tag 39, the first int argument. A long value must be cast by the
     * caller, and writeTo then uses the int overload for this tag.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category, String desc, long webReadStatus, long appReadStatus, int newComicStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
        this.desc = desc;
        this.webReadStatus = webReadStatus;
        this.appReadStatus = appReadStatus;
        this.newComicStatus = newComicStatus;
    }

    /**
     * Adds discountMsg under tag 40. A null here omits tag 40, while the numeric discount under
     * tag 10 is still written.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category, String desc, long webReadStatus, long appReadStatus, int newComicStatus, String discountMsg) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
        this.desc = desc;
        this.webReadStatus = webReadStatus;
        this.appReadStatus = appReadStatus;
        this.newComicStatus = newComicStatus;
        this.discountMsg = discountMsg;
    }

    /**
     * Adds isDownloadable under tag 41 as an int with no range check.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category, String desc, long webReadStatus, long appReadStatus, int newComicStatus, String discountMsg, int isDownloadable) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
        this.desc = desc;
        this.webReadStatus = webReadStatus;
        this.appReadStatus = appReadStatus;
        this.newComicStatus = newComicStatus;
        this.discountMsg = discountMsg;
        this.isDownloadable = isDownloadable;
    }

    /**
     * Adds comicSource under tag 42; the similarly named source field under tag 46 stays 0 unless
     * a longer constructor is used.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category, String desc, long webReadStatus, long appReadStatus, int newComicStatus, String discountMsg, int isDownloadable, int comicSource) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
        this.desc = desc;
        this.webReadStatus = webReadStatus;
        this.appReadStatus = appReadStatus;
        this.newComicStatus = newComicStatus;
        this.discountMsg = discountMsg;
        this.isDownloadable = isDownloadable;
        this.comicSource = comicSource;
    }

    /**
     * Adds qqComicId under tag 43, the last string field in tag order.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category, String desc, long webReadStatus, long appReadStatus, int newComicStatus, String discountMsg, int isDownloadable, int comicSource, String qqComicId) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
        this.desc = desc;
        this.webReadStatus = webReadStatus;
        this.appReadStatus = appReadStatus;
        this.newComicStatus = newComicStatus;
        this.discountMsg = discountMsg;
        this.isDownloadable = isDownloadable;
        this.comicSource = comicSource;
        this.qqComicId = qqComicId;
    }

    /**
     * Adds voucherPrice under tag 44 as an int, stored and sent as given with no sign check.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category, String desc, long webReadStatus, long appReadStatus, int newComicStatus, String discountMsg, int isDownloadable, int comicSource, String qqComicId, int voucherPrice) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
        this.desc = desc;
        this.webReadStatus = webReadStatus;
        this.appReadStatus = appReadStatus;
        this.newComicStatus = newComicStatus;
        this.discountMsg = discountMsg;
        this.isDownloadable = isDownloadable;
        this.comicSource = comicSource;
        this.qqComicId = qqComicId;
        this.voucherPrice = voucherPrice;
    }

    /**
     * Adds report_feed_type under tag 45. This is the shortest constructor that can override the
     * default of 3; every shorter constructor leaves the field at 3.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category, String desc, long webReadStatus, long appReadStatus, int newComicStatus, String discountMsg, int isDownloadable, int comicSource, String qqComicId, int voucherPrice, int report_feed_type) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
        this.desc = desc;
        this.webReadStatus = webReadStatus;
        this.appReadStatus = appReadStatus;
        this.newComicStatus = newComicStatus;
        this.discountMsg = discountMsg;
        this.isDownloadable = isDownloadable;
        this.comicSource = comicSource;
        this.qqComicId = qqComicId;
        this.voucherPrice = voucherPrice;
        this.report_feed_type = report_feed_type;
    }

    /**
     * Adds source under tag 46, an int separate from comicSource under tag 42.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category, String desc, long webReadStatus, long appReadStatus, int newComicStatus, String discountMsg, int isDownloadable, int comicSource, String qqComicId, int voucherPrice, int report_feed_type, int source) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
        this.desc = desc;
        this.webReadStatus = webReadStatus;
        this.appReadStatus = appReadStatus;
        this.newComicStatus = newComicStatus;
        this.discountMsg = discountMsg;
        this.isDownloadable = isDownloadable;
        this.comicSource = comicSource;
        this.qqComicId = qqComicId;
        this.voucherPrice = voucherPrice;
        this.report_feed_type = report_feed_type;
        this.source = source;
    }

    /**
     * Adds powerRank under tag 47, the last int field; 48 arguments cover tags 0 through 47.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category, String desc, long webReadStatus, long appReadStatus, int newComicStatus, String discountMsg, int isDownloadable, int comicSource, String qqComicId, int voucherPrice, int report_feed_type, int source, int powerRank) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
        this.desc = desc;
        this.webReadStatus = webReadStatus;
        this.appReadStatus = appReadStatus;
        this.newComicStatus = newComicStatus;
        this.discountMsg = discountMsg;
        this.isDownloadable = isDownloadable;
        this.comicSource = comicSource;
        this.qqComicId = qqComicId;
        this.voucherPrice = voucherPrice;
        this.report_feed_type = report_feed_type;
        this.source = source;
        this.powerRank = powerRank;
    }

    /**
     * Adds offsetToUpper under tag 48 as a long, which writeTo sends after the int run.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category, String desc, long webReadStatus, long appReadStatus, int newComicStatus, String discountMsg, int isDownloadable, int comicSource, String qqComicId, int voucherPrice, int report_feed_type, int source, int powerRank, long offsetToUpper) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
        this.desc = desc;
        this.webReadStatus = webReadStatus;
        this.appReadStatus = appReadStatus;
        this.newComicStatus = newComicStatus;
        this.discountMsg = discountMsg;
        this.isDownloadable = isDownloadable;
        this.comicSource = comicSource;
        this.qqComicId = qqComicId;
        this.voucherPrice = voucherPrice;
        this.report_feed_type = report_feed_type;
        this.source = source;
        this.powerRank = powerRank;
        this.offsetToUpper = offsetToUpper;
    }

    /**
     * The full constructor, with 50 arguments covering tags 0 through 49, so no field keeps its
     * declared default except through the values passed. A new field would need its own tag in
     * both writeTo and readFrom; a constructor alone puts nothing on the wire.
     */
    public SComicSummaryInfo(String id, String name, String author, long bgImgStyle, long chapterCount, long collectCount, String readUrl, long comicStatus, String commentTargetId, String coverImg, long discount, String firstSectionId, long groupTribeId, long iegComicStatus, long ieg_vipfreestate, long isFav, long isPrivate, long isSensitive, long likeCount, long limitStartTime, long limitEndTime, long limitFreeLevel, String limitTag, long limitType, long permission, long presentSwitch, long readCount, long readPicCount, long sectionCount, long type, float upRate, long updateTime, ArrayList<String> comicIDs, ArrayList<String> videoIDs, ArrayList<SDepdentSourceInfo> sourceList, ArrayList<STagInfo> category, String desc, long webReadStatus, long appReadStatus, int newComicStatus, String discountMsg, int isDownloadable, int comicSource, String qqComicId, int voucherPrice, int report_feed_type, int source, int powerRank, long offsetToUpper, long curPowerValue) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.collectCount = collectCount;
        this.readUrl = readUrl;
        this.comicStatus = comicStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.discount = discount;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.iegComicStatus = iegComicStatus;
        this.ieg_vipfreestate = ieg_vipfreestate;
        this.isFav = isFav;
        this.isPrivate = isPrivate;
        this.isSensitive = isSensitive;
        this.likeCount = likeCount;
        this.limitStartTime = limitStartTime;
        this.limitEndTime = limitEndTime;
        this.limitFreeLevel = limitFreeLevel;
        this.limitTag = limitTag;
        this.limitType = limitType;
        this.permission = permission;
        this.presentSwitch = presentSwitch;
        this.readCount = readCount;
        this.readPicCount = readPicCount;
        this.sectionCount = sectionCount;
        this.type = type;
        this.upRate = upRate;
        this.updateTime = updateTime;
        this.comicIDs = comicIDs;
        this.videoIDs = videoIDs;
        this.sourceList = sourceList;
        this.category = category;
        this.desc = desc;
        this.webReadStatus = webReadStatus;
        this.appReadStatus = appReadStatus;
        this.newComicStatus = newComicStatus;
        this.discountMsg = discountMsg;
        this.isDownloadable = isDownloadable;
        this.comicSource = comicSource;
        this.qqComicId = qqComicId;
        this.voucherPrice = voucherPrice;
        this.report_feed_type = report_feed_type;
        this.source = source;
        this.powerRank = powerRank;
        this.offsetToUpper = offsetToUpper;
        this.curPowerValue = curPowerValue;
    }

    /**
     * Emits tags 0 to 49 in ascending order, matching the order readFrom reads them. Each String
     * and list write sits behind a null check, so a null field simply leaves its tag out, while
     * every numeric field is written unconditionally, zero included. The Java type of each field
     * picks the stream overload, so long, int and float fields are each encoded by their own write
     * method.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        // A null id drops tag 0 from the output. On the reading side this causes no error, because
        // readFrom marks every tag as optional.
        if (this.id != null) {
            out.write(this.id, 0);
        }
        if (this.name != null) {
            out.write(this.name, 1);
        }
        if (this.author != null) {
            out.write(this.author, 2);
        }
        // Numeric fields need no guard; tags 3, 4 and 5 appear in every output, even when their
        // values are 0.
        out.write(this.bgImgStyle, 3);
        out.write(this.chapterCount, 4);
        out.write(this.collectCount, 5);
        // A string placed between numeric tags. Skipping tag 6 when readUrl is null leaves a gap
        // in the sequence, which the optional read in readFrom tolerates.
        if (this.readUrl != null) {
            out.write(this.readUrl, 6);
        }
        out.write(this.comicStatus, 7);
        if (this.commentTargetId != null) {
            out.write(this.commentTargetId, 8);
        }
        if (this.coverImg != null) {
            out.write(this.coverImg, 9);
        }
        // discount under tag 10 is always sent, unlike discountMsg under tag 40, which is skipped
        // when null.
        out.write(this.discount, 10);
        if (this.firstSectionId != null) {
            out.write(this.firstSectionId, 11);
        }
        // Tags 12 through 21 are a run of long fields written back to back without guards, so they
        // always occupy ten consecutive tags in the output.
        out.write(this.groupTribeId, 12);
        out.write(this.iegComicStatus, 13);
        out.write(this.ieg_vipfreestate, 14);
        out.write(this.isFav, 15);
        out.write(this.isPrivate, 16);
        out.write(this.isSensitive, 17);
        out.write(this.likeCount, 18);
        out.write(this.limitStartTime, 19);
        out.write(this.limitEndTime, 20);
        out.write(this.limitFreeLevel, 21);
        // The only nullable field between tags 12 and 29; every other field in that range is
        // numeric and always present.
        if (this.limitTag != null) {
            out.write(this.limitTag, 22);
        }
        out.write(this.limitType, 23);
        out.write(this.permission, 24);
        out.write(this.presentSwitch, 25);
        out.write(this.readCount, 26);
        out.write(this.readPicCount, 27);
        out.write(this.sectionCount, 28);
        out.write(this.type, 29);
        // The float overload writes upRate. A default instance therefore still sends tag 30 with
        // value 0.0.
        out.write(this.upRate, 30);
        out.write(this.updateTime, 31);
        // Each list tag, 32 to 35, is written only when the list is non-null. An empty but
        // non-null list is still written, so it is distinguishable on the wire from an omitted
        // one.
        if (this.comicIDs != null) {
            out.write(this.comicIDs, 32);
        }
        if (this.videoIDs != null) {
            out.write(this.videoIDs, 33);
        }
        // sourceList entries are SDepdentSourceInfo records, which the stream encodes along with
        // the list.
        if (this.sourceList != null) {
            out.write(this.sourceList, 34);
        }
        if (this.category != null) {
            out.write(this.category, 35);
        }
        // desc is written here under tag 36 even though it is declared near the top of the class;
        // only this tag number matters to a reader.
        if (this.desc != null) {
            out.write(this.desc, 36);
        }
        out.write(this.webReadStatus, 37);
        out.write(this.appReadStatus, 38);
        // From tag 39 onward several fields are ints, so the int overload is used here and for
        // tags 41, 42 and 44 to 47.
        out.write(this.newComicStatus, 39);
        if (this.discountMsg != null) {
            out.write(this.discountMsg, 40);
        }
        out.write(this.isDownloadable, 41);
        out.write(this.comicSource, 42);
        // qqComicId is the last guarded write; tags 44 to 49 are all numeric and always emitted.
        if (this.qqComicId != null) {
            out.write(this.qqComicId, 43);
        }
        out.write(this.voucherPrice, 44);
        // Always written. For a no-argument instance that was never changed, this sends 3, not 0,
        // under tag 45.
        out.write(this.report_feed_type, 45);
        out.write(this.source, 46);
        out.write(this.powerRank, 47);
        out.write(this.offsetToUpper, 48);
        // Tag 49 is the final one. Anything appended after it must use a tag above 49 in both this
        // method and readFrom.
        out.write(this.curPowerValue, 49);
    }

    /**
     * Reads tags 0 to 49 with the required flag false on every read, so a stream missing any tag
     * decodes without an exception for that reason. Numeric reads pass the field's current value
     * as the fallback, so missing numeric tags leave those fields unchanged. String and list reads
     * take no current value, so their fields are always replaced by what the stream returns. The
     * reads follow the same ascending tag order as writeTo.
     */
    @Override
    public void readFrom(JceInputStream in) {
        // String reads receive no default, so id is overwritten with whatever the stream returns
        // for tag 0, even if the instance held a value before.
        this.id = in.readString(0, false);
        this.name = in.readString(1, false);
        this.author = in.readString(2, false);
        // Passing the current value means a missing tag 3 keeps it. Example: an instance holding
        // bgImgStyle 5 reads a stream without tag 3 and still holds 5 afterward.
        this.bgImgStyle = in.read(this.bgImgStyle, 3, false);
        this.chapterCount = in.read(this.chapterCount, 4, false);
        this.collectCount = in.read(this.collectCount, 5, false);
        // As with id, readUrl's previous value is discarded and replaced by the stream's result
        // for tag 6.
        this.readUrl = in.readString(6, false);
        this.comicStatus = in.read(this.comicStatus, 7, false);
        this.commentTargetId = in.readString(8, false);
        this.coverImg = in.readString(9, false);
        this.discount = in.read(this.discount, 10, false);
        this.firstSectionId = in.readString(11, false);
        // The long run from tag 12 to 21 is read with the same fallback rule, so on a reused
        // instance a missing tag leaves the previous object's value in place.
        this.groupTribeId = in.read(this.groupTribeId, 12, false);
        this.iegComicStatus = in.read(this.iegComicStatus, 13, false);
        this.ieg_vipfreestate = in.read(this.ieg_vipfreestate, 14, false);
        this.isFav = in.read(this.isFav, 15, false);
        this.isPrivate = in.read(this.isPrivate, 16, false);
        this.isSensitive = in.read(this.isSensitive, 17, false);
        this.likeCount = in.read(this.likeCount, 18, false);
        this.limitStartTime = in.read(this.limitStartTime, 19, false);
        this.limitEndTime = in.read(this.limitEndTime, 20, false);
        this.limitFreeLevel = in.read(this.limitFreeLevel, 21, false);
        // limitTag, tag 22, follows the string rule, not the fallback rule, unlike its neighbors
        // at tags 21 and 23.
        this.limitTag = in.readString(22, false);
        this.limitType = in.read(this.limitType, 23, false);
        this.permission = in.read(this.permission, 24, false);
        this.presentSwitch = in.read(this.presentSwitch, 25, false);
        this.readCount = in.read(this.readCount, 26, false);
        this.readPicCount = in.read(this.readPicCount, 27, false);
        this.sectionCount = in.read(this.sectionCount, 28, false);
        this.type = in.read(this.type, 29, false);
        // The float fallback works the same way: a missing tag 30 leaves upRate as it was, 0.0 on
        // a fresh instance.
        this.upRate = in.read(this.upRate, 30, false);
        this.updateTime = in.read(this.updateTime, 31, false);
        // The cache list is passed only as a sample so the stream knows to decode String elements.
        // The result is cast to a raw ArrayList, so the element type is not checked by the
        // compiler here.
        this.comicIDs = (ArrayList) in.read((Object) cache_comicIDs, 32, false);
        this.videoIDs = (ArrayList) in.read((Object) cache_videoIDs, 33, false);
        // Using cache_sourceList as the sample makes the stream build SDepdentSourceInfo entries
        // for tag 34; a different sample would change the element type produced.
        this.sourceList = (ArrayList) in.read((Object) cache_sourceList, 34, false);
        // Decodes the category entries of tag 35 as STagInfo, following the single STagInfo entry
        // in cache_category.
        this.category = (ArrayList) in.read((Object) cache_category, 35, false);
        this.desc = in.readString(36, false);
        this.webReadStatus = in.read(this.webReadStatus, 37, false);
        this.appReadStatus = in.read(this.appReadStatus, 38, false);
        // The int overload reads tag 39 with newComicStatus's current int value as fallback,
        // matching the int write in writeTo.
        this.newComicStatus = in.read(this.newComicStatus, 39, false);
        this.discountMsg = in.readString(40, false);
        this.isDownloadable = in.read(this.isDownloadable, 41, false);
        this.comicSource = in.read(this.comicSource, 42, false);
        // The last string read. After this, every remaining tag, 44 through 49, is numeric and
        // keeps its current value if absent.
        this.qqComicId = in.readString(43, false);
        this.voucherPrice = in.read(this.voucherPrice, 44, false);
        // On a fresh instance a missing tag 45 leaves report_feed_type at 3. On an instance that
        // earlier read 7 here, a missing tag 45 keeps 7.
        this.report_feed_type = in.read(this.report_feed_type, 45, false);
        this.source = in.read(this.source, 46, false);
        this.powerRank = in.read(this.powerRank, 47, false);
        this.offsetToUpper = in.read(this.offsetToUpper, 48, false);
        // The final read, tag 49. It must stay last so the reads keep the same ascending order as
        // the writes in writeTo.
        this.curPowerValue = in.read(this.curPowerValue, 49, false);
    }
}
