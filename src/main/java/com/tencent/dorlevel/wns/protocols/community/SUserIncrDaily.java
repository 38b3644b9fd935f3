/*
 * Holds two int counters, follow_num and unfollow_num, and converts them to and from the JCE
 * tagged binary form. writeTo emits follow_num under tag 0 and unfollow_num under tag 1, and
 * readFrom reads those same tags back.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUserIncrDaily extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int follow_num;
    public int unfollow_num;

    public SUserIncrDaily() {
        this.follow_num = 0;
        this.unfollow_num = 0;
    }

    public SUserIncrDaily(int follow_num) {
        this.follow_num = follow_num;
        this.unfollow_num = 0;
    }

    public SUserIncrDaily(int follow_num, int unfollow_num) {
        this.follow_num = follow_num;
        this.unfollow_num = unfollow_num;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.follow_num, 0);
        outputStream.write(this.unfollow_num, 1);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Both tags are read as optional, with the field's current value passed in as the
        // fallback, so an absent counter keeps its prior value.
        this.follow_num = inputStream.read(this.follow_num, 0, false);
        this.unfollow_num = inputStream.read(this.unfollow_num, 1, false);
    }
}
