/*
 * Holds one page of a friend-list reply as a JCE struct. A status code, a message, the index
 * reached, an end flag and the page's QQFriendInfo entries travel under tags 0 to 4. writeTo and
 * readFrom must agree on tag numbers and element types, and the static one-element list supplies
 * the element type for tag 4. All tags are read as optional, so a missing int field keeps its
 * prior value instead of failing the decode.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetBoodoQQFriendListRsp extends JceStruct {

    /**
     * Holds one QQFriendInfo as the template that readFrom gives the reader for tag 4; it is
     * static, so every decode shares it.
     */
    static ArrayList<QQFriendInfo> cache_qqFriendList = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errMsg = "";
    public int listIndex = 0;
    public int isEnd = 0;
    public ArrayList<QQFriendInfo> qqFriendList = null;

    static {
        cache_qqFriendList.add(new QQFriendInfo());
    }

    public GetBoodoQQFriendListRsp() {
    }

    public GetBoodoQQFriendListRsp(int ret) {
        this.ret = ret;
    }

    public GetBoodoQQFriendListRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public GetBoodoQQFriendListRsp(int ret, String errMsg, int listIndex) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.listIndex = listIndex;
    }

    public GetBoodoQQFriendListRsp(int ret, String errMsg, int listIndex, int isEnd) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.listIndex = listIndex;
        this.isEnd = isEnd;
    }

    public GetBoodoQQFriendListRsp(int ret, String errMsg, int listIndex, int isEnd, ArrayList<QQFriendInfo> qqFriendList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.listIndex = listIndex;
        this.isEnd = isEnd;
        this.qqFriendList = qqFriendList;
    }

    @Override
    public void writeTo(JceOutputStream basedisplayer) {
        basedisplayer.write(this.ret, 0);
        // Null strings and lists are skipped rather than written, so the peer reads those tags as
        // absent; the int fields are always written.
        if (this.errMsg != null) {
            basedisplayer.write(this.errMsg, 1);
        }
        basedisplayer.write(this.listIndex, 2);
        basedisplayer.write(this.isEnd, 3);
        if (this.qqFriendList != null) {
            basedisplayer.write(this.qqFriendList, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream basereader) {
        // Unlike the banner reply, the status code here is optional, so a buffer without tag 0
        // decodes with ret unchanged.
        this.ret = basereader.read(this.ret, 0, false);
        this.errMsg = basereader.readString(1, false);
        this.listIndex = basereader.read(this.listIndex, 2, false);
        this.isEnd = basereader.read(this.isEnd, 3, false);
        this.qqFriendList = (ArrayList) basereader.read((Object) cache_qqFriendList, 4, false);
    }
}
