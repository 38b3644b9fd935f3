/*
 * Carries a batch of UserActionDetailInfo records plus an int flag as a JCE struct, writing the
 * list at tag 0 and the flag at tag 1; readFrom must read back the same tags so an encoded request
 * round-trips.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SPhegdaProxyReportReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Static prototype shared by every instance and passed to the decoder for tag 0.
     */
    static ArrayList<UserActionDetailInfo> cache_actionInfos;
    public ArrayList<UserActionDetailInfo> actionInfos = null;
    public int noNeedRsp = 0;

    static {
        // Sample element that tells the decoder the list's element type
        ArrayList<UserActionDetailInfo> list = new ArrayList<>();
        cache_actionInfos = list;
        list.add(new UserActionDetailInfo());
    }

    public SPhegdaProxyReportReq() {
    }

    public SPhegdaProxyReportReq(ArrayList<UserActionDetailInfo> actionInfos) {
        this.actionInfos = actionInfos;
    }

    public SPhegdaProxyReportReq(ArrayList<UserActionDetailInfo> actionInfos, int noNeedRsp) {
        this.actionInfos = actionInfos;
        this.noNeedRsp = noNeedRsp;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        ArrayList<UserActionDetailInfo> actionInfos = this.actionInfos;
        // A null list is left out of the output entirely, while noNeedRsp is written every time,
        // even when 0.
        if (actionInfos != null) {
            out.write(actionInfos, 0);
        }
        out.write(this.noNeedRsp, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.actionInfos = (ArrayList) in.read((Object) cache_actionInfos, 0, false);
        this.noNeedRsp = in.read(this.noNeedRsp, 1, false);
    }
}
