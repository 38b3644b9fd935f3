/*
 * Carries six long counters as a flat JCE struct, one per tag from 0 to 5, with no optional
 * fields. writeTo writes all six every time, and readFrom reads them back by the same tags.
 * SFeedsIncrDetail nests this struct at its tag 3. The six constructors each set a leading run of
 * counters in declaration order and leave the rest at 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SFeedsIncrDaily
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    public long read_num = 0L;
    
    public long comment_num = 0L;
    
    public long danmu_num = 0L;
    
    public long prise_num = 0L;
    
    public long collect_num = 0L;
    
    public long share_num = 0L;
    
    public SFeedsIncrDaily() {
    }
    
    public SFeedsIncrDaily(long read_num) {
        this.read_num = read_num;
    }
    
    public SFeedsIncrDaily(long read_num, long comment_num) {
        this.read_num = read_num;
        this.comment_num = comment_num;
    }
    
    public SFeedsIncrDaily(long read_num, long comment_num, long danmu_num) {
        this.read_num = read_num;
        this.comment_num = comment_num;
        this.danmu_num = danmu_num;
    }
    
    /**
     * Example: new SFeedsIncrDaily(10, 2, 0, 5) sets read_num 10, comment_num 2, danmu_num 0 and
     * prise_num 5, leaving collect_num and share_num at 0.
     */
    public SFeedsIncrDaily(long read_num, long comment_num, long danmu_num, long prise_num) {
        this.read_num = read_num;
        this.comment_num = comment_num;
        this.danmu_num = danmu_num;
        this.prise_num = prise_num;
    }
    
    public SFeedsIncrDaily(long read_num, long comment_num, long danmu_num, long prise_num, long collect_num) {
        this.read_num = read_num;
        this.comment_num = comment_num;
        this.danmu_num = danmu_num;
        this.prise_num = prise_num;
        this.collect_num = collect_num;
    }
    
    public SFeedsIncrDaily(long read_num, long comment_num, long danmu_num, long prise_num, long collect_num, long share_num) {
        this.read_num = read_num;
        this.comment_num = comment_num;
        this.danmu_num = danmu_num;
        this.prise_num = prise_num;
        this.collect_num = collect_num;
        this.share_num = share_num;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // No null checks are needed because every field is a primitive long, and a zero counter is
        // still written rather than omitted.
        _os.write(this.read_num, 0);
        _os.write(this.comment_num, 1);
        _os.write(this.danmu_num, 2);
        _os.write(this.prise_num, 3);
        _os.write(this.collect_num, 4);
        _os.write(this.share_num, 5);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // Each read falls back to the field's current value when its tag is missing, so a fresh
        // object gets 0 for any absent counter and a reused one keeps its old value. Example: if
        // only tags 0 and 1 arrive, read_num and comment_num are replaced and the other four are
        // unchanged.
        this.read_num = _is.read(this.read_num, 0, false);
        this.comment_num = _is.read(this.comment_num, 1, false);
        this.danmu_num = _is.read(this.danmu_num, 2, false);
        this.prise_num = _is.read(this.prise_num, 3, false);
        this.collect_num = _is.read(this.collect_num, 4, false);
        this.share_num = _is.read(this.share_num, 5, false);
    }
}
