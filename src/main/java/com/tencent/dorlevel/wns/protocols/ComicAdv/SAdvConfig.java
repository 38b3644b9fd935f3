/*
 * Holds three ad settings: an int at tag 0, a version string at tag 1 and a start base at tag 2.
 * The ints are always written, and the string is written only when it is non-null. Its fields
 * match three of the values in GetAdsIntervalRsp, with the same default of 1 for the start base,
 * but the tag numbers differ.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAdvConfig extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Defaults to 1; the one- and two-argument constructors leave it there, so new SAdvConfig(5)
     * encodes tags 0 and 2 as 5 and 1.
     */
    public int AdvStartBase = 1;
    public String ForbiddenVersion = "";
    public int Interval = 0;

    public SAdvConfig() {
    }

    public SAdvConfig(int interval) {
        this.Interval = interval;
    }

    public SAdvConfig(int interval, String forbiddenVersion) {
        this.Interval = interval;
        this.ForbiddenVersion = forbiddenVersion;
    }

    public SAdvConfig(int interval, String forbiddenVersion, int advStartBase) {
        this.Interval = interval;
        this.ForbiddenVersion = forbiddenVersion;
        this.AdvStartBase = advStartBase;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.Interval, 0);
        if (this.ForbiddenVersion != null) {
            out.write(this.ForbiddenVersion, 1);
        }
        out.write(this.AdvStartBase, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The ints fall back to their current values when their tags are missing, while
        // ForbiddenVersion always takes what the stream returns for tag 1.
        this.Interval = in.read(this.Interval, 0, false);
        this.ForbiddenVersion = in.readString(1, false);
        this.AdvStartBase = in.read(this.AdvStartBase, 2, false);
    }
}
