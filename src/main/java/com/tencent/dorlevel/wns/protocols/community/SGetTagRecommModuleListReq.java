/*
 * Carries a session struct plus a tag name, a length, type and flag values, and converts them to
 * and from the JCE tagged binary form. writeTo and readFrom use the same tag numbers, 0, 1 and 3
 * to 8, with no tag 2. Every field is optional on read. cache_session is built once at class load
 * and serves only as the template that tells the stream which struct class to decode at tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTagRecommModuleListReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    static SUinSession cache_session;

    static {
        // This must be non-null before readFrom runs, because the stream creates the session from
        // this instance's class.
        SGetTagRecommModuleListReq.cache_session = new SUinSession();
    }

    public SUinSession session;
    public String tagName;
    public int feedsLength;
    public int type;
    public String id;
    public int isFirstEnter;
    public int bottomFlag;
    public String partitionTopicId;

    /**
     * session starts as null, so writeTo omits tag 0 until a session is set; the strings start as
     * "", so their tags are always emitted.
     */
    public SGetTagRecommModuleListReq() {
        super();
        this.session = null;
        this.tagName = "";
        this.feedsLength = 0;
        this.type = 0;
        this.id = "";
        this.isFirstEnter = 0;
        this.bottomFlag = 0;
        this.partitionTopicId = "";
    }

    /**
     * Overloads from here set a growing prefix of fields in declaration order and default the rest
     * as above; session is kept by reference, not copied.
     */
    public SGetTagRecommModuleListReq(SUinSession session) {
        super();
        this.session = session;
        this.tagName = "";
        this.feedsLength = 0;
        this.type = 0;
        this.id = "";
        this.isFirstEnter = 0;
        this.bottomFlag = 0;
        this.partitionTopicId = "";
    }

    public SGetTagRecommModuleListReq(SUinSession session, String tagName) {
        super();
        this.session = session;
        this.tagName = tagName;
        this.feedsLength = 0;
        this.type = 0;
        this.id = "";
        this.isFirstEnter = 0;
        this.bottomFlag = 0;
        this.partitionTopicId = "";
    }

    public SGetTagRecommModuleListReq(SUinSession session, String tagName, int feedsLength) {
        super();
        this.session = session;
        this.tagName = tagName;
        this.feedsLength = feedsLength;
        this.type = 0;
        this.id = "";
        this.isFirstEnter = 0;
        this.bottomFlag = 0;
        this.partitionTopicId = "";
    }

    public SGetTagRecommModuleListReq(SUinSession session, String tagName, int feedsLength, int type) {
        super();
        this.session = session;
        this.tagName = tagName;
        this.feedsLength = feedsLength;
        this.type = type;
        this.id = "";
        this.isFirstEnter = 0;
        this.bottomFlag = 0;
        this.partitionTopicId = "";
    }

    public SGetTagRecommModuleListReq(SUinSession session, String tagName, int feedsLength, int type, String id) {
        super();
        this.session = session;
        this.tagName = tagName;
        this.feedsLength = feedsLength;
        this.type = type;
        this.id = id;
        this.isFirstEnter = 0;
        this.bottomFlag = 0;
        this.partitionTopicId = "";
    }

    public SGetTagRecommModuleListReq(SUinSession session, String tagName, int feedsLength, int type, String id, int isFirstEnter) {
        super();
        this.session = session;
        this.tagName = tagName;
        this.feedsLength = feedsLength;
        this.type = type;
        this.id = id;
        this.isFirstEnter = isFirstEnter;
        this.bottomFlag = 0;
        this.partitionTopicId = "";
    }

    public SGetTagRecommModuleListReq(SUinSession session, String tagName, int feedsLength, int type, String id, int isFirstEnter, int bottomFlag) {
        super();
        this.session = session;
        this.tagName = tagName;
        this.feedsLength = feedsLength;
        this.type = type;
        this.id = id;
        this.isFirstEnter = isFirstEnter;
        this.bottomFlag = bottomFlag;
        this.partitionTopicId = "";
    }

    public SGetTagRecommModuleListReq(SUinSession session, String tagName, int feedsLength, int type, String id, int isFirstEnter, int bottomFlag, String partitionTopicId) {
        super();
        this.session = session;
        this.tagName = tagName;
        this.feedsLength = feedsLength;
        this.type = type;
        this.id = id;
        this.isFirstEnter = isFirstEnter;
        this.bottomFlag = bottomFlag;
        this.partitionTopicId = partitionTopicId;
    }

    /**
     * Tag 2 is not used here: feedsLength is written at tag 3, and readFrom reads the same
     * numbers, so the two methods must change together. Ints are always written, even when 0, and
     * null references are skipped.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if(this.session != null) {
            _os.write(this.session, 0);
        }

        if(this.tagName != null) {
            _os.write(this.tagName, 1);
        }

        _os.write(this.feedsLength, 3);
        _os.write(this.type, 4);
        if(this.id != null) {
            _os.write(this.id, 5);
        }

        _os.write(this.isFirstEnter, 6);
        _os.write(this.bottomFlag, 7);
        if(this.partitionTopicId != null) {
            _os.write(this.partitionTopicId, 8);
        }
    }

    /**
     * All tags are optional. Ints keep their current value when absent, while a missing string or
     * session comes back as null, even if it held "" or an object before.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The cached session is only the type template; the field receives the struct the stream
        // builds, or null when tag 0 is missing.
        this.session = ((SUinSession)_is.read(SGetTagRecommModuleListReq.cache_session, 0, false));
        this.tagName = _is.readString(1, false);
        this.feedsLength = _is.read(this.feedsLength, 3, false);
        this.type = _is.read(this.type, 4, false);
        this.id = _is.readString(5, false);
        this.isFirstEnter = _is.read(this.isFirstEnter, 6, false);
        this.bottomFlag = _is.read(this.bottomFlag, 7, false);
        this.partitionTopicId = _is.readString(8, false);
    }
}
