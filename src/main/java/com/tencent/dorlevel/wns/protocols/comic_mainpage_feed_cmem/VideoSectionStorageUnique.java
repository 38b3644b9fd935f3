/*
 * Holds one video-section record as a JCE struct and converts it to and from the JCE tagged binary
 * form. Its fields are public and can be set directly, or through a ladder of constructors where
 * each one takes a longer prefix of a single parameter list that runs in wire-tag order. writeTo
 * emits every int field and every non-null reference field, each under a fixed numeric tag.
 * readFrom pulls the same tags back in the same ascending order, and it uses the two static cache
 * objects as type templates for the nested struct and the list of longs. A field's tag must be
 * identical in both methods, or decoded data lands in the wrong field.
 */
package com.tencent.dorlevel.wns.protocols.comic_mainpage_feed_cmem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * A flat record with one nested struct (exposeInfo) and one list of longs (previewList). Tags 0 to
 * 22 and 28 to 31 are in use here. No field in this class carries a tag from 23 to 27.
 */
public final class VideoSectionStorageUnique extends JceStruct {
    /**
     * Shared template handed to the reader for tag 29, so the reader knows which struct type to
     * decode there. The shown code never assigns it to exposeInfo. One copy serves every instance,
     * so changes to it would affect all later reads.
     */
    static ExposeFeedsStorageUnique cache_exposeInfo = new ExposeFeedsStorageUnique();
    /**
     * Template for tag 30. The static block below fills it, and that block finishes before any
     * instance can call readFrom, because static initializers complete before the class is used.
     */
    static ArrayList<Long> cache_previewList;
    private static final long serialVersionUID = 0;
    /**
     * Every int field defaults to 0 and is written on every call to writeTo. A value of 0 is
     * therefore sent, not left out.
     */
    public int beginTime = 0;
    public int boostPosition = 0;
    public int boostType = 0;
    /**
     * String fields start as the empty string, not null. A freshly built object therefore writes
     * every string tag, and writeTo skips one only when the field is set to null explicitly.
     */
    public String desc = "";
    public int endTime = 0;
    /**
     * Written at tag 29 only when non-null. It stays null unless a constructor that takes it is
     * used, readFrom fills it, or it is assigned directly.
     */
    public ExposeFeedsStorageUnique exposeInfo = null;
    public int firstOnlineTime = 0;
    public String imgUrl = "";
    public int lastStatusChangedTime = 0;
    public String name = "";
    public int plat = 0;
    /**
     * Tag 31, the highest tag in use. It is written unconditionally, and only the full constructor
     * sets it.
     */
    public int previewSetTime = 0;
    /**
     * Tag 30. It defaults to null, so writeTo skips this tag until a list is supplied.
     */
    public ArrayList<Long> previewList = null;
    public String sectionId = "";
    public String sectionName = "";
    public int sensitive = 0;
    public int showType = 0;
    public int status = 0;
    public String title = "";
    /**
     * Tag 28. It comes right after vidSource (tag 22) in both writeTo and readFrom, because no
     * field uses the tags in between.
     */
    public int titleType = 0;
    /**
     * Tag 0, and the first parameter of every constructor except the no-argument one.
     */
    public int uniqueId = 0;
    public int unixtime = 0;
    public String vid = "";
    public int vidDuration = 0;
    public String videoId = "";
    public int vidSource = 0;
    public int vidStatus = 0;

    static {
        // Template element used by the reader to infer the list's element type
        cache_previewList = new ArrayList<>();
        // The literal 0L is boxed to Long, which matches the element type of the ArrayList<Long>
        // field.
        cache_previewList.add(0L);
    }

