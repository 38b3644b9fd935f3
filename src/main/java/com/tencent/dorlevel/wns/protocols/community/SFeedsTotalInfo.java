/*
 * Holds six 64-bit counters for a feed (reads, comments, danmu, prise, collects, shares),
 * serialized in declaration order under JCE tags 0 through 5. Every field is a primitive, so
 * writeTo emits all six tags unconditionally, and readFrom keeps a field's current value when its
 * tag is absent from the stream.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFeedsTotalInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public long read_num = 0;
    public long comment_num = 0;
    public long danmu_num = 0;
    public long prise_num = 0;
    public long collect_num = 0;
    public long share_num = 0;

    public SFeedsTotalInfo() {
    }

    /**
     * Constructors fill counters from the left and leave the rest at 0, so new SFeedsTotalInfo(10,
     * 3) has read_num 10, comment_num 3 and the other four counters 0.
     */
    public SFeedsTotalInfo(long read_num) {
        this.read_num = read_num;
    }

    public SFeedsTotalInfo(long read_num, long comment_num) {
        this.read_num = read_num;
        this.comment_num = comment_num;
    }

    public SFeedsTotalInfo(long read_num, long comment_num, long danmu_num) {
        this.read_num = read_num;
        this.comment_num = comment_num;
        this.danmu_num = danmu_num;
    }

    public SFeedsTotalInfo(long read_num, long comment_num, long danmu_num, long prise_num) {
        this.read_num = read_num;
        this.comment_num = comment_num;
        this.danmu_num = danmu_num;
        this.prise_num = prise_num;
    }

    public SFeedsTotalInfo(long read_num, long comment_num, long danmu_num, long prise_num, long collect_num) {
        this.read_num = read_num;
        this.comment_num = comment_num;
        this.danmu_num = danmu_num;
        this.prise_num = prise_num;
        this.collect_num = collect_num;
    }

    public SFeedsTotalInfo(long read_num, long comment_num, long danmu_num, long prise_num, long collect_num, long share_num) {
        this.read_num = read_num;
        this.comment_num = comment_num;
        this.danmu_num = danmu_num;
        this.prise_num = prise_num;
        this.collect_num = collect_num;
        this.share_num = share_num;
    }

    @Override
    public void writeTo(JceOutputStream plugin) {
        // These tag numbers must match the ones in readFrom and on the peer's side; changing one
        // would make a counter land in a different field.
        plugin.write(this.read_num, 0);
        plugin.write(this.comment_num, 1);
        plugin.write(this.danmu_num, 2);
        plugin.write(this.prise_num, 3);
        plugin.write(this.collect_num, 4);
        plugin.write(this.share_num, 5);
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        // Each read passes the field itself as the default, so a message lacking tag 2, for
        // example, leaves danmu_num at whatever it held before readFrom was called.
        this.read_num = baseData.read(this.read_num, 0, false);
        this.comment_num = baseData.read(this.comment_num, 1, false);
        this.danmu_num = baseData.read(this.danmu_num, 2, false);
        this.prise_num = baseData.read(this.prise_num, 3, false);
        this.collect_num = baseData.read(this.collect_num, 4, false);
        this.share_num = baseData.read(this.share_num, 5, false);
    }
}
