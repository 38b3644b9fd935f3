/*
 * Carries a record of nineteen fields (string identifiers and text, numeric codes, an author
 * number, four nested list structs and a counter) and converts it to and from the JCE tagged
 * binary format. writeTo emits each field under a fixed tag from 0 to 18 in declaration order, and
 * readFrom reads the same tags back, so both methods and any peer decoding the bytes must keep one
 * tag-to-field mapping. Strings and nested structs are written only when non-null, while numeric
 * and boolean fields are always written. Every constructor sets the same defaults first and then
 * overwrites a leading run of fields with its arguments.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SAudioList;
import com.tencent.dorlevel.wns.protocols.community.SPhotoList;
import com.tencent.dorlevel.wns.protocols.community.STagList;
import com.tencent.dorlevel.wns.protocols.community.SVideoList;

/**
 * Extends JceStruct so the JCE streams can call writeTo and readFrom on it, whether it is encoded
 * alone or nested inside another struct.
 */
public final class SPostFeedDetail extends JceStruct {
    private static final long serialVersionUID = 0;

    public String id;
    public int index;
    public String postId;
    public int type;
    public String title;
    public int showType;
    public String content;
    public long author;
    public String nickname;
    public int dataType;
    /**
     * The four nested list structs start as null, and a null list is left out of writeTo's output.
     * The string fields instead start as empty strings, so they are written unless a caller sets
     * them to null.
     */
    public SPhotoList photoList;
    public SVideoList videoList;
    public STagList tagList;
    public int boostType;
    /**
     * Defaults to true rather than false in every constructor except the ones that take it as an
     * argument.
     */
    public boolean clicked;
    public int isAlgorithm;
    public long readCount;
    public SAudioList audioList;
    /**
     * Defaults to 1, not 0, in every constructor except the full one, so a default instance sends
     * 1 under tag 18.
     */
    public int report_feed_type;

    /**
     * Builds an instance with all defaults: empty strings, zero numbers, null media and tag lists,
     * clicked true and report_feed_type 1. Serializing it right away emits every tag except 10,
     * 11, 12 and 17.
     */
    public SPostFeedDetail() {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
    }