    /**
     * Sets all 27 fields. The parameter order follows the wire tags: 0 through 22, then 28 through
     * 31. References are stored exactly as given, so a null string, struct or list stays null, and
     * writeTo then leaves out that tag.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition, int beginTime, int endTime, int sensitive, int unixtime, int vidStatus, int vidDuration, int firstOnlineTime, int lastStatusChangedTime, int plat, int vidSource, int titleType, ExposeFeedsStorageUnique exposeInfo, ArrayList<Long> previewList, int previewSetTime) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sensitive = sensitive;
        this.unixtime = unixtime;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.plat = plat;
        this.vidSource = vidSource;
        this.titleType = titleType;
        this.exposeInfo = exposeInfo;
        this.previewList = previewList;
        this.previewSetTime = previewSetTime;
    }

    /**
     * Same as the full form without previewSetTime, which keeps its initial value of 0. Since int
     * fields are always written, tag 31 still goes out as 0.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition, int beginTime, int endTime, int sensitive, int unixtime, int vidStatus, int vidDuration, int firstOnlineTime, int lastStatusChangedTime, int plat, int vidSource, int titleType, ExposeFeedsStorageUnique exposeInfo, ArrayList<Long> previewList) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sensitive = sensitive;
        this.unixtime = unixtime;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.plat = plat;
        this.vidSource = vidSource;
        this.titleType = titleType;
        this.exposeInfo = exposeInfo;
        this.previewList = previewList;
    }

    /**
     * Leaves previewList null and previewSetTime 0. writeTo therefore skips tag 30 but still
     * writes tag 31.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition, int beginTime, int endTime, int sensitive, int unixtime, int vidStatus, int vidDuration, int firstOnlineTime, int lastStatusChangedTime, int plat, int vidSource, int titleType, ExposeFeedsStorageUnique exposeInfo) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sensitive = sensitive;
        this.unixtime = unixtime;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.plat = plat;
        this.vidSource = vidSource;
        this.titleType = titleType;
        this.exposeInfo = exposeInfo;
    }

    /**
     * exposeInfo also stays null here, so an object built this way writes neither tag 29 nor tag
     * 30.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition, int beginTime, int endTime, int sensitive, int unixtime, int vidStatus, int vidDuration, int firstOnlineTime, int lastStatusChangedTime, int plat, int vidSource, int titleType) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sensitive = sensitive;
        this.unixtime = unixtime;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.plat = plat;
        this.vidSource = vidSource;
        this.titleType = titleType;
    }

    /**
     * titleType stays 0. It is still sent at tag 28, because int fields have no null check.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition, int beginTime, int endTime, int sensitive, int unixtime, int vidStatus, int vidDuration, int firstOnlineTime, int lastStatusChangedTime, int plat, int vidSource) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sensitive = sensitive;
        this.unixtime = unixtime;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.plat = plat;
        this.vidSource = vidSource;
    }

    /**
     * Each shorter constructor below drops the last parameter of the one above it. This one sets
     * tags 0 to 21, and vidSource plus every later field keeps its default.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition, int beginTime, int endTime, int sensitive, int unixtime, int vidStatus, int vidDuration, int firstOnlineTime, int lastStatusChangedTime, int plat) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sensitive = sensitive;
        this.unixtime = unixtime;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
        this.plat = plat;
    }

    /**
     * Sets tags 0 to 20. plat, vidSource, titleType and previewSetTime stay 0, and the two
     * reference fields stay null.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition, int beginTime, int endTime, int sensitive, int unixtime, int vidStatus, int vidDuration, int firstOnlineTime, int lastStatusChangedTime) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sensitive = sensitive;
        this.unixtime = unixtime;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.firstOnlineTime = firstOnlineTime;
        this.lastStatusChangedTime = lastStatusChangedTime;
    }

    /**
     * Sets tags 0 to 19. lastStatusChangedTime stays 0, along with every int after it.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition, int beginTime, int endTime, int sensitive, int unixtime, int vidStatus, int vidDuration, int firstOnlineTime) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sensitive = sensitive;
        this.unixtime = unixtime;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
        this.firstOnlineTime = firstOnlineTime;
    }

    /**
     * Sets tags 0 to 18. firstOnlineTime and all later fields keep their defaults.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition, int beginTime, int endTime, int sensitive, int unixtime, int vidStatus, int vidDuration) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sensitive = sensitive;
        this.unixtime = unixtime;
        this.vidStatus = vidStatus;
        this.vidDuration = vidDuration;
    }

    /**
     * Sets tags 0 to 17. vidDuration stays 0.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition, int beginTime, int endTime, int sensitive, int unixtime, int vidStatus) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sensitive = sensitive;
        this.unixtime = unixtime;
        this.vidStatus = vidStatus;
    }

    /**
     * Sets tags 0 to 16. vidStatus and everything after it keep their defaults.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition, int beginTime, int endTime, int sensitive, int unixtime) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sensitive = sensitive;
        this.unixtime = unixtime;
    }

    /**
     * Sets tags 0 to 15. unixtime stays 0.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition, int beginTime, int endTime, int sensitive) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.sensitive = sensitive;
    }

    /**
     * Sets tags 0 to 14. The first int left at its default is sensitive (tag 15).
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition, int beginTime, int endTime) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    /**
     * Sets tags 0 to 13. endTime stays 0, so it is written as 0 at tag 14.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition, int beginTime) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
        this.beginTime = beginTime;
    }

    /**
     * Sets tags 0 to 12. beginTime and endTime both stay 0.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType, int boostPosition) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
        this.boostPosition = boostPosition;
    }

    /**
     * Sets tags 0 to 11. boostPosition stays 0.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType, int boostType) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
        this.boostType = boostType;
    }

    /**
     * Sets tags 0 to 10. boostType stays 0.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status, int showType) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
        this.showType = showType;
    }

    /**
     * Sets tags 0 to 9. showType stays 0.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl, int status) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
        this.status = status;
    }

    /**
     * Sets the string tags 0 to 8. Every int after uniqueId stays 0. For example, `new
     * VideoSectionStorageUnique(5, "a", "b", "c", "d", "e", "f", "g", "h")` still writes tags 9 to
     * 22, 28 and 31 as zeros.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName, String imgUrl) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.imgUrl = imgUrl;
    }

    /**
     * Sets tags 0 to 7. imgUrl stays the empty string, which is non-null, so it is still written
     * at tag 8.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId, String sectionName) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
    }

    /**
     * Sets tags 0 to 6. sectionName and imgUrl keep their empty-string defaults.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId, String sectionId) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
        this.sectionId = sectionId;
    }

    /**
     * Sets tags 0 to 5. sectionId and the strings after it stay empty but are still written.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name, String videoId) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
        this.videoId = videoId;
    }

    /**
     * Sets tags 0 to 4. videoId keeps its empty default.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid, String name) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
        this.name = name;
    }

    /**
     * Sets tags 0 to 3. name keeps its empty default.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc, String vid) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
        this.vid = vid;
    }

    /**
     * Sets tags 0 to 2. vid keeps its empty default.
     */
    public VideoSectionStorageUnique(int uniqueId, String title, String desc) {
        this.uniqueId = uniqueId;
        this.title = title;
        this.desc = desc;
    }

