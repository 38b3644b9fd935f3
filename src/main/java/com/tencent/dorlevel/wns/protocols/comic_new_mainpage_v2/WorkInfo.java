/*
 * Holds one work entry as a flat set of public fields and converts it to and from the JCE tagged
 * binary format. writeTo puts each field under its own fixed tag, 0 through 54 in declaration
 * order, and leaves out any string or list that is null. readFrom fetches the same tags in the
 * same rising order, and none of them is required. The constructors fill a leading run of those
 * fields in tag order and leave the rest at their declared defaults. readFrom hands six static
 * one-element lists to the stream as element templates, and every instance and every call shares
 * them.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 描述:       作品信息
 */

public final class WorkInfo extends JceStruct {

    /**
     * Fixes the Java serialization version id at 0 so that it is not computed from the class
     * shape. It plays no part in the JCE encoding done by writeTo and readFrom.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Tag 0. It starts as an empty string, so even a default-built object writes this tag. It
     * drops out of the stream only when set to null, and readFrom sets it to null when tag 0 is
     * missing from the input.
     */
    public String author = "";
    /**
     * Tag 1, held as a long and always written, even when it is 0. readFrom passes the current
     * value to the stream as the fallback, so an absent tag 1 leaves this field as it was.
     */
    public long bgImgStyle = 0L;
    /**
     * Tag 2. As a number it has no null case, so writeTo emits it every time. A zero costs only a
     * tag head with no payload on the wire.
     */
    public long chapterCount = 0L;
    /**
     * Tag 3, a long written on every call. The class puts no range on it, so any long a sender
     * puts under tag 3 is taken as is.
     */
    public long comicStatus = 0L;
    /**
     * Tag 4. It is stored apart from comicStatus at tag 3 and the two other status longs at tags
     * 10 and 11. Nothing in this class keeps these four values in step with each other.
     */
    public long videoStatus = 0L;
    /**
     * Tag 5, a string written only when it is non-null. An empty string is still written, so ""
     * and null look different on the wire: "" arrives as a present but empty tag, and null as a
     * missing one.
     */
    public String commentTargetId = "";
    /**
     * Tag 6. It is separate from the coverImgs list at tag 42, and writeTo and readFrom treat the
     * two independently, so setting one never fills the other.
     */
    public String coverImg = "";
    /**
     * Tag 7, a string. sectionId at tag 48 is also a string, but destSectionId at tag 31 is an
     * int, so the three cannot be swapped for one another in type.
     */
    public String firstSectionId = "";
    /**
     * Tag 8, an optional string under the same rule as the other text fields: written when
     * non-null, read back as null when absent.
     */
    public String groupTribeId = "";
    /**
     * Tag 9. readFrom stores whatever string arrives here, and this class makes no check for empty
     * or repeated values.
     */
    public String id = "";
    /**
     * Tag 10, a long that is always written. It sits just before omgVideoStatus at tag 11, and
     * readFrom reads the two back in that same order.
     */
    public long iegComicStatus = 0L;
    /**
     * Tag 11, a long. When the tag is missing on read, the value already in the field stays, so
     * reading into a reused object can carry an earlier value forward.
     */
    public long omgVideoStatus = 0L;
    /**
     * Tag 12. The stream writes a long in the smallest integer form that holds it: 100 goes out as
     * one byte, 70000 as four bytes, and 0 as a bare zero head. readFrom widens any of these back
     * to a long.
     */
    public long likeCount = 0L;
    /**
     * Tag 13, a long. The class keeps no link between this value and readPicCount at tag 51.
     */
    public long readCount = 0L;
    /**
     * Tag 14, optional text. Setting it to null removes tag 14 from the next writeTo output, and
     * the reader then sees it as absent.
     */
    public String name = "";
    /**
     * Tag 15, optional text under the usual rule: written when non-null, turned into null by
     * readFrom if the tag is missing.
     */
    public String oneWord = "";
    /**
     * Tag 16. The field operateImgIpad sits at tag 41, and each of the two is written and read on
     * its own.
     */
    public String operateImg = "";
    /**
     * Tag 17, a single string that is separate from the operateTags list at tag 47. Both can be
     * set at once, and writeTo sends both.
     */
    public String operateTag = "";
    /**
     * Tag 18, a long. The class never compares it with limitTimeEnd, so a start that is larger
     * than the end is stored and sent unchanged.
     */
    public long limitTimeStart = 0L;
    /**
     * Tag 19, a long that readFrom fetches right after limitTimeStart. When the tag is absent, it
     * keeps its old value.
     */
    public long limitTimeEnd = 0L;
    /**
     * Tag 20, a long that is always written. The class attaches no behaviour to any of its values.
     */
    public long permission = 0L;
    /**
     * Tag 21. It is kept apart from chapterCount at tag 2, and writeTo sends both with no rule
     * here that they match.
     */
    public long sectionCount = 0L;
    /**
     * Tag 22, declared as an int. The stream narrows it to the smallest form that holds the value,
     * so 3 goes out as one byte, and readFrom reads it back into an int.
     */
    public int showType = 0;
    /**
     * Tag 23, an int under the same encoding and read rules as showType just above.
     */
    public int type = 0;

