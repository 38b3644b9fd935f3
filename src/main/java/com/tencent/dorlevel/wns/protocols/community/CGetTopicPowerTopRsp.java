/*
 * Response with a result code, a message, an int flag, a list of STopicPowerTopItem entries and a
 * lastSeq value under JCE tags 0 to 4. ret, isCurrWeekTop and lastSeq are always written; errMsg
 * and the list only when non-null. readFrom reads the five tags in the same order, all as
 * optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 主题阅读宝榜列表
 */

public final class CGetTopicPowerTopRsp extends JceStruct {

    /**
     * Shared static template list; the reader uses it only to learn the element type of tag 3.
     */
    static ArrayList<STopicPowerTopItem> cache_list = new ArrayList<>();
    private static final long serialVersionUID = 0L;
    /**
     * 错误码
     */
    public int ret = 0;
    /**
     * 错误信息
     */
    public String errMsg = "";
    public int isCurrWeekTop = 0;
    /**
     * 阅读宝排行榜列表
     */
    public ArrayList<STopicPowerTopItem> list = null;
    public long lastSeq = 0L;

    static {
        // One STopicPowerTopItem is added so the list reader has a first element to take the
        // element type from.
        cache_list.add(new STopicPowerTopItem());
    }

    public CGetTopicPowerTopRsp() {
    }

    public CGetTopicPowerTopRsp(int ret) {
        this.ret = ret;
    }

    public CGetTopicPowerTopRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public CGetTopicPowerTopRsp(int ret, String errMsg, int isCurrWeekTop) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isCurrWeekTop = isCurrWeekTop;
    }

    public CGetTopicPowerTopRsp(int ret, String errMsg, int isCurrWeekTop, ArrayList<STopicPowerTopItem> list) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isCurrWeekTop = isCurrWeekTop;
        this.list = list;
    }

    public CGetTopicPowerTopRsp(int ret, String errMsg, int isCurrWeekTop, ArrayList<STopicPowerTopItem> list, long lastSeq) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.isCurrWeekTop = isCurrWeekTop;
        this.list = list;
        this.lastSeq = lastSeq;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.isCurrWeekTop, 2);
        // Null list omits tag 3 entirely, whereas an empty list is still written as an empty
        // sequence.
        if (null != this.list) {
            _os.write(this.list, 3);
        }
        _os.write(this.lastSeq, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        // No fallback is passed, so the initial "" is overwritten by whatever readString returns.
        this.errMsg = _is.readString(1, false);
        this.isCurrWeekTop = _is.read(this.isCurrWeekTop, 2, false);
        this.list = (ArrayList<STopicPowerTopItem>) _is.read((Object) cache_list, 3, false);
        this.lastSeq = _is.read(this.lastSeq, 4, false);
    }
}
