/*
 * Holds a begin version string, an end version string and an integer platform code at tags 0, 1
 * and 2, encoded with JCE. Null strings are left out when writing, and every tag is optional when
 * reading, so a sender may omit any of the three.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRestrict extends JceStruct {
    private static final long serialVersionUID = 0;
    public String beginVersion = "";
    public String endVersion = "";
    public int platId = 0;

    public SRestrict() {
    }

    public SRestrict(String beginVersion) {
        this.beginVersion = beginVersion;
    }

    public SRestrict(String beginVersion, String endVersion) {
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
    }

    public SRestrict(String beginVersion, String endVersion, int platId) {
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
        this.platId = platId;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        String begin = this.beginVersion;
        if (begin != null) {
            output.write(begin, 0);
        }
        String end = this.endVersion;
        if (end != null) {
            output.write(end, 1);
        }
        output.write(this.platId, 2);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // All three reads pass false, so an input lacking any of these tags still decodes; an
        // absent platId keeps its current value because that value is the fallback.
        this.beginVersion = input.readString(0, false);
        this.endVersion = input.readString(1, false);
        this.platId = input.read(this.platId, 2, false);
    }
}
