/*
 * Holds a reply struct with an int status under tag 0 and an optional list of longs under tag 1;
 * the list is written only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetOneItemTopicListRsp extends JceStruct {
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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // A null list means tag 1 is absent. An empty list is still emitted.
        if (this.topicList != null) {
            _os.write(this.topicList, 1);
        }
    }

    static {
        // The single zero element marks the list items as longs for decoding tag 1.
        cache_topicList = new ArrayList<>();
        cache_topicList.add(Long.valueOf(0));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional, so neither a missing status nor a missing list makes the decode
        // throw. A missing ret keeps its current value.
        this.ret = _is.read(this.ret, 0, false);
        this.topicList = (ArrayList) _is.read((Object) cache_topicList, 1, false);
    }

}
