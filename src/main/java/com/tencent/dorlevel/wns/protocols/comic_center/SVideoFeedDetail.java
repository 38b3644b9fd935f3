/*
 * Holds one video feed entry as a flat set of public fields and converts it to and from the JCE
 * tagged binary format. writeTo emits every field under a fixed tag from 0 to 27, skipping
 * reference fields that are null. readFrom pulls the same tags back in the same ascending order
 * and treats each one as optional. The constructors each fill a leading run of fields in
 * declaration order and leave the rest at their initial values. Two static template objects, built
 * once at class load, tell the input stream which types to decode for the tag-18 list and the
 * tag-24 nested struct. writeTo and readFrom must agree on each field's tag number and type, so a
 * change to one has to be mirrored in the other.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 视频详情
 */
public final class SVideoFeedDetail extends JceStruct {

    private static final long serialVersionUID = 0L;


    /**
     * 唯一id
     */
    public String id = "";


    /**
     * 序号
     */
    public int index = 0;


    /**
     * 视频类型
     */
    public int type = 0;


    /**
     * 视频标题
     */
    public String title = "";


    /**
     * 是否点击过
     */
    public boolean clicked = true;


    /**
     * 视频描述
     */
    public String desc = "";


    /**
     * 视频id
     */
    public String videoId = "";


    /**
     * 视频名字
     */
    public String videoName = "";


    /**
     * 漫画作品类型
     */
    public int comicType = 0;


    /**
     * 漫画分段id
     */
    public String comicSectionId = "";


    /**
     * 漫画分段序号
     */
    public String comicSectionIndex = "";


    /**
     * vid
     */
    public String vid = "";


    /**
     * 视频快照图
     */
    public String snapshotImg = "";


    /**
     * 视频播放时长
     */
    public int duration = 0;


    /**
     * 视频封面图
     */
    public String coverImg = "";


    /**
     * 视频状态
     */
    public int videoStatus = 0;


    /**
     * 视频总段数
     */
    public int videoSections = 0;


    /**
     * 视频展示类型
     */
    public int showType = 0;


    /**
     * 标签
     */
    public ArrayList<STagInfo> tags = null;


    /**
     * 热门类型
     */
    public int boostType = 0;


    /**
     * 是否敏感
     */
    public int sensitive = 0;


    /**
     * 是否算法推荐
     */
    public int isAlgorithm = 0;


    /**
     * 是否原创
     */
    public int isOrigin = 0;


    /**
     * 云url
     */
    public String cloudUrl = "";


    /**
     * 扩展类型详情
     */
    public SAppExclusiveInfo appExclusiveInfo = null;


    /**
     * 播放器
     */
    public int player = 0;


    /**
     * 阅读量
     */
    public long readCount = 0;


    /**
     * 上报feed type
     */
    public int report_feed_type = 4;

    /**
     * Leaves every field at its initializer: strings empty, numbers zero, clicked true, tags and
     * appExclusiveInfo null, report_feed_type 4. If an instance made this way is passed to
     * readFrom, it keeps those values for any absent numeric or boolean tag, because readFrom
     * hands the current value back as the default.
     */
    public SVideoFeedDetail() {

    }

    /**
     * Sets only id, so clicked stays true and report_feed_type stays 4. A null id is stored as
     * given and later makes writeTo omit tag 0.
     */
    public SVideoFeedDetail(String id) {
        this.id = id;
    }

    /**
     * Adds index to the id-only form; type and every later field keep their defaults.
     */
    public SVideoFeedDetail(String id, int index) {
        this.id = id;
        this.index = index;
    }

    /**
     * Fills the first three fields, tags 0 to 2; title stays empty and clicked stays true.
     */
    public SVideoFeedDetail(String id, int index, int type) {
        this.id = id;
        this.index = index;
        this.type = type;
    }