    /**
     * Sets only uniqueId and title. A null title passed here makes writeTo omit tag 1.
     */
    public VideoSectionStorageUnique(int uniqueId, String title) {
        this.uniqueId = uniqueId;
        this.title = title;
    }

    /**
     * Sets only tag 0. Every other field keeps its declared default.
     */
    public VideoSectionStorageUnique(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * Leaves every field at its declared default: ints 0, strings empty, and exposeInfo and
     * previewList null. readFrom can then fill the object.
     */
    public VideoSectionStorageUnique() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Tag 0, always written. The int fields have no null case.
        out.write(this.uniqueId, 0);
        // Each string, the nested struct and the list are guarded the same way. A null field
        // produces no tag at all.
        if (this.title != null) {
            out.write(this.title, 1);
        }
        if (this.desc != null) {
            out.write(this.desc, 2);
        }
        if (this.vid != null) {
            out.write(this.vid, 3);
        }
        if (this.name != null) {
            out.write(this.name, 4);
        }
        if (this.videoId != null) {
            out.write(this.videoId, 5);
        }
        if (this.sectionId != null) {
            out.write(this.sectionId, 6);
        }
        if (this.sectionName != null) {
            out.write(this.sectionName, 7);
        }
        if (this.imgUrl != null) {
            out.write(this.imgUrl, 8);
        }
        // Tags 9 to 22 are plain ints and are written unconditionally, including zeros.
        out.write(this.status, 9);
        out.write(this.showType, 10);
        out.write(this.boostType, 11);
        out.write(this.boostPosition, 12);
        out.write(this.beginTime, 13);
        out.write(this.endTime, 14);
        out.write(this.sensitive, 15);
        out.write(this.unixtime, 16);
        out.write(this.vidStatus, 17);
        out.write(this.vidDuration, 18);
        out.write(this.firstOnlineTime, 19);
        out.write(this.lastStatusChangedTime, 20);
        out.write(this.plat, 21);
        out.write(this.vidSource, 22);
        // The tag jumps from 22 to 28 here. readFrom must use the same jump for this field.
        out.write(this.titleType, 28);
        // Written as a nested struct under tag 29, so its own writeTo runs inside this one.
        if (this.exposeInfo != null) {
            out.write(this.exposeInfo, 29);
        }
        // The list goes out under tag 30 together with its elements. An empty but non-null list is
        // still written.
        if (this.previewList != null) {
            out.write(this.previewList, 30);
        }
        // Tag 31, always written, even when only a shorter constructor was used.
        out.write(this.previewSetTime, 31);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // For int fields the current value is passed as the default the stream returns when the
        // tag is absent. A missing tag therefore leaves the field unchanged: 0 on a fresh object,
        // or the old value when an instance is reused.
        this.uniqueId = in.read(this.uniqueId, 0, false);
        // readString takes no default argument, unlike the int reads. What a missing string tag
        // yields depends on the stream, not on this object's current value.
        this.title = in.readString(1, false);
        this.desc = in.readString(2, false);
        this.vid = in.readString(3, false);
        this.name = in.readString(4, false);
        this.videoId = in.readString(5, false);
        this.sectionId = in.readString(6, false);
        this.sectionName = in.readString(7, false);
        this.imgUrl = in.readString(8, false);
        this.status = in.read(this.status, 9, false);
        this.showType = in.read(this.showType, 10, false);
        this.boostType = in.read(this.boostType, 11, false);
        this.boostPosition = in.read(this.boostPosition, 12, false);
        this.beginTime = in.read(this.beginTime, 13, false);
        this.endTime = in.read(this.endTime, 14, false);
        this.sensitive = in.read(this.sensitive, 15, false);
        this.unixtime = in.read(this.unixtime, 16, false);
        this.vidStatus = in.read(this.vidStatus, 17, false);
        this.vidDuration = in.read(this.vidDuration, 18, false);
        this.firstOnlineTime = in.read(this.firstOnlineTime, 19, false);
        this.lastStatusChangedTime = in.read(this.lastStatusChangedTime, 20, false);
        this.plat = in.read(this.plat, 21, false);
        this.vidSource = in.read(this.vidSource, 22, false);
        // Read at tag 28, right after tag 22, matching the write side.
        this.titleType = in.read(this.titleType, 28, false);
        // The shared template tells the stream which struct type to decode. The result is cast
        // back to the concrete type because the call is declared to return JceStruct.
        this.exposeInfo = (ExposeFeedsStorageUnique) in.read(cache_exposeInfo, 29, false);
        // The Object overload is used with the list template, so the result comes back untyped. It
        // is cast to a raw ArrayList and assigned to the Long-typed field without a checked
        // conversion.
        this.previewList = (ArrayList) in.read((Object) cache_previewList, 30, false);
        // Tag 31 is the last read. Like the other ints, it keeps its prior value if the stream
        // lacks this tag.
        this.previewSetTime = in.read(this.previewSetTime, 31, false);
    }
}
