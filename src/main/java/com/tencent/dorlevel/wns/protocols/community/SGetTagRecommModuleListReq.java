package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Tag recommend-module request. Fields use numbers 0, 1 and 3 to 8, and no field uses number 2.
 * writeTo and readFrom must keep the same number per field.
 */
public final class SGetTagRecommModuleListReq extends O0000Oo0 {

    private static final long serialVersionUID = 0L;

    static SUinSession cache_session;

    static {
        // Single shared SUinSession instance, passed by readFrom for number 0.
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
     * session starts as null, so writeTo leaves out number 0 until a session is set.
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

    /**
     * Fields not passed keep the no-arg defaults. tagName is stored as given, including null.
     */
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

    @Override
    public void writeTo(O0000OOo _os) {
        // With a null session, the output begins at number 1.
        if(this.session != null) {
            _os.O000000o(this.session, 0);
        }

        if(this.tagName != null) {
            _os.O000000o(this.tagName, 1);
        }

        // The output jumps from number 1 to number 3, and readFrom skips 2 the same way.
        _os.O000000o(this.feedsLength, 3);
        _os.O000000o(this.type, 4);
        if(this.id != null) {
            _os.O000000o(this.id, 5);
        }

        _os.O000000o(this.isFirstEnter, 6);
        _os.O000000o(this.bottomFlag, 7);
        if(this.partitionTopicId != null) {
            _os.O000000o(this.partitionTopicId, 8);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        // Reads use the same numbers and order as writeTo, and the session is cast from the
        // result.
        this.session = ((SUinSession)_is.O000000o(SGetTagRecommModuleListReq.cache_session, 0, false));
        this.tagName = _is.O000000o(1, false);
        this.feedsLength = _is.O000000o(this.feedsLength, 3, false);
        this.type = _is.O000000o(this.type, 4, false);
        this.id = _is.O000000o(5, false);
        this.isFirstEnter = _is.O000000o(this.isFirstEnter, 6, false);
        this.bottomFlag = _is.O000000o(this.bottomFlag, 7, false);
        this.partitionTopicId = _is.O000000o(8, false);
    }
}