    /**
     * Fills id through title. A null title is kept as is, and writeTo then skips tag 3 instead of
     * writing an empty string.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
    }

    /**
     * First overload that lets the caller set clicked. Every shorter overload cannot set it, so
     * objects built with them always carry true.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
    }

    /**
     * Adds desc, tag 5; videoId and everything after it stay empty or zero.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
    }

    /**
     * Adds videoId, tag 6. videoId and vid are separate fields written under tags 6 and 11, and
     * this overload sets only the first.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
    }

    /**
     * Adds videoName, tag 7; the comic fields that follow keep their defaults.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
    }

    /**
     * Adds comicType, tag 8; comicSectionId and comicSectionIndex stay empty strings.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
    }

    /**
     * Adds comicSectionId, tag 9. comicSectionIndex is a String despite its name and stays empty
     * here.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
    }

    /**
     * Adds comicSectionIndex, which is stored and written as a String under tag 10, not as a
     * number.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
    }

    /**
     * Adds vid, tag 11; the image, duration and status fields stay at their defaults.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
    }

    /**
     * Adds snapshotImg, tag 12. coverImg is a separate field that only longer overloads set.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
    }

    /**
     * Adds duration, tag 13, an int stored without any unit conversion or range check.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
    }

    /**
     * Adds coverImg, tag 14; the status and section counts stay zero.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration, String coverImg) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.coverImg = coverImg;
    }

    /**
     * Adds videoStatus, tag 15, stored without checking it against any set of values.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration, String coverImg, int videoStatus) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
    }

    /**
     * Adds videoSections, tag 16; showType and later fields keep their defaults.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration, String coverImg, int videoStatus,
                            int videoSections) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
    }

    /**
     * Adds showType, tag 17. tags remains null, so writeTo omits tag 18 for objects built this
     * way.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration, String coverImg, int videoStatus, int videoSections,
                            int showType) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
        this.showType = showType;
    }

    /**
     * Adds tags. The list reference is stored directly, so later changes to the caller's list show
     * up in this object and in what writeTo emits. An empty list is still written as tag 18, while
     * null leaves the tag out.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration, String coverImg, int videoStatus, int videoSections,
                            int showType, ArrayList<STagInfo> tags) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
        this.showType = showType;
        this.tags = tags;
    }

    /**
     * Adds boostType, tag 19; the int flag fields after it stay zero.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration, String coverImg, int videoStatus, int videoSections,
                            int showType, ArrayList<STagInfo> tags, int boostType) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
    }

    /**
     * Adds sensitive, tag 20, which is held as an int rather than a boolean.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration, String coverImg, int videoStatus, int videoSections,
                            int showType, ArrayList<STagInfo> tags, int boostType, int sensitive) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
    }

    /**
     * Adds isAlgorithm, tag 21, also an int flag.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration, String coverImg, int videoStatus, int videoSections,
                            int showType, ArrayList<STagInfo> tags, int boostType, int sensitive,
                            int isAlgorithm) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.isAlgorithm = isAlgorithm;
    }

    /**
     * Adds isOrigin, tag 22; cloudUrl stays empty.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration, String coverImg, int videoStatus, int videoSections,
                            int showType, ArrayList<STagInfo> tags, int boostType, int sensitive,
                            int isAlgorithm, int isOrigin) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.isAlgorithm = isAlgorithm;
        this.isOrigin = isOrigin;
    }

    /**
     * Adds cloudUrl, tag 23. appExclusiveInfo stays null, so tag 24 is omitted when the object is
     * written.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration, String coverImg, int videoStatus, int videoSections,
                            int showType, ArrayList<STagInfo> tags, int boostType, int sensitive,
                            int isAlgorithm, int isOrigin, String cloudUrl) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.isAlgorithm = isAlgorithm;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
    }

    /**
     * Adds appExclusiveInfo, stored by reference. A null argument makes writeTo skip tag 24.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration, String coverImg, int videoStatus, int videoSections,
                            int showType, ArrayList<STagInfo> tags, int boostType, int sensitive,
                            int isAlgorithm, int isOrigin, String cloudUrl, SAppExclusiveInfo appExclusiveInfo) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.isAlgorithm = isAlgorithm;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
        this.appExclusiveInfo = appExclusiveInfo;
    }

    /**
     * Adds player, tag 25; readCount stays 0.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration, String coverImg, int videoStatus, int videoSections,
                            int showType, ArrayList<STagInfo> tags, int boostType, int sensitive,
                            int isAlgorithm, int isOrigin, String cloudUrl, SAppExclusiveInfo appExclusiveInfo,
                            int player) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.isAlgorithm = isAlgorithm;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
        this.appExclusiveInfo = appExclusiveInfo;
        this.player = player;
    }

    /**
     * Adds readCount, the only long field, tag 26; report_feed_type keeps its default of 4.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration, String coverImg, int videoStatus, int videoSections,
                            int showType, ArrayList<STagInfo> tags, int boostType, int sensitive,
                            int isAlgorithm, int isOrigin, String cloudUrl, SAppExclusiveInfo appExclusiveInfo,
                            int player, long readCount) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.isAlgorithm = isAlgorithm;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
        this.appExclusiveInfo = appExclusiveInfo;
        this.player = player;
        this.readCount = readCount;
    }

    /**
     * Sets all 28 fields, tags 0 through 27, including report_feed_type, whose default of 4 every
     * shorter overload keeps.
     */
    public SVideoFeedDetail(String id, int index, int type,
                            String title, boolean clicked, String desc, String videoId, String videoName,
                            int comicType, String comicSectionId, String comicSectionIndex, String vid,
                            String snapshotImg, int duration, String coverImg, int videoStatus, int videoSections,
                            int showType, ArrayList<STagInfo> tags, int boostType, int sensitive,
                            int isAlgorithm, int isOrigin, String cloudUrl, SAppExclusiveInfo appExclusiveInfo,
                            int player, long readCount, int report_feed_type) {
        this.id = id;
        this.index = index;
        this.type = type;
        this.title = title;
        this.clicked = clicked;
        this.desc = desc;
        this.videoId = videoId;
        this.videoName = videoName;
        this.comicType = comicType;
        this.comicSectionId = comicSectionId;
        this.comicSectionIndex = comicSectionIndex;
        this.vid = vid;
        this.snapshotImg = snapshotImg;
        this.duration = duration;
        this.coverImg = coverImg;
        this.videoStatus = videoStatus;
        this.videoSections = videoSections;
        this.showType = showType;
        this.tags = tags;
        this.boostType = boostType;
        this.sensitive = sensitive;
        this.isAlgorithm = isAlgorithm;
        this.isOrigin = isOrigin;
        this.cloudUrl = cloudUrl;
        this.appExclusiveInfo = appExclusiveInfo;
        this.player = player;
        this.readCount = readCount;
        this.report_feed_type = report_feed_type;
    }

