/*
 * Holds one page of a follow list reply under JCE tags 0 to 5: a return code, error message,
 * index, end flag, user entries and a total count. writeTo skips the message and list when null.
 * readFrom reads every tag as optional, keeps the current value for absent numeric tags, and
 * decodes the list with cache_list as its element template.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.dorlevel.wns.protocols.community.SCommunityUserInfo;

import java.util.ArrayList;

public final class SGetFollowListRsp extends JceStruct {

    static ArrayList<SCommunityUserInfo> cache_list = new ArrayList<>();

    public int ret = 0;
    public String errMsg = "";
    public long index = 0;
    public int isEnd = 0;
    public ArrayList<SCommunityUserInfo> list = null;
    public long total = 0;

    public SGetFollowListRsp() {
    }

    public SGetFollowListRsp(int ret, String errMsg, long index, int isEnd,
        ArrayList<SCommunityUserInfo> list, long total) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
        this.isEnd = isEnd;
        this.list = list;
        this.total = total;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.ret, 0);
        if (this.errMsg != null) {
            jceOutputStream.write(this.errMsg, 1);
        }
        // index is a long while isEnd is an int. readFrom passes the same-typed field as the
        // default, so changing one type means changing both methods.
        jceOutputStream.write(this.index, 2);
        jceOutputStream.write(this.isEnd, 3);
        if (this.list != null) {
            jceOutputStream.write(this.list, 4);
        }
        jceOutputStream.write(this.total, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.ret = jceInputStream.read(this.ret, 0, false);
        this.errMsg = jceInputStream.readString(1, false);
        this.index = jceInputStream.read(this.index, 2, false);
        this.isEnd = jceInputStream.read(this.isEnd, 3, false);
        this.list = (ArrayList<SCommunityUserInfo>) jceInputStream.read(cache_list, 4, false);
        this.total = jceInputStream.read(this.total, 5, false);
    }

    static {
        // One default SCommunityUserInfo in cache_list tells the decoder which element type to
        // build for tag 4.
        SCommunityUserInfo sCommunityUserInfo = new SCommunityUserInfo();
        cache_list.add(sCommunityUserInfo);
    }
}
