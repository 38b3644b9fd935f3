/*
 * One ranked entry with its feed data, rank and heat value, encoded as tags 0 (feeeds), 1 (rank)
 * and 2 (powerValue). The SFeeds struct is skipped on write when null. It is decoded through
 * cache_feeeds, the blank SFeeds template made in the static block.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STopicPowerTopItem extends JceStruct {
    /**
     * 相关数据
     */
    public SFeeds feeeds = null;
    /**
     * 排名
     */
    public int rank = 0;
    /**
     * 热度值
     */
    public long powerValue = 0;
    private static final long serialVersionUID = 0L;

    static {
        cache_feeeds = new SFeeds();
    }

    public STopicPowerTopItem() {
    }

    public STopicPowerTopItem(SFeeds feeeds) {
        this.feeeds = feeeds;
    }

    /**
     * Unlike STopItem, this holds a single SFeeds rather than a list, and its tags start at 0.
     */
    public STopicPowerTopItem(SFeeds feeeds, int rank) {
        this.feeeds = feeeds;
        this.rank = rank;
    }

    public STopicPowerTopItem(SFeeds feeeds, int rank, long powerValue) {
        this.feeeds = feeeds;
        this.rank = rank;
        this.powerValue = powerValue;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (feeeds != null) {
            _os.write(feeeds, 0);
        }
        _os.write(rank, 1);
        _os.write(powerValue, 2);
    }

    static SFeeds cache_feeeds;

    @Override
    public void readFrom(JceInputStream _is) {
        feeeds = (SFeeds) _is.read(cache_feeeds, 0, false);
        rank = _is.read(rank, 1, false);
        powerValue = _is.read(powerValue, 2, false);
    }
}
