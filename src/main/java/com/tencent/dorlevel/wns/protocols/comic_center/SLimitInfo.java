/*
 * Encodes three int values under tags 0, 1 and 2 as a JCE struct. All three are always written,
 * and readFrom keeps an existing value when its tag is missing.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLimitInfo extends JceStruct {

    private static final long serialVersionUID = 0;

    public SLimitInfo() {
    }

    /**
     * Tag 0. It is stored as an int, unlike the long timestamps in SLimitFreeTime.
     */
    public int deadline = 0;

    public int discount = 0;

    public int type = 0;

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.deadline, 0);
        out.write(this.discount, 1);
        out.write(this.type, 2);
    }

    public SLimitInfo(int deadline) {
        this.deadline = deadline;
    }

    public SLimitInfo(int deadline, int discount) {
        this.deadline = deadline;
        this.discount = discount;
    }

    /**
     * Sets all three tags. The shorter constructors leave the trailing fields at zero.
     */
    public SLimitInfo(int deadline, int discount, int type) {
        this.deadline = deadline;
        this.discount = discount;
        this.type = type;
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Reads follow the same ascending tag order as writeTo, with each tag optional.
        this.deadline = in.read(this.deadline, 0, false);
        this.discount = in.read(this.discount, 1, false);
        this.type = in.read(this.type, 2, false);
    }

}
