/*
 * Describes one topic returned by a search as a JCE struct of sixteen fields, from the user info
 * through text, counters, photo, video, tag and audio lists to two source codes. Each field is
 * bound to a fixed tag, 0 to 15 in declaration order, and writeTo and readFrom must walk the same
 * tags. The nine reference fields are written only when non-null, while the seven numeric fields
 * are always written. The static block fills five shared prototype objects that readFrom passes to
 * the reader so it knows which struct type to decode at tags 0, 7, 8, 9 and 13.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSearchTopicInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Tag 0; it is null by default, so a topic built without it has no tag 0 on write.
     */
    public SBaseUserInfo baseUserInfo = null;
    public String id = "";
    public String title = "";
    public String content = "";
    public int dataType = 0;
    /**
     * The counters are longs at tags 5 and 6 and, being primitives, are written even when they are
     * zero.
     */
    public long priseCount = 0L;
    public long commentCount = 0L;
    /**
     * photoList, videoList and tagList default to null and sit at tags 7, 8 and 9; each is read
     * through its own cache_ prototype.
     */
    public SPhotoList photoList = null;
    public SVideoList videoList = null;
    public STagList tagList = null;
    /**
     * createTime is written at tag 10 as a long, and as 0 when it is unset.
     */
    public long createTime = 0L;
    public String url = "";
    public int isPrise = 0;
    /**
     * audioList sits at tag 13, after isPrise at 12, not beside the other lists; its tag, not its
     * place among the fields, fixes where it goes on the wire.
     */
    public SAudioList audioList = null;
    public int sourcePlat = 0;
    /**
     * Tag 15 is the highest in use; giving a new field any of tags 0 to 15 would clash with an
     * existing field in writeTo and readFrom.
     */
    public int topicSource = 0;

    /**
     * The seventeen constructors form a chain by argument count: each sets the first n fields in
     * declaration order and leaves the rest at their defaults, so a field can be set here only if
     * every field before it is passed too.
     */
    public SSearchTopicInfo() {
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo) {
        this.baseUserInfo = baseUserInfo;
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id,
            String title) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
        this.title = title;
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id,
            String title, String content) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id,
            String title, String content, int dataType) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
        this.title = title;
        this.content = content;
        this.dataType = dataType;
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id,
            String title, String content, int dataType, long priseCount) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
        this.title = title;
        this.content = content;
        this.dataType = dataType;
        this.priseCount = priseCount;
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id,
            String title, String content, int dataType, long priseCount,
            long commentCount) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
        this.title = title;
        this.content = content;
        this.dataType = dataType;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
    }

    /**
     * Example: passing eight arguments sets the fields up to photoList and leaves videoList,
     * tagList and audioList null and url empty, so writeTo later skips tags 8, 9 and 13 but still
     * writes url at tag 11 as an empty string.
     */
    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id,
            String title, String content, int dataType, long priseCount,
            long commentCount, SPhotoList photoList) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
        this.title = title;
        this.content = content;
        this.dataType = dataType;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.photoList = photoList;
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id,
            String title, String content, int dataType, long priseCount,
            long commentCount, SPhotoList photoList, SVideoList videoList) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
        this.title = title;
        this.content = content;
        this.dataType = dataType;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.photoList = photoList;
        this.videoList = videoList;
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id,
            String title, String content, int dataType, long priseCount,
            long commentCount, SPhotoList photoList, SVideoList videoList,
            STagList tagList) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
        this.title = title;
        this.content = content;
        this.dataType = dataType;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id,
            String title, String content, int dataType, long priseCount,
            long commentCount, SPhotoList photoList, SVideoList videoList,
            STagList tagList, long createTime) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
        this.title = title;
        this.content = content;
        this.dataType = dataType;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.createTime = createTime;
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id,
            String title, String content, int dataType, long priseCount,
            long commentCount, SPhotoList photoList, SVideoList videoList,
            STagList tagList, long createTime, String url) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
        this.title = title;
        this.content = content;
        this.dataType = dataType;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.createTime = createTime;
        this.url = url;
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id,
            String title, String content, int dataType, long priseCount,
            long commentCount, SPhotoList photoList, SVideoList videoList,
            STagList tagList, long createTime, String url, int isPrise) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
        this.title = title;
        this.content = content;
        this.dataType = dataType;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.createTime = createTime;
        this.url = url;
        this.isPrise = isPrise;
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id,
            String title, String content, int dataType, long priseCount,
            long commentCount, SPhotoList photoList, SVideoList videoList,
            STagList tagList, long createTime, String url, int isPrise,
            SAudioList audioList) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
        this.title = title;
        this.content = content;
        this.dataType = dataType;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.createTime = createTime;
        this.url = url;
        this.isPrise = isPrise;
        this.audioList = audioList;
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id,
            String title, String content, int dataType, long priseCount,
            long commentCount, SPhotoList photoList, SVideoList videoList,
            STagList tagList, long createTime, String url, int isPrise,
            SAudioList audioList, int sourcePlat) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
        this.title = title;
        this.content = content;
        this.dataType = dataType;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.createTime = createTime;
        this.url = url;
        this.isPrise = isPrise;
        this.audioList = audioList;
        this.sourcePlat = sourcePlat;
    }

    public SSearchTopicInfo(SBaseUserInfo baseUserInfo, String id,
            String title, String content, int dataType, long priseCount,
            long commentCount, SPhotoList photoList, SVideoList videoList,
            STagList tagList, long createTime, String url, int isPrise,
            SAudioList audioList, int sourcePlat, int topicSource) {
        this.baseUserInfo = baseUserInfo;
        this.id = id;
        this.title = title;
        this.content = content;
        this.dataType = dataType;
        this.priseCount = priseCount;
        this.commentCount = commentCount;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.createTime = createTime;
        this.url = url;
        this.isPrise = isPrise;
        this.audioList = audioList;
        this.sourcePlat = sourcePlat;
        this.topicSource = topicSource;
    }

    /**
     * Writes the fields in ascending tag order, from 0 to 15; a null reference field is skipped,
     * so its tag is simply absent from the output.
     */
    @Override
    public void writeTo(JceOutputStream oPlugInStream) {
        if (this.baseUserInfo != null) {
            oPlugInStream.write(this.baseUserInfo, 0);
        }
        // The strings default to "" rather than null, so they are skipped only when they have been
        // set to null after construction.
        if (this.id != null) {
            oPlugInStream.write(this.id, 1);
        }
        if (this.title != null) {
            oPlugInStream.write(this.title, 2);
        }
        if (this.content != null) {
            oPlugInStream.write(this.content, 3);
        }
        // dataType, priseCount and commentCount are primitives and are always written, so a
        // receiver sees 0 rather than a missing tag when they are unset.
        oPlugInStream.write(this.dataType, 4);
        oPlugInStream.write(this.priseCount, 5);
        oPlugInStream.write(this.commentCount, 6);
        if (this.photoList != null) {
            oPlugInStream.write(this.photoList, 7);
        }
        if (this.videoList != null) {
            oPlugInStream.write(this.videoList, 8);
        }
        if (this.tagList != null) {
            oPlugInStream.write(this.tagList, 9);
        }
        // createTime, isPrise, sourcePlat and topicSource are likewise written unconditionally, at
        // tags 10, 12, 14 and 15.
        oPlugInStream.write(this.createTime, 10);
        if (this.url != null) {
            oPlugInStream.write(this.url, 11);
        }
        oPlugInStream.write(this.isPrise, 12);
        if (this.audioList != null) {
            oPlugInStream.write(this.audioList, 13);
        }
        oPlugInStream.write(this.sourcePlat, 14);
        oPlugInStream.write(this.topicSource, 15);
    }

    static {
        // There are five prototypes, one for each struct-typed field, created once when the class
        // loads and shared by every instance; readFrom never assigns them, it only passes them to
        // the reader.
        cache_baseUserInfo = new SBaseUserInfo();
        cache_photoList = new SPhotoList();
        cache_videoList = new SVideoList();
        cache_tagList = new STagList();
        cache_audioList = new SAudioList();
    }

    @Override
    public void readFrom(JceInputStream oAdapterPlugin) {
        // Each read names the same tag as writeTo and passes false for the required flag, so an
        // absent tag does not make the decode fail.
        this.baseUserInfo = (SBaseUserInfo) oAdapterPlugin.read(cache_baseUserInfo, 0, false);
        this.id = oAdapterPlugin.readString(1, false);
        this.title = oAdapterPlugin.readString(2, false);
        this.content = oAdapterPlugin.readString(3, false);
        // For primitives the current field value is passed as the fallback, so a missing tag
        // leaves dataType at whatever it held before, which is 0 on a new object.
        this.dataType = oAdapterPlugin.read(this.dataType, 4, false);
        this.priseCount = oAdapterPlugin.read(this.priseCount, 5, false);
        this.commentCount = oAdapterPlugin.read(this.commentCount, 6, false);
        // The cache_ objects only tell the reader which struct class to decode; the field receives
        // the cast result of the call.
        this.photoList = (SPhotoList) oAdapterPlugin.read(cache_photoList, 7, false);
        this.videoList = (SVideoList) oAdapterPlugin.read(cache_videoList, 8, false);
        this.tagList = (STagList) oAdapterPlugin.read(cache_tagList, 9, false);
        this.createTime = oAdapterPlugin.read(this.createTime, 10, false);
        this.url = oAdapterPlugin.readString(11, false);
        this.isPrise = oAdapterPlugin.read(this.isPrise, 12, false);
        this.audioList = (SAudioList) oAdapterPlugin.read(cache_audioList, 13, false);
        this.sourcePlat = oAdapterPlugin.read(this.sourcePlat, 14, false);
        this.topicSource = oAdapterPlugin.read(this.topicSource, 15, false);
    }

    /**
     * These static fields have no initializer, so the values set by the earlier static block
     * survive. Adding "= null" here would reset them, because static initializers run in textual
     * order, and readFrom would then pass null prototypes.
     */
    static SBaseUserInfo cache_baseUserInfo;
    static SPhotoList cache_photoList;
    static SVideoList cache_videoList;
    static STagList cache_tagList;
    static SAudioList cache_audioList;
}
