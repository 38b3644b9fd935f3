package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response with ret at tag 0 and topicList at tag 1.
 */
public final class SGetOneItemTopicListRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static ArrayList<Long> cache_topicList;
    public int ret;
    public ArrayList<Long> topicList;

    public SGetOneItemTopicListRsp() {
        this.ret = 0;
        this.topicList = null;
    }

    public SGetOneItemTopicListRsp(int ret) {
        this.ret = 0;
        this.topicList = null;
        this.ret = ret;
    }

    public SGetOneItemTopicListRsp(int ret, ArrayList<Long> topicList) {
        this.ret = 0;
        this.topicList = null;
        this.ret = ret;
        this.topicList = topicList;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // ret is always written. topicList is written only when it is non-null.
        _os.O000000o(this.ret, 0);
        if (this.topicList != null) {
            _os.O000000o(this.topicList, 1);
        }
    }

    static {
        // The cache list holds one Long entry, 0, and is passed to the reader for tag 1.
        cache_topicList = new ArrayList<>();
        cache_topicList.add(Long.valueOf(0));
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.ret = _is.O000000o(this.ret, 0, false);
        this.topicList = (ArrayList) _is.O000000o((Object) cache_topicList, 1, false);
    }

}
