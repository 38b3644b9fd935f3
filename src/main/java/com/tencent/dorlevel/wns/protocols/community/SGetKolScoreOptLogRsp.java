/*
 * A response with a result code at tag 0, an error message at tag 1 and a list of log entries at
 * tag 2. writeTo leaves out a null message or a null list. readFrom reads the same tags back,
 * using the static cache_logList to learn the list's element type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetKolScoreOptLogRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static ArrayList<SKolScoreLogInfo> cache_logList = new ArrayList();
    public String errMsg = "";
    public ArrayList<SKolScoreLogInfo> logList = null;
    public int ret = 0;

    public SGetKolScoreOptLogRsp() {
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(ret, 0);
        if (errMsg != null) {
            out.write(errMsg, 1);
        }
        if (logList != null) {
            out.write(logList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        ret = in.read(ret, 0, false);
        errMsg = in.readString(1, false);
        // The raw cast is unchecked, and the elements are built from the SKolScoreLogInfo sample
        // in the prototype.
        logList = (ArrayList) in.read(cache_logList, 2, false);
    }

    public SGetKolScoreOptLogRsp(int ret) {
        this.ret = ret;
    }

    public SGetKolScoreOptLogRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SGetKolScoreOptLogRsp(int ret, String errMsg, ArrayList<SKolScoreLogInfo> logList) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.logList = logList;
    }

    static {
        // Seeds the shared prototype with one entry so the reader can decode tag 2 as a list of
        // SKolScoreLogInfo.
        cache_logList.add(new SKolScoreLogInfo());
    }
}
