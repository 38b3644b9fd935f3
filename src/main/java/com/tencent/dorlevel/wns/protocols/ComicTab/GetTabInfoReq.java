/*
 * Request with an int type at tag 0 and two longs, num and totalFeed, at tags 1 and 2; all three
 * are always written.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTabInfoReq extends JceStruct {
    static int cache_type;
    private static final long serialVersionUID = 0;
    public long num = 0;
    public long totalFeed = 0;
    public int type = 0;

    public GetTabInfoReq(int type) {
        this.type = type;
    }

    public GetTabInfoReq(int type, long num) {
        this.type = type;
        this.num = num;
    }

    /**
     * Constructors fill type, num and totalFeed in order. For example, new GetTabInfoReq(3, 5)
     * sends type 3, num 5 and totalFeed 0.
     */
    public GetTabInfoReq(int type, long num, long totalFeed) {
        this.type = type;
        this.num = num;
        this.totalFeed = totalFeed;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        _os.write(this.num, 1);
        _os.write(this.totalFeed, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Missing tags leave the current field values in place, because each read uses them as its
        // default.
        this.type = _is.read(this.type, 0, false);
        this.num = _is.read(this.num, 1, false);
        this.totalFeed = _is.read(this.totalFeed, 2, false);
    }

    public GetTabInfoReq() {
    }
}
