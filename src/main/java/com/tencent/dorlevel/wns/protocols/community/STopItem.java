/*
 * One entry of a ranked list: a position, the recommended feeds and a heat value. Its tags start
 * at 1 rather than 0 (rank 1, feeds 2, powerValue 3), and readFrom must use those same numbers.
 * feeds is skipped on write when null and is decoded with the cache_feeds template.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STopItem extends JceStruct {
    /**
     * 该条递推所在的位置
     */
    public int rank = 0;
    /**
     * 推荐的Feeds
     */
    public ArrayList<SFeeds> feeds = null;
    /**
     * 热度值
     */
    public long powerValue = 0;
    private static final long serialVersionUID = 0L;

    static ArrayList<SFeeds> cache_feeds;

    static {
        // A one-element list whose blank SFeeds element shows the stream what to build for tag 2.
        cache_feeds = new ArrayList();
        SFeeds item = new SFeeds();
        cache_feeds.add(item);
    }

    public STopItem() {
    }

    public STopItem(int rank) {
        this.rank = rank;
    }

    public STopItem(int rank, ArrayList<SFeeds> feeds) {
        this.rank = rank;
        this.feeds = feeds;
    }

    public STopItem(int rank, ArrayList<SFeeds> feeds, long powerValue) {
        this.rank = rank;
        this.feeds = feeds;
        this.powerValue = powerValue;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(rank, 1);
        if (feeds != null) {
            _os.write(feeds, 2);
        }
        _os.write(powerValue, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        rank = _is.read(rank, 1, false);
        feeds = (ArrayList<SFeeds>) _is.read((Object) cache_feeds, 2, false);
        powerValue = _is.read(powerValue, 3, false);
    }
}
