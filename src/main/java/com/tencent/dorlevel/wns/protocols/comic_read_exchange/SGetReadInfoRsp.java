/*
 * Holds one reply to a reading-info query and turns it into JCE tagged bytes and back. The reply
 * carries a result code, a message and today's reading and exchange counters. writeTo emits each
 * field under a fixed tag from 0 to 7, and readFrom reads the same tags back. Any other peer must
 * use the same tag numbers, because fields are matched by tag and not by position in the class.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetReadInfoRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public int todayReadTime = 0;
    public int todayExchangeNum = 0;
    public int todayExchangeNumLeft = 0;
    public int todayExchangeNumTotal = 0;
    public int hotModuleId = 0;
    /**
     * Unlike the other counters, this starts at 1. readFrom passes the current value as the
     * fallback, so a fresh instance decoded from bytes without tag 7 keeps 1, not 0.
     */
    public int isAwarded = 1;

    public SGetReadInfoRsp() {
    }

    /**
     * Each constructor sets a prefix of the fields in tag order and leaves the rest at their
     * initialisers. For example, new SGetReadInfoRsp(0, "ok", 30) gives todayReadTime 30, the
     * three exchange counters 0, hotModuleId 0 and isAwarded 1.
     */
    public SGetReadInfoRsp(int ret) {
        this.ret = ret;
    }

    public SGetReadInfoRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetReadInfoRsp(int ret, String errmsg, int todayReadTime) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.todayReadTime = todayReadTime;
    }

    public SGetReadInfoRsp(int ret, String errmsg, int todayReadTime, int todayExchangeNum) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.todayReadTime = todayReadTime;
        this.todayExchangeNum = todayExchangeNum;
    }

    public SGetReadInfoRsp(int ret, String errmsg, int todayReadTime, int todayExchangeNum, int todayExchangeNumLeft) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.todayReadTime = todayReadTime;
        this.todayExchangeNum = todayExchangeNum;
        this.todayExchangeNumLeft = todayExchangeNumLeft;
    }

    public SGetReadInfoRsp(int ret, String errmsg, int todayReadTime, int todayExchangeNum, int todayExchangeNumLeft, int todayExchangeNumTotal) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.todayReadTime = todayReadTime;
        this.todayExchangeNum = todayExchangeNum;
        this.todayExchangeNumLeft = todayExchangeNumLeft;
        this.todayExchangeNumTotal = todayExchangeNumTotal;
    }

    public SGetReadInfoRsp(int ret, String errmsg, int todayReadTime, int todayExchangeNum, int todayExchangeNumLeft, int todayExchangeNumTotal, int hotModuleId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.todayReadTime = todayReadTime;
        this.todayExchangeNum = todayExchangeNum;
        this.todayExchangeNumLeft = todayExchangeNumLeft;
        this.todayExchangeNumTotal = todayExchangeNumTotal;
        this.hotModuleId = hotModuleId;
    }

    public SGetReadInfoRsp(int ret, String errmsg, int todayReadTime, int todayExchangeNum, int todayExchangeNumLeft, int todayExchangeNumTotal, int hotModuleId, int isAwarded) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.todayReadTime = todayReadTime;
        this.todayExchangeNum = todayExchangeNum;
        this.todayExchangeNumLeft = todayExchangeNumLeft;
        this.todayExchangeNumTotal = todayExchangeNumTotal;
        this.hotModuleId = hotModuleId;
        this.isAwarded = isAwarded;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        String errmsg = this.errmsg;
        // A null errmsg is left out of the stream entirely, with no empty placeholder. A reader
        // then sees tag 1 as absent.
        if (errmsg != null) {
            output.write(errmsg, 1);
        }
        output.write(this.todayReadTime, 2);
        output.write(this.todayExchangeNum, 3);
        output.write(this.todayExchangeNumLeft, 4);
        output.write(this.todayExchangeNumTotal, 5);
        output.write(this.hotModuleId, 6);
        output.write(this.isAwarded, 7);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Every int read passes the field's current value as the fallback with require set to
        // false. A missing tag therefore keeps whatever the instance already held, so reusing one
        // object across decodes can carry old counters forward. errmsg is read with no fallback
        // argument, so it does not keep its prior value in the same way.
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
        this.todayReadTime = input.read(this.todayReadTime, 2, false);
        this.todayExchangeNum = input.read(this.todayExchangeNum, 3, false);
        this.todayExchangeNumLeft = input.read(this.todayExchangeNumLeft, 4, false);
        this.todayExchangeNumTotal = input.read(this.todayExchangeNumTotal, 5, false);
        this.hotModuleId = input.read(this.hotModuleId, 6, false);
        this.isAwarded = input.read(this.isAwarded, 7, false);
    }
}
