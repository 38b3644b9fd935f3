// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's log report (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.QMF_LOG;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class WnsCmdReportLog extends JceStruct {
    public int plat = 0;
    public short version = 0;
    public String qua = "";
    public byte[] UID = null;
    public String sUID = "";
    public ArrayList<LogInfo> loglist = null;
    public int size = 0;
    public String sFeedbackTitle = "";
    public String sFeedback = "";
    public String category = "";
    public int total_size = 0;
    public long batchid = 0;
    public String attach_info = "";

    public WnsCmdReportLog() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(plat, 0);
        os.write(version, 1);
        if (qua != null) {
            os.write(qua, 2);
        }
        if (UID != null) {
            os.write(UID, 3);
        }
        if (sUID != null) {
            os.write(sUID, 4);
        }
        if (loglist != null) {
            os.write(loglist, 5);
        }
        os.write(size, 6);
        if (sFeedbackTitle != null) {
            os.write(sFeedbackTitle, 7);
        }
        if (sFeedback != null) {
            os.write(sFeedback, 8);
        }
        if (category != null) {
            os.write(category, 9);
        }
        os.write(total_size, 10);
        os.write(batchid, 11);
        if (attach_info != null) {
            os.write(attach_info, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        plat = is.read(plat, 0, false);
        version = is.read(version, 1, false);
        qua = is.readString(2, false);
        UID = is.read(new byte[1], 3, false);
        sUID = is.readString(4, false);
        loglist = is.read(new ArrayList<LogInfo>(java.util.Collections.singletonList(new LogInfo())), 5, false);
        size = is.read(size, 6, false);
        sFeedbackTitle = is.readString(7, false);
        sFeedback = is.readString(8, false);
        category = is.readString(9, false);
        total_size = is.read(total_size, 10, false);
        batchid = is.read(batchid, 11, false);
        attach_info = is.readString(12, false);
    }
}