    /**
     * Resets all nineteen fields to the defaults first, then overwrites only id. Each longer
     * constructor below follows the same pattern and overwrites one more field, in declaration
     * order. A null id is stored as given, and writeTo then omits tag 0.
     */
    public SPostFeedDetail(String id) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
    }

    /**
     * For example, new SPostFeedDetail("a", 3) leaves postId as "" and clicked as true, so writeTo
     * emits tags 0 through 9, 13 through 16 and 18, which is fifteen fields in all.
     */
    public SPostFeedDetail(String id, int index) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
    }

    public SPostFeedDetail(String id, int index, String postId) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
    }

    public SPostFeedDetail(String id, int index, String postId, int type) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
    }

    public SPostFeedDetail(String id, int index, String postId, int type, String title) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
    }

    public SPostFeedDetail(String id, int index, String postId, int type, String title, int showType) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
        this.showType = showType;
    }

    public SPostFeedDetail(String id, int index, String postId, int type, String title, int showType, String content) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
        this.showType = showType;
        this.content = content;
    }

    public SPostFeedDetail(String id, int index, String postId, int type, String title, int showType, String content, long author) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
        this.showType = showType;
        this.content = content;
        this.author = author;
    }

    public SPostFeedDetail(String id, int index, String postId, int type, String title, int showType, String content, long author, String nickname) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
        this.showType = showType;
        this.content = content;
        this.author = author;
        this.nickname = nickname;
    }

    public SPostFeedDetail(String id, int index, String postId, int type, String title, int showType, String content, long author, String nickname, int dataType) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
        this.showType = showType;
        this.content = content;
        this.author = author;
        this.nickname = nickname;
        this.dataType = dataType;
    }

    /**
     * First constructor that takes a nested struct. The SPhotoList reference is stored as passed,
     * so later changes to that object appear in this instance's serialized output. A null argument
     * keeps tag 10 out of it.
     */
    public SPostFeedDetail(String id, int index, String postId, int type, String title, int showType, String content, long author, String nickname, int dataType, SPhotoList photoList) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
        this.showType = showType;
        this.content = content;
        this.author = author;
        this.nickname = nickname;
        this.dataType = dataType;
        this.photoList = photoList;
    }

    public SPostFeedDetail(String id, int index, String postId, int type, String title, int showType, String content, long author, String nickname, int dataType, SPhotoList photoList, SVideoList videoList) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
        this.showType = showType;
        this.content = content;
        this.author = author;
        this.nickname = nickname;
        this.dataType = dataType;
        this.photoList = photoList;
        this.videoList = videoList;
    }

    public SPostFeedDetail(String id, int index, String postId, int type, String title, int showType, String content, long author, String nickname, int dataType, SPhotoList photoList, SVideoList videoList, STagList tagList) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
        this.showType = showType;
        this.content = content;
        this.author = author;
        this.nickname = nickname;
        this.dataType = dataType;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
    }

    public SPostFeedDetail(String id, int index, String postId, int type, String title, int showType, String content, long author, String nickname, int dataType, SPhotoList photoList, SVideoList videoList, STagList tagList, int boostType) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
        this.showType = showType;
        this.content = content;
        this.author = author;
        this.nickname = nickname;
        this.dataType = dataType;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.boostType = boostType;
    }

    /**
     * First constructor that lets a caller set clicked to false; every shorter one leaves it true.
     */
    public SPostFeedDetail(String id, int index, String postId, int type, String title, int showType, String content, long author, String nickname, int dataType, SPhotoList photoList, SVideoList videoList, STagList tagList, int boostType, boolean clicked) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
        this.showType = showType;
        this.content = content;
        this.author = author;
        this.nickname = nickname;
        this.dataType = dataType;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.boostType = boostType;
        this.clicked = clicked;
    }

    public SPostFeedDetail(String id, int index, String postId, int type, String title, int showType, String content, long author, String nickname, int dataType, SPhotoList photoList, SVideoList videoList, STagList tagList, int boostType, boolean clicked, int isAlgorithm) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
        this.showType = showType;
        this.content = content;
        this.author = author;
        this.nickname = nickname;
        this.dataType = dataType;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.boostType = boostType;
        this.clicked = clicked;
        this.isAlgorithm = isAlgorithm;
    }

    public SPostFeedDetail(String id, int index, String postId, int type, String title, int showType, String content, long author, String nickname, int dataType, SPhotoList photoList, SVideoList videoList, STagList tagList, int boostType, boolean clicked, int isAlgorithm, long readCount) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
        this.showType = showType;
        this.content = content;
        this.author = author;
        this.nickname = nickname;
        this.dataType = dataType;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.boostType = boostType;
        this.clicked = clicked;
        this.isAlgorithm = isAlgorithm;
        this.readCount = readCount;
    }

    /**
     * audioList is the only nested struct placed after the primitive fields; it maps to tag 17,
     * between readCount and report_feed_type.
     */
    public SPostFeedDetail(String id, int index, String postId, int type, String title, int showType, String content, long author, String nickname, int dataType, SPhotoList photoList, SVideoList videoList, STagList tagList, int boostType, boolean clicked, int isAlgorithm, long readCount, SAudioList audioList) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
        this.showType = showType;
        this.content = content;
        this.author = author;
        this.nickname = nickname;
        this.dataType = dataType;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.boostType = boostType;
        this.clicked = clicked;
        this.isAlgorithm = isAlgorithm;
        this.readCount = readCount;
        this.audioList = audioList;
    }

    /**
     * Sets every field. The argument order matches the tag order used by writeTo and readFrom, so
     * argument k, counting from 0, lands in the field written under tag k.
     */
    public SPostFeedDetail(String id, int index, String postId, int type, String title, int showType, String content, long author, String nickname, int dataType, SPhotoList photoList, SVideoList videoList, STagList tagList, int boostType, boolean clicked, int isAlgorithm, long readCount, SAudioList audioList, int report_feed_type) {
        this.id = "";
        this.index = 0;
        this.postId = "";
        this.type = 0;
        this.title = "";
        this.showType = 0;
        this.content = "";
        this.author = 0;
        this.nickname = "";
        this.dataType = 0;
        this.photoList = null;
        this.videoList = null;
        this.tagList = null;
        this.boostType = 0;
        this.clicked = true;
        this.isAlgorithm = 0;
        this.readCount = 0;
        this.audioList = null;
        this.report_feed_type = 1;
        this.id = id;
        this.index = index;
        this.postId = postId;
        this.type = type;
        this.title = title;
        this.showType = showType;
        this.content = content;
        this.author = author;
        this.nickname = nickname;
        this.dataType = dataType;
        this.photoList = photoList;
        this.videoList = videoList;
        this.tagList = tagList;
        this.boostType = boostType;
        this.clicked = clicked;
        this.isAlgorithm = isAlgorithm;
        this.readCount = readCount;
        this.audioList = audioList;
        this.report_feed_type = report_feed_type;
    }

    /**
     * Writes the fields in ascending tag order, 0 through 18. Tags must stay unique and unchanged,
     * because readFrom and any remote decoder find a field by its tag, not by its position.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is simply omitted. Since readFrom reads tag 0 as optional, its absence
        // does not make decoding fail.
        if (null != this.id) {
            _os.write(this.id, 0);
        }
        // Primitive fields have no null state, so they are written every time, even when they hold
        // the default 0.
        _os.write(this.index, 1);
        if (null != this.postId) {
            _os.write(this.postId, 2);
        }
        _os.write(this.type, 3);
        if (null != this.title) {
            _os.write(this.title, 4);
        }
        _os.write(this.showType, 5);
        if (null != this.content) {
            _os.write(this.content, 6);
        }
        _os.write(this.author, 7);
        if (null != this.nickname) {
            _os.write(this.nickname, 8);
        }
        _os.write(this.dataType, 9);
        // Each nested list struct is written under its own tag through JceOutputStream's struct
        // overload. When one is null, its tag (10, 11, 12 or 17) is left out entirely.
        if (null != this.photoList) {
            _os.write(this.photoList, 10);
        }
        if (null != this.videoList) {
            _os.write(this.videoList, 11);
        }
        if (null != this.tagList) {
            _os.write(this.tagList, 12);
        }
        _os.write(this.boostType, 13);
        // clicked goes out as a boolean under tag 14 whether it is true or false.
        _os.write(this.clicked, 14);
        _os.write(this.isAlgorithm, 15);
        _os.write(this.readCount, 16);
        if (null != this.audioList) {
            _os.write(this.audioList, 17);
        }
        // Written last and every time, so a default of 1 is sent explicitly.
        _os.write(this.report_feed_type, 18);
    }

    /**
     * Static instances shared by all SPostFeedDetail objects. readFrom passes them to the stream
     * as templates for the struct type to decode under tags 10, 11, 12 and 17.
     */
    static SPhotoList cache_photoList = new SPhotoList();
    static SVideoList cache_videoList = new SVideoList();
    static STagList cache_tagList = new STagList();
    static SAudioList cache_audioList = new SAudioList();
    static int cache_report_feed_type = 0;

    /**
     * Reads every tag as optional (the false argument), so input lacking any of the nineteen tags
     * still decodes. Primitive reads pass the field's current value as the default, so on a
     * freshly built instance a missing tag keeps the constructor default; clicked stays true and
     * report_feed_type stays 1.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Unlike the primitive reads, string reads pass no default, so id takes whatever
        // readString returns for tag 0 instead of keeping its prior value.
        this.id = _is.readString(0, false);
        // readFrom does not reset fields before reading. Decoding into a reused instance whose
        // index is 7 keeps 7, not 0, when tag 1 is missing.
        this.index = _is.read(this.index, 1, false);
        this.postId = _is.readString(2, false);
        this.type = _is.read(this.type, 3, false);
        this.title = _is.readString(4, false);
        this.showType = _is.read(this.showType, 5, false);
        this.content = _is.readString(6, false);
        this.author = _is.read(this.author, 7, false);
        this.nickname = _is.readString(8, false);
        this.dataType = _is.read(this.dataType, 9, false);
        // The cached SPhotoList tells the stream which struct type to build for tag 10. The result
        // is cast back to SPhotoList and replaces the current photoList.
        this.photoList = (SPhotoList) _is.read(cache_photoList, 10, false);
        this.videoList = (SVideoList) _is.read(cache_videoList, 11, false);
        this.tagList = (STagList) _is.read(cache_tagList, 12, false);
        this.boostType = _is.read(this.boostType, 13, false);
        // If a reused instance has clicked set to false and tag 14 is missing, it stays false;
        // only a fresh instance falls back to true.
        this.clicked = _is.read(this.clicked, 14, false);
        this.isAlgorithm = _is.read(this.isAlgorithm, 15, false);
        this.readCount = _is.read(this.readCount, 16, false);
        this.audioList = (SAudioList) _is.read(cache_audioList, 17, false);
        // A missing tag 18 leaves report_feed_type unchanged, which on a freshly constructed
        // instance means 1.
        this.report_feed_type = _is.read(this.report_feed_type, 18, false);
    }
}
