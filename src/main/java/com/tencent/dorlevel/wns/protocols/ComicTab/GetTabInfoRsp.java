/*
 * Holds a tab's design info, a feed total and an end flag as a JCE struct. writeTo emits tags 0 to
 * 2 and readFrom reads the same tags back, so the tag numbers in both methods must match each
 * other and the peer's schema.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTabInfoRsp extends JceStruct {
    /**
     * Sample object handed to readFrom so the stream knows which struct type tag 0 holds. It is
     * shared by every instance.
     */
    static TabDesignInfo cache_designInfo = new TabDesignInfo();
    private static final long serialVersionUID = 0;
    public TabDesignInfo designInfo = null;
    public long totalFeed = 0;
    public int isEnd = 0;

    public GetTabInfoRsp() {
    }

    public GetTabInfoRsp(TabDesignInfo designInfo) {
        this.designInfo = designInfo;
    }

    public GetTabInfoRsp(TabDesignInfo designInfo, long totalFeed) {
        this.designInfo = designInfo;
        this.totalFeed = totalFeed;
    }

    public GetTabInfoRsp(TabDesignInfo designInfo, long totalFeed, int isEnd) {
        this.designInfo = designInfo;
        this.totalFeed = totalFeed;
        this.isEnd = isEnd;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        TabDesignInfo tabDesignInfo = this.designInfo;
        // A null designInfo writes nothing for tag 0, so a reader sees that tag as absent.
        if (tabDesignInfo != null) {
            out.write(tabDesignInfo, 0);
        }
        out.write(this.totalFeed, 1);
        out.write(this.isEnd, 2);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.designInfo = (TabDesignInfo) input.read(cache_designInfo, 0, false);
        // The current value is passed as the fallback for a missing tag, so totalFeed and isEnd
        // keep their prior values, 0 on a new object, when tags 1 or 2 are absent.
        this.totalFeed = input.read(this.totalFeed, 1, false);
        this.isEnd = input.read(this.isEnd, 2, false);
    }
}