    //最后更新时间
    public long updateTime = 0L;
    /**
     * Tag 25. It starts as null, so a default-built object leaves tag 25 out of writeTo. Once it
     * is set, the list is written as a count followed by each string.
     */
    public ArrayList<String> videoIDs = null;
    /**
     * Tag 26, a string list that starts as null. readFrom replaces it with the list the stream
     * builds using cache_comicIDs as the template, or with null if the tag is missing.
     */
    public ArrayList<String> comicIDs = null;

    /**
     * Tag 27, optional text that starts as "" and is therefore written by default.
     */
    public String imgUrl = "";
    //跳转链接
    public String targetUrl = "";
    /**
     * Tag 29. It is kept apart from targetUrl at tag 28 and vipLink at tag 40, and each goes under
     * its own tag.
     */
    public String link = "";
    /**
     * Tag 30, held as a string rather than a number, so its text passes through writeTo and
     * readFrom without any parsing.
     */
    public String imgVersion = "";
    /**
     * Tag 31, an int. Unlike firstSectionId and sectionId this field is numeric, and 0 is what a
     * missing tag leaves in a fresh object.
     */
    public int destSectionId = 0;
    /**
     * Tag 32, optional text. mainTitle at tag 37 and imgTitle at tag 44 are separate fields with
     * their own tags.
     */
    public String title = "";
    /**
     * Tag 33, optional text that is written between title and journalType.
     */
    public String subTitle = "";
    /**
     * Tag 34, an int that is always written, even as 0.
     */
    public int journalType = 0;
    /**
     * Tag 35, optional text. It is stored and sent apart from journalImg at tag 36.
     */
    public String journalUrl = "";
    /**
     * Tag 36, optional text that is read right after journalUrl.
     */
    public String journalImg = "";
    //主标题
    public String mainTitle = "";
    //目标跳转章节名称
    public String destSectionName = "";
    //作品标签
    public ArrayList<String> tags;
    /**
     * Tag 40, optional text that comes right after the tags list in both writing and reading.
     */
    public String vipLink = "";
    //运营图片(iPad用)
    public String operateImgIpad = "";
    /**
     * Tag 42. It is declared without an initializer, so it stays null until set, and writeTo
     * leaves tag 42 out of any object that never had it assigned.
     */
    public ArrayList<String> coverImgs;
    /**
     * Tag 43, optional text that starts as "".
     */
    public String imgDesc = "";
    /**
     * Tag 44, optional text that is independent of title and mainTitle.
     */
    public String imgTitle = "";
    /**
     * Tag 45, optional text that follows imgTitle.
     */
    public String imgSubTitle = "";

    /**
     * Tag 46, optional text that starts as "".
     */
    public String categoryName = "";

    /**
     * Tag 47. This string list starts as null, so its tag is skipped until a list is assigned.
     */
    public ArrayList<String> operateTags = null;

    /**
     * Tag 48, optional text that is distinct from firstSectionId at tag 7.
     */
    public String sectionId = "";

    /**
     * Tag 49, optional text and the last string field in tag order.
     */
    public String pageId = "";

    /**
     * Tag 50, an int that is always written.
     */
    public int offset = 0;

    /**
     * Tag 51, a long that is always written. A missing tag on read keeps the current value.
     */
    public long readPicCount = 0L;

    /**
     * Tag 52, an int. writeTo sends it as set and never derives it from the size of friends, so
     * the two can disagree on the wire.
     */
    public int friendCount = 0;

    /**
     * Tag 53. This list of SUserInfo starts as null, and readFrom decodes it with cache_friends as
     * the element template.
     */
    public ArrayList<SUserInfo> friends = null;

    /**
     * Tag 54, the highest tag and the last field that writeTo and readFrom handle.
     */
    public int subHeadShowType = 0;

    /**
     * Template for decoding tag 25. It is built here at declaration, and its single element is
     * added in the static block. It is shared by all instances and is read only by readFrom.
     */
    static ArrayList<String> cache_videoIDs = new ArrayList<>();

    /**
     * Template for decoding tag 26. It is created in the static block, which runs once when the
     * class is loaded and before any readFrom call.
     */
    static ArrayList<String> cache_comicIDs;

    /**
     * Template for decoding tag 39 that readFrom passes to the stream. The list must keep its one
     * element so the stream can see what each item should be.
     */
    static ArrayList<String> cache_tags;

    /**
     * Template for decoding tag 42. It is static and not final, so replacing or emptying it would
     * change how every later readFrom decodes coverImgs.
     */
    static ArrayList<String> cache_coverImgs;

    /**
     * Template for decoding tag 47. It is set up in the same way as the other string templates.
     */
    static ArrayList<String> cache_operateTags;

    /**
     * Template for decoding tag 53. Its element is an SUserInfo, so the stream reads each list
     * item as that type.
     */
    static ArrayList<SUserInfo> cache_friends;

