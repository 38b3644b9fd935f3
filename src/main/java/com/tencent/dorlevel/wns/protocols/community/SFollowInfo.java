/*
 * Pairs a 64-bit uin with an int followed value, both always written and read under JCE tags 0 and
 * 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFollowInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long uin = 0;
    public int followed = 0;

    public SFollowInfo() {
    }

    public SFollowInfo(long uin) {
        this.uin = uin;
    }

    public SFollowInfo(long uin, int followed) {
        this.uin = uin;
        this.followed = followed;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        plugin.write(this.uin, 0);
        plugin.write(this.followed, 1);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.uin = baseData.read(this.uin, 0, false);
        // An absent tag leaves the field's current value in place, since that value is passed as
        // the default.
        this.followed = baseData.read(this.followed, 1, false);
    }
}
