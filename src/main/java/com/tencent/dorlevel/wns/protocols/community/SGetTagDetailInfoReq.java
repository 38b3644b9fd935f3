/*
 * Builds the request for a tag's detail page, carrying the session, the tag name, paging values
 * and a partition topic id under tags 0 to 6. writeTo sends the four int fields every time and
 * drops any null reference field. readFrom reads each tag as optional, so a sender that omits
 * later tags still decodes. The static cache_session gives the decoder the struct type for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTagDetailInfoReq extends JceStruct {
    public SUinSession session = null;
    public String tag = "";
    /**
     * Paging position and size are plain ints with no range check here, so whatever the caller
     * sets, including 0 or negatives, is sent unchanged.
     */
    public int listIndex = 0;
    public int listSize = 0;
    public int isFirstEnter = 0;
    public int bottomFlag = 0;
    public String partitionTopicId = "";
    /**
     * Each constructor sets one more field than the previous, following tag order. For example,
     * the four-argument form leaves isFirstEnter and bottomFlag at 0 and partitionTopicId as "".
     */
    public SGetTagDetailInfoReq() {
    }
    public SGetTagDetailInfoReq(SUinSession session) {
        this.session = session;
    }
    public SGetTagDetailInfoReq(SUinSession session, String tag) {
        this.session = session;
        this.tag = tag;
    }
    public SGetTagDetailInfoReq(SUinSession session, String tag, int listIndex) {
        this.session = session;
        this.tag = tag;
        this.listIndex = listIndex;
    }
    public SGetTagDetailInfoReq(SUinSession session, String tag, int listIndex, int listSize) {
        this.session = session;
        this.tag = tag;
        this.listIndex = listIndex;
        this.listSize = listSize;
    }
    public SGetTagDetailInfoReq(SUinSession session, String tag, int listIndex, int listSize, int isFirstEnter) {
        this.session = session;
        this.tag = tag;
        this.listIndex = listIndex;
        this.listSize = listSize;
        this.isFirstEnter = isFirstEnter;
    }
    public SGetTagDetailInfoReq(SUinSession session, String tag, int listIndex, int listSize, int isFirstEnter, int bottomFlag) {
        this.session = session;
        this.tag = tag;
        this.listIndex = listIndex;
        this.listSize = listSize;
        this.isFirstEnter = isFirstEnter;
        this.bottomFlag = bottomFlag;
    }
    public SGetTagDetailInfoReq(SUinSession session, String tag, int listIndex, int listSize, int isFirstEnter, int bottomFlag, String partitionTopicId) {
        this.session = session;
        this.tag = tag;
        this.listIndex = listIndex;
        this.listSize = listSize;
        this.isFirstEnter = isFirstEnter;
        this.bottomFlag = bottomFlag;
        this.partitionTopicId = partitionTopicId;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != session) {
            _os.write(session, 0);
        }
        if (null != tag) {
            _os.write(tag, 1);
        }
        _os.write(listIndex, 2);
        _os.write(listSize, 3);
        _os.write(isFirstEnter, 4);
        _os.write(bottomFlag, 5);
        if (null != partitionTopicId) {
            _os.write(partitionTopicId, 6);
        }
    }
    static SUinSession cache_session = new SUinSession();
    @Override
    public void readFrom(JceInputStream _is) {
        // The session is decoded against the shared cache_session template, and tags 1 to 6 follow
        // in the same ascending order that writeTo uses.
        this.session = (SUinSession)_is.read(cache_session, 0, false);
        this.tag = _is.readString(1, false);
        this.listIndex = _is.read(this.listIndex, 2, false);
        this.listSize = _is.read(this.listSize, 3, false);
        this.isFirstEnter = _is.read(this.isFirstEnter, 4, false);
        this.bottomFlag = _is.read(this.bottomFlag, 5, false);
        this.partitionTopicId = _is.readString(6, false);
    }
    private static final long serialVersionUID = 0L;
}
