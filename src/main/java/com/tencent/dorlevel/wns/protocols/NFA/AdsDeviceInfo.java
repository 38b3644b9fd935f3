/*
 * Packs three identifier strings and an int creation type into JCE tags 0 to 3. readFrom reads
 * them back in the same order, with each tag optional.
 */
package com.tencent.dorlevel.wns.protocols.NFA;

import com.qq.taf.jce.JceStruct;

public final class AdsDeviceInfo extends JceStruct {
    /**
     * 设备标识
     */
    public String sIMEI = "";
    /**
     * 用户标识
     */
    public String sQQ = "";
    /**
     * 网络标识
     */
    public String sMAC = "";
    /**
     * This is the only int field. writeTo always emits it under tag 3, so 0 is sent when it is
     * unset.
     */
    public int iCreateType = 0;

    public AdsDeviceInfo() {
    }

    public AdsDeviceInfo(String sIMEI) {
        this.sIMEI = sIMEI;
    }

    public AdsDeviceInfo(String sIMEI, String sQQ) {
        this.sIMEI = sIMEI;
        this.sQQ = sQQ;
    }

    public AdsDeviceInfo(String sIMEI, String sQQ, String sMAC) {
        this.sIMEI = sIMEI;
        this.sQQ = sQQ;
        this.sMAC = sMAC;
    }

    /**
     * Sets all four fields. The shorter overloads set a leading subset and leave the rest at their
     * defaults.
     */
    public AdsDeviceInfo(String sIMEI, String sQQ, String sMAC, int iCreateType) {
        this.sIMEI = sIMEI;
        this.sQQ = sQQ;
        this.sMAC = sMAC;
        this.iCreateType = iCreateType;
    }

    @Override
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        // A null string is skipped and its tag left out, while the default empty strings are still
        // written.
        if (null != this.sIMEI) {
            _os.write(this.sIMEI, 0);
        }
        if (null != this.sQQ) {
            _os.write(this.sQQ, 1);
        }
        if (null != this.sMAC) {
            _os.write(this.sMAC, 2);
        }
        _os.write(this.iCreateType, 3);
    }

    private static final long serialVersionUID = 0L;

    @Override
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        this.sIMEI = _is.readString(0, false);
        this.sQQ = _is.readString(1, false);
        this.sMAC = _is.readString(2, false);
        // The current iCreateType is passed as the fallback, kept if tag 3 is missing.
        this.iCreateType = _is.read(this.iCreateType, 3, false);
    }
}
