/*
 * Builds an upgrade request: a nested UserBase struct at tag 0, followed by integer and string
 * fields at tags 1 to 6, all in JCE tagged form. writeTo encodes the struct and the strings only
 * when they are non-null and always encodes the integers. readFrom decodes every tag as optional.
 * The static cache_stUB instance is handed to the stream when decoding tag 0, and both methods
 * must keep the same tag numbering.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class UpgradeReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Template instance shared by every UpgradeReq; readFrom passes it to the stream to decode the
     * nested struct at tag 0 and casts the result back to UserBase.
     */
    static UserBase cache_stUB = new UserBase();
    static int cache_eTriggeredType = 0;
    static int cache_eCpuType = 0;
    /**
     * Starts as null, unlike the other fields, so a request built with the no-argument constructor
     * omits tag 0 when written.
     */
    public UserBase stUB = null;
    public int eTriggeredType = 0;
    public int iSDKVersion = 0;
    public String sCoreVersion = "";
    public int eCpuType = 0;
    public int iRAM = 0;
    public String sSrcQARMd5 = "";

    /**
     * Each overload fills the leading fields in declaration order and leaves the rest at their
     * initializers; for example, UpgradeReq(ub, 2) keeps iSDKVersion and iRAM at 0 and sSrcQARMd5
     * empty.
     */
    public UpgradeReq() {
    }

    public UpgradeReq(UserBase stUB) {
        this.stUB = stUB;
    }

    public UpgradeReq(UserBase stUB, int eTriggeredType) {
        this.stUB = stUB;
        this.eTriggeredType = eTriggeredType;
    }

    public UpgradeReq(UserBase stUB, int eTriggeredType, int iSDKVersion) {
        this.stUB = stUB;
        this.eTriggeredType = eTriggeredType;
        this.iSDKVersion = iSDKVersion;
    }

    public UpgradeReq(UserBase stUB, int eTriggeredType, int iSDKVersion, String sCoreVersion) {
        this.stUB = stUB;
        this.eTriggeredType = eTriggeredType;
        this.iSDKVersion = iSDKVersion;
        this.sCoreVersion = sCoreVersion;
    }

    public UpgradeReq(UserBase stUB, int eTriggeredType, int iSDKVersion, String sCoreVersion, int eCpuType) {
        this.stUB = stUB;
        this.eTriggeredType = eTriggeredType;
        this.iSDKVersion = iSDKVersion;
        this.sCoreVersion = sCoreVersion;
        this.eCpuType = eCpuType;
    }

    public UpgradeReq(UserBase stUB, int eTriggeredType, int iSDKVersion, String sCoreVersion, int eCpuType, int iRAM) {
        this.stUB = stUB;
        this.eTriggeredType = eTriggeredType;
        this.iSDKVersion = iSDKVersion;
        this.sCoreVersion = sCoreVersion;
        this.eCpuType = eCpuType;
        this.iRAM = iRAM;
    }

    public UpgradeReq(UserBase stUB, int eTriggeredType, int iSDKVersion, String sCoreVersion, int eCpuType, int iRAM, String sSrcQARMd5) {
        this.stUB = stUB;
        this.eTriggeredType = eTriggeredType;
        this.iSDKVersion = iSDKVersion;
        this.sCoreVersion = sCoreVersion;
        this.eCpuType = eCpuType;
        this.iRAM = iRAM;
        this.sSrcQARMd5 = sSrcQARMd5;
    }

    /**
     * Integer tags 1, 2, 4 and 5 are always written, while tags 0, 3 and 6 depend on a null check;
     * a default instance therefore writes tags 1 to 6 but not 0.
     */
    @Override
    public void writeTo(JceOutputStream bao) {
            if (null != this.stUB) {
                bao.write(this.stUB, 0);
            }
            bao.write(this.eTriggeredType, 1);
            bao.write(this.iSDKVersion, 2);
            if (null != this.sCoreVersion) {
                bao.write(this.sCoreVersion, 3);
            }
            bao.write(this.eCpuType, 4);
            bao.write(this.iRAM, 5);
            if (null != this.sSrcQARMd5) {
                bao.write(this.sSrcQARMd5, 6);
            }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Reads the nested struct using the shared template, and the required flag false tolerates
        // a stream that never had tag 0.
        this.stUB = (UserBase) baseData.read(cache_stUB, 0, false);
        // Each integer read passes the field's current value, which the stream returns when that
        // optional tag is absent, so missing tags leave the defaults of 0 in place.
        this.eTriggeredType = baseData.read(this.eTriggeredType, 1, false);
        this.iSDKVersion = baseData.read(this.iSDKVersion, 2, false);
        this.sCoreVersion = baseData.readString(3, false);
        this.eCpuType = baseData.read(this.eCpuType, 4, false);
        this.iRAM = baseData.read(this.iRAM, 5, false);
        this.sSrcQARMd5 = baseData.readString(6, false);
    }
}
