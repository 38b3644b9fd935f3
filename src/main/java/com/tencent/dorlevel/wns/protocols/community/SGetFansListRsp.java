/*
 * Holds a reply to the fans list request: a result code, an error message, paging values, an end
 * flag, a list of user info structs, a total and two further long values under JCE tags 0 to 7.
 * writeTo and readFrom use the same field-to-tag pairing, so a change to one must be made in both.
 * The list is decoded through a static template list. The field initializer creates the template
 * and the static block then adds its one element; both run in textual order when the class loads.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetFansListRsp extends JceStruct {

    /**
     * Created here and given its template element in the static block below; the stream reads the
     * element type of tag 4 from that element.
     */
    static ArrayList<SCommunityUserInfo> cache_list = new ArrayList();
    private static final long serialVersionUID = 0;
    public int ret;
    public String errMsg;
    public long index;
    public int isEnd;
    public ArrayList<SCommunityUserInfo> list;
    public long total;
    public long lastUin;
    public long lastUnreadFansTime;

    /**
     * Defaults are ret 0, an empty errMsg, a null list and zeros for the remaining numbers.
     * readFrom keeps these numeric defaults for absent tags because it passes current values as
     * fallbacks.
     */
    public SGetFansListRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0;
        this.isEnd = 0;
        this.list = null;
        this.total = 0;
        this.lastUin = 0;
        this.lastUnreadFansTime = 0;
    }

    /**
     * Every constructor resets all fields to the defaults and then assigns its parameters in
     * declaration order, one more field for each added argument.
     */
    public SGetFansListRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0;
        this.isEnd = 0;
        this.list = null;
        this.total = 0;
        this.lastUin = 0;
        this.lastUnreadFansTime = 0;
        this.ret = ret;
    }

    public SGetFansListRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0;
        this.isEnd = 0;
        this.list = null;
        this.total = 0;
        this.lastUin = 0;
        this.lastUnreadFansTime = 0;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetFansListRsp(int ret, String errMsg, long index) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0;
        this.isEnd = 0;
        this.list = null;
        this.total = 0;
        this.lastUin = 0;
        this.lastUnreadFansTime = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
    }

    public SGetFansListRsp(int ret, String errMsg, long index, int isEnd) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0;
        this.isEnd = 0;
        this.list = null;
        this.total = 0;
        this.lastUin = 0;
        this.lastUnreadFansTime = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
        this.isEnd = isEnd;
    }

    /**
     * Here list keeps the caller's reference, while total, lastUin and lastUnreadFansTime stay at
     * 0.
     */
    public SGetFansListRsp(int ret, String errMsg, long index, int isEnd, ArrayList<SCommunityUserInfo> list) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0;
        this.isEnd = 0;
        this.list = null;
        this.total = 0;
        this.lastUin = 0;
        this.lastUnreadFansTime = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
        this.isEnd = isEnd;
        this.list = list;
    }

    public SGetFansListRsp(int ret, String errMsg, long index, int isEnd, ArrayList<SCommunityUserInfo> list, long total) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0;
        this.isEnd = 0;
        this.list = null;
        this.total = 0;
        this.lastUin = 0;
        this.lastUnreadFansTime = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
        this.isEnd = isEnd;
        this.list = list;
        this.total = total;
    }

    public SGetFansListRsp(int ret, String errMsg, long index, int isEnd, ArrayList<SCommunityUserInfo> list, long total, long lastUin) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0;
        this.isEnd = 0;
        this.list = null;
        this.total = 0;
        this.lastUin = 0;
        this.lastUnreadFansTime = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
        this.isEnd = isEnd;
        this.list = list;
        this.total = total;
        this.lastUin = lastUin;
    }

    public SGetFansListRsp(int ret, String errMsg, long index, int isEnd, ArrayList<SCommunityUserInfo> list, long total, long lastUin, long lastUnreadFansTime) {
        this.ret = 0;
        this.errMsg = "";
        this.index = 0;
        this.isEnd = 0;
        this.list = null;
        this.total = 0;
        this.lastUin = 0;
        this.lastUnreadFansTime = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.index = index;
        this.isEnd = isEnd;
        this.list = list;
        this.total = total;
        this.lastUin = lastUin;
        this.lastUnreadFansTime = lastUnreadFansTime;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // ret, index, isEnd, total, lastUin and lastUnreadFansTime are written unconditionally, so
        // a zero value and an absent value look different on the wire.
        out.write(this.ret, 0);
        // A null errMsg is skipped, so tag 1 may be absent.
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }

        out.write(this.index, 2);
        out.write(this.isEnd, 3);
        // A null list is skipped rather than written as empty, so a reader gets no tag 4 at all.
        if (this.list != null) {
            out.write(this.list, 4);
        }

        out.write(this.total, 5);
        out.write(this.lastUin, 6);
        out.write(this.lastUnreadFansTime, 7);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The false flag makes every tag optional. For a default-built object, a stream carrying
        // only tags 0 and 4 leaves index, isEnd, total and the last two longs at 0.
        this.ret = in.read(this.ret, 0, false);
        this.errMsg = in.readString(1, false);
        this.index = in.read(this.index, 2, false);
        this.isEnd = in.read(this.isEnd, 3, false);
        // The raw cast leaves the element type of the decoded list to the template element.
        this.list = (ArrayList) in.read((Object) cache_list, 4, false);
        this.total = in.read(this.total, 5, false);
        this.lastUin = in.read(this.lastUin, 6, false);
        this.lastUnreadFansTime = in.read(this.lastUnreadFansTime, 7, false);
    }

    static {
        // One empty SCommunityUserInfo marks the element type; its field values play no part in
        // decoding.
        SCommunityUserInfo info = new SCommunityUserInfo();
        cache_list.add(info);
    }
}
