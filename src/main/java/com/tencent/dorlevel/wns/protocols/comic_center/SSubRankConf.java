/*
 * Describes a ranking with a name at tag 0, a description at tag 1 and an integer id at tag 2.
 * Each constructor fills a leading run of these fields in tag order and leaves the rest at their
 * defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSubRankConf extends JceStruct {
    public String rankName = "";

    public String rankDesc = "";

    public int    rankId   = 0;

    public SSubRankConf() {
    }

    public SSubRankConf(String rankName) {
        this.rankName = rankName;
    }

    public SSubRankConf(String rankName, String rankDesc) {
        this.rankName = rankName;
        this.rankDesc = rankDesc;
    }

    public SSubRankConf(String rankName, String rankDesc, int rankId) {
        this.rankName = rankName;
        this.rankDesc = rankDesc;
        this.rankId = rankId;
    }

    @Override public void writeTo(JceOutputStream os)
    {
        // The two strings are written only when non-null.
        if (null != this.rankName) {
            os.write(this.rankName, 0);
        }
        if (null != this.rankDesc) {
            os.write(this.rankDesc, 1);
        }
        // rankId is written unconditionally, so tag 2 is present even when it is 0.
        os.write(this.rankId, 2);
    }

    @Override public void readFrom(JceInputStream is)
    {
        this.rankName = is.readString(0, false);
        this.rankDesc = is.readString(1, false);
        // The current rankId is the default, so a missing tag 2 leaves it unchanged, 0 on a fresh
        // object.
        this.rankId = is.read(this.rankId, 2, false);
    }

    private static final long serialVersionUID = 0L;
}
