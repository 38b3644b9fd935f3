/*
 * Returns a page of feed items as a JCE struct, together with a result code and message, an end
 * flag, a rule value, a total, a String-to-Long map, a top count and a timestamp cursor. writeTo
 * encodes these under tags 0 to 8, omitting the message, list and map when they are null. readFrom
 * reads the same tags as optional. The two static collections give the decoder the element types
 * it needs for the list and the map.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SPersonalDynamicRsp extends JceStruct {
    /**
     * The static block adds one SFeeds here, so reading tag 2 yields SFeeds elements.
     */
    static ArrayList<SFeeds> cache_list = new ArrayList();
    /**
     * readFrom passes this map to the stream so tag 6 decodes with String keys and Long values.
     * The one entry the static block adds is what carries those types.
     */
    static Map<String, Long> cache_topTopic = new HashMap();
    private static final long serialVersionUID = 0;
    public String errMsg = "";
    public int isEnd = 0;
    public ArrayList<SFeeds> list = null;
    public long lastFeedTs = 0;
    public int rule = 0;
    public int ret = 0;
    public int topCount = 0;
    public Map<String, Long> topTopic = null;
    public int total = 0;

    static {
        // The reads of tags 2 and 6 take their element types from these entries.
        cache_list.add(new SFeeds());
        cache_topTopic.put("", Long.valueOf(0));
    }

    public SPersonalDynamicRsp() {
    }

    public SPersonalDynamicRsp(int ret) {
        this.ret = ret;
    }

    public SPersonalDynamicRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SPersonalDynamicRsp(int ret, String errMsg, ArrayList<SFeeds> list) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
    }

    public SPersonalDynamicRsp(int ret, String errMsg, ArrayList<SFeeds> list, int isEnd) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.isEnd = isEnd;
    }

    public SPersonalDynamicRsp(int ret, String errMsg, ArrayList<SFeeds> list, int isEnd, int rule) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.isEnd = isEnd;
        this.rule = rule;
    }

    public SPersonalDynamicRsp(int ret, String errMsg, ArrayList<SFeeds> list, int isEnd, int rule, int total) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.isEnd = isEnd;
        this.rule = rule;
        this.total = total;
    }

    public SPersonalDynamicRsp(int ret, String errMsg, ArrayList<SFeeds> list, int isEnd, int rule, int total, Map<String, Long> topTopic) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.isEnd = isEnd;
        this.rule = rule;
        this.total = total;
        this.topTopic = topTopic;
    }

    public SPersonalDynamicRsp(int ret, String errMsg, ArrayList<SFeeds> list, int isEnd, int rule, int total, Map<String, Long> topTopic, int topCount) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.isEnd = isEnd;
        this.rule = rule;
        this.total = total;
        this.topTopic = topTopic;
        this.topCount = topCount;
    }

    public SPersonalDynamicRsp(int ret, String errMsg, ArrayList<SFeeds> list, int isEnd, int rule, int total, Map<String, Long> topTopic, int topCount, long lastFeedTs) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.list = list;
        this.isEnd = isEnd;
        this.rule = rule;
        this.total = total;
        this.topTopic = topTopic;
        this.topCount = topCount;
        this.lastFeedTs = lastFeedTs;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // ret and all the int and long fields are always written. For example, a response built
        // with only ret set to 1 encodes tag 0 as 1, tags 3, 4, 5, 7 and 8 as 0, and tag 1 as
        // well, since errMsg starts non-null. Tags 2 and 6 are left out.
        _os.write(this.ret, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        if (this.list != null) {
            _os.write(this.list, 2);
        }
        _os.write(this.isEnd, 3);
        _os.write(this.rule, 4);
        _os.write(this.total, 5);
        if (this.topTopic != null) {
            _os.write(this.topTopic, 6);
        }
        _os.write(this.topCount, 7);
        _os.write(this.lastFeedTs, 8);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read with the same numbers writeTo uses. Changing a number on only one side
        // would put values into the wrong fields or drop them.
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.list = (ArrayList) _is.read(cache_list, 2, false);
        this.isEnd = _is.read(this.isEnd, 3, false);
        this.rule = _is.read(this.rule, 4, false);
        this.total = _is.read(this.total, 5, false);
        this.topTopic = (Map) _is.read(cache_topTopic, 6, false);
        this.topCount = _is.read(this.topCount, 7, false);
        this.lastFeedTs = _is.read(this.lastFeedTs, 8, false);
    }
}
