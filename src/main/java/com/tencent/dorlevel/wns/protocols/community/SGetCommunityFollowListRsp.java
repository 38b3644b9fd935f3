/*
 * Encodes a follow-list response holding a result code, a message, an index, a list of
 * SCommunityUserInfo, two ints and a list of FollowListAlgorithm under tags 0 to 6. writeTo always
 * emits the four numeric fields and writes errMsg and both lists only when they are non-null.
 * readFrom treats every tag as optional and reads them back in the same ascending order. The two
 * static prototype lists are built once when the class loads, are shared by all decodes, and only
 * describe element types for the list reads.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetCommunityFollowListRsp extends JceStruct {
    static ArrayList<SCommunityUserInfo> listDefault;
    static ArrayList<FollowListAlgorithm> algorithmListDefault;
    private static final long serialVersionUID = 0;
    public int ret;
    public String errMsg;
    public long index;
    public ArrayList<SCommunityUserInfo> list;
    public int rule;
    public int algorithmSource;
    /**
     * Like list, this stays null unless a caller or readFrom sets it, and a null here means tag 6
     * is left out of the stream.
     */
    public ArrayList<FollowListAlgorithm> algorithmList;

    public SGetCommunityFollowListRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0L;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
    }

    public SGetCommunityFollowListRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0L;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.ret = ret;
    }

    public SGetCommunityFollowListRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0L;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetCommunityFollowListRsp(int ret, String errMsg, long index) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0L;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
    }

    public SGetCommunityFollowListRsp(int ret, String errMsg, long index, ArrayList<SCommunityUserInfo> list) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0L;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
        this.list = list;
    }

    public SGetCommunityFollowListRsp(int ret, String errMsg, long index, ArrayList<SCommunityUserInfo> list, int rule) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0L;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
        this.list = list;
        this.rule = rule;
    }

    public SGetCommunityFollowListRsp(int ret, String errMsg, long index, ArrayList<SCommunityUserInfo> list, int rule, int algorithmSource) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0L;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
    }

    /**
     * This is the widest constructor; the shorter overloads repeat the same reset of all seven
     * fields and stop assigning earlier. For example, (0, "ok", 10L) keeps list and algorithmList
     * null, so only tags 0, 1, 2, 4 and 5 are written.
     */
    public SGetCommunityFollowListRsp(int ret, String errMsg, long index, ArrayList<SCommunityUserInfo> list, int rule, int algorithmSource, ArrayList<FollowListAlgorithm> algorithmList) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0L;
        this.list = null;
        this.rule = 0;
        this.algorithmSource = 0;
        this.algorithmList = null;
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
        this.list = list;
        this.rule = rule;
        this.algorithmSource = algorithmSource;
        this.algorithmList = algorithmList;
    }

    // Prototype values that tell the decoder which element types to read.
    static {
        listDefault = new ArrayList<SCommunityUserInfo>();
        listDefault.add(new SCommunityUserInfo());
        algorithmListDefault = new ArrayList<FollowListAlgorithm>();
        algorithmListDefault.add(new FollowListAlgorithm());
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        // errMsg defaults to "", so it is normally written, and only an explicit null drops tag 1.
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        // Numeric fields have no null state and are always emitted, even when zero.
        jceOutputStream.write(this.index, 2);
        if (this.list != null) {
            jceOutputStream.write(this.list, 3);
        }
        jceOutputStream.write(this.rule, 4);
        jceOutputStream.write(this.algorithmSource, 5);
        if (this.algorithmList != null) {
            jceOutputStream.write(this.algorithmList, 6);
        }
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Passing the current field as the fallback means an absent tag keeps the constructor
        // value. For example, a payload with only tags 0 and 3 leaves index, rule and
        // algorithmSource at 0 on a fresh instance.
        this.ret = jceInputStream.read(this.ret, 0, false);
        // readString takes no fallback argument, so unlike the int reads, its result replaces the
        // field whether or not tag 1 is present.
        this.errMsg = jceInputStream.readString(1, false);
        this.index = jceInputStream.read(this.index, 2, false);
        // Reads must keep ascending tag order because the decoder moves forward through the
        // stream; reading tag 3 after tag 4 would miss it.
        this.list = (ArrayList<SCommunityUserInfo>)jceInputStream.read((Object) SGetCommunityFollowListRsp.listDefault, 3, false);
        this.rule = jceInputStream.read(this.rule, 4, false);
        this.algorithmSource = jceInputStream.read(this.algorithmSource, 5, false);
        this.algorithmList = (ArrayList<FollowListAlgorithm>)jceInputStream.read((Object) SGetCommunityFollowListRsp.algorithmListDefault, 6, false);
    }
}
