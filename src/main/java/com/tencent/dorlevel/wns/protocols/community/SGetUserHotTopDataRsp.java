/*
 * Carries a user hot-top response in the JCE format: a status pair, two times, a name, an STopItem
 * list, the isEnd and lastIndex values, and a map from Long to Long under tag 8. Constructors fill
 * a leading run of fields in declaration order. writeTo emits primitives unconditionally and
 * reference fields only when non-null. readFrom restores every field from the same tags, passing
 * the shared static samples for the list and the map. Tags 0 to 8 must match between writeTo and
 * readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SGetUserHotTopDataRsp extends JceStruct {
    /**
     * Static sample for decoding tag 5. It is shared by all instances, so changing it changes how
     * every later read decodes its list.
     */
    static ArrayList<STopItem> cache_list = new ArrayList<>();
    /**
     * Static sample for decoding tag 8. It is filled in the static block with one entry so that
     * the reader can see the key and value types.
     */
    static Map<Long, Long> cache_userTopicCount;
    private static final long serialVersionUID = 0;
    public long displayTime;
    public String errMsg;
    public int isEnd;
    public long lastIndex;
    public ArrayList<STopItem> list;
    public String name;
    public int ret;
    public long timestamp;
    public Map<Long, Long> userTopicCount;

    static {
        // One STopItem gives the reader the element type, which erasure removes from the list at
        // runtime.
        cache_list.add(new STopItem());
        cache_userTopicCount = new HashMap<>();
        // The single 0L to 0L entry exists only to show that both keys and values are Long. It is
        // not copied into decoded results as data.
        cache_userTopicCount.put(0L, 0L);
    }

    /**
     * Sets every field to its default: zero for numbers, empty strings for text, and null for the
     * list and the map. A default instance therefore writes tags 0 to 4, 6 and 7, and skips 5 and
     * 8.
     */
    public SGetUserHotTopDataRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.lastIndex = 0L;
        this.userTopicCount = null;
    }

    /**
     * Each longer overload repeats the full reset and then overwrites a prefix of fields. For
     * example, new SGetUserHotTopDataRsp(0, "", 10) sets timestamp to 10, while displayTime stays
     * 0 and list stays null.
     */
    public SGetUserHotTopDataRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.lastIndex = 0L;
        this.userTopicCount = null;
        this.ret = ret;
    }

    public SGetUserHotTopDataRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.lastIndex = 0L;
        this.userTopicCount = null;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetUserHotTopDataRsp(int ret, String errMsg, long timestamp) {
        this.ret = 0;
        this.errMsg = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.lastIndex = 0L;
        this.userTopicCount = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.timestamp = timestamp;
    }

    public SGetUserHotTopDataRsp(int ret, String errMsg, long timestamp, long displayTime) {
        this.ret = 0;
        this.errMsg = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.lastIndex = 0L;
        this.userTopicCount = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
    }

    public SGetUserHotTopDataRsp(int ret, String errMsg, long timestamp, long displayTime, String name) {
        this.ret = 0;
        this.errMsg = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.lastIndex = 0L;
        this.userTopicCount = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
    }

    public SGetUserHotTopDataRsp(int ret, String errMsg, long timestamp, long displayTime, String name, ArrayList<STopItem> list) {
        this.ret = 0;
        this.errMsg = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.lastIndex = 0L;
        this.userTopicCount = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
        this.list = list;
    }

    public SGetUserHotTopDataRsp(int ret, String errMsg, long timestamp, long displayTime, String name, ArrayList<STopItem> list, int isEnd) {
        this.ret = 0;
        this.errMsg = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.lastIndex = 0L;
        this.userTopicCount = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
        this.list = list;
        this.isEnd = isEnd;
    }

    public SGetUserHotTopDataRsp(int ret, String errMsg, long timestamp, long displayTime, String name, ArrayList<STopItem> list, int isEnd, long lastIndex) {
        this.ret = 0;
        this.errMsg = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.lastIndex = 0L;
        this.userTopicCount = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
        this.list = list;
        this.isEnd = isEnd;
        this.lastIndex = lastIndex;
    }

    /**
     * The list and the map are stored by reference, not copied, so later changes by the caller
     * reach this object and what writeTo emits.
     */
    public SGetUserHotTopDataRsp(int ret, String errMsg, long timestamp, long displayTime, String name, ArrayList<STopItem> list, int isEnd, long lastIndex, Map<Long, Long> userTopicCount) {
        this.ret = 0;
        this.errMsg = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.lastIndex = 0L;
        this.userTopicCount = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
        this.list = list;
        this.isEnd = isEnd;
        this.lastIndex = lastIndex;
        this.userTopicCount = userTopicCount;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            outputStream.write(this.errMsg, 1);
        }
        outputStream.write(this.timestamp, 2);
        outputStream.write(this.displayTime, 3);
        if (this.name != null) {
            outputStream.write(this.name, 4);
        }
        if (this.list != null) {
            outputStream.write(this.list, 5);
        }
        outputStream.write(this.isEnd, 6);
        outputStream.write(this.lastIndex, 7);
        // An empty map is still written. Only null suppresses tag 8.
        if (this.userTopicCount != null) {
            outputStream.write(this.userTopicCount, 8);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        this.ret = inputStream.read(this.ret, 0, false);
        this.errMsg = inputStream.readString(1, false);
        this.timestamp = inputStream.read(this.timestamp, 2, false);
        this.displayTime = inputStream.read(this.displayTime, 3, false);
        this.name = inputStream.readString(4, false);
        // The result is cast to a raw ArrayList because read returns Object, with the element type
        // taken from cache_list.
        this.list = (ArrayList) inputStream.read((Object) cache_list, 5, false);
        this.isEnd = inputStream.read(this.isEnd, 6, false);
        this.lastIndex = inputStream.read(this.lastIndex, 7, false);
        // The result is cast to a raw Map, with key and value types taken from the sample entry in
        // cache_userTopicCount.
        this.userTopicCount = (Map) inputStream.read((Object) cache_userTopicCount, 8, false);
    }
}
