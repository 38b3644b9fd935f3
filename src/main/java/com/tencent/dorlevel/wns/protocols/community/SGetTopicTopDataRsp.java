/*
 * Carries a topic-top data response in the JCE wire format: a status pair (ret, errMsg), topic
 * identifiers and times, a list of STopItem entries, the isEnd and lastIndex values, an
 * STotalSubTab and a description string. Constructors fill a leading run of fields in declaration
 * order. writeTo serializes each field under a fixed tag from 0 to 11, and readFrom restores the
 * fields from the same tags. The two static cache objects are shared by every instance and serve
 * only as type samples that readFrom passes to the input stream. Tags and field types must stay
 * the same in writeTo and readFrom, because the peer decodes by tag number, not by field order.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetTopicTopDataRsp extends JceStruct {
    /**
     * Sample list handed to readFrom for tag 7. It is static and not final, so every instance
     * reads through the same object, and changing it changes how every later response decodes its
     * list.
     */
    static ArrayList<STopItem> cache_list = new ArrayList<>();
    /**
     * Sample struct handed to readFrom for tag 9. It is shared by all instances in the same way as
     * cache_list.
     */
    static STotalSubTab cache_subtabs;
    private static final long serialVersionUID = 0;
    public long displayTime;
    public String errMsg;
    public int isEnd;
    public long lastIndex;
    /**
     * Null by default. When null, writeTo leaves tag 7 out of the output entirely.
     */
    public ArrayList<STopItem> list;
    public String name;
    public String powerTopDesc;
    public int ret;
    /**
     * Null by default. When null, writeTo leaves tag 9 out of the output.
     */
    public STotalSubTab subtabs;
    public String tagname;
    public long timestamp;
    public long topId;

    static {
        // Generic element types are erased at runtime, so the list needs one real STopItem for the
        // reader to know what element type to build. An empty sample list would carry no element
        // type.
        cache_list.add(new STopItem());
        cache_subtabs = new STotalSubTab();
    }

    /**
     * Sets every field to its default: zero for numbers, empty strings for text and null for the
     * list and the nested struct. A default instance therefore writes every tag except 7 and 9.
     */
    public SGetTopicTopDataRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.subtabs = null;
        this.lastIndex = 0L;
        this.powerTopDesc = "";
    }

    /**
     * Each longer overload first repeats the full reset and then overwrites a prefix of the fields
     * in declaration order. For example, new SGetTopicTopDataRsp(-1, "err") ends with ret -1 and
     * errMsg "err", while topId stays 0, list stays null and powerTopDesc stays "".
     */
    public SGetTopicTopDataRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.subtabs = null;
        this.lastIndex = 0L;
        this.powerTopDesc = "";
        this.ret = ret;
    }

    public SGetTopicTopDataRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.subtabs = null;
        this.lastIndex = 0L;
        this.powerTopDesc = "";
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetTopicTopDataRsp(int ret, String errMsg, long topId) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.subtabs = null;
        this.lastIndex = 0L;
        this.powerTopDesc = "";
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
    }

    public SGetTopicTopDataRsp(int ret, String errMsg, long topId, String tagname) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.subtabs = null;
        this.lastIndex = 0L;
        this.powerTopDesc = "";
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
        this.tagname = tagname;
    }

    public SGetTopicTopDataRsp(int ret, String errMsg, long topId, String tagname, long timestamp) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.subtabs = null;
        this.lastIndex = 0L;
        this.powerTopDesc = "";
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
    }

    public SGetTopicTopDataRsp(int ret, String errMsg, long topId, String tagname, long timestamp, long displayTime) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.subtabs = null;
        this.lastIndex = 0L;
        this.powerTopDesc = "";
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
    }

    public SGetTopicTopDataRsp(int ret, String errMsg, long topId, String tagname, long timestamp, long displayTime, String name) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.subtabs = null;
        this.lastIndex = 0L;
        this.powerTopDesc = "";
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
    }

    /**
     * The list reference is stored as given, not copied. Later changes the caller makes to that
     * list show up in this object and in anything writeTo emits afterwards.
     */
    public SGetTopicTopDataRsp(int ret, String errMsg, long topId, String tagname, long timestamp, long displayTime, String name, ArrayList<STopItem> list) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.subtabs = null;
        this.lastIndex = 0L;
        this.powerTopDesc = "";
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
        this.list = list;
    }

    public SGetTopicTopDataRsp(int ret, String errMsg, long topId, String tagname, long timestamp, long displayTime, String name, ArrayList<STopItem> list, int isEnd) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.subtabs = null;
        this.lastIndex = 0L;
        this.powerTopDesc = "";
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
        this.list = list;
        this.isEnd = isEnd;
    }

    /**
     * subtabs is stored by reference, like list. Passing null here keeps tag 9 out of the output.
     */
    public SGetTopicTopDataRsp(int ret, String errMsg, long topId, String tagname, long timestamp, long displayTime, String name, ArrayList<STopItem> list, int isEnd, STotalSubTab subtabs) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.subtabs = null;
        this.lastIndex = 0L;
        this.powerTopDesc = "";
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
        this.list = list;
        this.isEnd = isEnd;
        this.subtabs = subtabs;
    }

    public SGetTopicTopDataRsp(int ret, String errMsg, long topId, String tagname, long timestamp, long displayTime, String name, ArrayList<STopItem> list, int isEnd, STotalSubTab subtabs, long lastIndex) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.subtabs = null;
        this.lastIndex = 0L;
        this.powerTopDesc = "";
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
        this.list = list;
        this.isEnd = isEnd;
        this.subtabs = subtabs;
        this.lastIndex = lastIndex;
    }

    /**
     * Sets all twelve fields. Any String argument passed as null makes writeTo skip that field's
     * tag.
     */
    public SGetTopicTopDataRsp(int ret, String errMsg, long topId, String tagname, long timestamp, long displayTime, String name, ArrayList<STopItem> list, int isEnd, STotalSubTab subtabs, long lastIndex, String powerTopDesc) {
        this.ret = 0;
        this.errMsg = "";
        this.topId = 0L;
        this.tagname = "";
        this.timestamp = 0L;
        this.displayTime = 0L;
        this.name = "";
        this.list = null;
        this.isEnd = 0;
        this.subtabs = null;
        this.lastIndex = 0L;
        this.powerTopDesc = "";
        this.ret = ret;
        this.errMsg = errMsg;
        this.topId = topId;
        this.tagname = tagname;
        this.timestamp = timestamp;
        this.displayTime = displayTime;
        this.name = name;
        this.list = list;
        this.isEnd = isEnd;
        this.subtabs = subtabs;
        this.lastIndex = lastIndex;
        this.powerTopDesc = powerTopDesc;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.ret, 0);
        // A null string is skipped rather than written, so the receiver sees the tag as absent,
        // not as an empty value.
        if (this.errMsg != null) {
            outputStream.write(this.errMsg, 1);
        }
        outputStream.write(this.topId, 2);
        if (this.tagname != null) {
            outputStream.write(this.tagname, 3);
        }
        outputStream.write(this.timestamp, 4);
        outputStream.write(this.displayTime, 5);
        if (this.name != null) {
            outputStream.write(this.name, 6);
        }
        // Only a non-null list is written. An empty list is still written, as a tag with zero
        // elements.
        if (this.list != null) {
            outputStream.write(this.list, 7);
        }
        outputStream.write(this.isEnd, 8);
        if (this.subtabs != null) {
            outputStream.write(this.subtabs, 9);
        }
        outputStream.write(this.lastIndex, 10);
        if (this.powerTopDesc != null) {
            outputStream.write(this.powerTopDesc, 11);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream inputStream) {
        // Every read passes false as the last argument, so each tag is optional. For numeric
        // fields the current value is passed in as the fallback, so a missing tag leaves whatever
        // value the instance already held.
        this.ret = inputStream.read(this.ret, 0, false);
        // String reads take no fallback argument, so the constructor's empty default is not passed
        // into this call.
        this.errMsg = inputStream.readString(1, false);
        this.topId = inputStream.read(this.topId, 2, false);
        this.tagname = inputStream.readString(3, false);
        this.timestamp = inputStream.read(this.timestamp, 4, false);
        this.displayTime = inputStream.read(this.displayTime, 5, false);
        this.name = inputStream.readString(6, false);
        // The shared cache_list tells the stream which element type to decode. The result is cast
        // to a raw ArrayList because read returns Object.
        this.list = (ArrayList) inputStream.read((Object) cache_list, 7, false);
        this.isEnd = inputStream.read(this.isEnd, 8, false);
        // cache_subtabs is passed only as a sample of the struct type to decode for tag 9.
        this.subtabs = (STotalSubTab) inputStream.read(cache_subtabs, 9, false);
        this.lastIndex = inputStream.read(this.lastIndex, 10, false);
        // powerTopDesc uses the highest tag, 11. A new field would need a fresh tag number in both
        // writeTo and readFrom.
        this.powerTopDesc = inputStream.readString(11, false);
    }
}
