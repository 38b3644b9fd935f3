/*
 * Carries a friend-count reply as a JCE struct. A status, a message, a count, a list of
 * QQFriendInfo and a link string occupy tags 0 to 4. writeTo always emits the ints and emits each
 * reference field only when it is non-null. readFrom reads all five tags as optional, in the same
 * order, and the static one-element list is the type template the reader needs to decode tag 3.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetBoodoQQFriendNumRsp extends JceStruct {

    static ArrayList<QQFriendInfo> cache_qqFriendList = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errMsg = "";
    /**
     * Sent separately from the list, and nothing here ties it to qqFriendList.size(), so a reply
     * can carry a count of 10 with an empty or absent list.
     */
    public int qqFriendBoodoNum = 0;
    public ArrayList<QQFriendInfo> qqFriendList = null;
    public String qqFriendJumpUrl = "";

    static {
        cache_qqFriendList.add(new QQFriendInfo());
    }

    public GetBoodoQQFriendNumRsp() {
    }

    public GetBoodoQQFriendNumRsp(int ret) {
        this.ret = ret;
    }

    public GetBoodoQQFriendNumRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public GetBoodoQQFriendNumRsp(int ret, String errMsg, int qqFriendBoodoNum) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.qqFriendBoodoNum = qqFriendBoodoNum;
    }

    public GetBoodoQQFriendNumRsp(int ret, String errMsg, int qqFriendBoodoNum, ArrayList<QQFriendInfo> qqFriendList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.qqFriendBoodoNum = qqFriendBoodoNum;
        this.qqFriendList = qqFriendList;
    }

    public GetBoodoQQFriendNumRsp(int ret, String errMsg, int qqFriendBoodoNum, ArrayList<QQFriendInfo> qqFriendList, String qqFriendJumpUrl) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.qqFriendBoodoNum = qqFriendBoodoNum;
        this.qqFriendList = qqFriendList;
        this.qqFriendJumpUrl = qqFriendJumpUrl;
    }

    @Override
    public void writeTo(JceOutputStream basedisplayer) {
        basedisplayer.write(this.ret, 0);
        if (this.errMsg != null) {
            basedisplayer.write(this.errMsg, 1);
        }
        basedisplayer.write(this.qqFriendBoodoNum, 2);
        if (this.qqFriendList != null) {
            basedisplayer.write(this.qqFriendList, 3);
        }
        // A null link is omitted and the receiver sees tag 4 as absent; the field's non-null
        // default is still written.
        if (this.qqFriendJumpUrl != null) {
            basedisplayer.write(this.qqFriendJumpUrl, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream basereader) {
        this.ret = basereader.read(this.ret, 0, false);
        this.errMsg = basereader.readString(1, false);
        this.qqFriendBoodoNum = basereader.read(this.qqFriendBoodoNum, 2, false);
        // The raw ArrayList cast is unchecked; the elements are whatever the reader built from the
        // QQFriendInfo template.
        this.qqFriendList = (ArrayList) basereader.read((Object) cache_qqFriendList, 3, false);
        this.qqFriendJumpUrl = basereader.readString(4, false);
    }
}