    /**
     * Writes fields in ascending tag order, the same order readFrom reads them back. Each int,
     * long and boolean is written every time. Each String, list and struct is guarded by a null
     * check, so a null leaves its tag out of the stream, while an empty string is still written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null id drops tag 0. readFrom reads every tag as optional, so a missing tag here does
        // not make decoding fail.
        if (null != this.id) {
            _os.write(this.id, 0);
        }
        _os.write(this.index, 1);
        _os.write(this.type, 2);
        if (null != this.title) {
            _os.write(this.title, 3);
        }
        // clicked is written every time, so its default true is sent even when a caller never set
        // it.
        _os.write(this.clicked, 4);
        if (null != this.desc) {
            _os.write(this.desc, 5);
        }
        if (null != this.videoId) {
            _os.write(this.videoId, 6);
        }
        if (null != this.videoName) {
            _os.write(this.videoName, 7);
        }
        _os.write(this.comicType, 8);
        if (null != this.comicSectionId) {
            _os.write(this.comicSectionId, 9);
        }
        if (null != this.comicSectionIndex) {
            _os.write(this.comicSectionIndex, 10);
        }
        if (null != this.vid) {
            _os.write(this.vid, 11);
        }
        if (null != this.snapshotImg) {
            _os.write(this.snapshotImg, 12);
        }
        // duration, like the other ints, is written even when zero, so a zero value is carried
        // explicitly rather than inferred from absence.
        _os.write(this.duration, 13);
        if (null != this.coverImg) {
            _os.write(this.coverImg, 14);
        }
        _os.write(this.videoStatus, 15);
        _os.write(this.videoSections, 16);
        _os.write(this.showType, 17);
        // An empty list is still written under tag 18; only a null list is omitted.
        if (null != this.tags) {
            _os.write(this.tags, 18);
        }
        _os.write(this.boostType, 19);
        _os.write(this.sensitive, 20);
        _os.write(this.isAlgorithm, 21);
        _os.write(this.isOrigin, 22);
        if (null != this.cloudUrl) {
            _os.write(this.cloudUrl, 23);
        }
        // The nested struct is written under tag 24 through the stream's struct support; a null
        // reference leaves the tag out.
        if (null != this.appExclusiveInfo) {
            _os.write(this.appExclusiveInfo, 24);
        }
        _os.write(this.player, 25);
        // readCount goes out as a long under tag 26; readFrom reads it back with the long overload
        // by passing this.readCount as the default.
        _os.write(this.readCount, 26);
        // Written even when it still holds the default 4, so the receiving side always gets an
        // explicit value for tag 27.
        _os.write(this.report_feed_type, 27);
    }


    /**
     * Template list that readFrom passes to the stream when decoding tag 18. It is static and
     * shared by every instance, so adding to or clearing it would affect every later read.
     */
    static ArrayList<STagInfo> cache_tags;

