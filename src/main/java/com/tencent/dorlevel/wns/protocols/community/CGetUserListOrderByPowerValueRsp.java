/*
 * Response with a result code, a message, a list of STUserPower entries, an STMyPowerRank struct,
 * a long lastSeq and an int isEnd, serialized as JCE tags 0 to 5. ret, lastSeq and isEnd are
 * always written; errMsg, the list and the rank struct only when non-null. readFrom reads all six
 * tags in the same order as optional, using two static templates for the list and the struct.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 按阅读宝值排序的用户列表
 */

public final class CGetUserListOrderByPowerValueRsp extends JceStruct {

    static ArrayList<STUserPower> cache_userPowerList = new ArrayList<>();
    /**
     * Assigned in the static block rather than at declaration; class initialization runs that
     * block before any readFrom call can use it.
     */
    static STMyPowerRank cache_myPowerRank;
    private static final long serialVersionUID = 0L;
    /**
     * 错误码
     */
    public int ret = 0;
    /**
     * 错误的提示信息
     */
    public String errMsg = "";
    public ArrayList<STUserPower> userPowerList = null;
    /**
     * 我的排名信息
     */
    public STMyPowerRank myPowerRank = null;
    /**
     * 分页位置
     */
    public long lastSeq = 0L;
    /**
     * 分页是否结束
     */
    public int isEnd = 0;

    static {
        cache_userPowerList.add(new STUserPower());
        // Runs after the list initializer above; the single STUserPower lets the list reader learn
        // its element type, and the STMyPowerRank tells it which struct sits at tag 3.
        cache_myPowerRank = new STMyPowerRank();
    }

    public CGetUserListOrderByPowerValueRsp() {
    }

    public CGetUserListOrderByPowerValueRsp(int ret) {
        this.ret = ret;
    }

    public CGetUserListOrderByPowerValueRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public CGetUserListOrderByPowerValueRsp(int ret, String errMsg, ArrayList<STUserPower> userPowerList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.userPowerList = userPowerList;
    }

    public CGetUserListOrderByPowerValueRsp(int ret, String errMsg, ArrayList<STUserPower> userPowerList, STMyPowerRank myPowerRank) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.userPowerList = userPowerList;
        this.myPowerRank = myPowerRank;
    }

    public CGetUserListOrderByPowerValueRsp(int ret, String errMsg, ArrayList<STUserPower> userPowerList, STMyPowerRank myPowerRank, long lastSeq) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.userPowerList = userPowerList;
        this.myPowerRank = myPowerRank;
        this.lastSeq = lastSeq;
    }

    public CGetUserListOrderByPowerValueRsp(int ret, String errMsg, ArrayList<STUserPower> userPowerList, STMyPowerRank myPowerRank, long lastSeq, int isEnd) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.userPowerList = userPowerList;
        this.myPowerRank = myPowerRank;
        this.lastSeq = lastSeq;
        this.isEnd = isEnd;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        if (null != this.userPowerList) {
            _os.write(this.userPowerList, 2);
        }
        // A null myPowerRank omits tag 3, and tags 4 and 5 are still written afterwards.
        if (null != this.myPowerRank) {
            _os.write(this.myPowerRank, 3);
        }
        _os.write(this.lastSeq, 4);
        _os.write(this.isEnd, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.userPowerList = (ArrayList<STUserPower>) _is.read((Object) cache_userPowerList, 2, false);
        // The static STMyPowerRank tells the reader which struct type to decode at tag 3.
        this.myPowerRank = (STMyPowerRank) _is.read(cache_myPowerRank, 3, false);
        this.lastSeq = _is.read(this.lastSeq, 4, false);
        // isEnd at tag 5 keeps its current value when the tag is missing, which is 0 on a fresh
        // instance.
        this.isEnd = _is.read(this.isEnd, 5, false);
    }
}