    static {
        // The single "" element shows the stream that tag 25 holds strings. Its text is never
        // copied into a decoded object.
        cache_videoIDs.add("");

        // Built in the static block and not at its declaration. The effect is the same: it exists
        // before any instance can call readFrom.
        cache_comicIDs = new ArrayList<>();
        // One string element so that tag 26 decodes as a list of strings.
        cache_comicIDs.add("");

        // Created before the add below. Without its element, the template would give the stream no
        // item type.
        cache_tags = new ArrayList<>();
        // One string element that marks tag 39 as a list of strings.
        cache_tags.add("");

        // Template list for tag 42.
        cache_coverImgs = new ArrayList<>();
        // One string element for the coverImgs template.
        cache_coverImgs.add("");

        // Template list for tag 47.
        cache_operateTags = new ArrayList<>();
        // One string element for the operateTags template.
        cache_operateTags.add("");

        // Template list for tag 53. It is the only template whose element is not a string.
        cache_friends = new ArrayList<>();
        // A default-built SUserInfo serves as the item model for decoding friends. What its fields
        // contain does not become part of any decoded WorkInfo.
        SUserInfo info = new SUserInfo();
        // After this add, all six templates hold exactly one element each.
        cache_friends.add(info);
    }

    /**
     * Leaves every field at its declaration: strings are "", numbers are 0, and the six lists are
     * null. writeTo on such an object sends all the scalar and string tags and skips tags 25, 26,
     * 39, 42, 47 and 53.
     */
    public WorkInfo() {
    }

    /**
     * Sets tag 0 only. Passing null here makes writeTo skip tag 0, while every other string stays
     * "" and is still written.
     */
    public WorkInfo(String author) {
        this.author = author;
    }

