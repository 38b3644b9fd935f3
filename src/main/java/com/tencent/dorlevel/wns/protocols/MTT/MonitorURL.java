/*
 * Describes one monitored URL as a JCE struct: an int under tag 0 and three strings under tags 1
 * to 3. Tags 0, 1 and 2 are written unconditionally and required on read, while sDescribeInfo at
 * tag 3 is optional in both directions. MonitorDataRsp decodes lists of these, using an empty
 * instance as its element prototype.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class MonitorURL extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int iID;

    public String sSiteName;

    public String sHref;

    public String sDescribeInfo;

    /**
     * All strings default to empty strings, so a default instance writes all four tags, including
     * the three that readFrom requires.
     */
    public MonitorURL() {
        this.iID = 0;
        this.sSiteName = "";
        this.sHref = "";
        this.sDescribeInfo = "";
    }

    public MonitorURL(int iID) {
        this.iID = 0;
        this.sSiteName = "";
        this.sHref = "";
        this.sDescribeInfo = "";
        this.iID = iID;
    }

    public MonitorURL(int iID, String sSiteName) {
        this.iID = 0;
        this.sSiteName = "";
        this.sHref = "";
        this.sDescribeInfo = "";
        this.iID = iID;
        this.sSiteName = sSiteName;
    }

    public MonitorURL(int iID, String sSiteName, String sHref) {
        this.iID = 0;
        this.sSiteName = "";
        this.sHref = "";
        this.sDescribeInfo = "";
        this.iID = iID;
        this.sSiteName = sSiteName;
        this.sHref = sHref;
    }

    public MonitorURL(int iID, String sSiteName, String sHref, String sDescribeInfo) {
        this.iID = 0;
        this.sSiteName = "";
        this.sHref = "";
        this.sDescribeInfo = "";
        this.iID = iID;
        this.sSiteName = sSiteName;
        this.sHref = sHref;
        this.sDescribeInfo = sDescribeInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iID, 0);
        jceOutputStream.write(this.sSiteName, 1);
        jceOutputStream.write(this.sHref, 2);
        // Only the description is skipped when null. An instance with a null sDescribeInfo
        // therefore encodes tags 0 to 2 only, which readFrom still accepts because tag 3 is
        // optional.
        if (this.sDescribeInfo != null) {
            jceOutputStream.write(this.sDescribeInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iID = jceInputStream.read(this.iID, 0, true);
        this.sSiteName = jceInputStream.readString(1, true);
        this.sHref = jceInputStream.readString(2, true);
        this.sDescribeInfo = jceInputStream.readString(3, false);
    }
}
