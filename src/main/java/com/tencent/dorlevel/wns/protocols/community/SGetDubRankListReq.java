/*
 * Encodes a dub rank list request made of a name string and two ints under JCE tags 0, 1 and 2,
 * and readFrom decodes them back from the same tags. Constructors fill a leading run of the fields
 * and leave the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetDubRankListReq extends JceStruct {

    private static final long serialVersionUID = 0;
    static int cache_type = 0;
    public String activityName;
    public int type;
    public int length;

    /**
     * Defaults are an empty name and zeros; readFrom keeps the numeric defaults for any missing
     * tag because it passes the current values as fallbacks.
     */
    public SGetDubRankListReq() {
        this.activityName = "";
        this.type = 0;
        this.length = 0;
    }

    public SGetDubRankListReq(String activityName) {
        this.activityName = "";
        this.type = 0;
        this.length = 0;
        this.activityName = activityName;
    }

    public SGetDubRankListReq(String activityName, int type) {
        this.activityName = "";
        this.type = 0;
        this.length = 0;
        this.activityName = activityName;
        this.type = type;
    }

    public SGetDubRankListReq(String activityName, int type, int length) {
        this.activityName = "";
        this.type = 0;
        this.length = 0;
        this.activityName = activityName;
        this.type = type;
        this.length = length;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null activityName is skipped, so tag 0 may be absent; type and length are written
        // unconditionally.
        if (this.activityName != null) {
            out.write(this.activityName, 0);
        }

        out.write(this.type, 1);
        out.write(this.length, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.activityName = in.readString(0, false);
        // Reads use the same tags as writeTo, with the false flag making each tag optional.
        this.type = in.read(this.type, 1, false);
        this.length = in.read(this.length, 2, false);
    }
}