    /**
     * Adds bgImgStyle for tag 1. For example, new WorkInfo("a", 3L) leaves chapterCount at 0, so
     * writeTo emits tag 0 as "a", tag 1 as a one-byte 3, and tag 2 as a bare zero.
     */
    public WorkInfo(String author, long bgImgStyle) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
    }

    /**
     * Adds chapterCount for tag 2. Like every constructor here it assigns each field directly
     * instead of calling a shorter one, so a change to how a field is set has to be repeated in
     * every constructor that takes that field.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
    }

    /**
     * Adds comicStatus for tag 3. Fields from videoStatus onward keep their declared defaults.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
    }

    /**
     * Adds videoStatus for tag 4, which completes the run of longs at tags 1 to 4 that comes
     * before the strings at tags 5 to 9.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
    }

    /**
     * Adds commentTargetId for tag 5, the first string parameter after author. A null here drops
     * tag 5 from writeTo output, and a reader then gets null for it.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
    }

    /**
     * Adds coverImg for tag 6. The coverImgs list is not touched, so it stays null and tag 42 is
     * left out.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
    }

    /**
     * Adds firstSectionId for tag 7. sectionId at tag 48 is still "" and is written as an empty
     * string.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
    }

    /**
     * Adds groupTribeId for tag 8, stored as passed with no change to its text.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
    }

    /**
     * Adds id for tag 9. The value is kept exactly as given, with no trimming and no check for
     * empty text.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
    }

    /**
     * Adds iegComicStatus for tag 10, the first parameter after the block of five strings at tags
     * 5 to 9.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
    }

    /**
     * Adds omgVideoStatus for tag 11. The parameters follow tag order, so swapping the two
     * adjacent long status arguments still compiles and silently puts each value under the other
     * tag.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
    }

    /**
     * Adds likeCount for tag 12. Any long is accepted, including negative values, which the stream
     * writes in the smallest signed form that fits.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
    }

    /**
     * Adds readCount for tag 13. readPicCount at tag 51 cannot be set through this or any shorter
     * constructor and stays 0.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
    }

    /**
     * Adds name for tag 14. name and title at tag 32 are separate fields, and only name is filled
     * here.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
    }

    /**
     * Adds oneWord for tag 15, which completes the pair of strings that follows readCount.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
    }

    /**
     * Adds operateImg for tag 16. operateImgIpad stays "", so tag 41 is still written as an empty
     * string.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
    }

    /**
     * Adds operateTag for tag 17. The operateTags list stays null, so tag 47 is not written.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
    }

    /**
     * Adds limitTimeStart for tag 18 while limitTimeEnd stays 0. For example, passing 500 gives a
     * start of 500 and an end of 0, and the class sends both as they are.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
    }

    /**
     * Adds limitTimeEnd for tag 19, so both members of the pair can now be set together.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
    }

    /**
     * Adds permission for tag 20, stored as a long with no range applied.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
    }

    /**
     * Adds sectionCount for tag 21. chapterCount is set independently, and nothing compares the
     * two.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
    }

    /**
     * Adds showType for tag 22, the first int parameter. Because the stream picks the narrowest
     * form, a value such as 2 is written in one byte.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
    }

    /**
     * Adds type for tag 23, the second int in a row. Swapping it with showType compiles without
     * error.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
    }

    /**
     * Adds updateTime for tag 24, the last scalar before the first list. Every list field is still
     * null with this constructor.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
    }

    /**
     * Adds videoIDs for tag 25. The list reference is stored as passed, not copied, so items the
     * caller adds to that list later are included by the next writeTo.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
    }

    /**
     * Adds comicIDs for tag 26. An empty list writes tag 26 with a count of zero, which a reader
     * decodes as an empty list; a null leaves the tag out, and the reader gets null.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
    }

    /**
     * Adds imgUrl for tag 27, the first string after the two lists.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
    }

    /**
     * Adds targetUrl for tag 28. link at tag 29 stays "" and is still written.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
    }

    /**
     * Adds link for tag 29. It and targetUrl are stored separately even when they carry the same
     * text.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
    }

    /**
     * Adds imgVersion for tag 30, kept as text and never parsed.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
    }

    /**
     * Adds destSectionId for tag 31, an int placed between the string runs at tags 27 to 30 and
     * tags 32 to 33.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
    }

    /**
     * Adds title for tag 32. mainTitle and imgTitle remain "".
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
    }

    /**
     * Adds subTitle for tag 33, which sits right before the journal fields.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
    }

    /**
     * Adds journalType for tag 34, an int that is always written even when it is 0.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
    }

    /**
     * Adds journalUrl for tag 35. journalImg stays "".
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
    }

    /**
     * Adds journalImg for tag 36, which completes the three journal fields at tags 34 to 36.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
    }

    /**
     * Adds mainTitle for tag 37, independent of title at tag 32.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
    }

    /**
     * Adds destSectionName for tag 38. The class keeps no tie between this name and destSectionId
     * at tag 31, so they can name different things.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
    }

    /**
     * Adds tags for tag 39. The field has no initializer, so every shorter constructor leaves it
     * null, and tag 39 is then skipped.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
    }

    /**
     * Adds vipLink for tag 40, stored apart from link and targetUrl.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
    }

    /**
     * Adds operateImgIpad for tag 41. operateImg, set earlier in the list, is still written on its
     * own tag 16.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink, String operateImgIpad) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
        this.operateImgIpad = operateImgIpad;
    }

    /**
     * Adds coverImgs for tag 42. Like the other list parameters, it is kept by reference, so the
     * caller and this object share one list.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink, String operateImgIpad, ArrayList<String> coverImgs) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
        this.operateImgIpad = operateImgIpad;
        this.coverImgs = coverImgs;
    }

    /**
     * Adds imgDesc for tag 43, the first of three image text fields at tags 43 to 45.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink, String operateImgIpad, ArrayList<String> coverImgs, String imgDesc) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
        this.operateImgIpad = operateImgIpad;
        this.coverImgs = coverImgs;
        this.imgDesc = imgDesc;
    }

    /**
     * Adds imgTitle for tag 44. imgSubTitle stays "".
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink, String operateImgIpad, ArrayList<String> coverImgs, String imgDesc, String imgTitle) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
        this.operateImgIpad = operateImgIpad;
        this.coverImgs = coverImgs;
        this.imgDesc = imgDesc;
        this.imgTitle = imgTitle;
    }

    /**
     * Adds imgSubTitle for tag 45, which completes the image text fields.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink, String operateImgIpad, ArrayList<String> coverImgs, String imgDesc, String imgTitle, String imgSubTitle) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
        this.operateImgIpad = operateImgIpad;
        this.coverImgs = coverImgs;
        this.imgDesc = imgDesc;
        this.imgTitle = imgTitle;
        this.imgSubTitle = imgSubTitle;
    }

    /**
     * Adds categoryName for tag 46, stored as given.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink, String operateImgIpad, ArrayList<String> coverImgs, String imgDesc, String imgTitle, String imgSubTitle, String categoryName) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
        this.operateImgIpad = operateImgIpad;
        this.coverImgs = coverImgs;
        this.imgDesc = imgDesc;
        this.imgTitle = imgTitle;
        this.imgSubTitle = imgSubTitle;
        this.categoryName = categoryName;
    }

    /**
     * Adds operateTags for tag 47. It is held alongside the single operateTag string, and both go
     * out under their own tags.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink, String operateImgIpad, ArrayList<String> coverImgs, String imgDesc, String imgTitle, String imgSubTitle, String categoryName, ArrayList<String> operateTags) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
        this.operateImgIpad = operateImgIpad;
        this.coverImgs = coverImgs;
        this.imgDesc = imgDesc;
        this.imgTitle = imgTitle;
        this.imgSubTitle = imgSubTitle;
        this.categoryName = categoryName;
        this.operateTags = operateTags;
    }

    /**
     * Adds sectionId for tag 48. firstSectionId and destSectionId are left as passed earlier and
     * are not compared with it.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink, String operateImgIpad, ArrayList<String> coverImgs, String imgDesc, String imgTitle, String imgSubTitle, String categoryName, ArrayList<String> operateTags, String sectionId) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
        this.operateImgIpad = operateImgIpad;
        this.coverImgs = coverImgs;
        this.imgDesc = imgDesc;
        this.imgTitle = imgTitle;
        this.imgSubTitle = imgSubTitle;
        this.categoryName = categoryName;
        this.operateTags = operateTags;
        this.sectionId = sectionId;
    }

    /**
     * Adds pageId for tag 49, the last string parameter.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink, String operateImgIpad, ArrayList<String> coverImgs, String imgDesc, String imgTitle, String imgSubTitle, String categoryName, ArrayList<String> operateTags, String sectionId, String pageId) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
        this.operateImgIpad = operateImgIpad;
        this.coverImgs = coverImgs;
        this.imgDesc = imgDesc;
        this.imgTitle = imgTitle;
        this.imgSubTitle = imgSubTitle;
        this.categoryName = categoryName;
        this.operateTags = operateTags;
        this.sectionId = sectionId;
        this.pageId = pageId;
    }

    /**
     * Adds offset for tag 50, an int that is always written.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink, String operateImgIpad, ArrayList<String> coverImgs, String imgDesc, String imgTitle, String imgSubTitle, String categoryName, ArrayList<String> operateTags, String sectionId, String pageId, int offset) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
        this.operateImgIpad = operateImgIpad;
        this.coverImgs = coverImgs;
        this.imgDesc = imgDesc;
        this.imgTitle = imgTitle;
        this.imgSubTitle = imgSubTitle;
        this.categoryName = categoryName;
        this.operateTags = operateTags;
        this.sectionId = sectionId;
        this.pageId = pageId;
        this.offset = offset;
    }

    /**
     * Adds readPicCount for tag 51, a long independent of readCount.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink, String operateImgIpad, ArrayList<String> coverImgs, String imgDesc, String imgTitle, String imgSubTitle, String categoryName, ArrayList<String> operateTags, String sectionId, String pageId, int offset, long readPicCount) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
        this.operateImgIpad = operateImgIpad;
        this.coverImgs = coverImgs;
        this.imgDesc = imgDesc;
        this.imgTitle = imgTitle;
        this.imgSubTitle = imgSubTitle;
        this.categoryName = categoryName;
        this.operateTags = operateTags;
        this.sectionId = sectionId;
        this.pageId = pageId;
        this.offset = offset;
        this.readPicCount = readPicCount;
    }

    /**
     * Adds friendCount for tag 52 while friends stays null. writeTo then sends a count at tag 52
     * and no list at tag 53; for example, 3 with no list goes out as tag 52 only.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink, String operateImgIpad, ArrayList<String> coverImgs, String imgDesc, String imgTitle, String imgSubTitle, String categoryName, ArrayList<String> operateTags, String sectionId, String pageId, int offset, long readPicCount, int friendCount) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
        this.operateImgIpad = operateImgIpad;
        this.coverImgs = coverImgs;
        this.imgDesc = imgDesc;
        this.imgTitle = imgTitle;
        this.imgSubTitle = imgSubTitle;
        this.categoryName = categoryName;
        this.operateTags = operateTags;
        this.sectionId = sectionId;
        this.pageId = pageId;
        this.offset = offset;
        this.readPicCount = readPicCount;
        this.friendCount = friendCount;
    }

    /**
     * Adds friends for tag 53. friendCount is taken as given and not from friends.size(), so a
     * count of 5 with a two-element list is sent exactly like that.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink, String operateImgIpad, ArrayList<String> coverImgs, String imgDesc, String imgTitle, String imgSubTitle, String categoryName, ArrayList<String> operateTags, String sectionId, String pageId, int offset, long readPicCount, int friendCount, ArrayList<SUserInfo> friends) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
        this.operateImgIpad = operateImgIpad;
        this.coverImgs = coverImgs;
        this.imgDesc = imgDesc;
        this.imgTitle = imgTitle;
        this.imgSubTitle = imgSubTitle;
        this.categoryName = categoryName;
        this.operateTags = operateTags;
        this.sectionId = sectionId;
        this.pageId = pageId;
        this.offset = offset;
        this.readPicCount = readPicCount;
        this.friendCount = friendCount;
        this.friends = friends;
    }

    /**
     * Adds subHeadShowType for tag 54. This form sets every field the class serializes, and the
     * argument order is the tag order 0 to 54.
     */
    public WorkInfo(String author, long bgImgStyle, long chapterCount, long comicStatus, long videoStatus, String commentTargetId, String coverImg, String firstSectionId, String groupTribeId, String id, long iegComicStatus, long omgVideoStatus, long likeCount, long readCount, String name, String oneWord, String operateImg, String operateTag, long limitTimeStart, long limitTimeEnd, long permission, long sectionCount, int showType, int type, long updateTime, ArrayList<String> videoIDs, ArrayList<String> comicIDs, String imgUrl, String targetUrl, String link, String imgVersion, int destSectionId, String title, String subTitle, int journalType, String journalUrl, String journalImg, String mainTitle, String destSectionName, ArrayList<String> tags, String vipLink, String operateImgIpad, ArrayList<String> coverImgs, String imgDesc, String imgTitle, String imgSubTitle, String categoryName, ArrayList<String> operateTags, String sectionId, String pageId, int offset, long readPicCount, int friendCount, ArrayList<SUserInfo> friends, int subHeadShowType) {
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.chapterCount = chapterCount;
        this.comicStatus = comicStatus;
        this.videoStatus = videoStatus;
        this.commentTargetId = commentTargetId;
        this.coverImg = coverImg;
        this.firstSectionId = firstSectionId;
        this.groupTribeId = groupTribeId;
        this.id = id;
        this.iegComicStatus = iegComicStatus;
        this.omgVideoStatus = omgVideoStatus;
        this.likeCount = likeCount;
        this.readCount = readCount;
        this.name = name;
        this.oneWord = oneWord;
        this.operateImg = operateImg;
        this.operateTag = operateTag;
        this.limitTimeStart = limitTimeStart;
        this.limitTimeEnd = limitTimeEnd;
        this.permission = permission;
        this.sectionCount = sectionCount;
        this.showType = showType;
        this.type = type;
        this.updateTime = updateTime;
        this.videoIDs = videoIDs;
        this.comicIDs = comicIDs;
        this.imgUrl = imgUrl;
        this.targetUrl = targetUrl;
        this.link = link;
        this.imgVersion = imgVersion;
        this.destSectionId = destSectionId;
        this.title = title;
        this.subTitle = subTitle;
        this.journalType = journalType;
        this.journalUrl = journalUrl;
        this.journalImg = journalImg;
        this.mainTitle = mainTitle;
        this.destSectionName = destSectionName;
        this.tags = tags;
        this.vipLink = vipLink;
        this.operateImgIpad = operateImgIpad;
        this.coverImgs = coverImgs;
        this.imgDesc = imgDesc;
        this.imgTitle = imgTitle;
        this.imgSubTitle = imgSubTitle;
        this.categoryName = categoryName;
        this.operateTags = operateTags;
        this.sectionId = sectionId;
        this.pageId = pageId;
        this.offset = offset;
        this.readPicCount = readPicCount;
        this.friendCount = friendCount;
        this.friends = friends;
        this.subHeadShowType = subHeadShowType;
    }

    /**
     * Writes each field under its tag in rising order from 0 to 54. Numeric fields are always
     * written. Strings and lists are written only when non-null, so a null field reaches the
     * reader as a missing tag. No begin or end marker is written here; the fields go straight into
     * the given stream, and the caller handles any framing around them.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        // This null check is what makes a null author an absent tag rather than a written value. A
        // reader sees tag 0 as missing and, with readFrom, ends up with null.
        if (this.author != null) {
            out.write(author, 0);
        }

        // The four longs at tags 1 to 4 have no null guard. They go out every time, and a 0 costs
        // only a tag head.
        out.write(bgImgStyle, 1);
        out.write(chapterCount, 2);
        out.write(comicStatus, 3);
        out.write(videoStatus, 4);
        // This is the first of the guarded strings in the run at tags 5 to 9. An empty string
        // passes the check and is written.
        if (this.commentTargetId != null) {
            out.write(commentTargetId, 5);
        }

        // coverImg is written here at tag 6. coverImgs is written much later at tag 42.
        if (this.coverImg != null) {
            out.write(coverImg, 6);
        }

        // Tag 7 is written only when firstSectionId is non-null.
        if (this.firstSectionId != null) {
            out.write(firstSectionId, 7);
        }

        // Tag 8 follows the same null guard.
        if (this.groupTribeId != null) {
            out.write(groupTribeId, 8);
        }

        // Tag 9 closes this run of strings. The next line returns to numbers that are always
        // written.
        if (this.id != null) {
            out.write(id, 9);
        }

        // Tags 10 to 13 are unconditional longs.
        out.write(iegComicStatus, 10);
        out.write(omgVideoStatus, 11);
        // Example of the compact integer form: a likeCount of 100 goes out as one byte, and
        // 3000000000 needs the full eight-byte long because it exceeds the int range.
        out.write(likeCount, 12);
        out.write(readCount, 13);
        // The strings at tags 14 to 17 follow the same null guard as tags 5 to 9.
        if (this.name != null) {
            out.write(name, 14);
        }

        // Tag 15 is written only when oneWord is non-null.
        if (this.oneWord != null) {
            out.write(oneWord, 15);
        }

        // Tag 16 is written only when operateImg is non-null.
        if (this.operateImg != null) {
            out.write(operateImg, 16);
        }

        // Tag 17 is written only when operateTag is non-null.
        if (this.operateTag != null) {
            out.write(operateTag, 17);
        }

        // limitTimeStart and limitTimeEnd at tags 18 and 19 are written side by side with no check
        // that one is below the other.
        out.write(limitTimeStart, 18);
        out.write(limitTimeEnd, 19);
        // permission and sectionCount at tags 20 and 21 are unconditional longs.
        out.write(permission, 20);
        out.write(sectionCount, 21);
        // showType and type are ints and go through the stream's int writer, which also shrinks
        // small values to one or two bytes.
        out.write(showType, 22);
        out.write(type, 23);
        // updateTime is the last scalar before the list tags begin.
        out.write(updateTime, 24);
        // A non-null list goes out as a count followed by each element. A list with zero items
        // still writes tag 25 with a count of 0, which differs from leaving the tag out.
        if (this.videoIDs != null) {
            out.write(videoIDs, 25);
        }

        // The same list rule applies at tag 26 for comicIDs.
        if (this.comicIDs != null) {
            out.write(comicIDs, 26);
        }

        // Strings again at tags 27 to 30, each under a null guard.
        if (this.imgUrl != null) {
            out.write(imgUrl, 27);
        }

        // Tag 28 is written only when targetUrl is non-null.
        if (this.targetUrl != null) {
            out.write(targetUrl, 28);
        }

        // Tag 29 is written only when link is non-null.
        if (this.link != null) {
            out.write(link, 29);
        }

        // Tag 30 is written only when imgVersion is non-null.
        if (this.imgVersion != null) {
            out.write(imgVersion, 30);
        }

        // destSectionId is an int and is always written. It breaks the run of guarded strings at
        // tag 31.
        out.write(destSectionId, 31);
        // Tags 32 and 33 are null-guarded strings.
        if (this.title != null) {
            out.write(title, 32);
        }

        // Tag 33 is written only when subTitle is non-null.
        if (this.subTitle != null) {
            out.write(subTitle, 33);
        }

        // journalType is always written, even when it is 0.
        out.write(journalType, 34);
        // Tags 35 to 38 are null-guarded strings.
        if (this.journalUrl != null) {
            out.write(journalUrl, 35);
        }

        // Tag 36 is written only when journalImg is non-null.
        if (this.journalImg != null) {
            out.write(journalImg, 36);
        }

        // Tag 37 is written only when mainTitle is non-null.
        if (this.mainTitle != null) {
            out.write(mainTitle, 37);
        }

        // Tag 38 is written only when destSectionName is non-null.
        if (this.destSectionName != null) {
            out.write(destSectionName, 38);
        }

        // tags has no initializer, so unless one was assigned, this branch is skipped and tag 39
        // is absent.
        if (this.tags != null) {
            out.write(tags, 39);
        }

        // Tags 40 and 41 are null-guarded strings.
        if (this.vipLink != null) {
            out.write(vipLink, 40);
        }

        // Tag 41 is written only when operateImgIpad is non-null.
        if (this.operateImgIpad != null) {
            out.write(operateImgIpad, 41);
        }

        // coverImgs follows the list rule at tag 42 and is absent by default because the field
        // starts null.
        if (this.coverImgs != null) {
            out.write(coverImgs, 42);
        }

        // Tags 43 to 46 are null-guarded strings.
        if (this.imgDesc != null) {
            out.write(imgDesc, 43);
        }

        // Tag 44 is written only when imgTitle is non-null.
        if (this.imgTitle != null) {
            out.write(imgTitle, 44);
        }

        // Tag 45 is written only when imgSubTitle is non-null.
        if (this.imgSubTitle != null) {
            out.write(imgSubTitle, 45);
        }

        // Tag 46 is written only when categoryName is non-null.
        if (this.categoryName != null) {
            out.write(categoryName, 46);
        }

        // operateTags follows the list rule at tag 47.
        if (this.operateTags != null) {
            out.write(operateTags, 47);
        }

        // Tags 48 and 49 are the last null-guarded strings.
        if (this.sectionId != null) {
            out.write(sectionId, 48);
        }

        // Tag 49 is written only when pageId is non-null.
        if (this.pageId != null) {
            out.write(pageId, 49);
        }

        // offset and readPicCount at tags 50 and 51 are always written.
        out.write(offset, 50);
        out.write(readPicCount, 51);
        // friendCount is written as stored. It is not recomputed from friends, so the count on the
        // wire can differ from the list length.
        out.write(friendCount, 52);
        // friends goes out as a count and then each SUserInfo under the stream's element rules.
        // When it is null, tag 53 is simply missing.
        if (this.friends != null) {
            out.write(friends, 53);
        }

        // subHeadShowType at tag 54 is the final field and is always written.
        out.write(subHeadShowType, 54);
    }

    /**
     * Reads tags 0 to 54 in the same rising order that writeTo uses, and none of them is required,
     * so a missing tag never stops the read. The stream only moves forward, so fetching a lower
     * tag after a higher one would not find it; new fields must be read in tag order. Missing
     * strings and lists become null, while missing numbers keep the value the field already had.
     */
    @Override
    public void readFrom(JceInputStream in) {
        // When tag 0 is absent, author becomes null rather than the declared "". So after reading
        // an input that held only tag 9 with "x", id is "x", every other string and list is null,
        // and every number is unchanged.
        this.author = in.readString(0, false);
        // The current field value is passed in as the fallback for a missing tag. In a fresh
        // object that fallback is 0, but in a reused one it is whatever the field held before.
        this.bgImgStyle = in.read(this.bgImgStyle, 1, false);
        this.chapterCount = in.read(this.chapterCount, 2, false);
        this.comicStatus = in.read(this.comicStatus, 3, false);
        this.videoStatus = in.read(this.videoStatus, 4, false);
        this.commentTargetId = in.readString(5, false);
        this.coverImg = in.readString(6, false);
        this.firstSectionId = in.readString(7, false);
        this.groupTribeId = in.readString(8, false);
        this.id = in.readString(9, false);
        // The longs at tags 10 to 13 each pass their own current value as the fallback.
        this.iegComicStatus = in.read(this.iegComicStatus, 10, false);
        this.omgVideoStatus = in.read(this.omgVideoStatus, 11, false);
        this.likeCount = in.read(this.likeCount, 12, false);
        this.readCount = in.read(this.readCount, 13, false);
        // The strings at tags 14 to 17 follow the readString rule: absent means null.
        this.name = in.readString(14, false);
        this.oneWord = in.readString(15, false);
        this.operateImg = in.readString(16, false);
        this.operateTag = in.readString(17, false);
        // limitTimeStart and limitTimeEnd are read separately. A stream holding only one of them
        // leaves the other at its previous value.
        this.limitTimeStart = in.read(this.limitTimeStart, 18, false);
        this.limitTimeEnd = in.read(this.limitTimeEnd, 19, false);
        this.permission = in.read(this.permission, 20, false);
        this.sectionCount = in.read(this.sectionCount, 21, false);
        // showType is read into an int. The stream accepts the zero, byte, short and int forms
        // that writeTo produces for it.
        this.showType = in.read(this.showType, 22, false);
        this.type = in.read(this.type, 23, false);
        // updateTime is the last scalar before the first list tag.
        this.updateTime = in.read(this.updateTime, 24, false);
        // cache_videoIDs is handed to the stream so that it knows the items are strings. The cast
        // expects the stream to return an ArrayList, and the field becomes null if tag 25 is
        // absent.
        this.videoIDs = (ArrayList) in.read((Object) cache_videoIDs, 25, false);
        // comicIDs is decoded the same way from its own template. A count of 0 on the wire gives
        // an empty list rather than null.
        this.comicIDs = (ArrayList) in.read((Object) cache_comicIDs, 26, false);
        // Tags 27 to 30 are strings that become null when missing.
        this.imgUrl = in.readString(27, false);
        this.targetUrl = in.readString(28, false);
        this.link = in.readString(29, false);
        this.imgVersion = in.readString(30, false);
        // destSectionId is an int read between string tags. It keeps its prior value when absent.
        this.destSectionId = in.read(this.destSectionId, 31, false);
        // Tags 32 and 33 are strings.
        this.title = in.readString(32, false);
        this.subTitle = in.readString(33, false);
        // journalType is an int with its current value as the fallback.
        this.journalType = in.read(this.journalType, 34, false);
        // Tags 35 to 38 are strings.
        this.journalUrl = in.readString(35, false);
        this.journalImg = in.readString(36, false);
        this.mainTitle = in.readString(37, false);
        this.destSectionName = in.readString(38, false);
        // tags is decoded with cache_tags as the template. It is null after the read when tag 39
        // is missing.
        this.tags = (ArrayList) in.read((Object) cache_tags, 39, false);
        // vipLink and operateImgIpad at tags 40 and 41 are strings that become null when absent.
        this.vipLink = in.readString(40, false);
        this.operateImgIpad = in.readString(41, false);
        // coverImgs is decoded with cache_coverImgs as the template and is null when tag 42 is
        // absent.
        this.coverImgs = (ArrayList) in.read((Object) cache_coverImgs, 42, false);
        // Tags 43 to 46 are strings.
        this.imgDesc = in.readString(43, false);
        this.imgTitle = in.readString(44, false);
        this.imgSubTitle = in.readString(45, false);
        this.categoryName = in.readString(46, false);
        // operateTags is decoded with cache_operateTags as the template.
        this.operateTags = (ArrayList) in.read((Object) cache_operateTags, 47, false);
        // sectionId and pageId at tags 48 and 49 are the last strings.
        this.sectionId = in.readString(48, false);
        this.pageId = in.readString(49, false);
        // offset, readPicCount and friendCount each fall back to the value they held before the
        // read.
        this.offset = in.read(this.offset, 50, false);
        this.readPicCount = in.read(this.readPicCount, 51, false);
        this.friendCount = in.read(this.friendCount, 52, false);
        // friends is decoded with cache_friends as the template, so each item is read as an
        // SUserInfo. friendCount, read just above, is not checked against the resulting size.
        this.friends = (ArrayList) in.read((Object) cache_friends, 53, false);
        // subHeadShowType at tag 54 is the final read. Any tags above 54 in the input are left
        // unread by this method.
        this.subHeadShowType = in.read(this.subHeadShowType, 54, false);
    }
}