    static {
        cache_tags = new ArrayList<STagInfo>();
        // A single STagInfo element is added because the list's generic type is erased at run
        // time. The element is the only thing that can show which type each entry of tag 18 should
        // become, and an empty template would carry no element type.
        STagInfo tmpSTagInfo = new STagInfo();
        cache_tags.add(tmpSTagInfo);

    }

    /**
     * Template for tag 24, passed to the stream so it knows which struct type to build. Like
     * cache_tags it is static and shared across all instances, so it must not be modified.
     */
    static SAppExclusiveInfo cache_appExclusiveInfo;

    static {

        cache_appExclusiveInfo = new SAppExclusiveInfo();

    }

    static int cache_report_feed_type;

    /**
     * Reads tags 0 to 27 in ascending order, each marked optional. For int, long and boolean
     * fields the current value is passed as the default, so a missing tag leaves the field as it
     * was. For example, decoding a buffer that lacks tag 27 into a new instance leaves
     * report_feed_type at 4. Strings, the list and the struct are read without the current value,
     * so their old contents are replaced by whatever the stream returns.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // id is overwritten by the stream's result for tag 0 and is not kept when the tag is
        // missing; the same holds for every readString call below.
        this.id = _is.readString(0, false);

        // index keeps its current value when tag 1 is missing, so decoding into a reused object
        // can carry over the value from an earlier decode.
        this.index = _is.read(this.index, 1, false);

        this.type = _is.read(this.type, 2, false);

        this.title = _is.readString(3, false);

        // If tag 4 is missing, clicked keeps its current value, which is true on a freshly
        // constructed object.
        this.clicked = _is.read(this.clicked, 4, false);

        this.desc = _is.readString(5, false);

        this.videoId = _is.readString(6, false);

        this.videoName = _is.readString(7, false);

        this.comicType = _is.read(this.comicType, 8, false);

        this.comicSectionId = _is.readString(9, false);

        this.comicSectionIndex = _is.readString(10, false);

        this.vid = _is.readString(11, false);

        this.snapshotImg = _is.readString(12, false);

        // duration, like the other int reads, falls back to the field's current value, which is 0
        // on a new instance.
        this.duration = _is.read(this.duration, 13, false);

        this.coverImg = _is.readString(14, false);

        this.videoStatus = _is.read(this.videoStatus, 15, false);

        this.videoSections = _is.read(this.videoSections, 16, false);

        this.showType = _is.read(this.showType, 17, false);

        // The stream is given cache_tags as a type template, and the result is cast back to
        // ArrayList<STagInfo>. The cast is unchecked, so a list of the wrong element type would
        // only fail later, when its elements are used.
        this.tags = (ArrayList<STagInfo>) _is.read((Object) cache_tags, 18, false);

        this.boostType = _is.read(this.boostType, 19, false);

        this.sensitive = _is.read(this.sensitive, 20, false);

        this.isAlgorithm = _is.read(this.isAlgorithm, 21, false);

        this.isOrigin = _is.read(this.isOrigin, 22, false);

        this.cloudUrl = _is.readString(23, false);

        // Uses the same template approach for the nested struct under tag 24, then casts the
        // result to SAppExclusiveInfo.
        this.appExclusiveInfo = (SAppExclusiveInfo) _is.read(cache_appExclusiveInfo, 24, false);

        this.player = _is.read(this.player, 25, false);

        // Passing this.readCount, a long, selects the long overload, matching the long written
        // under tag 26.
        this.readCount = _is.read(this.readCount, 26, false);

        // A missing tag 27 keeps the current value, so an object built with the no-arg constructor
        // stays at 4 rather than dropping to 0.
        this.report_feed_type = _is.read(this.report_feed_type, 27, false);
    }
}
